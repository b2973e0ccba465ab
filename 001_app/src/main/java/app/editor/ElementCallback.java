package app.editor;

import com.cytatec.dranenia.view.ImageElement;

/**
 * Notified with the ImageElement that was tapped.
 */
public interface ElementCallback {
    void onImageElementSelected(ImageElement element);
}
