/*
 * Pushes playback and purchase updates from view models into DraneniaFragment's views. invoke
 * casts its single argument to the type its case expects, updates the view binding and options
 * menu, and returns Unit. The playback-state case also ties playback to rendering: when playback
 * stops while the board is in RENDERING mode, it cancels the muxer's video and audio jobs and
 * switches the mode back to PLAYBACK. Every case dereferences fragment.binding through
 * checkNotNull, so updates must arrive only while the fragment's view exists.
 */
package app.dranenia.handlers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import app.editor.DrawingEditor;
import app.editor.PageElementManager;
import app.render.MediaMuxerWrapper;
import app.render.RecordingJob;
import app.render.RenderHolder;
import functions.UnaryFunction;
import runtime.LambdaBase;
import databinding.BenimeBinding;

/**
 * One observer per type: 0 playback state, 1 position, 2 duration, 3 board mode, any other the
 * purchased flag that hides the watermark. Each returns Unit.
 */
public final class FragmentUpdateLambda extends LambdaBase implements UnaryFunction {
    public final int type;
    public final DraneniaFragment fragment;

    public FragmentUpdateLambda(DraneniaFragment draneniaFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = draneniaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                PlaybackState playbackState = (PlaybackState) obj;
                // optionsMenu is set by MenuActionHandler.onCreateMenu. Before the menu exists,
                // findItem is null, and only the binding is updated.
                MenuItem findItem = this.fragment.optionsMenu != null ? this.fragment.optionsMenu.findItem(R.id.action_play) : null;
                if (playbackState != null) {
                    // A null state changes nothing. Ordinal 0 shows the controls with a play icon,
                    // 1 shows them with a pause icon, and 2 hides them and restores the page
                    // layout.
                    switch (playbackState.ordinal()) {
                        case 0: {
                            BenimeBinding binding = this.fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            // 0 is View.VISIBLE; 8, used in the next case, is View.GONE, which
                            // also frees the layout space.
                            binding.playControls.setVisibility(0);
                            if (findItem != null) {
                                findItem.setIcon(R.drawable.ic_play);
                            }
                            break;
                        }
                        case 1: {
                            BenimeBinding binding = this.fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.playControls.setVisibility(0);
                            if (findItem != null) {
                                findItem.setIcon(R.drawable.ic_pause);
                            }
                            break;
                        }
                        case 2: {
                            BenimeBinding binding = this.fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.playControls.setVisibility(8);
                            if (findItem != null) {
                                findItem.setIcon(R.drawable.ic_pause);
                            }
                            // The editor or its current page may be absent; then the page layout
                            // is simply not restored.
                            DrawingEditor drawingEditor = (DrawingEditor) this.fragment.getDrawingViewModel().editorData.getValue();
                            if (drawingEditor != null) {
                                PageElementManager currentPage = drawingEditor.currentPage;
                                if (currentPage != null) {
                                    currentPage.showPageLayout();
                                }
                            }
                            if (this.fragment.getPlaybackViewModel().modeDataAlias.getValue() == BoardMode.RENDERING) {
                                // Playback ended while rendering: cancel the running recording jobs
                                try {
                                    RenderHolder recordHolder = this.fragment.mSupportRecord;
                                    // mSupportRecord must be initialised before a rendering
                                    // playback ends. Otherwise this throws, the catch below prints
                                    // it, and the mode still returns to PLAYBACK.
                                    if (recordHolder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mSupportRecord");
                                        throw null;
                                    }
                                    MediaMuxerWrapper mediaMuxerWrapper = recordHolder.muxer;
                                    if (mediaMuxerWrapper != null) {
                                        boolean started;
                                        // The started flag is read while holding the muxer's lock;
                                        // the jobs are cancelled only if the muxer had started.
                                        synchronized (mediaMuxerWrapper) {
                                            started = mediaMuxerWrapper.started;
                                        }
                                        if (started) {
                                            RenderHolder recordHolder2 = this.fragment.mSupportRecord;
                                            if (recordHolder2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mSupportRecord");
                                                throw null;
                                            }
                                            MediaMuxerWrapper mediaMuxerWrapper2 = recordHolder2.muxer;
                                            if (mediaMuxerWrapper2 != null) {
                                                RecordingJob recordingJob = mediaMuxerWrapper2.videoJob;
                                                if (recordingJob != null) {
                                                    recordingJob.cancel();
                                                }
                                                // Each job is cancelled and its reference cleared,
                                                // so a later pass finds null and skips the cancel.
                                                mediaMuxerWrapper2.videoJob = null;
                                                RecordingJob recordingJob2 = mediaMuxerWrapper2.audioJob;
                                                if (recordingJob2 != null) {
                                                    recordingJob2.cancel();
                                                }
                                                mediaMuxerWrapper2.audioJob = null;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Reached even if cancelling threw, so the board never stays in
                                // RENDERING after playback stops.
                                this.fragment.getPlaybackViewModel().modeData.setValue(BoardMode.PLAYBACK);
                                break;
                            }
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Long l = (Long) obj;
                BenimeBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The long position is narrowed to int. A value above Integer.MAX_VALUE wraps, for
                // example 2147483648 becomes -2147483648.
                binding.seekBar.setProgress((int) l.longValue());
                BenimeBinding binding2 = this.fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // The same value feeds both the bar and the text, so they always agree.
                binding2.positionText.setText(DraneniaFragment.formatTime(this.fragment, l));
                return Unit.INSTANCE;
            }
            case 2: {
                Long l2 = (Long) obj;
                BenimeBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The seek bar's maximum comes from the duration, so the positions from case 1
                // fall within it in the same units.
                binding.seekBar.setMax((int) l2.longValue());
                BenimeBinding binding2 = this.fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.durationText.setText(DraneniaFragment.formatTime(this.fragment, l2));
                return Unit.INSTANCE;
            }
            case 3: {
                BoardMode boardMode = (BoardMode) obj;
                if (boardMode != null) {
                    // A null mode changes nothing. Ordinals 0 and 2 let the user drag the seek
                    // bar; 1 and 3 lock it.
                    switch (boardMode.ordinal()) {
                        case 0:
                        case 2: {
                            BenimeBinding binding = this.fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.seekBar.setEnabled(true);
                            break;
                        }
                        case 1:
                        case 3: {
                            BenimeBinding binding = this.fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.seekBar.setEnabled(false);
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean bool = (Boolean) obj;
                try {
                    // A null flag throws here and is caught, so the watermark stays visible. Only
                    // true hides it; false never shows it again.
                    Intrinsics.checkNotNull(bool);
                    if (bool.booleanValue()) {
                        BenimeBinding binding = this.fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.watermarkView.setVisibility(8);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
