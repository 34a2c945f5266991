/*
 * Runs the app's search screen. On start it may pull updated records from a web service into the
 * local store, then builds a logo, a search bar, a hidden result area and a toolbar of three
 * toggles. Typing in the bar queries the local store by name and shows the matches, and a blank
 * bar brings the logo back. The list way is a navigation stack of maps keyed by "key", seeded with
 * inicio and main, which onBackPressed pops to rebuild the previous panel. dbUpdate takes the sync
 * response, replaces the stored records in the background and records the response date for the
 * next sync.
 */
package cl.outlier.fono_pedia;

import adapter.SpecificAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import components.ImageView;
import components.LineEdit;
import components.TextView;
import components.VPanel;

import controller.General;
import controller.Specific;

import dialog.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.SpecificFacade;

import org.json.JSONArray;
import org.json.JSONObject;

import panel.FavoritesPanel;
import panel.NewPanel;
import panel.NotesPanel;
import panel.SearchPanel;

import specific.SpecificManagement;

import webservice.GeneralFacade;

@SuppressLint("NewApi") public class Main extends Activity implements OnClickListener{

	/**
	 * Screen size in pixels, read once in onCreate; every panel size below is a fraction of it.
	 */
	public int width, height;
	public VPanel layout, workSpace;
	public LinearLayout mainLayout;
	public ImageView logo;
	public LineEdit barraBusqueda;
	public int FULLSCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN;
	public ToolsLayout buttonContent;
	public SearchPanel searchPanel ;
	/**
	 * Preferences key for the last sync DATE, read in onCreate and written after a successful
	 * store in dbUpdate.
	 */
	private final static String DATE_UPDATE_LAST = "DATEUPDATE";
	/**
	 * Assigned only when onCreate finds a network, so it stays null after an offline start.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Hold the parsed sync response between dbUpdate and its background task, which reads the
	 * array and afterwards the DATE field.
	 */
	private JSONObject jsonObject = null;
	private JSONArray jsonArray = null;
	/**
	 * Navigation stack whose entries carry a "key" and, for search and specific, a "name" or "id"
	 * that onBackPressed uses to rebuild the view. Backing out of main reaches the inicio seed,
	 * which falls through to the default back action.
	 */
	public List<Map<String, String>> way;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard closed on start; the next two lines make the window full screen and
		// title-less.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setFlags(FULLSCREEN,FULLSCREEN);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_main);
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		if(this.isOnline()){
			sharedPreferences = this.getSharedPreferences(this.getPackageName(),Context.MODE_PRIVATE);
			String date = sharedPreferences.getString(DATE_UPDATE_LAST, "");
			// An empty stored value means no sync has succeeded yet, so the request starts from
			// 2000-01-01.
			date = (date.equals(""))? "2000-01-01":date;
			GeneralFacade generalFacade = new GeneralFacade(this, "dbUpdate");
			generalFacade.findAll(date);
		}
		
		
		way= new ArrayList<Map<String,String>>();
		Map<String, String> map = new HashMap<String, String>();
		Map<String, String> map2 = new HashMap<String, String>();
		map.put("key", "main");
		map2.put("key", "inicio");
		way.add(map2);
		way.add(map);
		
		// Example for a 1080x1920 screen: margin is 48, widthPanel is 864, and heightResultado is
		// 1516.8 - (246.86 + 192) ≈ 1078. The 246.86 equals the toolbar button size
		// (widthPanel/3.5 in ToolsLayout), so the subtraction leaves room for the toolbar below.
		int margin = (int) (height*0.025);
		float heightResultado = height*0.79f - (width*0.8f/3.5f + height*0.1f);
		float widthPanel = width*0.8f;
		mainLayout = (LinearLayout) findViewById(R.id.layoutA);
		layout = new VPanel(this, mainLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		logo = new ImageView(this,layout,"logo_grande",height * 0.15f,height * 0.15f);
		barraBusqueda = new LineEdit(this, layout,widthPanel ,LayoutParams.WRAP_CONTENT, R.drawable.oval);
		// Hidden until text is typed. onBackPressed reuses its size for every panel it rebuilds.
		workSpace = new VPanel(this,layout,widthPanel, heightResultado);
		buttonContent = new ToolsLayout(this,layout,widthPanel,LayoutParams.WRAP_CONTENT);
		// Created once and put back into workSpace by visible() on each search.
		searchPanel = new SearchPanel(this, workSpace, "R E S U L T A D O", null, widthPanel, heightResultado);
		
		logo.layoutParams.setMargins(0,margin ,0,margin);
		barraBusqueda.layoutParams.setMargins(0,margin ,0,margin);
		workSpace.layoutParams.setMargins(0,margin ,0,margin);
		buttonContent.layoutParams.setMargins(0,margin,0,margin);
		barraBusqueda.setHint("B u s c a r");
		barraBusqueda.setHintTextColor(Color.WHITE);
		workSpace.setVisibility(View.GONE);
		
		layout.setGravity(Gravity.CENTER);
		// Tapping the background calls onClick, which dismisses the keyboard.
		mainLayout.setOnClickListener(this);
		// Every change of the search text, typed or set by onBackPressed, reruns the search.
		barraBusqueda.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) { onTextChangedMain(); }
			public void afterTextChanged(Editable s) {}
		});
		// Captured for the listeners below, where this would refer to the listener itself.
		final Context main= this;
		
		final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.fondo);
		
		
		// params1 pins the About label to the top right, and params2 stretches the Home and mail
		// row across the bottom.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		
		params1.topMargin= margin/2;
		params1.rightMargin= margin/2;
		
		params2.bottomMargin= margin/2;
		params2.leftMargin= margin/2;
		params2.rightMargin= margin/2;
		
		TextView aboutTextView = new TextView(this, "Acerca de",16, "#90ffffff");
		aboutTextView.setGravity(Gravity.CENTER);
		aboutTextView.setPadding(margin/2, margin/2, margin/2, margin/2);
		
		// Zero width with weights 0.2 and 0.8 gives Home a fifth of the bottom row and the mail
		// link the rest.
		LinearLayout.LayoutParams homeParams= new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.2f);
		LinearLayout.LayoutParams sendMailParams= new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);
		
		LinearLayout homeLayout= new LinearLayout(this);
		TextView homeTextView = new TextView(this, "Home",16, "#90ffffff");
		homeTextView.setGravity(Gravity.CENTER_VERTICAL);
		homeTextView.setPadding(0, margin/2, 0, margin/2);
		homeLayout.addView(homeTextView, homeParams);
		
		TextView mailTextView = new TextView(this, "Envíar un nuevo diagnóstico",16, "#90ffffff");
		mailTextView.setPadding(0, margin/2, 0, margin/2);
		mailTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		mailTextView.setClickable(true);
		
		mailTextView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The form dialog is sized to 90% of the screen width and 80% of its height.
				SendMail sendMail= new SendMail(main, (int)(width*0.9), (int)(height*0.8));
				sendMail.show();
			}
		});
		
		
		
		homeLayout.addView(mailTextView, sendMailParams);
		
		aboutTextView.setLayoutParams(params1);
		homeLayout.setLayoutParams(params2);
		relativeLayout.addView(aboutTextView);
		relativeLayout.addView(homeLayout);
		aboutTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent= new Intent(main,About.class);
				startActivity(intent);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		homeTextView.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Trims the stack to inicio, main and one more entry, and onBackPressed then pops
				// that entry and lands on main, clearing the search. Example: [inicio, main,
				// search, specific] becomes [inicio, main, search], then back pops search and
				// shows main. With only two entries nothing happens.
				if(way.size()>2){
					way = way.subList(0, 3);
					onBackPressed();
				}
			}
		});
		
		

		
	}
	
	/**
	 * True when an active network is connected or connecting; getActiveNetworkInfo returns null
	 * when no network is active.
	 */
	public boolean isOnline() {
		
	    ConnectivityManager cm =
	        (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
	/**
	 * Does nothing for a null or empty response, or one without a GENERALS array. The JSON is
	 * parsed on the calling thread before the loading view appears.
	 */
	public void dbUpdate(String result) {
		if(result!= null && !result.equals("")){
			final LoadingView loading = new LoadingView(this);
			final Context main= this;
			try {
				jsonObject = new JSONObject(result);
				jsonArray = jsonObject.getJSONArray("GENERALS");
			} catch (Exception e) {
				Log.e("ERROR----->", "LEERDATOS" + e.getMessage());
				return;
			}
	        loading.show();
	        // Runs off the UI thread. The local table is emptied first, so afterwards it holds
	        // only what this response contained. If an exception occurs midway, the rows saved so
	        // far are kept, the error is logged and false tells onPostExecute to keep the old date.
	        new AsyncTask<Void, Void, Boolean>() {
				protected Boolean doInBackground(Void... params) {
					try {
						SpecificFacade sf= new SpecificFacade(main);
						sf.deleteAll();
						// Each GENERALS item becomes a General, and each of its specifics is saved
						// as its own row through a fresh SpecificFacade.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject specificJson = jsonArray.getJSONObject(i);
							General general = new General(specificJson);
							for (Specific specific : general.specifics) {
								new SpecificFacade(main).save(specific);
							}
						}
					} catch (Exception e) {
						Log.e("ERROR----->", "LEERDATOS" + e.getMessage());
						return false;
					}
	        		
	        		return true;
	        	}
	        // Runs on the UI thread. Stores the response's "DATE" as the next sync start once every
	        // row is saved, then always dismisses the loading view, even if storing failed.
	        protected void onPostExecute(Boolean saved) {
	        	try {
	        	if(saved) {
	        	SharedPreferences.Editor editor = sharedPreferences.edit();
	        	editor.putString(DATE_UPDATE_LAST, jsonObject.getString("DATE"));
	        	editor.commit();
	        	}
	        	} catch (Exception e) {
	        		Log.e("ERROR----->", "LEERDATOS->" + e.getMessage() );
				}
	        	loading.dismiss();
	        }
	        }.execute();
		}
		
	}
	/**
	 * Runs on every text change. Text made only of spaces hides the results and shows the logo.
	 * Any other text is matched against stored names with findByLikeName, and the list gets a new
	 * adapter. Tabs or newlines are not stripped, so they count as text. In both cases all three
	 * toolbar toggles end unchecked.
	 */
	public void onTextChangedMain(){
		String text = barraBusqueda.getText().toString();
		if(text.replaceAll(" ", "").equals("")) invisible();
		else {
			searchPanel.specifics = new SpecificFacade(this).findByLikeName(text);
			searchPanel.list.setAdapter(new SpecificAdapter(this, searchPanel.specifics));
			visible();
		}
		if(buttonContent.favoritos.isChecked()) buttonContent.favoritos.setChecked(false);
		if(buttonContent.recientes.isChecked()) buttonContent.recientes.setChecked(false);
		if(buttonContent.notas.isChecked()) buttonContent.notas.setChecked(false);
	}

	/**
	 * Replaces whatever panel workSpace holds with the shared searchPanel. Callers that want
	 * another panel clear workSpace again right after.
	 */
	public void visible(){
		logo.setVisibility(View.GONE);
		workSpace.setVisibility(View.VISIBLE);
		workSpace.removeAllViews();
		workSpace.addView(searchPanel);
	}

	public void invisible(){
		workSpace.setVisibility(View.GONE);
		logo.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(barraBusqueda.getWindowToken(), 0);
	}
	
	@Override
	public void onBackPressed(){
		// Needs at least two entries, since one is removed and the new last one is read.
		way.remove(way.size()-1);
		String key =  way.get(way.size()-1).get("key");
		int widthTempo = workSpace.getLayoutParams().width;
		int heightTempo = workSpace.getLayoutParams().height;
		buttonContent.notas.setChecked(false);
		buttonContent.recientes.setChecked(false);
		buttonContent.favoritos.setChecked(false);
		
		if(key.equals("main")) {
			invisible();
			// Clearing the text fires the TextWatcher, so onTextChangedMain runs too.
			barraBusqueda.setText("");
		}else if(key.equals("search")){
			visible();
			String name =  way.get(way.size()-1).get("name");
			// Setting the saved query fires the TextWatcher, which reruns the search; the search
			// entry stays on the stack.
			barraBusqueda.setText(name);
		}else if(key.equals("specific")){
			visible();
			// The id was stored as a string and is parsed back into the row id looked up in the
			// store.
			int rowid =  Integer.parseInt(way.get(way.size()-1).get("id"));
			Specific specific = new SpecificFacade(this).findById(rowid);
			workSpace.removeAllViews();
			new SpecificManagement(this, workSpace,specific,widthTempo,heightTempo );
			// The restored entry is dropped once its panel is built, here and in the three cases
			// below.
			way.remove(way.size()-1);
		}else if(key.equals("new")){
			visible();
			workSpace.removeAllViews();
			new NewPanel(this, workSpace, widthTempo, heightTempo);
			way.remove(way.size()-1);
			buttonContent.recientes.setChecked(true);
		}else if(key.equals("favorite")){
			visible();
			workSpace.removeAllViews();
			new FavoritesPanel(this, workSpace, widthTempo, heightTempo);
			way.remove(way.size()-1);
			buttonContent.favoritos.setChecked(true);
		}else if(key.equals("notes")){
			visible();
			workSpace.removeAllViews();
			new NotesPanel(this, workSpace,widthTempo, heightTempo);
			way.remove(way.size()-1);
			buttonContent.notas.setChecked(true);
		}else{
			
			super.onBackPressed();
		}
		
	}
}
