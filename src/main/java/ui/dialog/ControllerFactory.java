/*
 * Static factory returning a new DialogController on each call, starting with no view attached.
 */
package ui.dialog;

import dagger.internal.Factory;

public abstract class ControllerFactory implements Factory {
    public static DialogController dialogController() {
        return new DialogController();
    }
}
