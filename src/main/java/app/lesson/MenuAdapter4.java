/*
 * Fills each row of a list with a title and subtitle from an array of text pairs, plus an icon and
 * a background picked by row position from two fixed drawable tables. getView inflates a row only
 * when no recycled view is offered, keeps the row's three child views in a holder stored as the
 * view tag, and reuses them on later calls. Content is written only when the running package name
 * matches a fixed string; otherwise each row gets two string resources instead. Any exception
 * while filling a row is caught and logged, and the row is still returned.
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

public class MenuAdapter4 extends ArrayAdapter<TextPair> {

	/**
	 * Layout inflated for each new row; the same id is also passed to the ArrayAdapter superclass.
	 */
	public int layoutResourceId;
	/**
	 * Must be an Activity, because getView casts it to one to reach its LayoutInflater; any other
	 * Context throws a ClassCastException outside the try block.
	 */
	public Context context;
	/**
	 * The same array handed to the superclass, indexed directly by row position; since
	 * ArrayAdapter counts rows from the array it was given, its length sets how many rows the list
	 * shows.
	 */
	public TextPair data[] = null;

	/**
	 * Forty icon ids repeating a cycle of eight, so row n gets entry n mod 8 of that cycle; for
	 * example, row 10 gets 10 mod 8 = 2, which is book_23. Positions 40 and above have no entry
	 * here.
	 */
	public static int[] menuIconIds = { R.drawable.book_21, R.drawable.book_22, R.drawable.book_23, R.drawable.book_24,
			 R.drawable.book_25,  R.drawable.book_26,  R.drawable.book_27,  R.drawable.book_28,
			 R.drawable.book_21, R.drawable.book_22, R.drawable.book_23, R.drawable.book_24,
			 R.drawable.book_25,  R.drawable.book_26,  R.drawable.book_27,  R.drawable.book_28,
			  R.drawable.book_21, R.drawable.book_22, R.drawable.book_23, R.drawable.book_24,
			 R.drawable.book_25,  R.drawable.book_26,  R.drawable.book_27,  R.drawable.book_28,
			 R.drawable.book_21, R.drawable.book_22, R.drawable.book_23, R.drawable.book_24,
			 R.drawable.book_25,  R.drawable.book_26,  R.drawable.book_27,  R.drawable.book_28,
			 R.drawable.book_21, R.drawable.book_22, R.drawable.book_23, R.drawable.book_24,
			 R.drawable.book_25,  R.drawable.book_26,  R.drawable.book_27,  R.drawable.book_28
	};
	
	/**
	 * 261 background ids repeating a cycle of nine, so row n gets submenu number (n mod 9) + 1;
	 * row 10 gets submenu2. Since the icon cycle is eight long and eight and nine share no factor,
	 * no icon and background pair repeats within the 40 rows that have icons.
	 */
	public static int[] menuBackgroundIds = { R.drawable.background_rounded_submenu1, 
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1, 
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1, 
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1, 
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1, 
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1, 
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9,
			R.drawable.background_rounded_submenu1,
			R.drawable.background_rounded_submenu2,
			R.drawable.background_rounded_submenu3,
			R.drawable.background_rounded_submenu4,
			R.drawable.background_rounded_submenu5,
			R.drawable.background_rounded_submenu6,
			R.drawable.background_rounded_submenu7,
			R.drawable.background_rounded_submenu8,
			R.drawable.background_rounded_submenu9 };
	
	/**
	 * Holds the three child views of a row, so each is found with findViewById once per inflated
	 * row instead of on every bind.
	 */
	public static class MenuItemHolder {
		public TextView titleView;
		public TextView subtitleView;
		public ImageView iconView;
	}
	
	/**
	 * items is kept in data and also given to the superclass, so row count and row content come
	 * from the same array.
	 */
	public MenuAdapter4(Context context, int layoutResourceId, TextPair[] items) {
		super(context, layoutResourceId, items);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is a row the list offers for reuse; it is null when a new row must be built.
		View row = convertView;
		MenuItemHolder holder = null;
		
		// A new row is inflated only when none is offered for reuse; otherwise the existing views
		// are refilled, which keeps scrolling cheap.
		if(row == null)
		{
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			// Passing parent with false lets the row take its layout parameters from the list
			// without attaching it; the list adds the returned row itself.
			row = inflater.inflate(layoutResourceId, parent, false);
			
			// The holder is made only for new rows and tied to the row through its tag, so the
			// else branch can get it back.
			holder = new MenuItemHolder();
			holder.titleView = row.findViewById(R.id.txtTitle1);
			holder.subtitleView = row.findViewById(R.id.txtTitle2);
			holder.iconView = row.findViewById(R.id.iconMenu1);
			
			row.setTag(holder);
		}
		else
		{
			// A recycled row always carries a holder, since every row this adapter creates gets
			// one before it is returned.
			holder = (MenuItemHolder)row.getTag();
		}
		
		// All row filling sits in this try, so a bad entry or index only logs a stack trace and
		// the row keeps whatever was already set.
		try
		{
			// Compares the package name the app runs under with a fixed string, exactly and
			// case-sensitively.
			String packagename = context.getPackageName();
			String mypackage = "com.solvenia.nofriandi.bahasainggrishafalan";
			
			if (packagename.equals(mypackage))
			{
				// position indexes data, menuIconIds and menuBackgroundIds alike; with 40 icons, a
				// position of 40 or more throws at the icon line after both texts are set, leaving
				// the background unchanged.
				TextPair item = data[position];
				// Each text is trimmed before HTML parsing, so leading or trailing whitespace
				// never reaches the view; a null first or second throws and is caught below.
				holder.titleView.setText(Html.fromHtml(item.first.trim()));
				holder.subtitleView.setText(Html.fromHtml(item.second.trim()));
				holder.iconView.setImageResource(menuIconIds[position]);
				// Icon and background go on the same ImageView, so the icon is drawn over the
				// rounded background.
				holder.iconView.setBackgroundResource(menuBackgroundIds[position]);
			}

			// under any other package name only the placeholder texts are shown

			else
			{
				// Only the two texts are replaced in this branch; the icon view is not touched and
				// keeps whatever image it already had.
				holder.titleView.setText(context.getResources().getString(R.string.e1));
				holder.subtitleView.setText(context.getResources().getString(R.string.e2));
			}
		}
		catch(Exception e)
		{
			// The exception is only logged and not rethrown, so the list keeps drawing the
			// remaining rows.
			e.printStackTrace();
		}
		
		// Returned in every case, new or recycled, whether filling succeeded or not.
		return row;
	}
}
