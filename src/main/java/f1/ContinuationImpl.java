/*
 * Continuation base class that takes its coroutine context from the completion it is built with.
 * When released, it returns the intercepted continuation to that context's interceptor and then
 * stores CompletedContinuation in the field. Both getContext and releaseIntercepted require a
 * non-null context.
 */
package f1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public final CoroutineContext context;
    public transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
        // A null completion leaves context null, and getContext then throws.
        this.context = completion != null ? completion.getContext() : null;
    }

    @Override
    public void releaseIntercepted() {
        // Skips the hand-back when nothing was intercepted or when the field points back at this
        // object.
        if (intercepted != null && intercepted != this) {
            Intrinsics.checkNotNull(context);
            ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        // Set even when nothing was handed back.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        Intrinsics.checkNotNull(context);
        return context;
    }
}
