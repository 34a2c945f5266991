package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Vertical LinearLayout that adds itself to the given parent at the given size in pixels (or
 * MATCH_PARENT / WRAP_CONTENT) and keeps those params in layoutParams.
 */
@SuppressLint("ViewConstructor")
public class VPanel extends LinearLayout {
	public LinearLayout.LayoutParams layoutParams;

	public VPanel(Context context, LinearLayout parent, float width, float height) {
		super(context);
		setOrientation(VERTICAL);
		layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
		parent.addView(this, layoutParams);
	}
}
