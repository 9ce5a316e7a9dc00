/*
 * Builds a ProcedureSubmitter with its no-argument constructor, passing no dependencies.
 */
package app.usecase;

import dagger.internal.Factory;

public abstract class ProcedureSubmitterFactory implements Factory {

    public static ProcedureSubmitter create() {
        return new ProcedureSubmitter();
    }

}
