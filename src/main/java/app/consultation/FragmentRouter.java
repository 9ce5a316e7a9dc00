/*
 * Swaps fragments into a container chosen by setTarget and passes a visibility flag to a shown
 * PetitionsFragment. Each show call wraps the new fragment in a FragmentConsumer and wraps that in
 * a ResultFunction. It then applies the result to the stored FragmentTarget, which replaces the
 * container's fragment and adds the change to the back stack. Until setTarget receives a
 * FragmentTarget, every show and updateVisibility call does nothing, because applyFunction returns
 * null without a target.
 */
package app.consultation;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;
import java.util.function.Function;

import app.medical.check.PetitionsFragment;
import app.medical.check.ScribeFragment;

public class FragmentRouter implements ScreenController {

    private FragmentTarget target;

    /**
     * Only showScribe sets this, to true; nothing in this class sets it back to false.
     * updateVisibility pushes it to a PetitionsFragment.
     */
    private boolean visible;

    public static Object invokeConsumer(Consumer consumer, FragmentTarget fragmentTarget) {
        return consumeTarget(consumer, fragmentTarget);
    }

    public static void commitFragment(Fragment fragment, FragmentTarget fragmentTarget) {
        replaceFragment(fragment, fragmentTarget);
    }

    public static Fragment getFragment(FragmentTarget fragmentTarget) {
        return findFragment(fragmentTarget);
    }

    private static Fragment findFragment(FragmentTarget fragmentTarget) {

        // Returns whatever fragment currently sits in the target's container id.
        return fragmentTarget.manager.findFragmentById(fragmentTarget.id);
    }

    private static void replaceFragment(Fragment fragment, FragmentTarget fragmentTarget) {
        // Passing null to addToBackStack adds the transaction without a name, so back navigation
        // pops this replacement.
        fragmentTarget.manager.beginTransaction().replace(fragmentTarget.id, fragment).addToBackStack(null).commit();
    }



    private static Object consumeTarget(Consumer consumer, FragmentTarget target) {
        consumer.accept(target);
        // Returns null so that a Consumer can run through the Function-based applyFunction path.
        return null;
    }

    private void acceptFragment(Fragment fragment) {
        acceptConsumer(new FragmentConsumer(fragment));
    }

    /**
     * Casts whatever FragmentLookup yields for the stored target. The result is null when that
     * fragment is not an instance of cls or when no target is set.
     */
    private Object getFragmentOf(Class cls) {
        Fragment obj = (Fragment) applyFunction(new FragmentLookup());

        return cls.isInstance(obj) ? cls.cast(obj) : null;
    }

    private Object applyFunction(Function function) {
        FragmentTarget fragmentTarget = this.target;

        if (fragmentTarget != null) {
            return function.apply(fragmentTarget);
        } else {
            return null;
        }
    }

    private void acceptConsumer(Consumer consumer) {
        applyFunction(new ResultFunction(consumer));
    }



    @Override
    public void updateVisibility() {

        final PetitionsFragment petitionsFragment = (PetitionsFragment) getFragmentOf(PetitionsFragment.class);

        if (petitionsFragment != null) {
            petitionsFragment.setVisible(this.visible);
        }
    }

    @Override
    public void showPetitions() {
        acceptFragment(new PetitionsFragment());
    }

    @Override
    public void setTarget(ScreenArgs target) {

        // Other ScreenArgs types are ignored and leave any earlier target in place.
        if (target instanceof FragmentTarget) {
            this.target = (FragmentTarget) target;
        }

    }

    @Override
    public void showScribe() {
        // The flag is set before the scribe fragment is committed, so a later updateVisibility
        // passes true.
        this.visible = true;
        acceptFragment(ScribeFragment.newInstance());
    }

    public static class FragmentTarget implements ScreenArgs {

        private final androidx.fragment.app.FragmentManager manager;

        /**
         * Container view id in which fragments are both replaced and looked up.
         */
        private final int id;

        public FragmentTarget(androidx.fragment.app.FragmentManager fragmentManager, int id) {
            this.manager = fragmentManager;
            this.id = id;
        }
    }

}
