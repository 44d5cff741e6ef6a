/*
 * Shows the name, description text and picture that YearCalculator picks for a year typed by the
 * user, with an ad page in a WebView below. onCreate binds the views and registers this activity
 * as click listener for three buttons. It then runs onClick once, so the screen is filled before
 * any tap. Each click parses the year field, may step it by one, passes it to
 * YearCalculator.setYear and reads the results back from that shared static state. The ad page is
 * reloaded on create and on each resume, with a cache mode chosen from the current connection.
 */
package com.tallefen.sal;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener
{
	/**
	 * Compared against the last two digits of the year in onClick.
	 */
	public static final int MAGIC_NUMBER = 69;
	
	private EditText etYear;
	private Button btnCalculate;
	private Button btnNext;
	private Button btnPrev;
	private TextView tvYearName;
	private TextView tvFaal;
	private ImageView iAnimalPicture;
	private WebView ads;
	
	
	
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		
		// Views must be bound first, because onClick and the WebView setup below both read these
		// fields.
		setupIDs();
		// Passing the calculate button takes neither step branch, so the screen shows the results
		// for whatever the field holds at start.
		onClick(btnCalculate);
		ads.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		ads.setScrollbarFadingEnabled(true);
		ads.getSettings().setSupportZoom(false);
		ads.getSettings().setBuiltInZoomControls(false);
		ads.getSettings().setLoadsImagesAutomatically(true);
		refreshAds();
			
	}
	private void refreshAds() {
		// With no connection the WebView serves a cached copy of the page when it has one, so a
		// previously loaded ad can still appear offline.
		if(!isNetworkOnline()){
			ads.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				System.out.println("Offline");
				
		}
		else{
			ads.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			System.out.println("Online");
		}
		ads.loadUrl("http://sal-ads.example/ads.php?app=sal");

	    
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Android calls onResume right after onCreate as well, so the first start loads the page
		// twice; each later resume re-checks the connection and reloads.
		refreshAds();
	}
	/**
	 * Checks the mobile and then the Wi-Fi network. Any exception counts as offline.
	 */
	public boolean isNetworkOnline() {
	    boolean status=false;
	    try{
	        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	        if (netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED) {
	            status= true;
	        }else {
	            netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	            if(netInfo!=null && netInfo.getState()== NetworkInfo.State.CONNECTED)
	                status= true;
	        }
	    }catch(Exception e){	
	        e.printStackTrace();  
	        return false;
	    }
	    return status;

	}
	private void setupIDs()
	{
		etYear = (EditText) findViewById(R.id.etYear);
		btnCalculate = (Button) findViewById(R.id.bCalculate);
		btnNext = (Button) findViewById(R.id.bNext);
		btnPrev = (Button) findViewById(R.id.bPrev);
		tvYearName = (TextView) findViewById(R.id.tvYearAnimalName);
		tvFaal = (TextView) findViewById(R.id.tvHoroscope);
		iAnimalPicture = (ImageView) findViewById(R.id.iYearAnimal);
		ads = (WebView) findViewById(R.id.ads);
		
		btnCalculate.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnPrev.setOnClickListener(this);	
		
	}
	
	public void onClick(View btn)
	{
		String yearStr = etYear.getText().toString().trim();
		int year;
		// An empty field counts as year 0; any other text goes through parseInt, which throws on
		// non-digits.
		if (yearStr.length() == 0)
			year = 0;
		else
			year = Integer.parseInt(yearStr);
		if (btn == btnPrev)
		{
			// Stops at 1: a field holding 1 or less is left unchanged.
			if (year > 1)
			{
				year--;
				etYear.setText(String.valueOf(year));
			}
		}
		else if (btn == btnNext && etYear.getText().length() <= 4)
		{			
			// The length check runs on the text before the increment. For example, 9999 becomes
			// 10000, and further taps then leave it unchanged.
			year++;
			etYear.setText(String.valueOf(year));
		}
		
		// setYear stores an index in static state that the three getters below read, so it must
		// run before them.
		YearCalculator.setYear(year);

		if(year % 100 == MAGIC_NUMBER && YearCalculator.getName().equals("\ufffd\ufffd\ufffd"))
			tvYearName.setText("\ufffd\ufffd\ufffd");
		else
		tvYearName.setText(YearCalculator.getName());
		tvFaal.setText(YearCalculator.getHoroscope());
		iAnimalPicture.setImageBitmap(YearCalculator.getImage());
		
	}

}
