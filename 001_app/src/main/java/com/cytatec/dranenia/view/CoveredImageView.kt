package com.cytatec.dranenia.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import com.cytatec.doodlify.widgets.DrawingWidget
import java.util.Random
import androidx.appcompat.widget.AppCompatImageView as x_2

/**
 * ImageView that reveals its image with a diagonal wipe from the top-left corner and, while animating, draws the
 * resource provider's bitmap at a random point on the edge of the wipe. The view invalidates itself from onDraw
 * for as long as it is animating.
 */
class CoveredImageView : x_2 {
    /**
     * Animator driving alphaValue from 0 to 1
     */
    private lateinit var mAnimator: ValueAnimator
    /**
     * Total time this view takes to animate, in milliseconds
     */
    private var durationMs: Long = 0
    /**
     * Delay before the animation starts, in milliseconds
     */
    private var startDelay: Long = 0
    /**
     * Animation progress on the range [0..1]; sets how much of the image is revealed
     */
    private var alphaValue: Float = 0.toFloat()
    /**
     * Extents of the wipe along the height and the width of the image
     */
    private var temp: Int = 0
    private var temp2: Int = 0
    private var random = Random()
    private var listPoint: ArrayList<PointF>? = null
    private var pointIndex: Int = 0
    private var currentBitmap: Bitmap? = null
    /**
     * Provides the bitmap drawn on the edge of the wipe while animating
     */
    var resourceProvider: DrawingWidget? = null
    @JvmField
    var mIsAnimating: Boolean = false
    private var context: Context? = null

    /**
     * Constructs a new CoveredImageView
     *
     * @param context context
     */
    constructor(context: Context) : super(context) {
        // Only this constructor stores context. Views inflated from XML keep it null.
        this.context = context
    }

    /**
     * Constructs a new CoveredImageView from an XML layout
     *
     * @param context the context
     * @param attrs   the attrs
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {}

    /**
     * Get the bounds in screen coordinates of the drawable of this image view. Accounts for transformations done by
     * ImageViews, such as scaling and skewing
     *
     * @return rect containing bounds of underlying image
     */
    val imageBounds: RectF
        get() {
            // Stays empty without a drawable, so every wipe point falls on the top-left corner.
            val bounds = RectF()
            if (drawable != null) {
                imageMatrix.mapRect(bounds, RectF(drawable.bounds))
            }
            return bounds
        }

    /**
     * Builds the triangle at the top-left corner that the canvas is clipped to. It grows with alphaValue.
     *
     * @param bounds the bounds to clip
     */
    private fun getClipPath(bounds: RectF): Path {
        // Both legs are doubled, so at alphaValue 0.5 they reach the full height and width and the
        // hypotenuse runs corner to corner. At 1 the triangle covers the whole bounds.
        val triangleY = com.bumptech.glide.d_2.A(bounds.height() * alphaValue) * 2
        val triangleX = com.bumptech.glide.d_2.A(bounds.width() * alphaValue) * 2
        val clipPath = Path()
        clipPath.moveTo(bounds.left, bounds.top)
        clipPath.lineTo(bounds.left, bounds.top + triangleY)
        clipPath.lineTo(bounds.left + triangleX, bounds.top)
        return clipPath
    }

    /**
     * Returns the 30 evenly spaced points lying strictly between point and endPoint
     */
    private fun getMorePoints(point: PointF, endPoint: PointF): ArrayList<PointF> {
        val disX = endPoint.x - point.x
        val disY = endPoint.y - point.y
        // Divides by 31 so that i = 1..30 gives 30 points and skips both ends. For example, (0,0)
        // to (31,62) gives (1,2) through (30,60).
        val iconX = disX / 31
        val iconY = disY / 31
        val listPoint = ArrayList<PointF>()
        var i = 1
        while (i < 31) {
            listPoint.add(PointF(iconX * i + point.x, iconY * i + point.y))
            ++i
        }
        return listPoint
    }

    /**
     * Creates the Animator that drives the wipe of this view
     *
     * @return Animator ready to use; it does not need any more setup.
     */
    fun getAnimator(): Animator {
        mAnimator = ValueAnimator.ofFloat(0f, 1f)
        mAnimator.addUpdateListener { animation -> alphaValue = animation.animatedValue as Float }
        mAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The board hides every element before it plays; the wipe shows this one.
                visibility = VISIBLE
                mIsAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                mIsAnimating = false
            }
        })
        // Duration and delay are read only here, so setDuration and setStartDelay must be called
        // before getAnimator. Each call builds a fresh animator.
        mAnimator.duration = durationMs
        mAnimator.startDelay = startDelay
        return mAnimator
    }

    override fun onDraw(canvas: Canvas) {

        if (mIsAnimating) {
            val imageBounds = imageBounds
            temp = com.bumptech.glide.d_2.A(imageBounds.height() * alphaValue) * 2
            temp2 = com.bumptech.glide.d_2.A(imageBounds.width() * alphaValue) * 2

            currentBitmap = resourceProvider?.imageResource
            if (currentBitmap != null) {
                if (temp2 <= imageBounds.width()) {
                    listPoint = getMorePoints(PointF(imageBounds.left + temp2, imageBounds.top), PointF(imageBounds.left, imageBounds.top + temp))
                    // nextInt needs a positive bound, and getMorePoints always returns 30 points.
                    pointIndex = random.nextInt(listPoint!!.size)
                    canvas.drawBitmap(currentBitmap!!, listPoint!![pointIndex].x - 5, listPoint!![pointIndex].y - 5, null)

                }else{
                    // Past the right edge the hypotenuse crosses the right and bottom sides
                    // instead. Since both legs scale with the same alphaValue, the crossing points
                    // are at temp - height below the top and temp2 - width right of the left.
                    listPoint = getMorePoints(PointF(imageBounds.right,temp - imageBounds.height() + imageBounds.top), PointF(temp2 - imageBounds.width() + imageBounds.left,imageBounds.bottom))
                    pointIndex = random.nextInt(listPoint!!.size)

                    canvas.drawBitmap(currentBitmap!!,listPoint!![pointIndex].x - 5, listPoint!![pointIndex].y - 5,null)
                }
            }
            // Clipping happens after the bitmap is drawn, so the bitmap is not cut by the
            // triangle, but before super.onDraw, so only the revealed part of the image is
            // painted.
            canvas.clipPath(getClipPath(imageBounds))
        }

        super.onDraw(canvas)

        if (mIsAnimating) {
            // The update listener only sets alphaValue, so this keeps frames coming until
            // onAnimationEnd clears mIsAnimating.
            invalidate()
        }
    }

    /**
     * Sets the duration of this view
     *
     * @param duration duration, in milliseconds
     */
    fun setDuration(duration: Long) {
        this.durationMs = duration
    }

    fun setStartDelay(mStartDelay: Long) {
        this.startDelay = mStartDelay
    }

    companion object {
        /**
         * The wipe's update step: the animated value (0..1) becomes how much of the image is
         * revealed.
         */
        @JvmStatic
        fun updateAlpha(view: CoveredImageView, animation: ValueAnimator) {
            view.alphaValue = animation.animatedValue as Float
        }
    }


}
