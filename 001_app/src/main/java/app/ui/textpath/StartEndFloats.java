/*
 * Mutable start and end floats, used as the drawn range of an animated path.
 */
package app.ui.textpath;

public abstract class StartEndFloats {
    public float start ;
    public  float end ;
}
