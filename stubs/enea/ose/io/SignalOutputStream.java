/* Stand-in for the platform's SignalOutputStream: writes a signal payload in wire order
   (big-endian, strings NUL-terminated, ISO-8859-1 so one character is one byte). */
package enea.ose.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SignalOutputStream {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public SignalOutputStream() {
    }

    public void writeS16(short v) throws IOException {
        writeBig(v & 0xFFFF, 2);
    }

    public void writeS32(int v) throws IOException {
        writeBig(v & 0xFFFFFFFFL, 4);
    }

    public void writeU16(int v) throws IOException {
        writeBig(v & 0xFFFF, 2);
    }

    public void writeU32(long v) throws IOException {
        writeBig(v & 0xFFFFFFFFL, 4);
    }

    public void writeU8Array(int[] v) throws IOException {
        for (int i = 0; i < v.length; i++) {
            bytes.write(v[i] & 0xFF);
        }
    }

    public void writeString(String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        bytes.write(b, 0, b.length);
        bytes.write(0);
    }

    /** Every write lands in the payload at once, so there is nothing to flush. */
    public void flush() throws IOException {
    }

    /** Glue: the payload written so far. */
    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    private void writeBig(long v, int size) {
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            bytes.write((int) (v >>> shift) & 0xFF);
        }
    }
}
