/*
 * Shows a list of Specific items from a favorites panel as single text rows with a fixed color,
 * size and font from the app's assets. The adapter is built on the panel's own specifics list, so
 * it shows that list's current items.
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

import panel.FavoritesPanel;

/**
 * ArrayAdapter holds a reference to the list it is given, so changes to panelFavorites.specifics
 * show once the adapter is told its data changed.
 */
public class FavoritesAdapter extends ArrayAdapter<Specific>{

	public Context context;
	public FavoritesAdapter(FavoritesPanel panelFavorites) {
		super(panelFavorites.getContext(),
				android.R.layout.simple_list_item_1, panelFavorites.specifics);
		this.context = panelFavorites.getContext();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because simple_list_item_1 has a TextView as its root; super fills it
		// with the item's toString() and reuses convertView when given.
		TextView textView = (TextView) super.getView(position, convertView, parent);
		textView.setTextColor(Color.parseColor("#2F5376"));
		// Wrap-content lets a long name grow over several lines instead of being clipped to the
		// row's default height.
		textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		textView.setTextSize(18);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font/FUTURA LT LIGHT.TTF");  
		textView.setTypeface(font);
		
		return textView;
	}

}
