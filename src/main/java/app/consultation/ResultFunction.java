/*
 * Function adapter that runs its Consumer on a FragmentRouter.FragmentTarget and returns null, so
 * FragmentRouter can push consumers through its Function-based target check.
 */
package app.consultation;

import java.util.function.Consumer;
import java.util.function.Function;

public final class ResultFunction implements Function
{

    public final Consumer consumer;

    public ResultFunction(Consumer consumer)

    {
        this.consumer = consumer;
    }

    @Override
    public final Object apply(Object obj) {
        return FragmentRouter.invokeConsumer(this.consumer, (FragmentRouter.FragmentTarget) obj);
    }

}
