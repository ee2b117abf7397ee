/*
 * Fills a menu list with one row per TextPair, rendering its first and second strings as HTML in a
 * title and subtitle. Each row also gets an icon and a background picked by row position from two
 * static tables. Rows are recycled: a ViewHolder stored as the row's tag keeps the three child
 * views, so findViewById runs only when a row is first inflated. The context must be an Activity,
 * because getView casts it to reach the layout inflater. When the running package name is not the
 * hard-coded one, rows show two fixed string resources instead of the entries.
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

public class MenuListAdapter extends ArrayAdapter<TextPair> {

    /**
     * The same array handed to the superclass, so ArrayAdapter's count equals its length; getView
     * indexes it directly by position.
     */
    public TextPair[] items = null;
    /**
     * Must be an Activity: getView casts it before the try block, so any other Context type throws
     * ClassCastException out of getView uncaught.
     */
    public Context context;
    /**
     * Layout inflated for each new row; it has to contain txtTitle1, txtTitle2 and iconMenu1,
     * since those lookups happen once and are reused for every later binding of that row.
     */
    public int layoutId;

    /**
     * 56 entries: book_01 to book_14 repeated four times, so row p gets book ((p mod 14) + 1); for
     * example position 15 maps to index 15, which is book_02. Positions from 56 up have no entry.
     */
    public static int[] bookIcons = new int[] {
            R.drawable.book_01,
            R.drawable.book_02,
            R.drawable.book_03,
            R.drawable.book_04,
            R.drawable.book_05,
            R.drawable.book_06,
            R.drawable.book_07,
            R.drawable.book_08,
            R.drawable.book_09,
            R.drawable.book_10,
            R.drawable.book_11,
            R.drawable.book_12,
            R.drawable.book_13,
            R.drawable.book_14,
            R.drawable.book_01,
            R.drawable.book_02,
            R.drawable.book_03,
            R.drawable.book_04,
            R.drawable.book_05,
            R.drawable.book_06,
            R.drawable.book_07,
            R.drawable.book_08,
            R.drawable.book_09,
            R.drawable.book_10,
            R.drawable.book_11,
            R.drawable.book_12,
            R.drawable.book_13,
            R.drawable.book_14,
            R.drawable.book_01,
            R.drawable.book_02,
            R.drawable.book_03,
            R.drawable.book_04,
            R.drawable.book_05,
            R.drawable.book_06,
            R.drawable.book_07,
            R.drawable.book_08,
            R.drawable.book_09,
            R.drawable.book_10,
            R.drawable.book_11,
            R.drawable.book_12,
            R.drawable.book_13,
            R.drawable.book_14,
            R.drawable.book_01,
            R.drawable.book_02,
            R.drawable.book_03,
            R.drawable.book_04,
            R.drawable.book_05,
            R.drawable.book_06,
            R.drawable.book_07,
            R.drawable.book_08,
            R.drawable.book_09,
            R.drawable.book_10,
            R.drawable.book_11,
            R.drawable.book_12,
            R.drawable.book_13,
            R.drawable.book_14
    };

    /**
     * 162 entries: the nine submenu backgrounds repeated 18 times, so row p gets background ((p
     * mod 9) + 1); position 10 gets submenu2. This table is set only after the icon, so in
     * practice it is reached only for positions below 56.
     */
    public static int[] backgroundIcons = new int[]{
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
            R.drawable.background_rounded_submenu9
    };

    /**
     * Passing data to super makes the adapter's count come from the array length; the fields keep
     * their own references for use in getView.
     */
    public MenuListAdapter(Context context, int layoutResourceId, TextPair[] data) {
        super(context, layoutResourceId, data);
        this.layoutId = layoutResourceId;
        this.context = context;
        this.items = data;
    }

    /**
     * Returns a filled row for the given position, reusing convertView when the list supplies one
     * so only the text, icon and background are rebound.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        // No recycled view: inflate with the parent for layout params but attachToRoot false,
        // since the list attaches the returned row itself.
        if (row == null) {
            Activity activity = (Activity) context;
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder();
            holder.titleView = row.findViewById(R.id.txtTitle1);
            holder.subtitleView = row.findViewById(R.id.txtTitle2);
            holder.iconView = row.findViewById(R.id.iconMenu1);
            // The holder rides on the row so a later call with this row as convertView skips the
            // view lookups.
            row.setTag(holder);
        } else {
            // A recycled row still shows whatever its previous position set, so every field that
            // differs per row must be rebound below.
            holder = (ViewHolder) row.getTag();
        }
        // Any exception while binding is printed and swallowed, and the row is still returned with
        // whatever was set before the failure.
        try {
            // Only show the real entries when running under the expected package name
            if( context.getPackageName().equals( "com.solvenia.nofriandi.bahasainggrishafalan" ) ) {
                TextPair item = items[position];
                // trim runs before HTML parsing, so surrounding whitespace in the entry is
                // dropped; a null first or second string throws here and lands in the catch,
                // leaving the row's old text.
                holder.titleView.setText(Html.fromHtml(item.first.trim()));
                holder.subtitleView.setText(Html.fromHtml(item.second.trim()));
                // Positions of 56 or more throw here, after the texts are set but before the icon
                // and background change, so such a row keeps the images it had from inflation or
                // its earlier position.
                holder.iconView.setImageResource(bookIcons[position]);
                holder.iconView.setBackgroundResource(backgroundIcons[position]);
            } else {
                // This branch sets only the two texts; the icon and background are left as they
                // were, from the layout or from a recycled row.
                holder.titleView.setText(context.getResources().getString(R.string.e1));
                holder.subtitleView.setText(context.getResources().getString(R.string.e2));
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return row;
    }

    /**
     * Holds the three child views found at inflation, stored as the row tag so each reuse skips
     * findViewById.
     */
    public static class ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;
    }

}
