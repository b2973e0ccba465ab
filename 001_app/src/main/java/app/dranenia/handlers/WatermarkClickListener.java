/*
 * Handles clicks on two DraneniaFragment views. Type 0 opens the "Remove Watermark" dialog: its
 * positive button buys through DialogButtonListener 0 and its negative button watches an ad
 * through DialogButtonListener 1. DialogShowListener enables the negative button on show only if
 * an ad is already held. A rewarded ad is then requested, and its RewardAdLoadCallback reaches the
 * dialog through a DialogHolder to enable the button once the ad loads. Any other type stops
 * playback.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.View;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.google.android.gms.internal.ads.Vc;

import app.render.TaggedWrapper;

import banner.AdRequestWrapper;

import dialogs.DialogHolder;

public final class WatermarkClickListener implements View.OnClickListener {
    public final int type;
    public final DraneniaFragment fragment;

    public WatermarkClickListener(DraneniaFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DraneniaFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The outer try covers requireContext throwing on a detached fragment and any
                // dialog failure.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle("Remove Watermark");
                    builder.setMessage("Choose an option to remove the watermark");
                    builder.setPositiveButton("Remove Permanently", new DialogButtonListener(fragment, 0));
                    builder.setNegativeButton("Watch Ads", new DialogButtonListener(fragment, 1));
                    AlertDialog dialog = builder.create();
                    // The show listener is attached before show() so it runs when the dialog
                    // appears.
                    dialog.setOnShowListener(new DialogShowListener(dialog, fragment));
                    dialog.show();
                    // Wraps the dialog so the asynchronous ad callback can reach its buttons
                    // later.
                    DialogHolder dialogHolder = new DialogHolder(dialog, 4);
                    // The ad request has its own try, so a failed request leaves the dialog shown
                    // with Watch Ads disabled.
                    try {
                        TaggedWrapper taggedWrapper = new TaggedWrapper(1);
                        AdRequestWrapper adRequest = new AdRequestWrapper(taggedWrapper);
                        // Load a rewarded ad; the "Watch Ads" button is enabled once it is available
                        Vc.a(fragment.requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new RewardAdLoadCallback(fragment, dialogHolder));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                DraneniaFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-zero type only stops playback.
                fragment.getPlaybackViewModel().stop();
                return;
            }
        }
    }
}
