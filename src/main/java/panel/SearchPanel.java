/*
 * Shows a titled list of search results. The results are kept in specifics, and the panel hands
 * itself to SearchItemListener so that clicks can reach them.
 */
package panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import cl.outlier.fono_pedia.R;

import components.PanelList;

import controller.Specific;

import item_listener.SearchItemListener;

import java.util.List;

/**
 * PANEL UTILIZADO PARA MOSTRAR LA LISTA DE RESULTADOS EN UNA BUSQUEDA
 *
 * @see PanelList
 */
@SuppressLint("ViewConstructor")
public class SearchPanel extends PanelList
{
	public Context context;
	
    /**
     * Stored as passed in; SearchItemListener reads it through this panel.
     */
    public List<Specific> specifics;

	public SearchPanel(Context context, LinearLayout layout, String title,List<Specific> specifics,float width, float height)
	{
		super(context, layout, title, width, height);
		this.context=context;

		this.specifics=specifics;
		list.setOnItemClickListener(new SearchItemListener(this));
		
	    setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_panel));
	}
}
