/*
 * Handles the positive button of several dialogs: the type fixed at construction picks the action,
 * and target and extra are cast to the objects that action needs. Types 0 and 3 take the cropped
 * bitmap from a crop view and hand it to a save coroutine. Type 1 checks a movie name and then
 * sets up and starts a render. Type 2 and the default case set or add on-canvas text, and types 4
 * and 5 push a typed number into a duration or font-size picker and then into its listener. The
 * handler keeps no state beyond its three final fields, so every effect lands on the objects
 * passed in.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import databinding.BenimeBinding;
import app.dranenia.handlers.BoardMode;
import app.dranenia.handlers.FragmentTask;
import app.dranenia.handlers.PlaybackViewModel;
import app.dranenia.handlers.RecordCountdownTimer;
import app.editor.DrawingEditor;
import app.editor.ElementForwarder;
import app.editor.PageElementManager;
import app.editor.SaveBitmapCoroutine;
import app.render.AudioEncoder;
import app.render.MediaMuxerWrapper;
import app.render.RecordingJob;
import app.render.RenderHolder;
import app.render.VideoEncoder;
import app.settings.callbacks.SettingsSliderListener;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Q_2;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.dranenia.fragments.tools.ToolsFragment;
import com.cytatec.dranenia.view.TextDrawingElement;
import com.canhub.cropper.CropImageView;

import java.util.concurrent.TimeUnit;

import app.ui.picker.DurationPicker;
import app.media.ffmpeg.TimeCode;
import app.ui.picker.FontSizePicker;

import n5.D_2;
import n5.v_2;

import s5.n_2;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Both Object fields are cast inside onClick according to type, so a caller must pair them as
     * that case expects: type 0, for example, needs a CropImageView target and a GalleryFragment
     * extra. A wrong pairing fails with ClassCastException only when the button is pressed.
     */
    public final Object target;
    public final Object extra;
    public final int type;

    /**
     * The parameter order is target, type, extra, which differs from the field order;
     * GalleryFragment.showCropDialog passes (cropImageView, 0, this).
     */
    public DialogClickHandler(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so the handler acts the same way whichever button it
        // is attached to.
        switch (type) {
            case 0: {
                GalleryFragment fragment = (GalleryFragment) extra;
                CropImageView cropImageView = (CropImageView) target;
                Intrinsics.checkNotNull(cropImageView);
                // Type 0 comes from GalleryFragment's crop dialog. The cropped bitmap and the
                // fragment go to a SaveBitmapContinuation started through v_2.l on the scope Q_2.f
                // gives for the fragment; checkNotNull above throws if no crop view was passed.
                Bitmap croppedImage = cropImageView.getCroppedImage();
                v_2.l(Q_2.f(fragment), null, new SaveBitmapContinuation(fragment, croppedImage, null), 3);
                break;
            }
            case 1: {
                DraneniaFragment fragment = (DraneniaFragment) target;
                EditText editText = (EditText) extra;
                fragment.movieName = editText.getText().toString();
                // Validation runs in order: the empty check first, then the space check through
                // m5.g_2.T. Only a name that passes both reaches the render setup, but movieName
                // is stored even when it is rejected.
                if (fragment.movieName.length() == 0) {
                    Toast.makeText(fragment.j(), "Please enter a movie name", Toast.LENGTH_SHORT).show();
                } else if (m5.g_2.T(fragment.movieName, " ", false)) {
                    Toast.makeText(fragment.j(), "Movie name should not contain spaces", Toast.LENGTH_SHORT).show();
                } else {
                    // The output path is built by q0.a_2.g from the cache directory with a
                    // trailing slash, the movie name and "temp.mp4". It is stored on both the
                    // fragment and the render holder, and the holder's copy is what the muxer
                    // below is opened on.
                    String path = q0.a_2.g(new StringBuilder().append(fragment.M().getCacheDir()).append('/'),
                            fragment.movieName, "temp.mp4");
                    fragment.outputPath = path;
                    RenderHolder renderHolder = fragment.mSupportRecord;
                    // mSupportRecord is a Kotlin late-initialised property, so reading it before
                    // it is set throws UninitializedPropertyAccessException here rather than a
                    // plain NullPointerException later.
                    if (renderHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSupportRecord");
                        throw null;
                    }
                    renderHolder.outputPath = path;
                    BenimeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // 0 is View.VISIBLE, so the progress overlay shows while the render runs.
                    binding.progressLayout.setVisibility(0);
                    // The playback view model gets the drawing view model's current editor.
                    // Because of checkNotNull, a missing editor ends the whole click with an
                    // exception before any recording starts.
                    PlaybackViewModel viewModel = fragment.getPlaybackViewModel();
                    Object currentEditor = fragment.getDrawingViewModel().editor.d();
                    Intrinsics.checkNotNull(currentEditor);
                    viewModel.setEditor((DrawingEditor) currentEditor);
                    DrawingEditor value = (DrawingEditor) fragment.getDrawingViewModel().editor.d();
                    // totalDuration is divided by 1000 with integer division, so 12500 becomes 12.
                    // With a null editor the progress bar and the countdown are left as they were.
                    Long audioDuration = value != null ? Long.valueOf(value.totalDuration / 1000L) : null;
                    if (audioDuration != null) {
                        BenimeBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        long longValue = audioDuration.longValue();
                        // The bar's maximum and the countdown use the same whole-second count, and
                        // the timer runs for that count times 1000 ms: 12 gives a 12000 ms
                        // countdown.
                        binding2.progressBar.setMax((int) longValue);
                        int longValue2 = (int) audioDuration.longValue();
                        // Any earlier countdown is cancelled before the new one is started and
                        // stored, so only one timer drives the bar.
                        CountDownTimer mCountDownTimer = fragment.countDownTimer;
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        fragment.countDownTimer = new RecordCountdownTimer(longValue2, fragment, longValue2 * 1000L).start();
                    }
                    RenderHolder renderHolder2 = fragment.mSupportRecord;
                    if (renderHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSupportRecord");
                        throw null;
                    }
                    MediaMuxerWrapper mediaMuxerWrapper = renderHolder2.muxer;
                    boolean recording = false;
                    if (mediaMuxerWrapper != null) {
                        // started is read under the muxer's own lock. When the muxer is already
                        // started, the setup below is skipped and the click only switches to
                        // rendering mode and starts playback.
                        synchronized (mediaMuxerWrapper) {
                            recording = mediaMuxerWrapper.started;
                        }
                    }
                    if (!recording) {
                        RenderHolder renderHolder3 = fragment.mSupportRecord;
                        if (renderHolder3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSupportRecord");
                            throw null;
                        }
                        try {
                            // A fresh muxer is opened on the output path set above and stored on
                            // the holder before any encoder is built on it.
                            MediaMuxerWrapper mediaMuxerWrapper2 = new MediaMuxerWrapper(renderHolder3.outputPath);
                            renderHolder3.muxer = mediaMuxerWrapper2;
                            if (renderHolder3.videoEnabled) {
                                // a frame size of zero or less falls back to the holder's default size
                                int frameWidth = renderHolder3.frameWidth;
                                int width = frameWidth <= 0 ? renderHolder3.width : frameWidth;
                                int frameHeight = renderHolder3.frameHeight;
                                new VideoEncoder(mediaMuxerWrapper2, renderHolder3.innerCallback, width,
                                        frameHeight <= 0 ? renderHolder3.height : frameHeight);
                            }
                            if (renderHolder3.audioEnabled) {
                                new AudioEncoder(renderHolder3.muxer, renderHolder3.innerCallback);
                            }
                            // The encoders are not kept from their constructors; they are read
                            // back from the muxer's fields, and each step is skipped when its
                            // field is null. The holder's config is placed on the muxer first,
                            // then both encoders are prepared before either one starts recording.
                            MediaMuxerWrapper mediaMuxerWrapper3 = renderHolder3.muxer;
                            mediaMuxerWrapper3.config = renderHolder3.config;
                            VideoEncoder videoEncoder = mediaMuxerWrapper3.videoEncoder;
                            if (videoEncoder != null) {
                                videoEncoder.prepare();
                            }
                            AudioEncoder audioEncoder = mediaMuxerWrapper3.audioEncoder;
                            if (audioEncoder != null) {
                                audioEncoder.prepare();
                            }
                            MediaMuxerWrapper mediaMuxerWrapper4 = renderHolder3.muxer;
                            RecordingJob recordingJob = mediaMuxerWrapper4.videoEncoder;
                            if (recordingJob != null) {
                                recordingJob.startRecording();
                            }
                            AudioEncoder audioEncoder2 = mediaMuxerWrapper4.audioEncoder;
                            // Audio starts after the video job has started, or on its own when
                            // there is no video job.
                            if (audioEncoder2 != null) {
                                audioEncoder2.startRecording();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // As when a render is stopped: the countdown ends, and so does the overlay.
                            new FragmentTask(fragment, 3).run();
                            binding.progressLayout.setVisibility(4);
                            Toast.makeText(fragment.j(), "Could not start recording", Toast.LENGTH_SHORT).show();
                            // Breaking out here skips the mode change and playback below, so a
                            // failed start leaves the board in its previous mode.
                            break;
                        }
                    }
                    // The board is put into RENDERING mode before playback starts. This runs both
                    // after a fresh start and when the muxer was already started.
                    fragment.getPlaybackViewModel().boardMode.g(BoardMode.RENDERING);
                    fragment.getPlaybackViewModel().startPlayback();
                }
                break;
            }
            case 2: {
                EditText editText2 = (EditText) target;
                TextDrawingElement textDrawingElement = (TextDrawingElement) extra;
                String input = editText2.getText().toString();
                // Type 2 edits an existing text element; an empty entry leaves its text unchanged.
                if (input.length() > 0) {
                    textDrawingElement.setText(input);
                    break;
                }
                break;
            }
            case 3: {
                ToolsFragment fragment2 = (ToolsFragment) extra;
                CropImageView cropImageView2 = (CropImageView) target;
                Intrinsics.checkNotNull(cropImageView2);
                Bitmap croppedImage2 = cropImageView2.getCroppedImage();
                // For type 3, if the tools view model has no current editor, the cropped bitmap is
                // dropped. Otherwise the bitmap and the editor go to a SaveBitmapCoroutine started
                // through v_2.l on a scope built by v_2.a from n_2.a.
                DrawingEditor value2 = (DrawingEditor) fragment2.getToolsViewModel().editor.d();
                if (value2 != null) {
                    u5.e_2 dispatcher = D_2.a;
                    v_2.l(v_2.a(n_2.a), null, new SaveBitmapCoroutine(value2, croppedImage2, null), 3);
                    break;
                }
                break;
            }
            case 4: {
                EditText editText3 = (EditText) target;
                DurationPicker durationPicker = (DurationPicker) extra;
                String input2 = editText3.getText().toString();
                if (input2.length() > 0) {
                    // seconds stays 0 when parsing fails, as with "abc" or a number beyond int
                    // range, so such input sets a zero duration instead of being ignored. "90"
                    // gives 90000 ms, and "-5" passes through as -5000 ms.
                    int seconds = 0;
                    try {
                        seconds = Integer.parseInt(input2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long millis = TimeUnit.SECONDS.toMillis(seconds);
                    TimeCode durationValue = new TimeCode(millis);
                    durationPicker.duration = durationValue;
                    TextView textView = (TextView) durationPicker.timeLabel;
                    if (textView != null) {
                        // The label shows the TimeCode's string form.
                        textView.setText(String.valueOf(durationValue));
                    }
                    // The listener is told only after the picker's duration and label are updated,
                    // so it sees the new value.
                    SettingsSliderListener listener = (SettingsSliderListener) durationPicker.listener;
                    if (listener != null) {
                        listener.onDurationChanged(durationPicker.duration);
                    }
                    break;
                }
                break;
            }
            case 5: {
                TextView textView2 = (TextView) target;
                FontSizePicker sliderView = (FontSizePicker) extra;
                String input3 = textView2.getText().toString();
                if (input3.length() > 0) {
                    try {
                        int parseInt = Integer.parseInt(input3);
                        // clamp the entered value to the slider's range
                        int limit = sliderView.maxSize;
                        // Worked example with minSize 8 and maxSize 72: "100" becomes 72, "4"
                        // becomes 8 and "20" stays 20. Non-numeric input throws in parseInt, and
                        // the catch leaves the picker unchanged.
                        if (parseInt <= limit) {
                            limit = sliderView.minSize;
                            if (parseInt < limit) {
                                parseInt = limit;
                            }
                        } else {
                            parseInt = limit;
                        }
                        // The stored size, the label and the listener all receive the clamped
                        // value.
                        sliderView.fontSize = parseInt;
                        sliderView.sizeLabel.setText(String.valueOf(parseInt));
                        SettingsSliderListener listener2 = (SettingsSliderListener) sliderView.listener;
                        if (listener2 != null) {
                            listener2.applyTextSize(sliderView.fontSize);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            }
            // Any type other than 0 to 5 adds a new text element built from the entry to the
            // editor; empty input adds nothing.
            default: {
                EditText editText4 = (EditText) target;
                DrawingEditor drawingEditor = (DrawingEditor) extra;
                String input4 = editText4.getText().toString();
                if (input4.length() > 0) {
                    TextDrawingElement textDrawingElement2 = new TextDrawingElement(input4, drawingEditor.context);
                    // Typeface, colour and size come from the editor's typeface, pendingIndex and
                    // pendingOffset fields. Each is applied only when non-zero, so a zero keeps
                    // the element's own default.
                    int typeface = drawingEditor.textTypeface;
                    if (typeface != 0) {
                        textDrawingElement2.setTextTypeFace(typeface);
                    }
                    int color = drawingEditor.pendingIndex;
                    if (color != 0) {
                        textDrawingElement2.setTxtColor(color);
                    }
                    int size = drawingEditor.pendingOffset;
                    if (size != 0) {
                        textDrawingElement2.setTextSize(size);
                    }
                    // With no current page the element is not added to any page, yet it is still
                    // selected and given its ElementForwarder listener with mode 10.
                    PageElementManager elementManager = drawingEditor.currentPage;
                    if (elementManager != null) {
                        elementManager.addElement(textDrawingElement2);
                    }
                    drawingEditor.selectElement(textDrawingElement2);
                    textDrawingElement2.setOnClickListener(new ElementForwarder(drawingEditor, 10));
                    break;
                }
                break;
            }
        }
    }
}
