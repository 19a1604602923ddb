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

public class a_2 {
    public e2.a_2 a = null;
    public String b = null;
    public String c = null;
    public final Object d = new Object();
    /**
     * The binder is wrapped on connect, and any thread waiting on the lock in d is then woken.
     */
    public ServiceConnection e = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            a_2 client = a_2.this;
            int stubFlag = e2.a_2.a_3.a;
            e2.a_2 service;
            if (binder == null) {
                service = null;
            } else {
                // An in-process implementation is used directly; anything else is reached through
                // a proxy over the binder.
                IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                service = localInterface != null && localInterface instanceof e2.a_2
                        ? (e2.a_2) localInterface
                        : new e2.a_2.a_3.a_4(binder);
            }
            client.a = service;
            synchronized (a_2.this.d) {
                a_2.this.d.notify();
                return;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // On disconnect the reference is cleared, so callers must check for null before
            // issuing a transaction.
            a_2.this.a = null;
        }
    };

    public final String a(Context context, String idType) throws RemoteException {
        // The package name and certificate fingerprint are worked out once and then reused on
        // later calls.
        if (TextUtils.isEmpty(this.b)) {
            this.b = context.getPackageName();
        }
        if (TextUtils.isEmpty(this.c)) {
            String packageName = this.b;
            String fingerprint = null;
            Signature[] signatures;
            try {
                // Flag 64 asks the package manager to include signing signatures.
                signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                signatures = null;
            }
            // With no signatures, or if SHA1 is unavailable, the fingerprint stays null and is
            // still sent.
            if (signatures != null && signatures.length > 0) {
                byte[] certificate = signatures[0].toByteArray();
                try {
                    // SHA-1 of the first signing certificate as lowercase hex
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        byte[] hash = digest.digest(certificate);
                        StringBuilder builder = new StringBuilder();
                        for (byte value : hash) {
                            // OR-ing with 0x100 forces three hex digits, and taking the last two
                            // keeps a leading zero: 0x0a becomes "10a" and then "0a".
                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                        }
                        fingerprint = builder.toString();
                    }
                } catch (NoSuchAlgorithmException ex) {
                    ex.printStackTrace();
                }
            }
            this.c = fingerprint;
        }
        e2.a_2 service = a;
        String packageName = this.b;
        String fingerprint = this.c;
        // Only the proxy type is supported; a local implementation here would raise
        // ClassCastException.
        e2.a_2.a_3.a_4 proxy = (e2.a_2.a_3.a_4) service;
        Objects.requireNonNull(proxy);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            // The service receives the interface token, then package name, fingerprint and id
            // type, in exactly this order.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(fingerprint);
            data.writeString(idType);
            proxy.a.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply comes back as "", never null.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public static class b_2 {
        public static final a_2 a = new a_2();
    }
}
