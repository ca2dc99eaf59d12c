/*
 * Shows one of three image assets (pie.png, pie2.png, pie3.png) scaled to a shared zoom size, with
 * a spinner whose selection fills a scrollable description and a banner ad view. The fields
 * Rotate, zoomX and zoomY hold the view state. The rotate handler cycles which asset is current,
 * and the zoom handlers change the size in fixed steps. Each of these reloads the current asset
 * and rescales it before putting it on the ImageView. The ad view is paused, resumed and destroyed
 * together with the activity.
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

public class ventana6C extends Activity {
	
	private ImageView image1;
	private Bitmap bMap;
	private TextView txtZoom, txtDescripcion; 
	private String [] Descripciones;
	/**
	 * Names the current asset; only "Esqueleto1", "Esqueleto2" and "Esqueleto3" are matched, and
	 * onRotate steps through them in that order.
	 */
	private String Rotate = "Esqueleto1";
	/**
	 * Target width in pixels; 500 is the 1x size, so the zoom label is zoomX/500, and steps of 150
	 * keep it between 200 and 950.
	 */
	private int zoomX = 500;
	/**
	 * Height kept in step with zoomX: 266 per 150 of width, so 888/500 and 266/150 both stay near
	 * 1.77 and the aspect ratio barely shifts.
	 */
	private int zoomY = 888;
	private int PosiDescHueso = 0;
	private AdView adView;
	/**
	 * Display width in pixels, read once in onCreate to decide whether to open one zoom step up.
	 */
	private int ancho = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ventana);
        
        //Admob
     	String idAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
    	// The banner is built in code and placed in the layoutAds2 container; its unit id and size
    	// are set before loadAd runs.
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
        	bMap = getBitmapFromAssets("pie.png");
        }catch(IOException e) {
            e.printStackTrace();
        }
        
        // Whatever the asset's own dimensions, the first draw is at the 1x size of 500 by 888.
        Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
 
        image1.setImageBitmap(bMapScaled);
        
        txtZoom = this.findViewById(R.id.textZoom);
        txtDescripcion = this.findViewById(R.id.textDescripcion);
        txtDescripcion.setMovementMethod(new ScrollingMovementMethod()); 
        txtZoom.setText("1x");
        
        
        //Array para los Spinner
        Spinner spinner = findViewById(R.id.spinnerDefine);
		// The listener indexes ArrayDescripPie by the position chosen in ArrayOpPie, so both
		// arrays must list items in the same order, and the description array needs at least as
		// many entries.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.ArrayOpPie, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
		Descripciones = this.getResources().getStringArray(R.array.ArrayDescripPie);
		
		//Si la resolucion es de 720 o mas de ancho agrandamos la imagen
		if (ancho >= 720){
			// Runs last so that image1 and txtZoom are already set; on a display 720 pixels or
			// wider the activity opens at 650 by 1154 with the label "1.3x".
			zoomMas();
		}
		
    }
    
    /**
     * The stream is closed after decoding; decodeStream returns null if the file is not a
     * decodable image.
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
     * Click handler that only delegates, so onCreate can reuse the same step without a View.
     */
    public void onZoomMas(View botton){
    	this.zoomMas();
    }
    
    /**
     * Reloads the asset named by Rotate before scaling, so each size is taken from the full decode
     * rather than from an already scaled bitmap; if loading throws, bMap keeps its previous image.
     */
    private void zoomMas(){
    	BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		

		if (Rotate.toString().equals("Esqueleto1")){
			try{
				bMap = getBitmapFromAssets("pie.png");
			}catch (IOException e){
				e.printStackTrace();
			}
		}
		if (Rotate.toString().equals("Esqueleto2")){
			try{
				bMap = getBitmapFromAssets("pie2.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto3")){
			try{
				bMap = getBitmapFromAssets("pie3.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		
		// The step applies only while width is under 900: 500 becomes 650, 800, then 950, after
		// which presses just redraw at 950 by 1688.
		if(zoomX <900){
			zoomX = zoomX + 150;
			zoomY = zoomY + 266;
		}
		Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
			
		image1.setImageBitmap(bMapScaled);
		// The label is width over 500 as a float, so 650 shows "1.3x" and 950 shows "1.9x".
		float scala = (float)zoomX/500;
		txtZoom.setText(scala+"x");
    }
	
    public void onZoomMenos(View botton){
		if (Rotate.toString().equals("Esqueleto1")){
			try{
				bMap = getBitmapFromAssets("pie.png");
			}catch (IOException e){
				e.printStackTrace();
			}
		}
		if (Rotate.toString().equals("Esqueleto2")){
			try{
				bMap = getBitmapFromAssets("pie2.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto3")){
			try{
				bMap = getBitmapFromAssets("pie3.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
    	
    	// Shrinks only while width is above 320: from 500 it goes to 350, then 200, where it stops
    	// at 200 by 356 with the label "0.4x".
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
     * Resets to 500 by 888 from any step, after reloading the asset for the current Rotate value.
     */
    public void onZoomUno(View botton){      
		if (Rotate.toString().equals("Esqueleto1")){
			try{
				bMap = getBitmapFromAssets("pie.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto2")){
			try{
				bMap = getBitmapFromAssets("pie2.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		if (Rotate.toString().equals("Esqueleto3")){
			try{
				bMap = getBitmapFromAssets("pie3.png");
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
    	
    	zoomX = 500;
    	zoomY = 888;
    	
    	Bitmap bMapScaled = Bitmap.createScaledBitmap (bMap, zoomX, zoomY, true);
    	
    	image1.setImageBitmap(bMapScaled);
    	// Literal text, because 500/500 as a float would print "1.0x".
    	txtZoom.setText("1x");
    }
    
    /**
     * Advances Rotate one place in the cycle 1, 2, 3, back to 1, loads the matching asset and
     * redraws it at the current zoom, so the zoom level survives the change.
     */
    public void onRotate(View botton){
    	
    	if (Rotate.equals("Esqueleto1")){
	    	Rotate = "Esqueleto2";
	    	try{
	    		bMap = getBitmapFromAssets("pie2.png");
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
	    		bMap = getBitmapFromAssets("pie3.png");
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
	    		bMap = getBitmapFromAssets("pie.png");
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
    	// isShown is false when the view or any ancestor is hidden; GONE also removes the text
    	// from layout, giving its space back.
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
  	    	// Any selection makes the description visible again, even if onHide had collapsed it.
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
  		// Pauses the ad view before the superclass call; onResume resumes it only after the
  		// superclass has resumed.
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
      	// The ad view is destroyed before the activity's own teardown.
      	adView.destroy();
      	super.onDestroy();
      	
      }
}
