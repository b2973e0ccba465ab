package com.cytatec.dranenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.cytatec.doodlify.model.AudioElement;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.dranenia.view.IDrawingElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.dranenia.handlers.BoardMode;
import app.dranenia.handlers.PlaybackState;
import app.dranenia.handlers.PlaybackViewModel;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;
import app.ui.textpath.AnimatedElementBase;

/** Playback in the editor, the seek bar and times, music and voice in step. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /** Per page: the text element's delay, duration and pause (ms). */
    static final long[][] TIMES = {{0, 1000, 0}, {500, 2000, 1000}, {200, 1500, 0}};
    /** Page starts in the video: each page is a 10 ms fade-in, its element and a 1000 ms exit. */
    static final long[] PAGE_START = {0, 2010, 6521};
    static final long TOTAL = 9231;
    /** The music plays 1000..4000 in the video, the voice 3000..4000. */
    static final long MUSIC_AT = 1000, VOICE_AT = 3000;

    MainActivity activity;
    DraneniaFragment screen;
    DrawingEditor editor;
    PlaybackViewModel playback;

    /** A project of three pages, one text element each, one music and one voice track. */
    @Before
    public void threePagesAndTracks() throws Exception {
        // a device's uptime: AnimatorSet takes a frame time below its seek position for "unset"
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        activity = AppDriver.start();
        screen = AppDriver.createProject(activity, "Playback", null);
        editor = AppDriver.editor(activity);
        for (int p = 0; p < 3; p++) {
            if (p > 0) {
                AppDriver.tapTool(activity, 1);
            }
            AppDriver.addText(activity, "page " + p);
            IDrawingElement text = editor.currentPage.elements.get(0);
            // what the element's delay, duration and pause sliders set (SettingsSliderListener)
            text.setAnimationStartDelay(TIMES[p][0]);
            text.setAnimationDuration(TIMES[p][1]);
            text.setPauseDuration(TIMES[p][2]);
        }
        AppDriver.backToTools(activity);
        // the tracks as the audio timeline adds them (AudioTrackController.addAudio)
        editor.getDrawingDocument().setAudioElements(new ArrayList<>());
        editor.getDrawingDocument().getAudioElements().add(track("music.wav", 3000, MUSIC_AT));
        editor.getDrawingDocument().setRecordElements(new ArrayList<>());
        editor.getDrawingDocument().getRecordElements().add(track("voice.wav", 1000, VOICE_AT));
        playback = screen.getPlaybackViewModel();
        // frames come only as the test moves the clock
        ShadowChoreographer.setPaused(true);
    }

    AudioElement track(String name, int ms, long at) throws Exception {
        File wav = AudioTest.wav(editor.storageDir, name, ms);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        AudioElement track = new AudioElement();
        track.setName(name);
        track.setAudioFile(wav.getAbsolutePath());
        track.setDuration(ms);
        track.setVolume(100);
        track.setStartTimeInVideo(at);
        track.setEndTimeInVideo(ms);
        return track;
    }

    /** Moves the clock frame by frame. */
    static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    void menuPlay() {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_play));
    }

    long position() {
        return (Long) playback.positionData.getValue();
    }

    MediaPlayer music() {
        return screen.audioPlayers.primaryPlayer;
    }

    MediaPlayer voice() {
        return screen.audioPlayers.secondaryPlayer;
    }

    /** Only the current page shows, alpha 1, with its elements; the others are hidden. */
    void assertBoardAsItWas(PageElementManager current) {
        assertSame(current, editor.currentPage);
        for (PageElementManager page : editor.pages) {
            boolean shown = page == current;
            assertEquals(shown, page.getPageLayout().getVisibility() == View.VISIBLE);
            if (shown) {
                assertEquals(1f, page.getPageLayout().getAlpha(), 0f);
                assertEquals(View.VISIBLE, page.elements.get(0).getElement().getVisibility());
            }
        }
    }

    /** Drags the seek bar's thumb with touch events to the given progress and lets go. */
    static void drag(SeekBar bar, long to, Runnable whileHeld) {
        AppDriver.layout(bar);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (float) to / bar.getMax();
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 5, 0));
        whileHeld.run();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /**
     * The menu's play runs the pages in order with their elements; the bar and the
     * labels follow the position frame by frame up to the total, then playback ends and the board
     * shows the current page as before.
     */
    @Test
    public void menuPlayRunsThePagesWithTheBarAndLabelsToTheEnd() {
        PageElementManager current = editor.currentPage;
        menuPlay();
        assertEquals(PlaybackState.PLAYING, playback.stateData.getValue());
        assertEquals(BoardMode.PLAYBACK, playback.modeData.getValue());
        assertEquals(TOTAL, (long) (Long) playback.durationData.getValue());
        assertEquals("00:09", screen.binding.txtTotalTime.getText().toString());
        assertEquals((int) TOTAL, screen.binding.movieSeekbar.getMax());
        assertEquals(View.VISIBLE, screen.binding.bottomPanel.getVisibility());

        long started = SystemClock.uptimeMillis();
        long[] shownAt = {-1, -1, -1};
        float[] drawn = {-1, -1, -1};
        long last = 0;
        while (playback.stateData.getValue() == PlaybackState.PLAYING) {
            assertTrue("still playing after the total", SystemClock.uptimeMillis() - started < TOTAL + 100);
            frames(16);
            long now = SystemClock.uptimeMillis() - started;
            if (playback.stateData.getValue() != PlaybackState.PLAYING) {
                assertTrue("ended early at " + now, now >= TOTAL);
                break;
            }
            long position = position();
            assertTrue(position >= last && position <= TOTAL);
            assertTrue("position " + position + " at " + now, Math.abs(now - position) <= 40);
            assertEquals(DraneniaFragment.formatTime(screen, position), screen.binding.txtCurrentTime.getText().toString());
            assertEquals((int) position, screen.binding.movieSeekbar.getProgress());
            last = position;
            for (int p = 0; p < 3; p++) {
                if (shownAt[p] < 0 && editor.pages.get(p).getPageLayout().getVisibility() == View.VISIBLE) {
                    shownAt[p] = position;
                }
                // halfway through the element's own duration (after the fade-in and its delay)
                long half = PAGE_START[p] + 10 + TIMES[p][0] + TIMES[p][1] / 2;
                View text = editor.pages.get(p).elements.get(0).getElement();
                if (drawn[p] < 0 && position >= half) {
                    assertEquals(View.VISIBLE, text.getVisibility());
                    drawn[p] = ((AnimatedElementBase) text).endFraction;
                }
            }
        }
        assertTrue("last position " + last, last >= TOTAL - 40);
        for (int p = 0; p < 3; p++) {
            assertTrue("page " + p + " shown at " + shownAt[p], Math.abs(shownAt[p] - PAGE_START[p]) <= 40);
            // the hand has drawn half the text
            assertEquals(0.5f, drawn[p], 0.05f);
        }
        // ended: back to the start, controls hidden, the board as it was
        assertEquals(PlaybackState.STOPPED, playback.stateData.getValue());
        assertEquals(0L, position());
        assertEquals("00:00", screen.binding.txtCurrentTime.getText().toString());
        assertEquals(View.GONE, screen.binding.bottomPanel.getVisibility());
        assertBoardAsItWas(current);
        assertFalse(music().isPlaying());
    }

    /**
     * The board hides every element before it plays; an SVG and a Lottie element each show
     * while their entrance runs, with the default animations and with a picked one, and stay shown
     * once stopped.
     */
    @Test
    public void svgAndLottieElementsAppearWhileTheirPagePlays() throws Exception {
        ShadowChoreographer.setPaused(false);
        AppDriver.addAsset(activity, "art.svg", EditorElementsTest.SVG);
        AppDriver.addAsset(activity, "anim.json", EditorElementsTest.LOTTIE);
        AppDriver.backToTools(activity);
        ShadowChoreographer.setPaused(true);
        PageElementManager current = editor.currentPage;
        long svgAt = PAGE_START[2] + 10 + TIMES[2][0] + TIMES[2][1];
        for (String type : new String[]{"Default Animation", "Zoom In"}) {
            for (int i = 1; i <= 2; i++) {
                IDrawingElement element = current.elements.get(i);
                element.setAnimationType(type);
                element.setAnimationDuration(1000);
            }
            menuPlay();
            long started = SystemClock.uptimeMillis();
            for (int i = 1; i <= 2; i++) {
                // halfway through the element's entrance
                frames(svgAt + (i - 1) * 1000 + 500 - (SystemClock.uptimeMillis() - started));
                assertEquals(type + " " + i, View.VISIBLE, current.elements.get(i).getElement().getVisibility());
            }
            menuPlay();
            assertBoardAsItWas(current);
            for (int i = 1; i <= 2; i++) {
                assertEquals(View.VISIBLE, current.elements.get(i).getElement().getVisibility());
                assertEquals(1f, current.elements.get(i).getElement().getAlpha(), 0f);
            }
        }
    }

    /** Music and voice each play from their time in the video, in step, and stop with the board. */
    @Test
    public void musicAndVoicePlayInStepAndStopWithTheBoard() {
        menuPlay();
        frames(900);
        assertFalse(music().isPlaying());
        frames(1100);
        // 2000 in the video: the music is 1000 ms in, the voice not yet started
        assertTrue(music().isPlaying());
        assertEquals(position() - MUSIC_AT, music().getCurrentPosition(), 40);
        assertFalse(voice().isPlaying());
        frames(1500);
        assertTrue(voice().isPlaying());
        assertEquals(position() - VOICE_AT, voice().getCurrentPosition(), 40);
        assertEquals(position() - MUSIC_AT, music().getCurrentPosition(), 40);

        menuPlay();
        assertEquals(PlaybackState.STOPPED, playback.stateData.getValue());
        assertFalse(music().isPlaying());
        assertFalse(voice().isPlaying());
    }

    /** A trimmed music clip stops at its end in the video, and the next clip on the player then starts. */
    @Test
    public void aTrimmedMusicClipStopsAtItsEndAndTheNextClipStarts() throws Exception {
        // what the clip editor's range bar saves (TouchHandler 2): file 500..2000 plays at 1000..2500
        AudioElement trimmed = editor.getDrawingDocument().getAudioElements().get(0);
        trimmed.setStartTime(500);
        trimmed.setEndTimeInVideo(1500);
        editor.getDrawingDocument().getAudioElements().add(track("next.wav", 1000, 2700));
        menuPlay();
        frames(2000);
        assertEquals(position() - MUSIC_AT + 500, music().getCurrentPosition(), 40);
        frames(600);
        assertEquals(PlaybackState.PLAYING, playback.stateData.getValue());
        assertFalse("plays on past its end", music().isPlaying());
        frames(300);
        assertTrue(music().isPlaying());
        assertEquals(position() - 2700, music().getCurrentPosition(), 40);
    }

    /** Dragging the bar pauses the board and the music, and letting go plays from there. */
    @Test
    public void draggingTheBarSeeksTheBoardAndTheMusic() {
        menuPlay();
        frames(1500);
        assertTrue(music().isPlaying());
        SeekBar bar = screen.binding.movieSeekbar;
        drag(bar, 3000, () -> {
            assertEquals(PlaybackState.PAUSED, playback.stateData.getValue());
            assertFalse(music().isPlaying());
            assertEquals(bar.getProgress(), position());
        });
        long to = bar.getProgress();
        assertEquals(3000, to, 50);
        assertEquals(PlaybackState.PLAYING, playback.stateData.getValue());
        assertEquals(to, position());
        assertEquals("00:0" + to / 1000, screen.binding.txtCurrentTime.getText().toString());
        frames(500);
        // the board runs on from the new place: page 1 shows, the music and voice follow
        assertEquals(to + 500, position(), 40);
        assertEquals(View.VISIBLE, editor.pages.get(1).getPageLayout().getVisibility());
        assertEquals(View.GONE, editor.pages.get(0).getPageLayout().getVisibility());
        assertTrue(music().isPlaying());
        assertEquals(position() - MUSIC_AT, music().getCurrentPosition(), 40);
        assertTrue(voice().isPlaying());
        assertEquals(position() - VOICE_AT, voice().getCurrentPosition(), 40);

        // Let go at the very end, playback ends there instead of starting over.
        drag(bar, TOTAL, () -> { });
        frames(50);
        assertEquals(PlaybackState.STOPPED, playback.stateData.getValue());
        assertEquals(0, position());
    }

    /**
     * The tools' play runs the current page alone, from its time in the video, with the
     * music at that time, and ends with the page; tapped again, it starts the page again.
     */
    @Test
    public void toolsPlayRunsTheCurrentPageFromItsTimeInTheVideo() {
        AppDriver.pageStrip(activity).getChildAt(1).performClick();
        AppDriver.idle();
        PageElementManager second = editor.pages.get(1);
        assertSame(second, editor.currentPage);
        AppDriver.tapTool(activity, 0);
        frames(300);
        // a second tap while the page plays starts it again; the first run ends
        android.animation.AnimatorSet first = playback.animator;
        AppDriver.tapTool(activity, 0);
        assertFalse(first.isRunning());
        assertEquals(BoardMode.PAGEPLAYING, playback.modeData.getValue());
        long length = PAGE_START[2] - PAGE_START[1];
        assertEquals(length, (long) (Long) playback.durationData.getValue());
        frames(500);
        assertEquals(PAGE_START[1] + 500, position(), 40);
        assertEquals(View.VISIBLE, second.getPageLayout().getVisibility());
        assertTrue(editor.pages.get(0).getPageLayout().getVisibility() != View.VISIBLE);
        assertTrue(editor.pages.get(2).getPageLayout().getVisibility() != View.VISIBLE);
        assertTrue(music().isPlaying());
        assertEquals(position() - MUSIC_AT, music().getCurrentPosition(), 40);
        frames(length - 600);
        assertEquals(PlaybackState.PLAYING, playback.stateData.getValue());
        assertEquals(PAGE_START[2] - 100, position(), 40);
        frames(200);
        assertEquals(PlaybackState.STOPPED, playback.stateData.getValue());
        assertBoardAsItWas(second);
    }

    /** Stop in the middle, and leaving the editor while playing, end playback and the audio. */
    @Test
    public void stopAndLeavingTheEditorEndPlayback() {
        PageElementManager current = editor.currentPage;
        menuPlay();
        frames(2500);
        assertTrue(music().isPlaying());
        menuPlay();
        assertEquals(PlaybackState.STOPPED, playback.stateData.getValue());
        assertEquals(0L, position());
        assertFalse(playback.animator.isRunning());
        assertFalse(music().isPlaying());
        frames(100);
        assertEquals(0L, position());
        assertBoardAsItWas(current);

        menuPlay();
        frames(2500);
        MediaPlayer music = music();
        assertTrue(music.isPlaying());
        AppDriver.leaveEditor(activity);
        assertEquals(PlaybackState.STOPPED, playback.stateData.getValue());
        assertFalse(playback.animator.isRunning());
        assertFalse(music.isPlaying());
        frames(500);
        assertEquals(0L, position());
    }
}
