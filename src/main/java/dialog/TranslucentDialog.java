package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * Represent an Dialog class instance
 *
 */
public class TranslucentDialog extends Dialog {
	
	/**
	 * Constructor of the class
	 * @param context
	 * @param width
	 * @param height
	 */
    public TranslucentDialog(Context context, int width, int height) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // LEFT|TOP gravity makes the window x and y attributes act as offsets from the top left
        // corner. Width and height are in pixels, or -1 for MATCH_PARENT.
        getWindow().getAttributes().gravity = Gravity.LEFT | Gravity.TOP;
        getWindow().getAttributes().width = width;
        getWindow().getAttributes().height = height;
        setCanceledOnTouchOutside(true);

    }

}
