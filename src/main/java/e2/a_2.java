package e2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    abstract class a_3 extends Binder implements a_2 {

        public static final int a;

        static {
            a = 0;
        }

        public static class a_4 implements a_2 {

            public IBinder a;

            public a_4(IBinder binder) {
                this.a = binder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder unchanged; every transaction issued through
                // this proxy goes straight to it.
                return this.a;
            }
        }
    }
}
