/*
 * Reloads this page's elements from the other page's board storage directory.
 */
package app.editor

internal suspend fun PageElementManager.savePageElements(p: PageElementManager) {
    this.loadElements(p.drawingBoard.storageDir!!, true)
}
