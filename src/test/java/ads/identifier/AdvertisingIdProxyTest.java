/*
 * Drives AdvertisingIdProxy against an in-process Binder that answers transaction codes 1, 2 and
 * 6. This checks that each proxy call sends the interface token and its argument and reads the
 * reply in the expected form.
 */
package ads.identifier;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    @Test
    public void callsCarryTheirArgumentsAndReadTheReplies() throws Exception {
        boolean[] optedOut = {false};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws if the proxy did not write this interface token first, so every call is
                // also checked for its header.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Each reply begins with the no-exception marker, which the proxy reads before the
                // result.
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("ad-id-1");
                } else if (code == 2) {
                    // Code 2 stores the flag sent as an int and code 6 reports it back, so setting
                    // true and then false must be seen as true and then false.
                    optedOut[0] = data.readInt() != 0;
                    reply.writeInt(1);
                } else if (code == 6) {
                    reply.writeInt(optedOut[0] ? 1 : 0);
                }
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        assertEquals("ad-id-1", proxy.getId());
        assertTrue(proxy.setOptOutStatus(true));
        assertTrue(proxy.isLimitAdTrackingEnabled());
        proxy.setOptOutStatus(false);
        assertFalse(proxy.isLimitAdTrackingEnabled());
    }
}
