package item_listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cl.outlier.fono_pedia.Main;

import java.util.HashMap;
import java.util.Map;

import model.SpecificFacade;

import panel.SearchPanel;

import specific.SpecificManagement;

/**
 * Listener de items de busqueda
 */
public class SearchItemListener implements AdapterView.OnItemClickListener {

	/**
	 * Controlador del menu
	 */
	public SearchPanel searchPanel;
	
	/**
	 * Enlace hacia el main accediendo a Main
	 */
	public Main main;

	/**
	 * Constructor
	 * @param searchPanel - panel cuyo contexto es el main.
	 */
	public SearchItemListener(SearchPanel searchPanel) {
		this.searchPanel = searchPanel;
		// The search panel's context must be the Main activity, or this cast throws
		// ClassCastException.
		this.main = (Main) this.searchPanel.context;
	}
	
	/**
	 * Setea el contenido del layout de la vista en virtud de la
	 * clave escogida en la instancia del menu.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		/* Recargar el workspace */
		main.workSpace.setVisibility(View.VISIBLE);
		main.workSpace.removeAllViews();
		
		/* Cargar el contenido del especifico */
		Map<String, String> camino = new HashMap<String, String>();
		// An entry with key "search" and the current search text is appended to main.way before
		// the specific is shown.
		camino.put("key", "search");
		camino.put("name", main.barraBusqueda.getText().toString());
		main.way.add(camino);
		
		// The specific is read by its rowid from the list position that was clicked.
		new SpecificFacade(this.main).readSpecific(this.searchPanel.specifics.get(index).rowid);
		
		// Width is 80% of the screen. Height is 79% of height minus (width*0.8/3.5 + 10% of
		// height). For example, 1000x2000 gives 1151 after truncation.
		new SpecificManagement(
			this.main, this.main.workSpace, this.searchPanel.specifics.get(index), 
			(int) (this.main.width * 0.8), 
			(int) (this.main.height * 0.79 - ((this.main.width * 0.8 / 3.5) + (this.main.height * 0.1)))
		);
		
		/* Ocultar teclado*/
		InputMethodManager imm = (InputMethodManager)this.main.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard opened by the search bar is hidden once a result is chosen.
		imm.hideSoftInputFromWindow(this.main.barraBusqueda.getWindowToken(), 0);
	}
}
