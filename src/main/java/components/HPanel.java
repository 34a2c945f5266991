package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Horizontal LinearLayout that adds itself to the given parent at the given size in pixels (or
 * MATCH_PARENT / WRAP_CONTENT) and keeps those params in layoutParams.
 */
@SuppressLint("ViewConstructor")
public class HPanel extends LinearLayout {
	public LinearLayout.LayoutParams layoutParams;

	public HPanel(Context context, LinearLayout parent, float width, float height) {
		super(context);
		setOrientation(HORIZONTAL);
		layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
		parent.addView(this, layoutParams);
	}
}
