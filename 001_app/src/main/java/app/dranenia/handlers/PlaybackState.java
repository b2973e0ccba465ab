/*
 * Playback states that PlaybackViewModel and BoardAnimatorListener publish through the state
 * holder.
 */
package app.dranenia.handlers;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    STOPPED
}
