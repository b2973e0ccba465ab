package app.render;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One encoder of a recording: a MediaCodec drained by its own thread into the shared
 * MediaMuxerWrapper. The job registers itself with the muxer when it is created; prepare()
 * configures the codec, startRecording() starts capturing, and cancel() ends the stream: the
 * remaining output is drained, the codec released and the muxer stopped once every job of it
 * has ended.
 */
public abstract class RecordingJob implements Runnable {
    private static final String TAG = "RecordingJob";
    protected static final long TIMEOUT_US = 10000L;

    /** Told when a job's codec is ready (the video input surface exists) and when it has ended. */
    public interface Callback {
        void onPrepared(RecordingJob job);

        void onStopped(RecordingJob job);
    }

    protected final Object sync = new Object();
    public final MediaMuxerWrapper muxer;
    public final Callback callback;
    protected MediaCodec codec;
    protected final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    protected volatile boolean capturing;
    protected volatile boolean endOfStream;
    protected boolean requestStop;
    private int requestDrain;
    private boolean muxerStarted;
    private int trackIndex = -1;
    private long lastPresentationUs;

    protected RecordingJob(MediaMuxerWrapper muxer, Callback callback) {
        this.muxer = muxer;
        this.callback = callback;
        muxer.addEncoder(this);
        synchronized (sync) {
            new Thread(this, getClass().getSimpleName()).start();
            try {
                sync.wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Configures and starts the codec. */
    public abstract void prepare() throws IOException;

    /** Ends the codec's input: a surface encoder signals end of stream, a buffer encoder queues it. */
    protected abstract void signalEndOfInput();

    public void startRecording() {
        synchronized (sync) {
            capturing = true;
            requestStop = false;
            sync.notifyAll();
        }
    }

    /** Asks the drain thread to collect the codec's output; false once the job no longer records. */
    public boolean frameAvailableSoon() {
        synchronized (sync) {
            if (!capturing || requestStop) {
                return false;
            }
            requestDrain++;
            sync.notifyAll();
        }
        return true;
    }

    /** Stops recording: the stream is ended and drained, then the codec released. */
    public void cancel() {
        synchronized (sync) {
            if (!capturing || requestStop) {
                return;
            }
            requestStop = true;
            sync.notifyAll();
        }
    }

    @Override
    public void run() {
        synchronized (sync) {
            requestStop = false;
            requestDrain = 0;
            sync.notifyAll();
        }
        while (true) {
            boolean stop;
            boolean drainNow;
            synchronized (sync) {
                stop = requestStop;
                drainNow = requestDrain > 0;
                if (drainNow) {
                    requestDrain--;
                }
            }
            if (stop) {
                drain();
                signalEndOfInput();
                drain();
                release();
                break;
            }
            if (drainNow) {
                drain();
            } else {
                synchronized (sync) {
                    try {
                        sync.wait(TIMEOUT_US / 1000L);
                    } catch (InterruptedException e) {
                        break;
                    }
                    // The codec may produce output between frame requests; collect it too.
                    if (capturing && !requestStop) {
                        requestDrain++;
                    }
                }
            }
        }
        synchronized (sync) {
            requestStop = true;
            capturing = false;
        }
    }

    /** Moves every finished output buffer of the codec into the muxer. */
    protected void drain() {
        MediaCodec codec = this.codec;
        if (codec == null) {
            return;
        }
        int tries = 0;
        while (capturing) {
            int index;
            try {
                index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            } catch (IllegalStateException e) {
                Log.w(TAG, "drain", e);
                return;
            }
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Before the end of stream, return and wait for the next frame; after it, keep
                // trying for a while until the codec hands out its end-of-stream buffer.
                if (!endOfStream || ++tries > 50) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxerStarted) {
                    throw new IllegalStateException("output format changed twice");
                }
                MediaFormat format = codec.getOutputFormat();
                trackIndex = muxer.addTrack(format);
                muxerStarted = true;
                if (!muxer.start()) {
                    synchronized (muxer) {
                        while (!muxer.isStarted()) {
                            synchronized (sync) {
                                if (requestStop) {
                                    capturing = false;
                                    return;
                                }
                            }
                            try {
                                muxer.wait(100);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                }
            } else if (index >= 0) {
                ByteBuffer encoded = codec.getOutputBuffer(index);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config is already in the format given to addTrack.
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0 && encoded != null && muxerStarted) {
                    tries = 0;
                    bufferInfo.presentationTimeUs = nextPresentationTimeUs(bufferInfo.presentationTimeUs);
                    muxer.writeSampleData(trackIndex, encoded, bufferInfo);
                    lastPresentationUs = bufferInfo.presentationTimeUs;
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    capturing = false;
                    return;
                }
            }
        }
    }

    /** Keeps sample times rising, as the muxer requires. */
    protected long nextPresentationTimeUs(long presentationUs) {
        return Math.max(presentationUs, lastPresentationUs);
    }

    /** Releases the codec and tells the callback and the muxer that this job has ended. */
    protected void release() {
        try {
            callback.onStopped(this);
        } catch (Exception e) {
            Log.w(TAG, "onStopped", e);
        }
        capturing = false;
        if (codec != null) {
            try {
                codec.stop();
                codec.release();
            } catch (Exception e) {
                Log.w(TAG, "release", e);
            }
            codec = null;
        }
        if (muxerStarted) {
            muxerStarted = false;
        }
        muxer.stop();
    }
}
