package app.dranenia.handlers

import app.editor.DrawingEditor
import app.model.AssetItem
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment
import com.cytatec.doodlify.model.DrawingDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DraneniaFragment.dismissAndSaveContinuation(
    drawingEditor: DrawingEditor,
    it: AssetItem,
    document: DrawingDocument
) {
    // Dismissal and setEditor run only after the IO step finishes.
    withContext(Dispatchers.IO) {
        saveDocumentContinuation(drawingEditor, it, document)
    }

    // Dismiss errors are only logged so setEditor still runs.
    try {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    drawingViewModel.setEditor(drawingEditor)
}
