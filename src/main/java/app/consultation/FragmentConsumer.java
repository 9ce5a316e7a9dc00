/*
 * Consumer that takes a FragmentRouter.FragmentTarget and commits the held fragment into that
 * target's container, adding the change to the back stack.
 */
package app.consultation;

import java.util.function.Consumer;

public final class FragmentConsumer implements Consumer {

    public final androidx.fragment.app.Fragment fragment;


    public FragmentConsumer(androidx.fragment.app.Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        FragmentRouter.commitFragment(this.fragment, (FragmentRouter.FragmentTarget) obj);
    }

}
