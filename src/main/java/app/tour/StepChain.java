package app.tour;

import android.app.Activity;

import app.android.AndroidEnvironment;
import app.hint.HintSequence;
import app.hint.HintView;

/**
 * Prepares a chain of {@link StepProvider} objects for the onboarding tour.
 * <p>
 * Starting with the root provider, the chain is traversed by following each provider's
 * {@link StepProvider#getNext()} link until the end is reached. Every provider receives the
 * current {@link Activity}, the {@link AndroidEnvironment} helper and the style id through the
 * corresponding setter methods before the next provider is visited.
 * <p>
 * Requests for a {@link HintView} are forwarded to the root provider, which may in turn
 * delegate them to its successors.
 */
public class StepChain {
    /**
     * This is the root provider, and it is the only one that createView is called on.
     */
    private final StepProvider provider;

    /**
     * Configures every provider reachable through getNext right away. Providers must therefore be
     * linked before the chain is constructed.
     */
    StepChain(Activity activity, AndroidEnvironment host, int styleId, StepProvider provider) {
        this.provider = provider;
        this.applyStep(activity, host, styleId, provider);
    }

    /**
     * The chain ends at the first provider whose getNext returns null. A cycle in getNext would
     * recurse forever, so the chain must be acyclic.
     */
    private void applyNext(Activity activity, AndroidEnvironment host, int styleId, StepProvider provider) {
        StepProvider next = provider.getNext();
        if(next != null)
            applyStep(activity, host, styleId, next);
    }

    /**
     * Each provider gets its activity, style id and host before its successor is visited. The
     * recursion depth equals the chain length.
     */
    private void applyStep(Activity activity, AndroidEnvironment host, int styleId, StepProvider provider) {
        provider.setActivity(activity);
        provider.setStyleId(styleId);
        provider.setHost(host);

        applyNext(activity, host, styleId, provider);
    }

    /**
     * Successors see the request only if the root, or a provider it forwards to, passes it on.
     * Otherwise an unsupported type yields null.
     */
    HintView createView(StepType stepType, HintSequence seq, int index, int total) {
        return provider.createView(stepType, seq, index, total);
    }

    /**
     * Interface implemented by each builder participating in {@link StepChain}.
     */
    public interface StepProvider {
        /** Provides the {@link AndroidEnvironment} instance. */
        void setHost(AndroidEnvironment host);

        /** Provides the {@link Activity} instance. */
        void setActivity(Activity activity);

        /** Returns the next provider in the chain.
         * @return the next {@code StepProvider}, or {@code null} if the current provider is the last one.
         */
        StepProvider getNext();

        /** Provides the style id color that is used in the tour. */
        void setStyleId(int styleId);

        /**
          * Create a {@link HintView}.
          *
          * If the implementation does not support the requested {@link StepType} it may delegate
          * the request to the next builder (if any).
          *
          * @param type  step to build
          * @param index current zero-based index in the overall sequence
          * @param total overall number of steps
          *
          * @return initialized {@link HintView} or {@code null} if the step falls
          *         outside the responsibility of this builder
          */
        HintView createView(StepType type, HintSequence seq, int index,
                            int total);
    }
}
