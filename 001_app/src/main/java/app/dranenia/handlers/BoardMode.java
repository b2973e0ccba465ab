/*
 * Board modes: pause and resume need PLAYBACK or RECORDING, and seekTo() ignores RENDERING.
 */
package app.dranenia.handlers;

public enum BoardMode {
    PLAYBACK,
    RECORDING,
    PAGEPLAYING,
    RENDERING
}
