/*
 * Shows every note of every given Specific in one list, each row holding a check toggle, the
 * owning Specific's name and the note text. The constructor flattens the specifics into the
 * adapter's own item list. getView looks up each note's owner and builds a new row. The toggles
 * add notes to notesSelect or remove them, and that list keeps the user's current choice across
 * redraws.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cl.outlier.fono_pedia.Main;

import components.TextView;
import components.ToogleButton;

import controller.Note;
import controller.Specific;

import item_listener.NoteSpecificListener;

import java.util.ArrayList;
import java.util.List;

public class NotesSpecificAdapter extends ArrayAdapter<Note>{
	
	public Context context;
	public List<Specific> specifics;
	/**
	 * Notes whose toggle is on, kept here because rows are rebuilt and the toggles do not keep
	 * state.
	 */
	public List<Note> notesSelect;

	
	/**
	 * The layout passed to super is never inflated, since getView builds its own row and does not
	 * call super.getView.
	 */
	@SuppressLint("InlinedApi")
	public NotesSpecificAdapter(Context context, List<Specific> specifics) {
		super(context,android.R.layout.simple_list_item_checked);
		
        this.context = context;
		this.specifics = specifics;
		
		this.notesSelect = new ArrayList<Note>();
		
		// Items are added in order: all notes of the first Specific, then those of the next, and
		// so on; a note present in two specifics is added twice.
		for (Specific s : specifics) 
		{
			for (Note n : s.notes) 
			{
				this.add(n);
			}
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		String nameSpecific="";
		
		// The search covers every note and keeps the last match, so a note found under two
		// specifics shows the later name, and one found under none shows an empty name.
		for (Specific s : specifics) 
		{
			for (Note n : s.notes) 
			{
				if(n.rowid == getItem(position).rowid)
				{
					nameSpecific= s.name;
				}
			}
		}
		
		// Each call builds a fresh row and ignores convertView.
		LinearLayout layout = new LinearLayout(context);
		LinearLayout layoutH = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layoutH.setOrientation(LinearLayout.HORIZONTAL);
		
		// The context must be a Main, or the cast throws; the toggle is 3% of its height on each
		// side, e.g. 30 px for a height of 1000.
		int size = (int)(((Main)context).height*0.03);
		
		ToogleButton checkBox = new ToogleButton(context, layoutH, "ok_case", "case", size, size);

		TextView textView = new TextView(context, nameSpecific);
		textView.setTextSize(18);
		
		TextView textViewN = new TextView(context, getItem(position).toString());
		textViewN.setTextSize(16);
		
		layout.addView(textView);
		layout.addView(textViewN);
		layout.setOnClickListener(new NoteSpecificListener(context, getItem(position), textViewN));
		// A row drawn again shows whether its note is already selected.
		checkBox.setChecked(notesSelect.contains(getItem(position)));
		// The listener is attached only after the initial state is set, so restoring that state
		// does not go through the add or remove below.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				if(isChecked)
				{
					notesSelect.add(getItem(position));
				}
				else
				{
					notesSelect.remove(getItem(position));
				}
			}
		});
		layoutH.addView(layout);
		layoutH.setPadding(20, 0, 20, 0);
		checkBox.layoutParams.rightMargin = 20;
		textViewN.setPadding(50, 0, 10, 0);
		textViewN.setSingleLine();
		textView.setSingleLine();
		layoutH.setGravity(Gravity.CENTER_VERTICAL);
		
		return layoutH;
	}

}
