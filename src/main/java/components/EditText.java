package components;

import android.content.Context;
import android.graphics.Color;

/**
 * Form field with the given hint, in dark text for the white form panels.
 */
public class EditText extends android.widget.EditText {

	public EditText(Context context, String hint) {
		super(context);
		setHint(hint);
		setTextColor(Color.parseColor("#2F5376"));
		setHintTextColor(Color.GRAY);
	}
}
