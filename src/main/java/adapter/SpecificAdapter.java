/*
 * Shows a given list of Specific items as text rows with a fixed color, 18sp size, wrap-content
 * height and an asset font.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import controller.Specific;

import java.util.List;

public class SpecificAdapter extends ArrayAdapter<Specific>{
	
	public Context context;
	public SpecificAdapter(Context context, List<Specific> specifics) {
		// The adapter keeps the caller's list itself, so later changes to that list show here once
		// the adapter is told its data changed.
		super(context,android.R.layout.simple_list_item_1, specifics);
        this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) super.getView(position, convertView, parent);
		textView.setTextColor(Color.parseColor("#2F5376"));
		textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		textView.setTextSize(18);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font/FUTURA LT LIGHT.TTF");  
		textView.setTypeface(font);
		return textView;
	}

}
