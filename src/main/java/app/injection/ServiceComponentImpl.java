/*
 * Assembles a service from one module. The private constructor runs initialize, which gets seven
 * providers from factory classes given the module and passes them all to i5.g_2.a; fa.b_2.b turns
 * that result into the service provider. a() casts whatever that provider returns to i5.e_2.
 * Instances come only through newBuilder, then setModule, then build.
 */
package app.injection;

import k5.c_2;
import k5.d_2;
import k5.e_2;
import k5.f_2;
import k5.g_2;
import k5.h_2;

public final class ServiceComponentImpl implements j5.b_2 {

    private Ha.a_2 clientProvider;

    private Ha.a_2 configProvider;

    private Ha.a_2 cacheProvider;

    private Ha.a_2 networkProvider;

    private Ha.a_2 storeProvider;

    private Ha.a_2 loggerProvider;

    private Ha.a_2 sessionProvider;

    private Ha.a_2 serviceProvider;

    private ServiceComponentImpl(k5.a_2 builder) {
        initialize(builder);
    }

    private void initialize(k5.a_2 builder) {
        this.clientProvider = c_2.a(builder);
        this.configProvider = e_2.a(builder);
        this.cacheProvider = d_2.a(builder);
        this.networkProvider = h_2.a(builder);
        this.storeProvider = f_2.a(builder);
        this.loggerProvider = k5.b_2.a(builder);
        this.sessionProvider = g_2.a(builder);
        // The session provider is the only argument cast to g_2; the others go in as plain
        // providers.
        this.serviceProvider =
                fa.b_2.b(
                        i5.g_2.a(
                                clientProvider,
                                configProvider,
                                cacheProvider,
                                networkProvider,
                                storeProvider,
                                loggerProvider,
                                (g_2) sessionProvider));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public i5.e_2 a() {
        return (i5.e_2) serviceProvider.get();
    }

    public static final class Builder {
        private k5.a_2 module;

        /**
         * Each call makes a new component from the module set last.
         */
        public j5.b_2 build() {
            fa.c_2.a(module, k5.a_2.class);
            return new ServiceComponentImpl(module);
        }

        /**
         * Returns this so the call can be chained before build.
         */
        public Builder setModule(k5.a_2 module) {
            this.module = (k5.a_2) fa.c_2.b(module);
            return this;
        }

        private Builder() {}
    }
}
