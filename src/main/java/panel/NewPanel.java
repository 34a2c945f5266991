/*
 * Builds the recent-items panel. It registers the key "new" in Main's navigation list, loads
 * specifics ordered by their latest read, and shows them under a square icon. Clicks on the list
 * go to RecordListener.
 */
package panel;

import adapter.SpecificAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cl.outlier.fono_pedia.Main;
import cl.outlier.fono_pedia.R;

import components.ImageView;
import components.PanelList;
import components.VPanel;

import controller.Specific;

import item_listener.RecordListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.SpecificFacade;

/**
 * PANEL UTILIZADO PARA CONTENER LOS REPORTES RECIENTES DE LA APLICACION
 *
 * @see VPanel
 */
@SuppressLint("ViewConstructor")
public class NewPanel extends VPanel
{
	/**
	 * LISTA DE REPORTES DE ESTE PANEL
	 */
	public PanelList panelList;
	/**
	 * IMAGEN DE ESTE PANEL
	 */
	public ImageView icon;
	/**
	 * REPORTES DE ESTE PANEL
	 */
	public List<Specific> specifics;

	public Context context;

	public NewPanel(Context context,LinearLayout layout,int width,int height)
	{
		super(context,layout,width,height);
		setGravity(Gravity.RIGHT);
		this.context=context;
		Map<String, String> way=new HashMap<String,String>();
		// Casts the context to Main, so this panel can only be built inside that activity.
		way.put("key", "new");
		((Main)this.context).way.add(way);
		
		// Holds only specifics that have been read at least once, with the most recently read
		// first.
		specifics=new SpecificFacade(context).findAllOrderByDateTime();
		
		icon=new ImageView(context, this, "circulo_blanco_recent",(int) (width*0.2),(int) (width*0.2));
		
		// The list takes the height left under the icon. For example, width 500 and height 800
		// give an icon of 100 and a list of 700.
		panelList=new PanelList(context, this, LayoutParams.MATCH_PARENT, (height-((int) (width*0.2))));
		panelList.list.setAdapter(new SpecificAdapter(context, specifics));
		panelList.list.setOnItemClickListener(new RecordListener(this));
		   
	    setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_panel));
	    setPadding(0,1,2,0);
	}

}
