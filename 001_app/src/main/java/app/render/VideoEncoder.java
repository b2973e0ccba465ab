/*
 * Builds and runs the surface-fed AVC encoder of a recording. prepare() configures the codec from
 * the muxer's EncoderConfig and hands its input surface to the callback. signalEndOfInput() ends
 * the stream for the base drain loop, and release() frees the surface after the codec.
 */
package app.render;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;

/**
 * H.264 video job. Its codec takes frames through an input surface: the recorded layout draws
 * each frame into inputSurface, and RenderHolder calls frameAvailableSoon() after every frame.
 */
public final class VideoEncoder extends RecordingJob {
    public static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;

    public final int width;
    public final int height;
    public Surface inputSurface;

    public VideoEncoder(MediaMuxerWrapper muxer, Callback callback, int width, int height) {
        super(muxer, callback);
        // H.264 needs even dimensions.
        this.width = Math.max(2, width - (width % 2));
        // Odd sizes lose one pixel, and tiny or negative ones become 2; for example, 1081 gives
        // 1080 and 1 gives 2.
        this.height = Math.max(2, height - (height % 2));
    }

    @Override
    public void prepare() throws IOException {
        endOfStream = false;
        EncoderConfig config = muxer.config != null ? muxer.config : new EncoderConfig();
        int frameRate = config.frameRate > 0 ? config.frameRate : 30;
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // For example, 0.25 bits per pixel at 30 fps and 1280x720 gives 6,912,000 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (config.bitsPerPixel * frameRate * width * height));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.keyFrameInterval);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec only allows the input surface to be created after configure and before start.
        inputSurface = codec.createInputSurface();
        codec.start();
        callback.onPrepared(this);
    }

    @Override
    protected void signalEndOfInput() {
        // Set first so that drain() keeps polling for the end-of-stream buffer instead of
        // returning on the first empty poll.
        endOfStream = true;
        try {
            if (codec != null) {
                codec.signalEndOfInputStream();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void release() {
        // The base release calls onStopped first, which lets RenderHolder detach the layout from
        // this surface before it is freed.
        super.release();
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }
}
