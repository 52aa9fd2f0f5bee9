/* Stand-in for the platform's MaoFroFormatConvert: converts between strings and NUL-terminated
   U8 arrays. */
package se.elnolia.cello.common.fropxy;

public class MaoFroFormatConvert {

    /** The characters up to the first 0 (or the whole array). */
    public static String intArray2String(int[] a) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < a.length && a[i] != 0; i++) {
            s.append((char) (a[i] & 0xFF));
        }
        return s.toString();
    }

    /** An array of exactly len values: the characters (at most len - 1), then zeros. */
    public static int[] string2intArray(String s, int len) {
        int[] a = new int[len];
        if (s != null) {
            for (int i = 0; i < s.length() && i < len - 1; i++) {
                a[i] = s.charAt(i) & 0xFF;
            }
        }
        return a;
    }
}
