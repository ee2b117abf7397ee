/*
 * Appends number and suffix to the caller's builder, which stays changed afterwards, then shows
 * the whole text in the TextView.
 */
package app.lesson;

import android.widget.TextView;

public final class TextAppender
{
	// Gives e.g. "No. 3/10".
	public static void appendNumberAndText(StringBuilder prefix, int number, String suffix, TextView target)
	{
		prefix.append(number);
		prefix.append(suffix);
		target.setText(prefix.toString());
	}
}
