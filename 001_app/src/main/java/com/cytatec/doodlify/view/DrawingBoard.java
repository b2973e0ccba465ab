/*
 * Holds an ordered list of drawing pages shown inside the activity's board layout, plus board-wide
 * state: page size, background color or image, a cached hand bitmap, and sound and recording file
 * paths. Save writes this state into a directory as a DrawingDocument, copying each resource file
 * under a random UUID name, and LoadBoard reads such a directory back, building pages and elements
 * in a background AsyncTask and posting view changes to the UI thread. play chains each page's
 * start animator, its elements' animators and its end animator into one sequential AnimatorSet;
 * pause, resume and stop act on that set through the shared animatorSet field. A separate
 * MediaPlayer plays the board sound, and the mIsPlaying flag tracks play and pause across the
 * synchronized audio methods.
 */
package com.cytatec.doodlify.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

@Keep
public class DrawingBoard {
    public SizeF mPageSize;
    /**
     * List order is the order pages are played, saved and addressed by index in removePage and
     * hideDrawingPages.
     */
    public ArrayList<DrawingPage> mpages = new ArrayList<>();
    /**
     * Set only by the no-argument addPage; removePage moves the selection through boardController
     * instead of this field.
     */
    public DrawingPage mCurrentPage;
    public MainActivity mainActivity;
    /**
     * Path of a temporary copy made by loadSoundFiles; Save reads the sound file from the audio
     * handler, not from this field.
     */
    public String mSoundPath;
    public String mRecordPath;
    /**
     * When true, the end of playback stops an active recording instead of reporting completion to
     * boardController.
     */
    public Boolean isSeekbar = false;
    public MediaPlayer mSoundPlayer;
    public int mBackgroundColor = Color.WHITE;
    /**
     * Cached result of getHandBitmap; setHand resets it to null so the next call decodes and
     * scales again.
     */
    public Bitmap handBitmap;
    /**
     * Name of a drawable; getHandBitmap only uses it when it is listed in R.array.hands, and
     * "nohand" disables the hand.
     */
    public String mHandResource = "handpen";
    public ListIterator<DrawingPage> iterator;



    /**
     * The layout is painted white to match the default of mBackgroundColor; no page is created
     * here.
     */
    public DrawingBoard(MainActivity activity, SizeF size) {
        mainActivity = activity;
        mPageSize = size;
        activity.boardLayout.setBackgroundColor(Color.WHITE);
    }

    //region Views
    public DrawingPage addPage() {
        // The page's layout is added to the board layout before the page is listed, and the new
        // page becomes mCurrentPage.
        DrawingPage newPage = new DrawingPage(this);
        getActivity().boardLayout.addView(newPage.getmPageLayout());
        mCurrentPage = newPage;
        mpages.add(newPage);
        return newPage;
    }

    /**
     * Unlike addPage(), this leaves mCurrentPage unchanged; loading posts it to the UI thread once
     * per page.
     */
    public void addPage(DrawingPage newPage) {
        getActivity().boardLayout.addView(newPage.getmPageLayout());
        mpages.add(newPage);
    }

    public void removePage(int selectedPagePosition) {
        DrawingPage selectedPage = null;

        // An index outside 0..size-1 leaves selectedPage null, so the whole method does nothing.
        if (selectedPagePosition >= 0 && selectedPagePosition < mpages.size())
            selectedPage = mpages.get(selectedPagePosition);

        if(selectedPage !=null) {
            // The page is hidden before its view leaves the board layout.
            selectedPage.setVisible(false);
            mainActivity.boardLayout.removeView(selectedPage.mPageLayout);

            if(mpages.size() > selectedPagePosition)
                mpages.remove(selectedPagePosition);

            // Picks the page that slides into the removed index, or the one before it when the
            // last page was removed. Example: removing index 2 from [A,B,C] leaves size 2, so B at
            // index 1 is chosen; removing the only page leaves nothing to choose.
            DrawingPage nextTobeSelected = null;
            if(selectedPagePosition < mpages.size() )
                nextTobeSelected = mpages.get(selectedPagePosition);
            else if(selectedPagePosition > 0 && (selectedPagePosition -1) < mpages.size() )
                nextTobeSelected = mpages.get(selectedPagePosition -1);

            //selected Page had been removed
            if (mainActivity.boardController.getCurrentDrawingPage() == selectedPage && nextTobeSelected != null) {
                // Selection moves only when the removed page was the current one and another page
                // is left; otherwise the current page stays as it was.
                nextTobeSelected.setVisible(true);
                mainActivity.boardController.setCurrentDrawingPage(nextTobeSelected);
            }
        }
    }

    public ArrayList<DrawingPage> getPages() {
        return mpages;
    }

    public MainActivity getActivity(){
        return mainActivity;
    }

    /**
     * Every page except index showPage is made invisible; showPage itself is not made visible, and
     * an index outside the list hides all pages.
     */
    public void hideDrawingPages(int showPage) {
        for (int i = 0; i < mpages.size(); i++) {
            if (i != showPage){
                View pageLayout = mpages.get(i).mPageLayout;
                if(pageLayout.getVisibility() == View.VISIBLE)
                    pageLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public SizeF getPageSize() {
        return mPageSize;
    }

    public void setBackgroundColor(int color) {
        // A value of 0 is ignored, so a loaded document without a board color keeps the current
        // color and any background image.
        if(color != 0) {
            mBackgroundColor = color;
            getActivity().boardLayout.setBackgroundColor(color);
            // Setting a color replaces the layout background, so both image sources are cleared
            // and Save will not write a background image.
            imageBackground = null;
            stream = null;
        }
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public Uri imageBackground;
    public File stream;

    /**
     * Fields change only after the drawable is built; on failure the previous background remains.
     * The file source in stream is not cleared, but getBackgroundImage reads the Uri first.
     */
    public void setBackGroundImage(Uri imageBackground) {
        try (InputStream in = getActivity().getContentResolver().openInputStream(imageBackground)) {
            getActivity().boardLayout.setBackground(new BitmapDrawable(getActivity().getResources(), in));
            this.imageBackground = imageBackground;
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
    }

    public void setBackGroundImage(File imagefile) {
        try (InputStream in = new FileInputStream(imagefile)) {
            getActivity().boardLayout.setBackground(new BitmapDrawable(getActivity().getResources(), in));
            // Clearing the Uri makes this file the source that getBackgroundImage opens.
            stream = imagefile;
            imageBackground = null;
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
    }

    /**
     * Returns a new stream that the caller must close, opened from the Uri if set, else from the
     * file; null when neither is set or opening fails.
     */
    public InputStream getBackgroundImage() {
        InputStream in = null;
        try {
            if (imageBackground != null) {
                in = getActivity().getContentResolver().openInputStream(imageBackground);
            } else if (stream != null) {
                in = new FileInputStream(stream);
            }
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
        return in;
    }

    public void setHand(String hand) {
        // An empty name keeps the current hand and its cached bitmap.
        if(hand.isEmpty()){
            return;
        }
        // Dropping the cache makes getHandBitmap rebuild the bitmap for the new name.
        handBitmap = null;
        mHandResource = hand;
    }
    public String getHandResource(){
        return mHandResource;
    }
    //endregion

    public void Save(File orderDirectory) {
        // Failures inside the per-file try blocks skip only that file, while any other exception
        // ends the save at the point reached.
        try {
            DrawingDocument document = new DrawingDocument();
            // The loader treats any non-zero version as already holding final timing values and
            // skips its scaling by 1000.
            document.setVersion(1.0f);
            // Board sound and recording are copied first, so their paths are set before
            // document.save writes the document.
            saveSoundFiles(orderDirectory, document);
            document.setPageSize(new RectF(0, 0, mPageSize.getWidth(), mPageSize.getHeight()));
            document.setBoardColor(mBackgroundColor);
            document.setHandResource(mHandResource);
            // The stream from getBackgroundImage is closed here; copyResource does not close its
            // input stream.
            try (InputStream background = getBackgroundImage()) {
                if (background != null) {
                    // Each copied resource gets a random UUID name, and the document stores it as
                    // "/name", relative to the directory; the loader prefixes the directory again.
                    String imageFileName = UUID.randomUUID().toString() + ".png";
                    if(copyResource(new File(orderDirectory + "/" + imageFileName), background))
                        document.setBackgroundImage("/" + imageFileName);
                }
            }catch (Exception ex){
                i.a().b(ex.getMessage());
            }

            // Pages are written in list order, each with the board's page size rather than a size
            // of its own.
            for (DrawingPage drawingPage : mpages) {
                DrawingDocumentPage drawingDocumentPage = new DrawingDocumentPage();
                drawingDocumentPage.setPageSize(new RectF(0, 0, mPageSize.getWidth(), mPageSize.getHeight()));
                drawingDocumentPage.setAnimationType(drawingPage.getAnimationType());
                drawingDocumentPage.setPageColor(drawingPage.getBackgroundColor());
                for (IDrawingElement drawingElement : drawingPage.getmElementCollection()) {
                    DrawingElement element = new DrawingElement();
                    // Text elements keep the empty extension, and any other element type keeps no
                    // element type either.
                    String extension="";
                    if (drawingElement instanceof SvgDrawingElement) {
                        element.setElementType(DrawingElement.ElementType.SvgDrawingElement);
                        element.setPathColor( ((SvgDrawingElement) drawingElement).getPathColor());
                        extension =".svg";
                    } else if (drawingElement instanceof ImageElement) {
                        element.setElementType(DrawingElement.ElementType.ImageDrawingElement);
                        extension =".png";

                    } else if (drawingElement instanceof AnimationElement) {
                        extension =".json";
                        element.setElementType(DrawingElement.ElementType.AnimationDrawingElement);
                    }
                    else if (drawingElement instanceof TextDrawingElement) {
                        element.setElementType(DrawingElement.ElementType.TextDrawingElement);
                        TextDrawingElement textDrawingElement = (TextDrawingElement)drawingElement;
                        element.setText(textDrawingElement.getText());
                        element.setTextTypeface(textDrawingElement.getTypeFaceResource());
                        element.setTextSize(textDrawingElement.getTextSize());
                        element.setTextColor( textDrawingElement.getTextColor());
                        element.setTextAlignment( textDrawingElement.getTextAlignment());
                    }

                    // The content path is only set when the copy succeeds, so a failed copy leaves
                    // the element without content.
                    if (drawingElement.getElementFile() != null) {
                        try {
                            String elementFileName = UUID.randomUUID().toString() +extension;
                            if (copyResource(new File(orderDirectory + "/" + elementFileName), drawingElement.getElementFile())){
                                element.setContentPath("/" + elementFileName);
                            }

                        } catch (Exception ex) {
                            i.a().b(ex.getMessage());
                        }
                    }
                    // Timing and size are copied for every element, whatever its type.
                    element.setAnimationType(drawingElement.getAnimationType());
                    element.setElevation(drawingElement.getElevation());

                    element.setAnimationStartDelay(drawingElement.getAnimationStartDelay());
                    element.setAnimationDuration(drawingElement.getAnimationDuration());
                    element.setElementSize( drawingElement.getBounds());
                    element.setPauseDuration(drawingElement.getPauseDuration());


                    // Only a flip of -1 is written; any other value leaves the saved element's
                    // flip at its default.
                    if(drawingElement.getFlip() == -1)
                        element.setFlip(drawingElement.getFlip());

                    drawingDocumentPage.addElement(element);
                }
                // A page background that cannot be read or copied is skipped without stopping the
                // page.
                try (InputStream pageBackground = drawingPage.getBackgroundImage()) {
                    if (pageBackground != null) {
                        String elementFileName = UUID.randomUUID().toString()  +".png";
                        if (copyResource(new File(orderDirectory + "/" + elementFileName), pageBackground))
                            drawingDocumentPage.setBackgroundImage("/" + elementFileName);
                    }
                } catch (Exception ex) {
                    i.a().b(ex.getMessage());
                }

                // Saving Audio element
                if( drawingPage.getDrawingPageAudio()!=null && drawingPage.getDrawingPageAudio().getAudioFile() != null)
                {
                    // Text-to-speech text and volume are stored even when the audio copy fails;
                    // only the file path depends on the copy.
                    AudioElement audioElement = new AudioElement();

                    audioElement.setTextToSpeechText( drawingPage.getDrawingPageAudio().getTextToSpeechText());
                    audioElement.setVolume(drawingPage.getDrawingPageAudio().getVolume());
                    try {
                        String elementFileName2 = UUID.randomUUID().toString()  +".mp3";

                        if (copyResource(new File(orderDirectory + "/" + elementFileName2), new File(drawingPage.getDrawingPageAudio().getAudioFile())))
                            audioElement.setAudioFile("/" + elementFileName2);
                    } catch (Exception ex) {
                        i.a().b(ex.getMessage());
                    }
                    drawingDocumentPage.setAudioElement(audioElement);
                }

                document.addPage(drawingDocumentPage);
            }
            // Pages are saved before the thumbnail, so the document is on disk even if building
            // the thumbnail fails.
            document.save(orderDirectory);

            // The thumbnail comes from the first page, as mpages.get(0).
            Bitmap thumbnailBitMap = mpages.get(0).getThumbnail();
            if (thumbnailBitMap != null) {
                File thumbnailFile = new File(orderDirectory + "/" + "thumbnail" + ".png");
                // An existing thumbnail is deleted first so the new one replaces it.
                if(thumbnailFile.exists()) {
                    thumbnailFile.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(thumbnailFile);
                    // Compressed at quality 25; the bitmap is recycled after it is written, so it
                    // must not be used after Save.
                    thumbnailBitMap.compress(Bitmap.CompressFormat.JPEG, 25, out);
                    out.close();
                    thumbnailBitMap.recycle();
                } catch (Exception ex) {
                    i.a().b(ex.getMessage());
                }
            }
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
    }

    /**
     * Both files come from the board's audio handler; each is copied only if it exists, and its
     * document path is set only when the copy succeeds.
     */
    private void saveSoundFiles(File orderDirectory, DrawingDocument document) {
        File storedSoundFile = mainActivity.boardController.getDoodleAudioHandler().soundFile;
        File recordedFile = mainActivity.boardController.getDoodleAudioHandler().recordFile;
        if (storedSoundFile != null && storedSoundFile.exists()) {
            String fileName = UUID.randomUUID().toString()+".mp3";
            if (copyResource(new File(orderDirectory + "/" +fileName ),
                    storedSoundFile)){
                    document.setSoundPath("/" + fileName);
            }
        }
        if (recordedFile != null && recordedFile.exists()){
            String fileName = UUID.randomUUID().toString()+".mp3";
            if(copyResource(new File(orderDirectory + "/" +fileName ),
                    recordedFile) ){
                    document.setRecordPath("/" + fileName);
            }
        }
    }

    /**
     * The target is opened before the source, so a missing source still creates or truncates the
     * target. Copies in 1024-byte chunks and returns true only when the whole copy completes.
     */
    private boolean copyResource(File target, File source) {
        try (FileOutputStream out = new FileOutputStream(target);
             FileInputStream in = new FileInputStream(source)) {

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
        return false;

    }
    /**
     * Only the target is closed here; the caller keeps ownership of the source stream and must
     * close it.
     */
    private boolean copyResource(File target, InputStream source) {
        try (FileOutputStream out = new FileOutputStream(target)) {

            byte[] buffer = new byte[1024];
            int read;
            while ((read = source.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (Exception ex) {
            i.a().b(ex.getMessage());
        }
        return false;

    }


    /**
     * Both files are copied into temporary files, whose paths go to mSoundPath and mRecordPath. A
     * single try covers both, so a failure on the sound file also skips the recording.
     */
    private void loadSoundFiles(DrawingDocument document, File orderDirectory) {
        try {
            if (document.getSoundPath() != null) {
                InputStream stored = new FileInputStream(new File(orderDirectory + "/" + document.getSoundPath()));
                File storedFile = mainActivity.copyToTempFile(stored, ".mp3");
                setSoundPath(storedFile.getPath());
            }

            if (document.getRecordPath() != null) {
                InputStream recorded = new FileInputStream(new File(orderDirectory + "/" + document.getRecordPath()));
                File recordedFile = mainActivity.copyToTempFile(recorded, ".mp3");
                setRecordPath(recordedFile.getPath());
            }
        }catch (Exception ex){
            i.a().b(ex.getMessage());
        }
    }

    //region Play
    public void play(boolean reverse, long currentPlayTime) {

        // Ending a running set goes through stop(), which fires that set's end listener with the
        // reverse flag it was started with.
        if (animatorSet != null && animatorSet.isRunning()) {
            stop();
        }

        // Every page and element starts hidden and stopped; the animators are expected to reveal
        // them as the sequence reaches each one.
        for (DrawingPage page : mpages) {
            page.setVisible(false);
            page.stop();
            for (IDrawingElement element : page.getmElementCollection()) {
                element.getElement().setVisibility(View.INVISIBLE);
            }
        }

        // A new set is built on every call, replacing the one pause, resume and stop act on.
        animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorSequence = new ArrayList<>();

        // Per page the sequence is the start animator, each element's animator in collection order
        // (null ones skipped), then the end animator. Example: two pages with 3 and 1 animated
        // elements give 5 + 3 = 8 animators. The reverse flag reaches only the page animators.
        for (DrawingPage page : getPages()) {
            Animator pageStartAnimator =  page.getStartAnimator(reverse);
            animatorSequence.add(pageStartAnimator);
            for (IDrawingElement element : page.getmElementCollection()) {
                Animator elementAnimator = element.getAnimator();
                if (elementAnimator != null)
                    animatorSequence.add(elementAnimator);
            }

            Animator pageEndAnimator =   page.getAnimator(reverse);
            animatorSequence.add(pageEndAnimator);
        }
        // playSequentially starts each animator after the previous one ends, so the set's total
        // duration is the sum of theirs.
        animatorSet.playSequentially(animatorSequence);
        animatorSet.start();

        //Resume
        if(currentPlayTime!=0){
            try {
                // Seeking a running set needs API 26; on older devices playback restarts from zero
                // while the progress bar still receives currentPlayTime.
                if (Build.VERSION.SDK_INT >= 26)
                    animatorSet.setCurrentPlayTime(currentPlayTime);
            }catch(Exception ex){
                i.a().b(ex.getMessage());
            }
        }

        // The progress bar gets the same total duration and starting offset as the set.
        mainActivity.boardController.startProgressBarAnimation( animatorSet.getTotalDuration(), currentPlayTime);

        //Detect finish
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Reverse or seekbar playback ends by stopping an active recording; normal
                // playback reports completion to boardController. Since end() fires this callback
                // too, stop() also reaches it.
                if(reverse || isSeekbar){
                    if(mainActivity.recorder.isRecording()){
                        try{
                            mainActivity.recorder.stopRecording();
                        }catch(Exception ex){
                            i.a().b(ex.getMessage());
                        }
                    }
                }else {
                    mainActivity.boardController.onPlayCompleted();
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
     * Walks the same sequence as play with reverse false and sums each animator's total duration,
     * so it matches play's total for forward playback.
     */
    public long getTotalAnimationDuration(){
        long totalDuration = 0 ;
        for (DrawingPage page : getPages()) {
            Animator pageStartAnimator =  page.getStartAnimator(false);
            totalDuration += pageStartAnimator.getTotalDuration();
            for (IDrawingElement element : page.getmElementCollection()) {
                Animator elementAnimator = element.getAnimator();
                if (elementAnimator != null)
                    totalDuration += elementAnimator.getTotalDuration();
            }

            Animator pageEndAnimator =   page.getAnimator(false);
            totalDuration += pageEndAnimator.getTotalDuration();
        }
        return totalDuration;
    }

    /**
     * Acts only while the set is running, so calling it before play or after the end does nothing.
     */
    public void pause() {
        if(animatorSet !=null && animatorSet.isRunning())
            animatorSet.pause();
    }

    /**
     * Resumes only a set that was paused; a stopped or ended set is left alone.
     */
    public void resume(){
        if(animatorSet !=null && animatorSet.isPaused())
            animatorSet.resume();
    }
    /**
     * end() moves every animator to its final value rather than leaving them mid-animation.
     */
    public void stop() {
        if (animatorSet != null)
            animatorSet.end();
    }

    /**
     * Null until play first runs; afterwards it holds the most recent sequence.
     */
    public AnimatorSet animatorSet;
    //endregion

    //region Load

    public void LoadBoard(File orderDirectory) throws FileNotFoundException {

        // The document is looked up as "<directory name>.json" inside the directory, for example
        // "abc/abc.json" for a directory named abc.
        File mainJSONDocumentFile = new File(orderDirectory + "/" + orderDirectory.getName() + ".json");
        if (!mainJSONDocumentFile.exists()) {
            // Falls back to a fixed file name; when neither file exists the board is left
            // unchanged and no loading view is shown.
            mainJSONDocumentFile = new File(orderDirectory + "/dranenia_document_parent.json");
            if (!mainJSONDocumentFile.exists()) {
                return;
            }
        }
        loadMainDocument(orderDirectory, mainJSONDocumentFile);
    }

    private void loadMainDocument(File orderDirectory, File mainJSONDocumentFile) throws FileNotFoundException {

        // Board-level properties are applied on the calling thread; only pages and resources are
        // loaded in the background task.
        DrawingDocument document = DrawingDocument.LoadDrawingBoard(mainJSONDocumentFile);
        if (document != null) {
            // The color is set before the image because setBackgroundColor clears the image
            // sources; the reverse order would drop the loaded image.
            setBackgroundColor(document.getBoardColor());
            if (document.getBackgroundImage() != null) {
                InputStream background = new FileInputStream(new File(orderDirectory + "/" + document.getBackgroundImage()));
                setBackGroundImage(mainActivity.copyToTempFile(background, ".png"));
            }
            setHand(document.getHandResource());
            // The page size is replaced before the task starts, so getPageSize returns the loaded
            // size while pages are built, and the activity receives the same size.
            mPageSize = new SizeF(document.getPageSize().width(), document.getPageSize().height());
            mainActivity.pageSize =mPageSize;
            int width = (int)mPageSize.getWidth();
            int height = (int)mPageSize.getHeight();
            // onPreExecute shows the loading view, doInBackground builds pages and queues their
            // views, and onPostExecute hides the loading view and shows the board. Exceptions in
            // loading are caught so onPostExecute still runs.
            new AsyncTask() {
                @Override
                public Object doInBackground(Object[] params) {
                    try {
                        loadPagesAndResources(document, orderDirectory);
                    } catch (Exception ex) {
                        i.a().b(ex.getMessage());
                    }
                    return true;
                }

                @Override
                public void onPostExecute(Object o) {
                    mainActivity.loadingView.setVisibility(View.INVISIBLE);

                    // Add board on view
                    mainActivity.showDrawingBoard(DrawingBoard.this);
                    View view = mainActivity.findViewById(R.id.sceneView);
                    // Switching sceneView to GONE and back to VISIBLE requests a new layout for it
                    // after the board is shown.
                    view.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPreExecute() {
                    mainActivity.loadingView.setVisibility(View.VISIBLE);
                    String loading = mainActivity.getResources().getString(R.string.loading);
                    mainActivity.loadingText.setText(loading);
                }
            }.execute(new File[0]);

        }
    }

    /**
     * Runs on the AsyncTask's worker thread: page and element objects are built here, while every
     * change to the view tree is posted with runOnUiThread. Posts run in the order queued, so each
     * page is added before its elements.
     */
    private void loadPagesAndResources(DrawingDocument document, File orderDirectory) throws FileNotFoundException, InterruptedException {
        for (DrawingDocumentPage drawingPage : document.getPages()) {
            DrawingPage page = new DrawingPage(DrawingBoard.this);
            // A final copy of the page, captured by the runnables posted below.
            final DrawingPage drawingPageTmp = page;
            page.setAnimationType(drawingPage.getAnimationType());
            page.setBackgroundColor(drawingPage.getPageColor());
            // A page background or page audio that cannot be read is skipped on its own; the page
            // and the later pages still load.
            if (drawingPage.getBackgroundImage() != null) {
                try {
                    InputStream background = new FileInputStream(new File(orderDirectory + "/" + drawingPage.getBackgroundImage()));
                    page.setBackGroundImage(mainActivity.copyToTempFile(background, ".png"));
                } catch (Exception ex) {
                    i.a().b(ex.getMessage());
                }
            }
            // The page is posted before its elements, so addElement calls posted later find the
            // page already on the board.
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addPage(drawingPageTmp);
                }
            });

            if (drawingPage.getElements() != null) {
                for (DrawingElement element : drawingPage.getElements()) {
                    InputStream elementContent = null;
                    // Each element has its own try, so an element that fails to load is skipped
                    // and the rest of the page still loads.
                    try {
                        if (element.getContentPath() != null) {
                            elementContent = new FileInputStream(new File(orderDirectory + "/" + element.getContentPath()));
                        }

                        // Each type has its own if; a type that matches none leaves drawingElement
                        // null and skips the timing block.
                        IDrawingElement drawingElement = null;
                        if (element.getElementType() == DrawingElement.ElementType.SvgDrawingElement) {
                            // Svg, animation and image content is copied to a temporary file of
                            // the matching extension before the element is built from it.
                            File svgFile = mainActivity.copyToTempFile(elementContent, ".svg");
                            final SvgDrawingElement svgElement = new SvgDrawingElement(svgFile, mainActivity, element.getElementSize());
                            // A path color of 0 keeps the element's own color.
                            if (element.getPathColor() != 0) {
                                svgElement.setPathColor(element.getPathColor());
                            }
                            svgElement.setOnClickListener(new SvgDrawingElement.SvgClickListener() {
                                @Override
                                public void onClick(SvgDrawingElement element) {
                                    // A click makes the tapped element the active one in
                                    // boardController.
                                    if (element != null && mainActivity!=null && mainActivity.boardController != null) {
                                        mainActivity.boardController.enableElement(element);
                                    }
                                }
                            });

                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(svgElement != null) {
                                        drawingPageTmp.addElement(svgElement);
                                        svgElement.startPreAnimation();
                                    }
                                }
                            });
                            drawingElement = svgElement;
                        }
                        if (element.getElementType() == DrawingElement.ElementType.AnimationDrawingElement) {
                            File animationFile = mainActivity.copyToTempFile(elementContent, ".json");
                            final AnimationElement animationElement = new AnimationElement(animationFile, mainActivity, element.getElementSize());
                            animationElement.setOnClickListener(new AnimationElement.AnimationClickListener() {
                                @Override
                                public void onClick(AnimationElement element) {
                                    if (mainActivity != null && mainActivity.boardController != null)
                                        mainActivity.boardController.enableElement(element);
                                }
                            });
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    drawingPageTmp.addElement(animationElement);
                                }
                            });

                            drawingElement = animationElement;
                        }
                        if (element.getElementType() == DrawingElement.ElementType.ImageDrawingElement) {
                            File imageFile = mainActivity.copyToTempFile(elementContent, ".png");
                            final ImageElement imageElement = new ImageElement(imageFile, mainActivity, element.getElementSize());
                            drawingElement = imageElement;
                            imageElement.setOnClickListener(new ImageElement.ClickListener() {
                                @Override
                                public void onClick(ImageElement element) {
                                    if (mainActivity != null && mainActivity.boardController != null)
                                        mainActivity.boardController.enableElement(element);
                                }
                            });
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    drawingPageTmp.addElement(imageElement);
                                }
                            });
                        }
                        if (element.getElementType() == DrawingElement.ElementType.TextDrawingElement) {
                            // Text elements carry their content in the document itself, so no
                            // content file is needed.
                            final TextDrawingElement textElement = new TextDrawingElement(element.getText(), mainActivity, element.getElementSize());
                            drawingElement = textElement;
                            // A typeface of 0 keeps the element's default typeface.
                            if(element.getTextTypeface() != 0)
                                textElement.setTextTypeFace(element.getTextTypeface());
                            textElement.setTxtColor( element.getTextColor());
                            textElement.setTextSize( element.getTextSize());
                            textElement.setTextAlignment( element.getTextAlignment());
                            textElement.setOnClickListener(new TextDrawingElement.TextClickListener() {
                                @Override
                                public void onClick(TextDrawingElement element) {
                                    if (mainActivity != null && mainActivity.boardController != null)
                                        mainActivity.boardController.enableElement(element);
                                }
                            });
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    drawingPageTmp.addElement(textElement);
                                }
                            });
                        }

                        // Elevation, timing and pause are applied after the element's add has been
                        // posted to the UI thread.
                        if (drawingElement != null) {
                            drawingElement.setElevation(element.getElevation());
                            // Version 0.0 marks a document whose timing values are scaled by 1000
                            // here: a stored duration of 2 becomes 2000. Documents written by Save
                            // carry 1.0 and are used as stored.
                            if (document.getVersion() != 0.0f) {
                                drawingElement.setAnimationDuration(element.getAnimationDuration());
                                drawingElement.setAnimationStartDelay(element.getAnimationStartDelay());
                                drawingElement.setAnimationType(element.getAnimationType());
                                drawingElement.setPauseDuration(element.getPauseDuration());
                            } else {
                                drawingElement.setAnimationDuration(element.getAnimationDuration() * 1000L);
                                drawingElement.setAnimationStartDelay(element.getAnimationStartDelay() * 1000L);
                                drawingElement.setAnimationType(element.getAnimationType());
                                drawingElement.setPauseDuration(element.getPauseDuration() * 1000L);
                            }
                        }
                        // As in Save, only a flip of -1 is applied.
                        if(element.getFlip() == -1)
                            drawingElement.setFlip(element.getFlip());


                    } catch (Exception ex) {
                        i.a().b(ex.getMessage());
                    }

                }
            }

            //Add audio from the document
            if (drawingPage.getAudioElement() != null && drawingPage.getAudioElement().getAudioFile() != null) {
                // The audio file is copied to a temporary file; text-to-speech text is set only
                // when present, while the volume is always set.
                try {
                    DrawingPageAudio pageAudio = new DrawingPageAudio();
                    InputStream audioFileStream = new FileInputStream(new File(orderDirectory + "/" + drawingPage.getAudioElement().getAudioFile()));
                    pageAudio.setAudioFile(mainActivity.copyToTempFile(audioFileStream,".mp3" ).getAbsolutePath());
                    if(drawingPage.getAudioElement().getTextToSpeechText() != null)
                    pageAudio.setTextToSpeechText(drawingPage.getAudioElement().getTextToSpeechText());

                    pageAudio.setVolume( drawingPage.getAudioElement().getVolume());

                    page.setDrawingPageAudio(pageAudio);
                } catch (Exception ex) {
                    i.a().b(ex.getMessage());
                }
            }
        }
        // Board sound and recording are restored after all pages.
        loadSoundFiles(document, orderDirectory);
        // The one-second sleep delays onPostExecute, keeping the loading view up that much longer
        // after loading ends.
        Thread.sleep(1000);
    }
    // endregion

    //region Resize & Hand
    private Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        // Scales to fit inside maxWidth by maxHeight keeping the aspect ratio, which can enlarge
        // as well as shrink. Example: 400x200 (ratio 2.0) into 1920x1080 (ratio about 1.78) gives
        // 1920x960; 100x200 (ratio 0.5) gives 540x1080. Non-positive bounds return the image
        // unchanged.
        if (maxHeight > 0 && maxWidth > 0) {
            int width = image.getWidth();
            int height = image.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            // A wider box than the image means height limits the result; otherwise width does.
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float)maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float)maxWidth / ratioBitmap);
            }
            image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
        }
        return image;
    }

    /**
     * Returns the cached bitmap when present; otherwise decodes the selected drawable, scales it
     * to the page size and caches it.
     */
    public Bitmap getHandBitmap(){
        // With "nohand" the cache is returned as is; after setHand("nohand") it is null, so
        // callers get no hand.
        if(getHandResource().equals("nohand"))
            return handBitmap;

        if (handBitmap == null){
            Bitmap scaledHand = null;
            String selected = getHandResource();
            String[] handResources = mainActivity.getResources().getStringArray(R.array.hands);
            List<String> handResourcesList = Arrays.asList(handResources);

            // Only names listed in R.array.hands are resolved as drawables; any other name falls
            // back to handpen below.
            if (handResourcesList.contains(selected) ){
                int resourceId = mainActivity.getResources().getIdentifier(selected, "drawable", mainActivity.getPackageName());
                scaledHand = BitmapFactory.decodeResource(mainActivity.getResources(), resourceId);
            }

            // Also covers a listed name whose decoding returns null.
            if(scaledHand == null){
                scaledHand = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.handpen);
            }

            // Without a page size the hand is fitted into 1920x1080.
            SizeF pageSize = mPageSize;
            if(pageSize !=null) {
                int width = (int) pageSize.getWidth();
                int height = (int) pageSize.getHeight();
                scaledHand = resize(scaledHand, width, height);
            }else{
                scaledHand = resize(scaledHand, 1920, 1080);
            }
            handBitmap = scaledHand;
        }
        return handBitmap;
    }
    // endregion

    public void setRecordPath(String recordSavePath) {
        this.mRecordPath = recordSavePath;
    }

    public void setSoundPath(String soundSavedPath) {
        this.mSoundPath = soundSavedPath;
    }
    /**
     * A null path leaves mSoundPlayer as it was; otherwise a new player is created and prepared
     * synchronously.
     */
    public void initSoundMediaPlayer(String filePath, int volume) {
        if (filePath == null) {
            return;
        }
        mSoundPlayer = new MediaPlayer();
        try {
            mSoundPlayer.setDataSource(filePath);
            mSoundPlayer.prepare();
            // The 0 to 100 volume is mapped onto a logarithmic curve before being applied to both
            // channels.
            float logVolume = getLogVolume(volume);
            mSoundPlayer.setVolume( logVolume, logVolume);
            // When the sound ends, handleAudioPause resets mIsPlaying so the next startPlayMusic
            // starts again from the beginning.
            mSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                  handleAudioPause(mSoundPlayer);
                }
            });
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }
    }


    /**
     * After release the player is dropped, so initSoundMediaPlayer must run again before sound can
     * play.
     */
    public void closeMediaPlayer() {
        if(mSoundPlayer != null) {
            mSoundPlayer.stop();
            mSoundPlayer.release();
            mSoundPlayer = null;
            mIsPlaying = false;
        }
    }


    /**
     * Pauses only when mIsPlaying is set, leaving the playback position where it stopped.
     */
    public void stopMusic() {
        if(mIsPlaying)
            handleAudioPause(mSoundPlayer);
    }

    public String getSoundPath() {
        return mSoundPath;
    }


    public String getRecordPath() {
        return mRecordPath;
    }
    /**
     * Works as a toggle: while sound is playing this pauses it; otherwise it plays from position
     * 0.
     */
    public void startPlayMusic(){
        onPlayMusic(0, mSoundPlayer);
    }

    /**
     * The flag is checked first, so a second call pauses instead of restarting. Synchronized with
     * handleAudioPause on the board, so the flag and player state change together.
     */
    private synchronized void onPlayMusic(int currentTime, MediaPlayer sound) {
        if(mIsPlaying){
            handleAudioPause(sound);
            return;
        }

        if(sound == null)
            return;
        try {
            mIsPlaying = true;
            sound.seekTo(currentTime);
            sound.start();
        }catch(Exception ex){
            i.a().b(ex.getMessage());
        }

    }

    /**
     * Maps volume v to 1 - log(100 - v) / log(100). Example: 0 gives 0, 90 gives 1 - log 10 / log
     * 100 = 0.5, and 50 gives about 0.15.
     */
    private float getLogVolume(float volume) {
        double log1 = Math.log(100 - volume) / Math.log(100);
        return (float) (1 - log1);
    }
    /**
     * True from the start of onPlayMusic until a pause, completion or closeMediaPlayer clears it.
     */
    public boolean mIsPlaying;
    /**
     * Pauses only a player that is actually playing, but always clears the flag.
     */
    private synchronized void handleAudioPause(MediaPlayer sound) {
        if(sound !=null && sound.isPlaying()){
            sound.pause();
        }
        mIsPlaying = false;
    }

}
