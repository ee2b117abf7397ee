/*
 * Fills list rows from an array of TextPair items, each row showing two HTML-formatted text lines,
 * an icon and a rounded background chosen by the row's position in two static drawable tables.
 * getView inflates the row layout only when no recycled view is given, caches its three child
 * views in a ViewHolder stored as the row tag, and reuses that holder later. What a row shows
 * depends on the running package name: for one specific name the item and drawables are bound,
 * otherwise two fixed string resources replace the text. Errors while binding are caught and
 * printed.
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

/**
 * The items array is also handed to ArrayAdapter, which supplies the row count, while getView
 * reads row content from its own items field.
 */
public class LessonListAdapter extends ArrayAdapter<TextPair> {

    /**
     * Icon per row, indexed directly by list position: 104 entries, 88 from the hafalan series
     * (skipping 85, 86 and 90, so index 84 is hafalan_87) followed by 16 from the c series, so row
     * 0 gets hafalan_01 and row 88 gets c31. Positions from 104 upward have no entry, and the
     * lookup there throws inside getView's try block.
     */
    public static int[] imageIds = {
            R.drawable.hafalan_01, R.drawable.hafalan_02, R.drawable.hafalan_03, R.drawable.hafalan_04, R.drawable.hafalan_05, R.drawable.hafalan_06, R.drawable.hafalan_07,
            R.drawable.hafalan_08, R.drawable.hafalan_09, R.drawable.hafalan_10, R.drawable.hafalan_11, R.drawable.hafalan_12, R.drawable.hafalan_13, R.drawable.hafalan_14,
            R.drawable.hafalan_15, R.drawable.hafalan_16, R.drawable.hafalan_17, R.drawable.hafalan_18, R.drawable.hafalan_19, R.drawable.hafalan_20, R.drawable.hafalan_21,
            R.drawable.hafalan_22, R.drawable.hafalan_23, R.drawable.hafalan_24, R.drawable.hafalan_25, R.drawable.hafalan_26, R.drawable.hafalan_27, R.drawable.hafalan_28,
            R.drawable.hafalan_29, R.drawable.hafalan_30, R.drawable.hafalan_31, R.drawable.hafalan_32, R.drawable.hafalan_33, R.drawable.hafalan_34, R.drawable.hafalan_35,
            R.drawable.hafalan_36, R.drawable.hafalan_37, R.drawable.hafalan_38, R.drawable.hafalan_39, R.drawable.hafalan_40, R.drawable.hafalan_41, R.drawable.hafalan_42,
            R.drawable.hafalan_43, R.drawable.hafalan_44, R.drawable.hafalan_45, R.drawable.hafalan_46, R.drawable.hafalan_47, R.drawable.hafalan_48, R.drawable.hafalan_49,
            R.drawable.hafalan_50, R.drawable.hafalan_51, R.drawable.hafalan_52, R.drawable.hafalan_53, R.drawable.hafalan_54, R.drawable.hafalan_55, R.drawable.hafalan_56,
            R.drawable.hafalan_57, R.drawable.hafalan_58, R.drawable.hafalan_59, R.drawable.hafalan_60, R.drawable.hafalan_61, R.drawable.hafalan_62, R.drawable.hafalan_63,
            R.drawable.hafalan_64, R.drawable.hafalan_65, R.drawable.hafalan_66, R.drawable.hafalan_67, R.drawable.hafalan_68, R.drawable.hafalan_69, R.drawable.hafalan_70,
            R.drawable.hafalan_71, R.drawable.hafalan_72, R.drawable.hafalan_73, R.drawable.hafalan_74, R.drawable.hafalan_75, R.drawable.hafalan_76, R.drawable.hafalan_77,
            R.drawable.hafalan_78, R.drawable.hafalan_79, R.drawable.hafalan_80, R.drawable.hafalan_81, R.drawable.hafalan_82, R.drawable.hafalan_83, R.drawable.hafalan_84,
            R.drawable.hafalan_87, R.drawable.hafalan_88, R.drawable.hafalan_89, R.drawable.hafalan_91,
            R.drawable.c31, R.drawable.c32, R.drawable.c33, R.drawable.c34, R.drawable.c35, R.drawable.c36, R.drawable.c37, R.drawable.c38, R.drawable.c39, R.drawable.c40,
            R.drawable.c41, R.drawable.c42, R.drawable.c43, R.drawable.c44, R.drawable.c45, R.drawable.c46};

    /**
     * Background per row, also indexed by position: 162 entries cycling through the nine submenu
     * backgrounds in order, so position p gets submenu number (p mod 9) + 1; position 10 gives
     * submenu2 and position 17 gives submenu9. Being longer than imageIds, this table does not set
     * the row limit.
     */
    public static int[] backgroundIds = {
            R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4,
            R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8,
            R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3,
            R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7,
            R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,
            R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6,
            R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1,
            R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5,
            R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9,
            R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4,
            R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8,
            R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3,
            R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7,
            R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,
            R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6,
            R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1,
            R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5,
            R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9,
            R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4,
            R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8,
            R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3,
            R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7,
            R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,
            R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6,
            R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1,
            R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5,
            R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9,
            R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4,
            R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8,
            R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3,
            R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7,
            R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,
            R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6,
            R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1,
            R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5,
            R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9,
            R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4,
            R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8,
            R.drawable.background_rounded_submenu9, R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3,
            R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7,
            R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9};
    /**
     * Layout inflated for each new row; it must contain views with ids txtTitle1, txtTitle2 and
     * iconMenu1, or the holder holds null views and binding fails inside the try block.
     */
    public int layoutResId;
    /**
     * Same array given to the superclass, so the row count equals its length and getView's
     * positions fall within it.
     */
    public TextPair items[] = null;
    /**
     * Must be an Activity: getView casts it to get the layout inflater, and that cast is outside
     * the try block, so any other Context type makes getView throw.
     */
    public Context context;

    /**
     * Keeps the layout id, context and array for getView, and passes them to ArrayAdapter for the
     * row count.
     */
    public LessonListAdapter(Context context, int layoutResourceId, TextPair[] items) {
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = items;
    }

    /**
     * Returns the row for a position: a recycled convertView is reused with its cached holder, a
     * null one triggers inflation, then text, icon and background are bound before that same view
     * is returned.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        // Null means no row is available for recycling, so the layout is inflated and its child
        // views looked up once; attachToRoot false leaves attaching the row to the list.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder();
            holder.title1 = row.findViewById(R.id.txtTitle1);
            holder.title2 = row.findViewById(R.id.txtTitle2);
            holder.icon = row.findViewById(R.id.iconMenu1);
            // The holder stored as the tag is what later calls read back, so the findViewById
            // lookups run only once per inflated row.
            row.setTag(holder);
        } else {
            // A recycled row must carry a ViewHolder tag from this method, because the tag is cast
            // without a check.
            holder = (ViewHolder) row.getTag();
        }

        // Any exception during binding, such as a position past the icon table or a missing child
        // view, is caught here instead of leaving getView, and the row is still returned.
        try {
            // Real content is only shown when running under the original package name
            if (context.getPackageName().equals("com.solvenia.nofriandi.bahasainggrishafalan")) {
                // Reads the items field by position, the same index used for both drawable tables.
                TextPair item = items[position];
                // Each string is trimmed and then parsed as HTML, so markup in the item text shows
                // as formatting rather than raw tags.
                holder.title1.setText(Html.fromHtml(item.first.trim()));
                holder.title2.setText(Html.fromHtml(item.second.trim()));
                // Icon and background use the same position; at position 5 the icon is hafalan_06
                // and the background submenu6.
                holder.icon.setImageResource(imageIds[position]);
                holder.icon.setBackgroundResource(backgroundIds[position]);
            } else {
                // In this branch neither the items nor the drawable tables are read, and the icon
                // view is not set.
                holder.title1.setText(context.getResources().getString(R.string.e1));
                holder.title2.setText(context.getResources().getString(R.string.e2));
            }
        } catch (Exception e) {
            // The failure is only printed; values bound before the exception stay on the row.
            e.printStackTrace();
        }

        return row;
    }

    /**
     * Caches the row's icon and two text views so a recycled row can be rebound without searching
     * its view tree again.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView title1;
        public TextView title2;
    }
}
