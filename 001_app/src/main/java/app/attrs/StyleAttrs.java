/*
 * Holds one shared array of twelve integer attribute identifiers in a fixed order; the final
 * modifier pins the array reference but not its elements.
 */
package app.attrs;

public abstract class StyleAttrs {
    public static final int[] attributeIds = {
            16842948,
            16842987,
            16842993,
            2130969140,
            2130969141,
            2130969142,
            2130969143,
            2130969144,
            2130969311,
            2130969675,
            2130969746,
            2130969761
    };
}
