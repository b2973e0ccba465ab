/*
 * Runs the drawing and movie editor screen. onCreateView binds the layout and onViewCreated either
 * reopens a saved project folder or builds a blank canvas from the selected preset, then wires the
 * playback observers, seek bar, audio and menu. The editor is held in DrawingViewModel, shared
 * through lazily resolved ViewModels. saveProject writes it to filesDir/doodly_project/<name> on
 * every pause and from the menu. saveVideoToGallery publishes a rendered mp4 under
 * Movies/Dranenia, and onDestroyView detaches the editor's views and drops the binding so that the
 * next view starts from a fresh editor.
 */
package com.cytatec.dranenia.fragments.dranenia;

import kotlin.jvm.internal.Reflection;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ViewModelOwnerProvider;

import app.dranenia.handlers.PlaybackViewModel;
import app.dranenia.handlers.SaveVideoCallback;
import app.dranenia.handlers.MenuActionHandler;
import app.dranenia.handlers.SeekBarChangeHandler;
import app.dranenia.handlers.DismissAndSaveContinuation;
import app.dranenia.handlers.LiveDataObserver;
import app.dranenia.handlers.ExportSettings;
import app.dranenia.handlers.DrawingViewModel;
import app.dranenia.handlers.PlaybackState;
import app.dranenia.handlers.FragmentTask;
import app.dranenia.handlers.VideoDialogListener;
import app.dranenia.handlers.WatermarkClickListener;
import app.dranenia.handlers.FragmentUpdateLambda;
import app.dranenia.handlers.DeferredAction;

import model.AssetItem;
import model.CanvasSize;

import app.editor.DrawingEditor;
import app.editor.PageElementManager;

import app.render.RenderHolder;

import arrays.AnimatorArrays;

import kotlin.Unit;


import streams.AnimatorFactory;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SizeF;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import androidx.fragment.app.FragmentActivity;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.view.IDrawingElement;
import com.cytatec.doodlify.model.DrawingDocument;
import com.cytatec.doodlify.recorder.core.environment.TextureFitView;
import com.cytatec.doodlify.recorder.view.glview.GLLinearLayout;
import com.google.android.gms.internal.ads.Vc;
import com.otaliastudios.zoom.ZoomLayout;

import androidx.activity.result.ActivityResultLauncher;
import fragment.BaseFragment;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import audio.AudioPlaybackController;

import coroutines.Builders;

import helpers.ProductListHelper;

import app.export.ExportViewModel;

import androidx.core.content.PermissionChecker;

import app.billing.BillingViewModel;

import databinding.BenimeBinding;

import ui.listeners.CreateProjectViewModel;

import dispatch.IoScope;

import compat.ActionBarActivity;

import contracts.ResultContract;

import lazy.ViewModelLazy;

public final class DraneniaFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through checkNotNull, so
     * touching the views outside that window throws instead of drawing into a stale layout.
     */
    public BenimeBinding binding;
    public final ViewModelLazy drawingViewModel;
    public final ViewModelLazy exportViewModel;
    public final ViewModelLazy settingsViewModel;
    public final ViewModelLazy playbackViewModel;

    public final ViewModelLazy projectViewModel;

    public String movieName;
    /** cacheDir/<movieName>temp.mp4 of the movie being rendered. */
    public String outputPath;
    /**
     * Asks for WRITE_EXTERNAL_STORAGE on old API levels, and its result goes to SaveVideoCallback.
     * It is registered in the constructor because the Activity Result API only accepts
     * registrations made before the fragment is created.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Created and shown, not cancelable, by openSelectedProject just before the background load of
     * an existing project starts.
     */
    public AlertDialog progressDialog;




    public String projectName;
    /**
     * Menu provider built in onViewCreated and removed again in onDestroy. Its save item ends in
     * performPrimaryAction.
     */
    public MenuActionHandler backPressCallback;
    /**
     * Cancelled in onStop so that its ticks do not keep arriving while the fragment is stopped.
     */
    public CountDownTimer countDownTimer;
    /**
     * Built at the end of bindListeners. Until then it is null, which is why onPause checks it.
     */
    public AudioPlaybackController audioPlayers;



    public Vc  adView;
    public RenderHolder mSupportRecord;
    public Menu optionsMenu;

    /**
     * Stays at 0×0 until openSelectedProject takes the document's page rectangle or initNewCanvas
     * takes the preset size.
     */
    public SizeF pageSize;
    public DraneniaFragment() {
        this.movieName = "";

        this.pageSize = new SizeF(0.0f, 0.0f);

        // Each ViewModel is resolved on first getValue through ProductListHelper.viewModelLazy,
        // with three ViewModelOwnerProvider instances keyed by distinct indices. The getters below
        // cast to the same classes named here.
        this.drawingViewModel
                = ProductListHelper.viewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelOwnerProvider(12, this), new ViewModelOwnerProvider(13, this), new ViewModelOwnerProvider(14, this));
        this.exportViewModel
                = ProductListHelper.viewModelLazy(this, Reflection.getOrCreateKotlinClass(ExportViewModel.class), new ViewModelOwnerProvider(15, this), new ViewModelOwnerProvider(16, this), new ViewModelOwnerProvider(17, this));
        this.settingsViewModel
                = ProductListHelper.viewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelOwnerProvider(18, this), new ViewModelOwnerProvider(19, this), new ViewModelOwnerProvider(20, this));
        this.playbackViewModel
                = ProductListHelper.viewModelLazy(this, Reflection.getOrCreateKotlinClass(PlaybackViewModel.class), new ViewModelOwnerProvider(6, this), new ViewModelOwnerProvider(7, this), new ViewModelOwnerProvider(8, this));
        this.projectViewModel
                = ProductListHelper.viewModelLazy(this, Reflection.getOrCreateKotlinClass(CreateProjectViewModel.class), new ViewModelOwnerProvider(9, this), new ViewModelOwnerProvider(10, this), new ViewModelOwnerProvider(11, this));
        this.permissionLauncher
                = (ActivityResultLauncher) registerForActivityResult(new ResultContract(4), new SaveVideoCallback(this));
    }

    /**
     * Turns milliseconds into minutes and seconds, both zero-padded to two digits. Minutes do not
     * roll over into hours: 125000 ms becomes 125 s and gives "02:05", while 3725000 ms gives
     * "62:05".
     */
    public static final String formatTime(DraneniaFragment fragment, long j) {
        long j2 = j / 1000;
        Locale locale = Locale.getDefault();
        return String.format(locale, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2 / 60), Long.valueOf(j2 % 60)}, 2));
    }

    /**
     * Looks for the project file inside the folder, first "<folder name>.json" and then
     * "dranenia_document_parent.json". For a folder ".../Demo" it tries "Demo/Demo.json" first.
     * Returns null when neither file exists or loading throws, and callers treat null as "start a
     * new canvas".
     */
    public static DrawingDocument loadDocument(File file) {
        DrawingDocument drawingDocument = null;

        try {
            // Candidate order matters: the folder-named file wins when both exist, and the
            // fallback name is only tried when it is missing.
            Iterator iterator = AnimatorArrays.listOf(new File[]{new File(file, file.getName() + ".json"), new File(file, "dranenia_document_parent.json")}).iterator();

            Object next;

            // Pick the first candidate document file that exists.
            while (true) {
                next = null;

                if (iterator.hasNext()) {
                    Object item = iterator.next();

                    // A missing file goes back to the loop head for the next candidate. When the
                    // iterator is exhausted, next stays null and the break below ends the search
                    // without a match.
                    if (!((File)item).exists()) {
                        continue;
                    }

                    next = item;

                }
                break;
            }

            File file2 = (File) next;
            if (file2 != null) {
                // Exceptions from LoadDrawingBoard land in the catch below, so a file that is
                // present but unreadable also yields null.
                drawingDocument = DrawingDocument.LoadDrawingBoard(file2);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return drawingDocument;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Copied to a local first, so that the null check and the cancel act on the same timer
        // reference.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The provider was also tied to the view lifecycle owner when it was added. Removing it
        // here and clearing the field leaves the activity holding no handler that points back at
        // this fragment.
        MenuActionHandler callback = this.backPressCallback;
        if(callback != null) {
            requireActivity().removeMenuProvider(callback);
        }

        this.backPressCallback = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        PlaybackViewModel mainStateViewModel = this.getPlaybackViewModel();
        // Only an active PLAYING state is stopped, so a fragment that is already paused or stopped
        // is not sent another stop.
        if (mainStateViewModel.stateDataAlias.d() == PlaybackState.PLAYING) {
            getPlaybackViewModel().stop();
        }
        // Null until bindListeners runs, and it may never run if onViewCreated aborted early. Each
        // player is paused only when it exists and is currently playing.
        AudioPlaybackController controller = audioPlayers;
        if(controller != null) {
            if(((MediaPlayer)controller.primaryPlayer) != null && ((MediaPlayer)controller.primaryPlayer).isPlaying()) {
                ((MediaPlayer)controller.primaryPlayer).pause();
            }if(((MediaPlayer)controller.secondaryPlayer) != null && ((MediaPlayer)controller.secondaryPlayer).isPlaying()) {
                ((MediaPlayer)controller.secondaryPlayer).pause();
            }
        }
        // Saving on every pause means leaving the screen always persists the editor and shows the
        // save toast. For a new project, a successful save also marks it as opened from a folder
        // (see saveProject).
        saveProject();
    }

    @Override
    public final void onViewCreated(View view) {
        try {
            // From API 29 on, the gallery copy goes through MediaStore and needs no storage
            // permission. Below that, saveVideoToGallery writes into the public Movies folder,
            // which needs WRITE_EXTERNAL_STORAGE; the value 0 is
            // PackageManager.PERMISSION_GRANTED.
            if(Build.VERSION.SDK_INT < 29 && PermissionChecker.checkSelfPermission(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            BenimeBinding _activityMainBinding = this.binding;
            Intrinsics.checkNotNull(_activityMainBinding);
            _activityMainBinding.glLayout.setRenderMode(0);
            BenimeBinding _activityMainBinding2 = this.binding;
            Intrinsics.checkNotNull(_activityMainBinding2);
            // The task is posted to the content view, so it runs after the current layout pass
            // rather than inside onViewCreated.
            _activityMainBinding2.content.post(new FragmentTask(this, 2));
            BenimeBinding _activityMainBinding3 = this.binding;
            Intrinsics.checkNotNull(_activityMainBinding3);
            _activityMainBinding3.watermarkText.setOnClickListener(new WatermarkClickListener(this, 0));
            ((BillingViewModel)this.settingsViewModel.getValue()).premium.e(this.getViewLifecycleOwner(), new LiveDataObserver(0, new FragmentUpdateLambda(this, 4)));
            // Must run before bindListeners, because it installs or starts loading the editor that
            // the observers and seek bar act on.
            openSelectedProject();
            this.backPressCallback = new MenuActionHandler(0, this);
            FragmentActivity host = this.requireActivity();
            Intrinsics.checkNotNull(this.backPressCallback);
            // Passing the view lifecycle owner makes the menu provider go away with the view as
            // well as in onDestroy.
            host.addMenuProvider(this.backPressCallback, this.getViewLifecycleOwner());
            bindListeners();
            return;
        } catch(Exception e) {
            return;
        }
    }


    public final void saveVideoToGallery(String path) {
        try {
            File file = new File(path);
            if(!file.exists()) {
                // No source file: the posted FragmentTask runs on the UI thread and nothing is
                // inserted into the gallery.
                requireActivity().runOnUiThread(new FragmentTask(this, 0));
                return;
            }
            // On API 29 and later the video is published through MediaStore under
            // Movies/Dranenia/, with no direct file path and no storage permission.
            if(Build.VERSION.SDK_INT >= 29) {
                ContentValues values1 = new ContentValues();
                values1.put("relative_path", "Movies/Dranenia/");
                values1.put("title", "Dranenia File");
                values1.put("_display_name", file.getName());
                values1.put("mime_type", "video/mp4");
                // is_pending set to 1 keeps the new entry hidden from other apps until the copy
                // finishes and the update below sets it back to 0.
                values1.put("is_pending", 1);
                Uri localUri = this.requireContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values1);
                if(localUri != null) {
                    OutputStream outputStream = this.requireContext().getContentResolver().openOutputStream(localUri);
                    Unit unit = null;
                    if(outputStream != null) {
                        Throwable outputError = null;
                        try {
                            FileInputStream input = new FileInputStream(file);
                            Throwable inputError = null;
                            try {
                                // Streams the whole file in 8192-byte chunks. The closeFinally
                                // calls close both streams on every path and attach a close
                                // failure to any exception already thrown, in the way Kotlin's use
                                // does.
                                AnimatorFactory.copyTo(input, outputStream, 8192);
                            } catch(Throwable t) {
                                inputError = t;
                                throw t;
                            } finally {
                                CloseableKt.closeFinally(input, inputError);
                            }
                            // DeferredAction with index 1 is given the content Uri and is posted
                            // to the UI thread only after both streams copied without error.
                            requireActivity().runOnUiThread(new DeferredAction(this, 1, localUri));
                            unit = Unit.INSTANCE;
                        } catch(Throwable t) {
                            outputError = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(outputStream, outputError);
                        }
                    }

                    // unit stays null only when openOutputStream returned null. That case posts
                    // FragmentTask 1 instead of the success action.
                    if(unit == null) {
                        requireActivity().runOnUiThread(new FragmentTask(this, 1));
                    }
                    values1.clear();
                    values1.put("is_pending", 0);
                    // Clears the pending flag so that the finished video becomes visible. This
                    // runs only when the copy above returned normally, because an exception skips
                    // straight to the outer catch.
                    requireContext().getContentResolver().update(localUri, values1, null, null);
                }
            }else {
                // Below API 29 the file is copied straight into Movies/Dranenia, creating the folder
                // if needed.
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                File res = new File(externalStoragePublicDirectory, "Dranenia");

                if(!res.exists()) {
                    res.mkdirs();
                }
                // Keeps the source file name: a rendered "Clip.mp4" ends up as
                // Movies/Dranenia/Clip.mp4.
                File file1 = new File(res, file.getName());

                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    Throwable inputError = null;
                    try {
                        FileOutputStream fileOutputStream1 = new FileOutputStream(file1);
                        Throwable outputError = null;
                        try {
                            AnimatorFactory.copyTo(fileInputStream, fileOutputStream1, 8192);
                        } catch(Throwable t) {
                            outputError = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream1, outputError);
                        }
                    } catch(Throwable t) {
                        inputError = t;
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(fileInputStream, inputError);
                    }

                    // The authority is the package name plus ".provider", so it must match the
                    // FileProvider declared for this app, or getUriForFile throws and the catch
                    // below reports the error instead.
                    Uri localUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file1);
                    requireActivity().runOnUiThread(new DeferredAction(this, 1, localUri));
                } catch(Exception e) {
                    e.printStackTrace();
                    // Failure posts DeferredAction 0 with the exception. Success posted
                    // DeferredAction 1 with the Uri above.
                    requireActivity().runOnUiThread(new DeferredAction(this, 0, e));
                }

                String completePath = file1.getAbsolutePath();
                // The scan runs after both success and failure, so the media library indexes
                // whatever now sits at the destination path.
                MediaScannerConnection.scanFile(requireContext(), new String[]{completePath}, new String[]{"video/mp4"}, null);
            }
        } catch(Throwable t) {
            // Passes any Throwable from either branch up to the caller unchanged and unwrapped,
            // through the unchecked rethrow helper.
            throw rethrow(t);
        }
    }

    public final void openSelectedProject() {
        if(this.getProjectViewModel().isFromProject()) {
            // This runs outside the try below, so a missing "selectedProject" entry throws from
            // checkNotNull and ends up in onViewCreated's catch.
            AssetItem asset = (AssetItem)this.getProjectViewModel().savedState.get("selectedProject");
            Intrinsics.checkNotNull(asset);
            try {
                DrawingDocument document = DraneniaFragment.loadDocument(new File(asset.path));
                String name = asset.name;
                // A folder without a readable document is treated as a new project under the
                // asset's name. That path relies on selectedPreset being set, since initNewCanvas
                // reads it.
                if(document == null) {
                    this.getProjectViewModel().projectName.g(name);
                    initNewCanvas();
                    return;
                }
                else {
                    Object host = this.getActivity();
                    ActionBarActivity activity = host instanceof ActionBarActivity ? (ActionBarActivity) host : null;

                    androidx.appcompat.app.ActionBar actionBar = null;
                    if(activity != null) {
                        actionBar = activity.getSupportActionBar();
                    }
                    if(actionBar != null) {
                        actionBar.setTitle(name);
                    }
                    RectF rect = document.getPageSize();
                    // The document's page rectangle becomes the canvas size. The int casts below
                    // truncate, so a width of 1080.7 sizes the controls to 1080 pixels.
                    this.pageSize = new SizeF(rect.width(), rect.height());

                    BenimeBinding _activityMainBinding = this.binding;
                    Intrinsics.checkNotNull(_activityMainBinding);
                    _activityMainBinding.fullscreenControls.setLayoutParams(new FrameLayout.LayoutParams(((int)rect.width()), ((int)rect.height())));
                    Context context = this.requireContext();
                    // This editor is built without a size, unlike the one in initNewCanvas. It is
                    // handed to the background task rather than installed here.
                    DrawingEditor editor = new DrawingEditor(context, this);
                    try {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
                        builder.setCancelable(false);
                        View view = LayoutInflater.from(this.requireContext()).inflate(R.layout.progress_dialog_layout, null);
                        builder.setView(view);
                        this.progressDialog = builder.create();
                        // The dialog must be showing before the task below starts. Any failure
                        // while building it is dropped, so loading still goes ahead.
                        if(this.progressDialog != null) {
                            this.progressDialog.show();
                        }
                    } catch(Exception e) {
                    }

                    // DismissAndSaveContinuation gets the editor, asset and document and is
                    // launched on a scope over IoScope.dispatcher. The method returns at once
                    // without waiting for the load.
                    Builders.launch(Builders.scopeOf(IoScope.dispatcher), null, new DismissAndSaveContinuation(this, editor, asset, document, null), 3);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            initNewCanvas();
        }


    }
    /**
     * Each getter forces its lazy on first call and casts to the class that the constructor
     * registered for it.
     */
    public final PlaybackViewModel getPlaybackViewModel() {
        return (PlaybackViewModel) this.playbackViewModel.getValue();
    }
    public final DrawingViewModel getDrawingViewModel() {
        return (DrawingViewModel)this.drawingViewModel.getValue();
    }

    public final CreateProjectViewModel getProjectViewModel() {
        return (CreateProjectViewModel) this.projectViewModel.getValue();
    }

    public final void bindListeners() {
        PlaybackViewModel stateViewModel = this.getPlaybackViewModel();
        // Each LiveDataObserver wraps a FragmentUpdateLambda with its own index and is passed the
        // view lifecycle owner, so its lifetime follows the view and not the fragment.
        stateViewModel.stateDataAlias.e(this.getViewLifecycleOwner(), new LiveDataObserver(0, new FragmentUpdateLambda(this, 0)));
        PlaybackViewModel viewModel = this.getPlaybackViewModel();
        viewModel.positionDataAlias.e(this.getViewLifecycleOwner(), new LiveDataObserver(0, new FragmentUpdateLambda(this, 1)));
        PlaybackViewModel durationViewModel = this.getPlaybackViewModel();
        durationViewModel.durationDataAlias.e(this.getViewLifecycleOwner(), new LiveDataObserver(0, new FragmentUpdateLambda(this, 2)));
        BenimeBinding _activityMainBinding = this.binding;
        Intrinsics.checkNotNull(_activityMainBinding);
        _activityMainBinding.authorsToolsHotspot.setOnClickListener(new WatermarkClickListener(this, 1));
        PlaybackViewModel modeViewModel = this.getPlaybackViewModel();
        modeViewModel.modeDataAlias.e(this.getViewLifecycleOwner(), new LiveDataObserver(0, new FragmentUpdateLambda(this, 3)));
        BenimeBinding _activityMainBinding2 = this.binding;
        Intrinsics.checkNotNull(_activityMainBinding2);
        // Seek bar moves go to SeekBarChangeHandler with index 0, which handles scrubbing through
        // the movie.
        _activityMainBinding2.movieSeekbar.setOnSeekBarChangeListener(new SeekBarChangeHandler(0, this));
        // Created last, after the observers exist. Until this line runs, onPause skips pausing
        // audio.
        this.audioPlayers = new AudioPlaybackController(this);
    }

    public final void initNewCanvas() {
        BenimeBinding _activityMainBinding = this.binding;
        Intrinsics.checkNotNull(_activityMainBinding);
        // Every size below is taken from selectedPreset, so it must be set before this runs, or
        // checkNotNull throws. A 1280×720 preset gives 1280×720-pixel controls, a 1280f×720f
        // pageSize and an editor of the same size.
        Object widthPreset = this.getProjectViewModel().selectedPreset.d();
        Intrinsics.checkNotNull(widthPreset);
        CanvasSize widthSize = (CanvasSize) widthPreset;

        Object heightPreset = this.getProjectViewModel().selectedPreset.d();
        Intrinsics.checkNotNull(heightPreset);
        CanvasSize heightSize = (CanvasSize) heightPreset;

        int width = widthSize.width;
        int height = heightSize.height;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

        _activityMainBinding.fullscreenControls.setLayoutParams(layoutParams);
        Object pageWidthPreset = this.getProjectViewModel().selectedPreset.d();
        Intrinsics.checkNotNull(pageWidthPreset);
        float pageWidth = ((CanvasSize) pageWidthPreset).width;

        Object pageHeightPreset = this.getProjectViewModel().selectedPreset.d();
        Intrinsics.checkNotNull(pageHeightPreset);
        float pageHeight = ((CanvasSize) pageHeightPreset).height;
        this.pageSize = new SizeF(pageWidth, pageHeight);

        Context context = this.requireContext();
        Object editorWidthPreset = this.getProjectViewModel().selectedPreset.d();
        Intrinsics.checkNotNull(editorWidthPreset);
        float editorWidth = ((CanvasSize) editorWidthPreset).width;
        Object editorHeightPreset = this.getProjectViewModel().selectedPreset.d();
        Intrinsics.checkNotNull(editorHeightPreset);
        float editorHeight = ((CanvasSize) editorHeightPreset).height;
        DrawingEditor editor = new DrawingEditor(context, new SizeF(editorWidth, editorHeight), this);
        try {
            // A failure while adding the first page is dropped. The editor is still installed
            // below, possibly without a page.
            editor.addInitialPage();
        } catch(Exception e) {}
        // The action bar title is set only when a project name exists and the host activity is an
        // ActionBarActivity with a support action bar.
        if(this.getProjectViewModel().projectName.d() != null) {
            Object host = this.getActivity();
            ActionBarActivity activity = host instanceof ActionBarActivity ? (ActionBarActivity) host : null;

            androidx.appcompat.app.ActionBar actionBar = null;
            if(activity != null) {
                actionBar = activity.getSupportActionBar();
            }

            if(actionBar != null) {
                actionBar.setTitle((CharSequence) this.getProjectViewModel().projectName.d());
            }
        }

        String pathName = this.requireActivity().getFilesDir().toString() + "/doodly_project";
        File file = new File(pathName);
        if(!file.exists()) {
            file.mkdirs();
        }
        // The storage folder is filesDir/doodly_project/<projectName>, the same path saveProject
        // builds for a new project. Saves and the editor's storageDir therefore agree.
        pathName = file + "/" + (String) this.getProjectViewModel().projectName.d();
        file = new File(pathName);
        if(!file.exists()) {
            file.mkdirs();
        }

        editor.storageDir = file;
        // The editor is published only after storageDir is set, so whatever reacts to it sees a
        // complete editor.
        this.getDrawingViewModel().setEditor(editor);
    }

    public final void saveProject() {
        String json1;
        try {
            String basePath = this.requireContext().getFilesDir().toString() + "/doodly_project";
            File file = new File(basePath);
            if(!file.exists()) {
                file.mkdirs();
            }

            // Name rule: a new project saves under projectName, while an opened project saves
            // under the selected asset's name, which keeps writing to the folder it was loaded
            // from.
            String projectName1 = ((String)this.getProjectViewModel().projectName.d());
            if(this.getProjectViewModel().isFromProject()) {
                AssetItem assetItem = (AssetItem) this.getProjectViewModel().savedState.get("selectedProject");
                if(assetItem != null) {
                    projectName1 = assetItem.name;
                }else {
                    projectName1 = null;
                }
            }

            String newProjectName =  projectName1;
            // For example, a project named "Trip" saves into <filesDir>/doodly_project/Trip, and
            // mkdirs below creates that folder on the first save.
            json1 = file + "/" + newProjectName;
            File synopsis = new File(json1);
            if(!synopsis.exists()) {
                synopsis.mkdirs();
            }
            DrawingEditor editor = (DrawingEditor)this.getDrawingViewModel().editor.d();
            // The failure toast returns early, so a new project is not marked as opened when its
            // first save fails.
            if(editor != null && !editor.save(synopsis)) {
                Toast.makeText(this.requireContext(), "Project could not be saved", 0).show();
                return;
            }
            // After the first save of a new project, savedState records it as opened from this
            // folder. Later saves and a recreated view then resolve to the same folder through the
            // asset path.
            if(!this.getProjectViewModel().isFromProject()) {
                this.getProjectViewModel().savedState.set("isFromProject", Boolean.TRUE);
                Intrinsics.checkNotNull(newProjectName);
                this.getProjectViewModel().savedState.set("selectedProject", new AssetItem(newProjectName, synopsis.getAbsolutePath()));
            }
            // Toast duration 0 is Toast.LENGTH_SHORT. Exceptions on this path are only printed,
            // and no toast is shown for them.
            Toast.makeText(this.requireContext(), "Project saved.", 0).show();
            return;
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /** The menu's save item (MenuActionHandler 0). */
    public final void performPrimaryAction() {
        saveProject();
    }

    public final void showMovieSavedDialog(Uri uri) {
        // The event is recorded only when premium is explicitly FALSE, so an unknown premium state
        // records nothing.
        if(Intrinsics.areEqual(((BillingViewModel)this.settingsViewModel.getValue()).premium.d(), Boolean.FALSE)) {
            ((ExportViewModel)this.exportViewModel.getValue()).record(ExportSettings.MOVIE_SAVED, ExportSettings.FREE_USER);
        }
        AlertDialog.Builder dialog= new AlertDialog.Builder(this.requireContext());
        dialog.setTitle("Movie Saved");
        dialog.setMessage("What would you like to do?");
        // Both buttons get the same Uri. VideoDialogListener index 0 backs "PLAY MOVIE" and index
        // 1 backs "SHARE MOVIE".
        dialog.setPositiveButton("PLAY MOVIE", new VideoDialogListener(this, uri, 0));
        dialog.setNegativeButton("SHARE MOVIE", new VideoDialogListener(this, uri, 1));
        dialog.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int v = R.layout.fragment_dranenia_main;
        View inflatedView = inflater.inflate(v, container, false);
        int v2 = R.id.adContainerView;
        // v2 always holds the id of the view being looked up next, so when any result is null, the
        // exception at the end names that view's resource.
        TextureFitView view = (TextureFitView) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.adContainerView);
        if(view != null) {
            v2 = R.id.authorsToolsHotspot;
            ImageButton imageButton = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.authorsToolsHotspot);
            if(imageButton != null) {
                v2 = R.id.authors_tools_panel;
                FrameLayout frameLayout = (FrameLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.authors_tools_panel);
                if(frameLayout != null) {
                    v2 = R.id.authors_tools_panel_inner;
                    // A few views are only checked for presence and not kept: the inner tools
                    // panel, the create-movie button and the coordinator layout. The layout must
                    // still contain them.
                    if((LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.authors_tools_panel_inner) != null) {
                        v2 = R.id.bottomRow;
                        FrameLayout frameLayout1 = (FrameLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.bottomRow);
                        if(frameLayout1 != null) {
                            v2 = R.id.bottom_panel;
                            ConstraintLayout constraintLayout = (ConstraintLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.bottom_panel);
                            if(constraintLayout != null) {
                                v2 = R.id.buffer_progress;
                                ProgressBar progressBar = (ProgressBar) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.buffer_progress);
                                if(progressBar != null) {
                                    v2 = R.id.create_movie_button;
                                    if((ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.create_movie_button) != null) {
                                        v2 = R.id.fullscreen_controls;
                                        RelativeLayout relativeLayout = (RelativeLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.fullscreen_controls);
                                        if(relativeLayout != null) {
                                            v2 = R.id.glLayout;
                                            GLLinearLayout textureView = (GLLinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.glLayout);
                                            if(textureView != null) {
                                                v2 = R.id.content;
                                                ZoomLayout zoomLayout = (ZoomLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.content);
                                                if(zoomLayout != null) {
                                                    v2 = R.id.movieSeekbar;
                                                    SeekBar seekBar = (SeekBar) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.movieSeekbar);
                                                    if(seekBar != null) {
                                                        v2 = R.id.pdfMainCoordinatorLayout;
                                                        if((CoordinatorLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.pdfMainCoordinatorLayout) != null) {
                                                            v2 = R.id.txtCurrentTime;
                                                            TextView textView = (TextView) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.txtCurrentTime);
                                                            if(textView != null) {
                                                                v2 = R.id.txtTotalTime;
                                                                TextView textView2 = (TextView) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.txtTotalTime);
                                                                if(textView2 != null) {
                                                                    v2 = R.id.watermark_text;
                                                                    FrameLayout frameLayout2 = (FrameLayout) com.google.android.gms.internal.play_billing.C_2.h(inflatedView, R.id.watermark_text);
                                                                    if(frameLayout2 != null) {
                                                                        ConstraintLayout layoutMainBinding = (ConstraintLayout) inflatedView;
                                                                        // The root must be a ConstraintLayout, since the
                                                                        // cast here assumes it. Only when every required
                                                                        // view was found is the binding stored and the root
                                                                        // returned.
                                                                        this.binding = new BenimeBinding(layoutMainBinding, view, imageButton, frameLayout, frameLayout1, constraintLayout, progressBar, relativeLayout, textureView, zoomLayout, seekBar, textView, textView2, frameLayout2);
                                                                        return layoutMainBinding;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = inflatedView.getResources().getResourceName(v2);
        // Reached only through a null result above. The message carries the full resource name of
        // the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared first so that nothing called below touches the destroyed view hierarchy.
        this.binding = null;
        DrawingViewModel viewModel = this.getDrawingViewModel();
        DrawingEditor editor = (DrawingEditor)viewModel.editor.d();
        if(editor != null) {
            Bitmap bitmap = editor.preview;
            if(bitmap != null) {
                // The preview bitmap is recycled and its reference dropped, so its pixel memory is
                // freed now rather than kept alive by the ViewModel that outlives the view.
                bitmap.recycle();
            }

            editor.preview = null;
            for(Object page: (ArrayList) editor.pages) {
                PageElementManager pageLayout = (PageElementManager) page;
                ArrayList elements = pageLayout.elements;
                for(Object element: elements) {
                    ((IDrawingElement)element).getElement().setOnClickListener(null);
                }
                elements.clear();
                pageLayout.getPageLayout().removeAllViews();
            }
            editor.selectedElement = null;
            // Selection and current page are reset together, so no stale element or page survives
            // into the next view.
            editor.currentPage = null;
        }

        // Null is passed for both the editor and the selection state, so the next onViewCreated
        // starts from openSelectedProject or initNewCanvas with a new editor.
        viewModel.editor.g(null);
        viewModel.selectionState.g(null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged. The
        // declared RuntimeException return only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
