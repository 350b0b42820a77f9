/*
 * Wraps a binder so subclasses can make synchronous calls under one interface token.
 * createRequestParcel starts each request with the descriptor, and transactAndRead sends it,
 * raises any exception the reply carries and hands back the reply for the caller to read and then
 * recycle.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdBase implements IInterface {
    private final IBinder binder;

    private final String descriptor;
    protected AdvertisingIdBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken(this.descriptor);
        return requestParcel;
    }

    protected final Parcel transactAndRead(int transactionCode, Parcel requestParcel) throws RemoteException {
        Parcel responseParcel = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that blocks until the reply parcel is filled.
            this.binder.transact(transactionCode, requestParcel, responseParcel, 0);
            responseParcel.readException();
            return responseParcel;
        } catch (RemoteException | RuntimeException e) {
            // A failed transaction, or an exception the service sent back (readException turns it
            // into a RuntimeException): the response is recycled before it propagates.
            responseParcel.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch it after this call;
            // on success only the returned reply is theirs to recycle.
            requestParcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
