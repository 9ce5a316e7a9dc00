/*
 * Remote-side PhenotypeService that only wraps the binder under the phenotype service descriptor.
 */
package phenotype;

import android.os.IBinder;

public final class PhenotypeServiceProxy extends BaseInterfaceProxy implements PhenotypeService {
    PhenotypeServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }
}
