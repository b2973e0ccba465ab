/*
 * Wraps a PathView that draws an SVG, loaded from either a raw resource id or a file, as one
 * animatable element of a drawing. The constructors build and style the view and pass its clicks
 * to an optional OnSvgClickListener, and the setters keep the public fields and the view in step.
 * getAnimator builds an animator without starting it. That animator is either a named one looked
 * up through AnimationAdapter or the view's sequential path-drawing animator, and a trailing pause
 * is appended when mPauseDuration is positive. clone rebuilds the element from the same source at
 * the view's current bounds and then copies its settings.
 */
package com.cytatec.doodlify.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import app.drawing.adapter.AnimationAdapter;
import app.doodle.ui.animation.AnimatorHolder;

import com.cytatec.doodlify.widgets.PathView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@Keep
public class SvgDrawingElement implements IDrawingElement {

    /**
     * The drawn view; every constructor creates it, and each setter that changes appearance writes
     * through to it.
     */
    public PathView mElement;
    /**
     * Size reported by getElementSize. It starts at the 500 px square the centered constructors
     * use, and the file constructor taking a Rect replaces it with the rect's width.
     */
    public int mElementSize=500;
    public long mAnimationStartDelay=0;
    public long mAnimationDuration=3000;
    /**
     * Time appended after the animation. getAnimator adds it only when it is positive, and
     * getTotalAnimationDuration always counts it.
     */
    public long mPauseDuration;
    public int mElevation=0;
    public int mPathColor= Color.BLACK;
    public OnSvgClickListener onClickListener =null;
    /**
     * Either the literal "Default Animation", which selects path drawing in getAnimator, or a name
     * passed to AnimationAdapter.findAnimator.
     */
    public String mAnimationType="Default Animation";

    /**
     * When svgFile is non-null it takes precedence in getElementFile and clone; otherwise
     * svgResource is read through context.
     */
    public File svgFile;
    public int svgResource;
    public Context context;

    /**
     * Horizontal scale given by setFlip: 1 draws normally and -1 mirrors. It stays 0 until setFlip
     * is called.
     */
    public int flip = 0;

    /**
     * Places a 500 x 500 view centered in its FrameLayout parent. The click handler reads
     * onClickListener at click time, so a listener set after construction still receives clicks.
     */
    public SvgDrawingElement(int resId, Context context) {
        mElement = new PathView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(500, 500);
        layoutParams.gravity = Gravity.CENTER;
        mElement.setLayoutParams(layoutParams);
        mElement.setSvgResource(resId);
        mElement.setFillAfter(true);
        mElement.setPathColor(Color.BLACK);
        mElement.setPathWidth(2);
        mElement.setFillColor(Color.RED);
        mElement.setShowHand(false);
        this.svgResource = resId;
        this.context = context;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onElementClick(SvgDrawingElement.this);
                }
            }
        });

    }

    /**
     * The Rect carries a position plus a size. Left and top become the view's x and y, while right
     * and bottom become its width and height, which is the same layout getBounds returns.
     */
    public SvgDrawingElement(int resId, Context context, Rect rect) {
        mElement = new PathView(context);
        mElement.setLayoutParams(new FrameLayout.LayoutParams(rect.right, rect.bottom));
        mElement.setX(rect.left);
        mElement.setY(rect.top);
        mElement.setSvgResource(resId);
        mElement.setFillAfter(true);
        mElement.setPathColor(Color.BLACK);
        mElement.setPathWidth(2);
        mElement.setFillColor(Color.RED);
        mElement.setShowHand(false);
        this.svgResource = resId;
        this.context = context;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onElementClick(SvgDrawingElement.this);
                }
            }
        });

    }

    public SvgDrawingElement(File svgFile, Context context) {
        mElement = new PathView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(500, 500);
        layoutParams.gravity = Gravity.CENTER;
        mElement.setLayoutParams(layoutParams);

        // A missing or unreadable file only prints a stack trace; the element is still built, but
        // its view has no drawing.
        try {
            mElement.setSvgInputStream(new FileInputStream(svgFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mElement.setFillAfter(true);
        mElement.setPathColor(Color.BLACK);
        mElement.setPathWidth(2);
        mElement.setFillColor(Color.RED);
        mElement.setShowHand(false);
        this.svgFile = svgFile;
        this.context = context;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onElementClick(SvgDrawingElement.this);
                }
            }
        });
    }

    public SvgDrawingElement(File svgFile, Context context, Rect rect) {
        mElement = new PathView(context);
        mElement.setLayoutParams(new FrameLayout.LayoutParams(rect.right, rect.bottom));
        try {
            mElement.setSvgInputStream(new FileInputStream(svgFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mElement.setX(rect.left);
        mElement.setY(rect.top);
        mElementSize= rect.right;
        mElement.setFillAfter(true);
        mElement.setPathColor(Color.BLACK);
        mElement.setPathWidth(2);
        mElement.setFillColor(Color.RED);
        mElement.setShowHand(false);
        this.svgFile = svgFile;
        this.context = context;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onElementClick(SvgDrawingElement.this);
                }
            }
        });
    }

    public void setOnClickListener(OnSvgClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public long getAnimationDuration() {
        return mAnimationDuration;
    }

    @Override
    public long getAnimationStartDelay() {
        return mAnimationStartDelay;
    }

    @Override
    public String getAnimationType() {
        return mAnimationType;
    }



    @Override
    public Rect getBounds() {
        // Width and height are packed into right and bottom, so this is not a
        // left/top/right/bottom rect, and the Rect constructors read it back the same way. Both
        // values are 0 until the view has been laid out.
        return new Rect((int) mElement.getX(), (int) mElement.getY(), mElement.getWidth(), mElement.getHeight());
    }

    @Override
    public View getElement() {
        return mElement;
    }

    @Override
    public InputStream getElementFile() {
        // Each call opens a new stream that the caller must close. If the file no longer exists,
        // the stack trace is printed and null is returned.
        if(svgFile!=null) {
            try {
                return new FileInputStream(svgFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }else{
            return context.getResources().openRawResource(svgResource);
        }
        return null;
    }

    @Override
    public int getElementSize() {
        return mElementSize;
    }


    @Override
    public int getElevation() {
        return mElevation;
    }

    @Override
    public int getFlip() { return  flip; }

    public int getPathColor()
    {
        return mPathColor;
    }

    @Override
    public long getPauseDuration() {
        return mPauseDuration;
    }

    @Override
    public long getTotalAnimationDuration() {
        // Example: a delay of 500, a duration of 3000 and a pause of 1000 give 4500 ms.
        return mAnimationStartDelay+mAnimationDuration+mPauseDuration;
    }

    @Override
    public void setAnimationDuration(long animationDuration) {
        this.mAnimationDuration = animationDuration;
    }

    @Override
    public void setAnimationStartDelay(long startDelay) {
        this.mAnimationStartDelay =startDelay;
    }

    @Override
    public void setAnimationType(String animationType) {
        if(animationType!=null)
        this.mAnimationType = animationType;
    }

    @Override
    public void setElementSize(int size) {
        mElementSize= size;
        mElement.setSize(size);
        mElement.setShowHand(false);
    }


    @Override
    public void setElevation(int value) {
        mElevation=value;
        mElement.setElevation(value);
    }

    @Override
    public void setFlip(int value) {
        // The value is used directly as scaleX, so -1 mirrors the drawing about the view's default
        // center pivot and 1 restores it.
        mElement.setScaleX(value);
        flip = value;
    }

    /**
     * One color is used for both stroke and fill, and invalidate requests a redraw with it.
     */
    public void setPathColor(int Color)
    {
        mPathColor = Color;
        mElement.setPathColor(mPathColor);
        mElement.setFillColor(mPathColor);
        mElement.invalidate();
    }

    @Override
    public void setPauseDuration(long pauseDuration) {
        this.mPauseDuration = pauseDuration;
    }


    public void startPreAnimation() {

        // Animates the view's "percentage" property from 0 to 1 over 500 ms. ObjectAnimator finds
        // the view's setPercentage setter by this name, so the string must match that setter.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mElement, "percentage", 0.0f, 1.0f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimationEnd also runs after a cancel, so the view is left fully drawn either
                // way.
                mElement.setPercentage(1);
            }
        });
        animator.start();
    }


    @Override
    public void startAnimation() {

        // Turns the hand on and fill off while tracing. Unlike getAnimator, this starts at once
        // and uses a fixed 1000 ms instead of mAnimationDuration.
        mElement.setShowHand(true);
        mElement.setFill(false);
        PathView.SequentialPathAnimator pathAnimator = mElement.getSequentialPathAnimator();
        pathAnimator.startDelay = mAnimationStartDelay;
        pathAnimator.setDuration(1000);

        pathAnimator.onEndListener = new PathView.Callbacks.OnEnd() {
            @Override
            public void invoke() {
                mElement.setPercentage(1);
            }
        };
        // the shared listener forwards start/end events to the callbacks; it is registered only once
        if(pathAnimator.animatorListener==null){
            pathAnimator.animatorListener = pathAnimator.new PathAnimatorListener(null);
            pathAnimator.animator.addListener(pathAnimator.animatorListener);
        }

        pathAnimator.onStartListener = new PathView.Callbacks.OnStart() {
            @Override
            public void invoke() {
                mElement.setPercentage(0);
            }
        };
        if(pathAnimator.animatorListener==null){
            pathAnimator.animatorListener = pathAnimator.new PathAnimatorListener(null);
            pathAnimator.animator.addListener(pathAnimator.animatorListener);
        }

        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        pathAnimator.interpolator = interpolator;
        pathAnimator.prepare();
        // Cancelling first stops any run already in progress, so the duration, interpolator and
        // delay set next apply to a fresh start.
        pathAnimator.animator.cancel();
        pathAnimator.animator.setDuration(pathAnimator.duration);
        pathAnimator.animator.setInterpolator(pathAnimator.interpolator);
        pathAnimator.animator.setStartDelay(pathAnimator.startDelay);
        pathAnimator.animator.start();

    }

    @Override
    public Animator getAnimator() {

        Animator animator ;
        // Any name other than the default takes the animator from AnimationAdapter and attaches it
        // to this view. Null or the default name falls through to path drawing.
        if(mAnimationType!=null&&!mAnimationType.equals("Default Animation")) {
            AnimatorHolder holder = AnimationAdapter.findAnimator(mAnimationType);
            holder.attach(mElement);
            holder.animator.setStartDelay(mAnimationStartDelay);
            holder.animator.setDuration(mAnimationDuration);
            animator =  holder.animator;
            // Each call adds another listener to the looked-up animator. Its only effect is to
            // make the view visible when the animation begins.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mElement.setVisibility(View.VISIBLE);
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
        }else{
            // Configures the path animator with mAnimationDuration but does not start it; starting
            // is left to whoever runs the returned animator.
            mElement.setShowHand(true);
            mElement.setFill(false);
            PathView.SequentialPathAnimator pathAnimator = mElement.getSequentialPathAnimator();
            pathAnimator.startDelay = mAnimationStartDelay;
            pathAnimator.setDuration(mAnimationDuration);
            // When drawing ends, the hand is hidden and the path is left complete.
            pathAnimator.onEndListener = new PathView.Callbacks.OnEnd() {
                @Override
                public void invoke() {
                    mElement.setShowHand(false);
                    mElement.setPercentage(1);
                }
            };
            if(pathAnimator.animatorListener==null){
                pathAnimator.animatorListener = pathAnimator.new PathAnimatorListener(null);
                pathAnimator.animator.addListener(pathAnimator.animatorListener);
            }

            pathAnimator.onStartListener = new PathView.Callbacks.OnStart() {
                @Override
                public void invoke() {
                    // Visibility is set in the start callback, so a view hidden beforehand appears
                    // only when drawing begins, after any start delay.
                    mElement.setVisibility(View.VISIBLE);
                    mElement.setPercentage(0);
                }
            };
            if(pathAnimator.animatorListener==null){
                pathAnimator.animatorListener = pathAnimator.new PathAnimatorListener(null);
                pathAnimator.animator.addListener(pathAnimator.animatorListener);
            }

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            pathAnimator.interpolator = interpolator;
            pathAnimator.prepare();
            pathAnimator.animator.setDuration(pathAnimator.duration);
            pathAnimator.animator.setInterpolator(pathAnimator.interpolator);
            pathAnimator.animator.setStartDelay(pathAnimator.startDelay);
            animator = pathAnimator.animator;
        }

        // A positive pause plays the animator, then a 1 ms alpha-to-1 animator delayed by
        // mPauseDuration. Example: a delay of 500, a duration of 3000 and a pause of 1000 make the
        // set end about 4501 ms after it starts.
        if(mPauseDuration>0) {
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animatorList = new ArrayList<>();
            animatorList.add(animator);
            ObjectAnimator hiddenAnimator = ObjectAnimator.ofFloat(mElement, "alpha", 1);
            hiddenAnimator.setStartDelay(mPauseDuration);
            hiddenAnimator.setDuration(1);
            animatorList.add(hiddenAnimator);
            animatorSet.playSequentially(animatorList);
            return animatorSet;
        }else{
            return animator;
        }
    }

    @Override
    public SvgDrawingElement clone() {

        SvgDrawingElement newSvgClip = null;

        // The copy is built from the same source at this view's current position and size. The
        // click listener is not carried over.
        if(svgFile!=null){
            newSvgClip = new SvgDrawingElement(svgFile,context,getBounds());
        }else{
            newSvgClip = new SvgDrawingElement(svgResource,context,getBounds());
        }

        newSvgClip.setAnimationDuration(getAnimationDuration());
        // A color of 0 is skipped, leaving the copy with its constructor's black path and red
        // fill.
        if(mPathColor!=0) {
            newSvgClip.setPathColor(getPathColor());
        }
        // Flip is passed on only when the element is mirrored; otherwise the copy keeps its
        // default scale.
        if(flip==-1){
            newSvgClip.setFlip(getFlip());
        }
        newSvgClip.setAnimationStartDelay(getAnimationStartDelay());
        newSvgClip.setAnimationType(getAnimationType());
        newSvgClip.setPauseDuration(getPauseDuration());
        // Runs the 500 ms draw-in on the copy so that it ends fully drawn.
        newSvgClip.startPreAnimation();
        newSvgClip.setElevation(getElevation());
        return newSvgClip;
    }


    /**
     * Receives the wrapper rather than the view, so handlers can read and change the element's
     * settings.
     */
    public interface OnSvgClickListener{
        void onElementClick(SvgDrawingElement element);
    }
}
