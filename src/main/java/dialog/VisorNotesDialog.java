/*
 * Shows a full-screen dialog for reading and editing one note's text in a centred panel with a
 * save button. Saving copies the edited text into the Note and, through NoteFacade, inserts it
 * under the specific id when its rowid is -1 or updates it otherwise. It then dismisses the
 * dialog. Taps on the field or on the area around the panel go through keys, which hides the soft
 * keyboard or closes the dialog. The context must be a Main, because its width and height fields
 * size the panel.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import cl.outlier.fono_pedia.Main;
import cl.outlier.fono_pedia.R;

import components.Button;
import components.LineEdit;
import components.TextView;

import controller.Note;

import model.NoteFacade;

/**
 * Dialog that shows the content of a note
 *
 */
public class VisorNotesDialog extends TranslucentDialog implements OnClickListener {
	
	/**
	 * The content of the note
	 */
	public LineEdit texto;
	
	/**
	 * The current note
	 */
	public Note note;
	
	/**
	 * The id of the specific that represent the note
	 */
	public int specific;

	@SuppressLint("NewApi")
	public VisorNotesDialog(Context context, Note note, int specific) {
		// The window covers the screen. The centred panel sits inside it.
		super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.note = note;
		this.specific = specific;
		LinearLayout subLayout2 = new LinearLayout(context);
		subLayout2.setGravity(Gravity.CENTER);
		// The cast fails with ClassCastException for any other Context. The panel is 90% of the
		// screen: 1000 by 600 gives 900 by 540.
		float height = ((Main)(context)).height*.9f;
		float width = ((Main)(context)).width*.9f;
		LinearLayout layout = new LinearLayout(context);
		subLayout2.addView(layout, (int) (width), (int) (height));
		
		layout.setOrientation(LinearLayout.VERTICAL);
		texto = new LineEdit(context);
		texto.setText(note.content);
		texto.setGravity(Gravity.TOP);
		texto.setTextColor(Color.BLACK);
		
		TextView tex = new TextView(context, "Notas");
		tex.setTextSize(20f);
		tex.setGravity(Gravity.CENTER);
		
		layout.addView(tex, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// The text area takes 88% of the panel height, 475 px out of 540. The title and the save
		// row share the rest.
		layout.addView(texto, LayoutParams.MATCH_PARENT, (int) (height*.88f));
		
		texto.setBackgroundDrawable(null);
		layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.oval_panel_white));
		
		LinearLayout subLayout = new LinearLayout(context);
		
		subLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The save button is a square 8% of the panel height, 43 px for 540.
		Button panelButton = new Button(context, subLayout, "save_blue", "save_blue", (int) (height*.08), (int) (height*.08));
		subLayout.setGravity(Gravity.RIGHT);
		
		layout.addView(subLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		setContentView(subLayout2);
		
		panelButton.setOnClickListener(this);
		
		texto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				keys(false);
			}
		});
		
		subLayout2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				keys(true);
			}
		});
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	
	/**
	 * Asks the keyboard to show for the text field, then blocks for up to 500 ms waiting for the
	 * answer. If the keyboard was already shown or stays hidden, it hides it. For any other
	 * result, including -1 when no answer arrives in time, the dialog is cancelled, but only when
	 * flag is true. The text field passes false, so taps on it never close the dialog. The outer
	 * area passes true.
	 */
	public void keys(boolean flag) {
		InputMethodManager imm = ((InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE));
		IMMResult result = new IMMResult();
		imm.showSoftInput(texto, 0, result);
		int result1 = result.getResult();
		if (result1 == InputMethodManager.RESULT_UNCHANGED_SHOWN  || result1 == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
			imm.hideSoftInputFromWindow(texto.getWindowToken(), 0);
		}
		else
			if(flag)
				this.cancel();
	}

	@Override
	public void onClick(View v) {
		note.content = texto.getText().toString();
		// A rowid of -1 means the note has no database row yet. Inserting needs the specific id to
		// link it, while an edit only needs the note.
		if (note.rowid == -1) {
			new NoteFacade(getContext()).save(note, specific);
		}
		else
			new NoteFacade(getContext()).edit(note);
		dismiss();
	}
	
	/**
	 * Captures the result code that InputMethodManager reports for a showSoftInput request.
	 */
	class IMMResult extends ResultReceiver {

        /**
         * -1 means no answer yet. The field is volatile so that a write from the thread that
         * delivers the result is seen by the polling loop.
         */
        public volatile int result = -1;
        
        public IMMResult() {
            // With a null handler, onReceiveResult runs directly on the sending thread instead of
            // being posted to a Looper, so it can still arrive while the main thread is sleeping
            // in getResult.
            super(null);
        }

        @Override
        public void onReceiveResult(int r, Bundle data) {
            result = r;
        }
        
        // poll result value for up to 500 milliseconds
        public int getResult() {
            // Sleeps in 100 ms steps, at most five times. It returns -1 if nothing arrives. On
            // interruption it logs the error and returns whatever value is there.
            try {
                int sleep = 0;
                while (result == -1 && sleep < 500) {
                    Thread.sleep(100);
                    sleep += 100;
                }
            } catch (InterruptedException  e) {
                Log.e("IMMResult", e.getMessage());
            }
            return result;
        }
    }
}
