/*
 * Static factory that returns a new InterconsultationModel on each call.
 */
package app.cart;

import dagger.internal.Factory;

public abstract class InterconsultationModelFactory implements Factory {
    public static InterconsultationModel create() {
        return new InterconsultationModel();
    }
}
