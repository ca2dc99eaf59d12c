package com.fentelin.blogspot.bonefree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Tells what the full version offers over this free one; opened by the menu's Salir button.
 */
public class CaracteristicasFullC extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since a window with content already set rejects this
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.caracteristicas_full);
	}
}
