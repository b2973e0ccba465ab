/*
 * Records microphone audio as mono 16-bit PCM on its own thread and feeds it to an AAC MediaCodec
 * tied to the shared muxer. prepare() must run first: it configures and starts the codec from the
 * muxer's settings and then notifies the callback. startRecording() then starts the capture loop,
 * which runs while the inherited capturing flag is set and no stop is requested.
 * signalEndOfInput() closes the stream with an empty end-of-stream buffer.
 */
package app.render;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC audio job: records the microphone (mono 16-bit PCM) while the recording runs and feeds it
 * to its codec. Needs the RECORD_AUDIO permission; without it no samples are queued and the
 * job ends with the video.
 */
public final class AudioEncoder extends RecordingJob {
    public static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    /**
     * An AAC frame holds 1024 samples, so each read is 1024 x 2 = 2048 bytes of 16-bit mono audio.
     */
    private static final int SAMPLES_PER_FRAME = 1024;

    private int sampleRate = 44100;
    private Thread captureThread;
    private volatile long lastPresentationUs;

    public AudioEncoder(MediaMuxerWrapper muxer, Callback callback) {
        super(muxer, callback);
    }

    @Override
    public void prepare() throws IOException {
        endOfStream = false;
        // With a null config, the defaults apply: 44100 Hz and 64000 bit/s.
        EncoderConfig config = muxer.config != null ? muxer.config : new EncoderConfig();
        sampleRate = config.audioSampleRate;
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, sampleRate, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.audioBitRate);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        callback.onPrepared(this);
    }

    @Override
    public void startRecording() {
        super.startRecording();
        // Repeated calls start only one capture thread.
        if (captureThread == null) {
            captureThread = new Thread(this::capture, "AudioCapture");
            captureThread.start();
        }
    }

    /** Reads the microphone and queues its samples into the codec until the job stops. */
    private void capture() {
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Buffers at least four frames: the larger of the platform minimum and 1024 x 2 x 4 = 8192
        // bytes.
        int bufferSize = Math.max(minBuffer, SAMPLES_PER_FRAME * 2 * 4);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // Without the permission or a usable microphone, the recorder does not initialize, so
            // nothing is queued.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                return;
            }
            audioRecord.startRecording();
            ByteBuffer buffer = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME * 2);
            long startNs = System.nanoTime();
            while (capturing && !requestStop) {
                buffer.clear();
                int read = audioRecord.read(buffer, SAMPLES_PER_FRAME * 2);
                if (read > 0) {
                    buffer.position(read);
                    buffer.flip();
                    // Timestamps are microseconds of System.nanoTime elapsed since capture began,
                    // not derived from the sample count.
                    lastPresentationUs = (System.nanoTime() - startNs) / 1000L;
                    queue(buffer, read, lastPresentationUs, 0);
                    frameAvailableSoon();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception ignored) {
                }
                audioRecord.release();
            }
        }
    }

    private void queue(ByteBuffer data, int length, long presentationUs, int flags) {
        MediaCodec codec = this.codec;
        if (codec == null) {
            return;
        }
        try {
            // If no input buffer frees up within TIMEOUT_US, this chunk is dropped.
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer input = codec.getInputBuffer(index);
                if (input != null && data != null) {
                    input.clear();
                    input.put(data);
                }
                // For end of stream the data is null, so only the flag is queued, with zero
                // length.
                codec.queueInputBuffer(index, 0, length, presentationUs, flags);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void signalEndOfInput() {
        endOfStream = true;
        // Reuses the last sample's timestamp so the end marker does not go back in time.
        queue(null, 0, lastPresentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }
}
