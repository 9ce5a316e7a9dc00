/*
 * Base for binder-backed interface proxies: keeps the remote IBinder with its descriptor string
 * and returns that binder from asBinder.
 */
package phenotype;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseInterfaceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseInterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }
}
