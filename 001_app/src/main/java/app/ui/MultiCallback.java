/*
 * Callback shared by several screens. As a tab strategy it titles each tab from the owning asset
 * fragment's list by position. As a result listener its mode selects the handling: mode 1 crops or
 * saves a file picked in the gallery, mode 11 reacts to a video permission answer, and other modes
 * ignore the result. The owner must be the fragment type that the active path casts it to, or a
 * ClassCastException follows.
 */
package app.ui;

import kotlin.io.CloseableKt;
import android.net.Uri;
import android.widget.Toast;

import app.gallery.VideoGalleryFragment;

import com.cytatec.dranenia.fragments.asset.AssetFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import result.ResultListener;

import java.io.InputStream;

/** Shared callback whose behaviour is selected by {@code mode}. */
public final class MultiCallback implements TabLayoutMediator.TabConfigurationStrategy, ResultListener {
   public final int mode;
   public final Object owner;

   public MultiCallback(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      AssetFragment fragment = (AssetFragment) this.owner;
      // Position indexes tabTitles directly, so the list needs an entry for every tab position the
      // mediator asks about.
      CharSequence charSequence = (CharSequence) fragment.tabTitles.get(position);
      // setText also sets the content description when the tab has none and refreshes the view.
      tab.setText(charSequence);
   }

   @Override
   public void onResult(Object result) {
      switch (mode) {
         case 1: {
            Uri uri = (Uri) result;
            GalleryFragment fragment = (GalleryFragment) this.owner;
            // A null Uri ends handling before any stream is opened.
            if (uri == null) {
               break;
            }
            try {
               // Both the type lookup and the stream open can throw, and the catch below turns any
               // failure into doing nothing.
               String str = fragment.M().getContentResolver().getType(uri);
               InputStream stream = fragment.M().getContentResolver().openInputStream(uri);
               // ContentResolver.getType returns null for an unknown type; that skips the
               // dispatch, and the stream is closed below without saving.
               if (str != null) {
                  // Dispatch on the MIME type of the picked file
                  switch (str.hashCode()) {
                     // Each case matches on the hash first and then confirms with equals, because
                     // different strings can share a hash.
                     case -1487394660: {
                        if (!str.equals("image/jpeg")) {
                           return;
                        }
                        // The crop dialog opens the file itself; only the saves below hand the stream on.
                        CloseableKt.closeFinally(stream, null);
                        fragment.showCropDialog(uri);
                        return;
                     }
                     case -879267568: {
                        if (!str.equals("image/gif")) {
                           return;
                        }
                        if (stream == null) {
                           return;
                        }
                        // GIF and PNG both break to the shared save below, so a GIF is also
                        // written with a .png suffix.
                        break;
                     }
                     case -879258763: {
                        if (!str.equals("image/png")) {
                           return;
                        }
                        if (stream == null) {
                           return;
                        }
                        break;
                     }
                     case -227171396: {
                        if (!str.equals("image/svg+xml")) {
                           return;
                        }
                        if (stream == null) {
                           return;
                        }
                        fragment.saveStreamToFile(stream, ".svg");
                        return;
                     }
                     case -43840953: {
                        if (!str.equals("application/json")) {
                           return;
                        }
                        if (stream == null) {
                           return;
                        }
                        fragment.saveStreamToFile(stream, ".json");
                        return;
                     }
                     default: {
                        // A type with no case closes the stream and returns without saving.
                        CloseableKt.closeFinally(stream, null);
                        return;
                     }
                  }

                  fragment.saveStreamToFile(stream, ".png");
                  return;
               }
               CloseableKt.closeFinally(stream, null);
               break;
            } catch (Exception e) {
               break;
            }
         }
         case 11: {
            // The result is unboxed here, so a null Boolean would throw a NullPointerException.
            boolean booleanValue = (Boolean) result;
            VideoGalleryFragment videoFragment = (VideoGalleryFragment) this.owner;
            if (booleanValue) {
               // A granted permission loads the videos, and a refusal only shows a toast; duration
               // 0 is Toast.LENGTH_SHORT.
               videoFragment.loadVideos();
            } else {
               Toast.makeText(videoFragment.N(), "Permission required to access videos", 0).show();
            }
            break;
         }
         default: {
            // The image cropper's own pick-result callback was merged into this class by the
            // build; the real library (com.canhub.cropper) handles its results itself.
            break;
         }
      }
   }

}
