/*
 * Sends one form-encoded HTTP POST off the UI thread and hands the response body back by
 * reflection. The constructor fixes the target address, addValue collects fields that
 * doInBackground encodes, and onPostExecute passes the body to a named method on the caller's
 * object.
 */
package webservice;

import android.os.AsyncTask;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * As an AsyncTask, an instance can be executed only once, so each request needs a new Connection.
 */
public class Connection extends AsyncTask<Connection, String, String> {

	// The system property fonopedia.url points the app at another copy of the web service.
	private static String urlMain = System.getProperty("fonopedia.url", "http://www.webportal.example/PortalFonopedia/");

	private HttpPost httpPost;
	private DefaultHttpClient httpClient;
	private List<NameValuePair> nameValuePairs;
	private Object instance;
	private String methodName;

	public Connection(String urlPHP) {

		httpClient = new DefaultHttpClient();
		httpPost = new HttpPost(urlMain + urlPHP);
		Log.e("Erro", "url" + urlMain + urlPHP);
		nameValuePairs = new ArrayList<NameValuePair>();
	}

	public Connection(String urlPHP, Object instance, String methodName) {
		this(urlPHP);
		this.instance = instance;
		this.methodName = methodName;
	}

	/**
	 * Call before execute, since the pairs are encoded when background work starts; a null value
	 * throws NullPointerException.
	 */
	public void addValue(String key, Object value) {
		nameValuePairs.add(new BasicNameValuePair(key, value.toString()));
	}

	@Override
	protected String doInBackground(Connection... params) {
		String respStr = null;
		HttpEntity entity;
		HttpResponse response;
		try {
			UrlEncodedFormEntity urlE = new UrlEncodedFormEntity(nameValuePairs);
			httpPost.setEntity(urlE);
			response = httpClient.execute(httpPost);
			entity = response.getEntity();
			respStr = EntityUtils.toString(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return respStr;

	}

	@Override
	protected void onPostExecute(String result) {
		// result is null when the request failed
		if (instance != null && result != null) {
			try {
				// A body equal to "sin fecha" is dropped without any callback.
				if (!result.equals("sin fecha")) {

					Class<?> classType = instance.getClass();
					// getMethod finds only public methods taking one String; lookup or invoke
					// failures are printed and swallowed.
					Method metodo = classType.getMethod(
							this.methodName, String.class);
					metodo.invoke(instance, result);
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
