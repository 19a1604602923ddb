/* Stand-in for the Kotlin runtime's continuation interface (renamed d1.a_2). */
package d1;

public interface a_2<T> {
    c_2 getContext();
}
