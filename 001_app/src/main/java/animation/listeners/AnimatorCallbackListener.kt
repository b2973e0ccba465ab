/*
 * Runs one of several animation reactions on a single target object, chosen by `kind`, which fixes
 * both the target's expected type and what happens at start, end and cancel. The target is cast
 * only when an event arrives, so a wrong kind and target pairing fails there with a
 * ClassCastException. Kinds 1 and 5 act at both start and end: kind 1 tints with one resolved
 * colour at start and reapplies the full colour list at end, and kind 5 disables a track listener
 * and its view while the animation runs. Any kind not listed in onAnimationEnd falls to the last
 * branch.
 */
package animation.listeners

import ads.overlay.TrackListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import java.util.ArrayList
import android.content.res.ColorStateList
import animators.AnimatorHost
import compat.DrawableTintHelper
import drawables.TintTarget
import holders.ValueAnimatorHolder
import progress.ProgressController
import slides.SlideHolder
import tints.TintItem

class AnimatorCallbackListener(@JvmField val target: Any, @JvmField val kind: Int) : AnimatorListenerAdapter() {
    /**
     * Detaches this listener and drops the animator from the host's list, resetting the host
     * controller to state 0 only when that list becomes empty; with two animators running, the
     * first to finish leaves the state unchanged.
     */
    fun removeAnimator(animator: Animator) {
        animator.removeListener(this)
        val host: AnimatorHost = target as AnimatorHost
        host.animators.remove(animator)
        if (host.animators.isEmpty()) {
            host.controller.setState(0)
        }
    }

    /**
     * Kinds 2, 5 and 8 undo the same state here as on end, and Android also delivers
     * onAnimationEnd after a cancel, so their end branch runs as well.
     */
    override fun onAnimationCancel(animator: Animator) {
        val adapter = target
        val trackListener: TrackListener
        when (kind) {
            2 -> removeAnimator(animator)
            5 -> {
                trackListener = adapter as TrackListener
                trackListener.isEnabled = true
                trackListener.linkedView.isEnabled = true
            }

            8 -> {
                val actionBarOverlayLayout: ActionBarOverlayLayout =
                    adapter as ActionBarOverlayLayout
                actionBarOverlayLayout.D = null
                actionBarOverlayLayout.q = false
            }

            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                val dialog: AnimatedDialog = target as AnimatedDialog
                dialog.dismiss()
                // Removing the listener after dismissing means a reused animator won't dismiss the
                // dialog again.
                animator.removeListener(this)
            }

            1 -> {
                val tintTarget: TintTarget = target as TintTarget
                // Iterates over a copy, so changes to tintItems made during the loop don't affect
                // which items are visited.
                val tintItems: ArrayList<TintItem> = java.util.ArrayList<TintItem>(
                        tintTarget.tintItems
                )
                for (i in tintItems.indices) {
                    val colorStateList: ColorStateList? = tintItems[i].tint.tintList
                    if (colorStateList != null) {
                        // At the end the whole colour list is applied, unlike the start, which
                        // applies a single colour resolved for one state.
                        DrawableTintHelper.applyTint(
                            tintTarget,
                            colorStateList
                        )
                    }
                }
            }

            2 -> removeAnimator(animator)
            3 -> (target as HideBottomViewOnScrollBehavior<*>).h = null
            4 -> {
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    target as BottomSheetBehavior<*>
                bottomSheetBehavior.J(BottomSheetBehavior.STATE_HIDDEN)
                if (bottomSheetBehavior.U != null && bottomSheetBehavior.U!!.get() != null) {
                    (bottomSheetBehavior.U!!.get() as View).requestLayout()
                }
            }

            5 -> {
                val trackListener: TrackListener = target as TrackListener
                trackListener.isEnabled = true
                trackListener.linkedView.isEnabled = true
            }

            6 -> {
                val holder: ValueAnimatorHolder = target as ValueAnimatorHolder
                // The holder is cleared only if it still holds this animator, so one stored after
                // this one started is left in place.
                if (holder.animator == animator) {
                    holder.animator = null
                }
            }

            7 -> {
                val slideHolder: SlideHolder = target as SlideHolder
                // Translation and offset both go back to 0 so the view and the holder agree on the
                // resting position.
                slideHolder.view.translationY = 0.0f
                slideHolder.setOffset(0.0f)
            }

            8 -> {
                val actionBarOverlayLayout: ActionBarOverlayLayout =
                    target as ActionBarOverlayLayout
                actionBarOverlayLayout.D = null
                actionBarOverlayLayout.q = false
            }

            9 -> {
                val sideSheetBehavior: SideSheetBehavior<*> = target as SideSheetBehavior<*>
                sideSheetBehavior.x(SideSheetBehavior.STATE_HIDDEN)
                if (sideSheetBehavior.p != null && sideSheetBehavior.p!!.get() != null) {
                    (sideSheetBehavior.p!!.get() as View).requestLayout()
                }
            }

            10 -> {
                val progressController: ProgressController = target as ProgressController
                // The same animator is reset and started again from its own end callback, so it
                // repeats until this listener is removed.
                progressController.reset()
                progressController.animator.start()
            }

            else -> (target as ExpandableTransformationBehavior).b = null
        }
    }

    override fun onAnimationStart(animator: Animator) {
        val adapter = target
        when (kind) {
            1 -> {
                val tintTarget: TintTarget = adapter as TintTarget
                val tintItems: ArrayList<TintItem> = java.util.ArrayList<TintItem>(
                        tintTarget.tintItems
                )
                for (i in tintItems.indices) {
                    val tintItem: TintItem = tintItems[i]
                    val colorStateList: ColorStateList? = tintItem.tint.tintList
                    if (colorStateList != null) {
                        // Resolves the colour for the item's state, falling back to the list's
                        // default colour when no entry matches that state.
                        DrawableTintHelper.applyTintColor(
                            tintTarget,
                            colorStateList.getColorForState(tintItem.tint.state, colorStateList.defaultColor)
                        )
                    }
                }
            }

            5 -> {
                val trackListener: TrackListener = adapter as TrackListener
                // Both are disabled while the animation runs, and the end and cancel handlers turn
                // them back on.
                trackListener.isEnabled = false
                trackListener.linkedView.isEnabled = false
            }

            else -> super.onAnimationStart(animator)
        }
    }
}
