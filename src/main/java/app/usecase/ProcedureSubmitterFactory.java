package app.usecase;

import fa.d_2;

public abstract class ProcedureSubmitterFactory implements d_2 {

    /**
     * The new submitter has none of its fields set. Every dependency must be assigned before
     * submit.
     */
    public static ProcedureSubmitter create() {
        return new ProcedureSubmitter();
    }

}
