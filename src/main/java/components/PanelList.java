/*
 * Builds a vertical panel that adds itself to its parent through VPanel, may put a centred size-18
 * title on top, and fills the rest with a ListView whose adapter callers set through list.
 */
package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Vertical panel holding a list, under a title when one is given.
 */
@SuppressLint("ViewConstructor")
public class PanelList extends VPanel {
	public ListView list;

	public PanelList(Context context, LinearLayout parent, float width, float height) {
		this(context, parent, null, width, height);
	}

	public PanelList(Context context, LinearLayout parent, String title, float width, float height) {
		super(context, parent, width, height);
		// TextUtils.isEmpty treats null and "" alike, so the shorter constructor's null title adds
		// no header.
		if (!TextUtils.isEmpty(title)) {
			TextView titleView = new TextView(context, title, 18);
			titleView.setGravity(Gravity.CENTER);
			addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		list = new ListView(context);
		// Height 0 with weight 1 makes the list take all the height left under the optional title.
		addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}
}
