/*
 * Trims a string, parses it as HTML and shows it in a TextView.
 */
package app.lesson;

import android.text.Html;
import android.widget.TextView;

public final class HtmlTextHelper
{
	public static void setHtmlText(String text, TextView view)
	{
		view.setText(Html.fromHtml(text.trim()));
	}
}
