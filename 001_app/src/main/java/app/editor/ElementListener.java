/*
 * Single-method callback that the forwarders here use to pass an AnimationElement on to
 * selectElement.
 */
package app.editor;

import com.cytatec.dranenia.view.AnimationElement;

public interface ElementListener {
    void onElementSelected(AnimationElement animationElement);
}
