/*
 * Requests an identifier of a given type from a remote ID service over a binder, identifying the
 * caller by its package name and the SHA-1 of its first signing certificate. The connection
 * callback stores the service interface and then notifies one thread waiting on lock. getId must
 * run only after that, because it casts the stored service to the proxy and throws when none is
 * set. Package name and hash are computed on the first call and cached in the fields. Holder
 * supplies one shared instance.
 */
package f2;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import e2.IOpenID;

public class OpenIdClient {
    /**
     * Set by onServiceConnected and cleared by onServiceDisconnected; getId reads it for each
     * call.
     */
    public IOpenID service = null;
    public String packageName = null;
    /**
     * Lowercase hex SHA-1 of the first signing certificate. It stays null when the package lookup
     * or the digest fails, so the next getId tries again.
     */
    public String signatureHash = null;
    public final Object lock = new Object();
    /**
     * The binder is wrapped on connect, and any thread waiting on the lock is then woken.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IOpenID service;
            if (binder == null) {
                service = null;
            } else {
                // queryLocalInterface returns non-null only when the binder lives in this process;
                // otherwise the raw binder is wrapped in a Proxy.
                IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                service = localInterface != null && localInterface instanceof IOpenID
                        ? (IOpenID) localInterface
                        : new IOpenID.Stub.Proxy(binder);
            }
            OpenIdClient.this.service = service;
            // notify must be called while holding the monitor, or it throws
            // IllegalMonitorStateException. The field is assigned first, so the woken thread sees
            // the new service.
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            OpenIdClient.this.service = null;
        }
    };

    public final String getId(Context context, String idType) throws RemoteException {
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(this.signatureHash)) {
            String fingerprint = null;
            Signature[] signatures;
            try {
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                signatures = null;
            }
            if (signatures != null && signatures.length > 0) {
                byte[] certificate = signatures[0].toByteArray();
                try {
                    // SHA-1 of the first signing certificate as lowercase hex
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        byte[] hash = digest.digest(certificate);
                        StringBuilder builder = new StringBuilder();
                        for (byte value : hash) {
                            // OR-ing in 0x100 forces three hex digits, and substring(1, 3) keeps
                            // the last two, which pads with a leading zero. For example, byte 0x0a
                            // gives "10a" and then "0a", and byte -1 gives "1ff" and then "ff".
                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                        }
                        fingerprint = builder.toString();
                    }
                } catch (NoSuchAlgorithmException ex) {
                    ex.printStackTrace();
                }
            }
            this.signatureHash = fingerprint;
        }
        IOpenID.Stub.Proxy proxy = (IOpenID.Stub.Proxy) service;
        // Throws NullPointerException when no service is connected, before any parcel is obtained.
        Objects.requireNonNull(proxy);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            // The write order (token, package, hash, type) must match the order the remote side
            // reads them in.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(idType);
            // Flags 0 make this a blocking call that waits for the reply parcel.
            proxy.mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows an exception sent back by the remote side before the result string is read.
            reply.readException();
            result = reply.readString();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes "", so callers never get null.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * INSTANCE is created when Holder is first initialised, which the JVM does once and under its
     * class-initialisation lock.
     */
    public static class Holder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }
}
