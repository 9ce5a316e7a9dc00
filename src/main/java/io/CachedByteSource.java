/*
 * Speeds up single-byte reads by keeping one window of the source in a buffer, while block reads
 * and length go straight to the source.
 */
package io;

import java.io.IOException;

public class CachedByteSource implements ByteSource {
    private final byte[] buffer;
    private long bufferEnd;
    private long bufferStart;
    private final ByteSource source;

    public CachedByteSource(ByteSource byteSource) {
        this.bufferStart = -1L;
        this.bufferEnd = -1L;
        this.source = byteSource;
        // The buffer holds a quarter of the source, kept between 1 and 4096 bytes: a length of
        // 10000 gives 2500, 100000 gives 4096, and 2 gives 1.
        this.buffer = new byte[(int) Math.min(Math.max(byteSource.length() / 4, 1L), 4096L)];
        this.bufferStart = -1L;
        this.bufferEnd = -1L;
    }

    @Override // io.ByteSource
    public int readAt(long position, byte[] destination, int start, int count) throws IOException {
        return this.source.readAt(position, destination, start, count);
    }

    @Override // io.ByteSource
    public int readByteAt(long position) throws IOException {
        // Refill the buffer when the position lies outside the cached range.
        if (position < this.bufferStart || position > this.bufferEnd) {
            ByteSource byteSource = this.source;
            byte[] data = this.buffer;
            int read = byteSource.readAt(position, data, 0, data.length);
            if (read == -1) {
                return -1;
            }
            this.bufferStart = position;
            // Reading 50 bytes at position 100 caches positions 100 to 149.
            this.bufferEnd = (position + read) - 1;
        }
        return this.buffer[(int) (position - this.bufferStart)] & 255;
    }

    @Override // io.ByteSource
    public void close() {
        this.source.close();
        // Resetting the range makes any later readByteAt reload.
        this.bufferStart = -1L;
        this.bufferEnd = -1L;
    }

    @Override // io.ByteSource
    public long length() {
        return this.source.length();
    }
}
