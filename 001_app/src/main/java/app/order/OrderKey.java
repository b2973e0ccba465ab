/*
 * Sort key that orders by major number, then minor number; name and tag are carried along but
 * never affect comparison.
 */
package app.order;

public final class OrderKey implements Comparable {
   public final int major;
   public final int minor;
   public final String name;
   public final String tag;

   public OrderKey(int major, int minor, String name, String tag) {
      this.major = major;
      this.minor = minor;
      this.name = name;
      this.tag = tag;
   }

   @Override
   public final int compareTo(Object o) {
      OrderKey other = (OrderKey)o;
      int thisMajor = this.major;
      int otherMajor = other.major;
      // Example: (2,9) against (2,4) returns 5, so (2,4) sorts first; (1,9) against (2,0) returns
      // -1.
      return thisMajor == otherMajor ? this.minor - other.minor : thisMajor - otherMajor;
   }
}
