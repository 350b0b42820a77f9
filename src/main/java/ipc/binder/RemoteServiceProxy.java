/*
 * Base for Binder client proxies: a subclass builds a request with newRequestParcel, which writes
 * the interface token for descriptor, writes its arguments, and calls transact with a method code
 * to get the reply.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Implements IInterface and keeps the IBinder private.
 */
public class RemoteServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Always recycles the request. On success the caller owns the returned reply and must recycle
     * it; on failure the reply is recycled here before the exception is rethrown. Flag 0 makes the
     * call synchronous, and readException rethrows any exception that the remote side wrote into
     * the reply.
     */
    protected final Parcel transact(int methodId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(methodId, request, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
