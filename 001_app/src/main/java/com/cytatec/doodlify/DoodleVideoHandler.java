/*
 * Coordinates the doodle editor around one DrawingBoard. It adds SVG, image, text and animation
 * elements to the current page, tracks a single selected element, plays the board as a preview or
 * as a screen-recorded export, and opens the dialogs for text, colors, hands, animations and
 * finished movies. setDrawingBoard must run first, because it sets board, the current page and
 * topParent and wires the canvas and stop-button listeners that the other methods rely on.
 * Selection moves only through enableElement and disableElement, which hand the highlight
 * background and the ElementTouchListener between elements and lock or free zooming and panning of
 * the canvas. Playback state lives in isPlaying, isDrawingPlaying and the seek bar animator;
 * stopPlaying and onPlayCompleted reset it and stop audio.
 */
package com.cytatec.doodlify;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b.f.a.DoodleAudioHandler;
import b.f.a.d1.AnimationAdapter;
import b.f.a.d1.HandAdapter;
import b.f.a.d1.OnHandSelectedListener;
import b.f.a.d1.TypefaceAdapter;
import b.f.a.j1.ElementTouchListener;
import b.k.a.a.b_2;
import b.k.a.a.f.a;
import b.l.b.d.s.c;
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
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import n.b.k.h;
import n.q.o_2;
import n.q.u_2;
import n.t.f;
import n.v.e.q_2;

/**
 * Built around the MainActivity passed to the constructor: every view lookup, dialog, intent and
 * resource read in this class goes through that activity.
 */
@Keep
public class DoodleVideoHandler extends u_2 {
    public MainActivity mainActivity;
    public o_2<DrawingBoard> drawingBoardMutableLiveData;

    /**
     * Receives each element passed to enableElement, in step with selectedElement.
     */
    public o_2<IDrawingElement> selectedElementLiveData;

    /**
     * Set true by enableElement when the new selection is a TextDrawingElement, and false for any
     * other element type.
     */
    public o_2<Boolean> isTextDrawingElement;
    /**
     * Set true when playback starts and false by stopPlaying and onPlayCompleted, in step with
     * isPlaying.
     */
    public o_2<Boolean> isDrawingPlaying;
    public DoodleAudioHandler doodleAudioHandler;
    /**
     * The element that holds the highlight and the ElementTouchListener. disableElement removes
     * both but keeps this reference, so duplicateElement, editText, flipHorizontal and the
     * elevation methods still act on it afterwards.
     */
    public IDrawingElement selectedElement;
    /**
     * Receives the color from both setTextColor and setPathColor, so it carries the last color
     * picked for either kind of element.
     */
    public o_2<Integer> textColorLiveData;
    /**
     * Receives the typeface chosen in the bottom sheet; the sheet does not change the element
     * directly.
     */
    public o_2<Typeface> textTypefaceLiveData;
    public boolean isPlaying = false;
    public DrawingBoard board;
    public DrawingPage mCurrentDrawingPage;
    /**
     * Milliseconds from touch down to touch up below which a release on the canvas counts as a tap
     * that deselects.
     */
    public int CLICK_ACTION_THRESHOLD = 100;
    /**
     * Prefills the export dialog and names the file shown in the Uri completion dialog; it is set
     * only when an export starts with a non-empty name.
     */
    public String movieName;
    public ZoomLayout topParent;

    /**
     * Zero means unset. Each of these remembered style values is applied to the next new element
     * only when it is non-zero, so a color whose int value is 0 is never carried over.
     */
    public int lastUsedTypeface = 0;
    public int textSelectedColor = 0, pathSelectedColor = 0;
    public int lastSelectedTextSize = 0;
    public boolean isVisible = true;
    /**
     * Drives the seek bar from 0 to 100 during playback; it is ended before a new one starts, when
     * the user grabs the seek bar, and on stop.
     */
    public ObjectAnimator animation = null;

    /**
     * Creates the empty observable holders and the audio handler; board, the current page and
     * topParent stay null until setDrawingBoard runs.
     */
    public DoodleVideoHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        drawingBoardMutableLiveData = new o_2<>();
        selectedElementLiveData = new o_2<>();
        isTextDrawingElement = new o_2<>();
        textColorLiveData = new o_2<>();
        textTypefaceLiveData = new o_2<>();
        isDrawingPlaying = new o_2<>();
        doodleAudioHandler = new DoodleAudioHandler(this.mainActivity);
    }

    /**
     * Request code 69 tags the result that Android returns to mainActivity when the asset screen
     * closes; the adFree flag is forwarded as an extra.
     */
    private void ShowAssetDialog() {
        Intent intent = new Intent(mainActivity, AssetActivity.class);
        intent.putExtra("adFree", MainActivity.adFree);
        mainActivity.startActivityForResult(intent, 69);
    }

    /**
     * Lists the names from R.array.typefaces in a bottom sheet. A tap loads the chosen asset path
     * with Typeface.createFromAsset, hands the typeface to textTypefaceLiveData and closes the
     * sheet.
     */
    private void initBottomSheetDialog() {
        Resources resources = mainActivity.getResources();
        String[] typefaces = resources.getStringArray(R.array.typefaces);
        View view = mainActivity.getLayoutInflater().inflate(R.layout.typeface_bottomsheet, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        recyclerView.f(new q_2(recyclerView.getContext(), 1));
        TypefaceAdapter adapter = new TypefaceAdapter(mainActivity, typefaces);
        recyclerView.setAdapter(adapter);
        c bottomSheetDialog = new c(mainActivity);
        bottomSheetDialog.setContentView(view);
        adapter.listener = new TypefaceAdapter.OnTypefaceSelectedListener() {
            @Override
            public void onTypefaceSelected(View view, String path, int pos) {
                Typeface t = Typeface.createFromAsset(mainActivity.getAssets(), path);
                textTypefaceLiveData.k(t);
                bottomSheetDialog.dismiss();
            }
        };
        bottomSheetDialog.show();
    }

    /**
     * Installs the tap detector on the ZoomLayout that holds the scene; enableElement locks zoom
     * and pan, and a short tap here unlocks them again.
     */
    private void initializeDrawingBoard() {
        topParent = mainActivity.findViewById(R.id.sceneView);
        topParent.setHasClickableChildren(true);
        topParent.setOnTouchListener((v, event) -> {
            // The press length is the event time minus the down time. A 60 ms tap is under the 100
            // ms threshold and deselects; the release of a 300 ms drag or pan does not.
            long duration = event.getEventTime() - event.getDownTime();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (duration < CLICK_ACTION_THRESHOLD) {
                    topParent.setZoomEnabled(true);
                    topParent.setVerticalPanEnabled(true);
                    topParent.setHorizontalPanEnabled(true);
                    topParent.setHasClickableChildren(true);
                    disableElement();
                }
            }
            // Returning false leaves the event unconsumed, so the ZoomLayout still gets it for
            // zooming and panning.
            return false;
        });
    }

    private void initializePlayBoard() {
        // The stop button ends playback whether it is a preview or an export.
        mainActivity.binding.stopButton.setOnClickListener(view -> stopPlaying());
    }

    /**
     * Navigates with action_tools_to_audioFragment unless the current destination id already is
     * audioFragment; any exception message goes to i.a().b.
     */
    private void openMusicController() {
        try {
            final f navController = h.i.v(mainActivity, R.id.fragment);
            if (navController.c().t != R.id.audioFragment)
                navController.e(R.id.action_tools_to_audioFragment);
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }
    }

    /**
     * Shared by preview (isVideo false) and export (isVideo true). It deselects, shows the
     * progress overlay, starts the board from time 0, marks playing, starts audio only for a
     * preview, shows the total time, and installs a seek listener that restarts the board at the
     * chosen point. An exception goes to i.a().b and leaves playback as far as it got.
     */
    private void playDrawing(View view, final Boolean isVideo) {
        try {
            disableElement();
            // Returning true consumes the touch, so the progress overlay ignores the user during
            // export and on Android versions before O; otherwise touches pass on to the views
            // underneath.
            mainActivity.findViewById(R.id.playProgress).setOnTouchListener((v, event) -> isVideo || Build.VERSION.SDK_INT < Build.VERSION_CODES.O);
            mainActivity.findViewById(R.id.playProgressParent).setVisibility(View.VISIBLE);
            // Z of 600 draws the overlay above the recording layout, which renderMovie places at Z
            // 500.
            mainActivity.findViewById(R.id.playProgressParent).setZ(600);
            mainActivity.findViewById(R.id.playProgress).setVisibility(View.VISIBLE);


            // Progress is a percentage of the total duration, from 0 to 100.
            mainActivity.binding.playSeekBar.setMax(100);
            mainActivity.binding.playSeekBar.setProgress(0);
            board.play(isVideo, 0);
            isPlaying = true;
            isDrawingPlaying.k(true);
            //play audio only when previewing, not while exporting
            if (!isVideo) {
                DoodleAudioHandler audioHandler = getDoodleAudioHandler();
                // Each player is prepared only when its track is enabled, but both start calls are
                // made from position 0 either way.
                if (audioHandler.soundEnabled)
                    audioHandler.prepareSound(audioHandler.soundPlayer);
                if (audioHandler.recordEnabled)
                    audioHandler.prepareRecord(audioHandler.recordPlayer);
                audioHandler.startSound(0, audioHandler.soundPlayer);
                audioHandler.startRecord(0, audioHandler.recordPlayer);
            }
            final long totalAnimationDuration = board.getTotalAnimationDuration();
            // Minutes and seconds are each taken mod 60, so 125000 ms shows as 02:05, and hours
            // are dropped: 3725000 ms, 62 minutes and 5 seconds, also shows as 02:05.
            String infoText = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(totalAnimationDuration) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(totalAnimationDuration) % TimeUnit.MINUTES.toSeconds(1));
            mainActivity.binding.totalTimeText.setText(infoText);
            mainActivity.binding.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Last progress reported, read again when the finger lifts.
                long selectedProgress;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    selectedProgress = progress;
                    // The division by 100 happens first and truncates. A 12345 ms board gives 123
                    // ms per step, so progress 50 shows 6150 ms as 00:06, and progress 100 gives
                    // 12300 ms rather than the full length.
                    long cdur = (totalAnimationDuration / 100) * progress;

                    String infoText2 = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(cdur) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(cdur) % TimeUnit.MINUTES.toSeconds(1));
                    mainActivity.binding.currentTimeText.setText(infoText2);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Ends the progress animator so it stops driving the thumb while the user
                    // drags it.
                    if (animation != null)
                        animation.end();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Uses the same truncated step as onProgressChanged, so the board, the sound
                    // player and the record player all restart at the same millisecond offset.
                    long cdur = (totalAnimationDuration / 100) * selectedProgress;
                    board.isSeekbar = true;
                    // The running animator set is ended before the board plays again from cdur;
                    // isSeekbar is true only while this restart is set up.
                    board.animatorSet.end();
                    board.play(isVideo, cdur);
                    // MediaPlayer.seekTo takes milliseconds, the same unit as cdur; a player that
                    // is null, for example because no track was loaded, is skipped.
                    if (getDoodleAudioHandler()!=null){
                        DoodleAudioHandler audioHandler = getDoodleAudioHandler();
                        int position = (int) cdur;
                        MediaPlayer soundPlayer = audioHandler.soundPlayer;
                        if (soundPlayer != null)
                            soundPlayer.seekTo(position);
                        MediaPlayer recordPlayer = audioHandler.recordPlayer;
                        if (recordPlayer != null)
                            recordPlayer.seekTo(position);
                    }
                    board.isSeekbar=false;
                }
            });
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }

    }

    /**
     * Opens the same color picker that the text and SVG color dialogs use, but passes the board's
     * background color where they pass the element's color; failures go to i.a().b.
     */
    private void showColorPickerDialog(String title) {
        try {
            b.m.a.a.f.j_2 cpd = b.m.a.a.f.V0();
            cpd.e = 1;
            cpd.m = 0;
            cpd.g = board.getBackgroundColor();
            cpd.h = 1;
            cpd.b(mainActivity);


        } catch (Exception e) {
            i.a().b(e.getMessage());
        }

    }

    /**
     * Shows the hand images from R.array.hands in a staggered grid of 4 spans with vertical
     * orientation (1). HandAdapter receives the resource id that board.getHandResource() resolves
     * to as a drawable name, which is 0 when that name is not found. Picking a hand stores its
     * nativePath on the board and closes the dialog.
     */
    private void showHandChangerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        View view = mainActivity.getLayoutInflater().inflate(R.layout.hand_dialog_layout, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewHand);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, 1));
        recyclerView.setHasFixedSize(true);

        Resources resources = mainActivity.getResources();
        String[] hands = resources.getStringArray(R.array.hands);
        int position = resources.getIdentifier(board.getHandResource(), "drawable", mainActivity.getPackageName());
        HandAdapter adapter = new HandAdapter(mainActivity, hands, position);
        recyclerView.setAdapter(adapter);

        adapter.listener = new OnHandSelectedListener() {
            @Override
            public void onHandSelected(View view, String nativePath, int pos) {
                board.setNativePath(nativePath);
                dialog.dismiss();
            }
        };

        dialog.show();

    }

    /**
     * Stops a running preview first so the export does not overlap it; the name field is prefilled
     * with the last movie name.
     */
    private void showMovieRenderDialog() {
        if (isPlaying) {
            stopPlaying();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        View view = mainActivity.getLayoutInflater().inflate(R.layout.movie_render_dialog, null);
        final AppCompatCheckBox safeExport = view.findViewById(R.id.safeExport);
        final EditText movieNameText = view.findViewById(R.id.movieName);
        movieNameText.setText(movieName);

        // The make-movie button hands the field values to renderMovie; Cancel only dismisses.
        builder.setPositiveButton(mainActivity.getResources().getString(R.string.make_movie),
                (dialog, which) -> renderMovie(movieNameText, safeExport, dialog, which));

        builder.setNegativeButton(mainActivity.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Edits an existing text element in place; an empty entry leaves the old text unchanged.
     */
    private void showTextEditDialog(String text, TextDrawingElement element) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        View view = mainActivity.getLayoutInflater().inflate(R.layout.textenter_layout, null);
        final EditText inputText = view.findViewById(R.id.textInsert);
        inputText.setText(text);
        builder.setPositiveButton("Insert", (dialog, which) -> {
            if (!inputText.getText().toString().isEmpty()) {
                element.setText(inputText.getText().toString());
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {

        });
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Creates a text element from the entry, applies whichever of the remembered typeface, color
     * and size are non-zero, adds it to the current page and selects it; tapping it later selects
     * it again. An empty entry adds nothing.
     */
    private void showTextEnterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        View view = mainActivity.getLayoutInflater().inflate(R.layout.textenter_layout, null);
        final EditText inputText = view.findViewById(R.id.textInsert);
        builder.setPositiveButton("Insert", (dialog, which) -> {
            if (!inputText.getText().toString().isEmpty()) {
                TextDrawingElement textDrawingElement = new TextDrawingElement(inputText.getText().toString(), mainActivity);
                if (lastUsedTypeface != 0)
                    textDrawingElement.setTextTypeFace(lastUsedTypeface);
                if (textSelectedColor != 0)
                    textDrawingElement.setTxtColor(textSelectedColor);
                if (lastSelectedTextSize != 0)
                    textDrawingElement.setTextSize(lastSelectedTextSize);
                mCurrentDrawingPage.addElement(textDrawingElement);
                enableElement(textDrawingElement);
                textDrawingElement.setOnClickListener(v -> enableElement(textDrawingElement));
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {

        });
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Ends an export recording first if one is running and hides its layout; then stops the board
     * and the seek animator, clears both playing flags and calls onPlayCompleted. A failure to
     * stop the recorder goes to i.a().b and the rest still runs.
     */
    private void stopPlaying() {
        if (mainActivity.screenRecorder != null && mainActivity.screenRecorder.isRecording()) {
            try {
                mainActivity.screenRecorder.stopRecording();
            } catch (Exception e) {
                i.a().b(e.getMessage());
            }

            mainActivity.binding.recordingLayout.setVisibility(View.GONE);
        }
        board.stop();
        if (animation != null)
            animation.end();
        isPlaying = false;
        isDrawingPlaying.k(false);
        onPlayCompleted();
    }

    /**
     * Copies the picked content into a .json cache file through saveToCacheFile and builds an
     * AnimationElement from that file. openInputStream throws FileNotFoundException for a Uri it
     * cannot open, before anything is added to the page.
     */
    public void addAnimationFromURI(Uri data) throws FileNotFoundException {
        InputStream inputStream = mainActivity.getContentResolver().openInputStream(data);
        File path = mainActivity.saveToCacheFile(inputStream,".json");
        AnimationElement animationElement = new AnimationElement(path, mainActivity);
        mCurrentDrawingPage.addElement(animationElement);
        enableElement(animationElement);
        animationElement.setOnClickListener(new AnimationElement.AnimationClickListener() {
            @Override
            public void onElementClick(AnimationElement animationElement) {
                enableElement(animationElement);
            }
        });
    }

    /**
     * Reads the resource's file path with getValue and chooses the element type by extension: .svg
     * gives an SvgDrawingElement with the remembered path color and a pre-animation, .json gives
     * an AnimationElement, and anything else adds nothing.
     */
    public void addAsset(Integer assetId) {
        TypedValue v = new TypedValue();
        mainActivity.getResources().getValue(assetId, v, true);
        String path = v.string.toString();
        // The extension runs from the first dot, so a path ending in a.svg gives .svg, but a name
        // with more dots, such as x.min.svg, gives .min.svg and matches neither branch; a path
        // with no dot makes substring(-1) throw.
        String extension = path.substring(path.indexOf("."));
        if (extension.equals(".svg")) {
            SvgDrawingElement svgDrawingElement = new SvgDrawingElement(assetId, mainActivity);
            mCurrentDrawingPage.addElement(svgDrawingElement);
            if (pathSelectedColor != 0)
                svgDrawingElement.setPathColor(pathSelectedColor);
            svgDrawingElement.startPreAnimation();
            enableElement(svgDrawingElement);
            svgDrawingElement.setOnClickListener(new SvgDrawingElement.SvgClickListener() {
                @Override
                public void onElementClick(SvgDrawingElement svgDrawingElement) {
                    enableElement(svgDrawingElement);
                }
            });
        } else if (extension.equals(".json")) {
            AnimationElement svgDrawingElement = new AnimationElement(assetId, mainActivity);
            mCurrentDrawingPage.addElement(svgDrawingElement);
            enableElement(svgDrawingElement);
            svgDrawingElement.setOnClickListener(new AnimationElement.AnimationClickListener() {
                @Override
                public void onElementClick(AnimationElement svgDrawingElement) {
                    enableElement(svgDrawingElement);
                }
            });
        }
    }

    /**
     * Opens the asset screen and drops the selection highlight; the picked asset arrives later
     * through the activity result.
     */
    public void addClip() {
        ShowAssetDialog();
        disableElement();
    }

    /**
     * Adds the image to the current page and selects it; its click listener reselects it on later
     * taps.
     */
    public void addImageFromURI(Uri data) {

        ImageElement image = new ImageElement(data, mainActivity);
        mCurrentDrawingPage.addElement(image);
        enableElement(image);
        image.setOnClickListener(new ImageElement.ClickListener() {
            @Override
            public void onClick2(ImageElement image2) {
                enableElement(image2);
            }
        });
    }

    public void addMusic() {
        openMusicController();
    }

    /**
     * Hides the page being left before the board creates and returns a new page, which becomes
     * current.
     */
    public void addNewPage() {
        if (mCurrentDrawingPage != null)
            mCurrentDrawingPage.setVisible(false);
        mCurrentDrawingPage = board.addPage();
    }

    /**
     * Same for a page built by the caller; the old page is hidden before mCurrentDrawingPage is
     * overwritten, since afterwards the reference to it is lost.
     */
    public void addNewPage(DrawingPage page) {
        if (mCurrentDrawingPage != null)
            mCurrentDrawingPage.setVisible(false);
        board.addPage(page);
        mCurrentDrawingPage = page;
    }

    /**
     * Same flow as the SVG branch of addAsset, except that the SVG comes from a Uri that is first
     * copied into a .svg cache file.
     */
    public void addSVGFromURI(Uri data) throws FileNotFoundException {
        InputStream inputStream = mainActivity.getContentResolver().openInputStream(data);
        File path = mainActivity.saveToCacheFile(inputStream,".svg");
        SvgDrawingElement svgDrawingElement = new SvgDrawingElement(path, mainActivity);
        mCurrentDrawingPage.addElement(svgDrawingElement);
        if (pathSelectedColor != 0)
            svgDrawingElement.setPathColor(pathSelectedColor);
        svgDrawingElement.startPreAnimation();
        enableElement(svgDrawingElement);
        svgDrawingElement.setOnClickListener(new SvgDrawingElement.SvgClickListener() {
            @Override
            public void onElementClick(SvgDrawingElement svgDrawingElement) {
                enableElement(svgDrawingElement);
            }
        });
    }

    public void addText() {
        mainActivity.prepareForDialog();
        showTextEnterDialog();


    }

    /**
     * Lowers the selected element by one elevation step, no lower than minus the number of
     * elements on the current page; with 3 elements, -2 becomes -3 and -3 stays -3.
     */
    public void bringToBack() {
        if (selectedElement != null) {
            int pagesSize = getCurrentDrawingPage().getmElementCollection().size();
            if ((selectedElement.getElevation() - 1) >= -pagesSize)
                selectedElement.setElevation(selectedElement.getElevation() - 1);
        }
    }

    /**
     * Raises the selected element by one step, no higher than the element count; with 3 elements,
     * 2 becomes 3 and 3 stays 3.
     */
    public void bringToFront() {
        if (selectedElement != null) {
            int pagesSize = getCurrentDrawingPage().getmElementCollection().size();
            if ((selectedElement.getElevation() + 1) <= pagesSize)
                selectedElement.setElevation(selectedElement.getElevation() + 1);
        }
    }

    public void changeBackground() {
        showColorPickerDialog("Select Background Color");
    }

    public void changeBackgroundImage() {
        b_2 imagePicker = new b_2(mainActivity);
        imagePicker.c_3 = true;
        imagePicker.f = (long) 1024 * 1024;
        imagePicker.a_5 = a.GALLERY;
        // Only png, jpg and jpeg mime types are passed to the picker.
        String[] mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
        imagePicker.b_4 = mimeTypes;
        imagePicker.d_3 = 1080;
        imagePicker.e_3 = 1920;
        imagePicker.a(28);
    }

    public void changeHand() {
        showHandChangerDialog();

    }

    /**
     * Removes the highlight and the ElementTouchListener from the selected element and calls g on
     * the controller when the current destination id is settingsFragment; nothing happens when no
     * element has been selected yet.
     */
    public void disableElement() {
        if (selectedElement != null) {
            selectedElement.getElement().setOnTouchListener(null);
            selectedElement.getElement().setBackground(null);
            final f navController = h.i.v(mainActivity, R.id.fragment);
            if (navController.c().t == R.id.settingsFragment)
                navController.g();
        }

    }

    /**
     * Clones the selected element, shifts the copy 20 px right and down from the original's bounds
     * so the two do not sit exactly on top of each other, gives it a click listener that selects
     * the copy, adds it to the current page and selects it. Bounds starting at (100, 40) place the
     * copy at (120, 60).
     */
    public void duplicateElement() {
        if (selectedElement != null) {

            IDrawingElement clonedElement = selectedElement.clone();
            Rect rect = clonedElement.getBounds();
            clonedElement.getElement().setX(rect.left + 20);
            clonedElement.getElement().setY(rect.top + 20);
            if (clonedElement instanceof SvgDrawingElement) {
                ((SvgDrawingElement) clonedElement).setOnClickListener(svgDrawingElement -> enableElement(((SvgDrawingElement) clonedElement)));
            } else if (clonedElement instanceof ImageElement) {
                ((ImageElement) clonedElement).setOnClickListener(v -> enableElement(((ImageElement) clonedElement)));
            } else if (clonedElement instanceof TextDrawingElement) {
                ((TextDrawingElement) clonedElement).setOnClickListener(v -> enableElement(((TextDrawingElement) clonedElement)));
            } else if (clonedElement instanceof AnimationElement) {
                ((AnimationElement) clonedElement).setOnClickListener(v -> enableElement(((AnimationElement) clonedElement)));
            }
            getCurrentDrawingPage().addElement(clonedElement);
            enableElement(clonedElement);
        }
    }

    /**
     * Only a selected text element can be edited; any other selection is ignored.
     */
    public void editText() {
        if (selectedElement != null) {
            if (selectedElement instanceof TextDrawingElement)
                showTextEditDialog(((TextDrawingElement) selectedElement).getText(), (TextDrawingElement) selectedElement);

        }
    }

    /**
     * Moves the selection to the given element: the previous one loses its highlight and touch
     * listener, the new one gets the shapelay background and a fresh ElementTouchListener, and the
     * canvas stops zooming and panning so drags reach the element. A null argument does nothing,
     * and any exception goes to i.a().b.
     */
    public void enableElement(final IDrawingElement page) {
        if (page != null) {
            try {
                if (selectedElement != null) {
                    selectedElement.getElement().setOnTouchListener(null);
                    selectedElement.getElement().setBackground(null);
                }
                selectedElement = page;
                selectedElementLiveData.k(selectedElement);
                page.getElement().setBackground(mainActivity.getDrawable(R.drawable.shapelay));
                page.getElement().setOnTouchListener(new ElementTouchListener());
                topParent.setZoomEnabled(false);
                topParent.setVerticalPanEnabled(false);
                topParent.setHorizontalPanEnabled(false);
                topParent.setHasClickableChildren(true);
                final f navController = h.i.v(mainActivity, R.id.fragment);
                n.t.i destination;
                // destination is read once, before g, so the settingsFragment check below still
                // sees the destination that was current on entry; when that is audioFragment, all
                // audio is stopped first.
                if ((destination = navController.c()).t == R.id.audioFragment) {
                    doodleAudioHandler.stopAll();
                    navController.g();
                }
                if (destination.t != R.id.settingsFragment)
                    navController.e(R.id.action_tools_to_settingsFragment);
                if (page instanceof TextDrawingElement) {
                    isTextDrawingElement.k(true);
                } else {
                    isTextDrawingElement.k(false);
                }
            } catch (Exception e) {
                i.a().b(e.getMessage());
            }
        }
    }

    public void exportMovie() {
        mainActivity.prepareForDialog();
        showMovieRenderDialog();
    }

    /**
     * Toggles the mirror: a flip of 0 or 1 becomes -1, and -1 or any other value becomes 1, so the
     * first flip of an element whose flip is 0 mirrors it.
     */
    public void flipHorizontal() {
        if (selectedElement != null) {
            int flipOrientation = selectedElement.getFlip() == 1 || selectedElement.getFlip() == 0 ? -1 : 1;
            selectedElement.setFlip(flipOrientation);
        }
    }


    /**
     * With an empty name it only shows a toast. Otherwise it records the name, points the screen
     * recorder and mainActivity.outputPath at one fixed file in the cache directory, so each
     * export overwrites the previous one, saves the safe export choice, swaps the editor for the
     * recording screens and plays the board in export mode.
     */
    public void renderMovie(EditText movieNameText, AppCompatCheckBox safeExport, DialogInterface dialog, int which) {
        if (movieNameText.getText().toString().length() > 0) {
            movieName = movieNameText.getText().toString();
            String fileName = mainActivity.getCacheDir().getAbsolutePath() + "/draneniaMoive.mp4";
            mainActivity.screenRecorder.setOutputPath(fileName);
            mainActivity.outputPath = fileName;

            mainActivity.binding.recordingLayout.setZ(500);
            // consume clicks so the editor below cannot be touched while recording
            mainActivity.binding.recordingLayout.setOnClickListener(v -> {
            });

            // commit writes the preference synchronously, before recording starts.
            PreferenceManager.getDefaultSharedPreferences(mainActivity).edit().putBoolean("safe_export", safeExport.isChecked()).commit();
            mainActivity.binding.recordingLayout.setVisibility(View.VISIBLE);
            mainActivity.renderingLayout.setVisibility(View.VISIBLE);
            if (board != null) {
                long totalAnimationDuration = board.getTotalAnimationDuration();
                if (safeExport.isChecked())
                    totalAnimationDuration = totalAnimationDuration * 2;
                String infoText = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(totalAnimationDuration) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(totalAnimationDuration) % TimeUnit.MINUTES.toSeconds(1));
                mainActivity.binding.estimatedTimeText.setText("Estimated time: " + infoText);
            }
            mainActivity.editorLayout.setVisibility(View.GONE);
            // startRecording is skipped when the recorder already reports that it is recording.
            if (!mainActivity.screenRecorder.isRecording()) {
                mainActivity.screenRecorder.startRecording();

            }
            // With isVideo true no audio is played and the progress overlay consumes touches.
            playDrawing(null, true);

        } else {
            Toast.makeText(mainActivity, "Enter valid Movie name", Toast.LENGTH_LONG).show();
        }


    }

    public DrawingPage getCurrentDrawingPage() {
        return mCurrentDrawingPage;
    }

    public DoodleAudioHandler getDoodleAudioHandler() {
        return doodleAudioHandler;
    }

    public o_2<DrawingBoard> getDrawingBoardMutableLiveData() {
        return drawingBoardMutableLiveData;
    }

    public o_2<Boolean> getIsDrawingPlaying() {
        return isDrawingPlaying;
    }

    public o_2<Boolean> getIsTextDrawingElement() {
        return isTextDrawingElement;
    }

    public String getMovieName() {
        return movieName;
    }

    public o_2<IDrawingElement> getSelectedElementLiveData() {
        return selectedElementLiveData;
    }

    public o_2<Integer> getTextColorLiveData() {
        return textColorLiveData;
    }

    public o_2<Typeface> getTextTypefaceLiveData() {
        return textTypefaceLiveData;
    }

    /**
     * Resets the playing flags only when they are still set; after stopPlaying they are already
     * false. It always hides the play controls, brings the current page to the front and stops all
     * audio, which needs a current page to be set.
     */
    public void onPlayCompleted() {
        if (isPlaying) {
            isPlaying = false;
            isDrawingPlaying.k(false);

        }

        mainActivity.binding.playControlsLayout.setVisibility(View.GONE);
        mCurrentDrawingPage.bringToFront();
        getDoodleAudioHandler().stopAll();
    }

    /**
     * One entry point toggles: it stops when playing and otherwise starts a preview with audio.
     */
    public void playDrawing() {
        if (isPlaying) {
            stopPlaying();
        } else {
            playDrawing(null, false);
        }
    }

    /**
     * Removes from the current page only; selectedElement keeps its value even when it was the
     * removed element.
     */
    public void removeElement(IDrawingElement page) {
        mCurrentDrawingPage.removeElement(page);
    }

    /**
     * Sets the image on the current page, whereas setBackgroundImageMain sets it on the whole
     * board.
     */
    public void setBackgroundImage(Uri data) {
        mCurrentDrawingPage.setBackGroundImage(data);
    }

    public void setBackgroundImageMain(Uri data) {
        board.setBackGroundImage(data);
    }

    /**
     * Brings the given page to the front without hiding the previous page, unlike switchPage.
     */
    public void setCurrentDrawingPage(DrawingPage drawingPage) {
        this.mCurrentDrawingPage = drawingPage;
        drawingPage.bringToFront();
    }

    /**
     * Must run before the editing and playback methods. Page 0 becomes current and visible, the
     * canvas tap detector and the stop button are wired, and saved audio is loaded.
     */
    public void setDrawingBoard(DrawingBoard board) {
        this.board = board;
        drawingBoardMutableLiveData.l(board);
        mCurrentDrawingPage = (DrawingPage) board.getPages().get(0);
        mCurrentDrawingPage.setVisible(true);
        mCurrentDrawingPage.bringToFront();
        initializeDrawingBoard();
        initializePlayBoard();
        String soundPath = board.getSoundPath();
        String recordPath = board.getRecordPath();
        // The File is stored on the handler whenever a path is set, but loadSound runs only when
        // that file still exists; the record track follows the same rule.
        if (soundPath != null && (doodleAudioHandler.soundFile = new File(soundPath)).exists())
            doodleAudioHandler.loadSound(soundPath);
        if (recordPath != null && (doodleAudioHandler.recordFile = new File(recordPath)).exists())
            doodleAudioHandler.loadRecord(recordPath);
    }

    /**
     * Applies only when the selection is an SVG element, and remembers the color for the next SVG
     * added; the color also goes to textColorLiveData.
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
     * Applies only when the selection is a text element, and remembers the color for the next text
     * element created.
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
     * The size is remembered only when a text element is selected, and the next new text element
     * uses it.
     */
    public void setTextSize(int size) {
        if (selectedElement != null && selectedElement instanceof TextDrawingElement) {
            ((TextDrawingElement) selectedElement).setTextSize(size);
            lastSelectedTextSize = size;
        }
    }

    /**
     * The pick from the bottom sheet goes to textTypefaceLiveData rather than straight to an
     * element.
     */
    public void setTextTypeface() {
        initBottomSheetDialog();
    }

    /**
     * Needs a selected element, because its current animation type is read without a check to mark
     * the list; a pick sets that type on the element and closes the dialog.
     */
    public void showAnimationDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        View v = mainActivity.getLayoutInflater().inflate(R.layout.animation_layout, null);
        builder.setView(v);
        builder.setTitle("Select Animation");

        final AlertDialog dialog = builder.create();

        RecyclerView recyclerView = v.findViewById(R.id.animationList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        recyclerView.setHasFixedSize(true);

        AnimationAdapter adapter = new AnimationAdapter(mainActivity, selectedElement.getAnimationType());
        recyclerView.setAdapter(adapter);

        adapter.listener = new AnimationAdapter.OnAnimationSelectedListener() {
            @Override
            public void onAnimationSelected(View view, String text, int position) {
                selectedElement.setAnimationType(text);
                dialog.dismiss();
            }
        };
        dialog.show();
    }

    /**
     * Completion dialog for an export that is already available as a content Uri; the path line is
     * filled from movieName and then hidden.
     */
    public void showRenderCompletedDialog(final Uri data) {
        if (!mainActivity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            View v = mainActivity.getLayoutInflater().inflate(R.layout.render_completed_layout, null);
            TextView moviePathText = v.findViewById(R.id.moviePathText);
            moviePathText.setText(new StringBuilder("/storage/emulated/0/Movies/Benime/").append(movieName).append(".mp4").toString());
            moviePathText.setVisibility(View.GONE);
            Button playMovie = v.findViewById(R.id.playMovie);
            playMovie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(data, "video/mp4");
                    // NO_HISTORY keeps the player out of the back stack, and the read grant lets
                    // the chosen app open the Uri.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, "Open Movie");
                    try {
                        mainActivity.startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                        i.a().b(e.getMessage());
                    }
                }
            });

            Button shareMovie = v.findViewById(R.id.shareMovie);
            shareMovie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new n.i.d.n_2(mainActivity).b();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_STREAM, data);
                    i.setType("video/mp4");
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The share intent starts only when some activity resolves it, so on a device
                    // without a handler the tap does nothing.
                    if (i.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.startActivity(i);
                    }
                }
            });
            builder.setView(v);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

    }

    /**
     * File variant: each button converts the file to a content Uri through FileProvider with the
     * authority packageName + ".provider", because a plain file path cannot be granted to another
     * app; the path line stays visible here.
     */
    public void showRenderCompletedDialog(final File file) {
        if (!mainActivity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            View v = mainActivity.getLayoutInflater().inflate(R.layout.render_completed_layout, null);
            TextView moviePathText = v.findViewById(R.id.moviePathText);
            moviePathText.setText(file.getAbsolutePath());
            Button playMovie = v.findViewById(R.id.playMovie);
            playMovie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri apkURI = FileProvider.getUriForFile(
                            mainActivity.getApplicationContext(),
                            mainActivity.getApplicationContext()
                                    .getPackageName() + ".provider",
                            file);
                    intent.setDataAndType(apkURI, "video/mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, "Open Movie");
                    try {
                        mainActivity.startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                        i.a().b(e.getMessage());
                    }
                }
            });

            Button shareMovie = v.findViewById(R.id.shareMovie);
            shareMovie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new n.i.d.n_2(mainActivity).b();
                    i.setAction(Intent.ACTION_SEND);
                    Uri apkURI = FileProvider.getUriForFile(
                            mainActivity.getApplicationContext(),
                            mainActivity.getApplicationContext()
                                    .getPackageName() + ".provider",
                            file);
                    i.putExtra(Intent.EXTRA_STREAM, apkURI);
                    i.setType("video/mp4");
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (i.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.startActivity(i);
                    }
                }
            });
            builder.setView(v);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

    }

    /**
     * Reads the selected SVG's path color into pathSelectedColor and opens the color picker with
     * that color.
     */
    public void showSvgColorDialog() {

        try {
            // without a selected svg element this throws and the dialog is not shown
            SvgDrawingElement svgDrawingElement = null;
            if (selectedElement != null && selectedElement instanceof SvgDrawingElement) {
                svgDrawingElement = (SvgDrawingElement) selectedElement;
            }
            pathSelectedColor = svgDrawingElement.getPathColor();
            b.m.a.a.f.j_2 cpd = b.m.a.a.f.V0();
            cpd.e = 1;
            cpd.m = 0;
            cpd.g = pathSelectedColor;
            cpd.h = 3;
            cpd.b(mainActivity);


        } catch (Exception e) {
            i.a().b(e.getMessage());
        }

    }

    /**
     * Reads the selected text element's color into textSelectedColor and opens the color picker
     * with that color.
     */
    public void showTextColorDialog() {


        try {
            // without a selected text element this throws and the dialog is not shown
            TextDrawingElement textDrawingElement = null;
            if (selectedElement != null && selectedElement instanceof TextDrawingElement) {
                textDrawingElement = (TextDrawingElement) selectedElement;
            }
            textSelectedColor = textDrawingElement.getTextColor();

            b.m.a.a.f.j_2 cpd = b.m.a.a.f.V0();
            cpd.e = 1;
            cpd.m = 0;
            cpd.g = textSelectedColor;
            cpd.h = 2;
            cpd.b(mainActivity);
        } catch (Exception e) {
            i.a().b(e.getMessage());
        }
    }

    /**
     * Animates the seek bar from 0 to 100 over duration milliseconds and shows the elapsed time on
     * each frame, using the same truncated step as the seek listener. Any previous animator is
     * ended first. A non-zero time jumps ahead after start, so 30000 ms into a 60000 ms run puts
     * the thumb at 50.
     */
    public void startProgressBarAnimation(final long duration, long time) {
        if (animation != null)
            animation.end();
        animation = ObjectAnimator.ofInt(mainActivity.binding.playSeekBar, "progress", 0, 100);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int an = (int) animation.getAnimatedValue();
                long cdur = (duration / 100) * an;

                String infoText2 = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(cdur) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(cdur) % TimeUnit.MINUTES.toSeconds(1));
                mainActivity.binding.currentTimeText.setText(infoText2);
            }
        });
        animation.start();
        if (time != 0)
            animation.setCurrentPlayTime(time);
    }

    /**
     * Hides the current page, shows and raises the given one and lets the board hide pages by the
     * index page; mCurrentDrawingPage changes last, so the first step still hides the old page.
     */
    public void switchPage(DrawingPage drawingPage, int page) {
        if (mCurrentDrawingPage != null)
            mCurrentDrawingPage.setVisible(false);
        drawingPage.bringToFront();
        drawingPage.setVisible(true);
        board.hideDrawingPages(page);
        mCurrentDrawingPage = drawingPage;

    }

}
