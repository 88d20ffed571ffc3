/*
 * Tests this package's CombinedContext and the ContextLambda functions with real kotlinx elements:
 * a coroutine name, NonCancellable as the job and Dispatchers.Unconfined as the interceptor.
 * Lookups by key, fold order, minusKey, order-independent equality, and normalizeContext, which
 * keeps the interceptor outermost when adding or replacing elements, are checked on two- and
 * three-element contexts. The thread-context folds count and pick ThreadContextElements and fill a
 * ThreadState with the old values while installing the new ones.
 */
package coroutinecontext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;

/** CombinedContext and the ContextLambda folds over contexts of two and three real coroutine elements. */
public class CombinedContextTest {
    /**
     * Both names share CoroutineName.Key, so either one replaces the other in a context.
     */
    private final CoroutineName nameA = new CoroutineName("a");
    private final CoroutineName nameB = new CoroutineName("b");
    private final CoroutineContext.Element job = NonCancellable.INSTANCE;
    /**
     * Unconfined is a dispatcher and so a ContinuationInterceptor, the element that
     * normalizeContext keeps outermost.
     */
    private final CoroutineContext.Element dispatcher = (CoroutineContext.Element) Dispatchers.getUnconfined();
    // Constructor order is (element, left): the innermost left is folded first.
    private final CombinedContext three = new CombinedContext(dispatcher, new CombinedContext(job, nameA));

    @Test
    public void getFoldMinusKeyEqualsAndToString() {
        assertSame(nameA, three.get(CoroutineName.Key));
        assertSame(job, three.get(job.getKey()));
        assertSame(dispatcher, three.get(dispatcher.getKey()));
        // A key held by no element gives null.
        assertNull(new CombinedContext(job, nameA).get(dispatcher.getKey()));

        // The fold meets nameA, then job, then dispatcher, from the innermost left outwards.
        assertEquals("CoroutineName(a), NonCancellable, Dispatchers.Unconfined", three.fold("", ContextLambda.joinNames));
        assertEquals("[CoroutineName(a), NonCancellable, Dispatchers.Unconfined]", three.toString());
        assertEquals(3, three.fold(0, ContextLambda.countElements));

        // Removing the middle or the innermost element rebuilds a two-element context from the
        // other two.
        assertEquals(new CombinedContext(dispatcher, nameA), three.minusKey(job.getKey()));
        assertEquals(new CombinedContext(dispatcher, job), three.minusKey(CoroutineName.Key));
        // Removing the outermost element returns the left context itself, not a copy.
        assertSame(three.getLeft(), three.minusKey(dispatcher.getKey()));
        CombinedContext two = new CombinedContext(job, nameA);
        // When the key is absent, minusKey returns the same instance.
        assertSame(two, two.minusKey(dispatcher.getKey()));

        // Same elements in another nesting order are equal and hash alike; other sets are not equal.
        CombinedContext reordered = new CombinedContext(nameA, new CombinedContext(dispatcher, job));
        assertEquals(three, reordered);
        assertEquals(three.hashCode(), reordered.hashCode());
        assertNotEquals(three, new CombinedContext(dispatcher, nameA));
        assertNotEquals(three, new CombinedContext(dispatcher, new CombinedContext(job, nameB)));

        // plus with a second name leaves nameB as the only answer for the name key and keeps job.
        CoroutineContext plus = two.plus(nameB);
        assertSame(nameB, plus.get(CoroutineName.Key));
        assertSame(job, plus.get(job.getKey()));
    }

    @Test
    public void normalizeKeepsTheInterceptorOutermost() {
        // Adding the job to (dispatcher, nameA) slips it in under the dispatcher, so the result
        // equals three.
        CombinedContext added = (CombinedContext) ContextLambda.normalizeContext.invoke(new CombinedContext(dispatcher, nameA), job);
        assertSame(dispatcher, added.getElement());
        assertEquals(three, added);
        // A new name replaces nameA, and the dispatcher stays outside it.
        CombinedContext replaced = (CombinedContext) ContextLambda.normalizeContext.invoke(new CombinedContext(dispatcher, nameA), nameB);
        assertSame(dispatcher, replaced.getElement());
        assertSame(nameB, replaced.getLeft());
        // Adding an interceptor to a lone element puts the interceptor outermost.
        CombinedContext interceptorAdded = (CombinedContext) ContextLambda.normalizeContext.invoke(nameA, dispatcher);
        assertSame(dispatcher, interceptorAdded.getElement());
        // Adding to the empty context gives back the element alone.
        assertSame(nameA, ContextLambda.normalizeContext.invoke(EmptyCoroutineContext.INSTANCE, nameA));

        // Folding one context into another with it, as plus does: B's name replaces A's, the interceptor stays outermost.
        CombinedContext merged = (CombinedContext) new CombinedContext(job, nameB)
                .fold(new CombinedContext(dispatcher, nameA), ContextLambda.normalizeContext);
        assertSame(dispatcher, merged.getElement());
        assertEquals(new CombinedContext(dispatcher, new CombinedContext(job, nameB)), merged);

        // combineContext returns a context in which both elements can be found by key.
        CoroutineContext combined = (CoroutineContext) ContextLambda.combineContext.invoke(nameA, job);
        assertSame(job, combined.get(job.getKey()));
        assertSame(nameA, combined.get(CoroutineName.Key));
        assertEquals(true, ContextLambda.keepFlag.invoke(true, nameA));
        // CoroutineName compares by its name, so a new "a" equals nameA.
        assertEquals(true, ContextLambda.equalityCheck.invoke(nameA, new CoroutineName("a")));
        assertEquals(false, ContextLambda.equalityCheck.invoke(nameA, nameB));
    }

    @Test
    public void threadElementFolds() {
        ThreadLocal<String> first = new ThreadLocal<>();
        ThreadLocal<String> second = new ThreadLocal<>();
        first.set("old1");
        second.set("old2");
        // Each element sets its ThreadLocal to the new value while it is installed.
        ThreadContextElement<String> one = ThreadContextElementKt.asContextElement(first, "new1");
        ThreadContextElement<String> two = ThreadContextElementKt.asContextElement(second, "new2");
        CombinedContext context = new CombinedContext(two, new CombinedContext(nameA, one));
        try {
            // With no thread elements the count stays 0; a lone thread element yields the element
            // itself; two yield the count 2.
            assertEquals(0, three.fold(0, ContextLambda.countTransforms));
            assertSame(one, new CombinedContext(nameA, one).fold(0, ContextLambda.countTransforms));
            assertEquals(2, context.fold(0, ContextLambda.countTransforms));
            // Here the pick is one, and it is null when no thread element is present.
            assertSame(one, context.fold(null, ContextLambda.pickThreadElement));
            assertNull(three.fold(null, ContextLambda.pickThreadElement));

            // Sized for two thread elements: collectThreadValues installs each new value and
            // stores the previous value and the element at i, then advances i.
            ThreadState state = new ThreadState(context, 2);
            assertSame(state, context.fold(state, ContextLambda.collectThreadValues));
            assertEquals(2, state.i);
            assertArrayEquals(new Object[] {"old1", "old2"}, state.values);
            assertArrayEquals(new Object[] {one, two}, state.elements);
            assertEquals("new1", first.get());
            assertEquals("new2", second.get());
        } finally {
            // The values are removed because the test thread may run other tests afterwards.
            first.remove();
            second.remove();
        }
    }
}
