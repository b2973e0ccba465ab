/*
 * Client-side Binder proxy that keeps the remote IBinder and sends raw transactions through it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteService, IInterface {
    public final IBinder binder;

    public RemoteServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    public final Parcel transactRaw(Parcel parcel, int i) throws RemoteException {
        // The finally block recycles the request parcel on every path, so callers must not reuse
        // it. On success the reply is returned after readException has rethrown any exception
        // written by the remote side, and the caller then owns it.
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
