package cl.outlier.fono_pedia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import controller.General;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import model.SpecificFacade;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import specific.SpecificManagement;
import server.FonopediaService;

/** Starts the app for the tests and finds what it shows. */
final class App {

	/** Saves the stub's catalogue through SpecificFacade, as Main.dbUpdate does, and starts Main offline. */
	static Main startWithCatalogue() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		JSONArray generals = new JSONObject(Files.readString(FonopediaService.CATALOGUE)).getJSONArray("GENERALS");
		for (int i = 0; i < generals.length(); i++) {
			for (controller.Specific specific : new General(generals.getJSONObject(i)).specifics) {
				new SpecificFacade(context).save(specific);
			}
		}
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Starts Main online, then runs its request to the web service and the background save. */
	static Main startOnline() {
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		for (int i = 0; i < 2; i++) {
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return main;
	}

	/** Types a search and taps the result at the given position; returns the diagnosis shown. */
	static SpecificManagement open(Main main, String search, int position) {
		main.barraBusqueda.setText(search);
		main.searchPanel.list.performItemClick(null, position, position);
		return (SpecificManagement) main.workSpace.getChildAt(0);
	}

	/** What the list shows, item by item. */
	static List<String> items(ListView list) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			items.add(list.getAdapter().getItem(i).toString());
		}
		return items;
	}

	/** Every view of the given type under root, in the order shown. */
	static <T extends View> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) found.add(type.cast(root));
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	/** The text view under root that shows the given text on screen, or null. */
	static TextView shown(View root, String text) {
		for (TextView view : find(root, TextView.class)) {
			if (view.isShown() && view.getText().toString().contains(text)) return view;
		}
		return null;
	}
}
