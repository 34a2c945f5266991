package note_listener;

import android.view.View;
import android.widget.AdapterView;

import controller.Note;

import dialog.NotesDialog;
import dialog.VisorNotesDialog;

//ESCUCHA EL CLIC SOBRE UN ITEM DE LA LISTA DE LA PANTALLA -NOTAS- DE LA VENTANA -NotesDialog-
public class OpenNoteListener implements AdapterView.OnItemClickListener
{
	//VENTANA ASOCIADA A ESTE ESCUCHADOR
	public NotesDialog notesDialog;

	//ROWID DEL ESPECIFICO AL QUE PERTENECEN LAS NOTAS
	int rowidSpecific;

	public OpenNoteListener(NotesDialog notesDialog)
	{
		// Captured once here, so every note opened from this list uses the specific loaded when
		// the listener was made.
		rowidSpecific=notesDialog.specificMg.specific.rowid;
		this.notesDialog=notesDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
	{
		// The cast requires every item of the list's adapter to be a Note.
		notesDialog.dismiss();
		(new VisorNotesDialog(notesDialog.specificMg.context, (Note) notesDialog.panelList.list.getItemAtPosition(position), rowidSpecific)).show();
	}
}
