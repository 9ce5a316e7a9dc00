package app.tour;

/**
 * List of tutorial steps currently supported by the onboarding tour.<br>
 * Each of the values maps to an overlay view instantiated by one of the
 * {@link StepChain.StepProvider} implementations.
 */
public enum StepType {
    /**
     * Declaration order is not the tour order. HintSequencer follows the order of the list passed
     * to build, and each value needs a provider in the chain to produce a view.
     */
    PATIENT_LIST_WELCOME,
    PATIENT_LIST_CAMERA,
    PATIENT_LIST_CENTER,
    PATIENT_LIST_FILTER,
    HIDDEN_NUMBER,
    HISTORY_ALLERGY,
    HISTORY_FILTER,
    HISTORY_EPISODE,
    PRESCRIPTION_MODIFY,
    PRESCRIPTION_SUSPENSION,
    CART_CREATION,
    CART_FINALIZE,
    MUP_INITIAL,
    TUTORIAL_ZSCALER1,
    TUTORIAL_ZSCALER2,
    TUTORIAL_ZSCALER3,
    TUTORIAL_ZSCALER4,
    MUP_IMAGE,
    CAMERA_ACTIONS,
    PRESENTIAL_PATIENTS_CEX
}
