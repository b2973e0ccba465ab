package app.editor;

import com.cytatec.dranenia.view.TextDrawingElement;

/**
 * Notified with the TextDrawingElement that was tapped.
 */
public interface ElementClickCallback {
    void onTextElementSelected(TextDrawingElement element);
}
