/*
 * Listens to one seek bar on one of two screens. For type 0, user drags in PLAYBACK mode pause
 * playback and move the position live, and releasing the bar seeks to the final progress. For type
 * 1, size changes apply at once to ordinary elements, but an SvgDrawingElement gets its size only
 * on release. Its size travels through SettingsFragment.selectedIndex, which onProgressChanged
 * writes and onStopTrackingTouch reads and resets to 0, so the two callbacks must run in that
 * order.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import app.editor.SvgDrawingElement;

import android.widget.SeekBar;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.dranenia.fragments.settings.SettingsFragment;
import com.cytatec.dranenia.view.IDrawingElement;


import fragmentbase.BaseFragment;

/**
 * Type 0 drives the playback position and 1 the element size in SettingsFragment.
 */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final BaseFragment fragment;

    public SeekBarChangeHandler(int i, BaseFragment baseFragment) {
        this.type = i;
        this.fragment = baseFragment;
    }

    private final void onDragBegin(SeekBar seekBar) {
    }

    private final void onDragEnd(SeekBar seekBar) {
    }

    private final void onDragReset(SeekBar seekBar) {
    }

    private final void onDragUpdate(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.type) {
            case 0:
                // z is the fromUser flag. FragmentUpdateLambda's setProgress calls pass false, so
                // position updates never feed back into the view model.
                if (z) {
                    DraneniaFragment draneniaFragment = (DraneniaFragment) this.fragment;
                    // Drags in other modes are ignored here.
                    if (draneniaFragment.getPlaybackViewModel().modeDataAlias.getValue() == BoardMode.PLAYBACK) {
                        PlaybackViewModel playbackViewModel = draneniaFragment.getPlaybackViewModel();
                        // The state LiveData is set to PAUSED directly instead of calling stop,
                        // and the position follows the thumb.
                        playbackViewModel.stateData.setValue(PlaybackState.PAUSED);
                        PlaybackViewModel playbackViewModel2 = draneniaFragment.getPlaybackViewModel();
                        Long position = (long) i;
                        playbackViewModel2.positionData.setValue(position);
                    }
                }
                return;
            case 1: {
                if (!z) {
                    return;
                }
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                // SVG elements only record the value; resizing them waits for release.
                if (settingsFragment.element instanceof SvgDrawingElement) {
                    settingsFragment.selectedIndex = i;
                    return;
                }
                settingsFragment.selectedIndex = i;
                IDrawingElement drawingElement = settingsFragment.element;
                Intrinsics.checkNotNull(drawingElement);
                // Non-SVG elements resize on every change; a null element throws here.
                drawingElement.setElementSize(i);
                return;
            }
            default:
                // Other types were the colour picker's alpha slider, library code that the colour
                // picker runs itself.
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                if (seekBar != null) {
                    // The seek uses the bar's final progress; a null bar does nothing.
                    int progress = seekBar.getProgress();
                    ((DraneniaFragment) this.fragment).getPlaybackViewModel().seekTo(progress);
                    return;
                }
                return;
            case 1: {
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                // A value of 0 or less counts as "nothing recorded", so a drag down to 0 is never
                // applied to an SVG element.
                if (settingsFragment.selectedIndex <= 0) {
                    settingsFragment.selectedIndex = 0;
                    return;
                }
                if (settingsFragment.element instanceof SvgDrawingElement) {
                    IDrawingElement drawingElement = settingsFragment.element;
                    Intrinsics.checkNotNull(drawingElement);
                    drawingElement.setElementSize(settingsFragment.selectedIndex);
                }
                // Reset so that a later release without a drag applies nothing.
                settingsFragment.selectedIndex = 0;
                return;
            }
            default:
                return;
        }
    }
}
