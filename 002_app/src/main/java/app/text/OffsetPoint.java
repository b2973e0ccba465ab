/*
 * Concrete Offset adding nothing to the inherited x and y offsets.
 */
package app.text;

public class OffsetPoint extends Offset{

}
