/*
 * Shows the notes of the specific held by a SpecificManagement as a bubble-shaped panel: a list of
 * notes and a plus button, with the "cola_globo" image beside it. The list's item clicks go to
 * OpenNoteListener, the button to AddNotesListener, and the NotesAdapter fills the list; all three
 * receive this dialog, so they reach the notes through specificMg. The window is placed by
 * absolute x and y offsets from its top-left corner.
 */
package dialog;

import adapter.NotesAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import cl.outlier.fono_pedia.R;

import components.Button;
import components.HPanel;
import components.ImageView;
import components.PanelList;

import note_listener.AddNotesListener;
import note_listener.OpenNoteListener;

import specific.SpecificManagement;

/**
 * Dialog that shows the notes list
 *
 */
public class NotesDialog extends TranslucentDialog {
	
	/**
	 * Object of the class specific management that open this dialog
	 */
	public SpecificManagement specificMg;
	
	/**
	 * Panel that show the notes of the specific
	 */
	public PanelList panelList;
	
	/**
	 * Constructor of the class
	 * @param manage
	 * @param width
	 * @param height
	 * @param marginX
	 * @param marginY
	 */
	@SuppressLint("NewApi")
	public NotesDialog(SpecificManagement manage, int width, int height, int marginX, int marginY) {
		// The window is 5% wider than the panel to leave room for the bubble image: width 400
		// gives 20 + 400 = 420 px.
		super(manage.context, (int) (width*.05f) + width, height);
		Context context = manage.context;
		
		// Drop a trailing note that was never saved
		int lenNote = manage.specific.notes.size()-1;
		// A rowid of -1 marks a note not yet stored, the same test VisorNotesDialog uses to choose
		// save over edit. Only the last entry is checked. An empty list gives lenNote -1, which
		// skips the removal.
		if (lenNote > -1 && manage.specific.notes.get(lenNote).rowid == -1){
			manage.specific.notes.remove(lenNote);
		}
		
		specificMg = manage;
		
		// These offsets count from the top-left corner because TranslucentDialog sets the window
		// gravity to LEFT | TOP.
		this.getWindow().getAttributes().x = marginX;
		this.getWindow().getAttributes().y = marginY;
		LinearLayout subLayout = new LinearLayout(context);
		LinearLayout layout = new LinearLayout(context);
		// The list takes 80% of the dialog height; with height 500 that is 400 px.
		panelList = new PanelList(context, subLayout, "", width, height*0.8f);
		
		HPanel panelButton = new HPanel(context, subLayout, width, LayoutParams.WRAP_CONTENT);		
		ImageView colaGlobo = new ImageView(context, "cola_globo");
	
		// The plus button is a square 8% of the height, 40 px for height 500.
		Button button = new Button(context, panelButton, "plus_white", "plus_blue", height*.08f, height*.08f);
		
		panelList.list.setOnItemClickListener(new OpenNoteListener(this));
		
		subLayout.setOrientation(LinearLayout.VERTICAL);
		
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		button.setOnClickListener(new AddNotesListener(this));
		
		panelList.list.setAdapter(new NotesAdapter(this));
		
		layout.addView(subLayout);
		// The image is a square 5% of the width, which matches the extra width added to the
		// window.
		layout.addView(colaGlobo, (int) (width*.05f), (int) (width*.05f));
		
		subLayout.setGravity(Gravity.CENTER);
		
		panelButton.setGravity(Gravity.RIGHT);
		// Padding is 2% of the height, 10 px for height 500, and the top margin below is 5%, 25
		// px.
		int paddingValue = (int) (height*.02f);
		panelButton.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
		
		panelButton.layoutParams.topMargin = (int) (height*0.05);
		
		setContentView(layout);
		
		
		subLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.oval_panel_white));
	}
	
	/**
	 * Cancel the dialog
	 */
	@Override
	public void cancel() {
		super.cancel();
	}
	
	@Override
	public void dismiss() {
		System.out.println("salio 2");
		super.dismiss();
	}

}
