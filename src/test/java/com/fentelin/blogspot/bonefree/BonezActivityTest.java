/*
 * Checks the main menu. Its title must use the font from urania.ttf, and its column must hold the
 * title and then one button for each screen. Each button must start the expected activity, and the
 * last one must open a screen that shows the full-version features text.
 */
package com.fentelin.blogspot.bonefree;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BonezActivityTest {

	/** The screen that each of the menu's nine buttons opens, top to bottom. */
	private static final Class<?>[] SCREENS = {ventanaC.class, ventana2C.class, ventana3C.class,
			ventana4C.class, ventana5C.class, ventana6C.class, ventana7C.class, ventana8C.class,
			CaracteristicasFullC.class};

	@Test
	public void menuShowsTitleInAssetFontAndEachButtonOpensItsScreen() {
		// With this on, starting an activity that the manifest does not declare throws, so each
		// click also proves its target is registered.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		BonezActivity menu = Robolectric.buildActivity(BonezActivity.class).setup().get();

		TextView titulo = menu.findViewById(R.id.titulo);
		assertEquals("urania.ttf", shadowOf(titulo.getTypeface()).getFontDescription().getFamilyName());

		LinearLayout column = (LinearLayout) titulo.getParent();
		// The title plus nine buttons makes ten children.
		assertEquals(SCREENS.length + 1, column.getChildCount());
		for (int i = 0; i < SCREENS.length; i++) {
			// The offset of one skips the title at index zero.
			Button button = (Button) column.getChildAt(i + 1);
			assertTrue(button.performClick());
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(button.getText().toString(), SCREENS[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void salirOpensTheFullVersionFeatures() {
		BonezActivity menu = Robolectric.buildActivity(BonezActivity.class).setup().get();
		LinearLayout column = (LinearLayout) menu.findViewById(R.id.titulo).getParent();
		// Index nine is the last child, the Salir button.
		column.getChildAt(SCREENS.length).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();

		// Builds the features screen from the intent that the menu started, as the system would.
		CaracteristicasFullC full = Robolectric.buildActivity(CaracteristicasFullC.class, started).setup().get();
		TextView text = (TextView) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(full.getString(R.string.caracteristicas_full), text.getText().toString());
		assertTrue(text.isShown());
	}
}
