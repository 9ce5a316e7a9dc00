/*
 * Contract FragmentRouter implements for showing screens into a target given through setTarget.
 */
package app.consultation;

public interface ScreenController {


    void updateVisibility();

    void showPetitions();

    void setTarget(ScreenArgs target);

    void showScribe();

    interface ScreenArgs {
    }

}
