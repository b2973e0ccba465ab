/*
 * Turns a number into a music tag by its integer value, so 3 gives "[music3]" and 2.9 gives
 * "[music2]".
 */
package app.audio.playback;

public final class MusicTagFormatter extends e5.h implements d5.l_2 {

    public static final MusicTagFormatter INSTANCE = new MusicTagFormatter(1);

    public MusicTagFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object obj) {
        return "[music" + ((Number) obj).intValue() + "]";
    }
}
