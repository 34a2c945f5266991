/*
 * Shows a dialog form for proposing a new diagnosis: six labeled text fields in a scroll view
 * between a fixed title and a send label. Tapping the send label checks every field and marks each
 * blank one with an error. Only when all six have content does it build a plain-text message and
 * open the system chooser for an email app. The dialog sends nothing itself; the chosen app does.
 */
package cl.outlier.fono_pedia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;

import components.EditText;
import components.TextView;

public class SendMail extends Dialog implements View.OnClickListener{

	/**
	 * The six form fields, read and validated in onClick.
	 */
	private EditText	areaEditText, diagnosticoGeneralEditText,diagnosticoEditText, criterioEditText, refEditText, flgoEditText;

	public SendMail(Context context, int width, int height) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().getAttributes().gravity = Gravity.CENTER;
		// Width and height come from the caller, which in Main are 90% and 80% of the screen.
		// Touching outside the dialog cancels it.
		this.getWindow().getAttributes().width = width;
		this.getWindow().getAttributes().height = height;
		this.setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// 16 dp converted to pixels for the current density; at density 2.0 it is 32 px. Half of
		// it pads the title and send label.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		RelativeLayout mainLayout= new RelativeLayout(context);
		this.setContentView(mainLayout);
		mainLayout.setBackgroundResource(R.drawable.oval_panel_white);

		TextView titleLabel= new TextView(context, "Nuevo Diagnóstico", 20);
		titleLabel.setPadding(0, padding/2, 0, padding/2);
		// Ids 77 and 78 link the title and send label to the scroll view's BELOW and ABOVE rules.
		titleLabel.setId(77);
		titleLabel.setGravity(Gravity.CENTER);
		mainLayout.addView(titleLabel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		((LayoutParams) titleLabel.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		ScrollView scrollView= new ScrollView(context); 
		scrollView.setBackgroundResource(R.drawable.oval_panel_white);
		// Its MATCH_PARENT height is bounded by the BELOW and ABOVE rules, so the fields scroll
		// between the fixed title and send label. The ABOVE rule can name 78 before that view is
		// added, because RelativeLayout resolves ids at layout time.
		mainLayout.addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		((LayoutParams) scrollView.getLayoutParams()).addRule(RelativeLayout.BELOW, 77);
		((LayoutParams) scrollView.getLayoutParams()).addRule(RelativeLayout.ABOVE, 78);
		
		
		
		LinearLayout layout= new LinearLayout(context);
		layout.setPadding(padding, padding, padding, padding);
		layout.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView holds a single child, so all fields go into this vertical layout.
		scrollView.addView(layout, LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT);
		
		TextView areaTextView = new TextView(context, "Área:", 20);
		areaTextView.setPadding(0, padding, 0, padding/2);
		areaEditText = new EditText(context, "Ej. Trastorno de Lenguaje.");
		layout.addView(areaTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(areaEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		TextView diagnosticoGeneralTextView = new TextView(context, "Diagnóstico General:", 20);
		diagnosticoGeneralTextView.setPadding(0, padding, 0, padding/2);
		diagnosticoGeneralEditText = new EditText(context, "Ej. Afasia de Broca");
		layout.addView(diagnosticoGeneralTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(diagnosticoGeneralEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		
		TextView diagnosticoTextView = new TextView(context, "Diagnostico Específico:", 20);
		diagnosticoTextView.setPadding(0, padding, 0, padding/2);
		diagnosticoEditText = new EditText(context, "Ej. Afasia");
		layout.addView(diagnosticoTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(diagnosticoEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		
		TextView criterioTextView = new TextView(context, "Criterios Diagnósticos- Características:", 20);
		criterioTextView.setPadding(0, padding, 0, padding/2);
		criterioEditText = new EditText(context, "Ej.  Denominación: anomia con dificultad para acceder al léxico, parafasias escasas con tendencias a las fonológicas.");
		layout.addView(criterioTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(criterioEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		TextView refTextView = new TextView(context, "Referencias Bibliográficas (APA):", 20);
		refTextView.setPadding(0, padding, 0, padding/2);
		refEditText = new EditText(context, "Referencia");
		layout.addView(refTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(refEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		TextView flgoTextView = new TextView(context, "Flgo.(a) Responsable:", 20);
		flgoTextView.setPadding(0, padding, 0, padding/2);
		flgoEditText = new EditText(context, "Nombre completo");
		layout.addView(flgoTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(flgoEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		TextView mailLabel = new TextView(context, "Enviar", 20);
		mailLabel.setGravity(Gravity.CENTER);
		mailLabel.setPadding(0, padding/2, 0, padding/2);
		mailLabel.setId(78);
		mainLayout.addView(mailLabel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mailLabel.setOnClickListener(this);
		((LayoutParams) mailLabel.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

	}


	@Override
	public void onClick(View v) {
		String subject = "Nuevo Diagnóstico";
        String message = "Nuevo Diagnóstico" + "\n\n";
        String to = "contacto@buzon.example";
        
        
        String area= areaEditText.getText().toString();
        String diagnosticoGeneral= diagnosticoGeneralEditText.getText().toString();
        String diagnostico= diagnosticoEditText.getText().toString();
        String criterio= criterioEditText.getText().toString();
        String referencias= refEditText.getText().toString();
        String fonoaudiologo= flgoEditText.getText().toString();
        
        
        boolean flag= true;
        // A value counts as blank once newlines and spaces are removed. For example " \n " is
        // blank, while a tab still counts as content.
        if(area.replaceAll("\n", "").replaceAll(" ", "").equals("")){
        	areaEditText.setError("Dato requerido.");
        	flag=false;
        }
        if(diagnosticoGeneral.replaceAll("\n", "").replaceAll(" ", "").equals("")){
        	diagnosticoGeneralEditText.setError("Dato requerido.");
        	flag=false;
        }
        if(diagnostico.replaceAll("\n", "").replaceAll(" ", "").equals("")){
        	diagnosticoEditText.setError("Dato requerido.");
        	flag=false;
        } 
        if(criterio.replaceAll("\n", "").replaceAll(" ", "").equals("")){
        	criterioEditText.setError("Dato requerido.");
        	flag=false;
        }
        if(referencias.replaceAll("\n", "").replaceAll(" ", "").equals("")){
        	refEditText.setError("Dato requerido.");
        	flag=false;
        }
        if(fonoaudiologo.replaceAll("\n", "").replaceAll(" ", "").equals("")){
        	flgoEditText.setError("Dato requerido.");
        	flag=false;
        }
        // The message repeats each label followed by the field text as typed, with a blank line
        // after each pair.
        if(flag){
	        message +="\t-Área: "+areaEditText.getText()+"\n\n";
	        message +="\t-Diagnóstico General: "+diagnosticoGeneralEditText.getText()+"\n\n";
	        message +="\t-Diagnostico Específico:"+ diagnosticoEditText.getText()+"\n\n";
	        message +="\t-Criterios Diagnósticos- Características:"+ criterioEditText.getText()+"\n\n";
	        message +="\t-Referencias Bibliográficas (APA):"+ refEditText.getText()+"\n\n";
	        message +="\t-Flgo.(a) Responsable:"+ flgoEditText.getText()+"\n\n";
	        
	       Intent email = new Intent(Intent.ACTION_SEND);
	        // EXTRA_EMAIL takes an array of recipients; here it holds one.
	        email.putExtra(Intent.EXTRA_EMAIL, new String[]{ to});
	        
	        email.putExtra(Intent.EXTRA_SUBJECT, subject);
	        email.putExtra(Intent.EXTRA_TEXT, message);
	
	        //need this to prompts email client only
	        email.setType("message/rfc822");
	
	        // Starts the chooser from the dialog's context and does not dismiss the dialog.
	        this.getContext().startActivity(Intent.createChooser(email, "Select your Email Provider :"));
        }
	}
}
