package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MediaAdapter;

import dialogs.DialogHolder;

import java.io.IOException;

/**
 * One asset-group tab of the asset sheet (AssetPagerAdapter): the files of assets/<group> in a
 * grid (MediaAdapter mode 0); a tap adds the file to the page (DialogHolder mode 10). The group
 * name comes in the arguments under "section_number".
 */
public final class AssetListFragment extends e0.u_2 {

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        String group = requireArguments().getString("section_number");
        String[] names;
        try {
            names = N().getAssets().list(group);
        } catch (IOException e) {
            names = null;
        }
        if (names == null) {
            names = new String[0];
        }
        MediaAdapter adapter = new MediaAdapter(M(), names, group);
        adapter.selectedIds = new DialogHolder(this, 10);
        RecyclerView list = new RecyclerView(N());
        list.setLayoutManager(new GridLayoutManager(N(), 4));
        list.setAdapter(adapter);
        return list;
    }
}
