/*
 * Abstract base carrying an x and y offset, both starting at zero.
 */
package app.text;

public abstract class Offset {
    public float offsetX=0;
    public float offsetY=0;
}
