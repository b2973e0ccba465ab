/*
 * Supplies pages for a pager from a list of asset group names. The page count is the list's
 * current size, since the list is kept by reference. Position 0 always yields a GalleryFragment.
 * Every later position yields an AssetListFragment that gets its group name in a Bundle under the
 * key held in argumentKey.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import app.ui.AssetListFragment;
import app.ui.GalleryFragment;


import java.util.ArrayList;

public final class AssetPagerAdapter extends M0.f_2 {

    public final ArrayList assetGroups;

    public final String argumentKey;

    public AssetPagerAdapter(ArrayList arrayList, androidx.fragment.app.Fragment fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(arrayList, "assetGroups");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.assetGroups = arrayList;
        this.argumentKey = "section_number";
    }

    @Override // M0.f_2
    public final int a() {
        return this.assetGroups.size();
    }

    @Override // M0.f_2
    public final e0.u_2 o(int i) {
        String str;
        e0.u_2 assetListFragment2;
        if (i == 0) {
            assetListFragment2 = new GalleryFragment();
        } else {
            // Entry 0 of the list is never read, because position 0 takes the gallery branch
            // above.
            str = (String)this.assetGroups.get(i);
            assetListFragment2 = new AssetListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(this.argumentKey, str);
            assetListFragment2.Q(bundle);
        }
        return assetListFragment2;
    }
}
