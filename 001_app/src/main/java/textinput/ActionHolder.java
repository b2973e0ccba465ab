package textinput;

/**
 * Library-internal shape that one merged lambda of ClickHandler reads (kind 6): a Material end icon's click handler.
 */
public class ActionHolder {
    public void handleClick() {
    }
}
