package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

/**
 * Text field with white text, for the dark screen and the dark panel headers; the forms with a
 * parent add it there at the given size.
 */
@SuppressLint("ViewConstructor")
public class LineEdit extends android.widget.EditText {
	public LinearLayout.LayoutParams layoutParams;

	public LineEdit(Context context) {
		super(context);
		setTextColor(Color.WHITE);
	}

	public LineEdit(Context context, LinearLayout parent, String text, float width, float height) {
		this(context);
		setText(text);
		layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
		parent.addView(this, layoutParams);
	}

	public LineEdit(Context context, LinearLayout parent, float width, float height, int background) {
		this(context, parent, "", width, height);
		setBackgroundResource(background);
	}
}
