package app.lesson;

import android.text.Html;
import android.widget.TextView;

public final class HtmlAppender
{
	// Gives e.g. "A. text": the trimmed HTML's plain text after the prefix.
	public static void appendTrimmedHtml(String html, StringBuilder prefix, TextView target)
	{
		// Appends to the caller's builder, so repeated calls keep accumulating text.
		prefix.append(Html.fromHtml(html.trim()));
		target.setText(prefix.toString());
	}
}
