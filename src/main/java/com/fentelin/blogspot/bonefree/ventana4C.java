/*
 * An Android screen that shows one of three hand images from the app's assets, with a zoom
 * control, a rotation that cycles through the three images, and a dropdown whose selected position
 * picks a text description. All handlers share the fields Rotate, zoomX and zoomY. Each zoom or
 * rotate action reloads the full image for the current Rotate value, then scales it to zoomX by
 * zoomY and writes the factor zoomX/500 into txtZoom. A banner ad view is created in onCreate, and
 * its pause, resume and destroy calls follow the activity's lifecycle callbacks.
 */
package com.fentelin.blogspot.bonefree;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class ventana4C extends Activity {

	/**
	 * Takes only the values Esqueleto1, Esqueleto2 and Esqueleto3, which map to mano.png,
	 * mano2.png and mano3.png; onRotate advances it in that order and wraps back to the first.
	 */
	private String Rotate     = "Esqueleto1";
	/**
	 * The target bitmap size starts at 500 by 888 and moves in steps of 150 by 266, so it can only
	 * be 200, 350, 500, 650, 800 or 950 wide. The zoom label is zoomX/500, so it ranges from 0.4x
	 * to 1.9x.
	 */
	private int zoomX         = 500;
    private int zoomY         = 888;
    /**
     * Holds the spinner position last selected, which is used as the index into Descripciones.
     */
    private int PosiDescHueso = 0;
    /**
     * Display width in pixels, read once in onCreate; it only decides whether the screen starts
     * one zoom step larger.
     */
    private int ancho         = 0;
	
    private ImageView image1;
    private AdView adView;
    private Bitmap bMap;
    private String[] Descripciones;
    
    private TextView txtZoom, txtDescripcion;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Android requires window features to be requested before setContentView adds content, so
        // this call has to stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.ventana);
        
 
 		String idAdmob = "ca-app-pub-0000000000000000/0000000000";
 		
         // The banner is built in code and appended to the layoutAds2 container, so the layout
         // itself only has to provide that empty LinearLayout.
         adView = new AdView(this);
         adView.setAdUnitId(idAdmob);
         adView.setAdSize(AdSize.BANNER);
                
         LinearLayout layout = findViewById(R.id.layoutAds2);
         layout.addView(adView);         
 		
 		// Se carga el AdRequest
 		AdRequest adRequest = new AdRequest.Builder().build();
 				
 		// Se carga el adView con el anuncio
 		adView.loadAd(adRequest);
        
 		
 		Display display = getWindowManager().getDefaultDisplay();
        ancho = display.getWidth();
    
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
            
        options.inPreferredConfig=Bitmap.Config.RGB_565;
          
        image1 = findViewById(R.id.imageEsquelto);         		
        
        // cargamos la imagen desde un Asset
        try {
            // The first image matches the initial Rotate value of Esqueleto1.
            bMap = getBitmapFromAssets("mano.png");
        } catch(IOException e) {
            e.printStackTrace();
        }
        // The source is stretched to exactly 500 by 888 whatever its own size; the 1x label set
        // below refers to this size.
        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
        image1.setImageBitmap(bMapScaled);
        
        txtZoom        = findViewById(R.id.textZoom);
        txtDescripcion = findViewById(R.id.textDescripcion);
        
        // Lets a description longer than the TextView's height scroll inside the view instead of
        // being cut off.
        txtDescripcion.setMovementMethod(new ScrollingMovementMethod());
              
        
        // ponemos por defecto el efecto de la imagen (imagen normal)
        txtZoom.setText("1x");
        
        // hacemos el spinner de operaciones
        Spinner spinner = findViewById(R.id.spinnerDefine);
        // Each position in ArrayOpMano is used directly as an index into ArrayDescripMano, so both
        // arrays must have the same order and length.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.ArrayOpMano, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());

        // obtenemos las descripciones
        Descripciones = getResources().getStringArray(R.array.ArrayDescripMano);
        
        // On a screen 720 px or wider, one zoomMas step runs at startup, giving a 650 by 1166
        // image labelled 1.3x.
        if (ancho >= 720) {
           zoomMas();
       }
    }
	/**
	 * Decodes a whole image from the app's assets; the stream is closed here. decodeStream may
	 * return null for data it cannot decode.
	 */
	public Bitmap getBitmapFromAssets(String filename) throws IOException {
		
		AssetManager assetManager = getAssets();		
        InputStream istr = assetManager.open(filename);
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
		
		return bitmap;
	}
	
	/**
	 * Click handler taking the clicked View; it delegates so that onCreate can reuse the same
	 * zoom-in step without a View.
	 */
	public void onZoomMas(View botton){
		zoomMas();
	}
	
	/**
	 * Reloads the current image from its asset and scales it up one step. For example, 500 becomes
	 * 650, then 800, then 950; at 950 the check fails, so the size stays at 950 by 1686 (1.9x).
	 */
	private void zoomMas(){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
            
        options.inPreferredConfig=Bitmap.Config.RGB_565;
        
        // Exactly one of these three independent checks matches, because Rotate only ever holds
        // one of the three names.
        if (Rotate.toString().equals("Esqueleto1")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto2")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano2.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto3")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano3.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (zoomX < 900) {
        	zoomX = zoomX + 150;
        	zoomY = zoomY + 266;
        }
        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
        image1.setImageBitmap(bMapScaled);
        // Converting to float before dividing keeps the fraction: 650/500 gives 1.3 and shows
        // "1.3x", where int division would give 1.
        float scala = zoomX;
        scala = scala/500;
        txtZoom.setText(""+scala+"x");
                
	}
	
	/**
	 * The zoom-out counterpart of zoomMas: it reloads the image for the current Rotate value and
	 * shrinks it one step. For example, 500 becomes 350, then 200; at 200 the check against 320
	 * fails, so 200 by 356 (0.4x) is the floor.
	 */
	public void onZoomMenos(View botton){

		if (Rotate.toString().equals("Esqueleto1")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto2")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano2.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto3")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano3.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
		if (zoomX> 320) {
        	zoomX = zoomX - 150;
        	zoomY = zoomY - 266;
        }
        
        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
        image1.setImageBitmap(bMapScaled);
        float scala = zoomX;
        scala = scala/500;
        txtZoom.setText(""+scala+"x");
	}
	
    /**
     * Resets to the base 500 by 888 size. The label is written as the literal "1x", because the
     * float formula would print "1.0x".
     */
    public void onZoomUno(View botton) {
        
        if (Rotate.toString().equals("Esqueleto1")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto2")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano2.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto3")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano3.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        zoomX = 500;
        zoomY = 888;
        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
        image1.setImageBitmap(bMapScaled);
        txtZoom.setText("1x");      

    }
	
    /**
     * Advances to the next image in the cycle 1, 2, 3, 1 and keeps the current zoom, so a 1.3x
     * view stays at 650 by 1166 after rotating.
     */
    public void onRotate(View botton){
    	if (Rotate.equals("Esqueleto1")) {
    		Rotate = "Esqueleto2";
    		// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano2.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }
            Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
            image1.setImageBitmap(bMapScaled);
            float scala = zoomX;
            scala = scala / 500;
            txtZoom.setText(""+scala+"x");
            
    	}else if (Rotate.equals("Esqueleto2")) {
    		Rotate = "Esqueleto3";
    		// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano3.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }
            Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
            image1.setImageBitmap(bMapScaled);
            float scala = zoomX;
            scala = scala / 500;
            txtZoom.setText(""+scala+"x");
            
    	}else if (Rotate.equals("Esqueleto3")) {
    		Rotate = "Esqueleto1";
    		// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("mano.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }
            Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
            image1.setImageBitmap(bMapScaled);
            float scala = zoomX;
            scala = scala/500;
            txtZoom.setText(""+scala+"x");
           
    	}
    }
    
    /**
     * isShown is also false when an ancestor view is hidden, so in that case this branch sets the
     * text to VISIBLE rather than hiding it.
     */
    public void onHide(View botton) {
    	if (txtDescripcion.isShown()) {
    		txtDescripcion.setVisibility(View.GONE);
    	}
    	else {  
    		txtDescripcion.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Whenever the spinner reports a selection, it makes the description visible again (even if
     * onHide had hidden it) and shows the entry at the same index.
     */
    public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent,
            View view, int pos, long id) {
        	
        	// mostramos la descripcion
        	txtDescripcion.setVisibility(View.VISIBLE);
        	
        	PosiDescHueso = parent.getSelectedItemPosition() ;
        	
        	// Throws if the description array is shorter than the option array, because the
        	// position is not range-checked.
        	txtDescripcion.setText(""+Descripciones[PosiDescHueso]);
        }

        public void onNothingSelected(AdapterView<?> parent) {
          // Do nothing.
        }
    }
    /**
     * The ad view is paused before the activity's own pause handling.
     */
    @Override
    public void onPause() {
      adView.pause();
      super.onPause();
    }

    @Override
    public void onResume() {
      // The ad view is resumed only after the activity itself has resumed.
      super.onResume();
    adView.resume();
    }

    @Override
    public void onDestroy() {
      // Releases the ad view before the activity is torn down; adView is set in onCreate, so this
      // relies on onCreate having run.
      adView.destroy();
      super.onDestroy();
    }
}
