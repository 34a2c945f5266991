/*
 * Saves a favorite toggle by writing 1 for checked or 0 for unchecked against the shown specific's
 * rowid through SpecificFacade.
 */
package favorite_listener;

import android.widget.CompoundButton;

import model.SpecificFacade;

import specific.SpecificPanel;

public class FavoriteListener implements CompoundButton.OnCheckedChangeListener
{
	public SpecificPanel specificPanel;
	
	public FavoriteListener(SpecificPanel specificPanel)
	{
		this.specificPanel = specificPanel;
	}
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		int status = isChecked ? 1 : 0;
		new SpecificFacade(specificPanel.context).changeFavorite(status, specificPanel.specificMg.specific.rowid);
	}
}
