/*
 * Builds a fullscreen credits screen in code. A scroll view added to the layout's root holds a
 * centered vertical column of logos, white centered text blocks and small dot separators. onCreate
 * builds all of it once. contentText turns a heading and its lines into HTML text with a bold
 * title, and Separator draws each dot. onClick opens a fixed web address when the lower logo is
 * tapped, and finish adds a slide animation when the screen closes.
 */
package cl.outlier.fono_pedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import components.ImageView;
import components.TextView;

public class About extends Activity implements View.OnClickListener {
	/**
	 * Screen size in pixels, read once in onCreate and used to scale padding and logos.
	 */
	public int width, height;
	public int FULLSCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Dispositivo con pantalla Completa
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.getWindow().setFlags(FULLSCREEN, FULLSCREEN);
		// requestWindowFeature must come before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Vista del Sobre Fono-Pedia
		setContentView(R.layout.activity_about);
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		// Side padding is 5% of the width and top and bottom are twice that, e.g. a width of 720
		// gives 36 px at the sides and 72 px at the top and bottom.
		int padding = (int) (width * 0.05f);
		RelativeLayout layoutFather = (RelativeLayout) findViewById(R.id.layoutAbout);
		ScrollView scroll = new ScrollView(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		scroll.addView(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutFather.addView(scroll, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Ten density-independent pixels in real pixels, used as both sides of each Separator,
		// e.g. 20 px at a density of 2.
		int widthImg = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		// Logos are square at 15% of the screen height, e.g. 192 px for a height of 1280.
		new ImageView(this, layout, "logo_grande", 0.15f * height,
				0.15f * height);
		layout.setPadding(padding, padding * 2, padding, padding * 2);
		TextView enunciadoText = new TextView(
				this,
				"\nFonopedia  es un proyecto creado con apoyo del Instituto Modelo Sur, Unidad de Apoyo Academico(UAA),Nexora y la Carrera de Fonoaudiología del Instituto Modelo Sur.\n\n");
		enunciadoText.setTextSize(16);
		enunciadoText.setGravity(Gravity.CENTER);
		enunciadoText.setTextColor(Color.WHITE);
		layout.addView(enunciadoText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		layout.addView(new Separator(this), widthImg, widthImg);
		TextView equipoCordinadorText = new TextView(this, contentText(
				"<br/>Equipo Gestor:",
				"Comunidad de Aprendizaje IMS : Fono I+D",
				"- Flga Ana Perez", "- Flgo. Marco Soto",
				"- Flga Laura Vidal", "- Flgo Tomas Reyes",
				"- Flgo Luis Araya", "- Flgo Jorge Nunez",
				"- Prof. Raul Vega"));
		equipoCordinadorText.setTextSize(16);
		equipoCordinadorText.setGravity(Gravity.CENTER);
		equipoCordinadorText.setTextColor(Color.WHITE);
		layout.addView(equipoCordinadorText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		layout.addView(new Separator(this), widthImg, widthImg);
		String text = "<br/><br/><b>Desarrollado Por:</b></b>";
		TextView outLierText = new TextView(this, Html.fromHtml(text));
		outLierText.setTextSize(16);
		outLierText.setGravity(Gravity.CENTER);
		outLierText.setTextColor(Color.WHITE);
		layout.addView(outLierText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		ImageView outlierLogo = new ImageView(this, layout, "logo_outlier", 0.15f
				* height, 0.15f * height);
		// This is the only view that uses the activity as its click listener, so onClick always
		// means this logo was tapped.
		outlierLogo.setOnClickListener(this);

		layout.addView(new Separator(this), widthImg, widthImg);

		TextView variosAText = new TextView(
				this,
				contentText(
						"<br/>Equipo de Fonoaudiólogos:<br/> <br/>Trastornos en Niños y Adolescentes: ",
						"- Flgo. Pedro Lagos", "- Flgo. Diego Rivas",
						"- Flga. Laura Vidal"));
		variosAText.setTextSize(16);
		variosAText.setTextColor(Color.WHITE);
		variosAText.setGravity(Gravity.CENTER);
		layout.addView(variosAText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		TextView variosBText = new TextView(this, contentText(
				"Trastornos de la Voz: ", "- Flga. Carla Molina",
				"- Flga. Sofia Rojas"));
		variosBText.setTextSize(16);
		variosBText.setTextColor(Color.WHITE);
		variosBText.setGravity(Gravity.CENTER);
		layout.addView(variosBText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		TextView variosCText = new TextView(this, contentText(
				"Trastornos de la Audición: ", "- Flga. Elena Paz",
				"- Flga. Ines Ortiz"));
		variosCText.setTextSize(16);
		variosCText.setTextColor(Color.WHITE);
		variosCText.setGravity(Gravity.CENTER);
		layout.addView(variosCText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		TextView variosDText = new TextView(this, contentText(
				"Trastornos en Adultos: ", "- Flga. Rosa Campos",
				"- Flgo. Tomas Reyes"));
		variosDText.setTextSize(16);
		variosDText.setTextColor(Color.WHITE);
		variosDText.setGravity(Gravity.CENTER);
		layout.addView(variosDText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		TextView variosEText = new TextView(this, contentText(
				"Trastornos del Habla  Deglución:", "- Flga. Julia Salas",
				"- Flgo. Andres Cortes"));
		variosEText.setTextSize(16);
		variosEText.setTextColor(Color.WHITE);
		variosEText.setGravity(Gravity.CENTER);
		layout.addView(variosEText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		layout.addView(new Separator(this), widthImg, widthImg);
		TextView variosFText = new TextView(this, contentText(
				"<br/>Idea Original:", "- Flga. Paula Herrera",
				"- Flga. Clara Munoz"));
		variosFText.setTextSize(16);
		variosFText.setTextColor(Color.WHITE);
		variosFText.setGravity(Gravity.CENTER);
		layout.addView(variosFText, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		layout.addView(new Separator(this), widthImg, widthImg);
	}

	/**
	 * strings[0] becomes a bold heading followed by a blank line, and each later string gets its
	 * own line, ending with one more blank line. For example, ("H:", "- a") gives
	 * "<br/><b>H:</b><br/><br/>- a<br/><br/>". With no arguments, strings[0] throws.
	 */
	private Spanned contentText(String... strings) {
		String title = "<br/><b>" + strings[0] + "</b><br/><br/>";
		for (int i = 1; i < strings.length; i++) {
			title += strings[i] + "<br/>";
		}
		title += "<br/>";
		return Html.fromHtml(title);
	}

	@Override
	public void onClick(View arg0) {
		String url = "http://www.nexora.example";
		// If no installed app can handle the view intent, startActivity throws.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	/**
	 * Draws one white dot near the bottom of a small square view to split the credit blocks.
	 */
	class Separator extends View {
		public Separator(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			int centerX = canvas.getWidth() / 2;
			DisplayMetrics metrics = this.getContext().getResources()
					.getDisplayMetrics();
			// With the 10dp view size used above, the dot has a 4dp radius and is centered 6dp
			// down, so it spans 2dp to 10dp; at a density of 2 the center is at y 12 and the
			// bottom at 20, the view's height.
			int radius = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
			int top = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			canvas.drawCircle(centerX, top + radius, radius, p);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Animación del sobre al finalizar
		overridePendingTransition(R.anim.right_in, R.anim.right_out);

	}
}
