package app.lesson;

import java.util.concurrent.TimeUnit;

public final class MinuteSecondRemainder
{
	// The seconds left over after the whole minutes of the duration.
	public static long remainingSecondsAfterMinutes(TimeUnit unit, long duration, TimeUnit minutes, long totalSeconds)
	{
		// E.g. 125 seconds: toMinutes gives 2, 2 minutes is 120, leaving 5.
		return totalSeconds - minutes.toSeconds(unit.toMinutes(duration));
	}
}
