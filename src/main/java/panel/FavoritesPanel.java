package panel;

import adapter.FavoritesAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cl.outlier.fono_pedia.Main;
import cl.outlier.fono_pedia.R;

import components.ImageView;
import components.PanelList;
import components.VPanel;

import controller.Specific;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.SpecificFacade;

import specific.SpecificManagement;

/**
 * CLASE QUE REPRESENTA EL PANEL  <<FAVORITOS>>
 *
 */
@SuppressLint("ViewConstructor")
public class FavoritesPanel extends VPanel implements AdapterView.OnItemClickListener
{
//CONTEXTO DE ESTE PANEL
	public Context	context;
	/**
	 * LISTA DE REPORTES CONTENIDOS EN ESTE PANEL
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

	//Activity de la aplicacion
	public Main main;

	@SuppressLint("InlinedApi")
	public FavoritesPanel(Context context,LinearLayout layoutTools,int width,int height)
	{
		super(context,layoutTools,width,height);
		// The context must be the Main activity, or this cast throws.
		main=(Main) context;
		//AGREGAMOS ESTE PANEL AL MANEJADOR DE
		//NAVEGACION DE LA CLASE Main
		Map<String,String> way=new HashMap<String, String>();
		// Registers this panel in Main's navigation list under the key "favorite".
		way.put("key", "favorite");
		main.way.add(way);

		//PARAMETROS DE ESTE PANEL
		setGravity(Gravity.RIGHT);
		//BASE DE DATOS DE REPORTES FAVORITOS
		specifics=new SpecificFacade(context).findFavorite();

		//IMAGEN DE ESTE PANEL
		icon=new ImageView(context, this, "circulo_blanco_favoritos",(int) (width*0.2),(int) (width*0.2));

		//LISTA DE REPORTES DE ESTE PANEL
		panelList=new PanelList(context, this, LayoutParams.MATCH_PARENT, (height-((int) (width*0.2))));
		panelList.list.setAdapter(new FavoritesAdapter(this));
		//ACCIONES CUANDO SE HACE CLIC EN UN REPORTE
		panelList.list.setOnItemClickListener(this);

		setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_panel));
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3)
	{
	    	// position indexes specifics directly, so FavoritesAdapter must show the items in that
	    	// same order.
	    	main.workSpace.removeAllViews();
	    new SpecificManagement(main, main.workSpace, specifics.get(position), (int) (main.width*0.8), (int) (main.height*0.79-(main.width*0.8/3.5+main.height*0.1)));
	    // Unchecks the favorites button after the specific opens.
	    main.buttonContent.favoritos.setChecked(false);
	}
}
