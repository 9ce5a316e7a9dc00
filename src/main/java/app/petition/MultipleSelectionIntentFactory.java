package app.petition;

import app.ui2.Navigator;

import fa.d_2;

public abstract class MultipleSelectionIntentFactory implements d_2 {

    /**
     * Each call builds a new helper bound to the given navigator.
     */
    public static MultipleSelectionIntentHelper create(Navigator navigator) {
        return new MultipleSelectionIntentHelper(navigator);
    }
}
