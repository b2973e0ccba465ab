/*
 * Rebuilds a ConditionalProperty from a parcel laid out as a sequence of tagged fields. The first
 * call yields an end position. Each header is then read, and its id picks which local receives the
 * next value, until the read position reaches that end. Ids the switch does not list go to the
 * default branch. Any field absent from the parcel keeps its starting value of null, 0 or false.
 */
package app.analytics.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalPropertyCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int pos = n.z.v_2.s2(parcel);
    String origin = null;
    String name = null;
    UserProperty value = null;
    long timeDefault = 0;
    boolean active = false;
    String n2 = null;
    EventParcel event = null;
    long expire = 0;
    EventParcel re3 = null;

    long t1default = 0;
    EventParcel re2 = null;

    // Each header names the field id of the value that follows.
    while (parcel.dataPosition() < pos) {
      int pos2 = parcel.readInt();
      // Casting to char keeps only the low 16 bits of the header as the field id, so a header of
      // 0x00050004 is matched as id 4.
      switch ((char) pos2) {
        case 2:
          name = n.z.v_2.c0(parcel, pos2);
          break;
        case 3:
          origin = n.z.v_2.c0(parcel, pos2);
          break;
        case 4:
          value = (UserProperty) n.z.v_2.b0(parcel, pos2, UserProperty.CREATOR);
          break;
        case 5:
          timeDefault = n.z.v_2.T1(parcel, pos2);
          break;
        case 6:
          active = n.z.v_2.O1(parcel, pos2);
          break;
        case 7:
          n2 = n.z.v_2.c0(parcel, pos2);
          break;
        case 8:
          event = (EventParcel) n.z.v_2.b0(parcel, pos2, EventParcel.CREATOR);
          break;
        case 9:
          expire = n.z.v_2.T1(parcel, pos2);
          break;
        case 10:
          re3 = (EventParcel) n.z.v_2.b0(parcel, pos2, EventParcel.CREATOR);
          break;
        case 11:
          t1default = n.z.v_2.T1(parcel, pos2);
          break;
        case 12:
          re2 = (EventParcel) n.z.v_2.b0(parcel, pos2, EventParcel.CREATOR);
          break;
        default:
          n.z.v_2.m2(parcel, pos2);
          break;
      }
    }
    n.z.v_2.s0(parcel, pos);
    return new ConditionalProperty(name, origin, value, timeDefault, active, n2, event, expire, re3, t1default, re2);

  }

  @Override
  public final Object[] newArray(int size) {
     return new ConditionalProperty[size];
  }
}
