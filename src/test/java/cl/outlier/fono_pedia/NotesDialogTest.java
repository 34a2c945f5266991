/*
 * Robolectric test of one diagnosis's notes, reached from the first button in the pathology
 * panel's header. A NotesDialog lists the notes, its first button opens a VisorNotesDialog editor,
 * and the editor's first button saves the text.
 */
package cl.outlier.fono_pedia;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import components.Button;

import controller.Note;

import dialog.NotesDialog;
import dialog.VisorNotesDialog;

import java.util.ArrayList;
import java.util.List;

import model.NoteFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;

import specific.SpecificManagement;

@RunWith(RobolectricTestRunner.class)
public class NotesDialogTest {

	/**
	 * Clicks the components.Button at the given index in screen order under root and returns the
	 * latest dialog, which is a new one only if that click opened it.
	 */
	private static Dialog press(View root, int button) {
		App.find(root, Button.class).get(button).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static List<String> listed(NotesDialog dialog) {
		return App.items(dialog.panelList.list);
	}

	private static void write(Dialog visor, String text) {
		((VisorNotesDialog) visor).texto.setText(text);
		press(visor.getWindow().getDecorView(), 0);
	}

	@Test
	public void theNoteButtonAddsAndEditsNotesOfTheDiagnosis() throws Exception {
		Main main = App.startWithCatalogue();
		SpecificManagement shown = App.open(main, "Broca", 0);
		View noteButton = shown.pathologyPanel.headPanel;
		NotesDialog dialog = (NotesDialog) press(noteButton, 0);
		write(press(dialog.getWindow().getDecorView(), 0), "Evaluar comprensión");
		dialog = (NotesDialog) press(noteButton, 0);
		write(press(dialog.getWindow().getDecorView(), 0), "Terapia dos veces por semana");

		dialog = (NotesDialog) press(noteButton, 0);
		// The list cuts each note to its first 20 characters, so the second note shows as "Terapia
		// dos veces po".
		assertEquals(List.of("Evaluar comprensión", "Terapia dos veces po"), listed(dialog));
		// Tapping a row opens the editor on that existing note, so saving replaces its text
		// instead of adding a note.
		dialog.panelList.list.performItemClick(null, 0, 0);
		write(ShadowDialog.getLatestDialog(), "Evaluar lectura");

		// A new note closed without saving is dropped.
		dialog = (NotesDialog) press(noteButton, 0);
		press(dialog.getWindow().getDecorView(), 0).dismiss();
		dialog = (NotesDialog) press(noteButton, 0);
		assertEquals(List.of("Evaluar lectura", "Terapia dos veces po"), listed(dialog));
		// Clears the close-guard errors gathered so far, so the last assertion sees only what the
		// NoteFacade lookup below leaves open.
		ShadowCloseGuard.reset();
		List<String> saved = new ArrayList<>();
		for (Note note : new NoteFacade(main).findBySpecificId(1)) saved.add(note.content);
		// The stored notes keep their whole text; only the list shows the shortened form.
		assertEquals(List.of("Evaluar lectura", "Terapia dos veces por semana"), saved);
		assertEquals("listing the notes closes its connection", List.of(), ShadowCloseGuard.getErrors());
	}
}
