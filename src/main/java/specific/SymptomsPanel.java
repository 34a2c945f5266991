/*
 * Builds the symptoms section of the three-section screen owned by SpecificManagement, joining
 * every criteria description of the shared specific into one scrollable text body that starts
 * hidden. A tap on its title toggles the section and sets body and border visibility for all three
 * sections through the owner's panel fields. Opening shows only this body, while closing shows the
 * SpecificPanel body. The owner's detailPanel and pathologyPanel must both be set before the first
 * tap.
 */
package specific;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import components.ScrollVPanel;
import components.TextView;
import components.TitlePanel;

import controller.Criteria;

import java.util.Iterator;

@SuppressLint("ViewConstructor")
public class SymptomsPanel extends TitlePanel implements View.OnClickListener
{
	/**
	 * Owner whose specific supplies the criteria and whose three panel fields onClick reads, so
	 * its specific must be set before this constructor runs.
	 */
	public SpecificManagement pathologyManagement;
	public Context context;
	public boolean _select;

	public SymptomsPanel(Context context, LinearLayout parent, float width, float height, SpecificManagement pathologyManagement)
	{
		super(context, parent, "S í n t o m a s", width, height);
		this.pathologyManagement = pathologyManagement;
		this.context = context;
		_select = false;
		// Only the title listens, so taps inside the body never toggle the section.
		title.setOnClickListener(this);
		
		// Padding is 5% of width on each side, e.g. width 400 gives 20 px.
		int padding = (int) (width * 0.05);

		// **************** CREATING SCROLL
		ScrollVPanel scrollVPanel = new ScrollVPanel(context, bodyPanel, width, LayoutParams.WRAP_CONTENT, 0);
		// Every description ends in a newline; with no criteria the body text is empty.
		String criteriaStr = "";
		// The collection's iteration order sets the line order of the text.
		Iterator ite = pathologyManagement.specific.criterias.iterator();
		while ( ite.hasNext() )
		{
			Criteria criteria = (Criteria) ite.next();
			criteriaStr += criteria.description + "\n";
		}
		TextView texto = new TextView(context, criteriaStr);
		texto.setTextSize(18);
		texto.setPadding(padding, padding, padding, padding);
		scrollVPanel.panel.addView(texto);
		// Starts collapsed, since the SpecificPanel section is open on entry.
		bodyPanel.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v)
	{
		// Toggles and clears the other two flags, so at most one section counts as selected.
		_select = !_select;
		// Cleared in both branches, so after collapsing no flag is true even though the
		// SpecificPanel body is shown.
		pathologyManagement.detailPanel._select = false;
		pathologyManagement.pathologyPanel._select = false;
		if(_select)
		{
			pathologyManagement.detailPanel.bodyPanel.setVisibility(View.GONE);
			pathologyManagement.symptomsPanel.bodyPanel.setVisibility(View.VISIBLE);
			pathologyManagement.pathologyPanel.bodyPanel.setVisibility(View.GONE);
			
			pathologyManagement.pathologyPanel.borderBottom.setVisibility(View.VISIBLE);
			// Open, this header shows a bottom border and no top border; closed, the else branch
			// shows the reverse.
			pathologyManagement.symptomsPanel.borderBottom.setVisibility(View.VISIBLE);
			pathologyManagement.detailPanel.borderBottom.setVisibility(View.GONE);
			
			pathologyManagement.pathologyPanel.borderTop.setVisibility(View.GONE);
			pathologyManagement.symptomsPanel.borderTop.setVisibility(View.GONE);
			pathologyManagement.detailPanel.borderTop.setVisibility(View.VISIBLE);
		}
		else
		{
			// Collapsing falls back to opening the SpecificPanel body, not to closing every body.
			pathologyManagement.detailPanel.bodyPanel.setVisibility(View.GONE);
			pathologyManagement.symptomsPanel.bodyPanel.setVisibility(View.GONE);
			pathologyManagement.pathologyPanel.bodyPanel.setVisibility(View.VISIBLE);
			
			pathologyManagement.pathologyPanel.borderBottom.setVisibility(View.VISIBLE);
			pathologyManagement.symptomsPanel.borderBottom.setVisibility(View.GONE);
			pathologyManagement.detailPanel.borderBottom.setVisibility(View.GONE);
			
			pathologyManagement.pathologyPanel.borderTop.setVisibility(View.GONE);
			pathologyManagement.symptomsPanel.borderTop.setVisibility(View.VISIBLE);
			pathologyManagement.detailPanel.borderTop.setVisibility(View.VISIBLE);
		}
	}
}
