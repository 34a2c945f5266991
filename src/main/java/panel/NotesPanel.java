package panel;

import adapter.NotesSpecificAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cl.outlier.fono_pedia.Main;
import cl.outlier.fono_pedia.R;

import components.Button;
import components.ImageView;
import components.PanelList;
import components.VPanel;

import controller.Note;

import java.util.HashMap;
import java.util.Map;

import model.NoteFacade;
import model.SpecificFacade;

@SuppressLint("ViewConstructor")
public class NotesPanel extends VPanel implements View.OnClickListener
{
    
	/**
	 * LISTA DE REPORTES DE ESTE PANEL
	 */
	public PanelList panelList;
	
	/**
	 * IMAGEN DE ESTE PANEL
	 */
	public ImageView icon;
	
	//Adaptador especial para el panel de notas
	public NotesSpecificAdapter notesSpecificAdapter;
	
	//Contexto de este panel
	public Context	context;

	/**
	 * @see VPanel
	 */
	public NotesPanel(Context context,LinearLayout layout,int width,int height)
	{
		// The context must be the Main activity for the navigation cast below.
		super(context,layout,width,height);
		//CONTEXTO DE ESTE PANEL
		this.context=context;
		
		//AGREGAMOS ESTE PANEL A LA LISTA DE NAVEGACION DE LAS APLICACION
		Map<String, String> way=new HashMap<String,String>();
		// Registers this panel in Main's navigation list under the key "notes".
		way.put("key", "notes");
		((Main)this.context).way.add(way);

		  //IMAGEN DE ESTE PANEL
		icon=new ImageView(context, this, "circulo_blanco_notas",(int) (width*0.2),(int) (width*0.2));
		  
	    //LISTA DE REPORTES DE ESTE PANEL
	    panelList=new PanelList(context, this, LayoutParams.MATCH_PARENT, (height-((int) (width*0.3))-((int) (height*0.02))));                            
	                                         
	    // Only specifics with at least one note are listed.
	    notesSpecificAdapter=new NotesSpecificAdapter(context, new SpecificFacade(context).findNotes());
	    
	    panelList.list.setAdapter(notesSpecificAdapter);
	   
	    setGravity(Gravity.RIGHT);
	    setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_panel));
	    
	    // The delete button is a tenth of the width square. Width 400 gives 40, and height 1000
	    // gives margins of 10.
	    Button dropNote=new Button(context, this, "delete_white", "delete_blue",(int)(width*0.1) , (int)(width*0.1));
	    dropNote.layoutParams.rightMargin=(int)(height*0.01);
	    dropNote.layoutParams.bottomMargin=(int)(height*0.01);
	    dropNote.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View button)
	{
		// Each selected note is removed from both the adapter and the database.
		for(Note note: notesSpecificAdapter.notesSelect)
		{
			notesSpecificAdapter.remove(note);
			new NoteFacade(context).remove(note);
		}
		// Setting the adapter again redraws the list after the removals.
		panelList.list.setAdapter(notesSpecificAdapter);
	}
}
