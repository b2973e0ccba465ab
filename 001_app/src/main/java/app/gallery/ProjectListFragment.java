/*
 * Lists each project folder found under the app's files directory in a grid and runs delete,
 * duplicate and export actions on the items the user selects. loadProjects builds a fresh
 * SelectionAdapter from the sorted folders and hands it to the RecyclerView. updateEmptyState then
 * swaps the list for the empty view when there are no items. The binding created in onCreateView
 * is shared by onViewCreated, loadProjects and updateEmptyState and is cleared in onDestroyView,
 * so view work has to happen between those two calls. deleteSelected and copySelected read
 * adapter.selectedPositions and reload the list only after every selected item is handled, which
 * keeps positions valid during the loop.
 */
package app.gallery;

import com.cytatec.dranenia.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.play_billing.C_2;

import androidx.fragment.app.FragmentActivity;
import app.adapters.SelectionAdapter;
import app.billing.BillingViewModel;
import bindings.AudioPlaybackController;
import app.settings.callbacks.ClickHandler;
import callbacks.WalkFilter;
import comparators.TrackComparator;
import contracts.LauncherContract;
import ui.listeners.CreateProjectViewModel;
import ui.listeners.FieldUpdateAction;
import app.export.ExportViewModel;
import files.CopyErrorHandler;
import files.CopyTerminated;
import files.FileOps;
import files.FileSystemError;
import files.FileWalk;
import files.FileWalkIterator;
import files.WalkDirection;
import fragments.BaseFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import app.dranenia.handlers.MenuActionHandler;
import app.dranenia.handlers.LiveDataObserver;
import model.AssetItem;
import kotlin.Lazy;
import navigation.Destination;
import navlookup.FileCopier;
import observers.AdapterObserver;
import strings.StringJoiner;
import app.audio.playback.ViewModelSupplier;
import tasks.Builders;
import threads.ThreadChecks;
import viewmodels.ProductListHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProjectListFragment extends BaseFragment {
    /**
     * Holds the inflated root, with firstView as the empty-state LinearLayout and secondView as
     * the project RecyclerView; it is non-null only between onCreateView and onDestroyView.
     */
    public AudioPlaybackController binding;
    /**
     * ActionModeStarter opens a new action mode only while this is null, using actionModeCallback.
     */
    public ActionMode actionMode;
    /**
     * Replaced by every loadProjects call, which drops any previous selection; the static actions
     * throw UninitializedPropertyAccessException if they run before the first load.
     */
    public SelectionAdapter adapter;
    /**
     * Set and registered as a menu provider only when the view is created on the FirstFragment
     * destination.
     */
    public MenuActionHandler backCallback;
    public File pendingFile;
    /**
     * Each view model is resolved on the first getValue call, not when the fragment is
     * constructed.
     */
    public final Lazy importViewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CreateProjectViewModel.class),
            new ViewModelSupplier(15, this), new ViewModelSupplier(16, this), new ViewModelSupplier(17, this));
    public final Lazy fileViewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class),
            new ViewModelSupplier(18, this), new ViewModelSupplier(19, this), new ViewModelSupplier(20, this));
    public final Lazy pickerViewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExportViewModel.class),
            new ViewModelSupplier(21, this), new ViewModelSupplier(22, this), new ViewModelSupplier(23, this));
    /**
     * Both launchers are registered in field initializers, during construction, because the
     * activity result API requires registration before the fragment is created.
     */
    public final ActivityResultLauncher importLauncher = (ActivityResultLauncher) registerForActivityResult(new LauncherContract(0), new LauncherCallback(this, 0));
    public final ActivityResultLauncher exportLauncher = (ActivityResultLauncher) registerForActivityResult(new LauncherContract(2), new LauncherCallback(this, 1));
    public final ActionModeCallback actionModeCallback = new ActionModeCallback(2, this);

    /**
     * Iterates over a copy of the selected positions and indexes adapter.items, which stays
     * unchanged until the final reload. For example, a selection of {0, 2} removes the folders of
     * the first and third listed projects.
     */
    public static final void deleteSelected(ProjectListFragment projectListFragment) {
        SelectionAdapter selectionAdapter = projectListFragment.adapter;
        if (selectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        for (Number number : (List<Number>) CollectionsKt.toList(selectionAdapter.selectedPositions)) {
            int position = number.intValue();
            SelectionAdapter selectionAdapter2 = projectListFragment.adapter;
            if (selectionAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            AssetItem assetItem = (AssetItem) selectionAdapter2.items.get(position);
            File file = new File(assetItem.path);
            if (file.exists()) {
                WalkDirection direction = WalkDirection.BOTTOM_UP;
                // Passes no filter and Integer.MAX_VALUE as the depth limit, so nested folders at
                // every level are visited.
                FileWalk walk = new FileWalk(file, direction, null, Integer.MAX_VALUE);
                FileWalkIterator iterator = new FileWalkIterator(walk);
                // children come before their folders, so every folder is empty when it is deleted
                boolean deleted = true;
                while (iterator.hasNext()) {
                    File child = (File) iterator.next();
                    // An entry counts as removed if delete succeeds or if it is already gone.
                    deleted = (child.delete() || !child.exists()) && deleted;
                }
                Context context = projectListFragment.requireContext();
                // Runs once per deleted project, on the IO dispatcher (Glide clears its disk cache
                // only off the main thread), and is bound to the view's lifecycle.
                Builders.launch(Q_2.f(projectListFragment.getViewLifecycleOwner()), kotlinx.coroutines.Dispatchers.getIO(), new ClearCacheContinuation(context, null), 2);
                // This follows the deletion of each existing project folder. clearMemory runs on
                // the calling thread, which ThreadChecks.assertMainThread is called to check just
                // before it.
                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(projectListFragment.requireContext());
                ThreadChecks.assertMainThread();
                glide.clearMemory();
            }
        }
        // Reloading only after the loop keeps the positions read above pointing at the same items
        // throughout.
        projectListFragment.loadProjects();
    }

    /**
     * Duplicates each selected project into a sibling folder named after the project with "_copy"
     * appended. If that name is taken, the code tries "_copy_1", "_copy_2" and so on. For example,
     * when "Song_copy" and "Song_copy_1" both exist, the copy goes to "Song_copy_2".
     */
    public static final void copySelected(ProjectListFragment projectListFragment) {
        SelectionAdapter selectionAdapter = projectListFragment.adapter;
        if (selectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        for (Number number : (List<Number>) CollectionsKt.toList(selectionAdapter.selectedPositions)) {
            int position = number.intValue();
            SelectionAdapter selectionAdapter2 = projectListFragment.adapter;
            if (selectionAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            AssetItem assetItem = (AssetItem) selectionAdapter2.items.get(position);
            File file = new File(assetItem.path);
            File copyBase = new File(file.getParent(), StringJoiner.join(new StringBuilder(), assetItem.name, "_copy"));
            int suffix = 1;
            File copyTarget = copyBase;
            while (copyTarget.exists()) {
                // Suffixes are always built from copyBase's name, so they replace each other
                // rather than pile up as "_copy_1_2".
                copyTarget = new File(copyBase.getParent(), copyBase.getName() + "_" + suffix);
                suffix++;
            }
            CopyErrorHandler errorHandler = CopyErrorHandler.INSTANCE;
            // A project folder that has disappeared since the last load is reported to the error
            // handler before any copying starts.
            if (!file.exists()) {
                errorHandler.onError(file, new FileSystemError(file, null, "The source file doesn't exist."));
                throw null;
            }
            try {
                // lets the catch below name the walk's termination signal
                if (false) {
                    throw (CopyTerminated) null;
                }
                // A top-down walk visits each directory before its contents, so mkdirs creates
                // parent folders before files are copied into them.
                WalkDirection direction = WalkDirection.TOP_DOWN;
                WalkFilter walkFilter = new WalkFilter(errorHandler, 2);
                FileWalk walk = new FileWalk(file, direction, walkFilter, Integer.MAX_VALUE);
                FileWalkIterator iterator = new FileWalkIterator(walk);
                while (iterator.hasNext()) {
                    File source = (File) iterator.next();
                    if (!source.exists()) {
                        errorHandler.onError(source, new FileSystemError(source, null, "The source file doesn't exist."));
                        throw null;
                    }
                    // Places each entry at its path relative to the project folder, but under
                    // copyTarget.
                    File destination = new File(copyTarget, FileOps.relativePath(source, file));
                    // An existing directory at the destination is merged into. An existing file at
                    // the destination is reported as a conflict.
                    if (!destination.exists() || (source.isDirectory() && destination.isDirectory())) {
                        if (source.isDirectory()) {
                            destination.mkdirs();
                        } else {
                            // The copy is checked by comparing the byte lengths afterwards, so a
                            // short copy is reported through the error handler instead of passing
                            // silently.
                            FileOps.copyFile(source, destination, false, 4);
                            if (destination.length() != source.length()) {
                                errorHandler.onError(source, new IOException("Source file wasn't copied completely, length of destination file differs."));
                                throw null;
                            }
                        }
                    } else {
                        errorHandler.onError(destination, new FileSystemError(source, destination, "The destination file already exists."));
                        throw null;
                    }
                }
            } catch (CopyTerminated terminated) {
                // a terminated walk just ends this copy
            }
        }
        // Rebuilds the adapter so the new copies appear in the sorted list.
        projectListFragment.loadProjects();
    }

    /**
     * Exports only the first selected position. An empty selection makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public static final void exportSelected(ProjectListFragment projectListFragment) {
        SelectionAdapter selectionAdapter = projectListFragment.adapter;
        if (selectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        int position = ((Number) CollectionsKt.toList(selectionAdapter.selectedPositions).get(0)).intValue();
        SelectionAdapter selectionAdapter2 = projectListFragment.adapter;
        if (selectionAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        AssetItem assetItem = (AssetItem) selectionAdapter2.items.get(position);
        File file = new File(assetItem.path);
        // The export task runs in a coroutine scope bound to the view lifecycle.
        Builders.launch(Q_2.f(projectListFragment.getViewLifecycleOwner()), null, new ProjectExportTask(projectListFragment, file, null), 3);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Resources resources = requireContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        // Targets columns at least 250 dp wide and never fewer than 2. For example, a 1080 px
        // screen at density 2.625 is about 411 dp, giving 1 column, which is raised to 2. A 1600
        // px screen at density 1.0 gives 6.4, which truncates to 6.
        float minColumnWidth = 250;
        float widthDp = displayMetrics.widthPixels / displayMetrics.density;
        int spanCount = (int) (widthDp / minColumnWidth);
        if (spanCount < 2) {
            spanCount = 2;
        }
        AudioPlaybackController audioPlaybackController = this.binding;
        Intrinsics.checkNotNull(audioPlaybackController);
        requireContext();
        ((RecyclerView) audioPlaybackController.secondView).setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        CreateProjectViewModel createProjectViewModel = (CreateProjectViewModel) this.importViewModel.getValue();
        LifecycleOwner viewOwner = getViewLifecycleOwner();
        FieldUpdateAction projectEventHandler = new FieldUpdateAction(this, 13);
        LiveDataObserver observerAdapter = new LiveDataObserver(14, projectEventHandler);
        // Observing with the view's lifecycle owner detaches the observer when the view is
        // destroyed, so it never touches a cleared binding.
        createProjectViewModel.fragmentResumed.observe(viewOwner, observerAdapter);
        AudioPlaybackController audioPlaybackController2 = this.binding;
        Intrinsics.checkNotNull(audioPlaybackController2);
        ((LinearLayout) audioPlaybackController2.firstView).setOnClickListener(new ClickHandler(this, 9));
        Destination currentDestination = FileCopier.findNavController(this).getCurrentDestination();
        // The menu provider is added only on the FirstFragment destination. Because it is tied to
        // the view lifecycle, it is removed again when the view is destroyed.
        if (currentDestination != null && currentDestination.id == R.id.FirstFragment) {
            this.backCallback = new MenuActionHandler(1, this);
            FragmentActivity hostActivity = requireActivity();
            MenuActionHandler menuActionHandler = this.backCallback;
            Intrinsics.checkNotNull(menuActionHandler);
            hostActivity.addMenuProvider(menuActionHandler, getViewLifecycleOwner());
        }
    }

    /**
     * Scans the "doodly_project" folder under the app's files directory and keeps only its
     * subdirectories, sorted with TrackComparator, as AssetItem(name, absolute path) entries. If
     * the folder is missing or listFiles returns null, the list stays empty and the empty view is
     * shown.
     */
    public final void loadProjects() {
        File filesDir = requireActivity().getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        String projectsPath = filesDir + "/doodly_project";
        File file = new File(projectsPath);
        ArrayList arrayList = new ArrayList();
        if (file.exists()) {
            File[] entries = file.listFiles();
            if (entries != null) {
                ArrayList directories = new ArrayList();
                for (File entry : entries) {
                    if (entry.isDirectory()) {
                        directories.add(entry);
                    }
                }
                for (File projectDir : (List<File>) CollectionsKt.sortedWith(directories, new TrackComparator(10))) {
                    String name = projectDir.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    String absolutePath = projectDir.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    arrayList.add(new AssetItem(name, absolutePath));
                }
            }
        }
        ActionModeStarter actionModeStarter = new ActionModeStarter(this);
        // The ActionModeStarter lets the adapter start the contextual action mode once items get
        // selected.
        SelectionAdapter selectionAdapter = new SelectionAdapter(arrayList, this, actionModeStarter);
        this.adapter = selectionAdapter;
        selectionAdapter.actionModeStarter = new ActionModeStarter(this);
        selectionAdapter.l(new AdapterObserver(this, 4));
        AudioPlaybackController audioPlaybackController = this.binding;
        Intrinsics.checkNotNull(audioPlaybackController);
        SelectionAdapter selectionAdapter2 = this.adapter;
        if (selectionAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ((RecyclerView) audioPlaybackController.secondView).setAdapter(selectionAdapter2);
        updateEmptyState();
    }

    /**
     * Shows the empty view and hides the list (0 is View.VISIBLE, 8 is View.GONE) when the adapter
     * has no items, and does the reverse otherwise. With no binding it does nothing. Any
     * exception, such as reading the adapter before the first load, is printed instead of
     * propagated.
     */
    public final void updateEmptyState() {
        try {
            if (this.binding != null) {
                SelectionAdapter selectionAdapter = this.adapter;
                if (selectionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                if (selectionAdapter.items.size() == 0) {
                    AudioPlaybackController audioPlaybackController = this.binding;
                    Intrinsics.checkNotNull(audioPlaybackController);
                    ((LinearLayout) audioPlaybackController.firstView).setVisibility(0);
                    AudioPlaybackController audioPlaybackController2 = this.binding;
                    Intrinsics.checkNotNull(audioPlaybackController2);
                    ((RecyclerView) audioPlaybackController2.secondView).setVisibility(8);
                } else {
                    AudioPlaybackController audioPlaybackController3 = this.binding;
                    Intrinsics.checkNotNull(audioPlaybackController3);
                    ((LinearLayout) audioPlaybackController3.firstView).setVisibility(8);
                    AudioPlaybackController audioPlaybackController4 = this.binding;
                    Intrinsics.checkNotNull(audioPlaybackController4);
                    ((RecyclerView) audioPlaybackController4.secondView).setVisibility(0);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.fragment_project_list, container, false);
        int missingId = R.id.empty_view;
        LinearLayout linearLayout = (LinearLayout) C_2.h(viewInflate, R.id.empty_view);
        if (linearLayout != null) {
            missingId = R.id.lottie_animation;
            // The animation view is only checked for presence and is not kept in the binding.
            if (((LottieAnimationView) C_2.h(viewInflate, R.id.lottie_animation)) != null) {
                missingId = R.id.project_list;
                RecyclerView recyclerView = (RecyclerView) C_2.h(viewInflate, R.id.project_list);
                if (recyclerView != null) {
                    FrameLayout root = (FrameLayout) viewInflate;
                    this.binding = new AudioPlaybackController(root, linearLayout, recyclerView, 10);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, and updateEmptyState then
        // skips its work.
        this.binding = null;
    }
}
