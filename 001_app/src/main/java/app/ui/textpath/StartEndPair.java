package app.ui.textpath;

/**
 * The plain start/end pair that a path view keeps its drawn range in.
 */
public final class StartEndPair extends StartEndFloats {
}
