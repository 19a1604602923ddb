/*
 * Declares a Binder interface with a Stub base class and a Proxy that wraps a remote IBinder. The
 * interface adds no methods of its own, so the Proxy does nothing beyond handing back its binder
 * from asBinder.
 */
package e2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenID extends IInterface {

    abstract class Stub extends Binder implements IOpenID {

        public static final int a = 0;

        public static class Proxy implements IOpenID {

            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the binder exactly as passed to the constructor, which may be null.
                return this.mRemote;
            }
        }
    }
}
