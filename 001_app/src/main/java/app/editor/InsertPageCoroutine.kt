package app.editor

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
