package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import controller.Note;

import dialog.NotesDialog;

/**
 * Lists the notes of the Specific held by a notes dialog, one styled text row per note.
 */
public class NotesAdapter extends ArrayAdapter<Note>{

	public Context context;
	/**
	 * Backed directly by notesDialog.specificMg.specific.notes, so that chain must be non-null
	 * when the dialog builds the adapter.
	 */
	public NotesAdapter(NotesDialog notesDialog) {
		super(notesDialog.getContext(),
				android.R.layout.simple_list_item_1, notesDialog.specificMg.specific.notes);
		this.context = notesDialog.getContext();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) super.getView(position, convertView, parent);
		textView.setTextColor(Color.parseColor("#2F5376"));
		textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		textView.setTextSize(18);
		// Each note is cut to one line, so long notes show only their start.
		textView.setSingleLine();
		// The font is loaded from the assets again on every row drawn.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font/FUTURA LT LIGHT.TTF");  
		textView.setTypeface(font);
		
		return textView;
	}

}
