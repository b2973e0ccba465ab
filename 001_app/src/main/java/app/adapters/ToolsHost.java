package app.adapters;

/**
 * What a list adapter calls to start its screen's selection action mode (ActionModeStarter for
 * the projects tab, ItemCallback for the videos and files tabs).
 */
public interface ToolsHost {
    void startActionMode2();
}
