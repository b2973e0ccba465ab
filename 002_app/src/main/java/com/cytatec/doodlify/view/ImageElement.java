/*
 * Wraps a picture, loaded through Glide from a content Uri or a file, in a CoveredImageView placed
 * on a DrawingPage. Two constructors take position and size from a Rect, and the third centers the
 * view with wrap-content; setElementSize later rescales it while keeping the picture's aspect
 * ratio. getAnimator builds the entry animation from a named AnimationAdapter preset or from the
 * view's own animator, then can append a pause, and getTotalAnimationDuration reports the matching
 * length. clone copies the source, bounds and animation settings but not the click listener.
 */
package com.cytatec.doodlify.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;

import app.drawing.adapter.AnimationAdapter;
import app.doodle.ui.animator.AnimatorHolder;

import com.cytatec.doodlify.MainActivity;
import com.cytatec.doodlify.widgets.CoveredImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

@Keep
public class ImageElement implements IDrawingElement {

    public Context context;
    public Uri imageUri;
    /**
     * Set only by the file constructor; getElementFile and clone fall back to it when imageUri is
     * null.
     */
    public File stream;
    /**
     * Last value given to setFlip, which is also the view's X scale; starts at 0 until set.
     */
    public int flip;

    @Override
    public void startAnimation() {

    }

    @Override
    public void setPauseDuration(long millis) {
        this.mPauseDuration = millis;
    }

    @Override
    public long getPauseDuration() {
        return mPauseDuration;
    }

    /**
     * Receives the element itself; setOnClickListener replaces any earlier listener, and clicks
     * with no listener do nothing.
     */
    public interface OnImageClickListener {
        void onClick2(ImageElement imageElement);
    }

    public OnImageClickListener onClickListener = null;

    public CoveredImageView mElement;
    /**
     * Edge length in pixels; the Rect constructors overwrite it with rect.right, the view width.
     */
    public int mElementSize = 500;
    /**
     * Hold after the animation in milliseconds; a value above 0 adds a step in getAnimator.
     */
    public long mPauseDuration;
    public long mAnimationStartDelay = 0;
    public long mAnimationDuration = 3000;
    public int mElevation = 0;
    /**
     * "Default Animation" selects the view's own animator in getAnimator; any other name is looked
     * up in AnimationAdapter.
     */
    public String mAnimationType = "Default Animation";

    /**
     * Fits the drawable inside a size-by-size box: the longer side becomes size and the shorter is
     * scaled by the same factor. A 1600x900 drawable with size 500 gives 900 / (1600 / 500) =
     * 281.25, truncated to 281, so the view becomes 500x281. Any exception, such as no drawable
     * loaded yet, is swallowed and the view keeps its size.
     */
    private void resizeView(int size) {
       try {
           int imgHeight;
           int imgWidth;
           int defaultSize = size;
           int intrinsicWidth = mElement.getDrawable().getIntrinsicWidth();
           int intrinsicHeight = mElement.getDrawable().getIntrinsicHeight();

           if (intrinsicWidth > intrinsicHeight) {
               imgWidth = defaultSize;
               imgHeight = (int) (intrinsicHeight / (((float) intrinsicWidth / (float) defaultSize)));
           } else if (intrinsicHeight > intrinsicWidth) {
               imgHeight = defaultSize;
               imgWidth = (int) (intrinsicWidth / (((float) intrinsicHeight / (float) defaultSize)));
           } else {
               imgWidth = defaultSize;
               imgHeight = defaultSize;
           }

           ViewGroup.LayoutParams params = mElement.getLayoutParams();
           params.width = imgWidth;
           params.height = imgHeight;

           mElement.requestLayout();
       }catch (Exception e){
       }
    }

    public void setOnClickListener(OnImageClickListener listener) {
        onClickListener = listener;
    }

    public ImageElement(Uri imageUri, Context context) {

        this.context = context;
        this.imageUri = imageUri;
        CoveredImageView mImageView = new CoveredImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The 50 px padding on each side lies inside the layout size, so the picture draws in a
        // smaller area.
        mImageView.setPadding(50, 50, 50, 50);
        layoutParams.gravity = Gravity.CENTER;
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setLayoutParams(layoutParams);
        // Glide loads asynchronously with a 1280x720 target size, so the drawable may still be
        // missing right after construction.
        Glide.with(context).load(imageUri).apply(new RequestOptions().override(1280, 720)).into(mImageView);
        mElement = mImageView;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null)
                onClickListener.onClick2(ImageElement.this);
            }
        });
    }
    /**
     * The Rect is read as position plus size: left and top become X and Y, right and bottom become
     * width and height, the same form getBounds returns for clone.
     */
    public ImageElement(Uri imageUri, Context context, Rect rect) {
        this.context = context;
        this.imageUri = imageUri;
        CoveredImageView mImageView = new CoveredImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.right, rect.bottom);
        mImageView.setPadding(50, 50, 50, 50);
        mImageView.setLayoutParams(layoutParams);
        mImageView.setX(rect.left);
        mImageView.setY(rect.top);

        Glide.with(context).load(imageUri).apply(new RequestOptions().override(1280, 720)).into(mImageView);
        mElement = mImageView;
        mElementSize = rect.right;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null)
                    onClickListener.onClick2(ImageElement.this);
            }
        });
    }

    public ImageElement(File stream, final MainActivity activity, Rect rect) {
        this.context = activity;
        this.stream = stream;
        CoveredImageView mImageView = new CoveredImageView(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.right, rect.bottom);
        mImageView.setLayoutParams(layoutParams);
        mImageView.setPadding(50, 50, 50, 50);
        mImageView.setX(rect.left);
        mImageView.setY(rect.top);

        // runOnUiThread runs the Glide request at once on the UI thread or posts it there
        // otherwise; a failure is only logged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    Glide.with(activity).load(stream).apply(new RequestOptions().override(1280, 720)).into(mImageView);
                }catch (Exception e){
                    Log.d("ImageElement", e.getMessage());
                }
            }
        });

        mElement = mImageView;
        mElementSize = rect.right;
        mElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null)
                    onClickListener.onClick2(ImageElement.this);
            }
        });
    }

    @Override
    public Animator getAnimator() {
        final Animator anim;
        // A named preset gets this element's delay and duration and makes the view visible as it
        // starts; otherwise the view's own animator receives the same delay and duration.
        if(mAnimationType != null && !mAnimationType.equals("Default Animation")){
            AnimatorHolder animatorHolder = AnimationAdapter.findAnimator(mAnimationType);
            animatorHolder.setTarget(mElement);
            animatorHolder.animatorSet.setStartDelay(mAnimationStartDelay);
            animatorHolder.animatorSet.setDuration(mAnimationDuration);
            anim = animatorHolder.animatorSet;
            anim.addListener(new Animator.AnimatorListener() {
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
        } else {
            mElement.setStartDelay(mAnimationStartDelay);
            mElement.setDuration(mAnimationDuration);
            anim = mElement.getAnimator();
        }

        // A pause appends a 1 ms alpha-to-1 step that starts after mPauseDuration. With delay 0,
        // duration 3000 and pause 2000 the sequence ends near 5001 ms, while
        // getTotalAnimationDuration reports 5000.
        if (mPauseDuration > 0) {
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> list = new ArrayList<>();
            list.add(anim);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mElement, "alpha", 1f);
            alpha.setStartDelay(mPauseDuration);
            alpha.setDuration(1);
            list.add(alpha);

            animatorSet.playSequentially(list);
            return animatorSet;
        } else {
            return anim;
        }
    }

    @Override
    public long getTotalAnimationDuration() {
        return mAnimationStartDelay + mAnimationDuration + mPauseDuration;
    }


    @Override
    public View getElement() {
        return mElement;
    }

    /**
     * Width and height go in the right and bottom slots instead of edge coordinates, which is the
     * form the Rect constructors expect.
     */
    @Override
    public Rect getBounds(){
        return new Rect((int)mElement.getX(), (int)mElement.getY(),  (int)mElement.getWidth(), (int)mElement.getHeight());
    }

    @Override
    public InputStream getElementFile() {
        try {
            if(imageUri != null){
                return context.getContentResolver().openInputStream(imageUri);
            } else if (stream != null){
                return new FileInputStream(stream);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getElementSize() {
        return mElementSize;
    }

    @Override
    public void setElementSize(int size) {
        mElementSize = size;
        resizeView(size);
    }

    @Override
    public void setAnimationStartDelay(long l) {
        this.mAnimationStartDelay = l;

    }

    @Override
    public long getAnimationStartDelay() {
        return mAnimationStartDelay;
    }


    @Override
    public void setAnimationDuration(long duration) {
        this.mAnimationDuration = duration;

    }

    @Override
    public long getAnimationDuration() {
        return mAnimationDuration;
    }

    @Override
    public void setElevation(int elevation) {
        this.mElevation = elevation;
        mElement.setElevation(elevation);
    }

    @Override
    public int getElevation() {
        return mElevation;
    }


    @Override
    public void setAnimationType(String mAnimationType) {
        if(mAnimationType != null)
        this.mAnimationType = mAnimationType;
    }

    @Override
    public String getAnimationType() {
        return mAnimationType;
    }

    @Override
    public ImageElement clone() {
        ImageElement imageElement;

        if(imageUri != null){
            imageElement = new ImageElement(imageUri, context, this.getBounds());
        } else {
             imageElement = new ImageElement(stream, (MainActivity) context, this.getBounds());
        }
        // Only a flip of -1 is copied; the default 0 would collapse the copy's X scale and is
        // skipped.
        if(getFlip() == -1){
            imageElement.setFlip(getFlip());
        }
        imageElement.setAnimationDuration(getAnimationDuration());
        imageElement.setAnimationStartDelay(getAnimationStartDelay());
        imageElement.setAnimationType(getAnimationType());
        imageElement.setPauseDuration(getPauseDuration());
        imageElement.setElevation(getElevation());

        return imageElement;
    }

    @Override
    public int getFlip() {
        return flip;
    }

    @Override
    public void setFlip(int flip) {
        mElement.setScaleX(flip);
        this.flip = flip;
    }
}
