/*
 * Supplies list rows from an array of TextPair items, each row showing two HTML-formatted titles
 * plus an icon and background picked by position from two static drawable tables. getView inflates
 * a row once, caches its three child views in a ViewHolder stored as the row's tag, and reuses
 * them when the list passes back a recycled row. One position indexes items, iconResources and
 * backgroundResources alike, so all three must cover every position the adapter reports. Titles
 * and images are filled only when the context's package name equals a fixed value; otherwise each
 * row shows two string resources.
 */
package app.lesson;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenia.nofriandi.bahasainggrishafalan.R;

public class MenuAdapter extends ArrayAdapter<TextPair>
{
	/**
	 * Used in getView to reach a layout inflater, which requires it to be an Activity, and to read
	 * the package name and string resources.
	 */
	public Context context;
	/**
	 * Layout inflated for each new row; it must contain txtTitle1, txtTitle2 and iconMenu1,
	 * because a missing id leaves a null holder field whose first use throws inside getView's try
	 * and is only logged.
	 */
	public int layoutId;
	/**
	 * Read directly by position in getView; the same array goes to the ArrayAdapter superclass,
	 * whose count sets the range of positions.
	 */
	public TextPair[] items = null;
	/**
	 * Every entry is the same drawable, so all rows share one icon. Lookups are unchecked, so a
	 * position past the end throws inside the try, after the titles are set but before the icon
	 * and background.
	 */
	static public int iconResources[] =
		{
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
			R.drawable.home4,
		};
	/**
	 * Index 0 to 9 use submenu5 and 10 to 18 use submenu8; from 19 a nine-step cycle of five
	 * submenu5, then submenu8, submenu9, submenu1, submenu2 repeats to the end. Example: position
	 * 25 is 6 steps into the cycle (25 minus 19), giving submenu9. Since the icon lookup runs
	 * first, a position past the icon table never reaches this one.
	 */
	static public int backgroundResources[] = 
		{
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
		};
	/**
	 * Passing items to ArrayAdapter makes getCount return items.length; the own references serve
	 * getView.
	 */
	public MenuAdapter(Context context, int layoutResourceId, TextPair[] items)
	{
		super(context, layoutResourceId, items);
		this.layoutId = layoutResourceId;
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A non-null convertView is a row this method built earlier, so its tag already holds a
		// ViewHolder.
		View row = convertView;
		ViewHolder holder = null;
		if(row == null)
		{
			// This cast sits outside the try, so a context that is not an Activity throws
			// ClassCastException out of getView.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			// With attachToRoot false the parent only supplies layout params; the list attaches
			// the row itself.
			row = inflater.inflate(layoutId, parent, false);
			holder = new ViewHolder();
			holder.title1 = row.findViewById(R.id.txtTitle1);
			holder.title2 = row.findViewById(R.id.txtTitle2);
			holder.icon = row.findViewById(R.id.iconMenu1);
			// Keeping the holder as the tag lets recycled rows skip the three findViewById
			// lookups.
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)row.getTag();
		}
		
		// Any exception while filling the row, such as a null title or out-of-range table index,
		// is printed and swallowed; the row keeps whatever was set before the failure.
		try
		{
			// Any other package name takes the else branch, which sets fixed strings and leaves
			// icon and background untouched.
			if (context.getPackageName().equals("com.solvenia.nofriandi.bahasainggrishafalan"))
			{
				// Each title is trimmed then parsed as HTML, so markup in the pair is rendered
				// rather than shown literally; a null first or second throws and is caught below.
				TextPair item = items[position];
				//title1
				holder.title1.setText(Html.fromHtml(item.first.trim()));
				//title2
				holder.title2.setText(Html.fromHtml(item.second.trim()));
				holder.icon.setImageResource(iconResources[position]);
				// This sets the drawable behind the icon view, not the whole row.
				holder.icon.setBackgroundResource(backgroundResources[position]);
			}
			else
			{
				// Every position gets the same two strings here, so items is never read in this
				// branch.
				holder.title1.setText(context.getResources().getString(R.string.e1));
				holder.title2.setText(context.getResources().getString(R.string.e2));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Returned even after a caught exception, so the list always receives a row.
		return row;
	}

	/**
	 * Per-row cache of the three child views, so a recycled row is refilled without searching its
	 * view tree again.
	 */
	public static class ViewHolder
	{
		public TextView title1;
		public TextView title2;
		public ImageView icon;
	}
}
