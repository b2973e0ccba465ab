/*
 * Fixed three-page pager. Position 0 is the project list, 1 the video gallery and 2 the file
 * gallery, and each call creates a new fragment. Any other position throws IllegalStateException
 * with the position in its message.
 */
package app.adapters;

import com.google.android.gms.internal.ads.t6;

import app.gallery.FileGalleryFragment;
import app.gallery.ProjectListFragment;
import app.gallery.VideoGalleryFragment;

public final class ToolsPagerAdapter extends M0.f_2 {
    public ToolsPagerAdapter(e0.u_2 fragment) {
        super(fragment);
    }

    @Override // M0.f_2
    public final int a() {
        return 3;
    }

    @Override // M0.f_2
    public final e0.u_2 o(int i) {
        if (i == 0) {
            return new ProjectListFragment();
        }
        if (i == 1) {
            return new VideoGalleryFragment();
        }
        if (i != 2) {
            throw new IllegalStateException(t6.h(i, "Unexpected position "));
        }
        return new FileGalleryFragment();
    }
}
