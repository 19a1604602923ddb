/* Stand-in for the Kotlin runtime's base continuation (renamed f1.a_2): keeps its completion. */
package f1;

import java.io.Serializable;

public abstract class a_2 implements d1.a_2<Object>, Serializable {
    public final d1.a_2<Object> a;

    public a_2(d1.a_2<Object> completion) {
        this.a = completion;
    }

    /** Releases the intercepted continuation; nothing here. */
    public void k() {
    }
}
