/*
 * Wraps one picture on the drawing canvas as a CoveredImageView and keeps a DrawingElement model
 * in step with it. Each setter changes a private field, the view, and the model together, so the
 * model always holds the element's current elevation, flip, timing, animation type and bounds. A
 * layout listener writes the view's bounds into the model whenever the view is laid out.
 * getAnimator and getPreviewAnimation build Animators from the stored timing. copy rebuilds an
 * element from the same Uri or from a copied file, then pushes a cloned model through
 * setDrawingElement.
 */
package com.cytatec.dranenia.view

import files.FileCopier

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import app.editor.AnimatorCallbacks
import app.editor.ElementCallback
import app.editor.loadImage

import com.cytatec.dranenia.MainActivity
import com.cytatec.doodlify.model.DrawingElement
import com.cytatec.doodlify.model.DrawingElement.ElementType
import com.cytatec.doodlify.widgets.DrawingWidget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import animation.updates.AnimationStyles

import animators.AnimatorFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.InputStream

class ImageElement : IDrawingElement, DrawingWidget {

    /**
     * The view being wrapped. Every constructor sets it, but getElement and getAnimator still
     * unwrap it with !!.
     */
    var mElement: CoveredImageView? = null

    private var mAnimationDuration: Long = 3000
    private var mAnimationStartDelay: Long = 0
    private var mAnimationType = "Default Animation"
    private var mPauseDuration: Long = 0
    private var mElevation: Int = 0
    /**
     * The target length, in pixels, of the longer side that resizeView applies. Constructors that
     * take bounds replace it with bounds.right.
     */
    private var mElementSize: Int = 500

    private var onClickListener: ElementCallback? = null

    private var imageUri: Uri? = null
    /**
     * Used as the view's scaleX. A value of -1 mirrors the image horizontally. Only -1 is copied
     * between elements and models.
     */
    private var mFlip: Int = 0
    private var context: Context
    private lateinit var stream: File

    private lateinit var drawingElement: DrawingElement

    /**
     * Places the image at the parent's centre at its natural size. Glide decodes it at no more
     * than 1280x720.
     */
    constructor(image: File, context: Context) {
        this.context = context
        this.stream = image

        val imageView = CoveredImageView(context)
        val imageLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.resourceProvider = this

        imageView.setPadding(20, 20, 20, 20)
        imageLayoutParams.gravity = Gravity.CENTER
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.layoutParams = imageLayoutParams
        Glide.with(context)
            .load(image)
            .apply(RequestOptions().override(1280, 720))
            .into(imageView)
        mElement = imageView

        imageView.setOnClickListener {
            onClickListener?.onImageElementSelected(this)
        }

        initializeDrawingElement(image)

        // Runs on every layout pass, so the model's elementSize follows whatever size and position
        // the view ends up with.
        imageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            drawingElement.elementSize = bounds
        }
    }

    /**
     * Reads bounds as left/top for position and right/bottom as width/height, the same layout
     * getBounds produces. This constructor does not build a DrawingElement, so a model must be
     * supplied through setDrawingElement before any setter runs. copy does this.
     */
    constructor(image: Uri, context: Context, bounds: Rect) {
        this.context = context
        this.imageUri = image
        mElementSize = bounds.right

        val imageView = CoveredImageView(context)
        val imageLayoutParams = FrameLayout.LayoutParams(bounds.right, bounds.bottom)

        imageView.setPadding(20, 20, 20, 20)
        imageView.layoutParams = imageLayoutParams
        imageView.x = bounds.left.toFloat()
        imageView.y = bounds.top.toFloat()
        Glide.with(context)
            .load(image)
            .apply(RequestOptions().override(1280, 720))
            .into(imageView)
        mElement = imageView

        imageView.setOnClickListener {
            onClickListener?.onImageElementSelected(this)
        }
    }

    constructor(image: File, context: Context, bounds: Rect) {
        this.context = context
        this.stream = image

        val imageView = CoveredImageView(context)
        imageView.resourceProvider = this
        val imageLayoutParams = FrameLayout.LayoutParams(bounds.right, bounds.bottom)
        imageView.layoutParams = imageLayoutParams

        imageView.setPadding(20, 20, 20, 20)
        imageView.x = bounds.left.toFloat()
        imageView.y = bounds.top.toFloat()
        // Property initializers run before a secondary constructor's body, so updateImage already
        // exists here. The image is loaded asynchronously on the main thread.
        updateImage.launch {
            loadImage(context, image, imageView)
        }
        mElement = imageView
        mElementSize = bounds.right

        imageView.setOnClickListener {
            onClickListener?.onImageElementSelected(this)
        }

        imageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            drawingElement.elementSize = this.bounds
        }
        initializeDrawingElement(image)
    }

    /**
     * Main-thread scope used only to run loadImage for the file-with-bounds constructor.
     */
    private val updateImage = CoroutineScope(Dispatchers.Main)


    /**
     * Builds a fresh model from the current field values. For example, file photo.png gives
     * contentPath "/photo.png". Flip is copied only when it is -1.
     */
    private fun initializeDrawingElement(file: File) {
        drawingElement = DrawingElement()
        drawingElement.contentPath = "/" + file.name
        drawingElement.elementType = ElementType.ImageDrawingElement
        drawingElement.animationType = animationType

        drawingElement.elevation = elevation

        drawingElement.animationStartDelay = animationStartDelay
        drawingElement.animationDuration = animationDuration
        drawingElement.elementSize = bounds
        drawingElement.pauseDuration = pauseDuration
        if(flip == -1){
            drawingElement.flip = flip
        }

    }

    /**
     * Fits the drawable so its longer side equals desiredSize and keeps the aspect ratio. For
     * example, 1000x500 with desiredSize 500 gives a ratio of 2, so the view becomes 500x250. A
     * square image, or a missing drawable (0x0), gets desiredSize on both sides. Only the view's
     * layout params change, not the drawable.
     */
    private fun resizeView(desiredSize: Int) {
        try {

            val sourceWidth = mElement?.drawable?.intrinsicWidth ?: 0 // Get the source width
            val sourceHeight = mElement?.drawable?.intrinsicHeight ?: 0 // Get the source height
            val scaledDimensions: Pair<Int, Int>
            if (sourceWidth > sourceHeight) {
                val ratio = sourceWidth.toFloat() / desiredSize
                scaledDimensions = Pair(desiredSize, (sourceHeight / ratio).toInt())
            } else if (sourceHeight > sourceWidth) {
                val ratio = sourceHeight.toFloat() / desiredSize
                scaledDimensions = Pair((sourceWidth / ratio).toInt(), desiredSize)
            } else {
                scaledDimensions = Pair(desiredSize, desiredSize)
            }

            val width = scaledDimensions.first
            val height = scaledDimensions.second

            mElement?.layoutParams?.width = width
            mElement?.layoutParams?.height = height
            // Set the new layout parameters with the scaled width and height
            mElement?.requestLayout()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getElevation(): Int = mElevation

    override fun setElevation(value: Int) {
            mElevation = value
            mElement?.elevation = value.toFloat()
            drawingElement.elevation = value
        }

    override fun getElementSize(): Int = mElementSize

    /**
     * Resizes the view, then stores getBounds in the model. Until the next layout pass, that Rect
     * can still show the old width and height.
     */
    override fun setElementSize(value: Int) {
            mElementSize = value
            resizeView(value)
            drawingElement.elementSize = getBounds()
        }

    override fun getFlip(): Int = mFlip

    override fun setFlip(value: Int) {
            mElement?.scaleX = value.toFloat()
            mFlip = value
            drawingElement.flip = mFlip
        }

    override fun getPauseDuration(): Long = mPauseDuration

    override fun setPauseDuration(value: Long) {
            mPauseDuration = value
            drawingElement.pauseDuration = value
        }

    /**
     * Total time on the timeline. With the defaults (delay 0, duration 3000, pause 0) this is
     * 3000.
     */
    override fun getTotalAnimationDuration(): Long =
        mAnimationStartDelay + mAnimationDuration + mPauseDuration

    override fun getAnimationType(): String? = mAnimationType

    /**
     * A null value is ignored, so the current type stays.
     */
    override fun setAnimationType(value: String?) {
            value?.let {
                mAnimationType = it
                drawingElement.animationType = it
            }
        }

    override fun getAnimationStartDelay(): Long = mAnimationStartDelay

    override fun setAnimationStartDelay(value: Long) {
            mAnimationStartDelay = value
            drawingElement.animationStartDelay = value
        }

    override fun getAnimationDuration(): Long = mAnimationDuration

    override fun setAnimationDuration(value: Long) {
            mAnimationDuration = value
            drawingElement.animationDuration = value
        }

    /**
     * Reads the image from the Uri through the content resolver if one was given, otherwise from
     * the backing file. Returns null if opening fails.
     */
    override fun getElementFile(): InputStream? {
            val inStream: InputStream?
            try {
                inStream = if (imageUri != null) {
                    context.contentResolver.openInputStream(imageUri!!) as InputStream?
                } else {
                    stream.inputStream()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

            return inStream
    }

    override fun startAnimation() {
    }

    override fun getElement(): View = mElement!!

    /**
     * Any type name that is neither "Default Animation" nor in AnimationStyles.ANIMATION_NAMES is
     * reset to the default first. That reset is stored, so it also changes getAnimationType.
     */
    override fun getAnimator(): Animator {
            if (!(mAnimationType == "Default Animation" || AnimationStyles.ANIMATION_NAMES.contains(
                    mAnimationType
                ))
            ) {
                mAnimationType = "Default Animation"
            }
            var animator: Animator? = null
            // Known named styles come from AnimatorFactory. The default case uses the view's own
            // animator, after giving it this element's start delay and duration.
            if (mAnimationType.isNotEmpty() && mAnimationType != "Default Animation") {
                animator = AnimatorFactory.createAnimator(
                    mElement!!, mAnimationType, mAnimationDuration, mAnimationStartDelay,
                    AnimatorCallbacks(this, 0)
                )
            } else {
                mElement?.setStartDelay(mAnimationStartDelay)
                mElement?.setDuration(mAnimationDuration)
                animator = mElement?.getAnimator()
            }


            // A pause is made by chaining a 1 ms alpha-to-1 animator that starts mPauseDuration
            // after the main animation ends. With delay 0, duration 3000 and pause 1000, the set
            // lasts about 4001 ms, which matches getTotalAnimationDuration plus one.
            if (mPauseDuration > 0) {
                val set = AnimatorSet()
                val animations = ArrayList<Animator>()
                animations.add(animator!!)
                val blink = ObjectAnimator.ofFloat(mElement, "alpha", 1f)
                blink.startDelay = mPauseDuration
                blink.duration = 1
                animations.add(blink)
                set.playSequentially(animations)
                return set
            } else {
                return animator!!
            }
    }

    /**
     * Fixed quick preview: 500 ms duration after a 100 ms delay. It passes 1 to AnimatorCallbacks,
     * where getAnimator passes 0.
     */
    override fun getPreviewAnimation(): Animator {
            val animator = AnimatorFactory.createAnimator(
                mElement!!,
                mAnimationType,
                500,
                100,
                AnimatorCallbacks(this, 1)
            )
            return animator
    }

    override fun getImageResource(): Bitmap? {
            // The cast requires the element's context to be MainActivity. Any other context throws
            // ClassCastException.
            return (context as com.cytatec.dranenia.MainActivity).getPreviewBitmap()
    }

    override fun dispose() {
    }

    /**
     * Returns null if any step throws, for example when FileCopier returns no file.
     */
    override fun copy(): ImageElement? {
        try {
            val drawingElement = drawingElement.clone()
            val imageElement: ImageElement = if (imageUri != null) {
                ImageElement(imageUri!!, context, bounds)
            } else {
                // File-backed copies get their own file copy. The new element's contentPath, which
                // comes from the copied file's name, replaces the cloned one so the two models
                // don't share a path.
                val file = FileCopier.copy(stream)
                ImageElement(file!!, context, bounds)
            }
            if (imageUri == null) {
                // Uri-backed copies keep the cloned contentPath unchanged.
                drawingElement!!.contentPath = imageElement.getDrawingElement().contentPath
            }
            // Applies the clone's values through the setters. The explicit setter calls that
            // follow then reapply this element's current values over them.
            imageElement.setDrawingElement(drawingElement!!)

            if (getFlip() == -1) {
                imageElement.setFlip(getFlip())
            }
            imageElement.setAnimationDuration(getAnimationDuration())
            imageElement.setAnimationStartDelay(getAnimationStartDelay())
            imageElement.setAnimationType(getAnimationType())
            imageElement.setPauseDuration(getPauseDuration())
            imageElement.setElevation(getElevation())

            return imageElement
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The Rect holds x and y as left/top, but width and height as right/bottom, not edge
     * coordinates. A 400x300 view at (100, 50) gives Rect(100, 50, 400, 300).
     */
    override fun getBounds(): Rect = Rect(
            mElement?.x?.toInt() ?: 0,
            mElement?.y?.toInt() ?: 0,
            mElement?.width ?: 0,
            mElement?.height ?: 0
        )

    /**
     * Only the model changes. The view keeps its position and size until something else moves it.
     */
    override fun setBounds(value: Rect) {
            drawingElement.elementSize = value
    }

    fun setOnClickListener(onClickListener: ElementCallback) {
        this.onClickListener = onClickListener
    }

    override fun getDrawingElement(): DrawingElement = drawingElement

    /**
     * Replaces the model and then runs each value back through the setters. This updates the view
     * and rewrites the same values into the new model. Flip is applied only when the model holds
     * -1.
     */
    fun setDrawingElement(element: DrawingElement) {
        this.drawingElement = element

        setElevation(element.elevation)

        setAnimationDuration(element.animationDuration)

        setAnimationStartDelay(element.animationStartDelay)

        setAnimationType(element.animationType)
        setPauseDuration(element.pauseDuration)
        if (element.flip == -1) {
            setFlip(element.flip)
        }

    }

}
