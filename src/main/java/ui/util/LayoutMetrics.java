/*
 * Exposes a count, an offset, an active flag, a transform of int arrays and a way to run an action
 * once ready.
 */
package ui.util;

import kotlin.jvm.functions.Function0;

public interface LayoutMetrics {

    int getCount();

    int[] transform(int[] values);

    boolean isActive();

    int getOffset();

    void runWhenReady(Function0 action);

    public abstract class LayoutMetricsHelper {

        /**
         * True only when offset and count are both zero; offset 0 with count 3 is not empty.
         */
        public static boolean isEmpty(LayoutMetrics metrics) {
            return metrics.getOffset() == 0 && metrics.getCount() == 0;
        }
    }
}
