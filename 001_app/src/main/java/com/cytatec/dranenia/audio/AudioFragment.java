package com.cytatec.dranenia.audio;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import app.adapters.TrackListAdapter;

import app.settings.callbacks.ViewModelLookup;

import databinding.AudioBinding;

import app.editor.DrawingEditor;
import app.editor.PageElementManager;

import app.dranenia.handlers.BoardMode;
import app.dranenia.handlers.DrawingViewModel;
import app.dranenia.handlers.LiveDataObserver;
import app.dranenia.handlers.PlaybackViewModel;

import app.audio.playback.ObjectPool16C;
import app.audio.playback.AudioClickHandler;
import app.audio.playback.AudioClickListener;
import app.audio.playback.AudioFileImporter;
import app.audio.playback.AudioProgressCallback;
import app.audio.playback.AudioScrollListener;
import app.audio.playback.AudioTrack;
import app.audio.playback.AudioTrackController;
import app.audio.playback.AudioViewModel;
import app.audio.playback.ObjectPool16A;
import app.permissions.PermissionChecker;
import app.audio.playback.PermissionResultCallback;
import app.audio.playback.ViewModelSupplier;
import app.audio.playback.ViewModelValueSupplier;

import recorder.AudioRecorder;
import recorder.RecorderTiming;
import recorder.RecordingLoop;
import recorder.WaveConfig;

import V4.i_2;
import V4.j_2;

import s1.a_2;

import v5.k_2;

import androidx.lifecycle.LifecycleOwner;
import e0.u_2;


import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.AudioRecord;
import android.media.audiofx.NoiseSuppressor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatec.dranenia.view.IDrawingElement;
import com.cytatec.doodlify.model.AudioElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import n5.D_2;
import n5.i0_2;

/**
 * A Fragment to manage audio playback and recording, displaying separate tracks for each.
 */
public final class AudioFragment extends u_2 {
    /**
     * Set by x and cleared to null in z; every read null-checks it or dereferences it directly, so
     * UI methods called after z throw.
     */
    public AudioBinding binding;
    public boolean isViewCreated;
    public int currentPosition;

    /**
     * Starts idle (ObjectPool16A.primaryPool), becomes recording (ObjectPool16C) in startRecording and
     * stopped (ObjectPool16A.secondaryPool) in stopRecording.
     */
    public PermissionChecker recordingState = ObjectPool16A.primaryPool;
    /**
     * Timeline position where the next recording begins; startRecording copies it into
     * recordingStartTime and seeks playback there when it is positive.
     */
    public long recordingDuration;
    /**
     * Non-null from a successful startRecording (one that had a file) until stopRecording clears
     * it; z uses this to decide whether a recording must be stopped.
     */
    public AudioRecorder audioRecorderHolder;
    /**
     * Timestamped file under the editor's storageDir, chosen anew by each startRecording; null
     * when there is no editor or directory, and in that case no recorder is built.
     */
    public File recordingFile;

    /**
     * Timeline scale shared by the row widths, the page adapter and the scroll-to-time
     * conversions: 100 px per second is 0.1 px per ms, so a 25,000 ms board widens each row by
     * 2,500 px.
     */
    public final int pixelsPerSecond = 100; // 100 pixels per second

    public AudioTrackController audioView;
    /**
     * Controller for the recording row (lytRecord); stopRecording adds each finished recording to
     * it.
     */
    public AudioTrackController recordView;
    /**
     * Holds the DrawingViewModel, read through getAudioViewModel; the editor LiveData in it
     * supplies the document, pages and storage directory.
     */
    public final a3.n_2 audioViewModel = a_2.l(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelLookup(25, this), new ViewModelLookup(26, this), new ViewModelLookup(27, this));
    /**
     * Holds the PlaybackViewModel, read through getRecordViewModel, which drives board playback,
     * mode, position and state.
     */
    public final a3.n_2 recordViewModel = a_2.l(this, Reflection.getOrCreateKotlinClass(PlaybackViewModel.class), new ViewModelLookup(28, this), new ViewModelLookup(29, this), new ViewModelSupplier(0, this));
    /**
     * Holds the AudioViewModel; its three value suppliers share the single ownerLazy created in
     * the constructor.
     */
    public final a3.n_2 drawingViewModel;
    public AudioTrack recordingElement;
    /**
     * Timeline start handed to addAudioFile when the finished recording is placed on the record
     * row.
     */
    public long recordingStartTime;

    public final e0.n_2 recordPermissionLauncher;
    /**
     * Its result goes to PermissionResultCallback in mode 1.
     */
    public final e0.n_2 audioPermissionLauncher;

    public AudioFragment() {
        // One owner supplier and one ownerLazy feed all three value suppliers below.
        final ViewModelSupplier ownerSupplier = new ViewModelSupplier(1, this);
        final S4.g_2 ownerLazy = new S4.g_2(ownerSupplier);
        this.drawingViewModel = a_2.l(this, Reflection.getOrCreateKotlinClass(AudioViewModel.class), new ViewModelValueSupplier(ownerLazy, 3), new ViewModelValueSupplier(ownerLazy, 4), new ViewModelValueSupplier(ownerLazy, 5));

        this.recordPermissionLauncher = (e0.n_2) L(new e.a_2(4), new PermissionResultCallback(this, 0));
        this.audioPermissionLauncher = (e0.n_2) L(new e.a_2(2), new PermissionResultCallback(this, 1));
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.audio, container, false);
        int i = R.id.audio_add_music_layout;
        LinearLayout linearLayout = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
        if (linearLayout != null) {
            i = R.id.audio_add_record_layout;
            LinearLayout linearLayout2 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
            if (linearLayout2 != null) {
                i = R.id.audio_controls;
                // audio_controls is only checked for presence and is not kept in the binding.
                if (((ConstraintLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i)) != null) {
                    i = R.id.audio_add_music_button;
                    ImageButton imageButton = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                    if (imageButton != null) {
                        i = R.id.audio_add_record_button;
                        ImageButton imageButton2 = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                        if (imageButton2 != null) {
                            i = R.id.audio_clip_edit_button;
                            ImageButton imageButton3 = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                            if (imageButton3 != null) {
                                i = R.id.audio_clip_option_button;
                                ImageButton imageButton4 = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                if (imageButton4 != null) {
                                    i = R.id.audio_music_tool_button;
                                    ImageButton imageButton5 = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                    if (imageButton5 != null) {
                                        i = R.id.audio_record_action_button;
                                        ImageButton imageButton6 = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                        if (imageButton6 != null) {
                                            i = R.id.audio_record_tool_button;
                                            ImageButton imageButton7 = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                            if (imageButton7 != null) {
                                                i = R.id.audio_timeline_tool_button;
                                                ImageButton imageButton8 = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                if (imageButton8 != null) {
                                                    i = R.id.audio_clip_edit_layout;
                                                    LinearLayout linearLayout3 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.audio_clip_option_layout;
                                                        LinearLayout linearLayout4 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.audio_track_container;
                                                            FrameLayout frameLayout = (FrameLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                            if (frameLayout != null) {
                                                                i = R.id.audio_timeline_scroll;
                                                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                if (horizontalScrollView != null) {
                                                                    i = R.id.audio_music_track;
                                                                    FrameLayout frameLayout2 = (FrameLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                    if (frameLayout2 != null) {
                                                                        i = R.id.audio_timeline_rows;
                                                                        // audio_timeline_rows is likewise checked but not
                                                                        // stored.
                                                                        if (((LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i)) != null) {
                                                                            i = R.id.audio_record_track;
                                                                            FrameLayout frameLayout3 = (FrameLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                            if (frameLayout3 != null) {
                                                                                i = R.id.audio_play_button;
                                                                                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                if (appCompatImageButton != null) {
                                                                                    i = R.id.audio_record_button;
                                                                                    AppCompatButton appCompatButton = (AppCompatButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                    if (appCompatButton != null) {
                                                                                        i = R.id.audio_record_panel;
                                                                                        CardView cardView = (CardView) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                        if (cardView != null) {
                                                                                            i = R.id.audio_page_recycler;
                                                                                            RecyclerView recyclerView = (RecyclerView) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                            if (recyclerView != null) {
                                                                                                i = R.id.audio_record_action_layout;
                                                                                                LinearLayout linearLayout5 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                                if (linearLayout5 != null) {
                                                                                                    i = R.id.audio_duration_text;
                                                                                                    TextView textView = (TextView) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.audio_time_text;
                                                                                                        TextView textView2 = (TextView) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                                        if (textView2 != null) {
                                                                                                            i = R.id.audio_track_edit_button;
                                                                                                            ImageButton imageButton9 = (ImageButton) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                                            if (imageButton9 != null) {
                                                                                                                i = R.id.audio_track_edit_layout;
                                                                                                                LinearLayout linearLayout6 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(inflate, i);
                                                                                                                if (linearLayout6 != null) {
                                                                                                                    // The layout root has to be a ConstraintLayout, or
                                                                                                                    // this cast throws.
                                                                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                    this.binding = new AudioBinding(root, linearLayout, linearLayout2, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8, linearLayout3, linearLayout4, frameLayout, horizontalScrollView, frameLayout2, frameLayout3, appCompatImageButton, appCompatButton, cardView, recyclerView, linearLayout5, textView, textView2, imageButton9, linearLayout6);
                                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                    return root;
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
        // Reached when any lookup returned null; for example, a layout without audio_play_button
        // fails here with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void I(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Read once here; a null editor skips the whole timeline block, but the click listeners at
        // the end are still attached.
        DrawingEditor editor = (DrawingEditor) getAudioViewModel().editor.d();
        // A result of 0 for RECORD_AUDIO enables the add-record layout; any other result asks for
        // the permission again through recordPermissionLauncher and leaves the layout as inflated.
        if (k_2.g(N(), "android.permission.RECORD_AUDIO") == 0) {
            AudioBinding permissionBinding = binding;
            Intrinsics.checkNotNull(permissionBinding);
            permissionBinding.addRecordLayout.setEnabled(true);
        } else {
            recordPermissionLauncher.a("android.permission.RECORD_AUDIO");
        }
        AudioBinding audioBinding = binding;
        Intrinsics.checkNotNull(audioBinding);
        // Scrolling the timeline reports its offset to AudioScrollListener, which holds this
        // instance.
        audioBinding.timelineScroll.setOnScrollChangeListener(new AudioScrollListener(this));

        AudioBinding audioBinding2 = binding;
        Intrinsics.checkNotNull(audioBinding2);
        // The clip edit and clip option layouts and buttons start disabled here.
        audioBinding2.clipEditLayout.setEnabled(false);

        AudioBinding audioBinding3 = binding;
        Intrinsics.checkNotNull(audioBinding3);
        audioBinding3.clipEditButton.setEnabled(false);

        AudioBinding audioBinding4 = binding;
        Intrinsics.checkNotNull(audioBinding4);
        audioBinding4.clipOptionLayout.setEnabled(false);

        AudioBinding audioBinding5 = binding;
        Intrinsics.checkNotNull(audioBinding5);
        audioBinding5.clipOptionButton.setEnabled(false);

        AudioBinding audioBinding6 = binding;
        Intrinsics.checkNotNull(audioBinding6);
        // Every click listener is one AudioClickListener class bound to this instance; the integer
        // (0 to 10 in this method) selects the action it runs.
        audioBinding6.clipEditLayout.setOnClickListener(new AudioClickListener(this, 6));

        AudioBinding audioBinding7 = binding;
        Intrinsics.checkNotNull(audioBinding7);
        audioBinding7.clipOptionLayout.setOnClickListener(new AudioClickListener(this, 7));

        AudioBinding audioBinding8 = binding;
        Intrinsics.checkNotNull(audioBinding8);
        audioBinding8.timelineToolButton.setOnClickListener(new AudioClickListener(this, 8));

        AudioBinding audioBinding9 = binding;
        Intrinsics.checkNotNull(audioBinding9);
        // The track edit controls also start disabled.
        audioBinding9.trackEditLayout.setEnabled(false);

        AudioBinding audioBinding10 = binding;
        Intrinsics.checkNotNull(audioBinding10);
        audioBinding10.trackEditButton.setEnabled(false);

        AudioBinding audioBinding11 = binding;
        Intrinsics.checkNotNull(audioBinding11);
        audioBinding11.trackEditLayout.setOnClickListener(new AudioClickListener(this, 9));
        if (editor != null) {
            Long l = null;
            DrawingEditor currentEditor = (DrawingEditor) getAudioViewModel().editor.d();
            if (currentEditor != null) {
                // Sums all pages into one board length and stores each page's own length in its
                // startDelay.
                long totalDuration = 0L;
                // Each page gets a 10 ms lead-in, its animations and the board's 1000 ms page exit.
                for (PageElementManager elementManager : (ArrayList<PageElementManager>) currentEditor.pages) {
                    // Worked example: a first page with animators of 300 and 700 ms gives pageEnd
                    // 10, 310, 1010, then totalDuration 2010, and startDelay 10 + 300 + 700 + 1000
                    // = 2010; a second page then starts counting from 2010.
                    long pageEnd = totalDuration + 10;
                    elementManager.startDelay = 10;
                    for (IDrawingElement element : (ArrayList<IDrawingElement>) elementManager.elements) {
                        final Animator animator = element.getAnimator();
                        pageEnd += animator.getTotalDuration();
                        elementManager.startDelay += animator.getTotalDuration();
                    }
                    totalDuration = pageEnd + 1000;
                    elementManager.startDelay += 1000;
                }
                l = Long.valueOf(totalDuration);
            }
            Intrinsics.checkNotNull(l);
            final long longValue = l.longValue();
            AudioBinding audioBinding12 = binding;
            Intrinsics.checkNotNull(audioBinding12);
            // Shows minutes, seconds and hundredths: 125,430 ms gives 125 s, so 2 minutes, 5
            // seconds and 430 / 10 = 43, shown as 2:05:43.
            audioBinding12.durationText.setText(String.format(Locale.getDefault(), "%01d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf((longValue / 1000) / 60), Long.valueOf((longValue / 1000) % 60), Long.valueOf((longValue % 1000) / 10)}, 3)));
            final float pixelsPerMs = pixelsPerSecond / 1000f;
            AudioBinding audioBinding13 = binding;
            Intrinsics.checkNotNull(audioBinding13);
            final ViewGroup.LayoutParams trackContainerLayoutParms = audioBinding13.pageRecycler.getLayoutParams();
            // Adds the board length in pixels to the width from the layout instead of replacing
            // it; 25,000 ms at 0.1 px per ms adds 2,500 px.
            trackContainerLayoutParms.width = (int) (((float) longValue) * pixelsPerMs) + trackContainerLayoutParms.width;
            AudioBinding audioBinding14 = binding;
            Intrinsics.checkNotNull(audioBinding14);
            final ViewGroup.LayoutParams trackContainerLayoutParms2 = audioBinding14.lytMusic.getLayoutParams();
            trackContainerLayoutParms2.width = (int) (((float) longValue) * pixelsPerMs) + trackContainerLayoutParms2.width;
            AudioBinding audioBinding15 = binding;
            Intrinsics.checkNotNull(audioBinding15);
            // Both rows also gain a full screen width, matching the half-screen padding placed on
            // each side below.
            audioBinding15.pageRecycler.getLayoutParams().width += Resources.getSystem().getDisplayMetrics().widthPixels;
            AudioBinding audioBinding16 = binding;
            Intrinsics.checkNotNull(audioBinding16);
            audioBinding16.lytMusic.getLayoutParams().width += Resources.getSystem().getDisplayMetrics().widthPixels;
            final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            AudioBinding recyclerPaddingBinding = binding;
            Intrinsics.checkNotNull(recyclerPaddingBinding);
            // With half a screen of padding at each end and clipping off, the first and last pixel
            // of the content can scroll to the middle of the screen, where the playhead position
            // is read.
            recyclerPaddingBinding.pageRecycler.setPadding(screenWidth / 2, 0, screenWidth / 2, 0);
            AudioBinding recyclerClipBinding = binding;
            Intrinsics.checkNotNull(recyclerClipBinding);
            recyclerClipBinding.pageRecycler.setClipToPadding(false);
            AudioBinding audioBinding17 = binding;
            Intrinsics.checkNotNull(audioBinding17);
            N();
            NonScrollableLinearLayoutManager nonScrollableLinearLayoutManager = new NonScrollableLinearLayoutManager(0);
            audioBinding17.pageRecycler.setLayoutManager(nonScrollableLinearLayoutManager);
            AudioBinding audioBinding18 = binding;
            Intrinsics.checkNotNull(audioBinding18);
            // The adapter receives the same pixelsPerSecond so the page cells line up with the
            // audio rows sized here.
            TrackListAdapter trackListAdapter = new TrackListAdapter(editor, pixelsPerSecond);
            audioBinding18.pageRecycler.setAdapter(trackListAdapter);
            PlaybackViewModel positionViewModel = getRecordViewModel();
            LifecycleOwner positionOwner = n();

            AudioProgressCallback positionCallback = new AudioProgressCallback(this, 0);
            LiveDataObserver positionObserver = new LiveDataObserver(9, positionCallback);
            // Position updates from the PlaybackViewModel reach AudioProgressCallback in mode 0,
            // observed with the owner from n().
            positionViewModel.positionDataAlias.e(positionOwner, positionObserver);
            final PlaybackViewModel stateViewModel = getRecordViewModel();
            LifecycleOwner stateOwner = n();

            AudioProgressCallback stateCallback = new AudioProgressCallback(this, 1);
            LiveDataObserver stateObserver = new LiveDataObserver(9, stateCallback);

            // State updates reach AudioProgressCallback in mode 1 through the same kind of
            // observer.
            stateViewModel.stateDataAlias.e(stateOwner, stateObserver);
            final int i2 = Resources.getSystem().getDisplayMetrics().widthPixels;
            AudioBinding audioBinding19 = binding;
            Intrinsics.checkNotNull(audioBinding19);
            // The music and record rows get the same half-screen padding as the page row, so all
            // three share one x origin.
            audioBinding19.lytMusic.setPadding(i2 / 2, 0, i2 / 2, 0);
            AudioBinding audioBinding20 = binding;
            Intrinsics.checkNotNull(audioBinding20);
            audioBinding20.lytMusic.setClipToPadding(false);
            AudioBinding audioBinding21 = binding;
            Intrinsics.checkNotNull(audioBinding21);
            audioBinding21.lytRecord.setPadding(i2 / 2, 0, i2 / 2, 0);
            AudioBinding audioBinding22 = binding;
            Intrinsics.checkNotNull(audioBinding22);
            audioBinding22.lytRecord.setClipToPadding(false);
            Context musicContext = N();
            AudioBinding audioBinding23 = binding;
            Intrinsics.checkNotNull(audioBinding23);
            final FrameLayout frameLayout = audioBinding23.lytMusic;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "lytMusic");
            this.audioView = new AudioTrackController(musicContext, frameLayout, this);
            // A document without an audio list gets an empty one stored back on it before the
            // controller reads it.
            if (editor.getDrawingDocument().getAudioElements() == null) {
                editor.getDrawingDocument().setAudioElements(new ArrayList<>());
            }
            AudioTrackController musicController = this.audioView;
            if (musicController != null) {
                final ArrayList<AudioElement> audioElements = editor.getDrawingDocument().getAudioElements();
                Intrinsics.checkNotNullExpressionValue(audioElements, "getAudioElements(...)");
                // The controller is given the list returned by getAudioElements, and then one
                // track view is added per element in list order.
                musicController.audioElements = audioElements;
                final Iterator<AudioElement> audioIterator = audioElements.iterator();
                while (audioIterator.hasNext()) {
                    musicController.addTrackView(audioIterator.next());
                }
            }
            AudioTrackController musicListenerController = this.audioView;
            if (musicListenerController != null) {
                // Clip clicks on the music row go to AudioClickHandler in mode 0, and those on the
                // record row go to mode 1.
                musicListenerController.listener = new AudioClickHandler(this, 0);
            }
            Context recordContext = N();
            AudioBinding audioBinding24 = binding;
            Intrinsics.checkNotNull(audioBinding24);
            final FrameLayout frameLayout2 = audioBinding24.lytRecord;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "lytRecord");
            recordView = new AudioTrackController(recordContext, frameLayout2, this);
            // The same null-to-empty step for the record list, so the loop below always has a list
            // to iterate.
            if (editor.getDrawingDocument().getRecordElements() == null) {
                editor.getDrawingDocument().setRecordElements(new ArrayList<>());
            }
            AudioTrackController recordController = recordView;
            if (recordController != null) {
                final ArrayList<AudioElement> recordElements = editor.getDrawingDocument().getRecordElements();
                Intrinsics.checkNotNullExpressionValue(recordElements, "getRecordElements(...)");
                recordController.audioElements = recordElements;
                final Iterator<AudioElement> recordIterator = recordElements.iterator();
                while (recordIterator.hasNext()) {
                    recordController.addTrackView(recordIterator.next());
                }
            }
            AudioTrackController recordListenerController = recordView;
            if (recordListenerController != null) {
                recordListenerController.listener = new AudioClickHandler(this, 1);
            }
        }
        AudioBinding audioBinding25 = binding;
        Intrinsics.checkNotNull(audioBinding25);
        // These listeners are attached whether or not an editor was found above.
        audioBinding25.addMusicLayout.setOnClickListener(new AudioClickListener(this, 10));
        AudioBinding audioBinding26 = binding;
        Intrinsics.checkNotNull(audioBinding26);
        audioBinding26.addRecordLayout.setOnClickListener(new AudioClickListener(this, 0));
        AudioBinding audioBinding27 = binding;
        Intrinsics.checkNotNull(audioBinding27);
        audioBinding27.recordToolButton.setOnClickListener(new AudioClickListener(this, 1));
        AudioBinding audioBinding28 = binding;
        Intrinsics.checkNotNull(audioBinding28);
        audioBinding28.recordButton.setOnClickListener(new AudioClickListener(this, 2));
        AudioBinding audioBinding29 = binding;
        Intrinsics.checkNotNull(audioBinding29);
        audioBinding29.recordActionLayout.setOnClickListener(new AudioClickListener(this, 3));
        AudioBinding audioBinding30 = binding;
        Intrinsics.checkNotNull(audioBinding30);
        audioBinding30.playButton.setOnClickListener(new AudioClickListener(this, 4));
        AudioBinding audioBinding31 = binding;
        Intrinsics.checkNotNull(audioBinding31);
        audioBinding31.musicToolButton.setOnClickListener(new AudioClickListener(this, 5));
    }

    /**
     * Switches the record button and play icon together: true shows "Stop", the stop background
     * and the pause icon, and false shows "Rec", the idle background and the resume icon.
     */
    public final void showRecordingState(boolean z) {
        if (z) {
            AudioBinding audioBinding = binding;
            Intrinsics.checkNotNull(audioBinding);
            audioBinding.recordButton.setText("Stop");
            AudioBinding audioBinding2 = binding;
            Intrinsics.checkNotNull(audioBinding2);
            Drawable b = F.a_2.b(N(), R.drawable.bg_record_stop);
            audioBinding2.recordButton.setBackground(b);
            AudioBinding audioBinding3 = binding;
            Intrinsics.checkNotNull(audioBinding3);
            audioBinding3.playButton.setImageResource(R.drawable.ic_pause_2);
        } else {
            AudioBinding audioBinding4 = binding;
            Intrinsics.checkNotNull(audioBinding4);
            audioBinding4.recordButton.setText("Rec");
            AudioBinding audioBinding5 = binding;
            Intrinsics.checkNotNull(audioBinding5);
            Drawable b4 = F.a_2.b(N(), R.drawable.bg_record_idle);
            audioBinding5.recordButton.setBackground(b4);
            AudioBinding audioBinding6 = binding;
            Intrinsics.checkNotNull(audioBinding6);
            audioBinding6.playButton.setImageResource(R.drawable.ic_resume_2);
        }
    }

    /**
     * Static entry point taking the instance; without the permission it only launches the request,
     * and otherwise it starts board playback and sets up the recorder on a new file.
     */
    public static final void startRecording(AudioFragment fragment) {
        // A result other than 0 for RECORD_AUDIO falls through to the permission request at the
        // end and changes nothing else.
        if (k_2.g(fragment.N(), "android.permission.RECORD_AUDIO") == 0) {
            AudioBinding audioBinding = fragment.binding;
            Intrinsics.checkNotNull(audioBinding);
            Drawable b = F.a_2.b(fragment.N(), R.drawable.bg_record_stop);
            audioBinding.recordButton.setBackground(b);
            AudioBinding audioBinding2 = fragment.binding;
            Intrinsics.checkNotNull(audioBinding2);
            audioBinding2.recordButton.setText("Stop");
            PlaybackViewModel playbackViewModel = fragment.getRecordViewModel();
            BoardMode boardMode = BoardMode.RECORDING;
            // The board is put in RECORDING mode before playback is started or resumed.
            playbackViewModel.modeData.g(boardMode);
            // The clip's timeline start is captured before playback moves the position.
            fragment.recordingStartTime = fragment.recordingDuration;
            File newFile = null;
            DrawingEditor editor = (DrawingEditor) fragment.getAudioViewModel().editor.d();
            File storageDir;
            if (editor != null && (storageDir = editor.storageDir) != null) {
                // The millisecond timestamp makes each name distinct; without an editor or
                // storageDir the file stays null, playback still starts, no recorder is created
                // and recordingState is left unchanged.
                newFile = new File(storageDir, "recording_" + System.currentTimeMillis() + ".mp3");
            }
            fragment.recordingFile = newFile;
            DrawingEditor editor2 = (DrawingEditor) fragment.getAudioViewModel().editor.d();
            if (editor2 != null) {
                fragment.getRecordViewModel().loadBoard(editor2);
                // A positive recordingDuration resumes the board at that point; zero or a negative
                // value plays it from the start.
                if (fragment.recordingDuration > 0) {
                    fragment.getRecordViewModel().seekTo(fragment.recordingDuration);
                } else {
                    fragment.getRecordViewModel().play();
                }
            }
            File file = fragment.recordingFile;
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                AudioRecorder recorder = new AudioRecorder();
                WaveConfig waveConfig = new WaveConfig();
                // 16,000 Hz with Android's CHANNEL_IN_MONO (16) and ENCODING_PCM_16BIT (2);
                // stopRecording reads the same fields back when it writes the header.
                waveConfig.sampleRate = 16000;
                waveConfig.channelConfig = 16;
                waveConfig.audioFormat = 2;
                recorder.waveConfig = waveConfig;
                RecorderTiming timing = new RecorderTiming();
                timing.pauseThresholdMs = 1500; // 1.5 seconds
                timing.startDelayMs = 2000L; // 2 seconds
                timing.stopDelayMs = 2000L; // 2 seconds
                recorder.timing = timing;
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                recorder.isRecording = atomicBoolean;
                AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                recorder.isStopped = atomicBoolean2;
                BigDecimal amplitude = BigDecimal.ZERO;
                recorder.threadPriority = 3;
                recorder.path = absolutePath;
                // Stored before the AudioRecord exists, so stopRecording and z can find the
                // recorder.
                fragment.audioRecorderHolder = recorder;
                recorder.noiseSuppression = true;
                AudioRecord existingRecord = recorder.audioRecorder;
                // A new AudioRecord is built only when there is none or its state is not 1
                // (AudioRecord.STATE_INITIALIZED).
                if (existingRecord == null || existingRecord.getState() != 1) {
                    // Source 1 is the microphone, and the buffer is the minimum reported for the
                    // same rate, channel and encoding.
                    int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                    (recorder.audioRecorder = new AudioRecord(1, 16000, 16, 2, minBufferSize)).getAudioSessionId();
                    recorder.audioRecorder.startRecording();
                    if (recorder.noiseSuppression) {
                        // NoiseSuppressor.create can return null on devices without the effect,
                        // which is why stopRecording null-checks noiseSuppressor.
                        recorder.noiseSuppressor = NoiseSuppressor.create(recorder.audioRecorder.getAudioSessionId());
                    }
                    // Runs the recording loop on the IO dispatcher in a standalone coroutine.
                    RecordingLoop recordingLoop = new RecordingLoop(recorder, null);
                    j_2 emptyContext = j_2.b;
                    i_2 ioContext = D_2.b;
                    n5.u_2 start = n5.u_2.DEFAULT;
                    i_2 combinedContext = n5.v_2.e(emptyContext, ioContext, true);
                    u5.e_2 defaultDispatcher = D_2.a;
                    // A default dispatcher is added only when the combined context is not already
                    // it and has no element for the V4.e_2.b key.
                    i_2 launchContext = combinedContext != defaultDispatcher && combinedContext.j(V4.e_2.b) == null ? combinedContext.i(defaultDispatcher) : combinedContext;
                    n5.a_2 coroutine = new i0_2(launchContext, true);
                    coroutine.L(start, coroutine, recordingLoop);
                }
                // recordingState moves to the recording value only after the recorder is in place.
                fragment.recordingState = ObjectPool16C.pool;
                fragment.showRecordingState(true);
            }
        } else {
            fragment.recordPermissionLauncher.a("android.permission.RECORD_AUDIO");
        }
    }

    /**
     * Stops and releases the recorder, rewrites the WAV header, resets state and buttons, stops
     * playback and places the recording on the record row.
     */
    public final void stopRecording() {
        // Any Throwable, including the checked IOExceptions from the file work, is rethrown
        // unchecked by sneakyThrow, so the method needs no throws clause.
        try {
            AudioRecorder recorder = this.audioRecorderHolder;
            if (recorder != null) {
                AudioRecord audioRecord = recorder.audioRecorder;
                // Only an AudioRecord in state 1 is stopped and has its header rewritten;
                // otherwise these steps are skipped, but the reset and clip placement below still
                // run.
                if (audioRecord != null && audioRecord.getState() == 1) {
                    // The AudioRecord is stopped and released before the file size is measured
                    // below.
                    recorder.audioRecorder.stop();
                    recorder.audioRecorder.release();
                    if (recorder.noiseSuppressor != null) {
                        recorder.noiseSuppressor.release();
                        recorder.noiseSuppressor = null;
                    }
                    recorder.isRecording.set(false);
                    recorder.isStopped.set(false);
                    BigDecimal amplitude = BigDecimal.ZERO;
                    String path = recorder.path;
                    Intrinsics.checkNotNull(path);
                    WaveConfig waveConfig = recorder.waveConfig;
                    Intrinsics.checkNotNullParameter(waveConfig, "waveConfig");
                    // Rewrite the 44-byte WAV header now that the data size is known.
                    long dataSize;
                    try (FileInputStream sizeStream = new FileInputStream(new File(path))) {
                        // Audio bytes are the file length minus the 44 header bytes; 10 s at
                        // 16,000 Hz, mono and 16 bits is 320,000 bytes in a 320,044-byte file.
                        dataSize = sizeStream.getChannel().size() - 44;
                    }
                    // The RIFF size counts everything after its own 8 bytes: 36 + 320,000 =
                    // 320,036 in that example.
                    long riffSize = 36 + dataSize;
                    // A channelConfig of 16 (mono) gives 1 channel and any other value gives 2.
                    int channels = waveConfig.channelConfig == 16 ? 1 : 2;
                    long sampleRate = waveConfig.sampleRate;
                    // Bytes per second equal bits per sample times rate times channels divided by
                    // 8; at 16 bits, 16,000 Hz and mono that is 32,000.
                    long byteRate = a_2.f(waveConfig.audioFormat) * waveConfig.sampleRate * channels / 8;
                    int bitsPerSample = a_2.f(waveConfig.audioFormat);
                    // The WAV format code is 3 (IEEE float) when audioFormat is 4
                    // (ENCODING_PCM_FLOAT) and 1 (integer PCM) otherwise.
                    boolean isFloat = waveConfig.audioFormat == 4;
                    // Each 32-bit field is written low byte first by shifting and masking, as RIFF
                    // requires; the block align field is channels × bits / 8, which is 2 for
                    // 16-bit mono.
                    byte[] header = {'R', 'I', 'F', 'F',
                            (byte) (riffSize & 0xffL), (byte) (riffSize >> 8 & 0xffL), (byte) (riffSize >> 16 & 0xffL), (byte) (riffSize >> 24 & 0xffL),
                            'W', 'A', 'V', 'E', 'f', 'm', 't', ' ',
                            16, 0, 0, 0, isFloat ? (byte) 3 : (byte) 1, 0, (byte) channels, 0,
                            (byte) (sampleRate & 0xffL), (byte) (sampleRate >> 8 & 0xffL), (byte) (sampleRate >> 16 & 0xffL), (byte) (sampleRate >> 24 & 0xffL),
                            (byte) (byteRate & 0xffL), (byte) (byteRate >> 8 & 0xffL), (byte) (byteRate >> 16 & 0xffL), (byte) (byteRate >> 24 & 0xffL),
                            (byte) (channels * bitsPerSample / 8), 0, (byte) bitsPerSample, 0,
                            'd', 'a', 't', 'a',
                            (byte) (dataSize & 0xffL), (byte) (dataSize >> 8 & 0xffL), (byte) (dataSize >> 16 & 0xffL), (byte) (dataSize >> 24 & 0xffL)};
                    // Opening in "rw" mode and seeking to 0 overwrites only the first 44 bytes and
                    // leaves the audio data in place.
                    RandomAccessFile headerFile = new RandomAccessFile(new File(path), "rw");
                    headerFile.seek(0L);
                    headerFile.write(header);
                    headerFile.close();
                }
            }
            // These steps run even when no header was rewritten: the holder is cleared, the
            // stopped state is set, the buttons are reset and playback stops.
            this.audioRecorderHolder = null;
            this.recordingState = ObjectPool16A.secondaryPool;
            showRecordingState(false);
            getRecordViewModel().stop();
            // The recording is added to the record row under its file name at recordingStartTime,
            // only when a file was chosen and the record controller exists.
            File recorded = this.recordingFile;
            if (recorded != null) {
                AudioTrackController recordController = this.recordView;
                if (recordController != null) {
                    String name = recorded.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    File file = this.recordingFile;
                    Intrinsics.checkNotNull(file);
                    recordController.addAudioFile(name, file, recordingStartTime);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up the picked file's display name, opens its stream and hands both to
     * AudioFileImporter; it returns without doing anything when there is no editor storage
     * directory.
     */
    public final void importAudioFile(Uri uri) throws FileNotFoundException {
        DrawingEditor editor = (DrawingEditor) getAudioViewModel().editor.d();
        File storageDir = null;
        if (editor != null) {
            storageDir = editor.storageDir;
        }
        if (storageDir == null) {
            return;
        }
        Context context = N();
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The display name stays null when the query gives no cursor, the cursor has no row, or
        // the "_display_name" column is absent.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String displayName;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    if (columnIndex >= 0) {
                        displayName = cursor.getString(columnIndex);
                    } else {
                        displayName = null;
                    }
                } else {
                    displayName = null;
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(cursor, error);
                }
            }
            // On the normal path the cursor is closed once the name has been read.
            CloseableKt.closeFinally(cursor, null);
        } else {
            displayName = null;
        }
        // Opened last, so no return above leaves it open.
        InputStream openInputStream = M().getContentResolver().openInputStream(uri);
        // A provider that returns no stream ends the import quietly.
        if (openInputStream == null) {
            return;
        }
        // The importer gets the open stream, the storage directory, this instance and the possibly
        // null name, and runs under the n5.v_2.l launch with the D_2.b context.
        n5.v_2.l(Q_2.f(n()), D_2.b, new AudioFileImporter(openInputStream, storageDir, this, displayName, null), 2);
    }

    public final void updateMusicButtons(int scrollX) {
        // Converts the scroll offset to a board time: 1,234 px / 0.1 px per ms gives 12,340.
        long time = (long) (scrollX / (this.pixelsPerSecond / 1000.0f));
        AudioTrackController controller = this.audioView;
        ArrayList<AudioTrack> tracks;
        Boolean overClip;
        // A missing controller or track list leaves overClip null, which the check below treats as
        // not over a clip, so the add controls are enabled.
        if (controller != null && (tracks = controller.tracks) != null) {
            // True when the playhead lies inside one of the clips.
            boolean found = false;
            for (AudioTrack track : tracks) {
                long startTime = track.model.getStartTimeInVideo();
                AudioElement element = track.model;
                // Each clip spans from its start to getEndTimeInVideo() plus its start, both ends
                // inclusive; a start of 2,000 and an end value of 3,000 cover 2,000 through 5,000.
                long endTime = element.getEndTimeInVideo() + element.getStartTimeInVideo();
                if (startTime <= time && time <= endTime) {
                    found = true;
                    break;
                }
            }
            overClip = found;
        } else {
            overClip = null;
        }
        // Over a clip both add-music views are disabled; anywhere else, including when there are
        // no tracks, they are enabled.
        if (Intrinsics.areEqual(overClip, Boolean.TRUE)) {
            binding.addMusicLayout.setEnabled(false);
            binding.addMusicButton.setEnabled(false);
        } else {
            binding.addMusicLayout.setEnabled(true);
            binding.addMusicButton.setEnabled(true);
        }
    }

    /**
     * Same time conversion and clip test as updateMusicButtons, applied to the record row's
     * tracks.
     */
    public final void updateRecordButtons(int scrollX) {
        long time = (long) (scrollX / (this.pixelsPerSecond / 1000.0f));
        AudioTrackController controller = this.recordView;
        ArrayList<AudioTrack> tracks;
        Boolean overClip;
        if (controller != null && (tracks = controller.tracks) != null) {
            // True when the playhead lies inside one of the clips.
            boolean found = false;
            for (AudioTrack track : tracks) {
                long startTime = track.model.getStartTimeInVideo();
                AudioElement element = track.model;
                long endTime = element.getEndTimeInVideo() + element.getStartTimeInVideo();
                if (startTime <= time && time <= endTime) {
                    found = true;
                    break;
                }
            }
            overClip = found;
        } else {
            overClip = null;
        }
        // Over a recorded clip the add-record and record-action views are all disabled; elsewhere
        // all four are enabled.
        if (Intrinsics.areEqual(overClip, Boolean.TRUE)) {
            binding.addRecordLayout.setEnabled(false);
            binding.addRecordButton.setEnabled(false);
            binding.recordActionButton.setEnabled(false);
            binding.recordActionLayout.setEnabled(false);
        } else {
            binding.addRecordLayout.setEnabled(true);
            binding.addRecordButton.setEnabled(true);
            binding.recordActionButton.setEnabled(true);
            binding.recordActionLayout.setEnabled(true);
        }
    }

    @Override
    public final void z() {
        if (this.audioRecorderHolder != null) {
            stopRecording();
        }
        super.z();
        // From here on the UI methods have no views; playback is stopped last so the board does
        // not keep running.
        this.binding = null;
        getRecordViewModel().stop();
    }

    public final PlaybackViewModel getRecordViewModel() {
        // Resolves the lazy holder on first use; this getter returns the PlaybackViewModel,
        // despite its name.
        return (PlaybackViewModel) this.recordViewModel.getValue();
    }

    public final DrawingViewModel getAudioViewModel() {
        // Returns the DrawingViewModel, which holds the editor.
        return (DrawingViewModel) this.audioViewModel.getValue();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown unchanged; the
        // declared RuntimeException return type only lets callers write "throw sneakyThrow(...)"
        // and is never produced.
        throw (T) thrown;
    }
}
