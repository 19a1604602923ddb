/* Stand-in for the Kotlin runtime's completed-continuation marker (renamed f1.b_2): set once an
   intercepted continuation is released. */
package f1;

public final class b_2 implements d1.a_2<Object> {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public d1.c_2 getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }
}
