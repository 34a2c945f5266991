package components;

import android.content.Context;
import android.graphics.Color;

/**
 * Text in the dark blue of the lists unless a colour is given, readable on the light panels. It
 * is not added to any parent.
 */
public class TextView extends android.widget.TextView {

	public TextView(Context context, CharSequence text) {
		this(context, text, 14, "#2F5376");
	}

	public TextView(Context context, CharSequence text, float size) {
		this(context, text, size, "#2F5376");
	}

	public TextView(Context context, CharSequence text, float size, String color) {
		super(context);
		setText(text);
		setTextSize(size);
		setTextColor(Color.parseColor(color));
	}
}
