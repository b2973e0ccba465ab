package app.dranenia.handlers;

import app.editor.SvgDrawingElement;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.dranenia.fragments.settings.SettingsFragment;
import com.cytatec.dranenia.view.IDrawingElement;
import com.cytatec.doodlify.colorpicker.ColorPanelView;

import java.util.Locale;

import colors.ColorMath;
import palette.ColorPickerDialog;
import fragmentbase.BaseFragment;
import runtime.NullChecks;

/**
 * Type 0 drives the playback position, 1 the element size in SettingsFragment, and any other the
 * alpha slider of ColorPickerDialog.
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
                // Only user drags act; progress set from code arrives with z false and is ignored.
                if (z) {
                    DraneniaFragment draneniaFragment = (DraneniaFragment) this.fragment;
                    // Outside PLAYBACK mode a drag changes nothing; the seek itself happens on
                    // release in onStopTrackingTouch.
                    if (draneniaFragment.getPlaybackViewModel().modeDataAlias.getValue() == BoardMode.PLAYBACK) {
                        PlaybackViewModel playbackViewModel = draneniaFragment.getPlaybackViewModel();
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
                // SVG elements are resized only on release; other elements resize live with each
                // step.
                if (settingsFragment.element instanceof SvgDrawingElement) {
                    settingsFragment.selectedIndex = i;
                    return;
                }
                settingsFragment.selectedIndex = i;
                IDrawingElement drawingElement = settingsFragment.element;
                NullChecks.checkNotNull(drawingElement);
                drawingElement.setElementSize(i);
                return;
            }
            default: {
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.fragment;
                TextView textView = colorPickerDialog.valueText;
                Locale locale = Locale.ENGLISH;
                // Percent of slider travel, truncated: 128 gives 50%.
                textView.setText((int) (i * 100.0 / 255.0) + "%");
                // The slider is inverted: progress 0 is alpha 255 (opaque) and 255 is alpha 0, so
                // 128 gives alpha 127.
                int i2 = 255 - i;
                int i3 = 0;
                for (int i4 = 0; i4 < colorPickerDialog.adapter.colors.length; i4++) {
                    int[] iArr = colorPickerDialog.adapter.colors;
                    int i5 = iArr[i4];
                    int red = Color.red(i5);
                    int green = Color.green(i5);
                    // Alpha is replaced, not scaled, so RGB is kept and dragging back restores the
                    // earlier look.
                    iArr[i4] = Color.argb(i2, red, green, Color.blue(i5));
                }
                colorPickerDialog.adapter.notifyDataSetChanged();
                while (i3 < colorPickerDialog.swatchContainer.getChildCount()) {
                    FrameLayout frameLayout = (FrameLayout) colorPickerDialog.swatchContainer.getChildAt(i3);
                    ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.swatch_color);
                    ImageView imageView = (ImageView) frameLayout.findViewById(R.id.swatch_check);
                    // The swatch's first border color is saved once in the frame tag so it can be
                    // restored when alpha rises above 165.
                    if (frameLayout.getTag() == null) {
                        frameLayout.setTag(Integer.valueOf(colorPanelView.getBorderColor()));
                    }
                    int color = colorPanelView.getColor();
                    int argb = Color.argb(i2, Color.red(color), Color.green(color), Color.blue(color));
                    // Mostly transparent swatches get an opaque border so they stay visible
                    if (i2 <= 165) {
                        // OR with 0xFF000000 forces the border fully opaque while keeping the
                        // swatch's RGB.
                        colorPanelView.setBorderColor(argb | -16777216);
                    } else {
                        colorPanelView.setBorderColor(((Integer) frameLayout.getTag()).intValue());
                    }
                    // Only the checked swatch recolors its mark: black on faint or light colors
                    // (luminance at least 0.65), white otherwise.
                    if (colorPanelView.getTag() != null && ((Boolean) colorPanelView.getTag()).booleanValue()) {
                        if (i2 <= 165) {
                            imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        } else if (ColorMath.luminance(argb) >= 0.65d) {
                            imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        } else {
                            imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    colorPanelView.setColor(argb);
                    i3++;
                }
                colorPickerDialog.currentColor = Color.argb(i2, Color.red(colorPickerDialog.currentColor), Color.green(colorPickerDialog.currentColor), Color.blue(colorPickerDialog.currentColor));
                return;
            }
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
                    int progress = seekBar.getProgress();
                    ((DraneniaFragment) this.fragment).getPlaybackViewModel().seekTo(progress);
                    return;
                }
                return;
            case 1: {
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                // A zero index resets without applying, so an SVG element is never sized to 0
                // here.
                if (settingsFragment.selectedIndex <= 0) {
                    settingsFragment.selectedIndex = 0;
                    return;
                }
                if (settingsFragment.element instanceof SvgDrawingElement) {
                    IDrawingElement drawingElement = settingsFragment.element;
                    NullChecks.checkNotNull(drawingElement);
                    drawingElement.setElementSize(settingsFragment.selectedIndex);
                }
                // Reset so a later release with no drag returns early instead of reapplying the
                // old size.
                settingsFragment.selectedIndex = 0;
                return;
            }
            default:
                return;
        }
    }
}
