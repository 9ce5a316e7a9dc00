package com.zenvemex.iycp.data.remote_data_source;

/**
 * Every call returns a new mapper; no instance is shared.
 */
public abstract class PrescriptionMapperFactory implements fa.d_2 {
    public static PrescriptionMapper3 create() {
        return new PrescriptionMapper3();
    }
}
