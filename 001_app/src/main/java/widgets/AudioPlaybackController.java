package widgets;

import android.view.View;

/**
 * Generated view binding of fragment_billing (the purchase sheet, kind 7): firstView the buy
 * button, messageText the message the sheet shows, thirdView the second button.
 */
public final class AudioPlaybackController {
    public final View root;
    public final View firstView;
    public final View messageText;
    public final View thirdView;
    public final int kind;

    public AudioPlaybackController(View root, View firstView, View messageText, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.messageText = messageText;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public final View getRoot() {
        return root;
    }
}
