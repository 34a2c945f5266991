/*
 * Robolectric tests of Main's search flow, each started offline through App.startWithCatalogue.
 * Typing in barraBusqueda fills searchPanel, and tapping a result shows a SpecificManagement and
 * records the read. The star marks favourites, and back and Home walk the screens back.
 */
package cl.outlier.fono_pedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import components.ToogleButton;

import controller.Specific;

import java.util.ArrayList;
import java.util.List;

import model.SpecificFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import specific.SpecificManagement;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private static List<String> results(Main main) {
		return App.items(main.searchPanel.list);
	}

	/**
	 * The favourite star is the first ToogleButton in the pathology panel's header.
	 */
	private static ToogleButton star(SpecificManagement shown) {
		return App.find(shown.pathologyPanel.headPanel, ToogleButton.class).get(0);
	}

	@Test
	public void typingListsTheMatchesAndOnlySpacesShowTheLogo() throws Exception {
		Main main = App.startWithCatalogue();
		main.barraBusqueda.setText("afasia");
		// Lower-case text matches the capitalised names.
		assertEquals(List.of("Afasia de Broca", "Afasia de Wernicke"), results(main));
		assertTrue(main.searchPanel.isShown());
		assertFalse(main.logo.isShown());
		// The search with a limit gives the first matches, as many as the limit.
		List<String> limited = new ArrayList<>();
		// "a" matches more than two catalogue names, Dislalia and Nódulos vocales among them, so
		// only the limit of 2 cuts the result to the first two.
		for (Specific s : new SpecificFacade(main).findByLikeName("a", 2)) limited.add(s.name);
		assertEquals(List.of("Afasia de Broca", "Afasia de Wernicke"), limited);

		// Text of only spaces counts as empty, so workSpace is hidden and the logo shows again.
		main.barraBusqueda.setText("   ");
		assertFalse(main.workSpace.isShown());
		assertTrue(main.logo.isShown());

		// Tapping the background hides the keyboard.
		InputMethodManager keyboard = main.getSystemService(InputMethodManager.class);
		keyboard.showSoftInput(main.barraBusqueda, 0);
		main.mainLayout.performClick();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void tappingAResultShowsTheDiagnosisAndRecordsTheRead() throws Exception {
		Main main = App.startWithCatalogue();
		SpecificManagement shown = App.open(main, "Wernicke", 0);
		assertNotNull(App.shown(shown, "Afasia de Wernicke"));
		assertNotNull(App.shown(shown, "Afasia fluente por lesión de la corteza temporal superior izquierda."));
		// Only the pathology body starts open; each title opens its own section and closes the one
		// that was open.
		assertFalse(shown.symptomsPanel.bodyPanel.isShown());
		assertFalse(shown.detailPanel.bodyPanel.isShown());

		shown.symptomsPanel.title.performClick();
		assertNotNull(App.shown(shown, "Habla fluente con parafasias y neologismos."));
		assertFalse(shown.pathologyPanel.bodyPanel.isShown());

		shown.detailPanel.title.performClick();
		assertNotNull(App.shown(shown, "Revista de Neurología"));
		assertNotNull(App.shown(shown, "Flgo. Tomas Reyes"));
		assertFalse(shown.symptomsPanel.bodyPanel.isShown());

		// Closing the references opens the symptoms again.
		shown.detailPanel.title.performClick();
		assertTrue(shown.symptomsPanel.bodyPanel.isShown());
		assertFalse(shown.detailPanel.bodyPanel.isShown());

		// Opening one diagnosis once leaves exactly one read record, for that diagnosis.
		List<Specific> read = new SpecificFacade(main).findAllOrderByDateTime();
		assertEquals(1, read.size());
		assertEquals("Afasia de Wernicke", read.get(0).name);
	}

	@Test
	public void theStarMarksTheFavouriteAndShowsItNextTime() throws Exception {
		Main main = App.startWithCatalogue();
		ToogleButton star = star(App.open(main, "Dislalia", 0));
		assertFalse(star.isChecked());
		star.performClick();
		assertEquals("Dislalia", new SpecificFacade(main).findFavorite().get(0).name);

		// Back leaves the diagnosis, and opening it again sets the star from the stored favourite,
		// so it shows checked.
		main.onBackPressed();
		star = star(App.open(main, "Dislalia", 0));
		assertTrue(star.isChecked());
		star.performClick();
		assertTrue(new SpecificFacade(main).findFavorite().isEmpty());
	}

	@Test
	public void backWalksToTheResultsThenTheStartThenCloses() throws Exception {
		Main main = App.startWithCatalogue();
		App.open(main, "vocal", 0);
		main.onBackPressed();
		// The first back returns to the results with the search text kept, the second clears it
		// and shows the logo, and only the third finishes the activity.
		assertEquals("vocal", main.barraBusqueda.getText().toString());
		assertEquals(List.of("Nódulos vocales"), results(main));
		assertTrue(main.searchPanel.isShown());

		main.onBackPressed();
		assertEquals("", main.barraBusqueda.getText().toString());
		assertTrue(main.logo.isShown());
		assertFalse(main.workSpace.isShown());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void homeFromADiagnosisReturnsToTheStartView() throws Exception {
		Main main = App.startWithCatalogue();
		App.open(main, "Broca", 0);
		// Home is found by its visible text under the screen root and clicked as a user would tap
		// it.
		App.shown(main.findViewById(R.id.fondo), "Home").performClick();
		assertEquals("", main.barraBusqueda.getText().toString());
		assertTrue(main.logo.isShown());
		assertFalse(main.workSpace.isShown());
		assertEquals(2, main.way.size());
	}
}
