/*
 * Shows an SVG file in a PathView as a board element and keeps its colour, elevation, flip and
 * animation settings both in fields and in a DrawingElement record, which each setter updates. One
 * constructor places the view by a packed rectangle and waits for applyDrawingElement to supply
 * the record; the other centres a 500 by 500 view and builds a fresh record. getAnimator builds
 * the playback animation, either a named entrance or a path-by-path drawing, optionally followed
 * by a pause, and reports its end to the ElementHolder given to addListener. After dispose,
 * methods that touch the view throw.
 */
package app.editor

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import animation.updates.AnimationStyles
import animators.AnimatorFactory
import com.cytatec.dranenia.MainActivity
import com.cytatec.dranenia.view.IDrawingElement
import com.cytatec.doodlify.model.DrawingElement
import com.cytatec.doodlify.model.DrawingElement.ElementType
import com.cytatec.doodlify.widgets.DrawingWidget
import com.cytatec.doodlify.widgets.PathView
import com.cytatec.doodlify.widgets.SvgUtils
import files.FileCopier
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class SvgDrawingElement: IDrawingElement, DrawingWidget {

    /**
     * Set to null by dispose, after which every method that uses imageView!! throws.
     */
    private var imageView: PathView? = null
    private var file: File? = null
    private var context: Context? = null

    /**
     * Width in pixels; the first constructor takes it from rect.right, and the default matches the
     * second constructor's 500 by 500 view.
     */
    private var elementSize: Int = 500
    /**
     * "Default Animation" selects path drawing in getAnimator; any other name must be in
     * AnimationStyles.ANIMATION_NAMES, or getAnimator resets it to the default.
     */
    private var animationType = "Default Animation"
    private var animationDuration = 3000L
    private var startDelay: Long = 0
    /**
     * Used as the view's scaleX by setFlip, so -1 mirrors horizontally; only -1 is written to the
     * record.
     */
    private var flip = 0
    private var elevation = 0
    /**
     * Extra milliseconds the element's animation lasts after drawing; it is counted in
     * getTotalAnimationDuration.
     */
    private var pauseDuration: Long = 0
    /**
     * Receives the animation-end callbacks and, when clickListener is null, the selection
     * callback.
     */
    private var elementListener: ElementHolder? = null
    /** Told when the element's view is tapped; without it the listener of addListener is told. */
    @JvmField
    var clickListener: ElementHolder? = null

    /**
     * The second constructor builds this record; the first leaves it to applyDrawingElement, and
     * until then every setter that writes to it throws UninitializedPropertyAccessException.
     */
    lateinit var svgDrawingElement:DrawingElement
    var pathColor = Color.BLACK

    /**
     * Adopts the record by reference and runs each value through the setters so that view and
     * fields follow; the setters write the same values back into that record.
     */
    fun applyDrawingElement(drawingElement: DrawingElement){
        svgDrawingElement = drawingElement
        setElevation(drawingElement.elevation)
        setAnimationDuration(drawingElement.animationDuration)
        setAnimationStartDelay(drawingElement.animationStartDelay)
        setAnimationType(drawingElement.animationType)
        setPauseDuration(drawingElement.pauseDuration)
        // A flip other than -1 is not applied, so the view keeps its current scaleX.
        if(drawingElement.flip == -1)
            setFlip(drawingElement.flip)
        // The stored colour is drawn again (0, an unset colour, keeps the black paths), as the
        // older version's board did on load.
        if (drawingElement.pathColor != 0)
            setColor(drawingElement.pathColor)
    }

    /**
     * Stroke and fill both take the colour; the view and the record must both exist.
     */
    fun setColor(color: Int) {
        pathColor = color
        imageView!!.setPathColor(pathColor)
        imageView!!.setFillColor(pathColor)
        imageView!!.invalidate()
        svgDrawingElement.pathColor = pathColor
    }

    /**
     * The rect is read as left/top for the position and right/bottom for width/height, the same
     * packing getBounds returns, so copy can pass getBounds straight in.
     */
    constructor(file: File?, context: Context, rect: Rect){
        val params = FrameLayout.LayoutParams(rect.right, rect.bottom)
        imageView = PathView(context)
        imageView!!.resourceProvider = this

        imageView!!.layoutParams = params

        try {
            // A missing or unreadable file only prints a stack trace; the element is still built.
            imageView!!.setSvgInputStream(FileInputStream(file))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        imageView!!.x = rect.left.toFloat()
        imageView!!.y = rect.top.toFloat()
        imageView!!.setFillAfter(true)
        imageView!!.setPathColor(Color.BLACK)
        imageView!!.pathWidth = 2f
        imageView!!.fillColor = Color.RED
        imageView!!.setShowHand(false)
        elementSize = rect.right
        this.file = file
        this.context = context
        // The selection runs posted to the view's queue after the tap, with the background cleared
        // first.
        imageView?.setOnClickListener {
            it.post {
                imageView?.background = null
                (clickListener ?: elementListener)?.onSvgElementSelected(this)
            }
        }
        // Keeps the record's elementSize equal to getBounds after each layout; the isInitialized
        // check is needed because this constructor leaves the record unset until
        // applyDrawingElement.
        imageView!!.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if(imageView!=null && this@SvgDrawingElement::svgDrawingElement.isInitialized){
                    svgDrawingElement.elementSize = getBounds()
                }
            }
        })
    }

    /**
     * Builds the record from the field defaults: black, "Default Animation", 3000 ms, no delay, no
     * pause, elevation 0.
     */
    constructor(svg: File, context: Context) {
        val params = FrameLayout.LayoutParams(500
            , 500)
        imageView = PathView(context)
        imageView!!.resourceProvider = this

        initLayoutParams(params)
        try {
            imageView!!.setSvgInputStream(FileInputStream(svg))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        initImageView()

        this.file = svg
        this.context = context
        imageView?.setOnClickListener {
            it.post {
                imageView?.background = null
                (clickListener ?: elementListener)?.onSvgElementSelected(this)
            }
        }
        svgDrawingElement = DrawingElement()
        svgDrawingElement.contentPath = "/${svg.name}"
        svgDrawingElement.elementType = ElementType.SvgDrawingElement
        svgDrawingElement.pathColor = pathColor
        svgDrawingElement.animationType = animationType
        svgDrawingElement.elevation = elevation
        svgDrawingElement.animationStartDelay = startDelay
        svgDrawingElement.animationDuration = animationDuration
        // The view is not yet laid out, so width and height are 0 here; the layout listener
        // replaces this after the first layout.
        svgDrawingElement.elementSize = getBounds()
        svgDrawingElement.pauseDuration = pauseDuration
        if(flip == -1)
            svgDrawingElement.flip = flip
        imageView!!.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if(imageView!=null && this@SvgDrawingElement::svgDrawingElement.isInitialized){
                    svgDrawingElement.elementSize = getBounds()
                }
            }
        })
    }

    private fun initLayoutParams(params: FrameLayout.LayoutParams) {
        params.gravity = Gravity.CENTER
        imageView!!.layoutParams = params
    }

    /**
     * Same view defaults that the first constructor sets inline: black 2 px stroke, red fill, hand
     * hidden.
     */
    private fun initImageView(){
        imageView!!.setFillAfter(true)
        imageView!!.setPathColor(Color.BLACK)
        imageView!!.pathWidth = 2f
        imageView!!.fillColor = Color.RED
        imageView!!.setShowHand(false)
    }

    /**
     * Clones the record, copies the SVG file and builds a new element at the same bounds from the
     * copy, then reapplies this element's settings over the clone's; returns null when there is no
     * file or any step throws.
     */
    override fun copy(): IDrawingElement? {
        return try {
            val clone = svgDrawingElement.clone()

            val copiedFile = file?.let {
                FileCopier.copy(it)
            }

            val svgStroke = copiedFile?.let { newFile-> SvgDrawingElement(newFile, context!!, getBounds()) }

            // Points the clone at the copied file, so the two elements do not share one file.
            copiedFile?.let {
                clone.contentPath = it.name
            }
            svgStroke?.applyDrawingElement(clone)
            svgStroke?.setAnimationDuration(animationDuration)

            if (pathColor!=0)
                svgStroke?.setColor(pathColor)
            if (flip == -1)
                svgStroke?.setFlip(flip)
            svgStroke?.setAnimationStartDelay(startDelay)
            svgStroke?.setAnimationType(animationType)
            svgStroke?.setPauseDuration(pauseDuration)
            // The copy draws itself in like a new element; it has no listener yet, so its end
            // callback goes nowhere.
            svgStroke?.animateFill()
            svgStroke?.setElevation(elevation)

            svgStroke
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Makes a newly added element draw itself in: its outline is drawn over 500 ms.
     */
    fun prepare() {
        animateFill()
    }

    /**
     * ObjectAnimator drives the view's "percentage" property from 0 to 1 linearly over 500 ms
     * through its setter, then tells the listener (false, false).
     */
    fun animateFill() {
        val fillAnimator = ObjectAnimator.ofFloat(imageView, "percentage", 0f, 1f)
        fillAnimator.duration = 500
        fillAnimator.interpolator = LinearInterpolator()
        fillAnimator.addListener(object: AnimationEndListener(){
            override fun onAnimationEnded() {
                elementListener?.onElementAnimationEnd(false, false)
            }
        })
        fillAnimator.start()
    }

    fun addListener(elementHolder: ElementHolder) {
        elementListener = elementHolder
    }
    /**
     * The record and clickListener are kept; the view, file, context and elementListener are
     * dropped.
     */
    override fun dispose() {
        imageView?.setOnClickListener(null)
        imageView?.clearAnimation()
        elementListener = null
        context = null
        imageView = null
        file = null
    }

    override fun getAnimationDuration(): Long {
        return animationDuration
    }

    override fun getAnimationStartDelay(): Long {
        return startDelay
    }

    override fun getAnimationType(): String {
        return animationType
    }

    /**
     * Returns the animator unstarted. An unknown type name is replaced by the default, and the
     * replacement is stored.
     */
    override fun getAnimator(): Animator? {
        var mAnimator: Animator? = null
        if (!(animationType == "Default Animation"
                    || AnimationStyles.ANIMATION_NAMES.contains(animationType))
        )
            animationType = "Default Animation"
        if (animationType != "Default Animation")
            mAnimator = AnimatorFactory.createAnimator(imageView!!, animationType, animationDuration, startDelay, object: AnimationEndListener(){
                // The board hides every element before it plays; the entrance shows this one.
                override fun onAnimationStart(animator: Animator) { imageView?.visibility = View.VISIBLE }
                override fun onAnimationEnded() {
                    elementListener?.onElementAnimationEnd(false, false)
                }

            })
        else {
            // Default drawing: the hand is shown and fill is off while the paths are traced.
            imageView!!.setShowHand(true)
            imageView!!.setFill(false)
            val seqAnimator = imageView!!.sequentialPathAnimator
            seqAnimator.setStartDelay(startDelay)
            var duration = animationDuration
            // The total is split evenly over the paths, e.g. 3000 ms over 4 paths gives 750 ms
            // each; with no paths the sequential animator keeps its own duration.
            if (seqAnimator.paths.size > 0) {
                duration = duration / seqAnimator.paths.size
                seqAnimator.setDuration(duration)
            }

            seqAnimator.setOnStartHook(object: ActionListener(){
                override fun onAction() {
                    // The element becomes visible only when drawing starts.
                    imageView?.visibility = View.VISIBLE
                }

            })
            seqAnimator.setOnEndHook(object: ActionListener(){
                override fun onAction() {
                    imageView!!.setShowHand(false)
                    elementListener?.onElementAnimationEnd(false, true)
                }
            })
            seqAnimator.interpolator = AccelerateDecelerateInterpolator()
            // Every path is reset to length 0 so drawing starts from nothing.
            for (svgPath in seqAnimator.paths as List<SvgUtils.SvgPath>) {
                svgPath.setLength(0f)
            }
            val pathAnimatorSet = seqAnimator.animatorSet
            // AnimatorSet.setDuration applies to every child, so each path runs for the per-path
            // duration set above, not the total.
            pathAnimatorSet.duration = seqAnimator.duration
            pathAnimatorSet.interpolator = seqAnimator.interpolator
            pathAnimatorSet.startDelay = seqAnimator.startDelay
            mAnimator = pathAnimatorSet
        }
        val animatorSet = AnimatorSet()
        // Plays the drawing, then a 1 ms alpha animation to 1 delayed by pauseDuration, so the set
        // ends the pause later; e.g. 3000 ms drawing plus 2000 ms pause ends about 5001 ms after
        // start.
        if (pauseDuration > 0) {
            // keeps the element on screen for the pause duration after drawing
            val animatorList = ArrayList<Animator>()
            animatorList.add(mAnimator)
            val animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f)
            animator?.apply {
                startDelay = pauseDuration
                setDuration(1)
            }
            animatorList.add(animator)
            animatorSet.playSequentially(animatorList)
            mAnimator = animatorSet
        }
        return mAnimator
    }

    /**
     * Packs x, y, width and height into left, top, right and bottom; e.g. a 200 by 100 view at x =
     * 40.7, y = 60 gives Rect(40, 60, 200, 100).
     */
    override fun getBounds(): Rect {
        return Rect(imageView!!.x.toInt(), imageView!!.y.toInt(), imageView!!.width, imageView!!.height)
    }


    override fun getDrawingElement(): DrawingElement? {
        return svgDrawingElement
    }

    override fun getElement(): View? {
        return imageView!!
    }

    /**
     * Opens a new stream on each call, which the caller must close; null after dispose or when the
     * file is missing.
     */
    override fun getElementFile(): InputStream? {
        var inputStream: InputStream? = null
        inputStream = try {
            file?.let { FileInputStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
        return inputStream
    }

    override fun getElementSize(): Int {
        return elementSize
    }

    override fun getElevation(): Int {
        return elevation
    }

    override fun getFlip(): Int {
        return flip
    }

    /**
     * Returns the activity's preview bitmap, not a render of this element; the context must be a
     * MainActivity, and the result is null after dispose.
     */
    override fun getImageResource(): Bitmap? {
        var bitmap:Bitmap? = null

        context?.let { bitmap = (it as MainActivity).getPreviewBitmap() }

        return bitmap
    }

    override fun getPauseDuration(): Long {
        return pauseDuration
    }

    /**
     * Previews the chosen type with a fixed 500 ms duration and 100 ms delay, ignoring the stored
     * timings, and reports no end.
     */
    override fun getPreviewAnimation(): Animator? {
        return AnimatorFactory.createAnimator(imageView!!, animationType, 500, 100, object : AnimationEndListener() {
            override fun onAnimationEnded() {

            }
        })
    }

    /**
     * e.g. 3000 ms duration, 500 ms delay and 2000 ms pause give 5500 ms.
     */
    override fun getTotalAnimationDuration(): Long {
        return animationDuration + startDelay + pauseDuration
    }

    override fun setAnimationDuration(duration: Long) {
        animationDuration = duration
        svgDrawingElement.animationDuration = animationDuration
    }

    override fun setAnimationStartDelay(startDelay: Long) {
        this.startDelay = startDelay
        svgDrawingElement.animationStartDelay = this.startDelay
    }

    /**
     * A null name is ignored; the name is checked only later, by getAnimator.
     */
    override fun setAnimationType(animationType: String?) {
        if (animationType == null) return
        this.animationType = animationType
        svgDrawingElement.animationType = animationType
    }

    /**
     * Changes only the record, not the view; the next layout overwrites it with getBounds.
     */
    override fun setBounds(rect: Rect) {
        svgDrawingElement!!.elementSize = rect
    }

    /**
     * The record takes getBounds at once; the layout listener refreshes it after the view is laid
     * out at the new size.
     */
    override fun setElementSize(size: Int) {
        elementSize = size
        imageView!!.setSize(size)
        imageView!!.setShowHand(false)
        svgDrawingElement!!.elementSize = getBounds()
    }

    override fun setElevation(elevation: Int) {
        this.elevation = elevation
        imageView!!.setElevation(elevation.toFloat())
        svgDrawingElement!!.elevation = this.elevation
    }

    override fun setFlip(flip: Int) {
        imageView!!.setScaleX(flip.toFloat())
        this.flip = flip
        if (flip == -1)
            svgDrawingElement!!.flip = this.flip
    }

    override fun setPauseDuration(pauseDuration: Long) {
        this.pauseDuration = pauseDuration
        svgDrawingElement!!.pauseDuration = this.pauseDuration
    }

    /**
     * Draws the paths at once over a fixed 1000 ms total, e.g. 250 ms each for 4 paths, ignoring
     * the stored type, duration and pause, and without changing visibility.
     */
    override fun startAnimation() {
        imageView!!.setShowHand(true)
        imageView!!.setFill(false)
        val seqAnimator = imageView!!.sequentialPathAnimator
        seqAnimator.setStartDelay(startDelay)
        var duration = 1000
        if (seqAnimator.paths.size > 0) {
            duration = duration / seqAnimator.paths.size
            seqAnimator.setDuration(duration.toLong())
        }

        seqAnimator.setOnStartHook(object: ActionListener(){
            override fun onAction() {
            }

        })
        seqAnimator.setOnEndHook(object: ActionListener() {
            override fun onAction() {
                imageView!!.setShowHand(false)
                elementListener?.onElementAnimationEnd(false, true)
            }
        })
        seqAnimator.interpolator = AccelerateDecelerateInterpolator()

        for (svgPath in seqAnimator.paths as List<SvgUtils.SvgPath>) {
            svgPath.setLength(0f)
        }
        // now start the animation.
        val animator = seqAnimator.animatorSet
        // Cancelling first stops a run in progress, so it restarts from the reset lengths with the
        // new timing.
        animator.cancel()
        animator.duration = seqAnimator.duration
        animator.interpolator = seqAnimator.interpolator
        animator.startDelay = seqAnimator.startDelay
        animator.start()
    }

}
