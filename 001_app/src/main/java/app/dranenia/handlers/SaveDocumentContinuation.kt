/*
 * Points the editor at the asset's folder and document, then loads the document from that folder.
 */
package app.dranenia.handlers

import app.editor.DrawingEditor
import model.AssetItem
import com.cytatec.doodlify.model.DrawingDocument
import java.io.File

suspend fun saveDocumentContinuation(
    drawingEditor: DrawingEditor,
    it: AssetItem,
    document: DrawingDocument
) {
    // The asset's path string is used as the directory as is.
    val storageDir = File(it.path)

    drawingEditor.storageDir = storageDir

    drawingEditor.drawingDocument = document

    drawingEditor.loadDocument(document, storageDir)
}
