/*
 * Checks the whole launch path: the splash fills all twelve image slots, finishes, and its started
 * intent opens MainActivity on slot 6.
 */
package com.tallefen.sal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
	@Test
	public void startFillsImagesAndOpensMainActivityAtYearZero()
	{
		// Clearing the static array first proves the splash itself rebuilt it, since another test
		// may already have filled it.
		YearCalculator.images = null;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(12, YearCalculator.images.length);
		for (int i = 0; i < 12; i++)
			assertNotNull(YearCalculator.images[i]);
		// sameAs compares pixels because a second decode yields a new Bitmap object; this ties the
		// maar resource to slot 6.
		assertTrue(BitmapFactory.decodeResource(splash.getResources(), R.drawable.maar).sameAs(YearCalculator.images[6]));
		assertTrue(splash.isFinishing());
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		assertEquals("مار", ((TextView) main.findViewById(R.id.tvYearAnimalName)).getText().toString());
		ImageView picture = (ImageView) main.findViewById(R.id.iYearAnimal);
		// MainActivity displays the splash's bitmap object itself, not its own decode.
		assertSame(YearCalculator.images[6], ((BitmapDrawable) picture.getDrawable()).getBitmap());
	}
}
