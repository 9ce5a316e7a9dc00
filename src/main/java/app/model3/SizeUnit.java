/*
 * Converts a byte count to a double in B, KB or MB using steps of 1024; MB.convert(1048576) is
 * 1.0.
 */
package app.model3;

public enum SizeUnit {
    B {
        public double convert(long bytes){ return bytes; }
    },
    KB {
        public double convert(long bytes){ return bytes / 1024.0; }
    },
    MB {
        public double convert(long bytes){ return KB.convert(bytes) / 1024.0; }
    };

    public abstract double convert(long bytes);
}
