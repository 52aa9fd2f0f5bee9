/*
 * Stand-in for the platform's ConvertWeekOfYearToDate: turns a production date given as year and
 * week (YYWW, YYYYWW, YYWww or YYYYWww) into the date of that week's Monday as YYYYMMDD.
 */
package se.elnolia.cello.mao;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;

public class ConvertWeekOfYearToDate {

    private ConvertWeekOfYearToDate() {
    }

    /** A value that is not a year and week is returned unchanged. */
    public static String weekOfYearToDate(String s) {
        if (s == null) {
            return null;
        }
        String v = s.trim().toUpperCase().replace("W", "");
        if (!v.matches("\\d{4}|\\d{6}")) {
            return s;
        }
        int year = Integer.parseInt(v.substring(0, v.length() - 2));
        int week = Integer.parseInt(v.substring(v.length() - 2));
        if (v.length() == 4) {
            year += year < 70 ? 2000 : 1900;
        }
        try {
            LocalDate date = LocalDate.of(year, 1, 4)
                    .with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week)
                    .with(DayOfWeek.MONDAY);
            return date.format(DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeException e) {
            return s;
        }
    }
}
