package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Scroll added to the given parent at the given size; its content goes in panel, a vertical
 * LinearLayout with the given padding on every side.
 */
@SuppressLint("ViewConstructor")
public class ScrollVPanel extends ScrollView {
	public LinearLayout panel;

	public ScrollVPanel(Context context, LinearLayout parent, float width, float height) {
		this(context, parent, width, height, 0);
	}

	public ScrollVPanel(Context context, LinearLayout parent, float width, float height, int padding) {
		super(context);
		panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setPadding(padding, padding, padding, padding);
		addView(panel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		parent.addView(this, new LinearLayout.LayoutParams((int) width, (int) height));
	}
}
