/*
 * Formats a span of time for display.
 */
package util;

public class TimeFormat {
	// Returns the span as days, hours, minutes and seconds, e.g. "1d 2h 3m 4s"
	public static String getTime(long millis){
		long s = millis / 1000;
		return (s / 86400) + "d " + (s / 3600 % 24) + "h " + (s / 60 % 60) + "m " + (s % 60) + "s";
	}
}
