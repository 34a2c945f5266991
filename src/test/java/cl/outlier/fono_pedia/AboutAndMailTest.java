/*
 * Robolectric tests of the two links on Main's start screen: the credits screen with its logo
 * link, and the mail form that needs every field filled before it hands a message to the system
 * chooser. Both tests start Main offline on the saved catalogue through App.startWithCatalogue.
 * Both read what was launched from the activity's shadow.
 */
package cl.outlier.fono_pedia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import components.EditText;
import components.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutAndMailTest {

	@Test
	public void acercaDeStartsAboutWhoseLogoOpensTheSite() throws Exception {
		Main main = App.startWithCatalogue();
		App.shown(main.findViewById(R.id.fondo), "Acerca de").performClick();
		// getNextStartedActivity returns the intent Main passed to startActivity, and the test
		// then builds About from it the way the system would.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(About.class.getName(), started.getComponent().getClassName());

		About about = Robolectric.buildActivity(About.class, started).setup().get();
		View screen = about.findViewById(R.id.layoutAbout);
		for (String credit : new String[] { "Equipo Gestor:", "Desarrollado Por:", "Equipo de Fonoaudiólogos:", "Idea Original:" }) {
			assertNotNull(credit, App.shown(screen, credit));
		}
		// Taps every logo that has a click listener; getNextStartedActivity then gives the first
		// intent they started, which must open the site in a viewer.
		for (ImageView logo : App.find(screen, ImageView.class)) {
			if (logo.hasOnClickListeners()) logo.performClick();
		}
		Intent site = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.nexora.example", site.getDataString());
	}

	@Test
	public void sendMailAsksForEveryFieldThenOpensTheMailChooser() throws Exception {
		Main main = App.startWithCatalogue();
		App.shown(main.findViewById(R.id.fondo), "Envíar un nuevo diagnóstico").performClick();
		SendMail form = (SendMail) ShadowDialog.getLatestDialog();
		View screen = form.getWindow().getDecorView();
		List<EditText> fields = App.find(screen, EditText.class);
		assertEquals(6, fields.size());
		fields.get(0).setText("Trastornos del Lenguaje");
		// A field holding only whitespace counts as empty, so the fourth field gets the same error
		// as the four left blank, while the filled first field gets none.
		fields.get(3).setText(" \n ");
		App.shown(screen, "Enviar").performClick();
		assertNull(fields.get(0).getError());
		for (int i = 1; i < 6; i++) assertEquals("Dato requerido.", fields.get(i).getError().toString());
		// While any field has an error, Enviar starts nothing, so the queue of started activities
		// stays empty.
		assertNull(shadowOf(main).getNextStartedActivity());

		String[] typed = { "Trastornos del Lenguaje", "Afasia", "Afasia anómica", "Anomia marcada",
				"Manual de afasiología (2010)", "Flga. Laura Vidal" };
		for (int i = 0; i < 6; i++) fields.get(i).setText(typed[i]);
		App.shown(screen, "Enviar").performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT, so the recipients, subject and
		// body are checked on that inner intent.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] { "contacto@buzon.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Nuevo Diagnóstico", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		for (String value : typed) assertTrue(value, mail.getStringExtra(Intent.EXTRA_TEXT).contains(value));
	}
}
