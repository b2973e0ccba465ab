package com.cytatec.dranenia.audio;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Q_2;

import com.cytatec.dranenia.utils.ScrollableCustomRangeSeekBar;
import com.cytatec.doodlify.model.AudioElement;

import app.audio.databinding.FragmentBinding;
import app.audio.playback.AudioTrack;
import app.audio.playback.AudioViewModel;
import app.audio.playback.PlaybackStopper;
import app.audio.playback.ViewModelSupplier;
import app.audio.playback.ViewModelValueSupplier;
import app.audio.playback.VolumeSeekBarListener;
import app.audio.playback.WaveformScrollRunnable;
import app.dranenia.handlers.LiveDataObserver;
import app.editor.TouchHandler;
import callbacks.SeekBarCallback;
import e0.u_2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import s1.a_2;
import ui.listeners.FieldUpdateAction;

/**
 * Clip edit screen (scroll_music_fragment) for the track selected on the audio timeline: the
 * range seek bar trims it (TouchHandler 2), the volume bar sets its volume (VolumeSeekBarListener),
 * and each trim plays the new range once as a preview that stops at the range end. The edits are
 * written to the track's AudioElement, which the project saves.
 */
public final class AudioEditFragment extends u_2 {
    /** Null between onDestroyView and the next view inflation. */
    public FragmentBinding binding;
    /** The preview player of the selected clip; null when the file could not be opened. */
    public MediaPlayer mediaPlayer;
    /** The pending timed stop of the running preview. */
    public Job previewStop;
    /** AudioViewModel, shared with AudioFragment through the scroll_nav graph. */
    public final a3.n_2 viewModel;

    public AudioEditFragment() {
        S4.g_2 ownerLazy = new S4.g_2(new ViewModelSupplier(5, this));
        this.viewModel = a_2.l(this, Reflection.getOrCreateKotlinClass(AudioViewModel.class), new ViewModelValueSupplier(ownerLazy, 0), new ViewModelValueSupplier(ownerLazy, 1), new ViewModelValueSupplier(ownerLazy, 2));
    }

    public final AudioViewModel getViewModel() {
        return (AudioViewModel) this.viewModel.getValue();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentBinding.inflate(inflater, container);
        return this.binding.getRoot();
    }

    @Override
    public final void I(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ScrollableCustomRangeSeekBar seekBar = (ScrollableCustomRangeSeekBar) binding.seekBar;
        seekBar.setScrollView((HorizontalScrollView) binding.scrollView);
        seekBar.setOnAnimationUpdateListener(new SeekBarCallback(this));
        seekBar.setOnTouchListener(new TouchHandler(this, 2));

        AudioTrack track = (AudioTrack) getViewModel().primaryTracks.d();
        if (track != null) {
            AudioElement element = track.model;
            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                player.setDataSource(element.getAudioFile());
                player.prepare();
                player.setVolume(element.getVolume() / 100f, element.getVolume() / 100f);
                this.mediaPlayer = player;
            } catch (Exception e) {
                // Without a player the clip can still be trimmed; only the preview is missing.
                e.printStackTrace();
                if (player != null) {
                    player.release();
                }
            }
            SeekBar volumeBar = (SeekBar) binding.volumeSeekBar;
            volumeBar.setProgress(element.getVolume());
            ((TextView) binding.volumeLabel).setText(element.getVolume() + "%");
            volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(new e5.k_2(), this));
        }
        // Labels and the file's length on the bar, then the thumbs on the clip's range and the
        // scroll to it, once the views are laid out.
        getViewModel().primaryTracks.e(n(), new LiveDataObserver(15, new FieldUpdateAction(this, 9)));
        seekBar.post(new WaveformScrollRunnable(this, 1));
        binding.scrollView.post(new WaveformScrollRunnable(this, 0));
    }

    /**
     * Plays element from startMs for durationMs as a preview; PlaybackStopper then pauses and
     * rewinds the player and calls onStopped. A new preview replaces a running one.
     */
    public final void updateAudioElement(AudioElement element, long startMs, long durationMs, Function0 onStopped) {
        Intrinsics.checkNotNullParameter(element, "element");
        MediaPlayer player = this.mediaPlayer;
        if (player == null) {
            return;
        }
        Job previous = this.previewStop;
        if (previous != null) {
            previous.cancel((java.util.concurrent.CancellationException) null);
        }
        player.setVolume(element.getVolume() / 100f, element.getVolume() / 100f);
        player.seekTo((int) startMs);
        player.start();
        this.previewStop = n5.v_2.l(Q_2.f(n()), null, new PlaybackStopper(durationMs, player, onStopped, null), 1);
    }

    @Override
    public final void z() {
        super.z();
        FragmentBinding binding = this.binding;
        if (binding != null) {
            // The marker animation reads binding on every frame, so it ends with the view.
            ScrollableCustomRangeSeekBar seekBar = (ScrollableCustomRangeSeekBar) binding.seekBar;
            ValueAnimator animator = seekBar.getAnimator();
            if (animator != null) {
                animator.cancel();
            }
            seekBar.setOnAnimationUpdateListener(null);
        }
        Job previous = this.previewStop;
        if (previous != null) {
            previous.cancel((java.util.concurrent.CancellationException) null);
        }
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }
        this.mediaPlayer = null;
        this.binding = null;
    }
}
