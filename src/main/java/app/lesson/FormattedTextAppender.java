/*
 * Appends a formatted string to a caller-owned builder and shows the builder's whole text in a
 * TextView.
 */
package app.lesson;

import android.widget.TextView;

public final class FormattedTextAppender
{
	public static void appendFormatted(String format, Object[] args, StringBuilder prefix, TextView target)
	{
		// The builder is changed in place; e.g. prefix "Q" with "%d. " and {3} becomes "Q3. ".
		prefix.append(String.format(format, args));
		target.setText(prefix.toString());
	}
}
