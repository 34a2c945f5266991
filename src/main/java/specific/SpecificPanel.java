/*
 * Builds the top section of a specific's view: a header with the specific's name, a favorite star
 * toggle and a notes button, above a scrolling body with the description. The star starts from the
 * specific's favorite flag and saves changes through FavoriteListener. The notes button opens a
 * NotesDialog placed beside it. Clicking the name selects this section: its body shows and,
 * through the shared SpecificManagement, the symptoms and references bodies hide.
 */
package specific;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import components.Button;
import components.LineEdit;
import components.ScrollVPanel;
import components.TextView;
import components.TitlePanel;
import components.ToogleButton;

import dialog.NotesDialog;

import favorite_listener.FavoriteListener;

@SuppressLint("ViewConstructor")
public class SpecificPanel extends TitlePanel implements View.OnClickListener
{
	public Context				context;
	public SpecificManagement	specificMg;
	/**
	 * Only this class's onClick sets it to true, and the references panel's click handler clears
	 * it.
	 */
	public boolean				_select	= true;

	Button						notes;

	@SuppressLint("NewApi")
	public SpecificPanel(SpecificManagement pathologyManagement, LinearLayout parent, float width, float height)
	{
		super(pathologyManagement.context, parent, "", width, height);
		this.specificMg = pathologyManagement;
		context = pathologyManagement.context;

		headPanel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		int margin = (int) (width * 0.02);
		int sizeButton = (int) (width * 0.08);
		int padding = (int) (width * 0.05);

		// replace the default title with a non-editable line edit
		headPanel.removeView(title);
		// The name's width leaves room for two square buttons and three margins, e.g. width 500
		// gives 500 - 80 - 30 = 390.
		LineEdit title = new LineEdit(context, headPanel, " " + pathologyManagement.specific.name, width - sizeButton * 2 - margin * 3, LayoutParams.WRAP_CONTENT);
		title.setTextSize(18);

		ToogleButton favorites = new ToogleButton(context, headPanel, "star_white", "star_blue", sizeButton, sizeButton);
		Button notes = new Button(context, headPanel, "note_white", "note_blue", sizeButton, sizeButton);

		// create body
		ScrollVPanel scrollVPanel = new ScrollVPanel(context, bodyPanel, width, LayoutParams.WRAP_CONTENT);
		TextView texto = new TextView(context, pathologyManagement.specific.description);
		texto.setTextSize(18);
		scrollVPanel.panel.addView(texto);

		// settings favorite button
		favorites.setChecked(specificMg.specific.favorite == 1);
		favorites.setOnCheckedChangeListener(new FavoriteListener(this));

		// settings specific behavior
		title.setFocusable(false);
		title.setPadding(4, 0, 4, 0);
		title.setOnClickListener(this);

		notes.layoutParams.rightMargin = margin;
		favorites.layoutParams.setMargins(margin, 0, margin, 0);
		texto.setPadding(padding, padding, padding, padding);

		borderTop.setVisibility(View.GONE);
		borderBottom.setVisibility(View.VISIBLE);
		
		notes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// place the dialog to the left of the notes button
				int[] position = new int[2];
				notes.getLocationOnScreen(position);

				// The dialog is shifted left by its own width (70% of the panel width) plus a
				// third of the button height, and down by half the button height. For example, a
				// button at x=600 with width 500 and height 30 gives x = 600 - 350 - 10 = 240.
				position[0] = position[0] - (int) (width * 0.7) - notes.getHeight() / 3;
				position[1] = position[1] + (notes.getHeight() / 2);

				NotesDialog dialog = new NotesDialog(specificMg, (int) (width * 0.7), (int) (height * 0.7), position[0], position[1]);
				dialog.show();
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		// Unlike DetailPanel, this always selects rather than toggles. Only this body shows, only
		// this section keeps its bottom border, and the other two show their top borders.
		_select = true;
		this.specificMg.symptomsPanel._select = false;
		this.specificMg.detailPanel._select = false;
		this.specificMg.detailPanel.bodyPanel.setVisibility(View.GONE);
		this.specificMg.symptomsPanel.bodyPanel.setVisibility(View.GONE);
		this.specificMg.pathologyPanel.bodyPanel.setVisibility(View.VISIBLE);
		
		this.specificMg.pathologyPanel.borderBottom.setVisibility(View.VISIBLE);
		this.specificMg.symptomsPanel.borderBottom.setVisibility(View.GONE);
		this.specificMg.detailPanel.borderBottom.setVisibility(View.GONE);
		
		this.specificMg.pathologyPanel.borderTop.setVisibility(View.GONE);
		this.specificMg.symptomsPanel.borderTop.setVisibility(View.VISIBLE);
		this.specificMg.detailPanel.borderTop.setVisibility(View.VISIBLE);
	}
}
