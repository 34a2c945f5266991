package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image of the assets folder "images", named without its ".png" extension.
 */
@SuppressLint("ViewConstructor")
public class ImageView extends android.widget.ImageView {
	public LinearLayout.LayoutParams layoutParams;

	public ImageView(Context context, String name) {
		super(context);
		setImageDrawable(image(context, name));
	}

	public ImageView(Context context, LinearLayout parent, String name, float width, float height) {
		this(context, name);
		layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
		parent.addView(this, layoutParams);
	}

	/**
	 * The first named image while the view is in the given state, the second otherwise; the
	 * buttons draw their states with it.
	 */
	static StateListDrawable states(Context context, int state, String inState, String otherwise) {
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { state }, image(context, inState));
		states.addState(new int[0], image(context, otherwise));
		return states;
	}

	private static Drawable image(Context context, String name) {
		try (InputStream in = context.getAssets().open("images/" + name + ".png")) {
			return Drawable.createFromStream(in, name);
		} catch (IOException e) {
			throw new IllegalArgumentException("Image not found: " + name, e);
		}
	}
}
