/*
 * Feeds ClipArt records from a Firestore query into grid cells and decides where a tapped item is
 * loaded. Each new cell gets a selection listener that picks an extension and base type from the
 * item's type and sends the image URL to the hosting AssetActivity or to the fragment, as
 * openInAssetActivity says. Binding loads either an animation or a still image into the cell and
 * sets its click handler.
 */
package com.cytatec.doodlify.fragments.ui.main;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.core.fragments.ui.main.GridImageClickListener;
import app.common.core.fragments.ui.main.ImageViewHolder;
import app.common.core.fragments.ui.main.AssetFragment;
import b.j.a.b.d;

import com.cytatec.doodlify.R;
import com.cytatec.doodlify.fragments.AssetActivity;
import com.cytatec.doodlify.model.ClipArt;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;

public class PlaceholderFragment$3 extends FirestoreRecyclerAdapter<ClipArt, ImageViewHolder> {
    public final AssetFragment fragment;
    /**
     * When true, the selection listener casts fragment.r() to AssetActivity, so the cast needs
     * that activity to be the host.
     */
    public final boolean openInAssetActivity;

    public PlaceholderFragment$3(AssetFragment assetFragment, d options, boolean openInAssetActivity) {
        super(options);
        this.fragment = assetFragment;
        this.openInAssetActivity = openInAssetActivity;
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent);
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_sectioned, parent, false);
        ImageViewHolder vh = new ImageViewHolder(view, fragment.r());
        final boolean openInActivity = this.openInAssetActivity;
        vh.imageSelectedListener = (selectedView, clipArt) -> {
            // Any type other than "animation", null included, is treated as SVG.
            String imageType = ".svg";
            String baseType = "svg";
            if (clipArt.getType() != null && clipArt.getType().equals("animation")) {
                imageType = ".json";
                baseType = "animation";
            }
            if (openInActivity) {
                ((AssetActivity) fragment.r()).loadImageFromUrl(clipArt.getImage(), imageType, baseType);
            } else {
                fragment.loadImageFromUrl(clipArt.getImage(), imageType, baseType);
            }
        };
        return vh;
    }



    @Override
    protected void onBindViewHolder(ImageViewHolder holder, int position, ClipArt model) {
        onBindViewHolder(holder, model);
    }

    public void onBindViewHolder(ImageViewHolder holder, ClipArt clipArt) {
        boolean openInActivity = this.openInAssetActivity;
        // Animations load from their URL with a failure listener; still images load only for a
        // non-empty URL, and a null URL throws inside the try and is printed.
        if (clipArt.getType() != null && clipArt.getType().equals("animation")) {
            holder.animationView.setAnimationFromUrl(clipArt.getImage());
            holder.animationView.setFailureListener(new GridImageClickListener(holder));
            holder.animationView.setOnClickListener(view -> holder.onAnimationClick(clipArt, view));
        } else {
            try {
                if (!clipArt.getImage().isEmpty()) {
                    // Load the clip art image into the holder's image view
                    b.k.b.a.d.a(holder.activity, Uri.parse(clipArt.getImage()), holder.imageView);
                    holder.imageView.setOnClickListener(view -> holder.onImageClick(clipArt, view));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 0 is View.VISIBLE, so the overlay is shown when items load into the fragment itself;
        // nothing here hides it in the other case.
        if (!openInActivity) {
            holder.overlayView.setVisibility(0);
        }
    }
}
