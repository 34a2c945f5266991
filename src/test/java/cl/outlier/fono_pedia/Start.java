package cl.outlier.fono_pedia;

import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import controller.Specific;

import model.SpecificFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FonopediaService;

/**
 * The app's start here, not a test: starts the stand-in of the web service, then Main under
 * Robolectric against it, lets the sync run and prints what the screen shows. With
 * -Dbuscar=TEXT it also types TEXT in the search bar. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HttpServer stub = FonopediaService.start(0, FonopediaService.CATALOGUE);
		System.setProperty("fonopedia.url", "http://127.0.0.1:" + stub.getAddress().getPort() + "/");
		Main main = App.startOnline();
		stub.stop(0);
		System.out.println("Diagnósticos en la base local: " + new SpecificFacade(main).findByLikeName("").size());
		String search = System.getProperty("buscar", "");
		main.barraBusqueda.setText(search);
		System.out.println("Pantalla:");
		for (TextView view : App.find(main.findViewById(R.id.fondo), TextView.class)) {
			CharSequence shown = view.getText().length() > 0 ? view.getText() : view.getHint();
			if (view.isShown() && shown != null) System.out.println("  [" + shown + "]");
		}
		System.out.println("  Herramientas: favoritos, recientes, notas");
		if (!search.isBlank()) {
			for (Specific found : main.searchPanel.specifics) System.out.println("  Resultado: " + found.name);
		}
	}
}
