/*
 * Checks DateUtils's datetime, time, month and Chinese-month patterns on one local time, and that
 * getToday matches today's date formatted as yyyy-MM-dd.
 */
package com.valvolia.base_utils.app;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void formatsTheRequestAndTitleForms() {
        DateUtils dates = DateUtils.INSTANCE;
        // Calendar months count from zero, so the month argument 2 prints as "03" in every
        // pattern.
        long millis = new GregorianCalendar(2026, 2, 5, 14, 7, 9).getTimeInMillis();
        assertEquals("2026-03-05 14:07:09", dates.format(millis, dates.getDateTimeFormat()));
        assertEquals("14:07:09", dates.format(millis, dates.getTimeFormat()));
        assertEquals("2026-03", dates.format(millis, dates.getMonthFormat()));
        assertEquals("2026年03月", dates.format(millis, dates.getChineseMonthFormat()));
        assertEquals(dates.format(System.currentTimeMillis(), new java.text.SimpleDateFormat("yyyy-MM-dd")), dates.getToday());
    }
}
