package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Toggle added to the given parent: the first named image is shown while it is checked, the
 * second while it is not. Each tap flips the state before the click listener runs.
 */
@SuppressLint("ViewConstructor")
public class ToogleButton extends CompoundButton {
	public LinearLayout.LayoutParams layoutParams;

	public ToogleButton(Context context, LinearLayout parent, String checked, String unchecked, float width, float height) {
		super(context);
		setBackground(ImageView.states(context, android.R.attr.state_checked, checked, unchecked));
		layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
		parent.addView(this, layoutParams);
	}
}
