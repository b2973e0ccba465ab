/*
 * Handles both outcomes of an image load for AssetActivity. e shows a "Cannot download image"
 * toast and hides proBack, while g opens the loaded File as a stream and passes it, with the
 * stored name and suffix, to activity.importAsset.
 */
package com.cytatec.doodlify.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import b.g.a.o.a;
import b.g.a.o.u.r_2;
import b.g.a.s.e;
import b.g.a.s.j.h;

import com.cytatec.doodlify.R;

import java.io.File;
import java.io.FileInputStream;

public class ImageDownloadListener implements e {
    public final AssetActivity activity;
    public final String fileName;
    public final String fileSuffix;

    public ImageDownloadListener(AssetActivity activity, String fileName, String fileSuffix) {
        this.activity = activity;
        this.fileName = fileName;
        this.fileSuffix = fileSuffix;
    }

    @Override
    public boolean e(r_2 e, Object model, h target, boolean isFirstResource) {
        ((Activity) activity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "Cannot download image", Toast.LENGTH_LONG).show();
                ((View) activity.findViewById(R.id.proBack)).setVisibility(View.GONE);
            }
        });
        return false;
    }

    @Override
    public boolean g(Object resource, Object model, h target, a dataSource, boolean isFirstResource) {
        // The downloaded resource is the image file itself
        File f = (File) resource;
        // The cast to File sits outside the try, so only failures opening the file or inside
        // importAsset are caught and printed; g returns true either way.
        try {
            FileInputStream is = new FileInputStream(f);
            this.activity.importAsset(is, fileName, fileSuffix);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
