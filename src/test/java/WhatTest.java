/*
 * Runs What.main with no arguments and checks that it prints exactly three fixed identification
 * lines, each starting with "@(#)".
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WhatTest {
    @Test
    public void printsThreeIdentificationLines() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // The finally block restores the previous System.out even if main throws, so that output
        // printed later in the JVM is not lost in the buffer.
        System.setOut(new PrintStream(out, true));
        try {
            What.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        // "\\R" matches any line break, so the count of three holds whether main ends lines with
        // \n or \r\n.
        String[] lines = out.toString().split("\\R");
        assertEquals(3, lines.length);
        assertEquals("@(#)/repo/cpp.sub.2/control/control_dm/equipment_ma_if equipment_ma_if jvm", lines[0]);
        assertEquals("@(#)CXA1103230 R91J01 2016-03-09 05:29:44 GMT+01:00 93d60c29-c792dcbb-a6b8", lines[1]);
        assertEquals("@(#)git-rev:523373aa5f8484b8df6442fab9db82f5271633fe", lines[2]);
    }
}
