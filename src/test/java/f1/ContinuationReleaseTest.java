package f1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** f1.c_2 hands its intercepted continuation back to its context's interceptor, once. */
public class ContinuationReleaseTest {

    /** A context holding one interceptor that records what it is given back. */
    private static class Interceptor implements d1.b_2 {
        final List<Object> released = new ArrayList<>();

        @Override
        public void a(d1.a_2<?> continuation) {
            released.add(continuation);
        }

        @Override
        public d1.c_2.a_2 c(Object key) {
            return key == d1.b_2.a_2.a ? this : null;
        }
    }

    private static class Step extends c_2 {
        Step(d1.a_2<Object> completion) {
            super(completion);
        }
    }

    @Test
    public void releasesInterceptedContinuationOnce() {
        Interceptor context = new Interceptor();
        d1.a_2<Object> completion = () -> context;
        d1.a_2<Object> intercepted = () -> context;
        Step step = new Step(completion);
        assertSame(context, step.getContext());

        step.c = intercepted;
        step.k();
        assertEquals(Collections.singletonList(intercepted), context.released);
        assertSame(b_2.a, step.c);

        step.k();
        assertEquals(1, Collections.frequency(context.released, intercepted));
        assertSame(b_2.a, step.c);
    }
}
