package app.editor;

/**
 * A hook run at one point of an animation (its start or its end).
 */
public abstract class ActionListener {
    public abstract void onAction();
}
