/*
 * Checks Main's first screen, started offline on the saved catalogue: the logo with its image, the
 * search bar with its spaced hint, the three tool toggles, workSpace gone, and the three text
 * links found by what they show.
 */
package cl.outlier.fono_pedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void mainShowsLogoSearchBarToolsAndLinks() throws Exception {
		Main main = App.startWithCatalogue();
		View screen = main.findViewById(R.id.fondo);
		assertTrue(main.logo.isShown());
		assertNotNull(main.logo.getDrawable());
		assertTrue(main.barraBusqueda.isShown());
		assertEquals("B u s c a r", main.barraBusqueda.getHint().toString());
		assertTrue(main.buttonContent.favoritos.isShown());
		assertTrue(main.buttonContent.recientes.isShown());
		assertTrue(main.buttonContent.notas.isShown());
		// GONE rather than only hidden, so workSpace takes no room until a search fills it.
		assertEquals(View.GONE, main.workSpace.getVisibility());
		assertNotNull(App.shown(screen, "Acerca de"));
		assertNotNull(App.shown(screen, "Envíar un nuevo diagnóstico"));
		assertNotNull(App.shown(screen, "Home"));
	}
}
