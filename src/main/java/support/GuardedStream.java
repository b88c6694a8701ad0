package support;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stream that ends at a read failure and keeps the exception for the caller to check. */
public final class GuardedStream extends FilterInputStream {
    public IOException exception;

    public GuardedStream(InputStream in) {
        super(in);
    }

    /**
     * A failure reads as end of stream (-1). Check exception afterwards to tell it apart from a
     * real end.
     */
    @Override
    public int read() {
        try {
            return super.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    /**
     * Bulk reads follow the same rule, and exception keeps only the latest failure.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }
}
