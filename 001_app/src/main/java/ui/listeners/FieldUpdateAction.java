/*
 * A one-argument callback whose behaviour is chosen by kind, with target holding the object that
 * kind acts on, so one class serves many observers and lambdas. Most kinds take a new observed
 * value, push it into a fragment's or activity's views and return Unit; kind 3 returns a string,
 * kind 4 a boolean, and kinds 5 and 6 other objects. Each branch casts target to one fixed type,
 * so a kind must be paired with a target of that type at construction.
 */
package ui.listeners;

import com.cytatec.dranenia.R;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.editor.PageElementManager;

import gestures.PanDelta;

import observers.EntryCallback;

import collections.BaseCollection;
import collections.MutableCollections;

import viewbinding.MovieCreateBinding;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatec.dranenia.FirstFragment;
import com.cytatec.dranenia.MainActivity;
import com.cytatec.dranenia.audio.AudioEditFragment;
import com.cytatec.dranenia.billing.BillingFragment;
import com.cytatec.dranenia.fragments.AppSettingsFragment;
import com.cytatec.dranenia.fragments.create.MovieCreateFragment;
import com.cytatec.dranenia.utils.ScrollableCustomRangeSeekBar;
import com.cytatec.doodlify.model.AudioElement;
import com.google.android.gms.internal.ads.id;


import defaults.Defaults;

import functions.CompletionCallback;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import navigation.DeepLinkPattern;
import navigation.EditorState;
import navigation.QueryParam;

import navstate.NavigatorHost;

import widgets.AudioPlaybackController;

import coroutines.Builders;
import coroutines.Dispatchers;

import jobs.ActivityRefreshJob;

import app.audio.playback.AudioTrack;

import app.audio.databinding.FragmentBinding;

import format.TimeFormat;

import model.CanvasSize;

import app.gallery.ProjectListFragment;
import app.gallery.VideoGalleryFragment;

import bindings.AppSettingsBinding;

import transform.TransformTarget;

public final class FieldUpdateAction extends Lambda implements Function1 {
    
    public final int kind;
    public final Object target;

    public FieldUpdateAction(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    public FieldUpdateAction() {
        super(1);
        this.kind = 5;
        this.target = Defaults.FACTORY;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                CanvasSize size = (CanvasSize)value;
                MovieCreateBinding binding = ((MovieCreateFragment)this.target).binding;
                // Every checkNotNull on a binding or a Boolean throws a NullPointerException when
                // it is null, so these kinds expect a live view binding and a non-null value.
                Intrinsics.checkNotNull(binding);
                String title = size.label;
                ((TextView) binding.sizeText).setText(title);
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = ((Number)value).intValue();
                PageElementManager manager = (PageElementManager)this.target;
                // Zero is ignored, so the stored count, layout background and page colour keep
                // their previous values; any other int is used as a colour for both.
                if (intValue != 0) {
                    manager.pendingCount = intValue;
                    manager.getPageLayout().setBackgroundColor(intValue);
                    manager.page.setPageColor(manager.pendingCount);
                } else {
                    manager.getClass();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TransformTarget transform = (TransformTarget)value;
                Intrinsics.checkNotNullParameter(transform, "$this$applyUpdate");
                // Applying a new pan delta clears previous and marks the transform updated but not
                // yet consumed.
                transform.panDelta = (PanDelta) this.target;
                transform.previous = null;
                transform.consumed = false;
                transform.updated = true;
                return Unit.INSTANCE;
            }
            case 3:
                // Returning a marker for the collection itself keeps a self-containing collection
                // from recursing forever when printed.
                return value == (BaseCollection) this.target ? "(this Collection)" : String.valueOf(value);
            case 4: {
                String key = (String)value;
                Intrinsics.checkNotNullParameter(key, "key");
                DeepLinkPattern state = (DeepLinkPattern)this.target;
                ArrayList ownKeys = state.pathArgs;
                Iterable entries = (Iterable) ((Map) state.queryArgs.getValue()).values();
                ArrayList collected = new ArrayList<>();
                for (QueryParam entry : (Iterable<QueryParam>) entries) {
                    MutableCollections.addAll(collected, entry.arguments);
                }
                // True only when key appears in none of the path arguments, the arguments of every
                // query parameter, or the fragment arguments; e.g. with path [id], one query
                // parameter with [q] and no fragment arguments, "page" gives true and "id" false.
                return !CollectionsKt.plus(CollectionsKt.plus(ownKeys, collected), (Iterable) (List) state.fragmentArgs.getValue()).contains(key);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(value, "it");
                // The argument is only checked for null; the result comes from the callback alone.
                return ((CompletionCallback) this.target).invoke();
            }
            case 6: {
                EditorState entry = (EditorState)value;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Builds a new EntryCallback for each entry, tying it to the host with code 2.
                return new EntryCallback((NavigatorHost) this.target, 2, entry);
            }
            case 7: {
                Boolean flag = (Boolean)value;
                Intrinsics.checkNotNull(flag);
                // Only true hides the frame (8 is View.GONE); false leaves its visibility as is.
                if (flag) {
                    id binding = ((FirstFragment) this.target).binding;
                    Intrinsics.checkNotNull(binding);
                    ((FrameLayout) binding.i).setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Boolean flag = (Boolean)value;
                Intrinsics.checkNotNull(flag);
                boolean booleanValue = flag;
                MainActivity activity = (MainActivity)this.target;
                if (booleanValue) {
                    Menu menu = activity.optionsMenu;
                    // The options menu may not be created yet, so a missing menu or item is
                    // skipped.
                    MenuItem item = menu != null ? menu.findItem(R.id.action_pro) : null;
                    if (item != null) {
                        item.setVisible(false);
                    }
                } else {
                    // false starts ActivityRefreshJob on the background dispatcher instead of
                    // touching the menu.
                    Builders.launch(Builders.scopeOf(Dispatchers.background), null, new ActivityRefreshJob(activity, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                AudioTrack track = (AudioTrack)value;
                AudioEditFragment fragment = (AudioEditFragment)this.target;
                FragmentBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String name = track.model.getName();
                ((TextView) binding.titleText).setText(name);
                FragmentBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                AudioElement element = track.model;
                String startLabel = TimeFormat.formatTime(element.getStartTime());
                ((TextView) binding2.startText).setText(startLabel);
                long startTime = element.getStartTime();
                // End is start plus getEndTimeInVideo, e.g. start 2000 and 5000 give 7000, while
                // the total label shows the 5000 alone.
                long endTime = element.getEndTimeInVideo() + startTime;
                FragmentBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                String endLabel = TimeFormat.formatTime(endTime);
                ((TextView) binding3.endText).setText(endLabel);
                FragmentBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                String totalLabel = "Total: ".concat(TimeFormat.formatTime(element.getEndTimeInVideo()));
                ((TextView) binding4.totalText).setText(totalLabel);
                FragmentBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                long duration = element.getDuration();
                ((ScrollableCustomRangeSeekBar) binding5.seekBar).setAudioDuration(duration);
                return Unit.INSTANCE;
            }
            case 10: {
                String text = (String)value;
                AudioPlaybackController binding = ((BillingFragment) this.target).binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.messageText).setText(text);
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean flag = (Boolean)value;
                Intrinsics.checkNotNull(flag);
                // As in kind 7, only true hides the row; false changes nothing.
                if (flag) {
                    AppSettingsBinding binding = ((AppSettingsFragment) this.target).binding;
                    Intrinsics.checkNotNull(binding);
                    ((LinearLayout) binding.firstRow).setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Boolean flag = (Boolean)value;
                Intrinsics.checkNotNull(flag);
                // The permission request and loading start only on true.
                if (flag) {
                    ((VideoGalleryFragment) this.target).requestPermissionAndLoad();
                }
                return Unit.INSTANCE;
            }
            // Any kind not listed above, not just 13, lands here and casts target to
            // ProjectListFragment.
            default: {
                Boolean flag = (Boolean)value;
                Intrinsics.checkNotNull(flag);
                if (flag) {
                    ((ProjectListFragment) this.target).loadProjects();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
