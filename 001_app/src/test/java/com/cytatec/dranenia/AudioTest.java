/*
 * Drives the audio panel end to end under Robolectric: each test starts the app through AppDriver,
 * creates a project, opens AudioFragment and works its controls, reading results from the
 * DrawingEditor's document and the fragment's views. Files reach the app through the real
 * document-picker result and are built by wav(). Each file's duration is registered with the
 * shadow retriever, and for imports the shadow media player, once the app's copy exists and before
 * the main looper runs the step that reads it. Microphone input flows through the shared MIC
 * queue, and drag events are built by reflection and handed straight to a row's drag listener.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.widget.EditText;
import android.widget.Spinner;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.cytatec.doodlify.model.AudioElement;
import com.cytatec.dranenia.audio.AudioEditFragment;
import com.cytatec.dranenia.audio.AudioFragment;
import com.cytatec.dranenia.audio.TextToSpeechFragment;
import com.cytatec.dranenia.utils.ScrollableCustomRangeSeekBar;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Locale;

import app.dranenia.handlers.BoardMode;
import app.dranenia.handlers.PlaybackState;
import app.editor.DrawingEditor;

/** Music and voice tracks on the audio timeline (AudioFragment). */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    /** A mono 16-bit 8 kHz WAV of the given length: a 440 Hz tone. */
    static File wav(File dir, String name, int ms) throws IOException {
        // Eight samples per millisecond at 8000 Hz; for 1500 ms that is 12000 samples, 24000 data
        // bytes and a 24044-byte buffer once the 44-byte header is added.
        int samples = 8 * ms;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Standard 44-byte RIFF/WAVE header in little-endian order: the RIFF size counts
        // everything after its first 8 bytes (36 + data), then a 16-byte fmt chunk with format 1
        // (PCM), one channel, 8000 Hz, 16000 bytes per second, block align 2 and 16 bits, then the
        // data chunk's byte count.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Amplitude 8000 keeps the tone well inside the signed 16-bit range; i / 8000.0 turns
            // the sample index into seconds.
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The buffer was sized exactly, so writing the whole backing array writes the header
            // and the samples with no slack.
            out.write(b.array());
        }
        return f;
    }

    /** The host's media retriever reports this duration for the file the app will write at path. */
    static void duration(String path, long ms) {
        // Metadata is keyed by path, so this must be called with the exact absolute path the app
        // later hands to the retriever.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
    }

    /**
     * Waits, without running the main looper, for the app's background work to create a file
     * whose name starts with prefix in dir (the step that reads it runs on the main looper).
     */
    static File awaitFile(File dir, String prefix) throws InterruptedException {
        // Polls at most 500 times, 20 ms apart, about 10 s in all, before failing.
        for (int i = 0; i < 500; i++) {
            File[] files = dir.listFiles((d, n) -> n.startsWith(prefix));
            if (files != null && files.length > 0) {
                // Seeing the file only means it was created; the extra 100 ms gives the background
                // copy or write time to finish before the caller registers metadata for it or
                // reads it.
                Thread.sleep(100);
                // listFiles gives no order, so this is only dependable when one file matches the
                // prefix, as in the two tests that call it.
                return files[0];
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + prefix + " file in " + dir);
    }

    @Test
    public void importsPickedMusicIntoTheProjectAndTimeline() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Music", null);
        AudioFragment audio = AppDriver.openAudio(activity);
        DrawingEditor editor = AppDriver.editor(activity);
        File picked = wav(activity.getCacheDir(), "tone.wav", 1500);
        Uri uri = FileProvider.getUriForFile(activity, "com.cytatec.dranenia.provider", picked);

        // The add-music control must launch the document picker; the test takes that pending
        // intent and answers it with the FileProvider URI, as a picker would.
        audio.binding.addMusicLayout.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // The picked document is copied into the project's storage directory under an audio_ name;
        // the duration can only be registered after that copy exists, since its path is not known
        // before.
        File copied = awaitFile(editor.storageDir, "audio_");
        duration(copied.getAbsolutePath(), 1500);
        AppDriver.waitUntil("the music track", () -> audio.audioView.tracks.size() == 1);

        assertTrue(copied.exists());
        // Equal lengths show that the copy took every byte of the 1500 ms file, 24044 bytes.
        assertEquals(picked.length(), copied.length());
        AudioElement track = editor.getDrawingDocument().getAudioElements().get(0);
        assertEquals("tone.wav", track.getName());
        assertEquals(copied.getAbsolutePath(), track.getAudioFile());
        // The track's timeline length comes from the registered 1500 ms duration, not from the
        // file's bytes.
        assertEquals(1500, track.getEndTimeInVideo());
        // Music lands only in the audio elements; the voice list stays empty.
        assertEquals(0, editor.getDrawingDocument().getRecordElements().size());
        // As long as the board plays the blank page: its 10 ms fade-in and 1000 ms page exit.
        assertEquals("0:01:01", audio.binding.durationText.getText().toString());
    }

    /** Microphone stand-in: hands the recorder the chunks the test queues, nothing otherwise. */
    static final java.util.concurrent.LinkedBlockingQueue<byte[]> MIC = new java.util.concurrent.LinkedBlockingQueue<>();

    /**
     * Every byte of a chunk holds the same value, so a byte read back from the recorded file tells
     * which chunk it came from (1, 2 or 3 in the recording test).
     */
    static byte[] chunk(int value, int size) {
        byte[] b = new byte[size];
        java.util.Arrays.fill(b, (byte) value);
        return b;
    }

    /** Queues a chunk and waits until the recorder has read it. */
    static void speak(byte[] data) throws InterruptedException {
        // The recorder's source polls this same static queue, so adding to it is how the test
        // speaks; the queue outlives a single test, and only the recording test feeds it.
        MIC.add(data);
        // Waits up to 500 × 10 ms, about 5 s, for the source to take the chunk off the queue.
        for (int i = 0; i < 500 && !MIC.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // An empty queue only means the chunk was taken, not that the recorder has written it; the
        // 100 ms lets that finish before the next click pauses, resumes or stops recording.
        Thread.sleep(100);
    }

    @Test
    public void recordsWithCountdownPauseResumeAndStopIntoAVoiceTrack() throws Exception {
        // Installed before the app starts, so every AudioRecord read goes through it: each read
        // takes at most one queued chunk, waiting 5 ms, and returns 0 bytes when none is queued,
        // so the recorder's loop keeps turning instead of blocking.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean isBlocking) {
                try {
                    byte[] next = MIC.poll(5, java.util.concurrent.TimeUnit.MILLISECONDS);
                    if (next == null) {
                        return 0;
                    }
                    // The whole chunk is copied at offset, so each chunk must fit in the size the
                    // recorder asks for; the test's 3200- and 1600-byte chunks rely on that.
                    System.arraycopy(next, 0, audioData, offset, next.length);
                    return next.length;
                } catch (InterruptedException e) {
                    return 0;
                }
            }
        });
        MainActivity activity = AppDriver.start();
        // The microphone permission is granted on the shadow application before any record control
        // is touched, so recording is not held back by a missing permission.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        AppDriver.createProject(activity, "Voice", null);
        AudioFragment audio = AppDriver.openAudio(activity);
        DrawingEditor editor = AppDriver.editor(activity);

        audio.binding.addRecordLayout.performClick();
        assertEquals(View.VISIBLE, audio.binding.recordPanel.getVisibility());
        audio.binding.recordButton.performClick();
        // The main looper is advanced by hand: after 1500 ms the button reads 2, and after a
        // further 1600 ms (3100 in all) it reads Stop, after which the recording_ file is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("2", audio.binding.recordButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("Stop", audio.binding.recordButton.getText().toString());
        File file = awaitFile(editor.storageDir, "recording_");

        speak(chunk(1, 3200));
        audio.binding.playButton.performClick(); // pause
        speak(chunk(2, 3200));
        audio.binding.playButton.performClick(); // resume
        speak(chunk(3, 1600));
        // 4800 bytes of 16-bit mono at 16000 Hz (32000 bytes per second) last 150 ms; this is
        // registered before stop, so the step that reads the duration sees that value.
        duration(file.getAbsolutePath(), 150);
        audio.binding.recordButton.performClick(); // stop
        AppDriver.idle();

        assertEquals(View.GONE, audio.binding.recordPanel.getVisibility());
        assertEquals("Rec", audio.binding.recordButton.getText().toString());
        byte[] wav = java.nio.file.Files.readAllBytes(file.toPath());
        // 44 header bytes plus the 3200 bytes spoken before the pause and the 1600 after the
        // resume; the 3200 fed while paused are not in the file.
        assertEquals(44 + 3200 + 1600, wav.length);
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        // The RIFF size counts every byte after the 8-byte tag and size field: 4844 - 8 = 4836.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        assertEquals(1, header.getShort(22)); // mono
        assertEquals(16000, header.getInt(24));
        // The byte rate at offset 28 is the sample rate times 2 bytes per mono 16-bit sample,
        // 16000 × 2.
        assertEquals(32000, header.getInt(28));
        assertEquals("data", new String(wav, 36, 4));
        // The data chunk size is 3200 + 1600.
        assertEquals(4800, header.getInt(40));
        // The first sample byte belongs to chunk 1, and the byte right after its 3200 bytes
        // belongs to chunk 3.
        assertEquals(1, wav[44]);
        assertEquals(3, wav[44 + 3200]); // the paused chunk was left out
        AudioElement track = editor.getDrawingDocument().getRecordElements().get(0);
        assertEquals(file.getAbsolutePath(), track.getAudioFile());
        assertEquals(file.getName(), track.getName());
        assertEquals(1, audio.recordView.tracks.size());
    }

    /** Through the real picker flow: the add-music (mode 10) or voice-file (mode 1) control. */
    static AudioElement importTrack(MainActivity activity, AudioFragment audio, View control, String name, int ms) throws Exception {
        DrawingEditor editor = AppDriver.editor(activity);
        File picked = wav(activity.getCacheDir(), name, ms);
        Uri uri = FileProvider.getUriForFile(activity, "com.cytatec.dranenia.provider", picked);
        // The names present before the click let the loop below tell the newly copied audio_ file
        // apart from files left by earlier imports in the same project; a prefix match alone could
        // return an older clip.
        java.util.Set<String> before = new java.util.HashSet<>(java.util.Arrays.asList(editor.storageDir.list()));
        control.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        File copied = null;
        // Up to 500 passes 20 ms apart, about 10 s; if several new audio_ files appeared, the last
        // one listed is kept.
        for (int i = 0; i < 500 && copied == null; i++) {
            for (File f : editor.storageDir.listFiles()) {
                if (f.getName().startsWith("audio_") && !before.contains(f.getName())) {
                    copied = f;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("nothing copied", copied);
        // Gives the copy time to finish after the file first shows up.
        Thread.sleep(100);
        // Registers the same length with the metadata retriever and with the shadow media player
        // (no preparation delay), so the timeline and any MediaPlayer opened on the copy both see
        // ms milliseconds.
        duration(copied.getAbsolutePath(), ms);
        org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource(copied.getAbsolutePath());
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(source, new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(ms, 0));
        String path = copied.getAbsolutePath();
        // The add-music control puts the clip among the audio elements and the voice-file control
        // puts it among the record elements, so both lists are searched by the copied path.
        AppDriver.waitUntil("the track", () -> {
            for (AudioElement e : editor.getDrawingDocument().getAudioElements()) if (path.equals(e.getAudioFile())) return true;
            for (AudioElement e : editor.getDrawingDocument().getRecordElements()) if (path.equals(e.getAudioFile())) return true;
            return false;
        });
        // Scans again after the wait, so the caller gets the document's own element and can read
        // or change it directly.
        for (AudioElement e : editor.getDrawingDocument().getAudioElements()) if (path.equals(e.getAudioFile())) return e;
        for (AudioElement e : editor.getDrawingDocument().getRecordElements()) if (path.equals(e.getAudioFile())) return e;
        return null;
    }

    static MotionEvent touch(int action, float x) {
        // Only x varies between calls; y is fixed at 100, the down time at 0 and the meta state at
        // 0.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0);
    }

    @Test
    public void editsAClipsRangeAndVolumeWithAPreviewThatStopsAtTheRangeEnd() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Edit", null);
        AudioFragment audio = AppDriver.openAudio(activity);
        AudioElement clip = importTrack(activity, audio, audio.binding.addMusicLayout, "clip.wav", 3000);
        // Clip editing stays off until a track is selected by clicking its card.
        assertTrue(!audio.binding.clipEditLayout.isEnabled());
        audio.audioView.tracks.get(0).getTrackView().performClick(); // select
        assertTrue(audio.binding.clipEditLayout.isEnabled());
        audio.binding.clipEditLayout.performClick();
        AppDriver.idle();
        NavHostFragment board = (NavHostFragment) audio.getParentFragment();
        // The editor opens as a destination of the navigation host that contains AudioFragment, so
        // it is found as that host's primary navigation fragment.
        AudioEditFragment edit = (AudioEditFragment) board.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("clip.wav", ((TextView) edit.binding.titleText).getText().toString());

        ScrollableCustomRangeSeekBar bar = (ScrollableCustomRangeSeekBar) edit.binding.seekBar;
        // Layout must run first so that the range bar has a width and thumb positions to touch.
        AppDriver.layout(edit.requireView());
        float left = bar.leftThumbX;
        // The bar's maximum is the file's registered 3000 ms length.
        assertEquals(3000f, bar.currentMax, 0.5f);
        // Drag the left thumb 50 px (500 ms) right and lift: the clip now starts 500 ms into the file.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, left));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, left + 50));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, left + 50));
        assertEquals(500, clip.getStartTime());
        // The value checked as the end time is 3000 - 500: the clip keeps the rest of the file
        // after its new start.
        assertEquals(2500, clip.getEndTimeInVideo());
        // Lifting the thumb starts a preview of the new range.
        assertTrue(edit.mediaPlayer.isPlaying());
        long started = SystemClock.uptimeMillis();
        // Idling the main looper 50 ms at a time advances Robolectric's clock, so uptime here is
        // simulated; the 5000 ms cap ends the loop even if playback never stops.
        while (edit.mediaPlayer.isPlaying() && SystemClock.uptimeMillis() - started < 5000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The preview stopped and rewound after the range's length, not at the file's end.
        long played = SystemClock.uptimeMillis() - started;
        // The 2500 ms range plus at most about one 50 ms idle step; a preview that ran to the
        // file's end would take 3000.
        assertTrue("played " + played, played >= 2500 && played < 2600);
        assertEquals(0, edit.mediaPlayer.getCurrentPosition());

        SeekBar volume = (SeekBar) edit.binding.volumeSeekBar;
        // Setting the progress directly, without a touch, must already update the clip's volume
        // and the percent label.
        volume.setProgress(40);
        assertEquals(40, clip.getVolume());
        assertEquals("40%", ((TextView) edit.binding.volumeLabel).getText().toString());
    }

    /** Drags a SeekBar by touch from its left edge to x (the listener's stop-tracking runs). */
    static void dragSeekBar(SeekBar bar, float x) {
        // Presses at x 0 and moves to x; an x past the bar's width, such as 5000, leaves the bar
        // at its maximum.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x));
    }

    @Test
    public void speaksAndSynthesizesTextToAVoiceTrackKeepingTheSettings() throws Exception {
        // Two locales and three voices are registered before the app starts, so the sheet's lists
        // are built from them; the French locale has two voices, which is why the voice list below
        // has two entries.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        ShadowTextToSpeech.addVoice(new Voice("en-us-a", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null));
        ShadowTextToSpeech.addVoice(new Voice("fr-fr-a", Locale.FRANCE, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null));
        ShadowTextToSpeech.addVoice(new Voice("fr-fr-b", Locale.FRANCE, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null));
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Speech", null);
        AudioFragment audio = AppDriver.openAudio(activity);
        DrawingEditor editor = AppDriver.editor(activity);
        audio.binding.timelineScroll.scrollTo(0, 0);

        TextToSpeechFragment sheet = openSpeech(audio);
        Spinner languages = (Spinner) sheet.binding.languageSpinner;
        assertEquals(2, languages.getCount());
        // A Spinner tells its listener about a new selection during layout, so each setSelection
        // is followed by a layout pass before the next list is read.
        languages.setSelection(1); // fr_FR
        AppDriver.layout(sheet.requireView());
        Spinner voices = (Spinner) sheet.binding.voiceSpinner;
        assertEquals(2, voices.getCount());
        voices.setSelection(1); // fr-fr-b
        AppDriver.layout(sheet.requireView());
        dragSeekBar((SeekBar) sheet.binding.pitchSeekBar, 5000); // to the end: pitch 2.0
        // The engine the sheet made is the last instance the shadow has seen; its current voice
        // shows that the voice-spinner choice reached the engine.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("fr-fr-b", shadowOf(tts).getCurrentVoice().getName());

        ((EditText) sheet.binding.textInput).setText("Bonjour tout le monde");
        sheet.binding.speakButton.performClick();
        // Speak hands the text to the engine; only save, below, synthesizes to a file.
        assertEquals("Bonjour tout le monde", shadowOf(tts).getLastSpokenText());

        ((EditText) sheet.binding.textInput).setText("Au revoir");
        sheet.binding.saveButton.performClick();
        assertEquals("Au revoir", shadowOf(tts).getLastSynthesizeToFileText());
        File spoken = shadowOf(tts).getLastSynthesizeToFile();
        // The app asks the engine to write into the project's storage directory, next to the
        // imported audio.
        assertEquals(editor.storageDir, spoken.getParentFile());
        // The test writes an 800 ms WAV at the requested path itself and registers its duration,
        // so the file exists with a known length before the completion callback runs.
        wav(spoken.getParentFile(), spoken.getName(), 800); // the engine's output
        duration(spoken.getAbsolutePath(), 800);
        // The utterance id is the first key of the wrapper's pending callbacks, which relies on
        // this save being the only request waiting.
        String utterance = sheet.ttsWrapper.pendingCallbacks.keySet().iterator().next();
        // Reporting the utterance done is what makes the app add the file as a voice track and
        // close the sheet.
        shadowOf(tts).getUtteranceProgressListener().onDone(utterance);
        AppDriver.idle();
        assertEquals(1, editor.getDrawingDocument().getRecordElements().size());
        assertEquals(spoken.getAbsolutePath(), editor.getDrawingDocument().getRecordElements().get(0).getAudioFile());
        assertEquals(1, audio.recordView.tracks.size());
        assertTrue(!sheet.isAdded());

        // The settings come back on the next opening.
        SharedPreferences prefs = activity.getSharedPreferences("dranenia_preference", 0);
        // The pitch, language and voice chosen above were stored under these keys.
        assertEquals(2.0f, prefs.getFloat("speechPitch", 0), 0.01f);
        assertEquals("fr_FR", prefs.getString("language", null));
        assertEquals("fr-fr-b", prefs.getString("voice", null));
        audio.binding.timelineScroll.scrollTo(5000, 0);
        TextToSpeechFragment again = openSpeech(audio);
        // On the second opening the sheet restores position 1, progress 150 for the stored pitch
        // 2.0, and the stored voice on the new engine instance.
        assertEquals(1, ((Spinner) again.binding.languageSpinner).getSelectedItemPosition());
        assertEquals(150, ((SeekBar) again.binding.pitchSeekBar).getProgress());
        TextToSpeech tts2 = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("fr-fr-b", shadowOf(tts2).getCurrentVoice().getName());
    }

    /** The record action (AudioClickListener 3) opens the text-to-speech sheet; the engine starts. */
    static TextToSpeechFragment openSpeech(AudioFragment audio) {
        // The idle lets the fragment transaction that shows the sheet complete.
        audio.binding.recordActionLayout.performClick();
        AppDriver.idle();
        NavHostFragment board = (NavHostFragment) audio.getParentFragment();
        TextToSpeechFragment sheet = null;
        // A sheet from an earlier opening can still be listed, so the loop keeps the last one that
        // is added.
        for (androidx.fragment.app.Fragment f : board.getChildFragmentManager().getFragments()) {
            if (f instanceof TextToSpeechFragment && f.isAdded()) {
                sheet = (TextToSpeechFragment) f;
            }
        }
        assertNotNull("speech sheet not shown", sheet);
        // The test fires the engine's init callback with SUCCESS itself; the idle and layout that
        // follow let the sheet fill and lay out its language and voice lists.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppDriver.idle();
        AppDriver.layout(sheet.requireView());
        return sheet;
    }

    /** A drag event as the system hands it to the timeline row's drag listener. */
    static void drag(View container, int action, float x, Object localState) {
        // DragEvent has no public constructor, so the hidden static obtain is found by reflection;
        // the overload with the most parameters is taken because its parameter list differs
        // between platform levels.
        java.lang.reflect.Method obtain = null;
        for (java.lang.reflect.Method m : DragEvent.class.getDeclaredMethods()) {
            if (m.getName().equals("obtain") && (obtain == null || m.getParameterCount() > obtain.getParameterCount())) {
                obtain = m;
            }
        }
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        int floats = 0;
        // Arguments are filled by type: the action goes only to an int at index 0, so it must be
        // obtain's first parameter; the first float is x and later floats, y among them, are 0;
        // any Object slot gets localState; booleans are false and every other type stays null.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) args[i] = i == 0 ? action : 0;
            else if (types[i] == float.class) args[i] = floats++ == 0 ? x : 0f;
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == Object.class) args[i] = localState;
        }
        try {
            obtain.setAccessible(true);
            DragEvent event = (DragEvent) obtain.invoke(null, args);
            // The listener is read from the view's ListenerInfo and called directly, so the event
            // skips the framework's dispatch and reaches only this view's listener.
            Object info = org.robolectric.util.ReflectionHelpers.callInstanceMethod(container, "getListenerInfo");
            View.OnDragListener listener = org.robolectric.util.ReflectionHelpers.getField(info, "mOnDragListener");
            listener.onDrag(container, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static View findText(View view, String text) {
        // contentEquals compares characters whatever CharSequence type holds the text; the search
        // is depth first and returns the first match, or null when none is found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void selectsDragsDeletesWithUndoAndPlaysFromTheTimeline() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Timeline", null);
        AppDriver.tapTool(activity, 1); // two blank pages: a 2020 ms timeline
        AudioFragment audio = AppDriver.openAudio(activity);
        DrawingEditor editor = AppDriver.editor(activity);
        AudioElement clip = importTrack(activity, audio, audio.binding.addMusicLayout, "beat.wav", 1000);

        // The scroll moves the time label and turns the add-music control off over a clip.
        audio.binding.timelineScroll.scrollTo(50, 0);
        // At 0.1 px per ms the 50 px scroll is 500 ms, shown as 0:00:50, and that time lies inside
        // the 0 to 1000 ms clip, so the add-music control is off.
        assertEquals("0:00:50", audio.binding.timeText.getText().toString());
        assertTrue(!audio.binding.addMusicLayout.isEnabled());
        audio.binding.timelineScroll.scrollTo(120, 0);
        // 120 px is 1200 ms, past the clip's end at 1000, so the control is on again.
        assertEquals(1200, audio.recordingDuration);
        assertTrue(audio.binding.addMusicLayout.isEnabled());

        // Drag the clip: a drop at x puts its start at (x - half the screen) / 0.1 px per ms.
        View card = audio.audioView.tracks.get(0).getTrackView();
        assertTrue(card.performLongClick());
        // The drag carries the card as its local state, and the same object goes with every event
        // of the drag.
        Object dragData = new app.audio.playback.DragData(card, 0, 0);
        int half = activity.getResources().getDisplayMetrics().widthPixels / 2;
        View row = audio.binding.lytMusic;
        drag(row, DragEvent.ACTION_DRAG_STARTED, 0, dragData);
        // Dropping 30 px right of the screen's centre gives 30 / 0.1 = 300 ms as the new start.
        drag(row, DragEvent.ACTION_DRAG_LOCATION, half + 30, dragData);
        drag(row, DragEvent.ACTION_DROP, half + 30, dragData);
        drag(row, DragEvent.ACTION_DRAG_ENDED, half + 30, dragData);
        assertEquals(300, clip.getStartTimeInVideo());

        // Select, delete, undo; a second delete left to time out removes the file.
        card.performClick();
        assertTrue(audio.binding.trackEditButton.isEnabled());
        // Deleting removes the element from the document at once and clears the selection.
        audio.binding.trackEditLayout.performClick();
        assertEquals(0, editor.getDrawingDocument().getAudioElements().size());
        assertTrue(!audio.binding.trackEditButton.isEnabled());
        // The idle lets the Undo action appear in the window so that findText can reach it.
        AppDriver.idle();
        findText(activity.getWindow().getDecorView(), "Undo").performClick();
        AppDriver.idle();
        assertEquals(1, editor.getDrawingDocument().getAudioElements().size());
        // Undo puts the same card view back in the music row, not a new one.
        assertEquals(card.getParent(), row);
        // Five seconds pass after the undo and the file is still there, so an undone delete keeps
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(new File(clip.getAudioFile()).exists());
        card.performClick();
        audio.binding.trackEditLayout.performClick();
        // This time nothing is undone, and after the same five seconds the copied file is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(!new File(clip.getAudioFile()).exists());

        // Play the board from the timeline, then pause it.
        audio.binding.timelineScroll.scrollTo(0, 0);
        // The same button starts board playback, setting both the playing state and the playback
        // mode, and a second press pauses.
        audio.binding.timelineToolButton.performClick();
        assertEquals(PlaybackState.PLAYING, audio.getRecordViewModel().stateData.getValue());
        assertEquals(BoardMode.PLAYBACK, audio.getRecordViewModel().modeData.getValue());
        audio.binding.timelineToolButton.performClick();
        assertEquals(PlaybackState.PAUSED, audio.getRecordViewModel().stateData.getValue());
    }

    @Test
    public void tracksAndTheirSettingsComeBackWhenTheProjectReopens() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Saved", null);
        AudioFragment audio = AppDriver.openAudio(activity);
        AudioElement music = importTrack(activity, audio, audio.binding.addMusicLayout, "song.wav", 2000);
        // The volume is set on the element directly; reopening must bring back that stored 30.
        music.setVolume(30);
        audio.binding.timelineScroll.scrollTo(0, 0);
        // Imported through the voice control, this file goes to the record elements.
        AudioElement voice = importTrack(activity, audio, audio.binding.recordToolButton, "voice.wav", 700);
        String musicFile = music.getAudioFile();
        activity.getOnBackPressedDispatcher().onBackPressed(); // the audio panel
        AppDriver.idle();
        AppDriver.leaveEditor(activity);

        AppDriver.openProject(activity, "Saved");
        DrawingEditor editor = AppDriver.editor(activity);
        // Exactly one element in each list shows that reopening neither dropped nor duplicated a
        // track.
        assertEquals(1, editor.getDrawingDocument().getAudioElements().size());
        AudioElement back = editor.getDrawingDocument().getAudioElements().get(0);
        assertEquals("song.wav", back.getName());
        // The reopened music track still points at the same copied file, with its 2000 ms length
        // and volume 30.
        assertEquals(musicFile, back.getAudioFile());
        assertEquals(2000, back.getEndTimeInVideo());
        assertEquals(30, back.getVolume());
        assertEquals(1, editor.getDrawingDocument().getRecordElements().size());
        assertEquals("voice.wav", editor.getDrawingDocument().getRecordElements().get(0).getName());
        AudioFragment reopened = AppDriver.openAudio(activity);
        // Both timeline rows are rebuilt from the loaded document.
        assertEquals(1, reopened.audioView.tracks.size());
        assertEquals(1, reopened.recordView.tracks.size());
    }

    @Test
    public void aNewClipEndsAtTheNextClipButLastsAtLeastASecond() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Rules", null);
        for (int i = 0; i < 5; i++) AppDriver.tapTool(activity, 1); // six blank pages: 6060 ms
        AudioFragment audio = AppDriver.openAudio(activity);
        // 150 px is 1500 ms, so the first clip runs from 1500 to 2500.
        audio.binding.timelineScroll.scrollTo(150, 0);
        AudioElement later = importTrack(activity, audio, audio.binding.addMusicLayout, "later.wav", 1000);
        assertEquals(1500, later.getStartTimeInVideo());
        audio.binding.timelineScroll.scrollTo(100, 0);
        assertTrue(audio.binding.addMusicLayout.isEnabled());
        // At 1000 ms the 3000 ms file would overrun the clip at 1500; the 500 ms gap is below the
        // one-second minimum, so the new clip gets 1000 instead.
        AudioElement close = importTrack(activity, audio, audio.binding.addMusicLayout, "close.wav", 3000);
        assertEquals(1000, close.getEndTimeInVideo()); // 500 ms to the next clip, kept at 1000
        audio.binding.timelineScroll.scrollTo(0, 0);
        assertTrue(audio.binding.addMusicLayout.isEnabled());
        // At 0 the next clip starts at 1000, so the 5000 ms file is cut to 1000 on the timeline
        // while getDuration keeps the file's full 5000.
        AudioElement before = importTrack(activity, audio, audio.binding.addMusicLayout, "long.wav", 5000);
        assertEquals(1000, before.getEndTimeInVideo()); // cut where the next clip starts
        assertEquals(5000, before.getDuration());
        audio.binding.timelineScroll.scrollTo(500, 0);
        // A clip at 5000 ms (500 px) bounds the next import.
        importTrack(activity, audio, audio.binding.addMusicLayout, "next.wav", 1000);
        audio.binding.timelineScroll.scrollTo(320, 0);
        AudioElement tide = importTrack(activity, audio, audio.binding.addMusicLayout, "tide.wav", 2500);
        assertEquals(1800, tide.getEndTimeInVideo()); // 3200 + 2500 runs into the clip at 5000
    }
}
