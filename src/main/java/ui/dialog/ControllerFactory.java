package ui.dialog;

import di.DependencySource;

public abstract class ControllerFactory implements DependencySource {
    /**
     * Each call returns a new controller with nothing attached.
     */
    public static DialogController dialogController() {
        return new DialogController();
    }
}
