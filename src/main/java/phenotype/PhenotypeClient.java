/*
 * Client for the phenotype service: it passes its connection settings to the superclass and turns
 * the binder it receives into a PhenotypeService.
 */
package phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.c_2;

import j3.e_2;
import j3.h_2;

public final class PhenotypeClient extends h_2 {
    public PhenotypeClient(Context context, Looper looper, e_2 settings, c_2.a_2 connectedListener, c_2.b_2 failedListener) {
        super(context, looper, 51, settings, connectedListener, failedListener);
    }

    /**
     * Must match the descriptor queried in r and given to PhenotypeServiceProxy, or local lookups
     * would miss.
     */
    @Override
    protected final String D() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int m() {
        return 11925000;
    }

    @Override
    protected final IInterface r(IBinder iBinder) {
        PhenotypeServiceProxy phenotypeServiceProxy;
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        // When the service lives in the same process, the local object is used directly; otherwise
        // calls go through a proxy around the binder.
        if (localInterface instanceof PhenotypeService) {
            return (PhenotypeService) localInterface;
        }
        phenotypeServiceProxy = new PhenotypeServiceProxy(iBinder);
        return phenotypeServiceProxy;
    }
}
