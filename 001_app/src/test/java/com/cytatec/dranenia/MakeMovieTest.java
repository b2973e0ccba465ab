/*
 * Drives movie export end to end under Robolectric with native graphics. Each test starts the app
 * through AppDriver and builds a project. It then either renders the project to a saved MP4,
 * checks the name dialog's refusals, stops mid-render, forces a failing audio mix, or checks the
 * watermark for a free or purchased user. Rendering advances only while the tests move the main
 * looper clock in 33 ms steps and a paused Choreographer callback redraws the window, so
 * startRender must be followed by frames or toTheEnd. The finished file is inspected with the
 * ffmpeg executable that DefaultFFMPEGLocator resolves, and the purchase granted through b_2 is
 * cleared after every test.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Choreographer;
import android.view.View;
import android.widget.EditText;

import com.android.billingclient.api.b_2;
import com.cytatec.doodlify.model.AudioElement;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.dranenia.view.ImageElement;
import com.cytatec.dranenia.view.TextDrawingElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dranenia.handlers.BoardMode;
import app.editor.DrawingEditor;
import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

/**
 * Make movie: the name dialog, the render of the board (frames drawn by the recorded layout,
 * encoded by the host's codec stand-in), the FFmpeg mix of the music, the save to Movies/Dranenia
 * through MediaStore (a project of two pages with text and an image, one music track), play and share, the cancel, and the watermark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {FfmpegEncoderShadows.Codec.class, FfmpegEncoderShadows.Muxer.class})
public class MakeMovieTest {
    // Runs after every test, so a purchase granted in one test (as purchasedUserHasNoWatermark
    // does) cannot hide the watermark in the next.
    @After
    public void unpaid() {
        b_2.clearPurchasesForTest();
    }

    @Test
    public void rendersMixesSavesToMoviesAndOffersPlayAndShare() throws Exception {
        MainActivity activity = AppDriver.start();
        // The track is a real 2 s WAV tone, so the FFmpeg mix can decode it and the movie should
        // gain an audio stream.
        DraneniaFragment screen = projectWithTextAndMusic(activity, "Alpha", "tone.wav", true);
        DrawingEditor editor = AppDriver.editor(activity);
        // The second page carries the text and the red image that the 7.5 s frame check below
        // looks for.
        editor.addPage2();
        editor.currentPage.addElement(new TextDrawingElement("World", activity));
        File png = new File(activity.getFilesDir(), "red.png");
        // A solid 200x120 red PNG, so the decoded frame can be counted for pixels near 0xFF0000
        // within pixelsOf's tolerance.
        Bitmap red = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.currentPage.addElement(new ImageElement(png, activity));

        startRender(activity, screen, "film");
        // 1200 ms is 37 steps of 33 ms, enough for the countdown to show and for at least one
        // second of progress.
        frames(activity, 1200);
        assertEquals(BoardMode.RENDERING, screen.getPlaybackViewModel().modeDataAlias.getValue());
        assertEquals(View.VISIBLE, screen.binding.countdownView.getVisibility());
        // The progress bar counts whole seconds: its maximum is the board's total duration in
        // milliseconds divided by 1000 with integer truncation.
        assertEquals(AppDriver.editor(activity).totalDuration / 1000, screen.binding.progressBar.getMax());
        assertTrue(screen.binding.progressBar.getProgress() >= 1);
        toTheEnd(activity, screen);

        // The dialog need not be showing as soon as toTheEnd returns, so the test polls for its
        // title.
        AppDriver.waitUntil("the saved dialog", () -> "Movie Saved".equals(dialogTitle()));
        AlertDialog savedDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is Play. It must start an ACTION_VIEW intent whose data is the saved
        // movie's URI, which is reused below for the MediaStore query and the share check.
        Intent play = click(activity, savedDialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        Uri saved = play.getData();
        // The host's MediaStore (Robolectric's media provider) holds the movie under Movies/Dranenia.
        try (Cursor row = activity.getContentResolver().query(saved, new String[] {"_data", "relative_path", "_display_name"}, null, null, null)) {
            // The projection order fixes the indices: 0 is the file path, 1 the relative path, 2
            // the display name.
            assertTrue(row.moveToFirst());
            assertEquals("Movies/Dranenia/", row.getString(1));
            assertEquals("film.mp4", row.getString(2));
            File movie = new File(row.getString(0));
            // The probe text is passed as the assertion message, so a mismatch shows the streams
            // ffmpeg actually found.
            String probe = probe(movie);
            assertTrue(probe, probe.contains("Video: h264") && probe.contains("1920x1080"));
            assertTrue(probe, probe.contains("Audio: aac"));
            // The frames come from the board with its elements: page 1's text mid-drawing, page 2's red image.
            assertTrue("text at 1.5 s", pixelsOf(movie, 1.5, 0x000000) > 1000);
            // A threshold of 1000 pixels in a 1920x1080 frame keeps a few stray near-matching
            // pixels from passing the check.
            assertTrue("image at 7.5 s", pixelsOf(movie, 7.5, 0xFF0000) > 1000);
        }
        // The negative button is Share. It starts a chooser wrapping an ACTION_SEND intent whose
        // stream extra must be the same URI that Play opened.
        Intent chooser = click(activity, savedDialog, DialogInterface.BUTTON_NEGATIVE);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void refusesEmptyAndSpacedNames() {
        MainActivity activity = AppDriver.start();
        // No music is added because the name is refused before any render begins.
        DraneniaFragment screen = AppDriver.createProject(activity, "Beta", null);
        // Each pair is the typed name and the toast expected for it, and the name dialog is
        // reopened for each.
        for (String[] name : new String[][] {{"", "Please enter a movie name"}, {"my film", "Movie name should not contain spaces"}}) {
            AlertDialog dialog = nameDialog(activity);
            ((EditText) dialog.findViewById(R.id.movie_name_input)).setText(name[0]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.idle();
            assertEquals(name[1], ShadowToast.getTextOfLatestToast());
        }
        // After both refusals the board must still be in playback and the cache directory empty,
        // showing that no render started.
        assertEquals(BoardMode.PLAYBACK, screen.getPlaybackViewModel().modeDataAlias.getValue());
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void stopWhileRenderingLeavesNothing() throws Exception {
        MainActivity activity = AppDriver.start();
        DraneniaFragment screen = projectWithTextAndMusic(activity, "Gamma", "tone.wav", true);
        startRender(activity, screen, "cut");
        // After 16 steps of 33 ms the render must already have created its output file at
        // screen.outputPath.
        frames(activity, 500);
        assertTrue(new File(screen.outputPath).exists());
        // Tapping play while rendering is what stops the render.
        shadowOf(activity).clickMenuItem(R.id.action_play);
        frames(activity, 100);
        // The recorder counts as ended once the layout's render state no longer holds a surface.
        AppDriver.waitUntil("the recorder to end", () -> screen.binding.glLayout.renderState.surface == null);
        // The real-time sleep and the idle give any remaining work time to finish before the cache
        // and MediaStore are checked.
        Thread.sleep(500);
        AppDriver.idle();
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals(0, savedVideos(activity));
        assertEquals(BoardMode.PLAYBACK, screen.getPlaybackViewModel().modeDataAlias.getValue());
    }

    @Test
    public void failedMixShowsTheFailureMessage() throws Exception {
        MainActivity activity = AppDriver.start();
        // The track holds the nine ASCII bytes "not audio" instead of a WAV, so the mix has
        // nothing it can decode.
        DraneniaFragment screen = projectWithTextAndMusic(activity, "Delta", "broken.wav", false);
        startRender(activity, screen, "bad");
        toTheEnd(activity, screen);
        // The failure is shown as a toast, and MediaStore must stay empty.
        AppDriver.waitUntil("the failure message", () -> "Failed to save video".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, savedVideos(activity));
    }

    @Test
    public void freeUserGetsTheWatermarkAndRemovesItWithAnAd() {
        MainActivity activity = AppDriver.start();
        DraneniaFragment screen = AppDriver.createProject(activity, "Eps", null);
        View watermark = screen.binding.watermarkView;
        assertEquals(View.VISIBLE, watermark.getVisibility());
        // isInside walks the parent chain, so the watermark must be a descendant of glLayout, the
        // layout whose drawing makes up the movie frames.
        assertTrue("drawn into the movie", isInside(watermark, screen.binding.glLayout));

        watermark.performClick();
        AppDriver.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove Watermark", shadowOf(dialog).getTitle().toString());
        // The positive button does not turn premium on in this setup, so the watermark stays
        // visible.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(Boolean.FALSE, ((app.billing.BillingViewModel) screen.settingsViewModel.getValue()).premium.d());
        assertEquals(View.VISIBLE, watermark.getVisibility());

        watermark.performClick();
        AppDriver.idle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // On the second tap, the Watch Ads button must be enabled, which requires the ad to have
        // loaded; watching the ad hides the watermark.
        assertTrue("Watch Ads enabled once the ad loaded", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertEquals(View.GONE, watermark.getVisibility());
    }

    @Test
    public void purchasedUserHasNoWatermark() {
        // Granted before start, so the billing state at launch already includes the remove-ads
        // product; the After hook clears it.
        b_2.grantPurchaseForTest("dranenia_remove_ads");
        MainActivity activity = AppDriver.start();
        DraneniaFragment screen = AppDriver.createProject(activity, "Zeta", null);
        AppDriver.idle();
        assertEquals(View.GONE, screen.binding.watermarkView.getVisibility());
    }

    // --- helpers ---

    /** A new project whose page holds a text, with one music track (a real tone, or not audio). */
    private static DraneniaFragment projectWithTextAndMusic(MainActivity activity, String name, String track, boolean tone) throws Exception {
        // The tone flag chooses between a 2 s 440 Hz WAV and plain text; either way the
        // AudioElement claims 2000 ms.
        DraneniaFragment screen = AppDriver.createProject(activity, name, null);
        DrawingEditor editor = AppDriver.editor(activity);
        editor.currentPage.addElement(new TextDrawingElement("Hello", activity));
        File file = new File(activity.getFilesDir(), track);
        if (tone) {
            writeTone(file, 2);
        } else {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("not audio".getBytes());
            }
        }
        AudioElement music = new AudioElement();
        music.setAudioFile(file.getPath());
        music.setName(track);
        music.setDuration(2000);
        // List.of is immutable, so it is copied into an ArrayList before the document takes it.
        editor.drawingDocument.setAudioElements(new ArrayList<>(List.of(music)));
        return screen;
    }

    private static int savedVideos(MainActivity activity) {
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // A null cursor counts as zero saved videos.
            return rows == null ? 0 : rows.getCount();
        }
    }

    private static AlertDialog nameDialog(MainActivity activity) {
        // The share menu item opens the movie-name dialog; clickMenuItem returns whether the item
        // was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
        AppDriver.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog.findViewById(R.id.movie_name_input));
        return dialog;
    }

    /** 'Make movie' → the name → the render starts; the display then draws the window at each frame. */
    private static void startRender(MainActivity activity, DraneniaFragment screen, String name) {
        AlertDialog dialog = nameDialog(activity);
        ((EditText) dialog.findViewById(R.id.movie_name_input)).setText(name);
        // With the shadow Choreographer paused, frame callbacks run only as the looper clock is
        // advanced, so frames() controls the render's timing.
        ShadowChoreographer.setPaused(true);
        View decor = activity.getWindow().getDecorView();
        // The decor size may be 0 before layout, and createBitmap rejects zero dimensions, so
        // Math.max keeps the bitmap at least 1x1.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            // Starting at Long.MIN_VALUE / 2 makes the first frame draw at once without
            // frameTimeNanos - last overflowing.
            long last = Long.MIN_VALUE / 2;

            @Override
            public void doFrame(long frameTimeNanos) {
                // A 30 Hz display, as the movie's frame rate.
                if (frameTimeNanos - last >= TimeUnit.MILLISECONDS.toNanos(33)) {
                    last = frameTimeNanos;
                    // Drawing the whole window on each tick is what makes the board's views draw
                    // during the render.
                    decor.draw(canvas);
                }
                // Re-posting keeps the callback running for every later frame.
                Choreographer.getInstance().postFrameCallback(this);
            }
        });
        // OK is pressed only after the callback is in place, so the first render frames are
        // already drawn.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Moves the clock on until the board has played to its end. */
    private static void toTheEnd(MainActivity activity, DraneniaFragment screen) {
        // The loop stops as soon as the mode leaves RENDERING, or after 600 steps of 33 ms, which
        // is 19.8 s of clock.
        for (int i = 0; i < 600 && screen.getPlaybackViewModel().modeDataAlias.getValue() == BoardMode.RENDERING; i++) {
            frames(activity, 33);
        }
    }

    /** Moves the clock on, a display frame (~33 ms) at a time. */
    private static void frames(MainActivity activity, long millis) {
        // Steps round up: 100 ms becomes 4 steps, which is 132 ms of clock.
        for (long t = 0; t < millis; t += 33) {
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps a button of the saved dialog; returns the activity intent it started. */
    private static Intent click(MainActivity activity, AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Intent[] started = new Intent[1];
        // Polls until the activity has started an intent; the one-element array lets the lambda
        // keep what it found.
        AppDriver.waitUntil("an intent", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been shown or the latest one has no title, so the poll
        // in the first test keeps waiting.
        return dialog == null || shadowOf(dialog).getTitle() == null ? null : shadowOf(dialog).getTitle().toString();
    }

    private static boolean isInside(View view, View ancestor) {
        // Walks getParent while the parent is a View; the window root above the decor view is not
        // a View, which ends the loop.
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Pixels near the colour in the movie's frame at the given second (decoded by the served ffmpeg). */
    private static int pixelsOf(File movie, double second, int rgb) throws Exception {
        // -ss before -i seeks the input to the given second; a single frame is written to stdout
        // as raw rgb24, three bytes per pixel.
        Process process = new ProcessBuilder(new DefaultFFMPEGLocator().getExecutablePath(), "-v", "error", "-ss", String.valueOf(second),
                "-i", movie.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        // All of stdout is read before waitFor, so the process cannot block on a full pipe.
        byte[] frame = process.getInputStream().readAllBytes();
        process.waitFor();
        int near = 0;
        for (int i = 0; i + 2 < frame.length; i += 3) {
            // A pixel is near when the sum of its per-channel differences is under 60. For
            // example, (250, 10, 5) against 0xFF0000 gives 5+10+5 = 20.
            if (Math.abs((frame[i] & 0xFF) - (rgb >> 16 & 0xFF)) + Math.abs((frame[i + 1] & 0xFF) - (rgb >> 8 & 0xFF)) + Math.abs((frame[i + 2] & 0xFF) - (rgb & 0xFF)) < 60) {
                near++;
            }
        }
        return near;
    }

    /** The served ffmpeg's description of the file's streams. */
    private static String probe(File file) throws Exception {
        Process process = new ProcessBuilder(new DefaultFFMPEGLocator().getExecutablePath(), "-hide_banner", "-i", file.getPath())
                .redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return out;
    }

    private static void writeTone(File file, int seconds) throws Exception {
        int rate = 8000;
        // 8000 Hz mono 16-bit: for 2 seconds, n = 16000 samples and 32000 data bytes, so the RIFF
        // size is 36 + 32000.
        int n = rate * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // WAV numbers are little-endian and DataOutputStream writes big-endian, so every
            // number is byte-reversed.
            out.writeInt(Integer.reverseBytes(36 + n * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            // Format tag 1 means PCM; the next field is 1 channel.
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            // The byte rate is rate * 2 for one 16-bit channel, followed by a block align of 2 and
            // 16 bits per sample.
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(n * 2));
            for (int i = 0; i < n; i++) {
                // A 440 Hz sine at amplitude 8000, well inside the 16-bit range.
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate))));
            }
        }
    }
}
