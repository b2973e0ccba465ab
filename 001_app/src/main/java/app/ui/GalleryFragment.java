/*
 * Builds a screen that finds its required child views one by one, wires three tiles, a search
 * field and a four-column grid, and gets its DrawingViewModel through s1.a_2.l with
 * ViewModelOwnerProvider indexes 0, 1 and 2. Typing in the search field fills the grid with
 * bundled asset files whose names match the query. showCropDialog opens a crop dialog for a URI,
 * and its Ok button hands the crop to DialogClickHandler type 0. saveStreamToFile passes an input
 * stream and a string to CopyStreamCoroutine.
 */
package app.ui;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.DrawingViewModel;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.play_billing.C_2;

import e0.u_2;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import databinding.GalleryBinding;

import dialogs.DialogHolder;

import app.adapters.MediaAdapter;

import n5.D_2;
import n5.v_2;

public final class GalleryFragment extends u_2 implements SearchView.OnQueryTextListener {
    /**
     * Null until x inflates the layout. Every use goes through checkNotNull, so touching the views
     * before x has run throws.
     */
    public GalleryBinding binding;
    public final a3.n_2 viewModel = s1.a_2.l(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelOwnerProvider(0, this),
            new ViewModelOwnerProvider(1, this), new ViewModelOwnerProvider(2, this));
    /**
     * selectedItems holds the current search matches and is rebuilt on every query; imageItems
     * keeps every asset path found by the first search that found any.
     */
    public final ArrayList selectedItems = new ArrayList<>();
    public final ArrayList imageItems = new ArrayList<>();
    public final e0.n_2 pickImageLauncher = (e0.n_2) L(new e.a_2(2), new MultiCallback(this, 1));

    /**
     * Static accessor that LoadFileCoroutine and SaveStreamCoroutine use to reach the fragment's
     * DrawingViewModel through the viewModel holder.
     */
    public static final DrawingViewModel getViewModel(GalleryFragment fragment) {
        return (DrawingViewModel) fragment.viewModel.getValue();
    }

    @Override
    public final void I(View view) {
        // The submit button is enabled, and both submitting and every text change run the same
        // search.
        GalleryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((SearchView) binding.m).setSubmitButtonEnabled(true);
        GalleryBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((SearchView) binding2.m).setOnQueryTextListener(this);
        GalleryBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // The three tiles share one listener class, told apart by modes 0, 1 and 2 on binding
        // views j, k and i.
        MimeFilterClickListener firstListener = new MimeFilterClickListener(this, 0);
        ((FrameLayout) binding3.j).setOnClickListener(firstListener);
        GalleryBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        MimeFilterClickListener secondListener = new MimeFilterClickListener(this, 1);
        ((FrameLayout) binding4.k).setOnClickListener(secondListener);
        GalleryBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        MimeFilterClickListener thirdListener = new MimeFilterClickListener(this, 2);
        ((FrameLayout) binding5.i).setOnClickListener(thirdListener);
        GalleryBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        N();
        // Four columns; the grid's adapter is set by showMatches, not here.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(N(), 4);
        ((RecyclerView) binding6.l).setLayoutManager(gridLayoutManager);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.pick_json_tile;
        // Children are looked up one after another, and missingId moves on before each lookup. So
        // if pick_svg_tile is absent, the exception names pick_svg_tile even though the two tiles
        // before it were found.
        FrameLayout frameLayout = (FrameLayout) C_2.h(inflate, R.id.pick_json_tile);
        if (frameLayout != null) {
            missingId = R.id.pick_image_tile;
            FrameLayout frameLayout2 = (FrameLayout) C_2.h(inflate, R.id.pick_image_tile);
            if (frameLayout2 != null) {
                missingId = R.id.pick_svg_tile;
                FrameLayout frameLayout3 = (FrameLayout) C_2.h(inflate, R.id.pick_svg_tile);
                if (frameLayout3 != null) {
                    missingId = R.id.gallery_grid;
                    RecyclerView recyclerView = (RecyclerView) C_2.h(inflate, R.id.gallery_grid);
                    if (recyclerView != null) {
                        missingId = R.id.gallery_search;
                        SearchView searchView = (SearchView) C_2.h(inflate, R.id.gallery_search);
                        if (searchView != null) {
                            ConstraintLayout root;
                            // The inflated root, cast to ConstraintLayout, becomes both the
                            // binding root and the returned view.
                            this.binding = new GalleryBinding(root = (ConstraintLayout) inflate, frameLayout, frameLayout2,
                                    frameLayout3, recyclerView, searchView);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void saveStreamToFile(InputStream inputStream, String str) {
        // CopyStreamCoroutine runs with D_2.b on the scope Q_2.f gives for n(); the stream and the
        // string are passed on unchanged.
        v_2.l(Q_2.f(n()), D_2.b, new CopyStreamCoroutine(this, null, inputStream, str), 2);
    }

    public final void showCropDialog(Uri uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        // cachedInflater is reused when set. Otherwise the result of B(null) is stored in it so
        // later dialogs reuse it.
        LayoutInflater layoutInflater = cachedInflater;
        if (layoutInflater == null) {
            layoutInflater = B(null);
            cachedInflater = layoutInflater;
        }
        // The dialog layout is inflated without a parent because AlertDialog attaches it through
        // setView.
        View inflate = layoutInflater.inflate(R.layout.dialog_crop, null);
        CropImageView cropImageView = (CropImageView) inflate.findViewById(R.id.crop_image_view);
        // The cropper loads the URI in the background, so the crop view can still be empty for a
        // moment after the dialog shows.
        cropImageView.setImageUriAsync(uri);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.crop_rotate);
        // The rotate and flip buttons act on the same crop view through CropClickListener modes 0
        // and 1.
        imageView.setOnClickListener(new CropClickListener(cropImageView, 0));
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.crop_flip);
        imageView2.setOnClickListener(new CropClickListener(cropImageView, 1));
        builder.setNegativeButton("Cancel", new DismissClickListener(0));
        // Ok crops and saves through DialogClickHandler type 0; Cancel uses DismissClickListener
        // mode 0.
        builder.setPositiveButton("Ok", new DialogClickHandler(cropImageView, 0, this));
        builder.setView(inflate);
        builder.create().show();
    }

    /** The search field looks through the asset groups' files by name; the matches fill the grid. */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        showMatches(query);
        // Returning true reports the query as handled by this listener.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        showMatches(newText);
        return true;
    }

    /**
     * imageItems holds every asset file as "group/name" (read once from the groups of string-array
     * R.array.asset_groups); selectedItems the ones whose name contains the query, shown like the asset tabs
     * (MediaAdapter mode 0; a tap adds the file, DialogHolder mode 10).
     */
    private void showMatches(String query) {
        // The cache is filled only while it is empty, so if no asset group lists any file, the
        // groups are scanned again on the next query. An IOException skips just that one group.
        if (imageItems.isEmpty()) {
            for (String group : getResources().getStringArray(R.array.asset_groups)) {
                try {
                    String[] names = N().getAssets().list(group);
                    if (names != null) {
                        for (String name : names) {
                            imageItems.add(group + "/" + name);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        selectedItems.clear();
        // Matching is case-insensitive, uses the trimmed query and looks only at the file name
        // after the last slash. For example, " Star " finds "shapes/star.svg", but "shapes" does
        // not unless a file name contains it. A null or blank query yields no matches and empties
        // the grid.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (needle.length() > 0) {
            for (Object item : imageItems) {
                String path = (String) item;
                if (path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT).contains(needle)) {
                    selectedItems.add(path);
                }
            }
        }
        // A new adapter is built for each query from an array copy of the matches.
        MediaAdapter adapter = new MediaAdapter(M(), (String[]) selectedItems.toArray(new String[0]), null);
        adapter.selectedIds = new DialogHolder(this, 10);
        GalleryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.l).setAdapter(adapter);
    }
}
