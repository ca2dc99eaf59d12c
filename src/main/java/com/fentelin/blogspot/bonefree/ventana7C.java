/*
 * Shows one of three image assets (brazo.png, brazo2.png, brazo3.png) scaled to a shared zoom
 * size, with a spinner that selects a scrollable description and a banner ad view. The current
 * asset lives in Rotate and the current size in zoomX and zoomY. The rotate and zoom handlers each
 * reload the current asset, rescale it to that size and put it on the ImageView, so the two kinds
 * of change combine freely. The ad view's pause, resume and destroy follow the activity lifecycle.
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

public class ventana7C extends Activity{
	private ImageView image1;
	private Bitmap bMap;
	private TextView txtZoom, txtDescripcion; 
	private String [] Descripciones;
	/**
	 * Only "Esqueleto1", "Esqueleto2" and "Esqueleto3" are recognised; any other value would make
	 * every handler skip loading.
	 */
	private String Rotate = "Esqueleto1";
	/**
	 * Width in pixels of the scaled bitmap; 500 means 1x, and steps of 150 keep it between 200 and
	 * 950.
	 */
	private int zoomX = 500;
	/**
	 * Changes by 266 for each 150 of width, keeping the ratio near 888/500, about 1.77.
	 */
	private int zoomY = 888;
	private int PosiDescHueso = 0;
	private AdView adView;
	/**
	 * Screen width in pixels, used once to pick the starting zoom.
	 */
	private int ancho = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ventana);
        
        //Admob
     	String idAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
    	// The banner is created in code, given its unit id and size, added to the layoutAds2
    	// container, and only then asked to load.
    	adView = new AdView(this);
    	adView.setAdUnitId(idAdmob);
    	adView.setAdSize(AdSize.BANNER);
    	LinearLayout layout = findViewById(R.id.layoutAds2);
    	layout.addView(adView);
    	
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	
    	//Obtenemos el ancho de la pantalla
        Display display = getWindowManager().getDefaultDisplay(); 
        ancho = display.getWidth();  
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
    	//Cargamos la imagen
    	
        image1 = findViewById(R.id.imageEsquelto);
		
        try{
        	bMap = getBitmapFromAssets("brazo.png");
        }catch(IOException e) {
            e.printStackTrace();
        }
        
        // The first draw uses the 1x size of 500 by 888, matching the label set below.
        Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
 
        image1.setImageBitmap(bMapScaled);
        
        txtZoom = this.findViewById(R.id.textZoom);
        txtDescripcion = this.findViewById(R.id.textDescripcion);
        txtDescripcion.setMovementMethod(new ScrollingMovementMethod()); 
        txtZoom.setText("1x");
        
        //Array para los Spinner
        Spinner spinner = findViewById(R.id.spinnerDefine);
		// Descriptions are looked up in ArrayDescripBrazo by the position chosen from
		// ArrayOpBrazo, so the two resources must be ordered alike and the description array must
		// be at least as long.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.ArrayOpBrazo, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
		Descripciones = this.getResources().getStringArray(R.array.ArrayDescripBrazo);
		
		//Si la resolucion es de 720 o mas de ancho agrandamos la imagen
		if (ancho >= 720){
			// Called after every view field is assigned, because zoomMas writes to image1 and
			// txtZoom; on a screen 720 pixels or wider the start becomes 650 by 1154, "1.3x".
			zoomMas();
		}
		
    }
    
    /**
     * Closes the asset stream once decoded; the result is null for data that is not an image.
     */
    public Bitmap getBitmapFromAssets(String filename) throws IOException  {
  	  AssetManager assetManager = getAssets();
  	  //el filename es el nombre con la extension de la imagen ejemplo fresa.png
  	  InputStream istr = assetManager.open(filename);
  	  Bitmap bitmap = BitmapFactory.decodeStream(istr);
  	  istr.close();
  	 
  	  return bitmap;
  	}
    
	/**
	 * Click handler; the real work sits in zoomMas so onCreate can call it without a View.
	 */
	public void onZoomMas(View botton){
    	this.zoomMas();
    }
    
    /**
     * Scales from a fresh decode of the current asset each time, not from the last scaled bitmap;
     * if the load throws, the earlier bMap is reused.
     */
    private void zoomMas(){
    	BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		if (Rotate.toString().equals("Esqueleto1")){
			try{
				bMap = getBitmapFromAssets("brazo.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto2")){
			try{
				bMap = getBitmapFromAssets("brazo2.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto3")){
			try{
				bMap = getBitmapFromAssets("brazo3.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		
		// Below 900 the width grows by one step, so 500 goes to 650, 800 and 950, and from 950 on
		// presses only redraw at 950 by 1688.
		if(zoomX <900){
			zoomX = zoomX + 150;
			zoomY = zoomY + 266;
		}
		Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
			
		image1.setImageBitmap(bMapScaled);
		// Zoom factor as a float over the 500-pixel base: 800 gives "1.6x".
		float scala = (float)zoomX/500;
		txtZoom.setText(scala+"x");
    }
	
    public void onZoomMenos(View botton){
		if (Rotate.toString().equals("Esqueleto1")){
			try{
				bMap = getBitmapFromAssets("brazo.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto2")){
			try{
				bMap = getBitmapFromAssets("brazo2.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto3")){
			try{
				bMap = getBitmapFromAssets("brazo3.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
    	
    	// Above 320 the width drops by one step: 500 gives 350, then 200, where it stays, shown as
    	// "0.4x" at 200 by 356.
    	if(zoomX >320){
    		zoomX = zoomX - 150;
    		zoomY = zoomY - 266;
    	}
     
    	Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
    	
    	image1.setImageBitmap(bMapScaled);
    	float scala = (float)zoomX/500;
    	txtZoom.setText(scala+"x");
    }
    
    /**
     * Returns to the base 500 by 888 from any zoom, reloading the asset selected by Rotate.
     */
    public void onZoomUno(View botton){      
		if (Rotate.toString().equals("Esqueleto1")){
			try{
				bMap = getBitmapFromAssets("brazo.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto2")){
			try{
				bMap = getBitmapFromAssets("brazo2.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto3")){
			try{
				bMap = getBitmapFromAssets("brazo3.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
    	
    	zoomX = 500;
    	zoomY = 888;
    	
    	Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
    	
    	image1.setImageBitmap(bMapScaled);
    	// Written as "1x" directly, since the float division would print "1.0x".
    	txtZoom.setText("1x");
    }
    
    /**
     * Moves Rotate to the next of the three values, wrapping from 3 to 1, then loads that asset
     * and redraws it at the current size, keeping the zoom label unchanged in value.
     */
    public void onRotate(View botton){
    	
    	if (Rotate.equals("Esqueleto1")){
	    	Rotate = "Esqueleto2";
	    	try{
	    		bMap = getBitmapFromAssets("brazo2.png");
	    	}catch (IOException e){
				e.printStackTrace();
			}	
	    	
	    	Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
	    	
	    	image1.setImageBitmap(bMapScaled);
	    	float scala = (float)zoomX/500;
	    	txtZoom.setText(scala+"x");
    	
    	}else if (Rotate.equals("Esqueleto2")){
	    	Rotate = "Esqueleto3";
	    	try{
	    		bMap = getBitmapFromAssets("brazo3.png");
	    	}catch (IOException e){
				e.printStackTrace();
			}	
	    	
	    	Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
	    	
	    	image1.setImageBitmap(bMapScaled);
	    	float scala = (float)zoomX/500;
	    	txtZoom.setText(scala+"x");
	    	
    	}else if (Rotate.equals("Esqueleto3")){
	    	Rotate = "Esqueleto1";
	    	try{
	    		bMap = getBitmapFromAssets("brazo.png");
	    	}catch (IOException e){
				e.printStackTrace();
			}	
	    	
	    	Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
	    	
	    	image1.setImageBitmap(bMapScaled);
	    	float scala = (float)zoomX/500;
	    	txtZoom.setText(scala+"x");
    	}
    }
    
    public void onHide(View botton){
    	// isShown accounts for ancestors, so a hidden parent also counts as not shown; GONE takes
    	// the view out of layout entirely.
    	if (txtDescripcion.isShown()){
    		txtDescripcion.setVisibility(View.GONE);
    	}else{
    		txtDescripcion.setVisibility(View.VISIBLE);
    	}	
    }
    
    //Menu Spinner
  	public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

  	    public void onItemSelected(AdapterView<?> parent,
  	        View view, int pos, long id) {
  	    	// Selecting any item reopens a description that onHide had collapsed.
  	    	txtDescripcion.setVisibility(View.VISIBLE);
  	    	PosiDescHueso = parent.getSelectedItemPosition();
  	    	txtDescripcion.setText(""+Descripciones[PosiDescHueso]);
  	    }

  	    public void onNothingSelected(AdapterView<?> parent) {
  	      // Do nothing.
  	    	
  	    }
    }  
  	
  	@Override
    public void onPause(){
    	// The ad view pauses before the activity does, and resumes only after the activity has
    	// resumed.
    	adView.pause();
    	super.onPause();
    }
    
      @Override
      public void onResume(){
      	super.onResume();
      	adView.resume();
      }
      
      @Override
      public void onDestroy(){
      	// Releases the ad view before the activity's own destroy runs.
      	adView.destroy();
      	super.onDestroy();
      	
      }

}
