/*
 * Checks both kinds of ErrorRecoveryLambda. Kind 0 passes its argument to the wrapped function and
 * returns Unit. Kind 1 returns the function's result only when it is a throwable whose message
 * matches the original exception's message or toString().
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** ErrorRecoveryLambda: kind 0 hands a list on; other kinds keep a recovered exception only if its message survives. */
public class ErrorRecoveryLambdaTest {

    @Test
    public void listHandOffAndExceptionRecovery() {
        List<Object> seen = new ArrayList<>();
        List<String> products = Arrays.asList("weekly", "yearly");
        assertSame(Unit.INSTANCE, new ErrorRecoveryLambda(0, list -> {
            seen.add(list);
            return "ignored";
        }).invoke(products));
        // Arrays.asList on one List gives a one-element list, so this checks the function got the
        // product list itself, exactly once.
        assertEquals(Arrays.asList(products), seen);

        IllegalStateException original = new IllegalStateException("billing down");
        IllegalStateException sameMessage = new IllegalStateException("billing down", original);
        assertSame(sameMessage, new ErrorRecoveryLambda(1, e -> sameMessage).invoke(original));
        // A copy whose message is the original's toString() is kept too.
        RuntimeException fromToString = new RuntimeException(original);
        // The cause constructor sets the message to original.toString(), here
        // "java.lang.IllegalStateException: billing down".
        assertSame(fromToString, new ErrorRecoveryLambda(1, e -> fromToString).invoke(original));
        assertNull(new ErrorRecoveryLambda(1, e -> new IllegalStateException("other")).invoke(original));
        // A non-throwable result and a function that throws both yield null.
        assertNull(new ErrorRecoveryLambda(1, e -> "not a throwable").invoke(original));
        assertNull(new ErrorRecoveryLambda(1, e -> {
            throw new UnsupportedOperationException();
        }).invoke(original));
    }
}
