/*
 * Builds the horizontal toolbar of three square toggle buttons (favorites, recent, notes), each
 * given a listener that receives this toolbar.
 */
package cl.outlier.fono_pedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import components.HPanel;
import components.ToogleButton;

import tool_listener.FavoritesListener;
import tool_listener.NewListener;
import tool_listener.NotesListener;

@SuppressLint("ViewConstructor")
public class ToolsLayout extends HPanel{
	public Context context;
	public Main main;
	public ToogleButton  favoritos,recientes,notas ;
	
	public ToolsLayout(Context context, LinearLayout layout, float width,float height) {
		super(context, layout,width, height);
		this.context = context;
		// The context must be a Main, or this cast fails.
		this.main= (Main) context;
		int wh =(int)(width/3.5);
		favoritos = new ToogleButton(context,this,"favoritos_blanco","favoritos",wh,wh);
		recientes = new ToogleButton(context,this,"recientes_blanco","recientes",wh,wh);
		notas = new ToogleButton(context,this,"notas_blanco","notas",wh,wh);
		favoritos.setOnClickListener(new FavoritesListener(this));
		recientes.setOnClickListener(new NewListener(this));
		notas.setOnClickListener(new NotesListener(this));
		// Margins on the middle button split the leftover width evenly. At width 864, wh is 246
		// and each side gets (864 - 738)/2 = 63.
		recientes.layoutParams.setMargins((int)(width-(wh*3))/2, 0, (int)(width-(wh*3))/2, 0);
	}

}
