package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Image button added to the given parent: the first named image is shown normally, the second
 * while it is pressed.
 */
@SuppressLint("ViewConstructor")
public class Button extends android.widget.Button {
	public LinearLayout.LayoutParams layoutParams;

	public Button(Context context, LinearLayout parent, String normal, String pressed, float width, float height) {
		super(context);
		setBackground(ImageView.states(context, android.R.attr.state_pressed, pressed, normal));
		layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
		parent.addView(this, layoutParams);
	}
}
