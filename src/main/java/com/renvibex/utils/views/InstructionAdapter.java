/*
 * Adapter that turns each InstructionItem in a shared list into a page with title, description and
 * image, styled by the static colour and optional font of CommonSettingsInstructions. getItem and
 * getItemId return the position itself, so callers index the list directly.
 */
package com.renvibex.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.utils.LayoutIds;
import com.renvibex.utils.RateViewIds;
import com.renvibex.utils.a.InstructionItem;

import java.util.List;

public final class InstructionAdapter extends BaseAdapter {

    final CommonSettingsInstructions instructions;
    
    private Context context;
    private LayoutInflater inflater;
    private List items;

    public InstructionAdapter(final CommonSettingsInstructions instructions, final Context context, final List items) {
        super();
        this.instructions = instructions;
        this.context = context;
        this.items = items;
        // The inflater comes from the application context, while colours and drawables come from
        // the instructions activity's resources.
        inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        // The list is held by reference, not copied, so its current size is returned on each call.
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored; with a null root,
        // layout parameters on the item layout's root are not applied.
        final View v = inflater.inflate(LayoutIds.instructionItem, null);
        // The cast throws ClassCastException if the shared list holds anything other than
        // InstructionItem.
        final InstructionItem item = (InstructionItem) items.get(position);

        final TextView titleText = (TextView) v.findViewById(RateViewIds.titleText);
        titleText.setText(item.titleResId);
        titleText.setTextColor(instructions.getResources().getColor(CommonSettingsInstructions.textColor));

        final TextView descriptionText = (TextView) v.findViewById(RateViewIds.descriptionText);
        descriptionText.setText(item.descriptionResId);

        final ImageView icon = (ImageView) v.findViewById(RateViewIds.imageView);
        icon.setImageDrawable(instructions.getResources().getDrawable(item.imageResId));
        
        if(CommonSettingsInstructions.fontPath!=null) {
            // A typeface is loaded from assets for each text view on every page built.
            titleText.setTypeface(Typeface.createFromAsset(context.getAssets(), CommonSettingsInstructions.fontPath));
            descriptionText.setTypeface(Typeface.createFromAsset(context.getAssets(), CommonSettingsInstructions.fontPath));
        }
        
        return v;
    }
}
