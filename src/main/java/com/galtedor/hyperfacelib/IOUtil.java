/*
 * Stream helpers: toByteArray drains an InputStream into a byte array without closing it, and
 * closeQuietly closes a Closeable, ignoring null and swallowing IOException, so callers pair the
 * two in a finally block.
 */
package com.galtedor.hyperfacelib;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException ignore) {
        }
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024 * 16];
        int n;
        // Reads at most 16 KiB per call until read returns -1, so a 40000-byte stream needs at
        // least three reads.
        while ((n = input.read(buffer, 0, buffer.length)) != -1) {
            output.write(buffer, 0, n);
        }

        output.flush();

        byte[] inputBytes = output.toByteArray();
        return inputBytes;
    }
}
