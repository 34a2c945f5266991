/*
 * Checks, under Robolectric, how the app's online start syncs its diagnosis catalogue against a
 * local stub of the web service. The stub runs on a free port and serves a temporary copy of the
 * catalogue, and fonopedia.url points at it. Between starts the test rewrites that copy so the
 * stub answers with the full catalogue, "sin fecha", a reply without GENERALS, a broken entry, and
 * then a newer full catalogue. After each start it compares the stored catalogue and the saved
 * DATEUPDATE. Last, it stops the stub and starts once more with cleared preferences.
 */
package cl.outlier.fono_pedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import controller.Specific;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import model.SpecificFacade;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.FonopediaService;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	/**
	 * Flattens each diagnosis found into one line of counts and favourite flag, so a whole
	 * catalogue is checked with a single assertEquals.
	 */
	private static List<String> catalogue(Main main) {
		List<String> found = new ArrayList<>();
		for (Specific s : new SpecificFacade(main).findByLikeName("")) {
			found.add(s.name + ": " + s.criterias.size() + " criterios, " + s.references.size() + " referencias, "
					+ s.fonoaudiologos.size() + " fonoaudiólogos, favorito " + s.favorite);
		}
		return found;
	}

	private static SharedPreferences preferences(Main main) {
		return main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE);
	}

	@Test
	public void startSyncsTheCatalogueOnceAndKeepsItWhenTheServiceFails() throws Exception {
		// Connection reads fonopedia.url once per JVM; the other tests start offline and never load it.
		// The stub serves this copy of the catalogue, read anew for each request.
		Path served = Files.createTempFile("catalogo", ".json");
		Files.copy(FonopediaService.CATALOGUE, served, StandardCopyOption.REPLACE_EXISTING);
		HttpServer stub = FonopediaService.start(0, served);
		// Set only after the stub starts, because port 0 lets the system pick the port and it is
		// known only then.
		System.setProperty("fonopedia.url", "http://127.0.0.1:" + stub.getAddress().getPort() + "/");
		Main main = App.startOnline();
		List<String> synced = List.of(
				"Afasia de Broca: 3 criterios, 2 referencias, 1 fonoaudiólogos, favorito 0",
				"Afasia de Wernicke: 3 criterios, 2 referencias, 2 fonoaudiólogos, favorito 0",
				"Disfonía funcional: 2 criterios, 1 referencias, 1 fonoaudiólogos, favorito 0",
				"Nódulos vocales: 2 criterios, 2 referencias, 1 fonoaudiólogos, favorito 0",
				"Disartria flácida: 2 criterios, 1 referencias, 1 fonoaudiólogos, favorito 0",
				"Dislalia: 2 criterios, 1 referencias, 2 fonoaudiólogos, favorito 0");
		assertEquals(synced, catalogue(main));
		Specific wernicke = new SpecificFacade(main).findById(2);
		assertEquals("Anomia: dificultad para acceder al léxico.", wernicke.criterias.get(0).description);
		assertEquals("Manual de evaluación de las afasias. Santiago: Editorial Clínica, 2010.", wernicke.references.get(0).name);
		assertEquals("Flgo. Tomas Reyes", wernicke.fonoaudiologos.get(1).name);
		// After a full sync, DATEUPDATE holds the DATE of the reply.
		assertEquals("2026-11-20 09:30:00", preferences(main).getString("DATEUPDATE", ""));
		assertFalse("the loading view is dismissed", ShadowDialog.getLatestDialog().isShowing());

		// A resync would save every diagnosis again as not favourite: the favourite shows that
		// the catalogue stays as it was.
		new SpecificFacade(main).changeFavorite(1, 6);
		List<String> kept = new ArrayList<>(synced);
		// Index 5 is Dislalia, the only entry expected to be marked.
		kept.set(5, synced.get(5).replace("favorito 0", "favorito 1"));
		Main again = App.startOnline();
		// The saved date equals the catalogue's DATE, so the stub's compareTo gives 0 and it
		// replies "sin fecha".
		assertEquals("the second start is answered sin fecha", kept, catalogue(again));

		// A newer reply without GENERALS changes nothing.
		Files.writeString(served, "{\"DATE\": \"2026-12-01 08:00:00\"}");
		Main bad = App.startOnline();
		assertEquals(kept, catalogue(bad));
		assertEquals("2026-11-20 09:30:00", preferences(bad).getString("DATEUPDATE", ""));
		// A reply that fails part way keeps the old date, so the next start asks for all of it again.
		JSONObject newer = new JSONObject(Files.readString(FonopediaService.CATALOGUE)).put("DATE", "2026-12-01 08:00:00");
		JSONObject broken = new JSONObject(newer.toString());
		broken.getJSONArray("GENERALS").getJSONObject(1).remove("NAME");
		Files.writeString(served, broken.toString());
		assertEquals("2026-11-20 09:30:00", preferences(App.startOnline()).getString("DATEUPDATE", ""));
		Files.writeString(served, newer.toString());
		Main resynced = App.startOnline();
		// The full reply saves every diagnosis again, so the favourite falls back to 0 and the
		// list equals synced.
		assertEquals(synced, catalogue(resynced));
		assertEquals("2026-12-01 08:00:00", preferences(resynced).getString("DATEUPDATE", ""));

		stub.stop(0);
		Files.delete(served);
		// With the stub stopped and its file deleted, this start cannot sync, and clearing the
		// preferences drops DATEUPDATE.
		preferences(again).edit().clear().commit();
		Main offline = App.startOnline();
		// The catalogue saved earlier outlives the failed sync and the cleared preferences.
		assertEquals(synced, catalogue(offline));
		assertEquals("", preferences(offline).getString("DATEUPDATE", ""));
		assertFalse(offline.isFinishing());
	}
}
