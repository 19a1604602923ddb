/* Stand-in for the Kotlin runtime's continuation interceptor interface (renamed d1.b_2). */
package d1;

public interface b_2 extends c_2.a_2 {
    int a = 0;

    /** Releases a continuation this interceptor intercepted. */
    void a(d1.a_2<?> continuation);

    /** The interceptor's key. */
    final class a_2 {
        public static final a_2 a = new a_2();
    }
}
