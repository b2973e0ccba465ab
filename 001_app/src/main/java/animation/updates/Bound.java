/*
 * Has two constants, with ordinal 0 for MIN and 1 for MAX.
 */
package animation.updates;

public enum Bound
{
    MIN,
    MAX;
}
