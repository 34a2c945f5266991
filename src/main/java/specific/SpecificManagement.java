/*
 * Hosts one specific's view as a vertical panel of three sections: name with description,
 * symptoms, and references. Each section keeps a reference back to this object, so their click
 * handlers can switch one another's bodies and borders. Construction also records a navigation
 * entry on the Main activity's way list.
 */
package specific;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import cl.outlier.fono_pedia.Main;
import cl.outlier.fono_pedia.R;

import components.VPanel;

import controller.Specific;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class SpecificManagement extends VPanel
{
	public Context context;
	public Specific specific;

	public SpecificPanel pathologyPanel;
	public SymptomsPanel symptomsPanel;
	public DetailPanel detailPanel;

	public SpecificManagement(Context context, LinearLayout parent, Specific patho, float width, float height)
	{
		super(context, parent, width, height);
		this.context = context;
		specific = patho;
		
		// The entry holds the key "specific" and the rowid as a string; the context must be a
		// Main, or the cast throws ClassCastException.
		Map<String, String> map = new HashMap<String, String>();
		map.put("key", "specific");
		map.put("id", "" + specific.rowid);
		((Main)this.context).way.add(map);
		
		// Each header gets 10% of the height and each body the height minus 30%, e.g. 100 and 700
		// for a height of 1000.
		double mainMargin = height * 0.3;
		setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_panel));

		pathologyPanel = new SpecificPanel(this, this, width, height);
		symptomsPanel = new SymptomsPanel(context, this, width, height, this);
		detailPanel = new DetailPanel(context, this, width, height, this);
		
		pathologyPanel.headPanel.layoutParams.height = (int) (height * 0.1);
		symptomsPanel.headPanel.layoutParams.height = (int) (height * 0.1);
		detailPanel.headPanel.layoutParams.height = (int) (height * 0.1);
		
		pathologyPanel.bodyPanel.layoutParams.height = (int) (height - mainMargin);
		symptomsPanel.bodyPanel.layoutParams.height = (int) (height - mainMargin);
		detailPanel.bodyPanel.layoutParams.height = (int) (height - mainMargin);
		
	}
	
}
