/*
 * Wraps a Lottie animation view as a drawing element that can be timed, sized, flipped, raised and
 * cloned. Each constructor builds the LottieAnimationView from either a raw resource or a JSON
 * file, loads its composition asynchronously and sends view clicks to the optional
 * ElementClickListener. Timing fields set through the setters are read only when getAnimator
 * builds the Animator, so they must be set before that call. clone rebuilds the element from the
 * same source at the current bounds, then copies timing, type, pause and elevation.
 */
package com.cytatec.doodlify.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Keep;

import app.doodle.core.animator.AnimatorHolder;
import app.drawing.adapter.AnimationAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.cytatec.doodlify.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

@Keep
public class AnimationElement implements IDrawingElement {
	public Context context;
	public ElementClickListener onClickListener = null;
	
	public int resourceId;
	public File animationFile;
	
	/**
	 * Timings in milliseconds: the start delay, then the fade-in or named animation over
	 * mAnimationDuration, then mPauseDuration of hold.
	 */
	public long mAnimationStartDelay = 0;
	public long mAnimationDuration = 3000;
	public int mElementSize = 500;
	/**
	 * Stays 0 until setFlip is called, while the view's scaleX keeps its default of 1.
	 */
	public int flip;
	public int mElevation = 0;
	/**
	 * The literal "Default Animation" selects a fade-in; any other value is looked up through
	 * AnimationAdapter.findAnimator.
	 */
	public String mAnimationType = "Default Animation";
	public LottieAnimationView mElement;
	public long mPauseDuration;

	@Override
	public Animator getAnimator() {
		// A null or default type builds a fade-in instead of looking up a named animator.
		if(mAnimationType == null || mAnimationType.equals("Default Animation")){
			// The view is visible but fully transparent, so it holds its place yet shows nothing
			// until the fade raises alpha to 1.
			mElement.setAlpha(0f);
			mElement.setVisibility(View.VISIBLE);
			Animator animator = ObjectAnimator.ofFloat(mElement, "alpha", 1f);
			((ObjectAnimator) animator).setStartDelay(mAnimationStartDelay);
			((ObjectAnimator) animator).setDuration(mAnimationDuration);
			mElement.setRepeatMode(LottieDrawable.RESTART);
			mElement.setRepeatCount(LottieDrawable.INFINITE);
			mElement.d();

			Animator animator2 = animator;
			// With a pause, a 1 ms alpha animator delayed by mPauseDuration plays after the fade;
			// alpha is already 1, so it only stretches the set. Example: delay 500, duration 3000,
			// pause 2000 ends at about 5501 ms.
			if(mPauseDuration > 0){
				AnimatorSet animatorSet = new AnimatorSet();
				ArrayList<Animator> animators = new ArrayList<>();
				animators.add(animator);
				animator2 = ObjectAnimator.ofFloat(mElement, "alpha", 1f);
				((ObjectAnimator) animator2).setStartDelay(mPauseDuration);
				((ObjectAnimator) animator2).setDuration(1);
				animators.add(animator2);
				animatorSet.playSequentially(animators);
				return animatorSet;
			}
			return animator;
		}

		// The holder's animator is aimed at this view and given this element's delay and duration.
		AnimatorHolder holder = AnimationAdapter.findAnimator(mAnimationType);
		holder.setTarget(mElement);
		holder.animator.setStartDelay(mAnimationStartDelay);
		holder.animator.setDuration(mAnimationDuration);
		Animator animator = holder.animator;

		// The view becomes visible only when the named animator starts, not during its start
		// delay.
		holder.animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				mElement.setVisibility(View.VISIBLE);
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
		mElement.setRepeatMode(LottieDrawable.RESTART);
		mElement.setRepeatCount(LottieDrawable.INFINITE);
		mElement.d();

		if(mPauseDuration > 0){
			// A 1 ms alpha animation after the start delay holds the element for the pause duration
			AnimatorSet animatorSet = new AnimatorSet();
			ArrayList<Animator> animators = new ArrayList<>();
			animators.add(animator);
			Animator animator1 = ObjectAnimator.ofFloat(mElement, "alpha", 1f);
			((ObjectAnimator) animator1).setStartDelay(mPauseDuration);
			((ObjectAnimator) animator1).setDuration(1);
			animators.add(animator1);
			animatorSet.playSequentially(animators);
			return animatorSet;
		}

		return animator;
	}

	/**
	 * Builds a 500x500 view centred in a FrameLayout and loads the raw Lottie resource
	 * asynchronously. On success the composition is set on the view; on failure a toast is shown.
	 */
	public AnimationElement(final int resource,final Context context) {
		final LottieAnimationView animationView = new LottieAnimationView(context);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(500,500);
		layoutParams.gravity = Gravity.CENTER;
		animationView.setLayoutParams(layoutParams);

		LottieTask<LottieComposition> resourceCompositionTask = LottieCompositionFactory.fromRawRes(context, resource);
		resourceCompositionTask.addListener(new LottieListener() {
			@Override
			public void onResult(Object o) {
				LottieComposition composition = (LottieComposition) o;
				animationView.setComposition(composition);
				animationView.d();
			}
		});
		resourceCompositionTask.addFailureListener(new LottieListener() {
			@Override
			public void onResult(Object o) {
				Toast.makeText(context,"Unexpected error occurs while adding Animation",Toast.LENGTH_LONG).show();
			}
		});
		animationView.setRepeatCount(LottieDrawable.RESTART);
		animationView.setRepeatMode(LottieDrawable.RESTART);
		this.mElement = animationView;
		mElement.d();
		this.context = context;
		this.resourceId = resource;
		// The listener field is read at click time, so setOnClickListener may be called after
		// construction; clicks with no listener are ignored.
		animationView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(onClickListener != null){
					onClickListener.onElementClick(AnimationElement.this);
				}
			}
		});
	}

	/**
	 * The Rect carries position in left/top and size in right/bottom, not edges. For example,
	 * Rect(100, 200, 300, 300) places a 300x300 view at x=100, y=200, which is the form getBounds
	 * returns.
	 */
	public AnimationElement(final int resource,final Context context,Rect rect) {
		final LottieAnimationView animationView = new LottieAnimationView(context);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.right,rect.bottom);
		animationView.setLayoutParams(layoutParams);
		animationView.setX(rect.left);
		animationView.setY(rect.top);
		this.mElementSize = rect.right;

		LottieTask<LottieComposition> resourceCompositionTask = LottieCompositionFactory.fromRawRes(context, resource);
		resourceCompositionTask.addListener(new LottieListener() {
			@Override
			public void onResult(Object o) {
				LottieComposition composition = (LottieComposition) o;
				animationView.setComposition(composition);
				animationView.d();
			}
		});
		resourceCompositionTask.addFailureListener(new LottieListener() {
			@Override
			public void onResult(Object o) {
				Toast.makeText(context,"Unexpected error occurs while adding Animation",Toast.LENGTH_LONG).show();
			}
		});
		animationView.setRepeatCount(LottieDrawable.RESTART);
		animationView.setRepeatMode(LottieDrawable.RESTART);
		this.mElement = animationView;
		mElement.d();
		this.context = context;
		this.resourceId = resource;
		animationView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(onClickListener != null){
					onClickListener.onElementClick(AnimationElement.this);
				}
			}
		});
	}

	/**
	 * Loads a Lottie JSON file; image assets it refers to are resolved from the images asset
	 * folder. Any exception, including a missing file, is only printed and leaves mElement as an
	 * empty view with no animation.
	 */
	public AnimationElement(final File file, final MainActivity context) {
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			final LottieAnimationView animationView = new LottieAnimationView(context);
			animationView.setImageAssetsFolder("images");
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(500,500);
			layoutParams.gravity = Gravity.CENTER;
			animationView.setLayoutParams(layoutParams);
			// A null cache key means Lottie does not cache the parsed composition.
			LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(fileInputStream, null);
			task.addListener(new LottieListener() {
				@Override
				public void onResult(Object o) {
					LottieComposition composition = (LottieComposition) o;
					animationView.setComposition(composition);
					animationView.d();
				}
			});
			task.addFailureListener(new LottieListener() {
				@Override
				public void onResult(Object o) {
					Toast.makeText(context,"Unexpected error occurs while adding Animation",Toast.LENGTH_LONG).show();
				}
			});
			animationView.setRepeatCount(LottieDrawable.RESTART);
			animationView.setRepeatMode(LottieDrawable.RESTART);

			this.mElement = animationView;
			this.context = context;
			this.animationFile = file;
			animationView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(onClickListener != null){
						onClickListener.onElementClick(AnimationElement.this);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			this.mElement = new LottieAnimationView(context);
			this.context = context;
			this.animationFile = file;
		}
	}

	/**
	 * Works like the file constructor above, but the view is placed and sized from the Rect as in
	 * the resource Rect constructor. A load failure here shows no toast.
	 */
	public AnimationElement(final File file, final MainActivity context, Rect rect) {
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			final LottieAnimationView animationView = new LottieAnimationView(context);
			animationView.setImageAssetsFolder("images");
			animationView.setLayoutParams(new FrameLayout.LayoutParams(rect.right, rect.bottom));
			animationView.setX(rect.left);
			animationView.setY(rect.top);
			LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(fileInputStream, null);
			task.addListener(new LottieListener() {
				@Override
				public void onResult(Object o) {
					LottieComposition composition = (LottieComposition) o;
					animationView.setComposition(composition);
					animationView.d();
				}
			});
			task.addFailureListener(new LottieListener() {
				@Override
				public void onResult(Object o) {
				}
			});
			animationView.setRepeatCount(LottieDrawable.RESTART);
			animationView.setRepeatMode(LottieDrawable.RESTART);
			this.mElement = animationView;
			this.context = context;
			this.animationFile = file;
			this.mElementSize = rect.right;
			animationView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onClickListener != null) {
						onClickListener.onElementClick(AnimationElement.this);
					}
				}
			});
		}
		catch (Exception e)
		{
			// On failure the element still gets a bare view and keeps the file, so clone and
			// getElementFile use the same path; mElementSize then stays at 500.
			e.printStackTrace();
			this.mElement = new LottieAnimationView(context);
			this.context = context;
			this.animationFile = file;
		}
	}
	
	/**
	 * Has no body; timing and playback come from the Animator returned by getAnimator.
	 */
	@Override
	public void startAnimation() {
		
	}

	/**
	 * The copy gets its own view built from the same source at the same position and size. The
	 * file branch casts context to MainActivity, which the file constructors require.
	 */
	@Override
	public AnimationElement clone() {
		AnimationElement element;
		if(animationFile != null){
			element = new AnimationElement(animationFile,(MainActivity) context,getBounds());
		}else{
			element = new AnimationElement(resourceId,context,getBounds());
		}
		// Only a mirrored flip of -1 is copied; any other value leaves the copy's flip at 0 with
		// scaleX 1.
		if(getFlip() == -1){
			element.setFlip(getFlip());
		}
		element.setAnimationDuration(getAnimationDuration());
		element.setAnimationStartDelay(getAnimationStartDelay());
		element.setAnimationType(getAnimationType());
		element.setPauseDuration(getPauseDuration());
		element.setElevation(getElevation());
		return element;
	}

	@Override
	public void setAnimationDuration(long animationDuration) {
		mAnimationDuration = animationDuration;
	}
	
	@Override
	public long getAnimationDuration() {
		return mAnimationDuration;
	}

	@Override
	public int getElevation() {
		return mElevation;
	}

	@Override
	public void setAnimationStartDelay(long delay) {
		mAnimationStartDelay = delay;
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
	public void setAnimationType(String type) {
		// Null is ignored, so this setter never clears the type.
		if(type != null){
			mAnimationType = type;
		}
	}

	@Override
	public Rect getBounds() {
		// Packs x and y into left and top, and the measured width and height into right and
		// bottom, the form the Rect constructors expect. Before layout, width and height are 0.
		Rect rect = new Rect((int)mElement.getX(),(int)mElement.getY(),mElement.getWidth(),mElement.getHeight());
		return rect;
	}

	@Override
	public View getElement() {
		return mElement;
	}

	@Override
	public InputStream getElementFile() {
		// Each call returns a new stream that the caller must close. It returns null if the file
		// cannot be opened, and without a file the raw resource is opened instead.
		if(animationFile != null){
			try {
				return new FileInputStream(animationFile);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return context.getResources().openRawResource(resourceId);
	}

	@Override
	public int getElementSize() {
		return mElementSize;
	}

	@Override
	public void setElevation(int height) {
		mElevation = height;
		// The value is also applied to the view, so its shadow and drawing order follow it.
		mElement.setElevation(height);
	}

	@Override
	public void setElementSize(int dpSize) {
		// Square resize: both layout dimensions get the same value. It changes the view's existing
		// layout params and does not create new ones.
		mElementSize = dpSize;
		mElement.getLayoutParams().width = dpSize;
		mElement.getLayoutParams().height = dpSize;
		mElement.requestLayout();
	}

	@Override
	public void setFlip(int direction) {
		// The value is used directly as scaleX, so 1 draws normally and -1 mirrors horizontally.
		mElement.setScaleX(direction);
		flip = direction;
	}

	public void setOnClickListener(ElementClickListener listener) {
		onClickListener = listener;
	}

	@Override
	public int getFlip() {
		return flip;
	}

	@Override
	public void setPauseDuration(long milliSeconds) {
		mPauseDuration = milliSeconds;
	}

	@Override
	public long getPauseDuration() {
		return mPauseDuration;
	}

	@Override
	public long getTotalAnimationDuration() {
		// With the defaults this is 0 + 3000 + 0 = 3000 ms. The 1 ms hold animator added when
		// pausing is not counted.
		return mAnimationStartDelay + mAnimationDuration + mPauseDuration;
	}

	/**
	 * Callback for taps on the element's view; it receives this element rather than the view.
	 */
	public static interface ElementClickListener {
		public void onElementClick(AnimationElement elem);
	}
}
