/*
 * Client side of a remote service. Each method builds a request stamped with the interface token
 * given to the constructor, sends it under a fixed transaction code through transactAndRead, reads
 * one value from the reply and recycles that reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdBase implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel requestParcel = this.createRequestParcel();
        // Code 1 takes no arguments and its reply holds the identifier as a string.
        Parcel responseParcel = this.transactAndRead(1, requestParcel);
        String id = responseParcel.readString();
        responseParcel.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel requestParcel = this.createRequestParcel();
        Parcel responseParcel = this.transactAndRead(6, requestParcel);
        boolean limitAdTrackingEnabled = ParcelUtils.readBoolean(responseParcel);
        responseParcel.recycle();
        return limitAdTrackingEnabled;
    }

    @Override
    public final boolean setOptOutStatus(boolean enabled) throws RemoteException {
        Parcel requestParcel = this.createRequestParcel();
        // The flag follows the interface token in the request; code 2 replies with a boolean
        // result.
        ParcelUtils.writeBoolean(requestParcel, enabled);
        Parcel responseParcel = this.transactAndRead(2, requestParcel);
        boolean result = ParcelUtils.readBoolean(responseParcel);
        responseParcel.recycle();
        return result;
    }
}
