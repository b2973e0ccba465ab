/*
 * Keeps the volume of an AudioEditFragment's track in step with a seek bar. Each progress change
 * is written to the shared volumeRef and shown as a percentage label. It is also stored on the
 * current primary track's model and applied to the fragment's MediaPlayer.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytatec.dranenia.audio.AudioEditFragment;

import app.audio.databinding.FragmentBinding;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final e5.k_2 volumeRef;
    public final AudioEditFragment fragment;

    public VolumeSeekBarListener(e5.k_2 volumeRef, AudioEditFragment fragment)
    {
        this.volumeRef = volumeRef;
        this.fragment = fragment;
    }

    /**
     * fromUser is ignored, so changes made by code also update the model and player.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        e5.k_2 volumeLevel = this.volumeRef;
        volumeLevel.b = progress;
        AudioEditFragment editFragment = this.fragment;

        FragmentBinding binding = editFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((TextView) binding.volumeLabel).setText(volumeLevel.b + "%");
        // If no primary track is loaded, only volumeRef and the label change.
        AudioTrack holder = (AudioTrack) editFragment.getViewModel().primaryTracks.d();

        if (holder != null)
        {
            holder.model.setVolume(volumeLevel.b);

            MediaPlayer player = editFragment.mediaPlayer;
            if (player != null)
            {
                // The model volume is read back and scaled from percent to the player's 0 to 1
                // gain, so 75 becomes 0.75 on both channels.
                float leftVol = ((float) holder.model.getVolume())/100;
                float rightVol = ((float) holder.model.getVolume())/100;
                player.setVolume(leftVol, rightVol);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
