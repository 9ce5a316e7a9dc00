package app.consultation;

import java.util.function.Function;

/**
 * Function form of FragmentRouter.getFragment. It returns the fragment in the FragmentTarget's
 * container.
 */
public final class FragmentLookup implements Function
{
    @Override
    public final Object apply(Object obj) {
        return FragmentRouter.getFragment((FragmentRouter.FragmentTarget) obj);
    }
}
