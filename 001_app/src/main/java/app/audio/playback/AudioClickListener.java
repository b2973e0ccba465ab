package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.audio.AudioFragment;

import a3.n_2;
import databinding.AudioBinding;
import app.editor.DrawingEditor;
import app.dranenia.handlers.BoardMode;
import app.dranenia.handlers.PlaybackState;
import recorder.AudioRecorder;
import app.permissions.PermissionChecker;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class AudioClickListener implements View.OnClickListener {

    // Selects which of the audio screen's buttons this listener serves
    public final int action;
    public final AudioFragment fragment;

    public AudioClickListener(AudioFragment audioFragment, int action) {
        this.action = action;
        this.fragment = audioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioFragment audioFragment = this.fragment;
        switch (this.action) {
            // Action 0 clears isViewCreated and shows recordPanel. AudioSaveContinuation, seeing
            // the flag false, adds a file to recordView and hides this panel again.
            case 0:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                audioFragment.isViewCreated = false;
                AudioBinding audioBinding = audioFragment.binding;
                Intrinsics.checkNotNull(audioBinding);
                audioBinding.recordPanel.setVisibility(View.VISIBLE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                // AudioSaveContinuation sends a file to recordView when this flag is false and to
                // audioView when it is true. The default branch makes the same launcher call with
                // the flag true.
                audioFragment.isViewCreated = false;
                audioFragment.audioPermissionLauncher.a(new String[]{"audio/*"});
                return;
            case 2:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                PermissionChecker permissionChecker = audioFragment.recordingState;
                // In ObjectPool16C or ObjectPool16B this calls stopRecording and hides
                // recordPanel. In any other state it starts a 3-second AudioCountdownTimer, whose
                // onFinish calls AudioFragment.startRecording.
                if ((permissionChecker instanceof ObjectPool16C) || (permissionChecker instanceof ObjectPool16B)) {
                    audioFragment.stopRecording();
                    AudioBinding audioBinding2 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding2);
                    audioBinding2.recordPanel.setVisibility(View.GONE);
                    return;
                }
                new AudioCountdownTimer(audioFragment).start();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                AudioBinding audioBinding3 = audioFragment.binding;
                Intrinsics.checkNotNull(audioBinding3);
                // Turns the scroll offset into milliseconds. With pixelsPerSecond 150 the rate is
                // 0.15 px per ms, so scrollX 300 gives 2000; the cast truncates toward zero.
                long scrollX = (long) (audioBinding3.timelineScroll.getScrollX() / (audioFragment.pixelsPerSecond / 1000.0f));
                n_2 viewModelLazy = audioFragment.drawingViewModel;
                ((AudioViewModel) viewModelLazy.getValue()).position = scrollX;
                // currentTrack is only overwritten when recordView exists, so a null recordView
                // leaves the previous value in place.
                if (audioFragment.recordView != null) {
                    ((AudioViewModel) viewModelLazy.getValue()).currentTrack = audioFragment.recordView;
                }
                try {
                    // Any exception from this call is caught, so a failure ends the click silently
                    // after position and currentTrack are already stored.
                    a1.f_2.d(audioFragment).l(R.id.scroll_music_fullscreen_fragment);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                PermissionChecker permissionChecker2 = audioFragment.recordingState;
                // From ObjectPool16C this sets the recorder's paused flag, switches to
                // ObjectPool16B, shows the resume icon and pauses the record view model. A null
                // audioRecorderHolder skips only the flag.
                if (permissionChecker2 instanceof ObjectPool16C) {
                    AudioRecorder audioRecorder = audioFragment.audioRecorderHolder;
                    if (audioRecorder != null) {
                        audioRecorder.paused.set(true);
                    }
                    audioFragment.recordingState = ObjectPool16B.pool;
                    AudioBinding audioBinding4 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding4);
                    audioBinding4.playButton.setImageResource(R.drawable.ic_resume_2);
                    audioFragment.getRecordViewModel().pause();
                    return;
                }
                // From ObjectPool16B the reverse happens and isStopped is cleared too. In any
                // other state the click does nothing.
                if (permissionChecker2 instanceof ObjectPool16B) {
                    AudioRecorder audioRecorder2 = audioFragment.audioRecorderHolder;
                    if (audioRecorder2 != null) {
                        BigDecimal decimal = BigDecimal.ZERO;
                        audioRecorder2.isStopped.set(false);
                        audioRecorder2.paused.set(false);
                    }
                    audioFragment.recordingState = ObjectPool16C.pool;
                    audioFragment.getRecordViewModel().resume();
                    AudioBinding audioBinding5 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding5);
                    audioBinding5.playButton.setImageResource(R.drawable.ic_pause_2);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                PermissionChecker permissionChecker3 = audioFragment.recordingState;
                // Unlike action 2, this never starts a countdown. It calls stopRecording only in
                // ObjectPool16C or ObjectPool16B, and always hides recordPanel.
                if ((permissionChecker3 instanceof ObjectPool16C) || (permissionChecker3 instanceof ObjectPool16B)) {
                    audioFragment.stopRecording();
                }
                AudioBinding audioBinding6 = audioFragment.binding;
                Intrinsics.checkNotNull(audioBinding6);
                audioBinding6.recordPanel.setVisibility(View.GONE);
                return;
            case 6:
                // Actions 6 and 7 run the same code with the same resource id, and any exception
                // from it is swallowed.
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                try {
                    a1.f_2.d(audioFragment).l(R.id.scroll_music_fragment);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 7:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                try {
                    a1.f_2.d(audioFragment).l(R.id.scroll_music_fragment);
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 8:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                // PLAYING pauses. PAUSED seeks to recordingDuration when it is positive and
                // resumes otherwise, so a timeline scrolled to 2500 ms calls seekTo(2500), while
                // one at 0 calls resume.
                if (audioFragment.getRecordViewModel().stateData.d() == PlaybackState.PLAYING) {
                    audioFragment.getRecordViewModel().pause();
                    return;
                }
                if (audioFragment.getRecordViewModel().stateData.d() == PlaybackState.PAUSED) {
                    if (audioFragment.recordingDuration > 0) {
                        audioFragment.getRecordViewModel().seekTo(audioFragment.recordingDuration);
                        return;
                    } else {
                        audioFragment.getRecordViewModel().resume();
                        return;
                    }
                }
                // Any other state, such as STOPPED, switches to PLAYBACK mode and loads the
                // editor's board before seeking or playing. When the editor value is null, only
                // the mode is set.
                audioFragment.getRecordViewModel().setMode(BoardMode.PLAYBACK);
                DrawingEditor drawingEditor = (DrawingEditor) audioFragment.getAudioViewModel().editor.d();
                if (drawingEditor != null) {
                    audioFragment.getRecordViewModel().loadBoard(drawingEditor);
                    if (audioFragment.recordingDuration > 0) {
                        audioFragment.getRecordViewModel().seekTo(audioFragment.recordingDuration);
                        return;
                    } else {
                        audioFragment.getRecordViewModel().play();
                        return;
                    }
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                // Removes the selected recordingElement from audioView if T4.h.U matches it in
                // that controller's tracks, otherwise from recordView under the same test. Nothing
                // is removed when neither matches.
                AudioTrack audioTrack = audioFragment.recordingElement;
                if (audioTrack != null) {
                    AudioTrackController audioTrackController = audioFragment.audioView;
                    ArrayList tracks;
                    if (audioTrackController != null && (tracks = audioTrackController.tracks) != null && T4.h.U(tracks, audioTrack)) {
                        AudioTrackController audioTrackController2 = audioFragment.audioView;
                        if (audioTrackController2 != null) {
                            audioTrackController2.removeTrack(audioFragment.recordingElement);
                        }
                    } else {
                        AudioTrackController audioTrackController3 = audioFragment.recordView;
                        if (audioTrackController3 != null && audioTrackController3.tracks != null && T4.h.U(audioTrackController3.tracks, audioFragment.recordingElement)) {
                            AudioTrackController audioTrackController4 = audioFragment.recordView;
                            if (audioTrackController4 != null) {
                                audioTrackController4.removeTrack(audioFragment.recordingElement);
                            }
                        }
                    }
                    // The selection is cleared and both edit buttons are disabled whichever
                    // controller held the track, even if neither did.
                    audioFragment.recordingElement = null;
                    AudioBinding audioBinding7 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding7);
                    audioBinding7.trackEditButton.setEnabled(false);
                    AudioBinding audioBinding8 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding8);
                    audioBinding8.clipEditButton.setEnabled(false);
                    return;
                }
                return;
            // Any action outside 0 to 9 lands here.
            default:
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                audioFragment.isViewCreated = true;
                audioFragment.audioPermissionLauncher.a(new String[]{"audio/*"});
                return;
        }
    }
}
