/*
 * Robolectric tests that launch MainActivity the way the app does, type years, press the year
 * buttons and check the name, horoscope and shared bitmap shown; one test also flips the shadowed
 * network state across pause and resume to check the ads WebView cache mode.
 */
package com.tallefen.sal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Runs the splash first so YearCalculator.images is filled, then reuses the intent it started,
	 * as the real launch path does.
	 */
	private ActivityController<MainActivity> start()
	{
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
	}

	/** Types text into etYear, presses the button and checks the field and the animal shown. */
	private void press(MainActivity main, String typed, int button, String field, int index, String name, String horoscope)
	{
		EditText etYear = (EditText) main.findViewById(R.id.etYear);
		etYear.setText(typed);
		main.findViewById(button).performClick();
		assertEquals(field, etYear.getText().toString());
		assertEquals(name, ((TextView) main.findViewById(R.id.tvYearAnimalName)).getText().toString());
		assertTrue(((TextView) main.findViewById(R.id.tvHoroscope)).getText().toString().startsWith(horoscope));
		ImageView picture = (ImageView) main.findViewById(R.id.iYearAnimal);
		// assertSame requires the ImageView to hold the very bitmap object from the shared array,
		// not a fresh decode of the same resource.
		assertNotNull(YearCalculator.images[index]);
		assertSame(YearCalculator.images[index], ((BitmapDrawable) picture.getDrawable()).getBitmap());
	}

	@Test
	public void calculateShowsTheTypedYearAndYearZeroWhenEmpty()
	{
		MainActivity main = start().get();
		// Expected indices step with the year: 1403 gives 5, while an empty field gives 6, the
		// same slot that 1404 gives.
		press(main, "1403", R.id.bCalculate, "1403", 5, "اژدها", "فان، دوست داشتنی");
		press(main, "", R.id.bCalculate, "", 6, "مار", "بسیار جذاب");
	}

	@Test
	public void nextStepsUpOnlyWhileTheFieldHoldsAtMostFourCharacters()
	{
		MainActivity main = start().get();
		press(main, "1403", R.id.bNext, "1404", 6, "مار", "بسیار جذاب");
		// A five-character field is left as typed yet still shown, here as index 3.
		press(main, "12345", R.id.bNext, "12345", 3, "ببر", "مستقل");
	}

	@Test
	public void prevStepsDownButNeverBelowOne()
	{
		MainActivity main = start().get();
		press(main, "1404", R.id.bPrev, "1403", 5, "اژدها", "فان، دوست داشتنی");
		press(main, "1", R.id.bPrev, "1", 7, "اسب", "برونگرا");
	}

	@Test
	public void adsLoadWithTheCacheModeOfTheNetworkOnEveryResume()
	{
		ActivityController<MainActivity> controller = start();
		WebView ads = (WebView) controller.get().findViewById(R.id.ads);
		assertEquals("http://sal-ads.example/ads.php?app=sal", shadowOf(ads).getLastLoadedUrl());
		assertEquals(WebSettings.LOAD_DEFAULT, ads.getSettings().getCacheMode());

		ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types; marking both
		// disconnected leaves no active network, which should switch the ads to cache-first
		// loading.
		for (int type = 0; type <= 1; type++)
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		// pause().resume() runs onResume again; the assertion after it shows the cache mode
		// follows the network at that moment.
		controller.pause().resume();
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, ads.getSettings().getCacheMode());

		// Reconnecting Wi-Fi alone is enough to restore default loading on the next resume.
		shadowOf(cm).setNetworkInfo(1, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
		controller.pause().resume();
		assertEquals(WebSettings.LOAD_DEFAULT, ads.getSettings().getCacheMode());
	}
}
