package saman.zamani.persiandate;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

public class PersianDateTest {
    private static PersianDate greg(int y, int m, int d) {
        return new PersianDate(new GregorianCalendar(y, m - 1, d, 10, 30).getTimeInMillis());
    }

    @Test
    public void convertsAcrossLeapYear() {
        assertEquals("1403/01/01", greg(2024, 3, 20).getDateString());
        assertEquals("1404/01/01", greg(2025, 3, 21).getDateString());
        assertEquals("1378/10/11", greg(2000, 1, 1).getDateString());
        PersianDate d = greg(2025, 3, 20);
        assertEquals("1403/12/30", d.getDateString());
        assertEquals(30, d.getMonthDays());
        d.addDate(0, 1L);
        assertEquals("1404/01/01", d.getDateString());
        d.setShMonth(12);
        assertEquals(29, d.getMonthDays());
        d.setShDay(30);
        assertEquals("1404/12/29", d.getDateString());
        Calendar c = Calendar.getInstance();
        c.setTime(d.toDate());
        assertEquals(2026, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(20, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, d.getHour());
    }

    @Test
    public void normalisesMonth() {
        PersianDate d = greg(2024, 12, 17); // 1403/09/27
        d.setShMonth(14);
        assertEquals("1404/02/27", d.getDateString());
        d.setShMonth(-3);
        assertEquals("1403/09/27", d.getDateString());
        d.setShMonth(0);
        assertEquals("1402/12/27", d.getDateString());
        assertEquals("1402/11/27", d.addDate(-1, 0L).getDateString());
    }

    @Test
    public void formatsAndParses() throws Exception {
        PersianDateFormat f = new PersianDateFormat("Y/m/d");
        PersianDate d = greg(2024, 12, 17);
        assertEquals("1403/09/27", f.format(d));
        assertEquals("27 آذر 1403", PersianDateFormat.format(d, "j F Y"));
        assertEquals("1403-09-27", f.parse("۱۴۰۳/۰۹/۲۷", "Y/m/d").getDateString().replace('/', '-'));
        PersianDate p = f.parse(f.format(d), "yyyy-MM-dd");
        assertEquals("1403-09-27", PersianDateFormat.format(p, "yyyy-MM-dd"));
        assertEquals(0, p.getHour());
    }
}
