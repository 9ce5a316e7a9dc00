/*
 * Random-access byte reading by absolute position, wrapped below by caching, forwarding and
 * slicing sources.
 */
package io;

import java.io.IOException;

public interface ByteSource {
    void close();

    long length();

    int readAt(long position, byte[] destination, int start, int count) throws IOException;

    int readByteAt(long position) throws IOException;
}
