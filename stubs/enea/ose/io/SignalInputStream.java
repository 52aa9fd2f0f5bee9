/* Stand-in for the platform's SignalInputStream: reads a signal payload in wire order
   (big-endian, strings NUL-terminated, ISO-8859-1 so one character is one byte). */
package enea.ose.io;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SignalInputStream {
    private final byte[] data;
    private int pos;
    private int mark;

    public SignalInputStream(byte[] data) {
        this.data = data;
    }

    public int available() throws IOException {
        return data.length - pos;
    }

    public void mark(int readLimit) {
        mark = pos;
    }

    public void reset() throws IOException {
        pos = mark;
    }

    public short readS16() throws IOException {
        return (short) readBig(2);
    }

    public int readS32() throws IOException {
        return (int) readBig(4);
    }

    public int readU8() throws IOException {
        return (int) readBig(1);
    }

    public int readU16() throws IOException {
        return (int) readBig(2);
    }

    public long readU32() throws IOException {
        return readBig(4);
    }

    public int[] readU8Array(int len) throws IOException {
        need(len);
        int[] v = new int[len];
        for (int i = 0; i < len; i++) {
            v[i] = data[pos++] & 0xFF;
        }
        return v;
    }

    public String readString() throws IOException {
        int end = pos;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        if (end == data.length) {
            throw new EOFException("string without terminator");
        }
        String s = new String(data, pos, end - pos, StandardCharsets.ISO_8859_1);
        pos = end + 1;
        return s;
    }

    public long skip(long n) throws IOException {
        if (n <= 0) {
            return 0;
        }
        int k = (int) Math.min(n, data.length - pos);
        pos += k;
        return k;
    }

    public int skipBytes(int n) throws IOException {
        return (int) skip(n);
    }

    private void need(int n) throws IOException {
        if (n < 0 || n > data.length - pos) {
            throw new EOFException("end of signal");
        }
    }

    private long readBig(int size) throws IOException {
        need(size);
        long v = 0;
        for (int i = 0; i < size; i++) {
            v = (v << 8) | (data[pos++] & 0xFF);
        }
        return v;
    }
}
