package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Inserts a clone of the current page right after index. await always runs, receiving null if
 * nothing was cloned.
 */
suspend fun DrawingEditor.insertPage(index: Int, await: (clonePage: PageElementManager?) -> Unit) {

    val clonedPage = currentPage?.clonePage()
    clonedPage?.let {

        fragment.binding!!.pageContainer.addView(it.pageLayout)

        currentPage = it

        pages.add(index + 1, currentPage!!)

        drawingDocument.insertPage(currentPage!!.page, index + 1)
    }
    await(clonedPage)
}

/**
 * The coroutine block that Java hands to launch: it runs insertPage on the launching scope.
 * completion is unused (kept for the callers' argument list).
 */
class InsertPageCoroutine(
    private val editor: DrawingEditor,
    private val index: Int,
    private val await: (clonePage: PageElementManager?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editor.insertPage(index, await)
}
