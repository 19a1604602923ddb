/*
 * Checks that ContinuationImpl takes its context from the completion it is built with. It also
 * checks that on release the intercepted continuation goes to the interceptor found in that
 * context, and that CompletedContinuation is left in its place. The Interceptor serves as the
 * whole context, since a single context element is itself a CoroutineContext. It records each
 * continuation handed back to it.
 */
package f1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import org.junit.Test;

/** ContinuationImpl hands its intercepted continuation back to its context's interceptor, once. */
public class ContinuationReleaseTest {

    /** A context holding one interceptor that records what it is given back. */
    private static class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        /**
         * Every continuation passed to releaseInterceptedContinuation, in call order.
         */
        final List<Object> released = new ArrayList<>();

        Interceptor() {
            // Registering under ContinuationInterceptor.Key lets context.get(Key) in
            // releaseIntercepted find this element.
            super(ContinuationInterceptor.Key);
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            // Never called: the test sets the intercepted field directly instead of intercepting.
            throw new UnsupportedOperationException();
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
            released.add(continuation);
        }
    }

    /** A continuation in the given context. */
    private static class InContext implements Continuation<Object> {
        final CoroutineContext context;

        InContext(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
        }
    }

    private static class Step extends ContinuationImpl {
        Step(Continuation<Object> completion) {
            super(completion);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            // Echoes the result, since only the release path is tested.
            return result;
        }
    }

    @Test
    public void releasesInterceptedContinuationOnce() {
        Interceptor context = new Interceptor();
        Continuation<Object> intercepted = new InContext(context);
        // The completion's context becomes the step's context, as the next assertion checks.
        Step step = new Step(new InContext(context));
        assertSame(context, step.getContext());

        // The field is public, so the test sets it directly.
        step.intercepted = intercepted;
        step.releaseIntercepted();
        // Exactly one continuation handed back, and it is the intercepted one.
        assertEquals(Collections.singletonList(intercepted), context.released);
        assertSame(CompletedContinuation.INSTANCE, step.intercepted);

        step.releaseIntercepted();
        // Counts only the original continuation, which must not be handed back a second time.
        assertEquals(1, Collections.frequency(context.released, intercepted));
        assertSame(CompletedContinuation.INSTANCE, step.intercepted);
    }
}
