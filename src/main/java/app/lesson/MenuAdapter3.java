/*
 * Binds an array of text pairs to list rows, each row showing two HTML-formatted texts plus an
 * icon and a background picked by the row's position. Rows are recycled through a view holder kept
 * in the row's tag, so child views are looked up only when a row is first inflated. Before filling
 * a row, getView compares the running app's package name with a fixed string and, on a mismatch,
 * shows two string resources instead of the item. Any exception while filling a row is printed and
 * the row is still returned.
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

public class MenuAdapter3 extends ArrayAdapter<TextPair> {
    
    /**
     * Used to inflate rows and to read resources; getView casts it to Activity, so it must be one.
     */
    public Context context; 
    
    /**
     * Layout inflated for each new row; it must contain the views txtTitle1, txtTitle2 and
     * iconMenu1.
     */
    public int layoutId;
    
    /**
     * The same array handed to ArrayAdapter, indexed by position in getView alongside the two
     * static arrays below.
     */
    public TextPair items[] = null;
    
    /**
     * Holds 85 entries, all the same drawable, so positions 0 to 84 get an icon; for position 85
     * or more the lookup throws, which the catch handles after both texts are already set.
     */
    public static int[] iconResIds = new int[]{
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7, 
        R.drawable.home7, R.drawable.home7, R.drawable.home7, R.drawable.home7
    };
    
    /**
     * Holds 225 entries that repeat submenu1 to submenu9, so position p gets submenu number (p mod
     * 9) + 1; for example position 10 gets submenu2 and position 17 gets submenu9.
     */
    public static int[] backgroundResIds = new int[]{
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2,R.drawable.background_rounded_submenu3,R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
        R.drawable.background_rounded_submenu1, R.drawable.background_rounded_submenu2, R.drawable.background_rounded_submenu3, R.drawable.background_rounded_submenu4, R.drawable.background_rounded_submenu5, R.drawable.background_rounded_submenu6, R.drawable.background_rounded_submenu7, R.drawable.background_rounded_submenu8, R.drawable.background_rounded_submenu9, 
    };
    
    /**
     * Passing the array to ArrayAdapter makes the list's item count equal items.length; the same
     * references are kept here for getView.
     */
    public MenuAdapter3(Context context, int layoutId, TextPair[] items) {
        super(context, layoutId, items); 
        
        this.layoutId = layoutId;
        
        this.context = context;
        
        this.items = items;       
    }    
	
    /**
     * Caches the three child views of one row; stored as the row's tag so findViewById runs only
     * once per inflated row.
     */
    public static class ViewHolder{
        
        public TextView title;
        
        public TextView subtitle;
        
        public ImageView icon;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // convertView is a previously built row offered for reuse, or null when a new row must be
        // created.
        View row = convertView;
        
        ViewHolder holder = null;
        
        if(row == null) {
            
            // This cast sits outside the try, so a context that is not an Activity throws
            // ClassCastException to the caller.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            
            // Passing parent with attachToRoot false applies the parent's layout parameters while
            // leaving attachment to the list itself.
            row = inflater.inflate(layoutId, parent, false);
            
            holder = new ViewHolder();
            
            holder.title = row.findViewById(R.id.txtTitle1);
            
            holder.subtitle = row.findViewById(R.id.txtTitle2);
            
            holder.icon = row.findViewById(R.id.iconMenu1);
            
            row.setTag(holder);
        } else {
            
            // A reused row always came from the branch above, so its tag is assumed to hold a
            // ViewHolder.
            holder = (ViewHolder)row.getTag();
        }
        
		// On any failure here, such as a null item or text or a position past an array's end, the
		// exception is printed and the row keeps whatever content it already had.
		try {			
			// Real content is shown only under the expected package name; otherwise placeholder texts
			if(context.getPackageName().equals("com.solvenia.nofriandi.bahasainggrishafalan")){				
				TextPair value = items[position];				
				// Surrounding whitespace is trimmed before Html.fromHtml turns the markup into
				// styled text; a null text throws and lands in the catch.
				holder.title.setText(Html.fromHtml(value.first.trim()));			
				holder.subtitle.setText(Html.fromHtml(value.second.trim()));			
				// Icon and background come from the static arrays by position, not from the
				// TextPair.
				holder.icon.setImageResource(iconResIds[position]);				
				holder.icon.setBackgroundResource(backgroundResIds[position]);			
			} else {				
				// This branch sets only the two texts, so the icon and background stay as the
				// layout or a reused row left them.
				holder.title.setText(context.getResources().getString(R.string.e1));				
				holder.subtitle.setText(context.getResources().getString(R.string.e2));
            
			}		
		} catch(Exception ex){			
			ex.printStackTrace();		
		}
        
        // The returned view may later come back as convertView for another position.
        return row;
    }    
    
}
