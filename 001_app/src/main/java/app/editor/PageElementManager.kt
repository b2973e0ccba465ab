/*
 * Keeps one page of a drawing document in step across three places: the page model, a FrameLayout
 * that shows it, and a list of element views. addElement writes to all three together.
 * loadElements rebuilds the views from the model's stored element list, which it empties first so
 * that each element it rebuilds is added back through addElement. When asked, it first copies each
 * element's content file under a fresh name, and clonePage uses this so a duplicated page owns its
 * own files. File work can run off the main thread, while view insertion is switched to
 * Dispatchers.Main.
 */
package app.editor

import android.animation.ObjectAnimator
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import animation.updates.AnimationDispatcher
import com.cytatec.dranenia.view.AnimationElement
import com.cytatec.dranenia.view.IDrawingElement
import com.cytatec.dranenia.view.ImageElement
import com.cytatec.dranenia.view.TextDrawingElement
import com.cytatec.doodlify.model.DrawingDocumentPage
import com.cytatec.doodlify.model.DrawingElement
import com.cytatec.doodlify.model.DrawingElement.ElementType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class PageElementManager {
    /**
     * Kept equal to the model's animation type by setAnimationType.
     */
    @JvmField
    var animationType: String = "Fade Out"
    @JvmField
    var duration: Long = 0
    @JvmField
    var index: Int = 0
    /** Where the next animator of this page starts while a page's animators are being built. */
    @JvmField
    var startDelay: Long = 0
    /** The page colour last picked for this page; 0 until one is picked. */
    @JvmField
    var pendingCount: Int = 0

    @JvmField
    var drawingBoard: DrawingEditor
    @JvmField
    val elements: ArrayList<IDrawingElement>
    @JvmField
    var page: DrawingDocumentPage
    @JvmField
    val pageLayout: FrameLayout

    /**
     * Clipping is turned off so element views can draw outside the page layout's bounds. A stored
     * page colour of 0 is treated as none, leaving the background unset.
     */
    constructor(drawingEditor: DrawingEditor, drawingDocumentPage: DrawingDocumentPage) {
        elements = ArrayList<IDrawingElement>()
        duration = 0
        animationType = "Fade Out"
        drawingBoard = drawingEditor
        page = drawingDocumentPage
        val frameLayout = FrameLayout(drawingEditor.context)
        this.pageLayout = frameLayout
        frameLayout.setClipToPadding(false)
        pageLayout.setClipChildren(false)
        // A page read from a document (or copied) shows its stored page colour.
        if (page.pageColor != 0) {
            pendingCount = page.pageColor
            pageLayout.setBackgroundColor(pendingCount)
        }
    }

    /**
     * Starts from an empty page model sized to the editor's current page size.
     */
    constructor(drawingEditor: DrawingEditor) : this(
        drawingEditor,
        DrawingDocumentPage()
    ) {
        page.setPageSize(
            RectF(
                0.0f,
                0.0f,
                drawingEditor.pageSize.width,
                drawingEditor.pageSize.height
            )
        )
    }

    /**
     * An element whose view is null is dropped from the list, the layout and the model alike.
     */
    fun addElement(iDrawingElement: IDrawingElement) {
        if (iDrawingElement.element != null) {
            elements.add(iDrawingElement)
            pageLayout.addView(iDrawingElement.element)
            page.addElement(iDrawingElement.drawingElement)
        }
    }

    /**
     * addView has to run on the main thread, so callers on IO threads go through this.
     */
    suspend fun addElementOnMainThread(iDrawingElement: IDrawingElement) {
        withContext(Dispatchers.Main) {
            addElement(iDrawingElement)
        }
    }

    /**
     * Any exception while building the element is swallowed, so the element is left out of the
     * list, the layout and the model.
     */
    suspend fun createAnimationElement(file: File, drawingElement: DrawingElement) {
        try {
            val animationElement = AnimationElement(
                file,
                drawingBoard.context,
                drawingElement.elementSize
            )
            animationElement.setOnClickListener(ElementForwarderImpl(this))
            animationElement.setDrawingElement(drawingElement)
            addElementOnMainThread(animationElement)
        } catch (e: Exception) {
        }
    }

    fun showPageLayout() {
        pageLayout.visibility = View.VISIBLE
        pageLayout.bringToFront()
        pageLayout.alpha = 1.0f
    }

    /**
     * The duplicate loads with copy set, so its elements point at fresh copies of the content
     * files. This throws if the clone or the storage folder is null.
     */
    suspend fun clonePage(): PageElementManager {
        val dup = page.clone()!!
        val pageElementManager = PageElementManager(drawingBoard, dup)
        withContext(Dispatchers.IO) {
            pageElementManager.loadElements(
                drawingBoard.storageDir!!,
                true
            )
        }
        return pageElementManager
    }

    fun getPageLayout(): FrameLayout {
        return pageLayout
    }

    /**
     * Alpha is set to 0 before the animator is built, so the page starts hidden and fades to fully
     * opaque over 10 ms.
     */
    fun createFadeInAnimator(): ObjectAnimator {
        pageLayout.alpha = 0.0f
        val ofFloat = ObjectAnimator.ofFloat(pageLayout, "alpha", *floatArrayOf(1.0f))
        ofFloat.startDelay = 0
        ofFloat.duration = 10
        ofFloat.addListener(AnimationDispatcher(this, 2))
        return ofFloat
    }

    /**
     * The animation type is applied and existing views are cleared before the null check, so a
     * page with no element list ends up with an empty layout and an unchanged model.
     */
    suspend fun loadElements(pageFolder: File, copy: Boolean) {
        page.animationType?.let {
            setAnimationType(it)
        }
        withContext(Dispatchers.Main) {
            pageLayout.removeAllViews()
        }
        val elements = page.elements
        if (elements == null) {
            return
        }
        // addElement puts each loaded element back into the page model, so the model starts empty.
        page.m_drawingElements = ArrayList()
        for (drawingElement in elements) {
            val file = File(pageFolder.toString() + "/" + drawingElement.contentPath)
            val uuid = UUID.randomUUID().toString()
            var file2 = file
            // Work on a copy under a new unique name, keeping the extension
            if (copy && file.exists()) {
                file2 = File(
                    pageFolder.toString() + "/" + uuid + "." + file.getName().substringAfterLast('.', "")
                )
                // Overwrite is off, so an existing target makes copyTo throw, and the exception
                // leaves this method.
                file.copyTo(file2, false)
                drawingElement.contentPath = "/" + file2.name
            }
            val elementType = drawingElement.elementType
            val imageDrawingElement: IDrawingElement?
            if (elementType == ElementType.SvgDrawingElement) {
                val svgDrawingElement = SvgDrawingElement(
                    file2,
                    drawingBoard.context,
                    drawingElement.elementSize
                )
                svgDrawingElement.clickListener = ElementForwarderImpl(this)
                svgDrawingElement.applyDrawingElement(drawingElement)
                imageDrawingElement = svgDrawingElement
            } else if (elementType == ElementType.ImageDrawingElement) {
                val imageElement = ImageElement(
                    file2,
                    drawingBoard.context,
                    drawingElement.elementSize
                )
                imageElement.setOnClickListener(ElementForwarderImpl(this))
                imageElement.setDrawingElement(drawingElement)
                imageDrawingElement = imageElement
            } else if (elementType == ElementType.AnimationDrawingElement) {
                // Animation elements are added inside createAnimationElement, so null here keeps
                // them from being added twice.
                createAnimationElement(file2, drawingElement)
                imageDrawingElement = null
            } else if (elementType == ElementType.TextDrawingElement) {
                val textDrawingElement = TextDrawingElement(
                    drawingElement.text,
                    drawingBoard.context,
                    drawingElement.elementSize
                )
                textDrawingElement.setOnClickListener(ElementForwarderImpl(this))
                textDrawingElement.setDrawingElement(drawingElement)
                imageDrawingElement = textDrawingElement
            } else {
                // Elements of other types are skipped, and because the model was emptied, they
                // disappear from it too.
                imageDrawingElement = null
            }
            imageDrawingElement?.let {
                addElementOnMainThread(
                    it
                )
            }
        }
    }

    fun setAnimationType(str: String) {
        this.animationType = str
        page.setAnimationType(str)
    }

    fun setLayoutVisible(z: Boolean) {
        val frameLayout = pageLayout
        val i: Int
        if (z) {
            i = View.VISIBLE
        } else {
            i = View.GONE
        }
        frameLayout.visibility = i
    }
}
