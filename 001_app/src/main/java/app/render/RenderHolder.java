package app.render;

import android.os.Handler;

import com.cytatec.doodlify.recorder.core.environment.TextureFitView;
import com.cytatec.doodlify.recorder.view.glview.GLLinearLayout;

import dialogs.DialogHolder;
import recording.RecordItem;

/**
 * The recording end of the recorder (made by RecorderBuilder.into): it records the frames that
 * the recorded layout draws. While a video job runs, the layout draws into the job's input
 * surface and every drawn frame is handed to the job. When the file is complete, the listener
 * is told with the output path.
 */
public final class RenderHolder implements RecordItem, MediaMuxerWrapper.Listener {
    public final GLLinearLayout layout;
    public final TextureFitView view;
    public final Handler handler;

    public String outputPath;
    public MediaMuxerWrapper muxer;
    public boolean videoEnabled;
    public boolean audioEnabled;
    /** Recorded frame size; zero or less uses width x height. */
    public int frameWidth;
    public int frameHeight;
    public int width;
    public int height;
    public boolean hasSize;
    /** Size of the render output view. */
    public int outputWidth;
    public int outputHeight;
    public boolean hasOutputSize;
    public EncoderConfig config = new EncoderConfig();
    /** Told (DialogHolder.f with the output path) when a recording's file is complete. */
    public DialogHolder listener;
    /** The callback every job of this holder reports to. */
    public final RecordingJob.Callback innerCallback;

    public RenderHolder(GLLinearLayout layout, TextureFitView view, Handler handler) {
        this.layout = layout;
        this.view = view;
        this.handler = handler;
        this.innerCallback = new RecordingJob.Callback() {
            @Override
            public void onPrepared(RecordingJob job) {
                job.muxer.listener = RenderHolder.this;
                if (job instanceof VideoEncoder) {
                    // From now on the layout draws its frames into the encoder; a lock left over
                    // from an earlier recording's surface is dropped.
                    RenderHolder.this.layout.renderState.ready = false;
                    RenderHolder.this.layout.setSurface(((VideoEncoder) job).inputSurface);
                    RenderHolder.this.handler.post(RenderHolder.this.layout::invalidate);
                }
            }

            @Override
            public void onStopped(RecordingJob job) {
                if (job instanceof VideoEncoder) {
                    // The layout draws on screen again.
                    RenderHolder.this.layout.setSurface(null);
                    RenderHolder.this.handler.post(RenderHolder.this.layout::invalidate);
                }
            }
        };
    }

    /** Called by the environment after the layout has drawn a frame into the surface. */
    public void onFrameDrawn() {
        MediaMuxerWrapper muxer = this.muxer;
        VideoEncoder videoEncoder = muxer != null ? muxer.videoEncoder : null;
        if (videoEncoder != null) {
            videoEncoder.frameAvailableSoon();
        }
    }

    @Override
    public void onMuxerStopped(MediaMuxerWrapper muxer) {
        DialogHolder listener = this.listener;
        if (listener != null) {
            listener.f(muxer.outputPath);
        }
    }
}
