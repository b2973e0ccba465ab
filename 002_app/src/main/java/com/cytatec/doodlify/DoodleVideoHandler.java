/*
 * Coordinates the drawing editor screen of a MainActivity: it adds SVG, animation, image and text
 * elements to the current page of a DrawingBoard, keeps one element selected, and drives playback
 * and movie rendering. setDrawingBoard must run first, because it sets the current page and the
 * zoom container that the add and selection methods use. Selecting goes through enableElement,
 * which highlights the element, locks zoom and pan and moves navigation to the media tools; a
 * short tap on the zoom container, addClip or the start of playback calls disableElement. Playback
 * runs board.play, resets the seek bar and restarts the VoiceOverController players; renderMovie
 * does the same under the screen recorder, and stopPlaying ends both. Colours, typeface and text
 * size chosen are also kept in fields and applied to elements created later.
 */
package com.cytatec.doodlify;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.doodle.ui.VoiceOverController;
import app.drawing.adapter.AnimationAdapter;
import app.drawing.adapter.FontAdapter;
import app.drawing.adapter.HandImageAdapter;
import app.drawing.adapter.Selectable;
import app.doodle.ui.gesture.ElementTouchListener;
import b.k.a.a.b_2;
import b.k.a.a.f.a;
import b.l.b.d.s.d;
import b.l.d.s.i;

import com.cytatec.doodlify.fragments.AssetActivity;
import com.cytatec.doodlify.view.AnimationElement;
import com.cytatec.doodlify.view.DrawingBoard;
import com.cytatec.doodlify.view.DrawingPage;
import com.cytatec.doodlify.view.IDrawingElement;
import com.cytatec.doodlify.view.ImageElement;
import com.cytatec.doodlify.view.SvgDrawingElement;
import com.cytatec.doodlify.view.TextDrawingElement;
import com.otaliastudios.zoom.ZoomLayout;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import n.b.k.e;
import n.b.k.h;
import n.q.o_2;
import n.q.u_2;
import n.t.f;
import n.v.e.q_2;

@Keep
public class DoodleVideoHandler extends u_2 {

    /**
     * Serves as the context for dialogs and inflation and as the source of the bound views
     * (binding), the screen recorder and the nav host.
     */
    public MainActivity mainActivity;
    /**
     * Null until setDrawingBoard. Every method that touches board depends on that call having run,
     * including addNewPage and the play path.
     */
    public DrawingBoard board;
    /**
     * The page that the add, remove and background methods act on. addNewPage and switchPage
     * replace it, and both hide the previous page first.
     */
    public DrawingPage mCurrentDrawingPage;
    public o_2<DrawingBoard> drawingBoardMutableLiveData;
    /**
     * Receives each element passed to a successful enableElement. disableElement does not clear
     * it.
     */
    public o_2<IDrawingElement> selectedElementLiveData;
    public VoiceOverController doodleAudioHandler;
    /**
     * Set to true or false on every successful enableElement, depending on whether the element is
     * a TextDrawingElement.
     */
    public o_2<Boolean> isTextDrawingElement;
    /**
     * Receives the colour from setTextColor and also from setPathColor.
     */
    public o_2<Integer> textColorLiveData;
    public o_2<Typeface> textTypefaceLiveData;
    /**
     * Mirrors isPlaying: the two are changed together in playDrawing, stopPlaying and
     * onPlayCompleted.
     */
    public o_2<Boolean> isDrawingPlaying;
    /**
     * The single selected element. enableElement strips the touch listener and border from the
     * previous one before replacing it, and the reference stays set after disableElement.
     */
    public IDrawingElement selectedElement;
    public boolean isPlaying = false;
    /**
     * Milliseconds between down and up below which a touch on the zoom container counts as a tap.
     * With 100, a 99 ms press deselects and a 100 ms press does not.
     */
    public int CLICK_ACTION_THRESHOLD = 100;
    public String movieName;
    /**
     * Font resource id last chosen in the font list. 0 means none, so new text keeps its default
     * typeface.
     */
    public int lastUsedTypeface = 0;
    /**
     * For this field and the two after it, 0 means not chosen. showTextEnterDialog, addSVGFromURI
     * and addAsset skip a zero value, so a colour whose int is 0 is never carried over to new
     * elements.
     */
    public int textSelectedColor = 0;
    public int pathSelectedColor = 0;
    public int lastSelectedTextSize = 0;
    public boolean isVisible = true;
    /**
     * Drives the seek bar progress during playback. It is ended before a new one is created, when
     * the user starts dragging the bar, and in stopPlaying.
     */
    public ObjectAnimator animation = null;
    /**
     * Assigned in initializeDrawingBoard. enableElement dereferences it, so no element can be
     * selected before setDrawingBoard.
     */
    public com.otaliastudios.zoom.ZoomLayout topParent;

    /**
     * Creates every holder and the VoiceOverController up front, so the getters never return null.
     * board, the current page and topParent stay null until setDrawingBoard.
     */
    public DoodleVideoHandler(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
        drawingBoardMutableLiveData = new o_2<>();
        selectedElementLiveData = new o_2<>();
        isTextDrawingElement = new o_2<>();
        textColorLiveData = new o_2<>();
        textTypefaceLiveData = new o_2<>();
        isDrawingPlaying = new o_2<>();
        doodleAudioHandler = new VoiceOverController(this.mainActivity);
    }

    /**
     * Copies the content at imageUri into a file ending in .svg through
     * mainActivity.copyStreamToFile and builds an SvgDrawingElement from that file. The element is
     * added to the current page before the remembered path colour and the pre-animation are
     * applied. It is then selected, and its click listener reselects it on later taps.
     */
    public void addSVGFromURI(Uri imageUri) {
        try {
            InputStream inputStream = (((Activity) mainActivity).getContentResolver()).openInputStream(imageUri);
            File fileName = mainActivity.copyStreamToFile(inputStream, ".svg");
            SvgDrawingElement element = new SvgDrawingElement(fileName,mainActivity);
            mCurrentDrawingPage.addElement(element);
            if (pathSelectedColor != 0)
                element.setPathColor(pathSelectedColor);
            element.startPreAnimation();
            enableElement(element);
            element.setOnClickListener(new SvgDrawingElement.OnSvgClickListener() {
                @Override
                public void onElementClick(SvgDrawingElement element) {
                    enableElement(element);
                }
            });
        } catch (Exception ex) {
            // sneakyThrow never returns. Writing throw before it lets the compiler treat this
            // branch as ending, and the original exception, checked or not, reaches the caller
            // unchanged.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Same flow as addSVGFromURI, for a .json copy turned into an AnimationElement. There is no
     * colour step and no pre-animation.
     */
    public void addAnimationFromURI(Uri imageUri) {
        try {
            InputStream inputStream = (((Activity) mainActivity).getContentResolver()).openInputStream(imageUri);
            File fileName = mainActivity.copyStreamToFile(inputStream, ".json");
            AnimationElement element = new AnimationElement(fileName,mainActivity);
            mCurrentDrawingPage.addElement(element);
            enableElement(element);
            element.setOnClickListener(new AnimationElement.ElementClickListener() {
                @Override
                public void onElementClick(AnimationElement element) {
                    enableElement(element);
                }
            });
        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Hides the current page, if there is one, and makes the page returned by board.addPage
     * current. The new page's own visibility is left as addPage sets it.
     */
    public void addNewPage() {
        if (mCurrentDrawingPage != null) {
            mCurrentDrawingPage.setVisible(false);
        }
        mCurrentDrawingPage = board.addPage();

    }

    /**
     * Variant for a page built by the caller: it is added to the board and becomes current.
     */
    public void addNewPage(DrawingPage drawingPage) {
        if (mCurrentDrawingPage != null) {
            mCurrentDrawingPage.setVisible(false);
        }
        board.addPage(drawingPage);
        mCurrentDrawingPage = drawingPage;
    }

    /**
     * Unlike the SVG and animation methods, the image is built straight from the URI without a
     * file copy, and exceptions from it propagate directly.
     */
    public void addImageFromURI(Uri imageUri) {
        ImageElement element = new ImageElement(imageUri,mainActivity);
        mCurrentDrawingPage.addElement(element);
        enableElement(element);
        element.setOnClickListener(new ImageElement.OnImageClickListener() {
            @Override
            public void onClick2(ImageElement element) {
                enableElement(element);
            }
        });
    }


    /**
     * Toggle for the play control. It stops when playing; otherwise it starts a preview with
     * isRender false, so the audio players are reset and run.
     */
    public void playDrawing() {
        if (isPlaying) {
            stopPlaying();
        } else {
            playDrawing(null, false);
        }
    }

    /**
     * Shared start path for a preview (isRender false) and a movie render (isRender true). It
     * deselects, shows the seek bar above other views, resets it to 0 of 100, starts the board at
     * time 0 and sets both play flags. Any exception is passed to i.a().b and the method returns
     * without rethrowing.
     */
    private void playDrawing(View view, boolean isRender) {
        try {
            // The listener placed on the viewtreeobserver view returns true, consuming every
            // touch, when rendering or when the SDK is below O. During a preview on O and later it
            // returns false and touches pass on.
            disableElement();
            (((e) mainActivity).findViewById(R.id.viewtreeobserver)).setOnTouchListener((View.OnTouchListener) (v, event) -> isRender || Build.VERSION.SDK_INT < Build.VERSION_CODES.O);

            (mainActivity.findViewById(R.id.play_seekbar_view)).setVisibility(View.VISIBLE);
            (mainActivity.findViewById(R.id.play_seekbar_view)).setZ(600);
            ((e) mainActivity).findViewById(R.id.viewtreeobserver).setVisibility(View.VISIBLE);
            // Progress is a percentage; the seek bar handlers below map 0..100 back to
            // milliseconds.
            mainActivity.binding.playSeekBar.setMax(100);
            mainActivity.binding.playSeekBar.setProgress(0);
            board.play(isRender,0);
            isPlaying = true;
            isDrawingPlaying.k(true);
            // Audio is reset only for a preview; a render skips this block. Any player already
            // playing is paused, and then both toggle methods are called with 0 so sound follows
            // board.play starting at 0.
            if (!isRender) {
                if (doodleAudioHandler.tempPlaying)
                    doodleAudioHandler.pauseTempPlayer(doodleAudioHandler.tempPlayer);
                if (doodleAudioHandler.recordPlaying)
                    doodleAudioHandler.pauseRecordPlayer(doodleAudioHandler.recordPlayer);
                doodleAudioHandler.toggleTempPlayer(0, doodleAudioHandler.tempPlayer);
                doodleAudioHandler.toggleRecordPlayer(0, doodleAudioHandler.recordPlayer);
            }

            // The total length is read once here and captured by the seek bar listener, so the
            // listener never sees later changes. It is shown as minutes and seconds, each modulo
            // 60: 65432 ms gives 1 minute and 65 % 60 = 5 seconds, shown as 01:05.
            long duration = board.getTotalAnimationDuration();
            String totaltime = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1)
            );
            mainActivity.binding.totalTimeText.setText(totaltime);
            mainActivity.binding.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // The last progress reported, kept so onStopTrackingTouch can seek to where the
                // drag ended.
                long lastProgress;

                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    lastProgress = i;
                    // Integer arithmetic divides duration by 100 before multiplying. With 65432 ms
                    // each step is 654 ms, so progress 50 gives 32700 ms, shown as 00:32. Progress
                    // 100 reaches 65400 ms, which is 32 ms short of the end.
                    long seekDuration = (duration / 100) * lastProgress;
                    String curtime = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(seekDuration) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(seekDuration) % TimeUnit.MINUTES.toSeconds(1)
                    );
                    mainActivity.binding.currentTimeText.setText(curtime);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Ends the progress animator started by startProgressBarAnimation, so it no
                    // longer drives the bar during the drag.
                    if (animation != null) {
                        animation.end();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release the board restarts from the chosen millisecond. board.isSeekbar
                    // is true only while the animator set is ended and play is called again. Both
                    // audio players then seek to the same position, cast to int.
                    long seekDuration = (duration / 100) * lastProgress;
                    board.isSeekbar = true;
                    board.animatorSet.end();
                    board.play(isRender, seekDuration);
                    if (getDoodleAudioHandler() != null) {
                        VoiceOverController audioHandler = getDoodleAudioHandler();
                        int position = (int) seekDuration;
                        MediaPlayer tempPlayer = audioHandler.tempPlayer;
                        if (tempPlayer != null)
                            tempPlayer.seekTo(position);
                        MediaPlayer recordPlayer = audioHandler.recordPlayer;
                        if (recordPlayer != null)
                            recordPlayer.seekTo(position);
                    }
                    board.isSeekbar = false;
                }

            });
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }
    }


    /**
     * Entry point that must run before any add or select call. The first page becomes current,
     * visible and frontmost, and then the zoom container and the play board get their listeners.
     */
    public void setDrawingBoard(DrawingBoard board) {
        this.board = board;
        drawingBoardMutableLiveData.l(board);
        mCurrentDrawingPage = board.getPages().get(0);
        mCurrentDrawingPage.setVisible(true);
        mCurrentDrawingPage.bringToFront();
        initializeDrawingBoard();
        initializePlayBoard();
        String soundPath = board.getSoundPath();
        String recordPath = board.getRecordPath();
        // Each audio file field is assigned whenever its path is non-null, but the sound or
        // recording is loaded only when that file exists on disk.
        if (soundPath != null && (doodleAudioHandler.soundFile = new File(soundPath)).exists())
            doodleAudioHandler.loadSound(soundPath);
        if (recordPath != null && (doodleAudioHandler.recordFile = new File(recordPath)).exists())
            doodleAudioHandler.loadRecord(recordPath);
    }

    public DrawingPage getCurrentDrawingPage() {
        return mCurrentDrawingPage;
    }

    /**
     * Unlike switchPage, this changes neither page's visibility; it only brings the new page to
     * the front.
     */
    public void setCurrentDrawingPage(DrawingPage mCurrentDrawingPage) {
        this.mCurrentDrawingPage = mCurrentDrawingPage;
        mCurrentDrawingPage.bringToFront();
    }


    /**
     * Looks up the zoom container and watches its touches without consuming them, because the
     * listener returns false. On ACTION_UP, a touch shorter than CLICK_ACTION_THRESHOLD is taken
     * as a tap: zoom and both pans are turned back on and the selection is released.
     */
    private void initializeDrawingBoard() {
        topParent = ((e) mainActivity).findViewById(R.id.drawing_board_home);
        topParent.setHasClickableChildren(true);
        topParent.setOnTouchListener((v, event) -> {
            // getEventTime and getDownTime share the same millisecond clock, so the difference is
            // the press length.
            long durationTouch = event.getEventTime() - event.getDownTime();

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (durationTouch < CLICK_ACTION_THRESHOLD) {
                    topParent.setZoomEnabled(true);
                    topParent.setVerticalPanEnabled(true);
                    topParent.setHorizontalPanEnabled(true);
                    topParent.setHasClickableChildren(true);
                    disableElement();
                }
            }
            return false;
        });
    }


    /**
     * Tapping the play board stops playback, and any recording, through stopPlaying.
     */
    private void initializePlayBoard() {
        mainActivity.binding.playBoard.setOnClickListener(v -> stopPlaying());
    }

    /**
     * Makes element the selection; null is ignored. The old selection loses its touch listener and
     * border, and the new one gets the white border drawable and an ElementTouchListener. Zoom and
     * panning of topParent are turned off so that drags go to the element. Errors are passed to
     * i.a().b.
     */
    public void enableElement(IDrawingElement element) {
        if (element != null) {
            try {
                if (selectedElement != null) {
                    selectedElement.getElement().setOnTouchListener(null);
                    selectedElement.getElement().setBackground(null);
                }
                selectedElement = element;
                selectedElementLiveData.k(element);
                selectedElement.getElement().setBackground(((Activity) mainActivity).getDrawable(R.drawable.drawable_white_border));
                selectedElement.getElement().setOnTouchListener(new ElementTouchListener());
                topParent.setZoomEnabled(false);
                topParent.setVerticalPanEnabled(false);
                topParent.setHorizontalPanEnabled(false);
                topParent.setHasClickableChildren(true);
                // navDestination is read once, before any navigation call. From musicTools, the
                // players are stopped and g() is called, and the next check still sees musicTools,
                // so e(R.id.action_drawingboard_to_addMedia) runs as well. From mediaTools, no
                // navigation call is made.
                f navController = h.i.t(mainActivity, R.id.main_nav_host_fragment);
                n.t.i navDestination = navController.c();
                if (navDestination.t == R.id.musicTools) {
                    doodleAudioHandler.stopPlayers();
                    navController.g();
                }
                if (navDestination.t != R.id.mediaTools)
                    navController.e(R.id.action_drawingboard_to_addMedia);
                // Updated on every selection so observers can tell text elements from the others.
                if (element instanceof TextDrawingElement)
                    isTextDrawingElement.k(true);
                else
                    isTextDrawingElement.k(false);
            } catch (Exception e) {
                i.a().b(e.getMessage());
            }
        }

    }

    /**
     * Removes the highlight and touch handling from the selection and, when the destination is
     * mediaTools, calls g(). selectedElement keeps its reference, so duplicateElement,
     * flipHorizontal and the layer methods still act on it. Zoom and pan are not restored here.
     */
    public void disableElement() {
        if (selectedElement != null) {
            selectedElement.getElement().setOnTouchListener(null);
            selectedElement.getElement().setBackground(null);
            f navController = h.i.t(mainActivity, R.id.main_nav_host_fragment);
            n.t.i navDestination = navController.c();
            if (navDestination.t == R.id.mediaTools) {
                navController.g();

            }
        }
    }

    /**
     * Calls e(R.id.action_drawingboard_to_addMusic) only when the current destination is not
     * already musicTools.
     */
    private void openMusicController() {
        try {
            f navController = h.i.t(mainActivity, R.id.main_nav_host_fragment);
            n.t.i navDestination = navController.c();
            if (navDestination.t != R.id.musicTools) {
                navController.e(R.id.action_drawingboard_to_addMusic);
            }
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }

    }

    /**
     * Configures the object from b.m.a.a.f.V0() with the board background colour in g and 1 in h,
     * then calls b(mainActivity). The text and path variants set h to 2 and 3, each with its own
     * starting colour.
     */
    private void showColorPickerDialog(String tag) {
        try {


            b.m.a.a.f.j_2 cpd = b.m.a.a.f.V0();
            cpd.e = 1;
            cpd.m = 1;
            cpd.g = board.getBackgroundColor();
            cpd.h = 1;

            cpd.b(mainActivity);
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }
    }

    public o_2<DrawingBoard> getDrawingBoardMutableLiveData() {
        return drawingBoardMutableLiveData;
    }

    public o_2<IDrawingElement> getSelectedElementLiveData() {
        return selectedElementLiveData;
    }

    public void changeBackground() {
        showColorPickerDialog("Select Background Color");
    }

    public void changeHand() {
        showHandChangerDialog();
    }

    /**
     * Lists hand names from R.array.handNames in a four-column vertical grid. The current hand is
     * resolved from the board's hand resource name as a drawable id; getIdentifier returns 0 when
     * no drawable has that name.
     */
    private void showHandChangerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        final View view = ((Activity) mainActivity).getLayoutInflater().inflate(R.layout.alert_hand_changer, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        RecyclerView handRecycler = view.findViewById(R.id.changeHand_RecyclerView);
        handRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        handRecycler.setHasFixedSize(true);
        String[] clayHandname = ((e) mainActivity).getResources().getStringArray(R.array.handNames);
        int resourceId = ((e) mainActivity).getResources().getIdentifier(board.getHandResource(), "drawable", ((Activity) mainActivity).getPackageName());
        HandImageAdapter handAdapter = new HandImageAdapter(mainActivity, clayHandname, resourceId);
        handRecycler.setAdapter(handAdapter);
        handAdapter.host = new Selectable() {
            @Override
            public void onSvgSelect(String resCodename, String name) {
                // The chosen name is resolved the same way. The id is stored both in
                // mainActivity.hand and on the board before the dialog closes.
                int id = ((e) mainActivity).getResources().getIdentifier(resCodename, "drawable",((Activity) mainActivity).getPackageName());
                mainActivity.hand = id;
                board.changeHand(id);
                dialog.dismiss();
            }
        };

        dialog.show();
    }

    /**
     * Configures a b_2 instance and calls a(28). The value 1024 * 1024L is 1048576, held as a
     * long.
     */
    public void changeBackgroundImage() {
        final b_2 picker = new b_2(mainActivity);
        picker.c_3 = true;
        picker.f = 1024 * 1024L;
        picker.a_5 = a.GALLERY;
        picker.b_4 = new String[]{"image/png", "image/jpg", "image/jpeg"};
        picker.d_3 = 1080;
        picker.e_3 = 1920;
        picker.a(28);

    }

    /**
     * Reads the selected text element's colour into textSelectedColor. It then configures the V0()
     * object as the background variant does, with that colour in g and 2 in h. Errors are passed
     * to i.a().b.
     */
    public void showTextColorDialog() {
        try {
            TextDrawingElement textElement = null;
            if (selectedElement != null && selectedElement instanceof TextDrawingElement)
                textElement = (TextDrawingElement) selectedElement;
            textSelectedColor = textElement.getTextColor();
            b.m.a.a.f.j_2 cpd = b.m.a.a.f.V0();
            cpd.e = 1;
            cpd.m = 1;
            cpd.g = textSelectedColor;
            cpd.h = 2;
            cpd.b(mainActivity);
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }

    }

    /**
     * Reads the selected SVG's path colour into pathSelectedColor. It then configures the V0()
     * object with that colour in g and 3 in h. Errors are passed to i.a().b.
     */
    public void showSvgColorDialog() {
        try {
            SvgDrawingElement svgElement = null;
            if (selectedElement != null && selectedElement instanceof SvgDrawingElement)
                svgElement = (SvgDrawingElement) selectedElement;
            pathSelectedColor = svgElement.getPathColor();
            b.m.a.a.f.j_2 cpd = b.m.a.a.f.V0();
            cpd.e = 1;
            cpd.m = 1;
            cpd.g = pathSelectedColor;
            cpd.h = 3;
            cpd.b(mainActivity);
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }

    }


    /**
     * Requires a selection, because selectedElement is read without a null check. The adapter gets
     * the element's current animation type. A click writes the chosen type to whatever
     * selectedElement holds at click time and closes the dialog.
     */
    public void showAnimationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        final View view = ((Activity) mainActivity).getLayoutInflater().inflate(R.layout.alert_animation_list, null);
        builder.setView(view);
        builder.setTitle("Select Animation");
        final AlertDialog dialog = builder.create();
        RecyclerView animationRecycler = view.findViewById(R.id.animation_RecyclerView);
        animationRecycler.setLayoutManager(new LinearLayoutManager(mainActivity));
        animationRecycler.setHasFixedSize(true);
        String animationType = selectedElement.getAnimationType();
        AnimationAdapter animationAdapter = new AnimationAdapter(mainActivity, animationType);
        animationRecycler.setAdapter(animationAdapter);
        animationAdapter.clickListener = new AnimationAdapter.AnimationClickListener() {
            @Override
            public void onItemClick(View view, String drawingAnimationType, int position) {
                selectedElement.setAnimationType(drawingAnimationType);
                dialog.dismiss();
            }
        };
        dialog.show();
    }


    /**
     * Removes the element from the current page only. If it is the selection, selectedElement
     * still points to it.
     */
    public void removeElement(IDrawingElement element) {
        mCurrentDrawingPage.removeElement(element);

    }

    /**
     * Clones the selection and offsets the copy 20 px right and down from the clone's bounds, so
     * left 100 and top 50 place it at 120 and 70. It gets the click listener for its type, is
     * added to the current page and is selected. A clone of any other type gets no click listener.
     */
    public void duplicateElement() {
        if (selectedElement != null) {
            IDrawingElement clone = selectedElement.clone();
            Rect rect = clone.getBounds();
            clone.getElement().setX(rect.left + 20);
            clone.getElement().setY(rect.top + 20);
            if (clone instanceof SvgDrawingElement) {
                ((SvgDrawingElement) clone).setOnClickListener(element -> {
                    enableElement(clone);
                });
            } else if (clone instanceof ImageElement) {

                ((ImageElement) clone).setOnClickListener(element -> {
                    enableElement(clone);
                });
            } else if (clone instanceof TextDrawingElement) {
                ((TextDrawingElement) clone).setOnClickListener(element -> {
                    enableElement(clone);
                });
            }else if (clone instanceof AnimationElement) {
                ((AnimationElement) clone).setOnClickListener(element -> {
                    enableElement(clone);
                });
            }
            getCurrentDrawingPage().addElement(clone);
            enableElement(clone);
        }
    }


    /**
     * Adds a bundled asset by resource id. The resource value string holds its file name, and the
     * suffix from the first dot picks the element type: star.svg gives .svg. A name with an
     * earlier dot matches neither branch and adds nothing. A name with no dot makes indexOf return
     * -1, and substring then throws.
     */
    public void addAsset(Integer assetresId) {
        TypedValue value = new TypedValue();
        ((e) mainActivity).getResources().getValue(assetresId.intValue(), value, true);
        String file=value.string.toString();
        String tag = file.substring(file.indexOf("."));
        if (tag.equals(".svg")) {

            SvgDrawingElement element = new SvgDrawingElement(assetresId,mainActivity);
            mCurrentDrawingPage.addElement(element);
            if (pathSelectedColor != 0)
                element.setPathColor(pathSelectedColor);
            element.startPreAnimation();
            enableElement(element);
            element.setOnClickListener(new SvgDrawingElement.OnSvgClickListener() {
                @Override
                public void onElementClick(SvgDrawingElement element) {
                    enableElement(element);
                }
            });
        } else if(tag.equals(".json")) {

            AnimationElement element = new AnimationElement(assetresId,mainActivity);
            mCurrentDrawingPage.addElement(element);
            enableElement(element);
            element.setOnClickListener(new AnimationElement.ElementClickListener() {
                @Override
                public void onElementClick(AnimationElement element) {
                    enableElement(element);
                }
            });
        }
    }

    /**
     * Starts the asset screen and releases the selection.
     */
    public void addClip() {
        ShowAssetDialog();
        disableElement();
    }

    public void addMusic() {
        openMusicController();
    }

    public void addText() {
        mainActivity.prepareForDialog();
        this.showTextEnterDialog();


    }

    public void exportMovie() {
        mainActivity.prepareForDialog();
        this.showMovieRenderDialog();
    }

    /**
     * Stops any running playback first, then asks for a movie name prefilled with the last one
     * used. Save hands the field to renderMovie; Cancel does nothing.
     */
    private void showMovieRenderDialog() {
        if (isPlaying) {
            stopPlaying();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        final View view = mainActivity.getLayoutInflater().inflate(R.layout.alertrendermovie, null);
        final EditText editTextName = view.findViewById(R.id.movieNamesave);
        editTextName.setText(movieName);
        builder.setPositiveButton(((e) mainActivity).getResources().getString(R.string.save), (dialog, which) -> renderMovie(editTextName, dialog, which));
        builder.setNegativeButton(((e) mainActivity).getResources().getString(R.string.cancel), (dialog, which) -> {
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * An empty name only shows a toast. Otherwise the name is kept and the recorder writes to a
     * fixed file in the cache directory, so each render replaces the previous one. The render
     * overlay is raised to z 500 and shown, and the toolbar is hidden.
     */
    public void renderMovie(EditText editTextName, DialogInterface dialog, int which) {
        if (editTextName.getText().toString().length() > 0) {
            movieName = editTextName.getText().toString();
            String filePath = ((Activity) mainActivity).getCacheDir().getAbsolutePath() + "/" + "draneniaMoive" + ".mp4";
            mainActivity.screenRecorder.setOutputPath(filePath);
            mainActivity.moviePath = filePath;
            mainActivity.binding.renderOverlay.setZ(500);
            // The empty click listener makes the overlay clickable, so taps on it are consumed
            // instead of reaching the board below.
            mainActivity.binding.renderOverlay.setOnClickListener(v -> {
            });
            mainActivity.binding.renderOverlay.setVisibility(View.VISIBLE);
            mainActivity.renderProgressView.setVisibility(View.VISIBLE);
            mainActivity.toolbarView.setVisibility(View.GONE);
            // Recording starts only if it is not already running. playDrawing then runs with
            // isRender true, which skips the audio reset.
            if (!mainActivity.screenRecorder.isRecording()) {
                mainActivity.screenRecorder.startRecording();
            }
            playDrawing(null, true);
        } else {
            Toast.makeText(mainActivity, "Enter valid Movie name", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the finished movie for a content Uri; the path on screen is built from movieName, not
     * from uri. Play opens a chooser for ACTION_VIEW with read permission granted, and an
     * ActivityNotFoundException is passed to i.a().b.
     */
    public void showRenderCompletedDialog(Uri uri) {
        if (!((Activity) mainActivity).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            final View view = ((Activity) mainActivity).getLayoutInflater().inflate(R.layout.alert_render_completed, null);
            TextView t = view.findViewById(R.id.movieName);
            String path = "/storage/emulated/0/Movies/Benime/" + movieName + ".mp4";
            t.setText(path);
            Button shareMovie_btn = view.findViewById(R.id.shareMovie_btn);
            Button playinplayer_btn = view.findViewById(R.id.playinplayer_btn);
            playinplayer_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, "Open Movie");
                    try {
                        ((Activity) mainActivity).startActivity(chooser);
                    } catch (ActivityNotFoundException ex) {
                        i.a().b(ex.getMessage());
                    }
                }
            });
            shareMovie_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share starts an ACTION_SEND intent from n_2.b() carrying uri, but only when
                    // resolveActivity finds a handler. Otherwise the tap does nothing.
                    n.i.d.n_2 builder = new n.i.d.n_2(mainActivity);
                    Intent intent = builder.b();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("video/mp4");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (intent.resolveActivity(((Activity) mainActivity).getPackageManager()) != null) {
                        ((Activity) mainActivity).startActivity(intent);
                    }
                }
            });
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }


    /**
     * Same dialog for a File, showing its absolute path. Each button turns the file into a content
     * Uri through FileProvider with the authority package name plus .provider, which must match a
     * provider declared in the manifest. getUriForFile throws IllegalArgumentException for a file
     * outside that provider's configured paths.
     */
    public void showRenderCompletedDialog(File uri) {
        if (!((Activity) mainActivity).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            final View view = ((Activity) mainActivity).getLayoutInflater().inflate(R.layout.alert_render_completed, null);
            TextView t = view.findViewById(R.id.movieName);
            String d = uri.getAbsolutePath();
            t.setText(d);
            Button shareMovie_btn = view.findViewById(R.id.shareMovie_btn);
            Button playinplayer_btn = view.findViewById(R.id.playinplayer_btn);
            playinplayer_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    Uri uri1 = FileProvider.getUriForFile(((Activity) mainActivity).getApplicationContext(),((Activity) mainActivity).getApplicationContext().getPackageName() + ".provider" , uri);


                    intent.setDataAndType(uri1, "video/mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, "Open Movie");
                    try {
                        ((Activity) mainActivity).startActivity(chooser);
                    } catch (ActivityNotFoundException ex) {
                        i.a().b(ex.getMessage());
                    }
                }
            });
            shareMovie_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    n.i.d.n_2 builder = new n.i.d.n_2(mainActivity);
                    Intent intent = builder.b();
                    Uri uri1 = FileProvider.getUriForFile(((Activity) mainActivity).getApplicationContext(), ((Activity) mainActivity).getApplicationContext().getPackageName() + ".provider" , uri);

                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri1);
                    intent.setType("video/mp4");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (intent.resolveActivity(((Activity) mainActivity).getPackageManager()) != null) {
                        ((Activity) mainActivity).startActivity(intent);
                    }
                }
            });
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public o_2<Boolean> getIsTextDrawingElement() {
        return isTextDrawingElement;
    }

    public o_2<Boolean> getIsDrawingPlaying() {
        return isDrawingPlaying;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setTextTypeface() {
        initBottomSheetDialog();
    }

    public o_2<Typeface> getTextTypefaceLiveData() {
        return textTypefaceLiveData;
    }

    public o_2<Integer> getTextColorLiveData() {
        return textColorLiveData;
    }

    /**
     * Cycles the flip between -1 and 1, treating 0 as unflipped: 0 or 1 becomes -1, and -1 or any
     * other value becomes 1.
     */
    public void flipHorizontal() {
        if (selectedElement != null) {
            selectedElement.setFlip(selectedElement.getFlip() == 1 || selectedElement.getFlip() == 0 ? -1 : 1);
        }
    }


    /**
     * Raises elevation by one, capped at the number of elements on the current page. With 3
     * elements, elevation 2 becomes 3, and 3 stays 3. The cast truncates after adding 1, so 2.5
     * becomes 3.
     */
    public void bringToFront() {
        if (selectedElement != null) {
            int mchoices = getCurrentDrawingPage().getmElementCollection().size();
            int elevation = (int) (selectedElement.getElevation() + 1);
            if (elevation <= mchoices)
                selectedElement.setElevation(elevation);
        }
    }

    /**
     * Acts on a text selection only and remembers the colour for text created later in
     * showTextEnterDialog. Errors are passed to i.a().b.
     */
    public void setTextColor(int color) {
        try {
            if (selectedElement != null && selectedElement instanceof TextDrawingElement) {
                ((TextDrawingElement) selectedElement).setTxtColor(color);
                textColorLiveData.k(color);
                textSelectedColor = color;
            }
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }

    }

    /**
     * Acts on an SVG selection only. The colour also goes to textColorLiveData and is remembered
     * in pathSelectedColor for SVGs added later.
     */
    public void setPathColor(int color) {
        try {
            if (selectedElement != null && selectedElement instanceof SvgDrawingElement) {
                ((SvgDrawingElement) selectedElement).setPathColor(color);
                textColorLiveData.k(color);
                pathSelectedColor = color;
            }
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }

    }


    /**
     * Acts on a text selection only; the size is stored for text created later.
     */
    public void setTextSize(int marker) {
        if (selectedElement != null && selectedElement instanceof TextDrawingElement) {
            ((TextDrawingElement) selectedElement).setTextSize(marker);
            lastSelectedTextSize = marker;
        }
    }

    /**
     * Lowers elevation by one, never below minus the element count, so with 3 elements the floor
     * is -3. The cast truncates before subtracting, so 2.5 becomes 1.
     */
    public void bringToBack() {
        if (selectedElement != null) {
            int mchoices = getCurrentDrawingPage().getmElementCollection().size();
            int elevation = (int) selectedElement.getElevation() - 1;
            if (elevation >= -mchoices)
                selectedElement.setElevation(elevation);
        }
    }

    /**
     * Does nothing unless the selection is a TextDrawingElement.
     */
    public void editText() {
        if (selectedElement != null && selectedElement instanceof TextDrawingElement) {
            showTextEditDialog(((TextDrawingElement) selectedElement).getText(), (TextDrawingElement) selectedElement);
        }

    }

    /**
     * Starts AssetActivity for a result with request code 69, passing the static
     * MainActivity.adFree flag as the adFree extra.
     */
    private void ShowAssetDialog() {
        Intent assetIntent = new Intent(mainActivity, AssetActivity.class);
        assetIntent.putExtra("adFree", MainActivity.adFree);
        mainActivity.startActivityForResult(assetIntent, 69);
    }

    /**
     * Changes the current page only. setBackgroundImageMain below passes the image to the board
     * itself.
     */
    public void setBackgroundImage(Uri backgroundImageURI) {
        mCurrentDrawingPage.setBackGroundImage(backgroundImageURI);
    }

    public void setBackgroundImageMain(Uri backgroundImageURI) {
        board.setBackGroundImage(backgroundImageURI);
    }

    /**
     * Hides the current page, then shows and raises drawingPage, lets the board hide pages by
     * pageno, and makes drawingPage current. Because the hide runs before the show, passing the
     * current page does not leave it hidden by the first step.
     */
    public void switchPage(DrawingPage drawingPage, int pageno) {
        if (mCurrentDrawingPage != null) {
            mCurrentDrawingPage.setVisible(false);
        }
        drawingPage.bringToFront();
        drawingPage.setVisible(true);
        board.hideDrawingPages(pageno);
        mCurrentDrawingPage = drawingPage;
    }

    /**
     * Insert with empty text adds nothing. Otherwise a new TextDrawingElement gets each remembered
     * typeface, colour and size that is non-zero. It is placed on the current page, selected, and
     * reselected on later clicks.
     */
    private void showTextEnterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        final View view = ((Activity) mainActivity).getLayoutInflater().inflate(R.layout.alert_text_field, null);
        final EditText editText = view.findViewById(R.id.text);
        builder.setPositiveButton("Insert", (dialog, which) -> {
            if (!editText.getText().toString().isEmpty()) {
                TextDrawingElement textDrawingElement = new TextDrawingElement(editText.getText().toString(), mainActivity);
                if (lastUsedTypeface != 0)
                    textDrawingElement.setTextTypeFace(lastUsedTypeface);
                if (textSelectedColor != 0)
                    textDrawingElement.setTxtColor(textSelectedColor);
                if (lastSelectedTextSize != 0)
                    textDrawingElement.setTextSize(lastSelectedTextSize);
                mCurrentDrawingPage.addElement(textDrawingElement);
                enableElement(textDrawingElement);
                textDrawingElement.setOnClickListener(element -> {
                    enableElement(textDrawingElement);
                });
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Edits the element in place; an empty entry leaves the old text.
     */
    private void showTextEditDialog(String text, TextDrawingElement textDrawingElement) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        final View view = ((Activity) mainActivity).getLayoutInflater().inflate(R.layout.alert_text_field, null);
        final EditText editText = view.findViewById(R.id.text);
        editText.setText(text);
        builder.setPositiveButton("Insert", (dialog, which) -> {
            if (!editText.getText().toString().isEmpty()) {
                textDrawingElement.setText(editText.getText().toString());
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * When recording, stops the recorder (errors go to i.a().b) and hides the render overlay. It
     * then stops the board and the progress animator and clears both play flags before calling
     * onPlayCompleted. Because isPlaying is already false, onPlayCompleted skips its own flag
     * reset on this path.
     */
    private void stopPlaying() {
        if (mainActivity.screenRecorder != null && mainActivity.screenRecorder.isRecording()) {
            try {
                mainActivity.screenRecorder.stopRecording();
            } catch (Exception e) {
                i.a().b(e.getMessage());
            }
            mainActivity.binding.renderOverlay.setVisibility(View.GONE);
        }
        board.stop();
        if (animation != null) {
            animation.end();
        }
        isPlaying = false;
        isDrawingPlaying.k(false);
        onPlayCompleted();
    }

    /**
     * When called directly while isPlaying is true, it clears both flags itself. It hides the play
     * controls, raises the current page and stops the audio players, so mCurrentDrawingPage must
     * be non-null.
     */
    public void onPlayCompleted() {
        if (isPlaying) {
            isPlaying = false;
            isDrawingPlaying.k(false);
        }
        mainActivity.binding.playControls.setVisibility(View.GONE);
        mCurrentDrawingPage.bringToFront();
        getDoodleAudioHandler().stopPlayers();
    }


    public VoiceOverController getDoodleAudioHandler() {
        return doodleAudioHandler;
    }


    /**
     * Shows font names from R.array.fontNames in a list inside bottomSheetDialog. A click stores
     * the font resource id in lastUsedTypeface for future text, pushes a normal-style Typeface
     * built from it, and closes the sheet. The selected element itself is not changed here.
     */
    private void initBottomSheetDialog() {
        View view = ((Activity) mainActivity).getLayoutInflater().inflate(R.layout.layout_fonts, null);
        RecyclerView recyclerView = view.findViewById(R.id.fonts_RecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        recyclerView.f(new q_2(recyclerView.getContext(), LinearLayoutManager.VERTICAL));
        String fontNames[] = mainActivity.getResources().getStringArray(R.array.fontNames);
        FontAdapter fontAdapter = new FontAdapter(mainActivity, fontNames);
        recyclerView.setAdapter(fontAdapter);
        d bottomSheetDialog = new d(mainActivity);
        bottomSheetDialog.setContentView(view);
        fontAdapter.listener = new FontAdapter.ClickListener() {
            @Override
            public void onItemClicked(int position, int typeface) {
                lastUsedTypeface = typeface;
                textTypefaceLiveData.k(Typeface.create(ResourcesCompat.getFont(mainActivity, (typeface)), Typeface.NORMAL));
                bottomSheetDialog.dismiss();
            }
        };
        bottomSheetDialog.show();
    }

    /**
     * Animates the seek bar progress property from 0 to 100, linearly over duration ms. Any
     * previous animator is ended first so that only one drives the bar.
     */
    public void startProgressBarAnimation(final long duration, final long currentPlayTime) {
        if (animation != null) {
            animation.end();
        }

        animation = ObjectAnimator.ofInt(mainActivity.binding.playSeekBar, "progress", 0, 100);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                // The time shown is duration / 100 times the progress: for 20000 ms each step is
                // 200 ms, so progress 25 shows 00:05.
                long durationleft = (duration / 100) * val;

                // Update the current time text view
                String curtime = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(durationleft) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(durationleft) % TimeUnit.MINUTES.toSeconds(1)
                );
                mainActivity.binding.currentTimeText.setText(curtime);
            }
        });

        animation.start();
        // setCurrentPlayTime after start jumps ahead: with duration 20000 and currentPlayTime
        // 5000, progress starts at 25. Zero leaves it at the beginning.
        if (currentPlayTime != 0)
            animation.setCurrentPlayTime(currentPlayTime);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown unchanged
        // whatever its type.
        throw (T) throwable;
    }

}
