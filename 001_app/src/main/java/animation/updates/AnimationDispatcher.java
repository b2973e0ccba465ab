/*
 * Routes each Animator lifecycle callback through a switch on kind, so this one class serves as
 * four unrelated listeners. The target and kind are fixed once in the constructor. Kind 0 passes
 * all four callbacks to its delegate. Kind 1 sets a view's animating flag at start and clears it
 * at end, and kind 2 acts only at start. Every other kind calls the PathView animator's start and
 * end hooks. Android calls onAnimationEnd after onAnimationCancel, so work placed in an end branch
 * also runs for a cancelled animation.
 */
package animation.updates;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.view.View;

import app.editor.ActionListener;
import app.editor.PageElementManager;

import com.cytatec.dranenia.view.CoveredImageView;
import com.cytatec.doodlify.widgets.PathView;


/*
 * Animator listener whose behaviour depends on kind: 0 forwards to a delegate listener,
 * 1 drives a CoveredImageView, 2 shows the page layout, any other value runs the hooks of a PathView's sequential animator.
 */
public final class AnimationDispatcher implements Animator.AnimatorListener
{
    /**
     * Selects the branch in every callback and fixes what target must be: 0 an AnimatorListener or
     * null, 1 a CoveredImageView, 2 a PageElementManager, any other value a PathView.SequentialPathAnimator.
     */
    public final int kind;
    /**
     * Untyped; each callback casts it for the current kind, so a target that does not match kind
     * throws ClassCastException only when a callback that casts it fires, not at construction.
     */
    public final Object target;

    /**
     * Stores both values as given, with no check that target suits kind; target is the first
     * argument and kind the second.
     */
    public AnimationDispatcher(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    private final void logStart(Animator animation) {}
    private final void logStop(Animator animation) {}

    @Override
    public final void onAnimationCancel(Animator animation)
    {

    	// For the PathView kinds, cancel and repeat do nothing; only start and end reach its
    	// listeners.
    	switch(this.kind)
    	{
        	case 0:
	            // Throws if animation is null; the PathView branches in onAnimationEnd and
	            // onAnimationStart skip this check.
	            Intrinsics.checkNotNullParameter(animation, "animation");
	            final Animator.AnimatorListener cancelDelegate = (Animator.AnimatorListener)this.target;
	            // A null delegate is allowed and makes kind 0 a listener that does nothing.
	            if (cancelDelegate != null)
	            {
	                cancelDelegate.onAnimationCancel(animation);
	            }

	            break;
	        case 1:
	            // Kinds 1 and 2 only check the argument on cancel; the kind 1 flag is cleared in
	            // onAnimationEnd, which Android calls right after this.
	            Intrinsics.checkNotNullParameter(animation, "animation");
	            break;
	        case 2:
	            Intrinsics.checkNotNullParameter(animation, "animation");
	            break;
    	}
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
    	switch(this.kind)
	    {
		        case 0:
		            Intrinsics.checkNotNullParameter(animation, "animation");
		            final Animator.AnimatorListener endDelegate = (Animator.AnimatorListener)this.target;
		            if (endDelegate != null)
		            {
		                endDelegate.onAnimationEnd(animation);
		            }
		            break;

		        // Clears the flag set in onAnimationStart but does not change visibility back, so
		        // the view keeps the VISIBLE state set at start.
		        case 1:
		            Intrinsics.checkNotNullParameter(animation, "animation");
		            ((CoveredImageView)this.target).mIsAnimating = false;
		            break;
		        // Kind 2 does nothing on end, so the page layout shown at start is left as it is.
		        case 2:
		            Intrinsics.checkNotNullParameter(animation, "animation");
		            break;
		        default:
		            // The hook is read when the callback fires, not when this listener was built,
		            // so a hook set or replaced later is the one that runs; null means no hook.
		            final ActionListener endListenerTemp = ((PathView.SequentialPathAnimator)this.target).getOnEndHook();
		            if (endListenerTemp != null)
		            {
		                endListenerTemp.onAction();
		            }
		            break;
	    		}

    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {
       switch(this.kind)
       {
        	case 0:
	            Intrinsics.checkNotNullParameter(animation, "animation");
	            Animator.AnimatorListener repeatDelegate = (Animator.AnimatorListener)this.target;
	            if (repeatDelegate != null)
	            {
	                repeatDelegate.onAnimationRepeat(animation);
	            }
	
	            break;
        
	        case 1:
	            Intrinsics.checkNotNullParameter(animation, "animation");
	            break;
	        case 2:
	            Intrinsics.checkNotNullParameter(animation, "animation");
	            break;
    	}
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        switch(this.kind)
        {
        	case 0:
        		Intrinsics.checkNotNullParameter(animation, "animation");
	            final Animator.AnimatorListener startDelegate = (Animator.AnimatorListener)this.target;
	            if (startDelegate != null)
	            {
	            	startDelegate.onAnimationStart(animation);
	            }
	            break;
	        case 1:
	            Intrinsics.checkNotNullParameter(animation, "animation");
	            // Shows the view and sets the flag before invalidate(), so the redraw requested
	            // here already sees mIsAnimating as true.
	            final CoveredImageView start = (CoveredImageView)this.target;
	            start.setVisibility(View.VISIBLE);
	            start.mIsAnimating = true;
	            start.invalidate();
	            break;
	        // The page layout is shown when the animation begins, not when it ends.
	        case 2:
	            Intrinsics.checkNotNullParameter(animation, "animation");
	            ((PageElementManager)this.target).showPageLayout();
	            break;
	        // Mirrors the end branch, using the start hook instead of the end hook.
	        default:
        	final ActionListener startListenerTemp = ((PathView.SequentialPathAnimator)this.target).getOnStartHook();
            if (startListenerTemp != null)
            {
                startListenerTemp.onAction();
            }
        }
    }
}
