/* Stand-in for the Kotlin runtime's intrinsics class (renamed l1.g_2): the null check. */
package l1;

public final class g_2 {
    public static void e(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
    }
}
