/*
 * An empty interface in this package; it declares no methods or constants.
 */
package b.l.d.z;

public interface e {
}
