package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import android.view.View;

import com.cytatec.dranenia.audio.AudioFragment;

import databinding.AudioBinding;

import java.io.File;

public final class AudioSaveContinuation extends X4.g_2 implements d5.p {
    public final AudioFragment fragment;
    public final String label;
    public final File file;
    public final long position;

    public AudioSaveContinuation(AudioFragment audioFragment, String label, File file, long position, V4.d_2 continuation) {
        super(continuation);
        this.fragment = audioFragment;
        this.label = label;
        this.file = file;
        this.position = position;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // e builds a fresh instance for the given continuation through g and runs its body with
        // Unit as the input.
        return ((AudioSaveContinuation) g((n5.t_2) obj, (V4.d_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final V4.d_2 g(Object obj, V4.d_2 continuation) {
        return new AudioSaveContinuation(this.fragment, this.label, this.file, this.position, continuation);
    }

    @Override
    public final Object i(Object obj) {
        // Rethrows a failure carried in the input before touching the fragment.
        ResultKt.throwOnFailure(obj);
        AudioFragment audioFragment = this.fragment;
        kotlin.Unit result = Unit.INSTANCE;
        if (audioFragment.isViewCreated) {
            AudioTrackController audioTrackController = audioFragment.audioView;
            if (audioTrackController != null) {
                audioTrackController.addAudioFile(this.label, this.file, this.position);
            } else {
                // A missing audioView makes i return null instead of Unit. A missing recordView
                // still hides recordPanel and returns Unit.
                result = null;
            }
        } else {
            AudioTrackController audioTrackController2 = audioFragment.recordView;
            if (audioTrackController2 != null) {
                audioTrackController2.addAudioFile(this.label, this.file, this.position);
            }
            AudioBinding audioBinding = audioFragment.binding;
            Intrinsics.checkNotNull(audioBinding);
            audioBinding.recordPanel.setVisibility(View.GONE);
        }
        return result;
    }
}
