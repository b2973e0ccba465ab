package recorder;

import android.media.AudioRecord;
import android.os.Process;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the wave recorder library's write loop (com.github.squti:Android-Wave-Recorder,
 * WaveRecorder.writeAudioDataToStorage), run by AudioFragment as a coroutine on the IO dispatcher.
 * It writes a 44-byte header placeholder (AudioFragment.stopRecording fills it in) and then the
 * PCM data read from the recorder's AudioRecord until the record stops, skipping data while the
 * recorder is paused.
 */
public final class RecordingLoop implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AudioRecorder recorder;

    public RecordingLoop(AudioRecorder recorder, Continuation<? super Unit> continuation) {
        this.recorder = recorder;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        AudioRecorder recorder = this.recorder;
        AudioRecord record = recorder.audioRecorder;
        WaveConfig config = recorder.waveConfig;
        try {
            Process.setThreadPriority(recorder.threadPriority);
        } catch (RuntimeException ignored) {
            // A priority the system refuses leaves the thread at its own.
        }
        int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
        byte[] buffer = new byte[bufferSize > 0 ? bufferSize : 4096];
        recorder.isRecording.set(true);
        try (FileOutputStream out = new FileOutputStream(recorder.path)) {
            out.write(new byte[44]);
            while (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                int read = record.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                if (read > 0 && !recorder.paused.get()) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            recorder.isRecording.set(false);
        }
        return Unit.INSTANCE;
    }
}
