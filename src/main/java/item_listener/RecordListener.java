package item_listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cl.outlier.fono_pedia.Main;

import panel.NewPanel;
import panel.SearchPanel;

import specific.SpecificManagement;

public class RecordListener implements AdapterView.OnItemClickListener {
	/**
	 * Controlador del menu
	 */
	public SearchPanel searchPanel;
	
	public NewPanel newPanel;
	
	/**
	 * Enlace hacia el main accediendo a Main
	 */
	public Main main;

	/**
	 * Constructor
	 * @param newPanel - panel cuyo contexto es el main.
	 */
	public RecordListener(NewPanel newPanel) {
		this.newPanel = newPanel;
		// The panel's context must be the Main activity, or this cast throws ClassCastException.
		this.main = (Main) this.newPanel.context;
	}
	
	/**
	 * Setea el contenido del layout de la vista en virtud de la
	 * clave escogida en la instancia del menu.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		/* Recargar el workspace */
		main.workSpace.removeAllViews();
		// Recientes is unchecked before the chosen specific is loaded. The area gets 80% of the
		// width. The height is 79% of height minus (width*0.8/3.5 + 10% of height). For example,
		// 1000x2000 gives 1580 - (228.57 + 200) = 1151.
		main.buttonContent.recientes.setChecked(false);
		
		/* Cargar el contenido del especifico */
		new SpecificManagement(
			this.main, this.main.workSpace, this.newPanel.specifics.get(position), 
			(int) (this.main.width * 0.8), 
			(int) (this.main.height * 0.79 - ((this.main.width * 0.8 / 3.5) + (this.main.height * 0.1)))
		);
		
		/* Ocultar teclado*/
		InputMethodManager imm = (InputMethodManager)this.main.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden using the search bar's window token, so it closes after a result
		// is picked.
		imm.hideSoftInputFromWindow(this.main.barraBusqueda.getWindowToken(), 0);
	}
}
