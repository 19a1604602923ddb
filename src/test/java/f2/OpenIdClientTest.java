/*
 * Checks that OpenIdClient, once handed a Binder through its connection callback, sends
 * transaction code 1 carrying the app's package name, the lowercase hex SHA-1 of its signing
 * certificate and the requested ID kind, then returns the string the service replies with. The
 * fake service logs each call as one string, so the order and contents of the arguments can be
 * compared. The connection callbacks are invoked directly, so no real bind takes place.
 */
package f2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Parcel;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OpenIdClient against a Binder in the test that stands for the device's OpenID service. */
@RunWith(RobolectricTestRunner.class)
public class OpenIdClientTest {
    /**
     * Installed below as the package's only signature; the same bytes are hashed to build the
     * digest the client must send.
     */
    private static final byte[] CERT = {0x0a, 0x1b, 0x2c, 0x3d, (byte) 0xf0, 0x01};

    /** Reads what the client sends and answers with {@code answer}. */
    private static class IdService extends Binder {
        final List<String> seen = new ArrayList<>();
        String answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the client wrote this interface token first, so the three strings are
            // read only from a correctly framed request.
            data.enforceInterface("com.heytap.openid.IOpenID");
            seen.add(code + " " + data.readString() + " " + data.readString() + " " + data.readString());
            // Exception header before the result, the reply layout a generated AIDL proxy reads
            // back.
            reply.writeNoException();
            reply.writeString(answer);
            return true;
        }
    }

    @Test
    public void asksConnectedServiceForId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getPackageName();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(pkg);
        info.signatures = new Signature[]{new Signature(CERT)};
        StringBuilder sha1 = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, e.g. 0x0a gives "0a", so the 20-byte
        // SHA-1 yields 40 characters.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(CERT)) {
            sha1.append(String.format("%02x", b));
        }

        OpenIdClient client = new OpenIdClient();
        IdService service = new IdService();
        ComponentName name = new ComponentName("com.heytap.openid", "IdentifyService");
        client.connection.onServiceConnected(name, service);
        // The callback alone must be enough for the client to store the Binder.
        assertNotNull(client.service);

        service.answer = "OUID-123";
        assertEquals("OUID-123", client.getId(context, "OUID"));
        assertEquals("1 " + pkg + " " + sha1 + " OUID", service.seen.get(0));

        // An empty answer comes back as "".
        service.answer = "";
        assertEquals("", client.getId(context, "GUID"));
        assertEquals("1 " + pkg + " " + sha1 + " GUID", service.seen.get(1));

        client.connection.onServiceDisconnected(name);
        // Disconnecting must drop the stored Binder.
        assertNull(client.service);
    }
}
