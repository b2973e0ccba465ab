/*
 * Carries the tool bar's scroll view and its eight option views. The constructor stores them in
 * argument order, so option0 is the first view after scrollView and option7 the last.
 */
package databinding;

import android.view.View;

/** View binding of the editor's tool bar (the tools_bar include of fragment_tools): eight options. */
public final class FragmentBinding {
    /** HorizontalScrollView holding the options. */
    public final View scrollView;
    public final View option0;
    public final View option1;
    public final View option2;
    public final View option3;
    public final View option4;
    public final View option5;
    public final View option6;
    public final View option7;

    public FragmentBinding(View scrollView, View option0, View option1, View option2, View option3, View option4, View option5, View option6, View option7) {
        this.scrollView = scrollView;
        this.option0 = option0;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
    }

    /**
     * The scroll view itself serves as root, so attaching or removing this binding's root moves
     * the whole bar.
     */
    public View getRoot() {
        return this.scrollView;
    }
}
