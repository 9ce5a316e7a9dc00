/*
 * Coroutine action contract: run receives arguments, state and effect callbacks, and a
 * Continuation.
 */
package async;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface AsyncAction {
    Object run(Map args, Function2 saveState, Function2 sendEffect, Continuation continuation);
}
