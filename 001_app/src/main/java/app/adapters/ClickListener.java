/*
 * One click handler class serves five kinds of list row. The variant picks the branch, and first,
 * second and third hold the objects that branch casts them to, so the constructor's argument order
 * must match those casts. Variant 0 makes an option the adapter's selected value and passes its
 * highlight view and name to the adapter's callback. Variant 1 selects a board page in the editor
 * and shows the tools scroll view. Variants 2 and 3 either toggle a media row's selection or open
 * its video in a viewer. Any other value attaches a pending audio track to its controller.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.audio.playback.AudioTrack;
import app.audio.playback.AudioTrackController;
import databinding.FragmentBinding;
import dialogs.DialogHolder;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;
import app.gallery.FileGalleryFragment;
import app.gallery.VideoGalleryFragment;
import binding.FragmentToolsBinding;
import items.ClipItem;
import items.VideoItem;

import com.cytatec.dranenia.fragments.tools.ToolsFragment;


import java.util.LinkedHashSet;

import app.layout.d0_2;

public final class ClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is an option, 1 a board page, 2 a clip file and 3 a gallery
     * video. Every other value, negatives included, runs the audio branch.
     */
    public final int variant;

    /**
     * The meaning of these depends on variant. First is the adapter for 0 to 3 and the flag holder
     * otherwise. Second is the option name, page holder, file holder, folder holder or audio
     * track. Third is the item holder, page, clip, video or track controller.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickListener(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                OptionAdapter adapter = (OptionAdapter)this.first;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String animation = (String)this.second;
                Intrinsics.checkNotNullParameter(animation, "$animation");
                ItemViewHolder holder = (ItemViewHolder)this.third;
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The selected value is set before adapter.d() and the callback run, so anything
                // they read sees the new name. OptionAdapter.f compares each row's name against it
                // when binding.
                adapter.selectedValue = animation;
                adapter.d();
                View highlight = holder.highlight;
                ((d5.p)adapter.extra).e(highlight, animation);
                return;
            }
            case 1: {
                BoardAdapter adapter = (BoardAdapter)this.first;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                d0_2 holder = (PageViewHolder)this.second;
                Intrinsics.checkNotNullParameter(holder, "this$1");
                PageElementManager page = (PageElementManager)this.third;
                Intrinsics.checkNotNullParameter(page, "$page");
                // Clicks do nothing while the adapter has no sheet listener. holder.b() is read
                // twice: once to store currentPage and once as the position passed to the editor.
                if (adapter.sheet != null) {
                    adapter.currentPage = holder.b();
                    DialogHolder listener = adapter.sheet;
                    Intrinsics.checkNotNull(listener);
                    int position = holder.b();
                    ToolsFragment fragment = (ToolsFragment)listener.owner;
                    // The editor comes from the tools view model's editorState. When that holds
                    // null the page is not selected, but the scroll view's visibility is still set
                    // and adapter.d() is still called.
                    DrawingEditor editor = (DrawingEditor)fragment.getToolsViewModel().editorState.d();
                    if (editor != null) {
                        editor.selectPage(page, position);
                    }
                    FragmentToolsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((HorizontalScrollView)((FragmentBinding)binding.toolsBar).scrollView).setVisibility(0);
                    adapter.d();
                }
                return;
            }
            case 2: {
                MediaAdapter adapter = (MediaAdapter)this.first;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                d0_2 holder = (FileViewHolder)this.second;
                Intrinsics.checkNotNullParameter(holder, "this$1");
                ClipItem video = (ClipItem)this.third;
                Intrinsics.checkNotNullParameter(video, "$video");
                // While any id is selected, a tap only toggles the selection of the row at
                // holder.b(). With an empty selection the clip is opened instead.
                if (!((LinkedHashSet)adapter.selectedIds).isEmpty()) {
                    MediaAdapter.toggleClipSelection(adapter, holder.b());
                } else {
                    e0.u_2 fragment = (FileGalleryFragment)adapter.host;
                    // The clip's file becomes a content URI through FileProvider. The authority is
                    // the package name plus ".provider" and must match a provider declared for the
                    // app, or the call throws. The read-permission flag lets the receiving viewer
                    // open the URI.
                    Uri uri = FileProvider.getUriForFile(fragment.N(), fragment.N().getPackageName() + ".provider", video.file);
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(uri, "video/*");
                    intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.R(intent2);
                }
                return;
            }
            case 3: {
                MediaAdapter adapter = (MediaAdapter)this.first;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                d0_2 holder = (FolderViewHolder)this.second;
                Intrinsics.checkNotNullParameter(holder, "this$1");
                VideoItem video = (VideoItem)this.third;
                Intrinsics.checkNotNullParameter(video, "$video");
                if (!((LinkedHashSet)adapter.selectedIds).isEmpty()) {
                    MediaAdapter.toggleVideoSelection(adapter, holder.b());
                } else {
                    // Gallery videos already carry a URI, so no FileProvider step is needed here.
                    // The intent is handed to the host fragment's R method.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(video.uri, "video/*");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ((VideoGalleryFragment)adapter.host).R(intent);
                }
                return;
            }
            default: {
                e5.j_2 undoPressed = (e5.j_2)this.first;
                Intrinsics.checkNotNullParameter(undoPressed, "$undoPressed");
                AudioTrackController controller = (AudioTrackController)this.third;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The flag is set before the null check, so it becomes true even when no track was
                // passed.
                undoPressed.b = true;
                AudioTrack track = (AudioTrack)this.second;
                if (track != null) {
                    CardView trackView = track.getTrackView();
                    // The track's view, the track and its model are added together to the
                    // container and the two lists, so each attached track appears in all three.
                    controller.container.addView(trackView);
                    controller.tracks.add(track);
                    controller.audioElements.add(track.model);
                }
                return;
            }
        }
    }
}
