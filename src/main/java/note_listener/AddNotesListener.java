package note_listener;

import android.view.View;

import controller.Note;

import dialog.NotesDialog;
import dialog.VisorNotesDialog;

//ESCUCHA LA PULSADA DEL BOTON -NUEVA NOTA- DE LA VENTANA -NotesDialog-
public class AddNotesListener implements View.OnClickListener
{
	//VENTANA QUE CONTIENE LOS BOTONES ASOCIADOS A ESTE ESCUCHADOR
	public NotesDialog notesDialog;

	public AddNotesListener(NotesDialog notesDialog)
	{
		this.notesDialog=notesDialog;
	}

	@Override
	public void onClick(View buttonAdd)
	{
		// The new note is added to the loaded specific's notes before the viewer opens, so this
		// list already holds it.
		Note note=new Note("", -1);
		notesDialog.specificMg.specific.notes.add(note);
		(new VisorNotesDialog(notesDialog.specificMg.context, note, notesDialog.specificMg.specific.rowid)).show();
		// The list window is closed once the viewer is shown.
		notesDialog.dismiss();
	}
}
