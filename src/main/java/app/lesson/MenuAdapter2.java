/*
 * Builds the list rows for an ArrayAdapter of TextPair items. A row layout is inflated only when
 * the list has no recycled view to pass in, and its three child views are cached in a ViewHolder
 * stored as the row's tag. getView fills the title and subtitle from the item's first and second
 * strings, read as HTML, and picks an icon and a background from two static resource tables by
 * list position. When the running package name differs from the one tested, rows show two fixed
 * string resources instead and the images are left as they were. An exception while filling a row
 * is printed, and the row is still returned.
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

public class MenuAdapter2 extends ArrayAdapter<TextPair>{
	/**
	 * Layout inflated for each new row; it needs views with ids txtTitle1, txtTitle2 and
	 * iconMenu1, or the holder fields come back null and the later setText calls throw inside the
	 * try.
	 */
	public int layoutResId;
	/**
	 * Must be an Activity, because getView casts it to Activity to reach the layout inflater; any
	 * other Context makes that cast throw ClassCastException, which sits outside the try and is
	 * not caught.
	 */
	public Context context;
	/**
	 * Same array handed to the superclass; getView indexes it directly by position instead of
	 * calling getItem.
	 */
	public TextPair items[] = null;
	
	/**
	 * The superclass takes the array and reports its length as the row count, so every position
	 * passed to getView lies between 0 and items.length - 1.
	 */
	public MenuAdapter2(Context context, int layoutResId, TextPair[] items) {
		super(context, layoutResId, items);
		this.layoutResId = layoutResId;
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// Reuses the row the list hands back when there is one, so inflation and the id lookups
		// run only for rows built from scratch.
		View row = convertView;
		ViewHolder viewHolder = null;
		
		if(row == null) {
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResId, parent, false);
			
			viewHolder = new ViewHolder();
			viewHolder.titleView = row.findViewById(R.id.txtTitle1);
			viewHolder.subtitleView = row.findViewById(R.id.txtTitle2);
			viewHolder.iconView = row.findViewById(R.id.iconMenu1);
			// The tag carries the holder to later calls that receive this row back as convertView.
			row.setTag(viewHolder);
		} else {
			// The cast assumes the recycled row was built by the branch above and so carries a
			// ViewHolder tag.
			viewHolder = (ViewHolder)row.getTag();
		}
		
		// All filling sits in one try, so a bad index, null text or missing view only prints a
		// stack trace; a recycled row then keeps the text and images from the position it last
		// showed.
		try{
			// Only the original package shows the real menu content
			if(context.getPackageName().equals("com.solvenia.nofriandi.bahasainggrishafalan")){
				// The same position indexes items, vocabularyIcons and backgroundIcons, so items
				// must hold at most 75 entries, the length of vocabularyIcons; at position 75 the
				// icon lookup throws ArrayIndexOutOfBoundsException, which is caught below after
				// the text is already set.
				TextPair item = items[position];
				// trim drops surrounding whitespace before Html.fromHtml turns the markup into
				// styled text; a null first or second string throws NullPointerException here, and
				// the catch leaves the rest of the row unchanged.
				viewHolder.titleView.setText(Html.fromHtml(item.first.trim()));
				viewHolder.subtitleView.setText(Html.fromHtml(item.second.trim()));	
				viewHolder.iconView.setImageResource(vocabularyIcons[position]);
				// Backgrounds repeat every nine positions, e.g. position 20 gives 20 mod 9 = 2,
				// the third entry, background_rounded_submenu3.
				viewHolder.iconView.setBackgroundResource(backgroundIcons[position]);
				
			} else {
				// Only the two texts are replaced here; the icon and its background keep the
				// layout defaults on a new row, or the previous position's images on a recycled
				// one.
				viewHolder.titleView.setText(context.getResources().getString(R.string.e1));
				viewHolder.subtitleView.setText(context.getResources().getString(R.string.e2));
			}
		}catch(Exception e){
			// The exception is only printed; getView goes on to return the row.
			e.printStackTrace();
		}
		return row;
	}
	
	/**
	 * Caches the three child views found once per inflated row, so reuse skips findViewById.
	 */
	public static class ViewHolder{
		public TextView titleView;
		public TextView subtitleView;
		public ImageView iconView;
	}
	
	/**
	 * Icon per list position, read directly by index; its 75 entries cap how many items can be
	 * given a full row.
	 */
	public static int vocabularyIcons[] = { 
        R.drawable.kosakata_01, 
        R.drawable.kosakata_02,
        R.drawable.kosakata_03,
        R.drawable.kosakata_04,
        R.drawable.kosakata_05,
        R.drawable.kosakata_06,
        R.drawable.kosakata_07,
        R.drawable.kosakata_08,
        R.drawable.kosakata_09,
        R.drawable.kosakata_10,
        R.drawable.kosakata_11,
        R.drawable.kosakata_12,
        R.drawable.kosakata_13,
        R.drawable.kosakata_14,
        R.drawable.kosakata_15,
        R.drawable.kosakata_16,
        R.drawable.kosakata_17,
        R.drawable.kosakata_18,
        R.drawable.kosakata_19,
        R.drawable.kosakata_20,
        R.drawable.kosakata_21,
        R.drawable.kosakata_22,
        R.drawable.kosakata_23,
        R.drawable.kosakata_24,
        R.drawable.kosakata_25,
        R.drawable.kosakata_26,
        R.drawable.kosakata_27,
        R.drawable.kosakata_28,
        R.drawable.kosakata_29,
        R.drawable.kosakata_30,
        R.drawable.kosakata_31,
        R.drawable.kosakata_32,
        R.drawable.kosakata_33,
        R.drawable.kosakata_34,
        R.drawable.kosakata_35,
        R.drawable.kosakata_36,
        R.drawable.kosakata_37,
        R.drawable.kosakata_38,
        R.drawable.kosakata_39,
        R.drawable.kosakata_40,
        R.drawable.kosakata_41,
        R.drawable.kosakata_42,
        R.drawable.kosakata_43,
        R.drawable.kosakata_44,
        R.drawable.kosakata_45,
        R.drawable.kosakata_46,
        R.drawable.kosakata_47,
        R.drawable.kosakata_48,
        R.drawable.kosakata_49,
        R.drawable.kosakata_50,
        R.drawable.kosakata_51,
        R.drawable.kosakata_52,
        R.drawable.kosakata_53,
        R.drawable.kosakata_54,
        R.drawable.kosakata_55,
        R.drawable.kosakata_56,
        R.drawable.kosakata_57,
        R.drawable.kosakata_58,
        R.drawable.kosakata_59,
        R.drawable.kosakata_60,
        R.drawable.kosakata_61,
        R.drawable.kosakata_62,
        R.drawable.kosakata_63,
        R.drawable.kosakata_64,
        R.drawable.kosakata_65,
        R.drawable.kosakata_66,
        R.drawable.kosakata_67,
        R.drawable.kosakata_68,
        R.drawable.kosakata_69,
        R.drawable.kosakata_70,
        R.drawable.kosakata_71,
        R.drawable.kosakata_72,
        R.drawable.kosakata_73,
        R.drawable.kosakata_74,
        R.drawable.kosakata_75
    };
	
	/**
	 * 153 entries that cycle through nine backgrounds in order, so position p gets
	 * background_rounded_submenu number (p mod 9) + 1; e.g. position 10 gives 10 mod 9 = 1,
	 * submenu2.
	 */
	public static int backgroundIcons[] = { 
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
}
