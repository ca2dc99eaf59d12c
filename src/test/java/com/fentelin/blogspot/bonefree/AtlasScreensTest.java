/*
 * Runs two tests for each of the eight atlas screens, one instance per row of the table below.
 * Each row gives the screen's activity, the base name of its image asset and the string array that
 * describes its bones. The first test presses buttons found by their text, and after each step it
 * checks the image view's bitmap and the zoom label against a decoded asset. Native graphics mode
 * lets real pixels be read from both bitmaps.
 */
package com.fentelin.blogspot.bonefree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives each of the eight atlas screens through the shared layout ventana. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtlasScreensTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		// The {0} in the name puts the activity class in each test's name, so a failure points to
		// its screen.
		return Arrays.asList(new Object[][] {
				{ventanaC.class, "esqueleto", R.array.ArrayDescrip},
				{ventana2C.class, "cara", R.array.ArrayDescripCraneo},
				{ventana3C.class, "caja", R.array.ArrayDescripCaja},
				{ventana4C.class, "mano", R.array.ArrayDescripMano},
				{ventana5C.class, "pelvis", R.array.ArrayDescripPelvis},
				{ventana6C.class, "pie", R.array.ArrayDescripPie},
				{ventana7C.class, "brazo", R.array.ArrayDescripBrazo},
				{ventana8C.class, "columna", R.array.ArrayDescripColumna}});
	}

	private final Class<? extends Activity> screen;
	private final String image;
	private final int descriptions;
	private Activity activity;

	public AtlasScreensTest(Class<? extends Activity> screen, String image, int descriptions) {
		this.screen = screen;
		this.image = image;
		this.descriptions = descriptions;
	}

	@Test
	public void zoomsRotatesAndDescribesItsBones() throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
		activity = controller.get();
		idle();
		LinearLayout ads = activity.findViewById(R.id.layoutAds2);
		// The first child of the ads row must be an AdView, whatever else the row holds.
		assertTrue(ads.getChildAt(0) instanceof AdView);
		// Counts open asset streams before any zoom or rotation, so that zooming and rotating can
		// later be shown to close every stream they open.
		int openAssets = openAssets();
		assertShows(image + ".png", 500, 888, "1x");

		click(R.string.zoom_mas);
		// One zoom-in step adds 0.3 to the scale: 500 × 1.3 = 650 pixels wide.
		assertShows(image + ".png", 650, 1154, "1.3x");
		for (int i = 0; i < 3; i++) click(R.string.zoom_mas);
		assertShows(image + ".png", 950, 1686, "1.9x");
		for (int i = 0; i < 6; i++) click(R.string.zoom_menos);
		// Six steps down from 1.9x would reach 0.1x, but the screen is expected to stop at 0.4x.
		assertShows(image + ".png", 200, 356, "0.4x");
		click(R.string.zoom_uno);
		assertShows(image + ".png", 500, 888, "1x");

		click(R.string.zoom_mas);
		click(R.string.rotar);
		// Rotation keeps the zoom and cycles through the base image, then image 2 and image 3,
		// then back to the base image.
		assertShows(image + "2.png", 650, 1154, "1.3x");
		click(R.string.rotar);
		assertShows(image + "3.png", 650, 1154, "1.3x");
		click(R.string.rotar);
		assertShows(image + ".png", 650, 1154, "1.3x");
		assertEquals("asset streams left open", openAssets, openAssets());

		Spinner spinner = activity.findViewById(R.id.spinnerDefine);
		TextView description = activity.findViewById(R.id.textDescripcion);
		String[] texts = activity.getResources().getStringArray(descriptions);
		assertEquals(texts.length, spinner.getCount());
		// Picks the last entry so the spinner's full range is covered, not just its default first
		// item.
		spinner.setSelection(texts.length - 1);
		idle();
		assertEquals(texts[texts.length - 1], description.getText().toString());

		click(R.string.ocultar);
		assertEquals(View.GONE, description.getVisibility());
		click(R.string.ocultar);
		assertEquals(View.VISIBLE, description.getVisibility());
		// A third press hides the text again, so the next check proves that picking a bone makes
		// it visible once more.
		click(R.string.ocultar);
		spinner.setSelection(0);
		idle();
		assertEquals(View.VISIBLE, description.getVisibility());
		assertEquals(texts[0], description.getText().toString());

		// Takes the activity through pause, stop and destroy so its teardown code also runs under
		// the test.
		controller.pause().stop().destroy();
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void wideScreenOpensOneStepIn() throws Exception {
		activity = Robolectric.buildActivity(screen).setup().get();
		assertShows(image + ".png", 650, 1154, "1.3x");
	}

	/** The framework's AssetManager counts each asset stream from open until close. */
	private int openAssets() {
		return ReflectionHelpers.getField(activity.getAssets(), "mNumRefs");
	}

	private void idle() {
		// Runs the main-looper tasks that are still queued, such as spinner selection callbacks,
		// before anything is asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses the button of the layout that carries this text, which must be on screen. */
	private void click(int text) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
				View.FIND_VIEWS_WITH_TEXT);
		// Labels that are not buttons can carry the same text, so only buttons are kept, and
		// exactly one must remain.
		found.removeIf(view -> !(view instanceof Button));
		assertEquals(1, found.size());
		assertTrue("on screen", found.get(0).getGlobalVisibleRect(new Rect()));
		assertTrue(found.get(0).performClick());
		idle();
	}

	private void assertShows(String asset, int width, int height, String label) throws Exception {
		ImageView view = activity.findViewById(R.id.imageEsquelto);
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(width, shown.getWidth());
		assertEquals(height, shown.getHeight());
		Bitmap expected;
		try (InputStream in = activity.getAssets().open(asset)) {
			expected = BitmapFactory.decodeStream(in);
		}
		// Only the centre pixels are compared, the asset's against the scaled bitmap's, which is
		// enough to tell the three rotation images apart.
		assertEquals(asset, expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2),
				shown.getPixel(width / 2, height / 2));
		assertEquals(label, ((TextView) activity.findViewById(R.id.textZoom)).getText().toString());
	}
}
