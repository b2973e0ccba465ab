package viewbinding;

import android.view.View;

/** View binding of the new-project sheet (layout fragment_movie_create, MovieCreateFragment). */
public final class MovieCreateBinding {
    public final View root;
    /** The chosen canvas size (TextView). */
    public final View sizeText;
    /** Continue (Button), enabled once a name is typed. */
    public final View nextButton;
    /** The canvas-size row (LinearLayout), opens CanvasSizeFragment. */
    public final View nameInputLayout;
    /** The project name (EditText). */
    public final View nameEditText;

    public MovieCreateBinding(View root, View sizeText, View nextButton, View nameInputLayout, View nameEditText) {
        this.root = root;
        this.sizeText = sizeText;
        this.nextButton = nextButton;
        this.nameInputLayout = nameInputLayout;
        this.nameEditText = nameEditText;
    }

    public View getRoot() {
        return this.root;
    }
}
