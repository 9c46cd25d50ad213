/*
 * Wraps a stream and counts the bytes passed through both read methods. It throws IOException once
 * the running total exceeds 41943040 bytes, which is 40 × 1024 × 1024.
 */
package app.epg;

import kotlin.jvm.internal.Intrinsics;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SizeLimitedInputStream extends FilterInputStream {
    public long bytesRead;
    public final long maxBytes;

    public SizeLimitedInputStream(InputStream filterInputStream) {
        super(filterInputStream);
        this.maxBytes = 41943040L;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int read = super.read();
        // End of stream (-1) is not counted. The limit is hit on byte 41943041, and that byte has
        // already been consumed when the exception is thrown.
        if (read != -1 && (this.bytesRead = this.bytesRead + 1) > this.maxBytes) {
            throw new IOException("EPG terlalu besar");
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int read = super.read(buffer, offset, length);
        if (read > 0 && (this.bytesRead = this.bytesRead + read) > this.maxBytes) {
            throw new IOException("EPG terlalu besar");
        }
        return read;
    }
}
