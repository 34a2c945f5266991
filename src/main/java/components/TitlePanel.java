package components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

/**
 * Section with a title in a dark header (headPanel) and a body (bodyPanel) of the given size,
 * with a border line above and below the header that the sections show and hide.
 */
@SuppressLint("ViewConstructor")
public class TitlePanel extends VPanel {
	public TextView title;
	public HPanel headPanel;
	public VPanel bodyPanel;
	public View borderTop, borderBottom;

	public TitlePanel(Context context, LinearLayout parent, String titleText, float width, float height) {
		super(context, parent, width, LayoutParams.WRAP_CONTENT);
		borderTop = border(context);
		headPanel = new HPanel(context, this, width, LayoutParams.WRAP_CONTENT);
		headPanel.setBackgroundColor(Color.parseColor("#2F5376"));
		headPanel.setGravity(Gravity.CENTER);
		title = new TextView(context, titleText, 18, "#FFFFFF");
		title.setGravity(Gravity.CENTER);
		headPanel.addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		borderBottom = border(context);
		bodyPanel = new VPanel(context, this, width, height);
	}

	private View border(Context context) {
		View border = new View(context);
		border.setBackgroundColor(Color.parseColor("#7FB3E6"));
		addView(border, LayoutParams.MATCH_PARENT, 3);
		return border;
	}
}
