/*
 * Exposes a window of another source that starts at offset, with positions renumbered from zero
 * and reads stopped at the window's size.
 */
package io;

import java.io.IOException;

public class SliceByteSource implements ByteSource {
    private final long offset;
    private final long size;
    private final ByteSource source;

    public SliceByteSource(ByteSource byteSource, long offset) {
        // The window runs to the source's end: a length of 1000 with offset 200 gives size 800.
        this(byteSource, offset, byteSource.length() - offset);
    }

    @Override // io.ByteSource
    public int readAt(long position, byte[] destination, int start, int count) throws IOException {
        if (position >= this.size) {
            return -1;
        }
        // Count is trimmed to what is left: with size 800, position 790 and count 64, it reads 10
        // bytes from source position 990.
        return this.source.readAt(this.offset + position, destination, start, (int) Math.min(count, this.size - position));
    }

    @Override // io.ByteSource
    public int readByteAt(long position) throws IOException {
        if (position >= this.size) {
            return -1;
        }
        return this.source.readByteAt(this.offset + position);
    }

    @Override // io.ByteSource
    public void close() {
        // Closes the shared source too, unlike ForwardingByteSource.
        this.source.close();
    }

    @Override // io.ByteSource
    public long length() {
        return this.size;
    }

    public SliceByteSource(ByteSource byteSource, long offset, long size) {
        this.source = byteSource;
        this.offset = offset;
        this.size = size;
    }
}
