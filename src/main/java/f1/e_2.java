package f1;

import java.lang.reflect.Method;

public final class e_2 {
    /**
     * Shared instance with all three methods null.
     */
    public static final a_2 a = new a_2(null, null, null);
    public static a_2 b;

    public static final class a_2 {
        public final Method a;
        public final Method b;
        public final Method c;

        public a_2(Method first, Method second, Method third) {
            this.a = first;
            this.b = second;
            this.c = third;
        }
    }
}
