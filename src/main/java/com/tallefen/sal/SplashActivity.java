/*
 * Decodes each imageIDs resource into the shared static array before MainActivity starts, so slot
 * i always holds the bitmap for imageIDs[i].
 */
package com.tallefen.sal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

/**
 * The launcher: shows the splash, fills YearCalculator.images in imageIDs order, then opens
 * MainActivity.
 */
public class SplashActivity extends Activity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		YearCalculator.images = new Bitmap[YearCalculator.imageIDs.length];
		for (int i = 0; i < YearCalculator.imageIDs.length; i++)
			YearCalculator.images[i] = BitmapFactory.decodeResource(getResources(), YearCalculator.imageIDs[i]);
		
		startActivity(new Intent(this, MainActivity.class));
		// Finishing keeps the splash off the back stack, so Back from MainActivity does not return
		// here.
		finish();
	}
}
