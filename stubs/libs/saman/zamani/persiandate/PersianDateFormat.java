// Stand-in for the saman.zamani PersianDate library (not served by the registry).
// Holds only the members this app calls, written from its callers.
package saman.zamani.persiandate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a pattern into runs of repeated letters and maps only Y, yyyy, m, MM, d, dd, j, H, i and
 * F to date fields, copying any other run as it is. parse takes the text's digit groups in the
 * order of the pattern's fields. If the pattern has no year, month or day field, that value is 0,
 * 1 or 1; fewer digit groups than its date fields throws.
 */
public class PersianDateFormat {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private final String pattern;

    public PersianDateFormat() { this("Y/m/d"); }

    public PersianDateFormat(String pattern) { this.pattern = pattern; }

    public String format(PersianDate date) { return format(date, pattern); }

    /** Field code of a run of identical letters: y M d h m, n (month name), or 0 when not a field. */
    private static char field(String run) {
        switch (run) {
            case "Y": case "yyyy": return 'y';
            case "m": case "MM": return 'M';
            case "d": case "dd": case "j": return 'd';
            case "H": return 'h';
            case "i": return 'm';
            case "F": return 'n';
            default: return 0;
        }
    }

    private static List<String> runs(String pattern) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < pattern.length()) {
            int j = i + 1;
            if (Character.isLetter(pattern.charAt(i)))
                while (j < pattern.length() && pattern.charAt(j) == pattern.charAt(i)) j++;
            out.add(pattern.substring(i, j));
            i = j;
        }
        return out;
    }

    public static String format(PersianDate date, String pattern) {
        StringBuilder sb = new StringBuilder();
        for (String run : runs(pattern)) {
            switch (field(run)) {
                case 'y': sb.append(String.format("%04d", date.getShYear())); break;
                case 'M': sb.append(String.format("%02d", date.getShMonth())); break;
                case 'd': sb.append(run.equals("j") ? String.valueOf(date.getShDay())
                        : String.format("%02d", date.getShDay())); break;
                case 'h': sb.append(String.format("%02d", date.getHour())); break;
                case 'm': sb.append(String.format("%02d", date.getMinute())); break;
                case 'n': sb.append(MONTHS[date.getShMonth() - 1]); break;
                default: sb.append(run);
            }
        }
        return sb.toString();
    }

    /** Reads the digit groups of text in the order of the pattern's fields; separators are ignored. */
    public PersianDate parse(String text, String pattern) throws ParseException {
        List<Integer> groups = new ArrayList<>();
        long cur = -1;
        for (int i = 0; i <= text.length(); i++) {
            int d = i < text.length() ? Character.digit(text.charAt(i), 10) : -1; // handles U+06F0..U+06F9
            if (d >= 0) cur = (cur < 0 ? 0 : cur * 10) + d;
            else if (cur >= 0) { groups.add((int) Math.min(cur, Integer.MAX_VALUE)); cur = -1; }
        }
        int[] v = {0, 1, 1, 0, 0};
        int g = 0;
        for (String run : runs(pattern)) {
            int idx = "yMdhm".indexOf(field(run));
            if (idx < 0) continue;
            if (g >= groups.size()) {
                if (idx < 3) throw new ParseException("Unparseable date: \"" + text + "\"", 0);
                continue;
            }
            v[idx] = groups.get(g++);
        }
        if (g == 0) throw new ParseException("Unparseable date: \"" + text + "\"", 0);
        PersianDate date = new PersianDate();
        date.set(v[0], v[1], v[2], v[3], v[4], 0);
        return date;
    }
}
