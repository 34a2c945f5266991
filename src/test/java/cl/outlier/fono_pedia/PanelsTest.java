/*
 * Robolectric tests of the three tool panels that Main puts into workSpace: favourites, recently
 * read diagnoses and all notes. Each test starts offline from the saved catalogue and prepares its
 * data directly through the facades. It then presses the tool's toggle in buttonContent and reads
 * the panel that is now workSpace's first child.
 */
package cl.outlier.fono_pedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import components.Button;
import components.ToogleButton;

import controller.Note;

import dialog.VisorNotesDialog;

import java.util.ArrayList;
import java.util.List;

import model.NoteFacade;
import model.SpecificFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import specific.SpecificManagement;
import panel.FavoritesPanel;
import panel.NewPanel;
import panel.NotesPanel;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

	/**
	 * After a row is tapped, the diagnosis it opened is expected as workSpace's first child.
	 */
	private static SpecificManagement shown(Main main) {
		return (SpecificManagement) main.workSpace.getChildAt(0);
	}

	@Test
	public void favouritesListsTheMarkedOnesAndOffReturnsToTheResults() throws Exception {
		Main main = App.startWithCatalogue();
		// Two diagnoses are marked through the facade; the favourites list shows both even though
		// the typed search "afasia" does not match "Nódulos vocales".
		new SpecificFacade(main).changeFavorite(1, 4);
		new SpecificFacade(main).changeFavorite(1, 1);
		main.barraBusqueda.setText("afasia");
		main.buttonContent.favoritos.performClick();
		FavoritesPanel panel = (FavoritesPanel) main.workSpace.getChildAt(0);
		assertEquals(List.of("Afasia de Broca", "Nódulos vocales"), App.items(panel.panelList.list));

		panel.panelList.list.performItemClick(null, 1, 1);
		assertEquals("Nódulos vocales", shown(main).specific.name);
		// Opening a favourite turns the toggle off, so the next two clicks switch it on and off
		// again, and off brings back searchPanel with the earlier "afasia" results.
		assertFalse(main.buttonContent.favoritos.isChecked());

		main.buttonContent.favoritos.performClick();
		main.buttonContent.favoritos.performClick();
		assertEquals(main.searchPanel, main.workSpace.getChildAt(0));
		assertTrue(main.searchPanel.isShown());
		assertEquals(List.of("Afasia de Broca", "Afasia de Wernicke"), App.items(main.searchPanel.list));
	}

	@Test
	public void recentListsTheReadOnesLastFirstAndOpensThem() throws Exception {
		Main main = App.startWithCatalogue();
		// Dislalia is read twice but is listed once, in the place of its latest read, ahead of
		// Broca.
		App.open(main, "Dislalia", 0);
		App.open(main, "Broca", 0);
		App.open(main, "Dislalia", 0);
		main.buttonContent.recientes.performClick();
		NewPanel panel = (NewPanel) main.workSpace.getChildAt(0);
		assertEquals(List.of("Dislalia", "Afasia de Broca"), App.items(panel.panelList.list));

		panel.panelList.list.performItemClick(null, 1, 1);
		assertEquals("Afasia de Broca", shown(main).specific.name);
	}

	@Test
	public void notesListsEveryNoteAndEditsAndDeletesThem() throws Exception {
		Main main = App.startWithCatalogue();
		NoteFacade notes = new NoteFacade(main);
		notes.save(new Note("Repetir evaluación en marzo", -1), 2);
		notes.save(new Note("Derivar a neurología", -1), 1);
		notes.save(new Note("Control en seis meses", -1), 2);
		main.buttonContent.notas.performClick();
		NotesPanel panel = (NotesPanel) main.workSpace.getChildAt(0);
		ListView list = panel.panelList.list;
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each note row's second child holds two text views, the diagnosis name and the note
			// cut to 20 characters, joined here as "name / note"; diagnosis 1's note comes first
			// although it was saved second.
			ViewGroup text = (ViewGroup) ((ViewGroup) adapter.getView(i, null, list)).getChildAt(1);
			rows.add(((android.widget.TextView) text.getChildAt(0)).getText() + " / "
					+ ((android.widget.TextView) text.getChildAt(1)).getText());
		}
		assertEquals(List.of("Afasia de Broca / Derivar a neurología", "Afasia de Wernicke / Repetir evaluación e",
				"Afasia de Wernicke / Control en seis mese"), rows);

		ViewGroup row = (ViewGroup) adapter.getView(0, null, list);
		ViewGroup text = (ViewGroup) row.getChildAt(1);
		// Tapping the text part of a row opens the editor on that note, and saving updates both
		// the row's visible text and the stored note.
		text.performClick();
		VisorNotesDialog visor = (VisorNotesDialog) ShadowDialog.getLatestDialog();
		assertEquals("Derivar a neurología", visor.texto.getText().toString());
		visor.texto.setText("Pedir resonancia");
		App.find(visor.getWindow().getDecorView(), Button.class).get(0).performClick();
		assertEquals("Pedir resonancia", ((android.widget.TextView) text.getChildAt(1)).getText().toString());
		assertEquals("Pedir resonancia", new NoteFacade(main).findBySpecificId(1).get(0).content);

		// Rows 0 and 2 are ticked and the panel's first Button then deletes the ticked notes,
		// leaving only the note that was saved first for diagnosis 2.
		App.find(adapter.getView(0, null, list), ToogleButton.class).get(0).performClick();
		// A ticked row drawn again, as when it scrolls back, still shows its tick.
		assertTrue(App.find(adapter.getView(0, null, list), ToogleButton.class).get(0).isChecked());
		App.find(adapter.getView(2, null, list), ToogleButton.class).get(0).performClick();
		App.find(panel, Button.class).get(0).performClick();
		assertEquals(List.of("Repetir evaluación e"), App.items(list));
		// Diagnosis 1 loses its only note, and diagnosis 2 keeps the note that was not ticked.
		assertTrue(new NoteFacade(main).findBySpecificId(1).isEmpty());
		assertEquals("Repetir evaluación en marzo", new NoteFacade(main).findBySpecificId(2).get(0).content);
	}
}
