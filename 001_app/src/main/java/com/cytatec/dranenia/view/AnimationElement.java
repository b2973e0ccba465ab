/*
 * Wraps a Lottie animation file as a movable drawing element. Each constructor opens the file and
 * builds a LottieAnimationView, then gives the stream to a LottieTask with success and failure
 * listeners. It also wires click and layout handlers and then builds a DrawingElement that
 * describes the element. Each setter for timing, elevation, flip and type writes both the local
 * field and the DrawingElement, so the two stay in step and the DrawingElement can be cloned or
 * restored later. getAnimator turns the stored timing into an Animator that reveals the view while
 * the Lottie content loops, and copy rebuilds an element from a file copy, the current bounds and
 * the settings.
 */
package com.cytatec.dranenia.view;

import app.editor.AnimationResultHandler;
import app.editor.AnimatorCallbacks;
import app.editor.ClickHandler;
import app.editor.ElementListener;
import app.editor.ErrorHandler;
import app.editor.LayoutChangeHandler;

import animation.updates.AnimationStyles;
import animation.updates.DoodleAssets;

import animators.AnimatorFactory;

import files.FileCopier;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;
import com.cytatec.doodlify.model.DrawingElement;
import com.cytatec.doodlify.model.DrawingElement.ElementType;

import e1.c_2;
import e1.m_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AnimationElement implements IDrawingElement {
    /**
     * Source file. getElementFile reads it, and when it is null falls back to the raw resource in
     * resourceId.
     */
    public File animationFile;
    public Context context;
    /**
     * Serializable description kept in step by the setters; setBounds changes only this and leaves
     * the view untouched.
     */
    public DrawingElement animationDrawingElement;
    private int resourceId;
    /**
     * Used directly as the view's horizontal scale, so -1 mirrors the view. Only -1 is propagated
     * when restoring or copying, and the default is 0.
     */
    private int flip;
    public LottieAnimationView mElement;
    /**
     * Side length in pixels requested for the square view; the bounds constructor sets it from
     * bounds.right instead.
     */
    private int mElementSize;
    private int mElevation;
    private long mAnimationStartDelay;
    private long mAnimationDuration;
    private long mPauseDuration;
    /**
     * Either "Default Animation" or a name from AnimationStyles.ANIMATION_NAMES; getAnimator
     * resets any other value to the default.
     */
    private String mAnimationType;

    /**
     * Null until setOnClickListener is called, and taps are ignored while it is null.
     */
    private ElementListener onClickListener;

    /**
     * A loaded composition is shown and played (first constructor).
     */
    public static void playCompositionOnLoad(LottieAnimationView animationView, LottieComposition composition) {
        animationView.setComposition(composition);
        animationView.playAnimation();
    }

    /**
     * A loaded composition is shown and played (bounds constructor).
     */
    public static void applyCompositionAndPlay(LottieAnimationView animationView, LottieComposition composition) {
        animationView.setComposition(composition);
        animationView.playAnimation();
    }

    /**
     * Shows a fixed long toast; the throwable's details are not shown to the user.
     */
    public static void showLoadError(Context context, Throwable throwable) {
        Toast.makeText(context, "Unexpected error occurs while adding Animation", Toast.LENGTH_LONG).show();
    }

    /**
     * A tap on the view tells the listener that this element is selected (both constructors).
     */
    public static void dispatchClickListener(AnimationElement element, View view) {
        // The field is read at tap time, so a listener set after construction still receives taps.
        ElementListener listener = element.onClickListener;
        if (listener != null) {
            listener.onElementSelected(element);
        }
    }

    public void setOnClickListener(ElementListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Builds a 500 by 500 view centred in its FrameLayout parent and throws FileNotFoundException
     * if the file cannot be opened. The composition comes through the task's listeners, so the
     * view may have no content when the constructor returns.
     */
    public AnimationElement(File file, Context context) throws FileNotFoundException {
        this.mAnimationStartDelay = 0L;
        this.mAnimationDuration = 3000L;
        this.mPauseDuration = 0L;
        this.mElementSize = 500;
        this.mAnimationType = "Default Animation";
        
        FileInputStream fileInputStream = new FileInputStream(file);
        LottieAnimationView animationView = new LottieAnimationView(context);
        // Image assets referenced by the animation are looked up under an "images" folder.
        animationView.setImageAssetsFolder("images");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mElementSize,mElementSize);
        params.gravity = Gravity.CENTER;
        animationView.setLayoutParams(params);
        // The stream is handed to the task, and its results come through the success and failure
        // listeners added next.
        LottieTask<LottieComposition> compositon = m_2.a(null, new c_2(fileInputStream));
        compositon.addListener(new AnimationResultHandler(animationView, 0));
        compositon.addFailureListener(new AnimationResultHandler(context, 3));
        // A repeat count of 1 with RESTART plays the content twice; getAnimator later switches
        // this to infinite looping.
        animationView.setRepeatCount(1);
        animationView.setRepeatMode(ValueAnimator.RESTART);
        setMElement(animationView);
        setContext(context);
        setAnimationFile(file);
        animationView.setOnClickListener(new ClickHandler(this, 0));
        animationView.addOnLayoutChangeListener(new LayoutChangeHandler(this, 0));
        // Runs last, so the DrawingElement records the defaults and the view's bounds, which are
        // all zero until the view is laid out.
        initializeDrawingElement(file);
    }
    
    /**
     * Places and sizes the view from a Rect whose left and top are the position and whose right
     * and bottom are the width and height, matching what getBounds returns. For example, left 40,
     * top 60, right 300, bottom 200 gives a 300 by 200 view at (40, 60).
     */
    public AnimationElement(File lottieAnimation, Context mainActivity, Rect bounds) throws FileNotFoundException {
        this.mAnimationStartDelay = 0L;
        this.mAnimationDuration = 3000L;
        this.mPauseDuration = 0L;
        this.mElementSize = 500;
        this.mAnimationType = "Default Animation";
        FileInputStream fileInputStream = new FileInputStream(lottieAnimation);
        LottieAnimationView animationView = new LottieAnimationView(mainActivity);
        animationView.setImageAssetsFolder("images");
        animationView.setLayoutParams(new FrameLayout.LayoutParams(bounds.right, bounds.bottom));
        animationView.setX(bounds.left);
        animationView.setY(bounds.top);
        LottieTask<LottieComposition> compositon = m_2.a(null, new c_2(fileInputStream));
        compositon.addListener(new AnimationResultHandler(animationView, 1));
        compositon.addFailureListener(new ErrorHandler(0));
        animationView.setRepeatCount(1);
        animationView.setRepeatMode(ValueAnimator.RESTART);
        setMElement(animationView);
        setContext(mainActivity);
        setAnimationFile(lottieAnimation);
        // Records the width as the element size, replacing the 500 default.
        this.mElementSize = bounds.right;
        animationView.setOnClickListener(new ClickHandler(this, 1));
        animationView.addOnLayoutChangeListener(new LayoutChangeHandler(this, 1));
        initializeDrawingElement(lottieAnimation);
    }

    private void initializeDrawingElement(File lottieAnimation) {
        setAnimationDrawingElement(new DrawingElement());
        // Only the file name is stored, with a leading slash, not the full path.
        getAnimationDrawingElement().setContentPath("/" + lottieAnimation.getName());
        getAnimationDrawingElement().setElementType(ElementType.AnimationDrawingElement);
        getAnimationDrawingElement().setAnimationType(getAnimationType());
        getAnimationDrawingElement().setElevation(getElevation());
        getAnimationDrawingElement().setAnimationStartDelay(getAnimationStartDelay());
        getAnimationDrawingElement().setAnimationDuration(getAnimationDuration());
        getAnimationDrawingElement().setElementSize(getBounds());
        getAnimationDrawingElement().setPauseDuration(getPauseDuration());
        if (getFlip() == -1) {
            getAnimationDrawingElement().setFlip(getFlip());
        }
    }

    @Override  
    public AnimationElement copy() {
        // Stays null, and null is returned, if cloning, copying the file or building the new
        // element throws.
        AnimationElement element = null;
        try {
            DrawingElement newDrawingElement = getAnimationDrawingElement().clone();
            Map<?, ?> header = DoodleAssets.handDrawables;
            // The new element is built from the file returned by FileCopier.copy, at this
            // element's current position and size.
            File newFile = FileCopier.copy(this.animationFile);
            element = new AnimationElement(newFile, getContext(), getBounds());
            // Unlike initializeDrawingElement, this content path has no leading slash.
            newDrawingElement.setContentPath(newFile.getName());
            // setDrawingElement replays the clone's elevation, timing, type and flip onto the new
            // element; the setters after it then apply this element's current field values.
            element.setDrawingElement(newDrawingElement);
            if(getFlip() == -1){
                element.setFlip(getFlip());
            }
            element.setAnimationDuration(getAnimationDuration());
            element.setAnimationStartDelay(getAnimationStartDelay());
            element.setAnimationType(getAnimationType());
            element.setPauseDuration(getPauseDuration());
            element.setElevation(getElevation());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return element;
    }

    @Override  
    public Rect getBounds() {
        // Right and bottom carry the view's width and height, not edge coordinates, and a null
        // view yields an all-zero Rect.
        return new Rect((int) (getMElement() != null ? getMElement().getX() : 0),
                (int) (getMElement() != null ? getMElement().getY() : 0),
                (getMElement() != null ? getMElement().getWidth() : 0),
                (getMElement() != null ? getMElement().getHeight() : 0));
    }

    @Override 
    public void setBounds(Rect bounds) {
        // Only the DrawingElement changes; the view keeps its position and size.
        getAnimationDrawingElement().setElementSize(bounds);
    }

    @Override 
    public View getElement() {
        return getMElement();
    }

    @Override 
    public int getElementSize() {
        return mElementSize;
    }

    @Override 
    public void setElementSize(int size) {
        // Width and height both get this value, so the view becomes square.
        mElementSize = size;

        if(getMElement() != null) {
            ViewGroup.LayoutParams layoutParams = getMElement().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = mElementSize;
                layoutParams.height = mElementSize;
            }
            // requestLayout makes the new layout parameters take effect on the next layout pass.
            getMElement().requestLayout();
        }
        getAnimationDrawingElement().setElementSize(getBounds());
    }

    @Override 
    public int getElevation() {
        return mElevation;
    }

    @Override 
    public void setElevation(int mElevation) {
        this.mElevation = mElevation;
        // Requires a non-null view, unlike setFlip and setElementSize, which check for null.
        getMElement().setElevation(mElevation);
        getAnimationDrawingElement().setElevation(this.mElevation);
    }

    @Override 
    public int getFlip() {
        return flip;
        
    }

    @Override
    public void setFlip(int flip) {
        if(getMElement() != null) {
            // A scaleX of 1 draws normally and -1 mirrors; 0 would collapse the view to zero
            // width.
            getMElement().setScaleX(flip);
        }
        this.flip = flip;
        getAnimationDrawingElement().setFlip(this.flip);
    }

    @Override 
    public long getAnimationStartDelay() {
        return mAnimationStartDelay;
    }

    @Override 
    public void setAnimationStartDelay(long startDelay) {
        mAnimationStartDelay = startDelay;
        getAnimationDrawingElement().setAnimationStartDelay(mAnimationStartDelay);
    }

    @Override 
    public long getAnimationDuration() {
        return mAnimationDuration;
    }

    @Override 
    public void setAnimationDuration(long duration) {
        mAnimationDuration = duration;
        getAnimationDrawingElement().setAnimationDuration(mAnimationDuration);
    }

    @Override 
    public String getAnimationType() {
        return mAnimationType;
    }

    @Override 
    public void setAnimationType(String type) {
        // A null type is ignored, keeping the previous type.
        if(type != null) {
            mAnimationType = type;
            getAnimationDrawingElement().setAnimationType(mAnimationType);
        }
    }

    @Override 
    public long getPauseDuration() {
        return mPauseDuration;
    }

    @Override 
    public void setPauseDuration(long duration) {
        mPauseDuration = duration;
        getAnimationDrawingElement().setPauseDuration(mPauseDuration);
    }

    @Override 
    public long getTotalAnimationDuration() {
        // Example: a 500 ms delay, 3000 ms duration and 1000 ms pause give 4500 ms.
        return mAnimationStartDelay + mAnimationDuration + mPauseDuration;
    }

    @Override 
    public DrawingElement getDrawingElement() {
        return getAnimationDrawingElement();
    }

    /**
     * Replaces the description, then pushes its values through the setters, which update the
     * fields and view and write the same values back into it.
     */
    public void setDrawingElement(DrawingElement element) {
        setAnimationDrawingElement(element);

        this.setElevation(element.getElevation());
        this.setAnimationDuration(element.getAnimationDuration());
        this.setAnimationStartDelay(element.getAnimationStartDelay());
        this.setAnimationType(element.getAnimationType());
        this.setPauseDuration(element.getPauseDuration());
        // Only a flip of -1 is applied, so a view that is already mirrored stays mirrored if the
        // new description holds another value.
        if (element.getFlip() == -1){
            this.setFlip(element.getFlip());
        }
    }

    @Override 
    public Animator getPreviewAnimation() {
        List<?> animationNames = AnimationStyles.ANIMATION_NAMES;
        // Uses a fixed 500 ms duration and 100 ms start delay regardless of the stored timing.
        return AnimatorFactory.createAnimator(getMElement(), mAnimationType, 500L, 100L, new AnimatorCallbacks(this, 1));
    }

    @Override 
    public InputStream getElementFile() {
        // Returns null after printing the stack trace if opening fails; the caller must close any
        // stream it gets back.
        InputStream stream = null;
        try {
            if(getAnimationFile() != null) {
                stream = new FileInputStream(getAnimationFile());

            } else {
                // Used only when no file is set, reading the raw resource whose id is in
                // resourceId.
                stream = getContext().getResources().openRawResource(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stream;
    }

    @Override  
    public Animator getAnimator() {
        // Unknown animation types fall back to the default fade-in
        if (!"Default Animation".equals(mAnimationType) && !AnimationStyles.ANIMATION_NAMES.contains(mAnimationType)){
            mAnimationType = "Default Animation";
        }

        ObjectAnimator animator = null;

        // Named styles are built by AnimatorFactory with the stored duration and start delay.
        if (!"Default Animation".equals(mAnimationType)){
            List<?> animationNames = AnimationStyles.ANIMATION_NAMES;
            animator = AnimatorFactory.createAnimator(getMElement(), mAnimationType, mAnimationDuration, mAnimationStartDelay, new AnimatorCallbacks(this, 0));
        }else {
            // The default path starts the view fully transparent and fades alpha to 1 over the
            // duration, after the start delay.
            getMElement().setAlpha(0f);
            getMElement().setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(getMElement(), "alpha", 1f);
            animator.setStartDelay(mAnimationStartDelay);
            animator.setDuration(mAnimationDuration);
        }

        // From here on the Lottie content itself loops indefinitely, independent of the returned
        // Animator.
        getMElement().setRepeatMode(ValueAnimator.RESTART);
        getMElement().setRepeatCount(ValueAnimator.INFINITE);
        getMElement().playAnimation();

        // With a pause, a second alpha animator is chained after the first. It changes nothing
        // visible, but its start delay holds the sequence for mPauseDuration. Example: a 3000 ms
        // duration and 1000 ms pause with no delay give a set lasting 3000 + 1000 + 1 ms.
        if (mPauseDuration > 0) {
            AnimatorSet set = new AnimatorSet();
            ArrayList<Animator> animatorList = new ArrayList<>();
            animatorList.add(animator);
            animator  = ObjectAnimator.ofFloat(getMElement(), "alpha", 1f);
            animator.setStartDelay(mPauseDuration);
            animator.setDuration(1L);
            animatorList.add(animator);
            set.playSequentially(animatorList);
            return set;
        }
        return animator;
    }

    public DrawingElement getAnimationDrawingElement() {
        return animationDrawingElement;
    }

    public void setAnimationDrawingElement(DrawingElement animationDrawingElement) {
        this.animationDrawingElement = animationDrawingElement;
    }

    public File getAnimationFile() {
        return animationFile;
    }

    public void setAnimationFile(File animationFile) {
        this.animationFile = animationFile;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * These plain accessors set only the field, without updating the DrawingElement or the view,
     * unlike setAnimationDuration and the other interface setters.
     */
    public long getMAnimationDuration() {
        return mAnimationDuration;
    }

    public void setMAnimationDuration(long mAnimationDuration) {
        this.mAnimationDuration = mAnimationDuration;
    }

    public long getMAnimationStartDelay() {
        return mAnimationStartDelay;
    }

    public void setMAnimationStartDelay(long mAnimationStartDelay) {
        this.mAnimationStartDelay = mAnimationStartDelay;
    }

    public String getMAnimationType() {
        return mAnimationType;
    }

    public void setMAnimationType(String mAnimationType) {
        this.mAnimationType = mAnimationType;
    }

    public LottieAnimationView getMElement() {
        return mElement;
    }

    public void setMElement(LottieAnimationView mElement) {
        this.mElement = mElement;
    }

    public int getMElementSize() {
        return mElementSize;
    }

    public void setMElementSize(int mElementSize) {
        this.mElementSize = mElementSize;
    }

    public int getMElevation() {
        return mElevation;
    }

    public void setMElevation(int mElevation) {
        this.mElevation = mElevation;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Does nothing; playback starts inside getAnimator.
     */
    @Override  
    public void startAnimation() {
    }

    /**
     * Releases nothing.
     */
    @Override  
    public void dispose() {
    }
}
