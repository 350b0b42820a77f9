/*
 * Checks the proxy base over a local Binder. The request carries the interface name that the
 * service enforces. A normal reply is read after its no-exception header, and an exception the
 * service writes comes back as a thrown exception.
 */
package ipc.binder;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceProxyTest {
    private static class EchoProxy extends RemoteServiceProxy {
        EchoProxy(Binder binder) {
            super(binder, "test.IEcho");
        }

        String echo(String text) throws RemoteException {
            Parcel request = newRequestParcel();
            request.writeString(text);
            // The string is read straight from the returned reply, so transact has already
            // consumed the exception header; the caller recycles the reply.
            Parcel reply = transact(1, request);
            String answer = reply.readString();
            reply.recycle();
            return answer;
        }
    }

    @Test
    public void repliesComeBackAndServiceErrorsAreRethrown() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.IEcho");
                String text = data.readString();
                // An empty text makes the service write an exception instead of a result, and the
                // second assertion expects that exception rethrown.
                if (text.isEmpty()) {
                    reply.writeException(new IllegalArgumentException("empty"));
                } else {
                    reply.writeNoException();
                    reply.writeString(text + "!");
                }
                return true;
            }
        };
        EchoProxy proxy = new EchoProxy(service);
        assertSame(service, proxy.asBinder());
        assertEquals("hi!", proxy.echo("hi"));
        assertThrows(IllegalArgumentException.class, () -> proxy.echo(""));
    }
}
