/*
 * Dagger factory whose static create builds a MultipleSelectionIntentHelper from a Navigator.
 */
package app.petition;

import app.ui2.Navigator;

import dagger.internal.Factory;

public abstract class MultipleSelectionIntentFactory implements Factory {

    public static MultipleSelectionIntentHelper create(Navigator navigator) {
        return new MultipleSelectionIntentHelper(navigator);
    }
}
