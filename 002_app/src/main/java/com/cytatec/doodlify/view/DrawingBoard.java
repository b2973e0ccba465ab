/*
 * Holds the pages of a doodle board, plays them as one sequential animation, drives a
 * background-music player, and writes or reads the board as a folder holding a JSON document plus
 * copied media files. LoadBoard finds the JSON file, and loadMainDocument applies board-level
 * settings on the calling thread; an AsyncTask then builds pages and elements in the background,
 * posts each view change to the UI thread, and finally calls mainActivity.onBoardLoaded. Save
 * walks mpages in order and copies each media file it can read into the folder under a random UUID
 * name, stored as a "/name" path that the loader later resolves with resolveInFolder. play chains,
 * for each page, the page start animator, its element animators and the page animator into one
 * AnimatorSet, the same sequence getTotalAnimationDuration sums. Most failures are caught and
 * their messages handed to i.a().b, so loading and saving continue past a broken item.
 */
package com.cytatec.doodlify.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.SizeF;
import android.view.View;

import androidx.annotation.Keep;

import b.l.d.s.i;

import com.cytatec.doodlify.MainActivity;
import com.cytatec.doodlify.R;
import com.cytatec.doodlify.model.AudioElement;
import com.cytatec.doodlify.model.DrawingDocument;
import com.cytatec.doodlify.model.DrawingDocumentPage;
import com.cytatec.doodlify.model.DrawingElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

/**
 * Owns board-wide state: the ordered page list, the background color or image, the hand bitmap,
 * the music player, and the sound and record paths. View work happens on the UI thread; only
 * loadPagesAndResources runs off it, and it posts its view changes back.
 */
@Keep
public class DrawingBoard {

    // region FIELDS
    public MainActivity mainActivity;
    /**
     * Page order here is the playback order in play, the order Save writes pages, and the index
     * space used by removePage and hideDrawingPages.
     */
    public ArrayList<DrawingPage> mpages = new ArrayList<>();

    /**
     * In this class it is set only by addPage(); loading through addPage(DrawingPage) and
     * removePage leave it unchanged.
     */
    public DrawingPage mCurrentPage;
    // endregion

    public SizeF mPageSize;


    // region FIELDS

    public Uri imageBackground;
    /**
     * Background image file; getBackgroundImage reads it only when imageBackground is null.
     * setBackgroundColor clears it.
     */
    public File stream;
    /**
     * When true, the end of playback plays pending audio instead of reporting completion, as a
     * repeat run does.
     */
    public Boolean isSeekbar = false;

    // endregion

    // region FIELDS

    public int mBackgroundColor = Color.WHITE;
    /**
     * Cache for getHandBitmap; setHand clears it so the next call rebuilds it.
     */
    public Bitmap handBitmap;
    /**
     * Name checked against R.array.hand_images; "nohand" makes getHandBitmap skip decoding.
     */
    public String mHandResource = "handpen";
    /**
     * Tracks whether mSoundPlayer was started here; onPlayMusic uses it to choose between pausing
     * and starting, and the completion listener resets it.
     */
    public boolean mIsPlaying;
    public MediaPlayer mSoundPlayer;
    /**
     * Path of the temp copy of the document's sound file, set while loading; Save does not read it
     * and copies the audio handler's files instead.
     */
    public String mSoundPath;
    public ListIterator<DrawingPage> iterator;
    /**
     * Current playback; each play call rebuilds it, and stop, pause and resume drive it.
     */
    public AnimatorSet animatorSet;

    /**
     * Temp path of the board's recording, set by loadSoundFiles.
     */
    public String mRecordPath;

    // endregion

    // region Constructors

    public DrawingBoard(MainActivity activity, SizeF size) {
        this.mainActivity = activity;
        // This initial size is replaced by the document's page size when a board is loaded.
        this.mPageSize = size;

        // Paints the default white before any document color is applied.
        mainActivity.boardLayout.setBackgroundColor(mBackgroundColor);
    }

    /**
     * Reads the document on the calling thread, applies board color, background image, hand and
     * page size, then hands the pages to a background task. Any exception here is rethrown
     * unchanged; failures inside the task are only passed to i.a().b.
     */
    private void loadMainDocument(final File parentFolder, File mainFile) {
        try {
            final DrawingDocument document = DrawingDocument.LoadDrawingBoard(mainFile);
            if (document != null) {
                // Color goes first because setBackgroundColor clears both image fields; setting it
                // after the image would drop the reference Save writes back. A stored color of 0
                // leaves the current color.
                setBackgroundColor(document.getBoardColor());
                if (document.getBackgroundImage() != null) {
                    // The stored path is checked by resolveInFolder, and the background is applied
                    // from the temp copy that mainActivity.copyStreamToFile returns.
                    FileInputStream backGroundStream = new FileInputStream(resolveInFolder(parentFolder, document.getBackgroundImage()));
                    File backgroundFile = mainActivity.copyStreamToFile(backGroundStream, ".png");
                    setBackGroundImage(backgroundFile);
                }
                setHand(document.getHandResource());
                // The board adopts the stored RectF's size, and mainActivity.boardSize is kept in
                // step with it.
                mPageSize = new SizeF(document.getPageSize().width(), document.getPageSize().height());
                mainActivity.boardSize = mPageSize;

                int width = (int) mainActivity.boardSize.getWidth();
                int height = (int) mainActivity.boardSize.getHeight();

                // Page building runs off the UI thread, while onPreExecute and onPostExecute run
                // on it, so the loading view is shown before the work starts and hidden after it
                // ends.
                @SuppressLint("StaticFieldLeak") AsyncTask<File, Integer, Boolean> asyncTask = new AsyncTask<File, Integer, Boolean>() {
                    @Override
                    protected Boolean doInBackground(File... files) {
                        try {
                            loadPagesAndResources(document, parentFolder);
                        } catch (Exception ex) {
                            // The exception is swallowed so onPostExecute still runs, and the
                            // board is reported loaded even when pages failed.
                            i.a().b(ex.getMessage());
                        }
                        return true;
                    }

                    @Override
                    protected void onPreExecute() {
                        mainActivity.loadingView.setVisibility(View.VISIBLE);
                        mainActivity.loadingText.setText(mainActivity.getResources().getString(R.string.loading_text2));
                    }

                    @Override
                    protected void onPostExecute(Boolean novalue) {
                        mainActivity.loadingView.setVisibility(View.INVISIBLE);

                        // Runnables from loadPagesAndResources were posted to the main thread
                        // before doInBackground returned, so they run before this callback and the
                        // pages and elements are in place when onBoardLoaded sees the board.
                        mainActivity.onBoardLoaded(DrawingBoard.this);

                        // Hiding and then re-showing the volume control leaves it visible once
                        // loading is done.
                        View chkVolume = mainActivity.findViewById(R.id.volumeReal);
                        chkVolume.setVisibility(View.GONE);
                        chkVolume.setVisibility(View.VISIBLE);
                    }
                };

                // Runs with no arguments; the task reads document and parentFolder from the
                // enclosing scope.
                asyncTask.execute();
            }

        } catch (Exception ex) {
            // Let the caller see the failure unchanged.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Runs on the AsyncTask thread. For each stored page it builds a DrawingPage and posts it to
     * the UI thread, then builds each element and posts its addElement, so the UI queue adds a
     * page before its elements. Page audio and the board sound files are only copied to temp files
     * here, not played.
     */
    private void loadPagesAndResources(final DrawingDocument document, File parentFolder) {
        // A page background, page audio or element that cannot be read is skipped on its own; the
        // page and the later pages still load.
        try {
            for (DrawingDocumentPage page : document.getPages()) {
                // The page object is built here but attached to the layout only by the posted
                // addPage call.
                final DrawingPage drawingPage = new DrawingPage(this);
                drawingPage.setAnimationType(page.getAnimationType());
                drawingPage.setBackgroundColor(page.getPageColor());
                if (page.getBackgroundImage() != null) {
                    try {
                        FileInputStream backGroundStream = new FileInputStream(resolveInFolder(parentFolder, page.getBackgroundImage()));
                        File backgroundFile = mainActivity.copyStreamToFile(backGroundStream, ".png");
                        drawingPage.setBackGroundImage(backgroundFile);
                    } catch (Exception ex) {
                        i.a().b(ex.getMessage());
                    }
                }

                // run on ui thread.
                ((Activity) mainActivity).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses addPage(DrawingPage), which does not change mCurrentPage.
                        DrawingBoard.this.addPage(drawingPage);
                    }
                });

                // A page whose element list is null loads with only its background and audio.
                if (page.getElements() != null) {
                    for (DrawingElement element : page.getElements()) {
                        try {
                            IDrawingElement drawingElement = null;
                            // Text elements have no content path, so stream stays null for them.
                            // resolveInFolder throws for a path leaving the project folder, and
                            // only that element is then skipped.
                            FileInputStream stream = element.getContentPath() != null ? new FileInputStream(
                                    resolveInFolder(parentFolder, element.getContentPath())) : null;

                            // The four type checks are separate ifs; a type matching none of them
                            // leaves drawingElement null and nothing is added.
                            if (element.getElementType() == DrawingElement.ElementType.SvgDrawingElement) {
                                File tempFile = mainActivity.copyStreamToFile(stream, ".svg");

                                final SvgDrawingElement svgDrawingElement = new SvgDrawingElement(tempFile, mainActivity, element.getElementSize());
                                drawingElement = svgDrawingElement;
                                // Path color 0 keeps the element's own colors.
                                if (element.getPathColor() != 0)
                                    svgDrawingElement.setPathColor(element.getPathColor());

                                // Clicking the element hands it to
                                // playbackController.enableElement when the activity and
                                // controller are present.
                                svgDrawingElement.setOnClickListener(new SvgDrawingElement.OnSvgClickListener() {
                                    @Override
                                    public void onElementClick(SvgDrawingElement currentVectorElement) {
                                        if (currentVectorElement != null && mainActivity != null && mainActivity.playbackController != null)
                                            mainActivity.playbackController.enableElement(currentVectorElement);
                                    }
                                });

                                // run on ui thread.
                                ((Activity) mainActivity).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // startPreAnimation runs right after the element is
                                        // attached, on the UI thread.
                                        if (svgDrawingElement != null) {
                                            drawingPage.addElement(svgDrawingElement);
                                            svgDrawingElement.startPreAnimation();
                                        }
                                    }
                                });
                            }

                            if (element.getElementType() == DrawingElement.ElementType.AnimationDrawingElement) {
                                File tempFile = mainActivity.copyStreamToFile(stream, ".json");

                                final AnimationElement lottieElement = new AnimationElement(tempFile, mainActivity, element.getElementSize());
                                drawingElement = lottieElement;

                                lottieElement.setOnClickListener(new AnimationElement.ElementClickListener() {
                                    @Override
                                    public void onElementClick(AnimationElement element) {
                                        if (mainActivity != null && mainActivity.playbackController != null)
                                            mainActivity.playbackController.enableElement(element);
                                    }
                                });

                                // run on ui thread.
                                ((Activity) mainActivity).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawingPage.addElement(lottieElement);
                                    }
                                });
                            }

                            if (element.getElementType() == DrawingElement.ElementType.ImageDrawingElement) {
                                File tempFile = mainActivity.copyStreamToFile(stream, ".png");

                                final ImageElement imageElement = new ImageElement(tempFile, mainActivity, element.getElementSize());
                                drawingElement = imageElement;
                                imageElement.setOnClickListener(new ImageElement.OnImageClickListener() {
                                    @Override
                                    public void onClick2(ImageElement currentImageElement) {
                                        if (mainActivity != null && mainActivity.playbackController != null)
                                            mainActivity.playbackController.enableElement(currentImageElement);
                                    }
                                });

                                // run on ui thread.
                                ((Activity) mainActivity).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawingPage.addElement(imageElement);
                                    }
                                });
                            }


                            if (element.getElementType() == DrawingElement.ElementType.TextDrawingElement) {
                                final TextDrawingElement txtElement =
                                        new TextDrawingElement(element.getText(), mainActivity, element.getElementSize());
                                drawingElement = txtElement;

                                // Typeface 0 keeps the default; color, size and alignment are
                                // always applied.
                                if (element.getTextTypeface() != 0)
                                    txtElement.setTextTypeFace(element.getTextTypeface());
                                txtElement.setTxtColor(element.getTextColor());
                                txtElement.setTextSize(element.getTextSize());
                                txtElement.setTextAlignment(element.getTextAlignment());
                                txtElement.setOnClickListener(new TextDrawingElement.OnTextClickListener() {
                                    @Override
                                    public void onElementClick(TextDrawingElement element) {
                                        if (mainActivity != null && mainActivity.playbackController != null)
                                            mainActivity.playbackController.enableElement(element);
                                    }
                                });

                                ((Activity) mainActivity).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawingPage.addElement(txtElement);
                                    }
                                });
                            }

                            if (drawingElement != null) {
                                drawingElement.setElevation(element.getElevation());
                                // Now, set the animation properties.
                                if (document.getVersion() != 0)
                                /*
                                 *  if the document version is not 0, the stored animation
                                 *  durations are used as they are.
                                 * */ {
                                    drawingElement.setAnimationDuration(element.getAnimationDuration());
                                    drawingElement.setAnimationStartDelay(element.getAnimationStartDelay());
                                    drawingElement.setAnimationType(element.getAnimationType());
                                    drawingElement.setPauseDuration(element.getPauseDuration());
                                } else // Old version stores seconds, so convert them to milliseconds.
                                {
                                    // Version 0 documents store seconds, so a stored duration of 2
                                    // becomes 2000 ms. Save writes version 1.0, so a board saved
                                    // here is read back through the other branch.
                                    drawingElement.setAnimationDuration(element.getAnimationDuration() * 1000);
                                    drawingElement.setAnimationStartDelay(element.getAnimationStartDelay() * 1000);
                                    drawingElement.setAnimationType(element.getAnimationType());
                                    drawingElement.setPauseDuration(element.getPauseDuration() * 1000);
                                }
                            }

                            // Only a flip of -1 is applied; any other stored value leaves the
                            // element's default.
                            if (element.getFlip() == -1)
                                drawingElement.setFlip(element.getFlip());
                        } catch (Exception ex) {
                            i.a().b(ex.getMessage());
                        }
                    }
                }

                // The audio is copied to a temp .mp3 and its absolute path kept; a missing or
                // rejected file skips only the audio.
                if (page.getAudioElement() != null && page.getAudioElement().getAudioFile() != null) {
                    try {
                        final DrawingPageAudio drawingPageAudio = new DrawingPageAudio();
                        final FileInputStream fileStream = new FileInputStream(resolveInFolder(parentFolder, page.getAudioElement().getAudioFile()));
                        // Create the temporary file.
                        File tempFile = mainActivity.copyStreamToFile(fileStream, ".mp3");
                        drawingPageAudio.setAudioFile(tempFile.getAbsolutePath());

                        if (page.getAudioElement().getTextToSpeechText() != null)
                            drawingPageAudio.setTextToSpeechText(page.getAudioElement().getTextToSpeechText());
                        drawingPageAudio.setVolume(page.getAudioElement().getVolume());

                        drawingPage.setDrawingPageAudio(drawingPageAudio);

                    } catch (Exception ex) {
                        i.a().b(ex.getMessage());
                    }
                }
            }


            // load sound files.
            loadSoundFiles(document, parentFolder);

            // Now, force the thread to sleep for a short time to add some delay.
            Thread.sleep(1000);
        } catch (Exception ex) {
            // An exception that escapes the per-item handlers, such as one thrown while building a
            // DrawingPage, ends the loop and skips loadSoundFiles and the one-second pause for
            // this load.
            i.a().b(ex.getMessage());
        }
    }

    /**
     * Copies the board-level music and recording into temp files and keeps their paths. Both share
     * one try, so a failure on the sound file also skips the recording.
     */
    private void loadSoundFiles(DrawingDocument document, File parentFolder) {
        try {
            if (document.getSoundPath() != null) {
                FileInputStream stream = new FileInputStream(resolveInFolder(parentFolder, document.getSoundPath()));
                File tempFile = mainActivity.copyStreamToFile(stream, ".mp3");
                // Only the path is stored; mSoundPlayer is not created here.
                setSoundPath(tempFile.getPath());
            }

            if (document.getRecordPath() != null) {
                FileInputStream stream = new FileInputStream(resolveInFolder(parentFolder, document.getRecordPath()));
                File tempFile = mainActivity.copyStreamToFile(stream, ".mp3");
                setRecordPath((tempFile.getPath()));
            }
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
    }

    // endregion

    // region Page Management

    public DrawingPage addPage() {
        // A new blank page has its view attached first, then becomes mCurrentPage and is appended
        // last.
        DrawingPage page = new DrawingPage(this);

        // Create the page and add the view on the parent layout holder.
        mainActivity.boardLayout.addView(page.getmPageLayout());

        mCurrentPage = page;
        mpages.add(page);

        return page;
    }

    public void addPage(DrawingPage drawingPage) {
        // Appends a prepared page without touching mCurrentPage; loading calls it on the UI
        // thread.
        mainActivity.boardLayout.addView(drawingPage.getmPageLayout());
        mpages.add(drawingPage);
    }

    public void removePage(int pagePosition) {
        // A position at or past the end is ignored.
        DrawingPage removedPage = pagePosition < mpages.size() ? mpages.get(pagePosition) : null;

        if (removedPage == null) return;

        // First hide it.
        removedPage.setVisible(false);

        // Now, remove the page from layout.
        mainActivity.boardLayout.removeView(removedPage.mPageLayout);

        // Now remove the page from collection.
        if (mpages.size() > pagePosition) {
            mpages.remove(pagePosition);
        }

        // Picks the page that takes the removed one's place: the page now at the same index, or
        // the one before it if the last page was removed. With pages A, B, C, removing 1 gives C,
        // removing 2 gives B, and removing the only page gives null.
        DrawingPage nextPage = (pagePosition) >= mpages.size() ?
                (pagePosition - 1) >= 0 ? mpages.get(pagePosition - 1) : null :
                mpages.get(pagePosition);

        // Another page becomes visible and current only when the removed page was the one the
        // controller was showing.
        if (mainActivity.playbackController.getCurrentDrawingPage() == removedPage) {
            // Set the current page at this moment.
            if (nextPage != null) {
                nextPage.setVisible(true);
                mainActivity.playbackController.setCurrentDrawingPage(nextPage);
            }
        }
    }

    // endregion

    // region Background Handling

    public void setBackGroundImage(File backGroundImage) {
        // The file is decoded into the board layout's background. On success it becomes the stream
        // source and any Uri background is dropped, so getBackgroundImage and Save read this file;
        // if decoding fails, both fields keep their old values.
        try {
            // The input stream is closed after decoding; the file itself is kept for later reads.
            try (FileInputStream fInputStream = new FileInputStream(backGroundImage)) {
                getActivity().boardLayout.setBackground(new BitmapDrawable(((Activity) getActivity()).getResources(), fInputStream));
            }
            stream = backGroundImage;
            imageBackground = null;
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
    }


    public void setBackGroundImage(Uri imageBackGround) {
        // The Uri is kept, and because getBackgroundImage checks it before stream, it wins over an
        // earlier file background.
        try {
            try (InputStream inputStream = ((Activity) getActivity()).getContentResolver().openInputStream(imageBackGround)) {
                getActivity().boardLayout.setBackground(new BitmapDrawable(((Activity) getActivity()).getResources(), inputStream));
            }
            imageBackground = imageBackGround;
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
    }

    // endregion

    // region Animation playback control methods

    public void play(final boolean repeat, long startPosition) {
        // First, stop the current playback if any.
        if (animatorSet != null && animatorSet.isRunning()) stop();

        // Every page is hidden and stopped, and every element view made invisible, so the
        // animators start from a blank board. A set that was still running has been ended first,
        // and AnimatorSet.end fires that set's end listener.
        for (DrawingPage page : mpages) {
            // Make it invisible.
            page.setVisible(false);
            page.stop();

            // Loop through it's elements and make the view invisible.
            for (IDrawingElement element : page.getmElementCollection()) {
                element.getElement().setVisibility(View.INVISIBLE);
            }
        }

        // Now, go through all the pages and start the animation.
        animatorSet = new AnimatorSet();
        // For each page, in mpages order, the sequence is its start animator, each non-null
        // element animator, then its page animator. Two pages with one element each give six
        // animators, one after another.
        List<Animator> animators = new ArrayList<>();
        for (DrawingPage page : getPages()) {
            // Add the start animation.
            animators.add(page.getStartAnimator(repeat));

            for (IDrawingElement element : page.getmElementCollection()) {
                Animator elementAnimator = element.getAnimator();
                if (elementAnimator != null) animators.add(elementAnimator);
            }

            animators.add(page.getAnimator(repeat));
        }
        // playSequentially starts each animator only after the previous one ends.
        animatorSet.playSequentially(animators);
        animatorSet.start();

        // A non-zero startPosition seeks into the chain in milliseconds;
        // AnimatorSet.setCurrentPlayTime exists only from API 26, so below that the set starts
        // from zero.
        if (startPosition != 0) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    animatorSet.setCurrentPlayTime(startPosition);
                }
            } catch (Exception ex) {
                i.a().b(ex.getMessage());
            }
        }

        // The progress bar gets the length of the whole chain, built with the same repeat flag.
        mainActivity.playbackController.startProgressBarAnimation(animatorSet.getTotalDuration(), startPosition);

        // A listener added right after start still receives this run's end, including an end
        // forced by stop.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A plain run reports completion to the controller; a repeat or seekbar run
                // instead plays any audio queued in soundHandler.
                if (!repeat && !isSeekbar) mainActivity.playbackController.onPlayCompleted();
                else {
                    if (mainActivity.soundHandler.hasPendingAudio()) {
                        try {
                            mainActivity.soundHandler.playPendingAudio();
                        } catch (Exception ex) {
                            i.a().b(ex.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Uses end(), not cancel(): animators jump to their final values and end listeners run.
     */
    public void stop() {
        if (animatorSet != null) {
            animatorSet.end();
        }
    }

    public void pause() {
        // Only a running set is paused, so extra calls do nothing.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.pause();
        }
    }

    public void resume() {
        // Only a paused set is resumed, so calling this during normal playback does nothing.
        if (animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }
    }

    /**
     * Hides every page layout except the one at skipPage; layouts already INVISIBLE or GONE are
     * left as they are. A skipPage outside the list hides all of them.
     */
    public void hideDrawingPages(int skipPage) {
        for (int iLoop = 0; iLoop < mpages.size(); iLoop++) {
            if (iLoop != skipPage) {
                View view = mpages.get(iLoop).mPageLayout;
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    // endregion

    // region BackGround Music Handling

    private synchronized void onPlayMusic(int StartPosition, MediaPlayer msm) {
        // Works as a toggle: a call while playing pauses instead of restarting. The flag is set
        // before seekTo and start, so if either throws it stays true and the next call pauses.
        if (mIsPlaying) {
            handleAudioPause(msm); // Pause the play if it is playing.
        } else {
            if (msm == null) return;
            try {
                // Start the music.
                mIsPlaying = true;
                msm.seekTo(StartPosition);
                msm.start();
            } catch (Exception ex) {
                i.a().b(ex.getMessage());
            }
        }
    }


    /**
     * Builds and prepares a player synchronously from the path; a null path leaves mSoundPlayer
     * unchanged. The volume goes through getLogVolume and is set on both channels.
     */
    public void initSoundMediaPlayer(String audioPath, int volume) {
        if (audioPath != null) {

                mSoundPlayer = new MediaPlayer();
                try {
                    mSoundPlayer.setDataSource(audioPath);
                    mSoundPlayer.prepare();
                    float actualVolume = getLogVolume(volume);
                    mSoundPlayer.setVolume(actualVolume,actualVolume);
                    mSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // On completion the player is paused and mIsPlaying cleared, so the
                            // next startPlayMusic seeks to 0 and starts again.
                            handleAudioPause(mSoundPlayer);
                        }
                    });

                } catch (Exception ex) {
                    i.a().b(ex.getMessage());
                }

        }
    }


    public void closeMediaPlayer() {
        if (mSoundPlayer != null) {
            // Stops and releases the player and drops the reference, so later music calls see a
            // null player.
            mSoundPlayer.stop();
            mSoundPlayer.release();
            mSoundPlayer = null;
        }
    }

    /**
     * Maps a 0 to 100 value onto a log curve, 1 - ln(100 - v) / ln(100). v = 0 gives 0, v = 50
     * gives about 0.15, v = 90 gives 1 - ln 10 / ln 100 = 0.5, and v = 99 gives 1, so low settings
     * stay quiet.
     */
    private float getLogVolume(int value) {
        float val = (float) (1.0 - Math.log(100 - (float) value) / Math.log(100));
        return val;
    }

    /**
     * Pauses only a player that is playing, but always clears the flag.
     */
    private synchronized void handleAudioPause(MediaPlayer msm) {
        if (msm != null && msm.isPlaying())
            msm.pause();
        mIsPlaying = false;
    }

    /**
     * Pauses rather than stops, so the player stays prepared for startPlayMusic.
     */
    public void stopMusic() {
        if (mIsPlaying) {
            handleAudioPause(mSoundPlayer);
        }
    }

    /**
     * Goes through the toggle, so calling it while music plays pauses it.
     */
    public void startPlayMusic() {
        onPlayMusic(0, mSoundPlayer);
    }

    // endregion

    // region Save Method:

    /** Returns whether the document was written; a thumbnail failure does not count. */
    public boolean Save(File parentFolder) {
        // Stays false if anything throws before document.save; after that, the thumbnail step can
        // fail without changing the result.
        boolean saved = false;
        try {
            // First, create a json document file with all the information regarding the elements.
            DrawingDocument document = new DrawingDocument();
            // A non-zero version makes the loader treat stored timings as milliseconds.
            document.setVersion(1.0f); // Very important to save document version.
            saveSoundFiles(parentFolder, document); // Save sound files
            document.setPageSize(new RectF(0, 0, mPageSize.getWidth(), mPageSize.getHeight()));
            document.setBoardColor(mBackgroundColor);
            document.setHandResource(mHandResource);
            // getBackgroundImage opens a new stream on each call; the try-with-resources closes
            // it.
            InputStream bgStream = getBackgroundImage();
            if (bgStream != null) {
                try (InputStream bgIn = bgStream) {
                    // Media are copied under random UUID names, so repeated saves into one folder
                    // add new files instead of overwriting. The stored "/name" is joined to the
                    // folder by resolveInFolder on load.
                    String bgName = UUID.randomUUID().toString() + ".png";
                    File bgFile = new File(parentFolder + "/" + bgName);
                    // Now, copy the background image if any.
                    if (copyResource(bgFile, bgIn)) {
                        document.setBackgroundImage("/" + bgName);
                    }
                } catch (Exception ex) {
                    i.a().b(ex.getMessage());
                }
            }

            // Add the pages and their elements.
            for (DrawingPage page : mpages) {
                DrawingDocumentPage docPage = new DrawingDocumentPage();
                docPage.setPageSize(new RectF(0, 0, mPageSize.getWidth(), mPageSize.getHeight()));
                docPage.setAnimationType(page.getAnimationType());
                docPage.setPageColor(page.getBackgroundColor());

                // Now add the elements.
                for (IDrawingElement element : page.getmElementCollection()) {
                    DrawingElement drawingElement = new DrawingElement();
                    String ext = "";
                    // The instanceof chain picks the stored type and file extension; text elements
                    // carry their text fields instead, and ext stays empty for them.
                    if (element instanceof SvgDrawingElement) {
                        drawingElement.setElementType(DrawingElement.ElementType.SvgDrawingElement);
                        drawingElement.setPathColor(((SvgDrawingElement) element).getPathColor());
                        ext = ".svg";
                    } else if (element instanceof ImageElement) {
                        drawingElement.setElementType(DrawingElement.ElementType.ImageDrawingElement);
                        ext = ".png";

                    } else if (element instanceof AnimationElement) {
                        ext = ".json";
                        drawingElement.setElementType(DrawingElement.ElementType.AnimationDrawingElement);
                    } else if (element instanceof TextDrawingElement) {
                        drawingElement.setElementType(DrawingElement.ElementType.TextDrawingElement);
                        TextDrawingElement txtElement = (TextDrawingElement) element;
                        drawingElement.setText(txtElement.getText());
                        drawingElement.setTextTypeface(txtElement.getTypeFaceResource());
                        drawingElement.setTextSize(txtElement.getTextSize());
                        drawingElement.setTextColor(txtElement.getTextColor());
                        drawingElement.setTextAlignment(txtElement.getTextAlignment());
                    }

                    // An element whose getElementFile is null gets no content path.
                    if (element.getElementFile() != null) {
                        try {
                            String path = UUID.randomUUID().toString() + ext;
                            File tempFile = new File(parentFolder + "/" + path);

                            // Now, copy the file.
                            if (copyResource(tempFile, element.getElementFile()))
                                drawingElement.setContentPath("/" + path);
                        } catch (Exception ex) {
                            i.a().b(ex.getMessage());
                        }
                    }

                    drawingElement.setAnimationType(element.getAnimationType());
                    drawingElement.setElevation(element.getElevation());
                    drawingElement.setAnimationStartDelay(element.getAnimationStartDelay());
                    drawingElement.setAnimationDuration(element.getAnimationDuration());
                    // Bounds are saved as the element size the loader passes to each element
                    // constructor.
                    drawingElement.setElementSize(element.getBounds());
                    drawingElement.setPauseDuration(element.getPauseDuration());

                    // Mirrors the loader: only a flip of -1 is stored.
                    if (element.getFlip() == -1)
                        drawingElement.setFlip(element.getFlip());

                    docPage.addElement(drawingElement);
                }

                // Add the background image.
                // Background image
                InputStream pageBg = page.getBackgroundImage();
                // Each page background gets its own UUID file and is recorded only if the copy
                // succeeds.
                if (pageBg != null) {
                    try (InputStream pageBgIn = pageBg) {
                        String bgPagePath = UUID.randomUUID().toString() + ".png";

                        File tempFile = new File(parentFolder + "/" + bgPagePath);

                        // Now, copy the file.
                        if (copyResource(tempFile, pageBgIn))
                            docPage.setBackgroundImage("/" + bgPagePath);
                    } catch (Exception ex) {
                        i.a().b(ex.getMessage());
                    }
                }

                // Save the audio if any.
                if (page.getDrawingPageAudio() != null && page.getDrawingPageAudio().getAudioFile() != null) {
                    // Text and volume are saved even when the audio copy fails; only the file path
                    // is then missing.
                    AudioElement audioElement = new AudioElement();
                    audioElement.setTextToSpeechText(page.getDrawingPageAudio().getTextToSpeechText());
                    audioElement.setVolume(page.getDrawingPageAudio().getVolume());

                    try {
                        String audioPath = UUID.randomUUID().toString() + ".mp3";
                        File tempFile = new File(parentFolder + "/" + audioPath);
                        // Now, copy the file.
                        File cachedFile = new File(page.getDrawingPageAudio().getAudioFile());
                        if (copyResource(tempFile, cachedFile))
                            audioElement.setAudioFile("/" + audioPath);

                    } catch (Exception ex) {
                        i.a().b(ex.getMessage());
                    }

                    docPage.setAudioElement(audioElement);
                }

                document.addPage(docPage);
            }

            // Writes the JSON into parentFolder; this result is what Save returns.
            saved = document.save(parentFolder);


            // The thumbnail comes from the first page. With no pages the get throws, the outer
            // catch takes it, and Save still returns the document result.
            Bitmap img = mpages.get(0).getThumbnail();
            if (img != null) {
                File thumbnail = new File(parentFolder + "/" + "thumbnail.png");
                // An existing thumbnail is deleted before the new one is written.
                if (thumbnail.exists()) thumbnail.delete();

                // Now create a file stream to save the bitmap.
                try {
                    FileOutputStream stream = new FileOutputStream(thumbnail);
                    // JPEG at quality 25 keeps the thumbnail small; the bitmap is recycled after
                    // writing, so it cannot be drawn again.
                    img.compress(Bitmap.CompressFormat.JPEG, 25, stream);

                    stream.close();

                    img.recycle();
                } catch (Exception ex) {
                    i.a().b(ex.getMessage());
                }

            }
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
        return saved;
    }

    private void saveSoundFiles(File parentFolder, DrawingDocument document) {
        // Copies the music and recording files held by the controller's audio handler, not
        // mSoundPath and mRecordPath. Each path is recorded only when its copy succeeds, and a
        // missing file leaves its path unset.
        File cachedFile = mainActivity.playbackController.getDoodleAudioHandler().pageSoundFile;
        File recordFile = mainActivity.playbackController.getDoodleAudioHandler().pageRecordSoundFile;

        if (cachedFile != null && cachedFile.exists()) {
            // Create a file object where the copy will be saved.
            String soundPath = UUID.randomUUID().toString() + ".mp3";
            File tempFile = new File(parentFolder + "/" + soundPath);

            if (copyResource(tempFile, cachedFile)) {
                document.setSoundPath("/" + soundPath);
            }
        }

        if (recordFile != null && recordFile.exists()) {
            String recordSoundPath = UUID.randomUUID().toString() + ".mp3";
            File tempFile = new File(parentFolder + "/" + recordSoundPath);

            if (copyResource(tempFile, recordFile)) {
                document.setRecordPath("/" + recordSoundPath);
            }
        }
    }

    private boolean copyResource(File destFile, InputStream source) {
        // Copies in 1 KB chunks; the caller owns source and closes it. Any failure returns false.
        try (OutputStream out = new FileOutputStream(destFile)) {
            byte[] bytes = new byte[1024];
            int length;
            while ((length = source.read(bytes)) != -1) {
                out.write(bytes, 0, length);
            }

            out.flush();
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
            return false;
        }

        return true;
    }

    private boolean copyResource(File dest, File source) {
        // Opens and closes both files itself and returns false on any failure, including a missing
        // source.
        try (OutputStream out = new FileOutputStream(dest)) {
            try (InputStream in = new FileInputStream(source)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            return true;
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
            return false;
        }
    }

    // endregion

    // region Load Method:

    public void LoadBoard(File parentFolder) {
        // The main file is named after the folder: folder /x/abc gives /x/abc/abc.json. If it is
        // absent, the fixed older name is tried; if neither exists, nothing loads and
        // onBoardLoaded is not called.
        File file = new File(parentFolder + "/" + parentFolder.getName() + ".json");
        File mainFile = null;
        if (file.exists()) mainFile = file;
        else // look for old version.
        {
            file = new File(parentFolder + "/dranenia_document_parent.json");
            if (file.exists()) mainFile = file;
        }

        // Now try to load the main documents.
        if (mainFile != null) {
            // Load the drawing document.
            loadMainDocument(parentFolder, mainFile);
        }
    }
    // endregion

    // region GETTERS & SETTERS

    private Bitmap resize(Bitmap image, int desiredWidth, int desiredHeight) {

        // Fits the image inside the box while keeping its aspect ratio, scaling up or down. For a
        // 200x100 image into 1920x1080, the ratio is 2 and the box ratio of 1.78 is not larger, so
        // height becomes 1920 / 2 = 960, giving 1920x960; a 100x200 image gets width 1080 x 0.5 =
        // 540, giving 540x1080. A zero or negative box returns the image unscaled.
        if (desiredHeight > 0 && desiredWidth > 0) {
            float originalWidth = image.getWidth();
            float originalHeight = image.getHeight();

            float ratio = originalWidth / originalHeight;
            if ((float) desiredWidth / desiredHeight > ratio) {
                desiredWidth = (int) (desiredHeight * ratio);
            } else desiredHeight = (int) (desiredWidth / ratio);

            image = Bitmap.createScaledBitmap(image, desiredWidth, desiredHeight, true);
        }
        return image;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        // 0 is ignored, so a document without a color keeps the current one. A real color replaces
        // the layout's background drawable and clears both image fields, so Save no longer writes
        // a background image.
        if (backgroundColor != 0) {
            mBackgroundColor = backgroundColor;
            getActivity().boardLayout.setBackgroundColor(mBackgroundColor);
            imageBackground = null;
            stream = null;
        }
    }

    public Bitmap getHandBitmap() {
        // Built lazily once per hand name. For "nohand" nothing is decoded and the cached value,
        // null after setHand, is returned.
        if (!getHandResource().equals("nohand") && handBitmap == null) {
            Bitmap hand = null;
            String mHand = getHandResource();

            String[] images = mainActivity.getResources().getStringArray(R.array.hand_images);
            // Only names listed in R.array.hand_images are looked up as drawables; any other name,
            // or a failed decode, falls back to R.drawable.hand_pen.
            if (Arrays.asList(images).contains(mHand)) {
                int handImg = mainActivity.getResources().getIdentifier(mHand, "drawable", ((Activity) mainActivity).getPackageName());
                hand = BitmapFactory.decodeResource(mainActivity.getResources(), handImg);
            }

            if (hand == null)
                hand = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.hand_pen);
            // Scaled to fit the page size, or 1920x1080 while no size is known.
            if (mPageSize != null)
                handBitmap = resize(hand, (int) mPageSize.getWidth(), (int) mPageSize.getHeight());
            else handBitmap = resize(hand, 1920, 1080);
        }

        return handBitmap;
    }

    public String getHandResource() {
        return mHandResource;
    }

    public void setHand(String mHand) {
        // An empty name is ignored and keeps both the current hand and its cache.
        if (!mHand.isEmpty()) {
            handBitmap = null;
            mHandResource = mHand;
        }
    }

    /**
     * Returns the live list, so changes made through it affect playback and Save.
     */
    public ArrayList<DrawingPage> getPages() {
        return mpages;
    }

    /**
     * Opens a new stream on each call, from the Uri if set and otherwise from the file; the caller
     * must close it. Returns null when there is no background or opening fails.
     */
    public InputStream getBackgroundImage() {
        try {
            if (imageBackground != null)
                return ((Activity) getActivity()).getContentResolver().openInputStream(imageBackground);

            if (stream != null)
                return new FileInputStream(stream);
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }

        return null;
    }

    public MainActivity getActivity() {
        return mainActivity;
    }

    public SizeF getPageSize() {
        return mPageSize;
    }

    /**
     * Sums, in play's order and with repeat false, each page's start animator, element animators
     * and page animator. Two pages, each with a 500 ms start, one 2000 ms element and a 1000 ms
     * end, give 2 x 3500 = 7000 ms.
     */
    public long getTotalAnimationDuration() {
        long duration = 0;

        for (DrawingPage page : getPages()) {
            // Get the starting animation duration.
            duration += page.getStartAnimator(false).getTotalDuration();

            for (IDrawingElement element : page.getmElementCollection()) {
                Animator elementAnimator = element.getAnimator();
                if (elementAnimator != null) duration += elementAnimator.getTotalDuration();
            }

            duration += page.getAnimator(false).getTotalDuration();
        }

        return duration;
    }

    public String getSoundPath() {
        return mSoundPath;
    }

    public void setSoundPath(String soundPath) {
        this.mSoundPath = soundPath;
    }

    public String getRecordPath() {
        return mRecordPath;
    }

    public void setRecordPath(String recordPath) {
        this.mRecordPath = recordPath;
    }

    // endregion

    // Resolves a path stored in the document against the project folder, keeping it inside that folder.
    private static File resolveInFolder(File parentFolder, String relativePath) throws IOException {
        // Joins with "/" so stored names like "/abc.png" work. The canonical form resolves "..",
        // so "/../x.png" lands outside the folder and is rejected with an IOException; the
        // separator is appended to the base so a sibling such as proj2 next to proj does not pass
        // the prefix check.
        File file = new File(parentFolder + "/" + relativePath);
        String base = parentFolder.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Path outside project folder: " + relativePath);
        }
        return file;
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes through without
        // being declared; the RuntimeException return type only lets callers write throw
        // sneakyThrow(ex).
        throw (T) thrown;
    }
}
