/* Stand-in for the Kotlin runtime's coroutine context interface (renamed d1.c_2). */
package d1;

public interface c_2 {
    /** The element for the key, or null. */
    a_2 c(Object key);

    /** An element of a context, itself a context. */
    interface a_2 extends c_2 {
    }
}
