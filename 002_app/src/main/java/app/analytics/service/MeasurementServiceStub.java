/*
 * Receives binder transactions for the measurement service and turns each into a call on the
 * abstract MeasurementService methods that a subclass implements. r0 picks the method by
 * transaction code, reads its arguments from data in parameter order and runs it. It then writes a
 * no-exception header into reply, followed by the result for methods that return one. Returning
 * true marks the code as handled; any code outside the switch returns false.
 */
package app.analytics.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import b.l.b.c.g.g.n0;
import b.l.b.c.g.g.o0;

import java.util.List;

public abstract class MeasurementServiceStub extends n0 implements MeasurementService {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean r0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        List<UserProperty> vals0;
        String val0;
        boolean flag0;
        // Codes 3 and 8 are not listed, so like any unknown code they fall to default and return
        // false.
        switch(code) {
            case 1:
                // Arguments are read in the order the caller wrote them, the event first and then
                // the app metadata; swapping these reads would misparse the parcel.
                storeEvent(o0.a(data, EventParcel.CREATOR), o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 2:
                setUserProperty(o0.a(data, UserProperty.CREATOR), o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 4:
                resetSession(o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 5:
                logEvent(o0.a(data, EventParcel.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 6:
                resetAppData(o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 7:
                AppMetadata val0_1 = o0.a(data, AppMetadata.CREATOR);
                // The boolean travels as an int: 0 reads as false, and any other value, such as 1
                // or -1, reads as true.
                flag0 = data.readInt() != 0;
                vals0 = getAllUserProperties(val0_1, flag0);
                reply.writeNoException();
                reply.writeTypedList(vals0);
                return true;
            case 9:
                EventParcel val0_2 = o0.a(data, EventParcel.CREATOR);
                val0 = data.readString();
                // writeNoException goes before the result so the caller reads the exception header
                // first, then the byte array.
                byte[] result = getEventBytes(val0_2, val0);
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            case 10:
                // The long timestamp is read before the three strings, matching the parameter
                // order of logEventAt.
                logEventAt(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 11:
                val0 = getAppInstanceId(o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeString(val0);
                return true;
            case 12:
                setConditionalProperty(o0.a(data, ConditionalProperty.CREATOR), o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                clearConditionalProperty(o0.a(data, ConditionalProperty.CREATOR));
                reply.writeNoException();
                return true;
            case 14:
                // Two strings, a boolean, then app metadata are read in that order.
                List<UserProperty> result0 = getUserProperties(data.readString(), data.readString(), o0.e(data), o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(result0);
                return true;
            case 15:
                List<UserProperty> result1 = getUserPropertiesFiltered(data.readString(), data.readString(), data.readString(), o0.e(data));
                reply.writeNoException();
                reply.writeTypedList(result1);
                return true;
            case 16:
                List<ConditionalProperty> result2 = getConditionalProperties(data.readString(), data.readString(), o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(result2);
                return true;
            case 17:
                // Unlike code 16, this reads a third string instead of app metadata.
                List<ConditionalProperty> result3 = getConditionalPropertiesByOrigin(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(result3);
                return true;
            case 18:
                beginSession(o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 19:
                // The bundle is read before the app metadata, the same order as the parameters.
                Bundle base = o0.a(data, Bundle.CREATOR);
                setDefaultEventParameters(base, o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 20:
                endSession(o0.a(data, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
