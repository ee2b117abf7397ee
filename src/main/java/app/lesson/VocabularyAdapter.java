/*
 * Array adapter that fills each list row with a Phrase's number, English and Indonesian text.
 * getView reuses a recycled row through the ViewHolder stored as its tag, and inflates a new row
 * only when none is passed in. When the running package name differs from the fixed expected one,
 * every row shows three string resources instead of phrase text. An exception while filling a row
 * is printed, and the row is still returned with whatever text it had.
 */
package app.lesson;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvenia.nofriandi.bahasainggrishafalan.R;

public class VocabularyAdapter extends ArrayAdapter<Phrase>{

    public Phrase[] items = null;
    public int layoutResId;
    public Context context;

    public VocabularyAdapter(Context context, int layoutResourceId, Phrase[] values) {
        super(context, layoutResourceId, values);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (v == null) {
            // The cast requires the context given to the constructor to be an Activity; any other
            // Context throws ClassCastException here, outside the try block.
            LayoutInflater vi = ((Activity)context).getLayoutInflater();
            v = vi.inflate(layoutResId, parent, false);

            holder = new ViewHolder();
            holder.number = v.findViewById(R.id.nomor);
            holder.english = v.findViewById(R.id.inggris);
            holder.indonesian = v.findViewById(R.id.indonesia);
            v.setTag(holder);

        } else
            holder = (ViewHolder) v.getTag();

        try {
            String appPackageName = context.getPackageName();
            String appName = "com.solvenia.nofriandi.bahasainggrishafalan";

            // Show the real content only when running under the expected package.
            if (appPackageName.equals(appName)) {
                // The position indexes straight into items; each text is trimmed and then parsed
                // as HTML, so tags in the data render as styling rather than as raw text.
                Phrase p = items[position];
                holder.number.setText(Html.fromHtml(p.number.trim()));
                holder.english.setText(Html.fromHtml(p.english.trim()));
                holder.indonesian.setText(Html.fromHtml(p.indonesian.trim()));
            } else {
                holder.number.setText(context.getResources().getString(R.string.e1));
                holder.english.setText(context.getResources().getString(R.string.e2));
                holder.indonesian.setText(context.getResources().getString(R.string.e3));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static class ViewHolder{
        public TextView number;
        public TextView english;
        public TextView indonesian;
    }
}
