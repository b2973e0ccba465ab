/*
 * Fills cells in one of three ways, depending on mode. Mode 0 inflates tool_sticker_panel_list and
 * shows each named clip-art asset either as a Lottie animation or as a picture loaded with Glide.
 * Modes 1 and 2 inflate VideoItemBinding and show a title, a check mark and a thumbnail, while
 * keeping a set of selected positions. The two static toggle methods edit that set and then finish
 * or refresh the host fragment's action mode. Each filled cell gets listeners that carry this
 * adapter and its holder.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Q_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import com.cytatec.dranenia.R;
import app.activities.ActionBarActivity;
import app.databinding.ItemBinding;
import app.databinding.VideoItemBinding;
import app.gallery.FileGalleryFragment;
import app.gallery.VideoGalleryFragment;
import com.bumptech.glide.Glide;
import app.glide.PictureRequestListener;
import app.listeners.ItemClickListener;
import items.ClipItem;
import items.VideoItem;

import app.layout.d0_2;

/**
 * Mode 0 lists clip-art assets, mode 1 the videos of a file gallery,
 * mode 2 the videos of a video gallery.
 */
public final class MediaAdapter extends app.layout.D_2 {
    /**
     * Set by the constructor used: 0 for the clip-art one, 1 for the FileGalleryFragment one and 2
     * for the VideoGalleryFragment one. Every switch treats any value other than 0 or 1 as mode 2.
     */
    public final int mode;
    /**
     * The three Object fields change meaning with mode. In mode 0, source is the activity, host
     * the clip-art name array and folder an optional asset subfolder. In modes 1 and 2, source is
     * the item list, host the gallery fragment and folder the ToolsHost.
     */
    public final Object source;
    public final Object host;
    public final Object  folder;
    /**
     * A LinkedHashSet of Integer positions in modes 1 and 2. It is left null in mode 0, so the
     * toggles and the mode 1 and 2 fill code must not run on a clip-art adapter.
     */
    public Object selectedIds;

    public MediaAdapter(ActionBarActivity activity , String[] strArr , String str) {
        super();
        this.mode = 0;
        // Only the clip-art array is null-checked. Folder may be null, in which case asset names
        // are used without a subfolder.
        Intrinsics.checkNotNullParameter(strArr, "clipArts");
        this.source = activity;
        this.host = strArr;
        this.folder = str;
    }
    public MediaAdapter(java.util.ArrayList items ,VideoGalleryFragment videoGalleryFragment , ToolsHost videoPlayerFullScreen) {
        super();
        this.mode = 2;
        Intrinsics.checkNotNullParameter(videoGalleryFragment, "fragment");
        this.source = items;
        this.host = videoGalleryFragment;
        this.folder = videoPlayerFullScreen;
        this.selectedIds = new LinkedHashSet<>();
    }

    public MediaAdapter(java.util.ArrayList items ,FileGalleryFragment fragment , ToolsHost videoPlayerFullScreen) {
        super();
        this.mode = 1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.source = items;
        this.host = fragment;
        this.folder = videoPlayerFullScreen;
        this.selectedIds = new LinkedHashSet<>();
    }

    // Toggles the item's selection and ends or refreshes the fragment's action mode.
    public static final void toggleVideoSelection(MediaAdapter adapter, int position) {
        // The set holds boxed Integers, so remove(position) removes that value rather than an
        // index. For example, {2, 5} minus 2 leaves {5}.
        Set selected = (LinkedHashSet) adapter.selectedIds;
        if (selected.contains(position)) {
            selected.remove(position);
        } else {
            selected.add(position);
        }
        adapter.a.d(position,null);
        boolean isEmpty = selected.isEmpty();
        // host is cast to VideoGalleryFragment, so this method only works on a mode 2 adapter;
        // mode 1 adapters go through toggleClipSelection.
        VideoGalleryFragment fragment = (VideoGalleryFragment)adapter.host;
        // An empty set finishes the action mode and nulls the fragment's field. For example,
        // toggling 2 in {2} ends it, while toggling 5 in {2} gives {2, 5} and only invalidates it.
        if (isEmpty) {
            ActionMode actionMode = fragment. actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            fragment.actionMode = null;
        } else {
            ActionMode actionMode2 = fragment. actionMode;
            if (actionMode2 != null) {
                actionMode2.invalidate();
            }
        }
    }
    /**
     * Same steps as toggleVideoSelection, but for the files tab (mode 1), because host is cast to
     * FileGalleryFragment.
     */
    public static final void toggleClipSelection(MediaAdapter adapter, int position) {
        Set selectedIds = (LinkedHashSet) adapter.selectedIds;
        boolean contains = selectedIds.contains(position);
        if (contains) {
            selectedIds.remove(position);
        } else {
            selectedIds.add(position);
        }
        adapter.a.d(position, null);
        boolean isEmpty = selectedIds.isEmpty();
        final FileGalleryFragment fragment =  (FileGalleryFragment) adapter.host;
        if (isEmpty) {
            ActionMode actionMode = fragment.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            fragment.actionMode = null;
        } else {
            ActionMode actionMode2 = fragment.actionMode;
            if (actionMode2 != null) {
                actionMode2.invalidate();
            }
        }
    }
    @Override
    public final int a() {
        // Mode 0 counts the name array held in host; the other modes count the list in source.
        return switch (this.mode) {
            case 0 -> ((String[]) this.host).length;
            case 1 -> ((java.util.List<?>) this.source).size();
            default -> ((java.util.List<?>) this.source).size();
        };
    }
    @Override
    public final d0_2 g(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_sticker_panel_list, parent, false);
                // viewId always names the lookup in progress, so if the cancel button, the
                // ImageView or the LottieAnimationView is missing, the exception reports that
                // exact id. The cancel button is only checked for presence and is not kept in the
                // binding.
                int viewId = R.id.cancel;
                if (((ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, viewId)) != null) {
                    viewId = R.id.imageView;
                    ImageView imageView = (ImageView) com.google.android.gms.internal.play_billing.C_2.h(inflate, viewId);
                    if (imageView != null) {
                        viewId = R.id.imageView1;
                        LottieAnimationView imageView1 = (LottieAnimationView) com.google.android.gms.internal.play_billing.C_2.h(inflate, viewId);
                        if (imageView1 != null) {
                            // The inflated FrameLayout is passed as both the first and the fourth
                            // ItemBinding argument.
                            return new ClipArtViewHolder(this, new ItemBinding((FrameLayout) inflate, imageView, imageView1, (FrameLayout) inflate, 26));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));


            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Modes 1 and 2 share VideoItemBinding; only the holder class differs, with
                // FileViewHolder for mode 1 and FolderViewHolder otherwise.
                VideoItemBinding binding = VideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new FileViewHolder(this, binding);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                VideoItemBinding binding2 = VideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new FolderViewHolder(this, binding2);
        }
    }

    @Override
    public final void f(d0_2 holder, int position) {
        switch (this.mode) {
            case 0: {
                ClipArtViewHolder clipArtViewHolder = (ClipArtViewHolder) holder;
                String clipSticker = ((String[]) this.host)[position];
                Intrinsics.checkNotNullParameter(clipSticker, "clipArt");
                // The extension is the substring that begins at the index m5.g_2.Z returns for the
                // name and ".". Only a result exactly equal to .json takes the animation path, and
                // every other result goes to Glide.
                String substring = clipSticker.substring(m5.g_2.Z(clipSticker, "."));
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                boolean equals = substring.equals(".json");
                ItemBinding itemBinding = clipArtViewHolder.binding;
                MediaAdapter mediaAdapter = clipArtViewHolder.adapter;
                // JSON names hide the ImageView and load the animation from folder plus name. For
                // example, folder "stickers" and name "cat.json" give "stickers/cat.json"; a null
                // folder uses the bare name.
                if (equals) {
                    ((ImageView) itemBinding.image).setVisibility(8);
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) itemBinding.animation;
                    if (mediaAdapter.folder != null) {
                        lottieAnimationView.setAnimation(((String) mediaAdapter.folder) + "/" + clipSticker);
                    } else {
                        lottieAnimationView.setAnimation(clipSticker);
                    }
                } else {
                    // Other files are read from the path built here, such as
                    // "//android_asset/stickers/star.svg", or "//android_asset/star.svg" when
                    // there is no folder. Glide requests them as PictureDrawable, with
                    // PictureRequestListener attached, using the activity's application context.
                    String str = mediaAdapter.folder != null ? "//android_asset/" + ((String) mediaAdapter.folder) + "/" + clipSticker : "//android_asset/" + clipSticker;
                    Uri fromFile = Uri.fromFile(new File(str));
                    ImageView imageView = (ImageView) itemBinding.image;
                    Glide.with(((Activity) mediaAdapter.source).getApplicationContext()).as(PictureDrawable.class).listener(new PictureRequestListener()).load(fromFile).into(imageView);
                }
                ((FrameLayout) itemBinding.root).setOnClickListener(new ClipArtClickListener(mediaAdapter, clipArtViewHolder, clipSticker, substring));
                break;
            }

            case 1: {
                FileViewHolder undoAction = (FileViewHolder) holder;
                // Items are cast to ClipItem in mode 1 and to VideoItem in mode 2, so a list of
                // the other type fails here with ClassCastException.
                ClipItem clipItem = (ClipItem) ((java.util.List<?>) this.source).get(position);
                Intrinsics.checkNotNullParameter(clipItem, "video");
                MediaAdapter mediaAdapter = undoAction.adapter;
                // The check icon shows (0, VISIBLE) only when this holder's b() value is in
                // selectedIds; otherwise it is hidden (8, GONE).
                boolean contains = ((LinkedHashSet) mediaAdapter.selectedIds).contains(undoAction.b());
                VideoItemBinding itemBinding = undoAction.binding;
                ((ImageView) itemBinding.checkIcon).setVisibility(contains ? 0 : 8);
                String title = clipItem.title;
                ((TextView) itemBinding.title).setText(title);
                ImageView thumbnail = (ImageView) itemBinding.thumbnail;
                // The thumbnail is emptied before the new load starts, so a reused holder does not
                // go on showing an earlier item's picture meanwhile.
                thumbnail.setImageDrawable(null);
                t2.a_2 tempClip = new t2.e_2().r(k2.B_2.d, 4000000L);
                Intrinsics.checkNotNullExpressionValue(tempClip, "frame(...)");
                t2.e_2 frameTime = (t2.e_2) tempClip;

                FileGalleryFragment fileGalleryFragment = (FileGalleryFragment) mediaAdapter.host;
                com.bumptech.glide.b_2.b(fileGalleryFragment.j()).d(fileGalleryFragment).l().I(clipItem.source).z_3(frameTime).D(thumbnail);
                // The action button gets ClickListener mode 2 and ItemLongClickListener mode 0.
                // The whole row gets ItemClickListener mode 1 and ItemLongClickListener mode 1.
                ClickListener clickListener = new ClickListener(mediaAdapter, undoAction, clipItem, 2);
                View view = (FloatingActionButton) itemBinding.actionButton;
                view.setOnClickListener(clickListener);

                ItemClickListener itemClickListener = new ItemClickListener(mediaAdapter, 1, undoAction);
                View root = (LinearLayout) itemBinding.root;
                root.setOnClickListener(itemClickListener);

                view.setOnLongClickListener(new ItemLongClickListener(mediaAdapter, undoAction, 0));
                root.setOnLongClickListener(new ItemLongClickListener(mediaAdapter, undoAction, 1));
                break;
            }

            default: {
                FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                VideoItem clipItem2 = (VideoItem) ((java.util.List<?>) this.source).get(position);
                Intrinsics.checkNotNullParameter(clipItem2, "video");
                MediaAdapter mediaAdapter = folderViewHolder.adapter;
                boolean contains = ((LinkedHashSet) mediaAdapter.selectedIds).contains(folderViewHolder.b());
                VideoItemBinding itemBinding = folderViewHolder.binding;
                ((ImageView) itemBinding.checkIcon).setVisibility(contains ? 0 : 8);
                String title = clipItem2.title;
                ((TextView) itemBinding.title).setText(title);
                ImageView thumbnail = (ImageView) itemBinding.thumbnail;
                thumbnail.setImageDrawable(null);
                t2.a_2 tempClip = new t2.e_2().r(k2.B_2.d, 4000000L);
                Intrinsics.checkNotNullExpressionValue(tempClip, "frame(...)");
                t2.e_2 frameTime = (t2.e_2) tempClip;

                VideoGalleryFragment videoGalleryFragment = (VideoGalleryFragment) mediaAdapter.host;
                com.bumptech.glide.b_2.b(videoGalleryFragment.j()).d(videoGalleryFragment).l().H(clipItem2.source).z_3(frameTime).D(thumbnail);
                // Mode 2 attaches ClickListener 3, ItemClickListener 3 and LongClickListener 0 and
                // 1 to the same two views as mode 1.
                ClickListener clickListener = new ClickListener(mediaAdapter, folderViewHolder, clipItem2, 3);
                View play = (FloatingActionButton) itemBinding.actionButton;
                play.setOnClickListener(clickListener);

                ItemClickListener folderClick = new ItemClickListener(mediaAdapter, 3, folderViewHolder);
                View root = (LinearLayout) itemBinding.root;
                root.setOnClickListener(folderClick);

                play.setOnLongClickListener(new LongClickListener(mediaAdapter, folderViewHolder, 0));
                // A VideoItemLoader for this holder, adapter and item is also passed to n5.v_2.l,
                // together with Q_2.f of the fragment's n(). Mode 1 has no such step.
                n5.v_2.l(Q_2.f(videoGalleryFragment.n()), null, new VideoItemLoader(folderViewHolder, mediaAdapter, clipItem2, null), 3);
                root.setOnLongClickListener(new LongClickListener(mediaAdapter, folderViewHolder, 1));
                break;
            }

        }
    }


}
