/*
 * Holds two fetch settings, a connection timeout and a minimum interval between fetches, made
 * through the nested Builder. The builder starts from defaults, and each setter rejects negative
 * input with IllegalArgumentException. The private constructor copies the builder's current
 * values, so the builder can be changed and built again without altering instances already built.
 */
package app.config;

import com.google.firebase.remoteconfig.internal.m_2;

public class FetchConfig {

    private final long fetchTimeout;
    private final long minimumFetchInterval;

    private FetchConfig(Builder builder) {
        fetchTimeout = builder.fetchTimeout;
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        private long fetchTimeout = 60;
        private long minimumFetchInterval = m_2.j;

        public FetchConfig build() {
            return new FetchConfig(this);
        }

        public Builder setFetchTimeout(long timeout) {
            // Zero is accepted; only a negative value throws, and the builder then keeps its
            // previous value.
            if (timeout < 0) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid " + "argument", timeout));
            }

            fetchTimeout = timeout;
            return this;
        }

        public Builder setMinimumFetchInterval(long minimumFetchInterval) {
            if (minimumFetchInterval < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to" + " be a non-negative number. " + minimumFetchInterval + " is an " + "invalid argument");
            }
            this.minimumFetchInterval = minimumFetchInterval;
            return this;
        }
    }
}
