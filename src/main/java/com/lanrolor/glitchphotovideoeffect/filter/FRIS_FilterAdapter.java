/*
 * Supplies list rows that each show one filter type's enum name, inflating one of two row layouts
 * depending on the isWhite flag. getView inflates only when no recycled view is passed in, caches
 * the label TextView in a ViewHolder tag, and resets the text on every call. whiteMode must
 * therefore be called before the first rows are built, because rows already inflated keep their
 * layout.
 */
package com.lanrolor.glitchphotovideoeffect.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanrolor.glitchphotovideoeffect.R;

import java.util.List;

/**
 * List adapter showing the names of filter types.
 */

public class FRIS_FilterAdapter extends ArrayAdapter<FRIS_FilterType> {
    private final Context context;
    private final List<FRIS_FilterType> values;
    /**
     * Read only when a new row is inflated, so changing it later does not restyle recycled rows.
     */
    private boolean isWhite = false;

    public FRIS_FilterAdapter(final Context context, final int textViewResourceId, final List<FRIS_FilterType> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(final int position, View rowView, final ViewGroup parent) {
        if (rowView == null) {
            final LayoutInflater inflater = (LayoutInflater)
                    this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (isWhite) {
                rowView = inflater.inflate(R.layout.fris_row_white_text, null);
            } else {
                rowView = inflater.inflate(R.layout.fris_row_text, null);
            }

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.text = rowView.findViewById(R.id.label);
            rowView.setTag(viewHolder);
        }

        // Runs for both new and recycled rows, so every reused row gets the label of its current
        // position.
        final ViewHolder holder = (ViewHolder) rowView.getTag();
        // name() gives the constant identifier exactly as declared, e.g. MIRROR_MATRIX_1 or Paper.
        holder.text.setText(this.values.get(position).name());

        return rowView;
    }

    /**
     * Switches the rows to the white text layout.
     * @return this instance
     */
    public FRIS_FilterAdapter whiteMode() {
        this.isWhite = true;
        // Returning this lets the call be chained onto the constructor.
        return this;
    }

    static class ViewHolder {
        public TextView text;
    }
}
