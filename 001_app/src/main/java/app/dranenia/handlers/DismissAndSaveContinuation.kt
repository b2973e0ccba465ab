package app.dranenia.handlers

import app.editor.DrawingEditor
import model.AssetItem
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment
import com.cytatec.doodlify.model.DrawingDocument
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine body DraneniaFragment launches (`Builders.launch(scope, null,
 * DismissAndSaveContinuation(this, editor, asset, document, null), 3)`) to open a saved project.
 */
class DismissAndSaveContinuation(
    private val fragment: DraneniaFragment,
    private val drawingEditor: DrawingEditor,
    private val asset: AssetItem,
    private val document: DrawingDocument,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dismissAndSaveContinuation(drawingEditor, asset, document)
    }
}

suspend fun DraneniaFragment.dismissAndSaveContinuation(
    drawingEditor: DrawingEditor,
    it: AssetItem,
    document: DrawingDocument
) {
    // Dismissal and setEditor run only after the IO step finishes.
    withContext(Dispatchers.IO) {
        saveDocumentContinuation(drawingEditor, it, document)
    }

    // The launch is on the IO dispatcher; the dialog and the LiveData are touched on Main.
    withContext(Dispatchers.Main) {
    // Dismiss errors are only logged so setEditor still runs.
    try {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    getDrawingViewModel().setEditor(drawingEditor)
    }
}
