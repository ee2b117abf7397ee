package app.lesson;

import java.util.concurrent.TimeUnit;

public final class HourMinuteRemainder
{
	// The minutes left over after the whole hours of the duration.
	public static long remainingMinutesAfterHours(TimeUnit unit, long duration, TimeUnit hours, long totalMinutes)
	{
		// E.g. 125 minutes: 2 whole hours are 120 minutes, leaving 5.
		return totalMinutes - hours.toMinutes(unit.toHours(duration));
	}
}
