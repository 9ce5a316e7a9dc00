package async;

import config.ConfigValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Object-returning method takes a Continuation, so it follows the Kotlin suspend calling
 * convention.
 */
public interface Account {
    // Default implementation of resolve: does nothing and returns Unit.
    abstract class Defaults {
        public static Object fallback(Account account, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns a boxed Boolean, so callers must handle null.
     */
    Boolean isEnabled();

    ConfigValue getConfig();

    Double getLimit();

    Object resolve(Continuation continuation);
}
