/*
 * Lets a surface-fed H.264 encoding run under Robolectric end in a real, playable MP4. The drawing
 * side locks a canvas on the codec's input surface, draws, and posts; each post copies the
 * bitmap's pixels into a bounded queue together with the current uptime. The draining side calls
 * dequeueOutputBuffer, which reports a format change once and then hands out queued frames by
 * index, and getOutputBuffer and releaseOutputBuffer work on that index. The muxer pipes each
 * sample's raw ARGB bytes into an ffmpeg process started in start(), repeating frames to hold a
 * constant rate. stop() closes the input and waits for the movie to be finished.
 */
package com.cytatec.dranenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

/**
 * The host's stand-in for the device's hardware H.264 encoder and MP4 muxer (Robolectric's own
 * shadows of MediaCodec and MediaMuxer write no playable file). Register with
 * {@code @Config(shadows = {FfmpegEncoderShadows.Codec.class, FfmpegEncoderShadows.Muxer.class})}.
 * The codec's input surface gives the drawing layout a canvas over a bitmap; each posted frame is
 * handed out as the codec's output (its pixels, with the time it was posted). The muxer encodes
 * those frames, at a constant frame rate, with the ffmpeg binary of jave (libx264) into a real
 * MP4 at the muxer's path.
 */
public final class FfmpegEncoderShadows {
    private FfmpegEncoderShadows() {}

    /** One drawn frame: ARGB pixels and the Robolectric clock time it was posted (µs). */
    private static final class Frame {
        final byte[] pixels;
        final long timeUs;
        /**
         * Set only on the marker that signalEndOfInputStream queues, whose pixels are empty and
         * whose time is zero.
         */
        final boolean end;

        Frame(byte[] pixels, long timeUs, boolean end) {
            this.pixels = pixels;
            this.timeUs = timeUs;
            this.end = end;
        }
    }

    /** An input surface whose canvas draws into a bitmap; posting queues the frame. */
    private static final class CaptureSurface extends Surface {
        private final Codec codec;
        /**
         * One bitmap, sized from the configured format, is reused for every frame.
         */
        private final Bitmap bitmap;

        CaptureSurface(Codec codec, int width, int height) {
            this.codec = codec;
            this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // Each frame starts from black, so nothing of the previous frame shows where the new
            // drawing leaves pixels untouched.
            bitmap.eraseColor(Color.BLACK);
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockHardwareCanvas() {
            // A hardware canvas request gets the same bitmap canvas.
            return lockCanvas(null);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // getPixels gives ARGB colours whatever the host's bitmap memory order (BGRA here).
            int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // ByteBuffer's default big-endian order writes each int as the bytes A, R, G, B, which
            // is ffmpeg's argb layout; for example 0xFF102030 becomes FF 10 20 30.
            ByteBuffer pixels = ByteBuffer.allocate(argb.length * 4);
            pixels.asIntBuffer().put(argb);
            // Like a device's buffer queue, posting waits while the encoder holds every buffer.
            try {
                // Microseconds are uptime in ms times 1000, the unit of presentationTimeUs; under
                // Robolectric this clock moves as the looper is idled, so idling sets the gaps
                // between frames. If the queue is still full after 5 seconds, offer returns false
                // and this frame is not queued.
                codec.frames.offer(new Frame(pixels.array(), SystemClock.uptimeMillis() * 1000L, false), 5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public boolean isValid() {
            // Always valid, so callers keep drawing into it.
            return true;
        }

        @Override
        public void release() {
        }
    }

    @Implements(MediaCodec.class)
    public static class Codec {
        /**
         * Filled by the surface's posts and drained by dequeueOutputBuffer, possibly on different
         * threads; with only 3 places, posting waits once the drain falls 3 frames behind.
         */
        final LinkedBlockingQueue<Frame> frames = new LinkedBlockingQueue<>(3);
        /**
         * A frame's position here is its output buffer index. Released entries are set to null,
         * never removed, so an index stays unique for the whole run and the list grows by one per
         * frame.
         */
        private final List<Frame> handedOut = new ArrayList<>();
        private MediaFormat format;
        private boolean formatSent;

        @Implementation
        protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        }

        @Implementation
        protected void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
            // The format gives the surface size and is what getOutputFormat returns, so configure
            // must come before createInputSurface.
            this.format = format;
        }

        @Implementation
        protected Surface createInputSurface() {
            return new CaptureSurface(this, format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
        }

        @Implementation
        protected void start() {
        }

        @Implementation
        protected void signalEndOfInputStream() {
            try {
                // put waits for room instead of timing out, so the marker is queued after every
                // frame already posted.
                frames.put(new Frame(new byte[0], 0, true));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Implementation
        protected int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
            // Reported once, before any frame, so the caller can read getOutputFormat and add the
            // muxer track before the first sample arrives.
            if (!formatSent) {
                formatSent = true;
                return MediaCodec.INFO_OUTPUT_FORMAT_CHANGED;
            }
            Frame frame;
            try {
                // A negative timeout, which MediaCodec callers pass to wait without limit, becomes
                // 0 here, so the poll returns at once.
                frame = frames.poll(Math.max(0, timeoutUs), TimeUnit.MICROSECONDS);
            } catch (InterruptedException e) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            if (frame == null) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            synchronized (handedOut) {
                handedOut.add(frame);
                // The sample is the whole pixel array at offset 0, width × height × 4 bytes (a
                // 640×480 frame gives 1,228,800); the end marker gets size 0 and the end-of-stream
                // flag.
                info.set(0, frame.pixels.length, frame.timeUs, frame.end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                return handedOut.size() - 1;
            }
        }

        @Implementation
        protected MediaFormat getOutputFormat() {
            return format;
        }

        @Implementation
        protected ByteBuffer getOutputBuffer(int index) {
            synchronized (handedOut) {
                // Wraps the stored array itself; the muxer's write copies the bytes it keeps.
                return ByteBuffer.wrap(handedOut.get(index).pixels);
            }
        }

        @Implementation
        protected void releaseOutputBuffer(int index, boolean render) {
            synchronized (handedOut) {
                // Set to null rather than removed, so the indices of later frames stay valid.
                handedOut.set(index, null);
            }
        }

        @Implementation
        protected void stop() {
        }

        @Implementation
        protected void release() {
        }
    }

    @Implements(MediaMuxer.class)
    public static class Muxer {
        private String path;
        private MediaFormat format;
        private Process ffmpeg;
        private OutputStream input;
        /**
         * The newest sample, held back until the next sample's time shows how many times to write
         * it.
         */
        private byte[] last;
        /**
         * -1 means no sample seen yet; the first sample's time becomes time zero of the movie.
         */
        private long firstUs = -1;
        private long written;
        private int frameRate;

        @Implementation
        protected void __constructor__(String path, int outputFormat) {
            this.path = path;
        }

        @Implementation
        protected int addTrack(MediaFormat format) {
            this.format = format;
            // A single track, always index 0; a second call replaces the format.
            return 0;
        }

        @Implementation
        protected void start() {
            int width = format.getInteger(MediaFormat.KEY_WIDTH);
            int height = format.getInteger(MediaFormat.KEY_HEIGHT);
            // Without a frame rate in the format, 30 frames per second is used.
            frameRate = format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;
            // ffmpeg reads raw argb frames of the given size from stdin at the given rate, encodes
            // them with libx264 into yuv420p, and writes an MP4 to path, overwriting it (-y).
            List<String> command = new ArrayList<>(Arrays.asList(new DefaultFFMPEGLocator().getExecutablePath(),
                    "-nostdin", "-y", "-loglevel", "error", "-f", "rawvideo", "-pix_fmt", "argb",
                    "-s", width + "x" + height, "-framerate", String.valueOf(frameRate), "-i", "-",
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-f", "mp4", path));
            try {
                // ffmpeg's error output is merged into its standard output and both go to the
                // test's own output.
                ffmpeg = new ProcessBuilder(command).redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Every frame is written into this stream, which is ffmpeg's stdin.
            input = ffmpeg.getOutputStream();
        }

        /** Writes the previous frame as often as the time up to this one needs. */
        @Implementation
        protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
            try {
                write(data, info);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private void write(ByteBuffer data, MediaCodec.BufferInfo info) throws IOException {
            if (firstUs < 0) {
                firstUs = info.presentationTimeUs;
            }
            // The frame count the movie should have reached by this sample. At 30 fps with samples
            // at 0 and 100 ms, the second call gives round(100000 × 30 / 1000000) = 3, so the
            // first frame is written 3 times.
            long upTo = Math.round((info.presentationTimeUs - firstUs) * frameRate / 1_000_000.0);
            // On the first call last is null and nothing is written.
            while (last != null && written < upTo) {
                input.write(last);
                written++;
            }
            // A copy of the sample's bytes, from info.offset for info.size bytes, so the codec's
            // buffer can be released after this call.
            byte[] frame = new byte[info.size];
            data.position(info.offset);
            data.get(frame);
            last = frame;
        }

        @Implementation
        protected void stop() {
            try {
                if (last != null) {
                    // The last frame is written once, since no later sample gives it a longer
                    // duration.
                    input.write(last);
                    written++;
                }
                // Closing stdin ends ffmpeg's input so it can finish the file; waitFor blocks
                // until it exits, and a nonzero exit fails with the path.
                input.close();
                if (ffmpeg.waitFor() != 0) {
                    throw new IllegalStateException("ffmpeg failed for " + path);
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Frames written to the movie so far. */
        public long framesWritten() {
            // Counts repeated frames and the final one.
            return written;
        }

        @Implementation
        protected void release() {
        }
    }
}
