package f1;

import l1.g_2;

public abstract class c_2 extends a_2 {
    public final d1.c_2 b;
    public transient d1.a_2<Object> c;

    public c_2(d1.a_2<Object> completion) {
        super(completion);
        // The context is taken from the completion once at construction; a null completion leaves
        // it null.
        this.b = completion != null ? completion.getContext() : null;
    }

    @Override // f1.a_2
    public void k() {
        d1.a_2<Object> intercepted = this.c;
        // The intercepted continuation is handed back to the interceptor from the context, but
        // only when it exists and is not this object itself.
        if (intercepted != null && intercepted != this) {
            d1.c_2 context = this.b;
            g_2.e(context);
            int interceptorFlag = d1.b_2.a;
            d1.c_2.a_2 element = context.c(d1.b_2.a_2.a);
            g_2.e(element);
            ((d1.b_2) element).a(intercepted);
        }
        // Setting the marker value afterwards means a second call does not release the same
        // continuation again.
        this.c = b_2.a;
    }

    @Override // d1.a_2
    public d1.c_2 getContext() {
        d1.c_2 context = this.b;
        // Fails when no context was captured at construction.
        g_2.e(context);
        return context;
    }
}
