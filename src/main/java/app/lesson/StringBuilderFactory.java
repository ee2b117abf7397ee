/*
 * Returns a fresh StringBuilder already holding start, ready for further appends.
 */
package app.lesson;

public final class StringBuilderFactory
{
	public static StringBuilder create(String start)
	{
		StringBuilder builder = new StringBuilder();
		builder.append(start);
		return builder;
	}
}
