/*
 * Checks getRelativeTime on a moment three and a half hours in the past. It forces a time zone in
 * which that moment reads 12:30, so the result does not depend on when the test runs; the default
 * zone is restored in finally.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void aTimeInTheTwelveOClockHourGetsTheHourLabel() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // three and a half hours ago, in a time zone where that was 12:30
            long then = System.currentTimeMillis() - 210 * 60_000L;
            // Gives the minutes that move the UTC minute-of-day to 750 (12:30), folded into
            // -720..719. For example, at 08:00 UTC (480): (270 + 1440 + 720) % 1440 − 720 = 270, a
            // zone of UTC+4:30.
            long offset = ((750 - then / 60_000L % 1440) % 1440 + 1440 + 720) % 1440 - 720;
            TimeZone.setDefault(new SimpleTimeZone((int) offset * 60_000, "test"));
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(then));
            assertEquals("12:30", time.substring(11, 16));
            // 3.5 hours back is expected to read as 3 whole hours.
            assertEquals("3小时前", TimeUtils.getRelativeTime(time, "yyyy-MM-dd HH:mm:ss"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
