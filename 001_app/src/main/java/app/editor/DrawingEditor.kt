/*
 * Manages a drawing made of pages: the pages list and the DrawingDocument get the same
 * PageElementManager pages in the same order, and one current page is shown in the fragment's page
 * container. Selecting an element gives it a frame and a drag listener, turns off board zoom and
 * pan, and opens the value adjuster in the board nav host. Clearing the selection removes the
 * frame and listener and pops the adjuster if it is showing. Saving writes a first-page thumbnail
 * and then the document. Loading restores the board and its pages and then selects page 0.
 */
package app.editor

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.util.SizeF
import android.view.View
import animators.AnimatorFactory
import app.gesture.GestureTouchListener
import app.navigation.findNavGraph
import com.cytatec.dranenia.R
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment
import com.cytatec.dranenia.view.IDrawingElement
import com.cytatec.dranenia.view.ImageElement
import com.cytatec.doodlify.model.DrawingDocument
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * The primary constructor also runs the init block, so the board's touch handler is installed
 * before either constructor body runs.
 */
class DrawingEditor(@JvmField val context: Context, @JvmField val fragment: DraneniaFragment) {

    /**
     * Order matters: index 0 is the thumbnail page and the page selected after loading, and each
     * entry matches the document page at the same index.
     */
    @JvmField val pages = ArrayList<PageElementManager>()
    /**
     * Null until addPage2 or a loaded page makes a page current; saveBitmapToFile adds nothing
     * while it is null.
     */
    @JvmField var currentPage: PageElementManager? = null

    @JvmField var selectedElement: IDrawingElement? = null

    @JvmField val defaultLimit = 100

    /**
     * Stays 0 by 0 unless the secondary constructor or loadDocument sets it.
     */
    @JvmField var pageSize = SizeF(0F, 0F)

    @JvmField var preview: Bitmap? = null
    @JvmField var previewSize = SizeF(0F, 0F)

    @JvmField var storageDir: File? = null

    lateinit var drawingDocument: DrawingDocument

    /**
     * If a loaded document has Color.TRANSPARENT here, the field still takes that value, but the
     * board colour step is skipped.
     */
    @JvmField var boardColor = Color.WHITE
    @JvmField var handStyle = "handpen"

    /**
     * Each build method resets this to 0, so it holds only the total from the latest build.
     */
    @JvmField var totalDuration = 0L

    @JvmField var pendingIndex = 0
    @JvmField var pendingCount = 0
    @JvmField var pendingOffset = 0
    @JvmField var textTypeface = 0

    @JvmField var pageName: String? = null

    init {
        installTouchListener()
    }

    /**
     * The init block has already run here, so the document is created after the touch listener is
     * installed. The page size, board colour and hand style are copied into the document when it
     * is built.
     */
    constructor(context: Context, pageSize: SizeF, fragment: DraneniaFragment) :
    this(context, fragment) {
        this.pageSize = pageSize
        this.drawingDocument = DrawingDocument()
        this.drawingDocument.version = 1f
        this.drawingDocument.pageSize = RectF(0f, 0f, this.pageSize.width, this.pageSize.height)
        this.drawingDocument.boardColor = this.boardColor
        this.drawingDocument.handResource = this.handStyle
    }

    /**
     * Only the first page becomes the thumbnail, and an existing one is never overwritten;
     * thumbnail failures are printed and the document is still saved. Returns whether the
     * document was written.
     */
    fun saveThumbnail(file:File): Boolean {
        if (pages.size > 0) {
            val page = pages[0]
            try {
                val thumbPath = File(file, "thumbnail.png")
                if (!thumbPath.exists()) {
                    // The bitmap uses the layout's measured size, so the page must have been laid
                    // out. A zero size makes createBitmap throw, and the catch then skips the
                    // thumbnail.
                    val bitmap = Bitmap.createBitmap(
                        page.pageLayout.measuredWidth,
                        page.pageLayout.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // The page is drawn over white, so its transparent areas come out white in the
                    // lossy output at quality 25.
                    canvas.drawColor(Color.WHITE)
                    page.pageLayout.draw(canvas)
                    FileOutputStream(thumbPath).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, out)
                    }
                    bitmap.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return this.drawingDocument.save(file)
    }

    /**
     * The bitmap is written on the IO dispatcher under a random UUID name in storageDir. The steps
     * after it run back on the caller's dispatcher and touch views, so the caller must be on the
     * main thread.
     */
    suspend fun saveBitmapToFile(bitmap: Bitmap?) {
        val filename = UUID.randomUUID().toString()
        val file = File(storageDir, "$filename.png")
        withContext(Dispatchers.IO) {
            BitmapSaveCoroutine(bitmap, file, null).i(Unit)
        }
        val page = currentPage
        // If the write left no file, no element is added and the selection stays as it was.
        if (page != null && file.exists()) {
            val element = ImageElement(file, context)
            page.addElement(element)
            selectElement(element)
            element.setOnClickListener(ElementForwarder(this, 2))
        }
    }

    /**
     * The first page of a new document, on the board colour the document starts with.
     */
    fun addInitialPage() {
        BoardColorCoroutine(this, null).i(Unit)
        addPage2()
    }

    /**
     * Saves the project into file: the first page's thumbnail and the document JSON.
     */
    fun save(file: File): Boolean {
        return saveThumbnail(file)
    }

    /**
     * Drops the selection (its frame and touch listener) before the board is rendered.
     */
    fun flush() {
        clearSelection()
    }

    /**
     * The previous page is hidden first. The new page is then added to the container, made
     * current, and appended to both lists so their indices stay matched.
     */
    fun addPage2() {
        currentPage?.setLayoutVisible(false)
        val page = PageElementManager(this)
        this.fragment.binding.pageContainer.addView(page.pageLayout)
        this.currentPage = page
        this.pages.add(page)
        this.drawingDocument.addPage(page.page)

        // A page animation type set beforehand applies to every page created afterwards.
        if (pageName!=null) page.setAnimationType(pageName!!)
    }

    /**
     * Every page and element is hidden first, so the animators can reveal them. The returned list
     * holds, for each page in order, its fade-in, then each element's animator, then the page's
     * exit animator.
     */
    fun buildAllPageAnimations():ArrayList<Animator> {
        totalDuration = 0
        pages.forEach { p ->
            p.setLayoutVisible(false)
            for(e in p.elements ) e.element.visibility = View.INVISIBLE
        }
        val aList = ArrayList<Animator>()
        pages.forEach { p ->
            val layoutAnimatorDuration = 1000L
            // startDelay starts again at 0 for each page, but totalDuration keeps adding across
            // pages. For example, a 500 ms fade-in, two 300 ms elements and a 1000 ms exit leave
            // startDelay at 2100, and two such pages give a totalDuration of 4200.
            p.startDelay = 0
            val inAnimator = p.createFadeInAnimator()
            totalDuration += inAnimator.totalDuration
            p.startDelay += inAnimator.totalDuration?:0
            aList.add(inAnimator)

            for(e in p.elements ) {
                val enterAnimator = e.animator
                totalDuration += enterAnimator.totalDuration
                p.startDelay += enterAnimator.totalDuration?:0
                aList.add(enterAnimator)
            }

            val pageAnimator = AnimatorFactory.createAnimator(
                p.pageLayout,
                p.animationType,
                layoutAnimatorDuration, FadeOutListener(p,false))
            totalDuration += pageAnimator.totalDuration
            p.startDelay += pageAnimator.totalDuration?:0
                aList.add(pageAnimator)
        }
        return aList
    }

    /**
     * This builds the same sequence for one page only, and other pages keep their visibility. An
     * index outside pages throws.
     */
    fun buildPageAnimation(index:Int):ArrayList<Animator> {
        totalDuration = 0
        val p = pages[index]

            p.setLayoutVisible(false)
            for(e in p.elements ) e.element.visibility = View.INVISIBLE

        val aList = ArrayList<Animator>()

            val layoutAnimatorDuration = 1000L
            p.startDelay = 0
            val inAnimator = p.createFadeInAnimator()
            totalDuration += inAnimator.totalDuration?:0
            p.startDelay += inAnimator.totalDuration?:0
            aList.add(inAnimator)

            for(e in p.elements ) {
                val enterAnimator = e.animator
                totalDuration += enterAnimator.totalDuration?:0
                p.startDelay += enterAnimator.totalDuration?:0
                aList.add(enterAnimator)
            }

            val pageAnimator = AnimatorFactory.createAnimator(
                p.pageLayout,
                p.animationType,
                layoutAnimatorDuration, FadeOutListener(p,false))
            totalDuration += pageAnimator.totalDuration?:0
            p.startDelay += pageAnimator.totalDuration?:0
            aList.add(pageAnimator)

        return aList
    }

    /**
     * Clearing removes the listener and the frame but does not null selectedElement.
     */
    fun clearSelection() {
        val element = selectedElement
        if (element!=null) {
            element.element?.setOnTouchListener(null)
            selectedElement?.element?.background = null

            try {

                // If the fragment is not attached, requireHost throws. The catch only prints the
                // error, so the frame removal above still takes effect.
                val navController = findNavGraph(fragment.requireHost(), R.id.board_nav_host_fragment)
                if (navController.currentDestination?.id == R.id.value_adjuster)
                    navController.popBackStack()

            } catch(ex:Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Any earlier selection loses its listener and frame before the new element is stored and sent
     * to the view model.
     */
    fun selectElement(element: IDrawingElement) {
        try {
            if (selectedElement != null) {
                selectedElement!!.element?.setOnTouchListener(null)
                selectedElement?.element?.background = null
            }

            selectedElement = element
            fragment.getDrawingViewModel().selection.g(selectedElement)
            element.element.background = context.getDrawable(R.drawable.line_shape)

            // After a drag the element's model takes its new place.
            element.element.setOnTouchListener(GestureTouchListener(callback =
            { element.setBounds(element.getBounds()) }))

            // Zoom and pan are turned off so that touches on the board move the selected element
            // instead of the board.
            fragment.binding.boardView.setZoomEnabled(false)
            fragment.binding.boardView.setVerticalPanEnabled(false)
            fragment.binding.boardView.setHorizontalPanEnabled(false)

            fragment.binding.boardView.setHasClickableChildren(true)
            val navController = findNavGraph(fragment.requireHost(), R.id.board_nav_host_fragment)

            // The main destination is popped first. The adjuster is then opened only if it is not
            // already current, so it never stacks twice.
            if (navController.currentDestination?.id == R.id.main)
                navController.popBackStack()

            if (navController.currentDestination?.id != R.id.value_adjuster)
                navController.navigate(R.id.action_global_value_adjuster)

        } catch(ex:Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Called only from init, so each editor installs exactly one board touch handler.
     */
    private fun installTouchListener() {

        fragment.binding.boardView.setHasClickableChildren(true)
        fragment.binding.boardView.setOnTouchListener(
            TouchHandler(
                this,
                 0
            )
        )

    }

    /**
     * Steps that touch views run on Main, but loadElements runs on the caller's dispatcher. An
     * exception stops the loop, so later pages are not restored.
     */
    suspend fun loadDocument(document: DrawingDocument, file: File) {

        try {

            boardColor = document.boardColor
            // The field is set even for transparent, but the colour is applied to the board only
            // when it is not transparent.
            if (boardColor != Color.TRANSPARENT) {
                withContext(Dispatchers.Main) {
                    BoardColorCoroutine(
                        this@DrawingEditor, null
                    ).i(Unit)
                }
            }
            val image = document.backgroundImage
            // Glide starts its loads on the main thread only.
            if (image != null) withContext(Dispatchers.Main) {
                loadBackgroundImage(File(storageDir, image))
            }
            pageSize = SizeF(
                document.pageSize.width(),
                document.pageSize.height()
            )
            handStyle = document.handResource
            pageSize = SizeF(
                document.pageSize.width(),
                document.pageSize.height()
            )
            // Each page is added to the editor on Main before its elements are read from the file,
            // so the elements have a layout to go into.
            document.pages.forEach { page ->
                val p = PageElementManager(this, page)
                withContext(Dispatchers.Main) {
                    AddLayerCoroutine(
                        this@DrawingEditor,
                        p, null
                    ).i(Unit)
                }
                p.loadElements(file, false)
            }
            // The first page is the one shown and edited once the document is loaded.
            withContext(Dispatchers.Main) {
                // An empty document selects nothing and leaves currentPage as it was.
                if (pages.isNotEmpty()) selectPage(pages[0], 0)
            }
        } catch(ex:Exception) {
            // a document that fails to load is left as far as it got
            ex.printStackTrace()
        }

    }

    fun loadBackgroundImage(file: File) {

        // The image is requested at 1280 by 720 pixels, and BackgroundLoadTarget receives the
        // result.
        val image = Glide.with(this@DrawingEditor.context)
            .load(file)
            .apply(
                RequestOptions()
                    .override(1280, 720)
            )
        image.into(BackgroundLoadTarget(this))


    }

    /**
     * index must be the page's position in pages: the loop hides any other visible layout by
     * index, not by page identity. For example, with three pages and index 1, pages 0 and 2 are
     * made invisible if they were visible.
     */
    fun selectPage(page: PageElementManager, index: Int) {
        currentPage?.setLayoutVisible(false)
        page.showPageLayout()
        page.setLayoutVisible(true)
        for (i in pages.indices) {
            if (i != index) {
                val tPage = pages[i]
                if (tPage.pageLayout.visibility == View.VISIBLE)
                    tPage.pageLayout.visibility = View.INVISIBLE
            }
        }
        currentPage = page
    }



}
