/*
 * Lists videos from the shared media store under a fixed Movies subfolder in a grid sized to the
 * screen width, with an empty-state animation when there are none. onCreateView builds the
 * binding, then loads at once if the read permission check passes; otherwise the registered
 * launcher asks, and its callback receives the result. Each load queries the store, builds a new
 * MediaAdapter over VideoItems and attaches a data observer; ActionModeCallback in video mode uses
 * that adapter to share and delete. A view model's fragmentResumed value is observed for the
 * view's lifetime, and onDestroyView clears the binding so late loads do nothing.
 */
package app.gallery;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.play_billing.C_2;

import androidx.activity.result.ActivityResultLauncher;
import fragments.BaseFragment;
import androidx.lifecycle.LifecycleOwner;



import items.VideoItem;

import callbacks.ItemCallback;

import contracts.ResultContract;

import kotlin.Lazy;

import observers.DataObserver;

import app.adapters.MediaAdapter;
import app.audio.playback.ViewModelSupplier;
import app.dranenia.handlers.LiveDataObserver;
import app.ui.MultiCallback;

import viewmodels.ProductListHelper;

import ui.listeners.CreateProjectViewModel;
import ui.listeners.FieldUpdateAction;

import permissions.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import media.AudioPlaybackController;

public final class VideoGalleryFragment extends BaseFragment {
    /**
     * Holds the inflated root, the empty-state animation (firstChild) and the grid (secondChild);
     * null before onCreateView and after onDestroyView.
     */
    public AudioPlaybackController binding;
    public MediaAdapter adapter;
    public ActionMode actionMode;
    /**
     * Resolved on first getValue, which happens in onCreateView.
     */
    public final Lazy viewModel = ProductListHelper.createLazy(this, Reflection.getOrCreateKotlinClass(CreateProjectViewModel.class), new ViewModelSupplier(12, this), new ViewModelSupplier(13, this), new ViewModelSupplier(14, this));
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    public final ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ResultContract(4), new MultiCallback(this, 11));
    public final ActionModeCallback selectionCallback = new ActionModeCallback(0, this);

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final void requestPermissionAndLoad() {
        // API 33 and later check the per-media READ_MEDIA_VIDEO permission, older releases
        // READ_EXTERNAL_STORAGE; a check result of 0 loads right away, and any other value
        // launches the request.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionChecker.checkPermission(requireContext(), "android.permission.READ_MEDIA_VIDEO") == 0) {
                loadVideos();
            } else {
                permissionLauncher.launch("android.permission.READ_MEDIA_VIDEO");
            }
        } else if (PermissionChecker.checkPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            loadVideos();
        } else {
            permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    public final void loadVideos() {
        // The view may be gone (binding cleared in onDestroyView) when a late result arrives.
        if (binding == null) {
            return;
        }
        Cursor query;
        ArrayList list = new ArrayList();
        ContentResolver contentResolver = requireContext().getContentResolver();
        String str = "_display_name";
        String[] projection = {"_id", str};
        // From API 29 the relative_path column filters by folder; older releases match the
        // absolute _data path with a leading wildcard instead. Both sort newest first by
        // date_added.
        if (Build.VERSION.SDK_INT >= 29) {
            query = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "relative_path LIKE ?", new String[]{"Movies/Dranenia/%"}, "date_added DESC");
        } else {
            query = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data LIKE ?", new String[]{"%/Movies/Dranenia/%"}, "date_added DESC");
        }
        // query may return null, in which case the list stays empty, the grid gets an adapter with
        // no items and updateEmptyState shows the animation.
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int nameColumnIndex = query.getColumnIndexOrThrow(str);
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndexOrThrow);
                    String string = query.getString(nameColumnIndex);
                    // Each row's _id becomes a content URI under the external video collection,
                    // and share and delete later act on that URI.
                    Uri uriAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j);
                    Intrinsics.checkNotNullExpressionValue(uriAppendedId, "withAppendedId(...)");
                    // A null display name throws here rather than creating an item with no name.
                    Intrinsics.checkNotNull(string);
                    list.add(new VideoItem(j, string, uriAppendedId));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        // Column count is the width in dp divided by 250, truncated, with at least 2: 1080 px at
        // density 2.625 is about 411 dp and gives 1, raised to 2, while 2560 px at density 2 is
        // 1280 dp and gives 5.
        int i = (int) (displayMetrics.widthPixels / displayMetrics.density / 250);
        if (i < 2) {
            i = 2;
        }
        AudioPlaybackController audioPlaybackController = binding;
        Intrinsics.checkNotNull(audioPlaybackController);
        requireContext();
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), i);
        RecyclerView recyclerView = (RecyclerView) audioPlaybackController.secondChild;
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must be assigned to the field before updateEmptyState runs, because that
        // method reads this.adapter and throws if it is unset.
        ItemCallback pVar = new ItemCallback(this, 27);
        (this.adapter = new MediaAdapter(list, this, pVar)).l(new DataObserver(this, 3));
        updateEmptyState();
        AudioPlaybackController listBinding = binding;
        Intrinsics.checkNotNull(listBinding);
        MediaAdapter mediaAdapter = adapter;
        if (mediaAdapter != null) {
            ((RecyclerView) listBinding.secondChild).setAdapter(mediaAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Switches between the animation and the grid by item count: zero items makes the animation
     * VISIBLE (0) and the grid GONE (8), and one or more items does the reverse. With no view it
     * does nothing.
     */
    public final void updateEmptyState() {
        if (binding == null) {
            return;
        }
        MediaAdapter mediaAdapter = adapter;
        // Throws if called before the first loadVideos has assigned the adapter.
        if (mediaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (((List) mediaAdapter.source).size() == 0) {
            AudioPlaybackController audioPlaybackController = binding;
            Intrinsics.checkNotNull(audioPlaybackController);
            ((LottieAnimationView) audioPlaybackController.firstChild).setVisibility(0);
            AudioPlaybackController listBinding = binding;
            Intrinsics.checkNotNull(listBinding);
            ((RecyclerView) listBinding.secondChild).setVisibility(8);
            return;
        }
        AudioPlaybackController emptyBinding = binding;
        Intrinsics.checkNotNull(emptyBinding);
        ((LottieAnimationView) emptyBinding.firstChild).setVisibility(8);
        AudioPlaybackController listBinding = binding;
        Intrinsics.checkNotNull(listBinding);
        ((RecyclerView) listBinding.secondChild).setVisibility(0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_video_gallery, container, false);
        // i tracks the id currently being looked up, so the exception below names the view that is
        // missing.
        int i = R.id.lottie_animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) C_2.h(inflate, R.id.lottie_animation);
        if (lottieAnimationView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) C_2.h(inflate, R.id.recycler_view);
            if (recyclerView != null) {
                this.binding = new AudioPlaybackController((FrameLayout) inflate, lottieAnimationView, recyclerView, 9);
                // Runs only after binding is set, since loadVideos returns early without it.
                requestPermissionAndLoad();
                CreateProjectViewModel createProjectViewModel = (CreateProjectViewModel) viewModel.getValue();
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                FieldUpdateAction action = new FieldUpdateAction(this, 12);
                LiveDataObserver observer = new LiveDataObserver(13, action);
                // Observed with the view lifecycle owner, so the observer is removed when the view
                // is destroyed and does not pile up when the view is recreated.
                createProjectViewModel.fragmentResumed.observe(viewLifecycleOwner, observer);
                AudioPlaybackController audioPlaybackController = binding;
                Intrinsics.checkNotNull(audioPlaybackController);
                FrameLayout root = (FrameLayout) audioPlaybackController.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, loadVideos and updateEmptyState return early instead of touching a destroyed
        // view.
        this.binding = null;
    }
}
