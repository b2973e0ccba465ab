/*
 * Holds one page of a doodle: a FrameLayout sized to the board's page size that hosts the page's
 * drawing elements, plus a background (a color, a content Uri or a file), an exit-animation name
 * and optional audio. Elements enter through addElement, which keeps mElementCollection and the
 * layout's children in step, and playPage chains their animators in list order. getStartAnimator
 * and getAnimator bracket playback: the first shows the page and starts its audio, the second
 * resets the layout's transforms, hides it and stops the audio. clone rebuilds a page on the same
 * board with cloned elements and fresh click listeners.
 */
package com.cytatec.doodlify.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.drawing.adapter.AnimationAdapter;
import app.doodle.ui.animator.AnimatorHolder;
import b.k.a.a.b_2;
import b.m.a.a.f;
import b.m.a.a.g;

import com.cytatec.doodlify.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@Keep
public class DrawingPage {
    /**
     * List order is the order in which playPage runs the element animators; addElement and
     * removeElement keep it matched with the layout's child views.
     */
    public List<IDrawingElement> mElementCollection = new ArrayList<>();
    public FrameLayout mPageLayout;
    /**
     * Name looked up in AnimationAdapter by getAnimator for the page's exit animation; getAnimator
     * replaces null with "Fade Out".
     */
    public String mAnimationType = "Fade Out Right";
    public DrawingPageAudio drawingPageAudio;
    public SizeF mPageSize;
    public int mBackgroundColor;
    /**
     * Set only by playPage and read by stop and the next playPage call to tell whether a run is
     * still going.
     */
    public AnimatorSet animatorSet;
    public DrawingBoard mDrawingBoard;
    /**
     * imageBackground and stream record which image source to reopen in getBackgroundImage and
     * clone; both check the Uri first.
     */
    public Uri imageBackground;
    public File stream;
    /**
     * The page size is read before initLayout because the layout params are built from it; any
     * exception there is printed and construction still returns.
     */
    public DrawingPage(DrawingBoard drawingBoard){
        this.mDrawingBoard = drawingBoard;
        mPageSize = mDrawingBoard.getPageSize();
        try {
            initLayout();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Children are not clipped to the page bounds or padding, so elements animated past the edges
     * stay visible. The float page size is truncated to int pixels, so 1080.7 wide becomes 1080.
     */
    private void initLayout() {
        mPageLayout = new FrameLayout(mDrawingBoard.getActivity());
        mPageLayout.setClipToPadding(false);
        mPageLayout.setClipChildren(false);
        Color.argb(0xff, 0xff, 0xff, 0xff);
        mPageLayout.setLayoutParams(new FrameLayout.LayoutParams((int)mPageSize.getWidth(), (int)mPageSize.getHeight()));
    }

    public FrameLayout getmPageLayout(){
        return mPageLayout;
    }

    public List<IDrawingElement> getmElementCollection() {
        return mElementCollection;
    }

    /**
     * Entry animator: the page is made fully transparent, then faded to alpha 1 over 10 ms with no
     * delay, the same 10 ms that getTotalAnimationDuration starts from. Passing preview as true
     * suppresses audio.
     */
    public Animator getStartAnimator(boolean preview){
        getmPageLayout().setAlpha(0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(getmPageLayout(), "alpha", 1f);
        alpha.setStartDelay(0L);
        alpha.setDuration(10L);

        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // bringToFront sets visibility and alpha directly, so the page appears at once
                // instead of waiting for the fade.
                bringToFront();
                // Audio starts only outside preview and only when an audio file is set; the
                // board's player is initialised with the page's volume before playing.
                if(drawingPageAudio != null && !preview){
                    if (drawingPageAudio.getAudioFile() != null) {

                        mDrawingBoard.initSoundMediaPlayer(drawingPageAudio.getAudioFile(), drawingPageAudio.volume);
                        mDrawingBoard.startPlayMusic();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return alpha;
    }

    public DrawingBoard getDrawingBord() {
        return mDrawingBoard;
    }
    /**
     * Undoes the GONE state left by the exit animator's end listener and raises the page above its
     * sibling views.
     */
    public void bringToFront(){
        mPageLayout.setVisibility(View.VISIBLE);
        mPageLayout.bringToFront();
        mPageLayout.setAlpha(1);
    }

    /**
     * Renders at the measured size, so the layout must have been measured; a zero width or height
     * makes createBitmap throw. White is painted first so transparent areas of the page come out
     * white in the thumbnail.
     */
    public Bitmap getThumbnail() {
        Bitmap thumbnail = Bitmap.createBitmap(mPageLayout.getMeasuredWidth(), mPageLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbnail);
        canvas.drawColor(Color.WHITE);
        mPageLayout.draw(canvas);
        return thumbnail;
    }

    /**
     * A null element, or one without a view, is ignored so the list and the layout's children stay
     * one-to-one.
     */
    public void addElement(IDrawingElement doodleElement) {
        if (doodleElement == null || doodleElement.getElement() == null){
            return;
        }
        mElementCollection.add(doodleElement);
        mPageLayout.addView(doodleElement.getElement());
    }
    public void removeElement(IDrawingElement element) {
        mElementCollection.remove(element);
        mPageLayout.removeView(element.getElement());
    }
    /**
     * Playback length in milliseconds: the 10 ms entry fade, plus each element's own total, plus
     * 1500 ms for the exit animator. For two elements of 3000 ms each this gives 10 + 6000 + 1500
     * = 7510 ms.
     */
    public long getTotalAnimationDuration() {
        long totalDuration = 10L;

        for (IDrawingElement element : getmElementCollection()) {
            totalDuration += element.getTotalAnimationDuration();
        }

        return totalDuration + 1500L;
    }

    /**
     * Returns null when AnimationAdapter has no animator for the name, so callers must handle a
     * missing exit animation.
     */
    public Animator getAnimator(boolean isPreview) {
        if (mAnimationType == null) {
            mAnimationType = "Fade Out";
        }
        AnimatorHolder animatorHolder = AnimationAdapter.findAnimator(mAnimationType);
        if (animatorHolder != null) {
            animatorHolder.setTarget(mPageLayout);
            AnimatorSet animatorSet = animatorHolder.animatorSet;
            // This 500 ms delay and 1000 ms duration make up the 1500 ms that
            // getTotalAnimationDuration adds.
            animatorSet.setStartDelay(500);
            animatorSet.setDuration(1000);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Every transform the preset may have changed is reset so the layout is
                    // neutral for the next play or edit; the page then stays hidden until
                    // bringToFront shows it again.
                    getmPageLayout().setAlpha(1);
                    getmPageLayout().setScaleX(1);
                    getmPageLayout().setScaleY(1);
                    getmPageLayout().setTranslationX(0);
                    getmPageLayout().setTranslationY(0);
                    getmPageLayout().setRotation(0);
                    getmPageLayout().setRotationY(0);
                    getmPageLayout().setRotationX(0);
                    getmPageLayout().setVisibility(View.GONE);

                    // Audio is stopped under the same conditions getStartAnimator used to start
                    // it: not a preview and an audio file present.
                    if(drawingPageAudio!= null && !isPreview){
                        if (drawingPageAudio.getAudioFile() != null) {
                            mDrawingBoard.stopMusic();
                            mDrawingBoard.closeMediaPlayer();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {


                }
            });

            return animatorSet;
        }
        return null;
    }

    public void assignBackground(ImageView imageView) {

    }

    /**
     * A color of 0 is ignored, which is also what getBackgroundColor returns before any color is
     * set. A non-zero color replaces any image and clears both image sources, so clone and
     * getBackgroundImage no longer restore an image.
     */
    public void setBackgroundColor(int color) {
        if (color != 0) {
            this.mBackgroundColor = color;
            mPageLayout.setBackgroundColor(color);
            imageBackground = null;
            stream = null;
        }
    }

    /**
     * The Uri is recorded only after the drawable is built; try-with-resources closes the stream,
     * and a failure is printed and leaves the previous background in place.
     */
    public void setBackGroundImage(Uri uri) {
        try (InputStream inputStream = ((Activity) mDrawingBoard.getActivity()).getContentResolver().openInputStream(uri)) {
            mPageLayout.setBackground(new BitmapDrawable(((MainActivity) mDrawingBoard.getActivity()).getResources(), inputStream));
            imageBackground = uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the Uri variant, but it also clears imageBackground so the file becomes the source that
     * clone and getBackgroundImage use.
     */
    public void setBackGroundImage(File stream) {
        try (FileInputStream fileInputStream = new FileInputStream(stream)) {
            mPageLayout.setBackground(new BitmapDrawable(((MainActivity) mDrawingBoard.getActivity()).getResources(), fileInputStream));
            this.stream = stream;
            imageBackground = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a new stream on each call, Uri first, then file; the caller must close it. Returns
     * null when neither is set or opening fails.
     */
    public InputStream getBackgroundImage() {
        try {
            if (imageBackground != null) {
                return ((Activity) mDrawingBoard.getActivity()).getContentResolver().openInputStream(imageBackground);
            } else if (stream != null) {
                return new FileInputStream(stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setAnimationType(String type) {
        this.mAnimationType = type;
    }

    public String getAnimationType() {
        return mAnimationType;
    }

    /**
     * Creates empty audio settings on first access, so callers never get null; the animators still
     * need an audio file before they play anything.
     */
    public DrawingPageAudio getDrawingPageAudio() {
        if (drawingPageAudio == null) {
            drawingPageAudio = new DrawingPageAudio();
        }
        return drawingPageAudio;

    }

    public void setDrawingPageAudio(DrawingPageAudio drawingPageAudio) {
        this.drawingPageAudio = drawingPageAudio;
    }

    /**
     * A call while the previous run is still running ends that run and returns instead of starting
     * over. Otherwise every element is set INVISIBLE, then the non-null animators are played one
     * after another in list order.
     */
    public void playPage(TextView pageDuration) {
        if(animatorSet != null && animatorSet.isRunning()){
            stop();
            return;
        }
        if (getmElementCollection().size() > 0) {
            for (IDrawingElement doodleElement : getmElementCollection()) {
                doodleElement.getElement().setVisibility(View.INVISIBLE);
            }
            animatorSet = new AnimatorSet();

            ArrayList<Animator> animatorList = new ArrayList<>();
            for (IDrawingElement drawingElement : getmElementCollection()) {
                Animator animator = drawingElement.getAnimator();
                if (animator != null) {
                    animatorList.add(animator);
                }
            }

            animatorSet.playSequentially(animatorList);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    public void setOnHierarchyChangeListener(ImageView iconCloneElement) {
        mPageLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    /**
     * Copies the background, exit animation name and cloned elements onto a new page on the same
     * board; the audio settings are not copied. Each cloned element gets a click listener that
     * opens it in the activity's element editor, since ImageElement.clone, for one, does not carry
     * the listener over.
     */
    @Override
    public DrawingPage clone() {
        DrawingPage page = new DrawingPage(mDrawingBoard);
        page.setBackgroundColor(getBackgroundColor());
        if (imageBackground != null) {
            page.setBackGroundImage(imageBackground);
        } else if (stream != null) {
            page.setBackGroundImage(stream);
        }

        page.setAnimationType(getAnimationType());
        List<IDrawingElement> drawingElementList = getmElementCollection();
        for (IDrawingElement drawingElement : drawingElementList) {
            IDrawingElement cloneDrawingElement = drawingElement.clone();

            if (cloneDrawingElement instanceof SvgDrawingElement) {
                SvgDrawingElement svgElement = (SvgDrawingElement) cloneDrawingElement;
                svgElement.setOnClickListener((element) ->
                        onSvgElementClick(svgElement, element));
            } else if (cloneDrawingElement instanceof ImageElement) {
                ImageElement imageElement = (ImageElement) cloneDrawingElement;
                imageElement.setOnClickListener((element) ->
                        onImageElementClick(imageElement, element));

            } else  if (cloneDrawingElement instanceof TextDrawingElement) {
                TextDrawingElement textDrawingElement = (TextDrawingElement) cloneDrawingElement;
                textDrawingElement.setOnClickListener(new TextDrawingElement.OnTextClickListener() {
                    @Override
                    public void onElementClick(TextDrawingElement element) {
                        mDrawingBoard.getActivity().elementEditor.enableElement(textDrawingElement);
                    }
                });

            } else if (cloneDrawingElement instanceof AnimationElement) {
                AnimationElement imageElement = (AnimationElement) cloneDrawingElement;
                imageElement.setOnClickListener((element) ->
                        onAnimationElementClick(imageElement, element));

            }

            page.addElement(cloneDrawingElement);
        }

        return page;
    }

    /**
     * These handlers hand the element captured at clone time to the activity's element editor.
     */
    public void onAnimationElementClick(AnimationElement svgDrawingElement, AnimationElement element) {
        mDrawingBoard.getActivity().elementEditor.enableElement(svgDrawingElement);

    }

    public void onImageElementClick(ImageElement svgDrawingElement, ImageElement element) {
        mDrawingBoard.getActivity().elementEditor.enableElement(svgDrawingElement);

    }

    public void onSvgElementClick(SvgDrawingElement svgDrawingElement, SvgDrawingElement svgElement) {
        mDrawingBoard.getActivity().elementEditor.enableElement(svgDrawingElement);
    }

    public void setVisible(boolean isVisible) {
        mPageLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The picker starts from the page color, or white when none is set (0). The color given to the
     * m callback goes through setBackgroundColor(int), so a result of 0 changes nothing.
     */
    public void setBackgroundColor() {
        int color = getBackgroundColor() != 0 ? getBackgroundColor() : Color.WHITE;
        // show a color picker starting from the current background color
        f.j_2 builder = f.V0();
        builder.e = 1;
        builder.m = 1;
        builder.g = color;
        f colorFragment = builder.a();
        colorFragment.y0 = new g() {
            @Override
            public void j(int dialogId) {}

            @Override
            public void m(int dialogId, int color) {
                setBackgroundColor(color);
            }
        };
        colorFragment.Q0(((MainActivity)mDrawingBoard.getActivity()).u(), "color_pick");
    }

    /**
     * The picked image is not applied here; it comes back to the activity under the request code.
     */
    public void setBackGroundImage() {
        // configure the image picker and launch it with request code 27
        b_2 imagePicker = new b_2((Activity) mDrawingBoard.getActivity());
        imagePicker.c_3 = true;
        imagePicker.f = 1024*1024;
        imagePicker.a_5 = b.k.a.a.f.a.GALLERY;
        imagePicker.b_4 = new String[]{"image/png", "image/jpg", "image/jpeg"};
        imagePicker.d_3 = 1080;
        imagePicker.e_3 = 1920;

        mDrawingBoard.getActivity();
        imagePicker.a(27);
    }

    /**
     * end rather than cancel, so running animators jump to their end values and their end
     * listeners run.
     */
    public void stop() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
    }
}
