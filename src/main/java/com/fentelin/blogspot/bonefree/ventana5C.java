/*
 * An Android screen that shows one of three pelvis images from the app's assets, with stepwise
 * zoom, rotation through the three images, and a dropdown that selects a description text. Rotate,
 * zoomX and zoomY are shared by every handler. Each zoom or rotate action decodes the full asset
 * for the current Rotate value again, scales it to zoomX by zoomY and shows zoomX/500 as the zoom
 * factor. A banner ad view created in onCreate is paused, resumed and destroyed along with the
 * activity.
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

public class ventana5C extends Activity {

	/**
	 * Cycles Esqueleto1, Esqueleto2, Esqueleto3 and back, selecting pelvis.png, pelvis2.png or
	 * pelvis3.png respectively.
	 */
	private String Rotate = "Esqueleto1";
    /**
     * Width and height move together in steps of 150 and 266 from 500 by 888, so the width is
     * always one of 200, 350, 500, 650, 800 or 950, and the label always lies between 0.4x and
     * 1.9x.
     */
    private int zoomX = 500;
    private int zoomY = 888;
    /**
     * Last spinner position, used as the index into Descripciones.
     */
    private int PosiDescHueso = 0;
    /**
     * Screen width in pixels, read once; used only for the startup zoom decision.
     */
    private int ancho = 0;
    
    private ImageView image1;
    private Bitmap bMap;
    private String[] Descripciones;
    private TextView txtZoom, txtDescripcion;
    
    private AdView adView;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must be called before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
                
        setContentView(R.layout.ventana);
                
        String idAdmob = "ca-app-pub-0000000000000000/0000000000";
 		
        // Built in code and added into the layoutAds2 container from the layout.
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
            // pelvis.png corresponds to the starting Rotate value Esqueleto1.
            bMap = getBitmapFromAssets("pelvis.png");
        } catch(IOException e) {
            e.printStackTrace();
        }
        // Forces the image to 500 by 888 regardless of the asset's own dimensions; this is the
        // size the 1x label below describes.
        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
        image1.setImageBitmap(bMapScaled);     
        
        txtZoom = findViewById(R.id.textZoom);
        
        // llenamos los spinenr con sus arreglos
        txtDescripcion = findViewById(R.id.textDescripcion);
        
        // Makes a long description scrollable within the TextView's fixed bounds.
        txtDescripcion.setMovementMethod(new ScrollingMovementMethod());
              
        
        // ponemos por defecto el efecto de la imagen (imagen normal)
        txtZoom.setText("1x");
        
        // hacemos el spinner de operaciones
        Spinner spinner = findViewById(R.id.spinnerDefine);
        // Positions in ArrayOpPelvis index ArrayDescripPelvis directly, so the two arrays must
        // stay parallel in order and length.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.ArrayOpPelvis, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());

        // obtenemos las descripciones
        Descripciones = getResources().getStringArray(R.array.ArrayDescripPelvis);
        
        // Wide screens (720 px or more) start one step in, at 650 by 1166, shown as 1.3x.
        if (ancho >= 720) {
           zoomMas();
       }
    }
	/**
	 * Decodes a full asset image and closes the stream; the result can be null if decoding
	 * fails.
	 */
	public Bitmap getBitmapFromAssets(String filename) throws IOException {
		
		AssetManager assetManager = getAssets();		
        InputStream istr = assetManager.open(filename);
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
		
		return bitmap;
	}
	
	/**
	 * View-taking click entry point; the step itself lives in zoomMas so that onCreate can call it
	 * too.
	 */
	public void onZoomMas(View botton){
		zoomMas();
	}
	
	/**
	 * Decodes the current image again and enlarges it one step while the width is under 900: 500,
	 * 650, 800, 950, after which further calls keep 950 by 1686 at 1.9x.
	 */
	private void zoomMas(){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
            
        options.inPreferredConfig=Bitmap.Config.RGB_565;
        
        // Only one of these independent checks can be true, since Rotate holds exactly one of the
        // three names.
        if (Rotate.toString().equals("Esqueleto1")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto2")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis2.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto3")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis3.png");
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
        // Dividing as a float keeps the fraction, so 800 gives "1.6x"; integer division would give
        // 1.
        float scala = zoomX;
        scala = scala/500;
        txtZoom.setText(""+scala+"x");
                
	}
	
	/**
	 * Shrinks one step while the width is above 320: 500, 350, 200, and then it stays at 200 by
	 * 356 (0.4x). The image for the current Rotate value is decoded again first.
	 */
	public void onZoomMenos(View botton){
		
		if (Rotate.toString().equals("Esqueleto1")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto2")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis2.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto3")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis3.png");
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
     * Reloads the current image at the base size. The label is the literal "1x", where the
     * computed form would read "1.0x".
     */
    public void onZoomUno(View botton) {
        
        if (Rotate.toString().equals("Esqueleto1")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto2")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis2.png");
            } catch(IOException e) {
                 e.printStackTrace();
            }            
        }
        
        if (Rotate.toString().equals("Esqueleto3")){
        	// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis3.png");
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
     * Moves to the next image in the three-step cycle while keeping zoomX and zoomY, so the zoom
     * label stays the same after rotating.
     */
    public void onRotate(View botton){
    	if (Rotate.equals("Esqueleto1")) {
    		Rotate = "Esqueleto2";
    		// cargamos la imagen desde un Asset
            try {
                 bMap = getBitmapFromAssets("pelvis2.png");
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
                 bMap = getBitmapFromAssets("pelvis3.png");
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
                 bMap = getBitmapFromAssets("pelvis.png");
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
     * Toggles the description. Because isShown also depends on ancestor visibility, a text inside
     * a hidden parent is set to VISIBLE here.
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
     * Each reported selection re-shows the description even after onHide, then displays the text
     * at the selected index.
     */
    public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent,
            View view, int pos, long id) {
        	
        	// mostramos la descripcion
        	txtDescripcion.setVisibility(View.VISIBLE);
        	
        	PosiDescHueso = parent.getSelectedItemPosition() ;
        	
        	// The position is not checked against the array length, so a shorter description array
        	// throws here.
        	txtDescripcion.setText(""+Descripciones[PosiDescHueso]);
        }

        public void onNothingSelected(AdapterView<?> parent) {
          // Do nothing.
        }
    }
    
    /**
     * Pauses ad activity before the base class pauses.
     */
    @Override
    public void onPause() {
      adView.pause();
      super.onPause();
    }

    @Override
    public void onResume() {
      // Resumes the ad view after the activity has resumed.
      super.onResume();
    adView.resume();
    }

    @Override
    public void onDestroy() {
      // Destroys the ad view before the activity's own teardown; it depends on onCreate having
      // assigned adView.
      adView.destroy();
      super.onDestroy();
    }
}
