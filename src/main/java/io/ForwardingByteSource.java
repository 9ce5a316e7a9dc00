/*
 * Passes reads and length through to the delegate but ignores close, so code that closes this
 * wrapper leaves the underlying source open for its other users.
 */
package io;

import java.io.IOException;

public class ForwardingByteSource implements ByteSource {
    private final ByteSource delegate;

    public ForwardingByteSource(ByteSource byteSource) {
        this.delegate = byteSource;
    }

    @Override // io.ByteSource
    public int readAt(long position, byte[] destination, int start, int count) throws IOException {
        return this.delegate.readAt(position, destination, start, count);
    }

    @Override // io.ByteSource
    public int readByteAt(long position) throws IOException {
        return this.delegate.readByteAt(position);
    }

    /**
     * Leaves the delegate open; whoever created it must close it.
     */
    @Override // io.ByteSource
    public void close() {
    }

    @Override // io.ByteSource
    public long length() {
        return this.delegate.length();
    }
}
