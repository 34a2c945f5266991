package item_listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import controller.Note;

import dialog.VisorNotesDialog;

public class NoteSpecificListener implements View.OnClickListener {
	
	/**
	 * Nota a visualizar y actualizar.
	 */
	public Note note;
	
	/**
	 * Contexto de la actividad que llama al listener.
	 */
	public Context context;
	
	/**
	 * Vista asociada a la nota
	 */
	public TextView noteView;

	/**
	 * Constructor
	 * @param context - contexto del listener.
	 * @param note - nota.
	 */
	public NoteSpecificListener(Context context, Note note, TextView noteView) {
		this.context = context;
		this.note = note;
		this.noteView = noteView;
	}

	/**
	 * Muestra un dialog para hacer alguna modificacion a la nota
	 */
	@Override
	public void onClick(View v) {
		// The dialog is subclassed so that closing it, by any path, refreshes this note's preview
		// view. The view is updated before super.dismiss() runs.
		new VisorNotesDialog(this.context, this.note, 0) {
			public void dismiss() {
				/* Setear texto en la vista de la nota */
				String recort = this.texto.getText().toString();
				// The preview holds at most the first 20 characters. For example, a 25-character
				// text shows characters 0 to 19.
				if(recort.length() > 20) {
					recort = recort.substring(0, 20);
				}
				noteView.setText(recort);
				super.dismiss();
			}
		}.show();
	}
}
