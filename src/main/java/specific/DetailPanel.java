/*
 * Builds the collapsible references section of a specific's view. The constructor joins the
 * specific's references and fonoaudiologos into one HTML block inside a scrolling text, and the
 * body starts hidden. Clicking the title toggles this section. Through the shared
 * SpecificManagement, it also clears the sibling panels' _select flags and sets every body and
 * border visibility, so exactly one body shows after each click.
 */
package specific;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import components.ScrollVPanel;
import components.TextView;
import components.TitlePanel;

import controller.Fonoaudiologo;
import controller.Reference;

import java.util.Iterator;

@SuppressLint("ViewConstructor")
public class DetailPanel extends TitlePanel implements View.OnClickListener
{
	public SpecificManagement pathologyManagement;
	public Context context;
	/**
	 * Starts false because the body starts hidden, and each title click flips it.
	 */
	public boolean _select = false;
	public ScrollVPanel scrollVPanel;

	public DetailPanel(Context context, LinearLayout parent, float width, float height, SpecificManagement pathologyManagement)
	{
		super(context, parent, "R e f e r e n c i a s", width, height);
		this.context = context;
		this.pathologyManagement = pathologyManagement;
		// Each reference and each fonoaudiologo becomes a tab-indented line ending in <br/>; with
		// empty lists only the two bold headings remain.
		String referencesStr = "<br/><b>Referencias:</b><br/>";
		String fonoaudiologosStr = "<br/><b>Fonoaudiólogo a cargo:</b><br/>";
		Iterator ite;
		ite = pathologyManagement.specific.references.iterator();
		while ( ite.hasNext() )
		{
			Reference ref = (Reference) ite.next();
			referencesStr += "\t" + ref.name.toString() + "<br/>";
		}
		ite = pathologyManagement.specific.fonoaudiologos.iterator();
		while ( ite.hasNext() )
		{
			Fonoaudiologo fonoaudiologo = (Fonoaudiologo) ite.next();
			fonoaudiologosStr += "\t" + fonoaudiologo.name + "<br/>";
		}
		Spanned contentText = Html.fromHtml( referencesStr + " " + fonoaudiologosStr );
		
		scrollVPanel = new ScrollVPanel(context, bodyPanel, width, LayoutParams.WRAP_CONTENT);
		TextView texto = new TextView(context, contentText);
		texto.setTextSize(18);
		
		title.setOnClickListener(this);
		scrollVPanel.panel.addView(texto);
		borderTop.setVisibility(View.GONE);
		borderBottom.setVisibility(View.GONE);
		scrollVPanel.panel.setGravity(Gravity.CENTER);
		// The body starts collapsed, and only onClick reveals it.
		bodyPanel.setVisibility(View.GONE);
		// Padding is 5% of the panel width on every side, e.g. 20 px for a width of 400.
		int padding = (int) (width * 0.05);
		texto.setPadding(padding, padding, padding, padding);
	}

	@Override
	public void onClick(View v)
	{
		// Flipping first means a second click on the title collapses this section again.
		_select = !_select;
		// Both sibling flags are cleared on either branch, so after deselecting, the symptoms body
		// shows while no section has its flag set.
		pathologyManagement.pathologyPanel._select = false;
		pathologyManagement.symptomsPanel._select = false;
		if(_select)
		{
			// Selected: only this body shows, all three bottom borders show and all three top
			// borders hide.
			pathologyManagement.detailPanel.bodyPanel.setVisibility(View.VISIBLE);
			pathologyManagement.symptomsPanel.bodyPanel.setVisibility(View.GONE);
			pathologyManagement.pathologyPanel.bodyPanel.setVisibility(View.GONE);
			
			pathologyManagement.pathologyPanel.borderBottom.setVisibility(View.VISIBLE);
			pathologyManagement.symptomsPanel.borderBottom.setVisibility(View.VISIBLE);
			pathologyManagement.detailPanel.borderBottom.setVisibility(View.VISIBLE);
			
			pathologyManagement.pathologyPanel.borderTop.setVisibility(View.GONE);
			pathologyManagement.symptomsPanel.borderTop.setVisibility(View.GONE);
			pathologyManagement.detailPanel.borderTop.setVisibility(View.GONE);
			
		}
		else
		{
			// Deselected: the symptoms body is shown instead, and this section swaps its bottom
			// border for a top border.
			pathologyManagement.detailPanel.bodyPanel.setVisibility(View.GONE);
			pathologyManagement.symptomsPanel.bodyPanel.setVisibility(View.VISIBLE);
			pathologyManagement.pathologyPanel.bodyPanel.setVisibility(View.GONE);
			
			pathologyManagement.pathologyPanel.borderBottom.setVisibility(View.VISIBLE);
			pathologyManagement.symptomsPanel.borderBottom.setVisibility(View.VISIBLE);
			pathologyManagement.detailPanel.borderBottom.setVisibility(View.GONE);
			
			pathologyManagement.pathologyPanel.borderTop.setVisibility(View.GONE);
			pathologyManagement.symptomsPanel.borderTop.setVisibility(View.GONE);
			pathologyManagement.detailPanel.borderTop.setVisibility(View.VISIBLE);
		}
	}
}
