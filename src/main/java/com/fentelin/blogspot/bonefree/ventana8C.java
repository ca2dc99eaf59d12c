/*
 * Displays one of three asset images at a chosen zoom, together with a spinner of entries whose
 * description text appears below, and an ad banner at the bottom. The picture state lives in three
 * fields. Rotate picks which of columna.png, columna2.png or columna3.png is shown, and zoomX and
 * zoomY give the pixel size it is scaled to. The zoom and rotate handlers each reload the asset
 * that matches Rotate, rescale it to zoomX by zoomY, and set the label to zoomX divided by 500.
 * onCreate must run first, because it binds the views and the description array that every handler
 * and the spinner listener use.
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

public class ventana8C extends Activity {

	 private ImageView image1;
	    private Bitmap bMap;
	    /**
	     * Holds which image is on screen: "Esqueleto1", "Esqueleto2" or "Esqueleto3". onRotate
	     * moves it through that cycle, and the zoom handlers choose their asset by it.
	     */
	    private String Rotate="Esqueleto1";
	    /**
	     * Target width and height in pixels. 500 by 888 is the 1x size, and each zoom step moves
	     * both together by 150 and 266, which stays close to that proportion.
	     */
	    private int zoomX=500;
	    private int zoomY=888;
	    private LinearLayout layout ;
	    private TextView txtZoom;
	    private TextView txtDescripcion;
	    private Spinner spinnerA;
	    /**
	     * Filled from a string array resource and indexed by spinner position, so it needs an
	     * entry for each spinner option.
	     */
	    private String[]Descripciones;
	    private int PosiDescHueso=0;
	    /**
	     * Screen width in pixels, read once in onCreate. Only the starting zoom depends on it.
	     */
	    private int ancho=0; 
	    private AdView adView;
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.ventana);
		
			String idAdmob="ca-app-pub-0000000000000000/0000000000";
			
			 // The banner is built in code and added to the layoutAds2 container. It is then
			 // loaded with a default request, and the lifecycle methods at the end of the class
			 // forward to it.
			 adView = new AdView(this); 
			 adView.setAdUnitId(idAdmob);
		     adView.setAdSize(AdSize.BANNER);
		        
		        layout = findViewById(R.id.layoutAds2);
		        layout.addView(adView);
				
				// Iniciar una solicitud genérica.
				AdRequest adRequest = new AdRequest.Builder().build();
				// Cargar adView con la solicitud de anuncio
				 adView.loadAd(adRequest);
					// The default display's width is the only measurement taken; the 720-pixel
					// check at the end of onCreate compares against it.
					Display display = getWindowManager().getDefaultDisplay(); 
					  
					    ancho = display.getWidth();  // deprecated
					    
			BitmapFactory.Options options = new BitmapFactory.Options();//variables para el tipo de formato de img
				options.inJustDecodeBounds = true;              
				options.inPreferredConfig = Bitmap.Config.RGB_565;// formato de colores
				image1 = findViewById(R.id.imageEsquelto);
				 try {
				    // The first image follows the initial Rotate value, Esqueleto1.
				    bMap=getBitmapFromAssets("columna.png");
		
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	    // The first scaling uses the base 500 by 888 size, which matches the "1x" label
	    	    // set below.
	    	    Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
	    	    image1.setImageBitmap(bMapScaled);
	    	   
	    	    txtZoom=findViewById(R.id.textZoom);
	    	    txtDescripcion=findViewById(R.id.textDescripcion);
	    	    txtDescripcion.setMovementMethod(new ScrollingMovementMethod());
	    	    txtZoom.setText("1x");
	    	    
	    	    
	    	    spinnerA=findViewById(R.id.spinnerDefine);
	    	    // Spinner entries come from ArrayOpColumna; their positions are used as indexes
	    	    // into ArrayDescripColumna.
	    	    ArrayAdapter<CharSequence> adapterA=ArrayAdapter.createFromResource(this, R.array.ArrayOpColumna, android.R.layout.simple_spinner_item);
	    	    adapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	    spinnerA.setAdapter(adapterA);
	    	    spinnerA.setOnItemSelectedListener(new MyOnItemSelectedListener());
	    	    Descripciones=getResources().getStringArray(R.array.ArrayDescripColumna);
	    	    
	       // pantallas anchas arrancan con un nivel de zoom mas
	       if(ancho>=720){
		    	  // This call comes last because zoomMas writes both image1 and txtZoom, which
		    	  // must already be bound. A screen at least 720 pixels wide therefore starts at
		    	  // 650 by 1154, labelled "1.3x".
		    	  zoomMas(); 
	    	}
		}
		
		  /**
		   * Opens and decodes one file from the assets folder; the stream is closed here, and
		   * a file that won't decode gives a null bitmap.
		   */
		  public Bitmap getBitmapFromAssets(String filename) throws IOException{
			   AssetManager assetManager = getAssets();
			    InputStream istr = null;
			
		            
		                // A missing asset makes open throw IOException before any decoding
		                // happens. Callers print the trace and keep whatever bMap already held.
		                istr = assetManager.open(filename);
		            
		           
		            Bitmap bitmap = BitmapFactory.decodeStream(istr);
		            istr.close();
		            
		            return bitmap;
		        }
		    
		    
		    //Evento Zoom  MAs
		    public void onZoomMas(View botton) {
		    	
			   
		    	// The step logic lives in zoomMas so that onCreate can run it without a View.
		    	zoomMas();
		    	
		    	} 
		    /**
		     * Reloads the full-size asset for the current Rotate first, so each rescale starts
		     * from the decoded file and not from an earlier scaled copy.
		     */
		    private void zoomMas(){
		    	BitmapFactory.Options options = new BitmapFactory.Options();;
				options.inJustDecodeBounds = true;              
				options.inPreferredConfig = Bitmap.Config.RGB_565;
		    	if(Rotate.toString().equals("Esqueleto1")){
			    	   try {
						bMap=getBitmapFromAssets("columna.png");
			    	   } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto2")){
			    	   try {
							
							bMap=getBitmapFromAssets("columna2.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto3")){
			    	   try {
							
							bMap=getBitmapFromAssets("columna3.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
		    	// Grows only while the width is below 900, so the steps are 650, 800 and then 950
		    	// wide (1686 high). Further presses redraw at 950 without growing.
		    	if(zoomX<900){
		    	zoomX+=150;
		    	zoomY+=266;
		    	}
				Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
		    	image1.setImageBitmap(bMapScaled);
		    	
		  		// The label is the width divided by 500 as a float: 650 gives "1.3x", 800 gives
		  		// "1.6x" and 950 gives "1.9x".
		  		float scala=zoomX;
				scala=scala/500;
		  		
		  		txtZoom.setText(scala+"x");
		    }
		    
		    //Evento Zoom Menos
		    public void onZoomMenos(View botton) {
		    	 if(Rotate.toString().equals("Esqueleto1")){
			    	   try {
							bMap=getBitmapFromAssets("columna.png");
			    	   } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto2")){
			    	   try {
							
							bMap=getBitmapFromAssets("columna2.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto3")){
			    	   try {
							
							bMap=getBitmapFromAssets("columna3.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
		    	// Shrinks only while the width is above 320. From 500 it goes to 350 ("0.7x") and
		    	// then to 200 by 356 ("0.4x"), where it stops.
		    	if(zoomX>320){   	
		    	zoomX-=150;
		    	zoomY-=266;
		    	}
		    	Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
		    	image1.setImageBitmap(bMapScaled);
		    	float scala=zoomX;
				scala=scala/500;
		  		
		  		txtZoom.setText(scala+"x");
		    	
		    	} 
		    
		    
		  
		    public void onZoomUno(View botton) {
		    	if(Rotate.toString().equals("Esqueleto1")){
			    	   try {
							bMap=getBitmapFromAssets("columna.png");
			    	   } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto2")){
			    	   try {
							
							bMap=getBitmapFromAssets("columna2.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto3")){
			    	   try {
							
							bMap=getBitmapFromAssets("columna3.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
		    	// Jumps straight back to the base size from any step, so the label can be the
		    	// fixed "1x".
		    	zoomX=500;
		    	zoomY=888;
		    	Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
		    	image1.setImageBitmap(bMapScaled);
		    	txtZoom.setText(1+"x");
		    	} 
		    
		    //Evento Rotate	
		    public void onRotate(View botton) {
		        // Each branch advances Rotate one place, loads the matching asset and rescales it
		        // at the current zoomX and zoomY, so rotating keeps the zoom level. The else-if
		        // chain matters: separate ifs would see the value just assigned and advance again
		        // in the same tap.
		        if(Rotate.equals("Esqueleto1")){
		        	Rotate="Esqueleto2";
		        	try {
						bMap=getBitmapFromAssets("columna2.png");
				    } catch (IOException e) {
						e.printStackTrace();
					}
		        	Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
			    	image1.setImageBitmap(bMapScaled);
			    	float scala=zoomX;
					scala=scala/500;
			  		
			    	
			    	txtZoom.setText(scala+"x");
		        }else if(Rotate.equals("Esqueleto2")){
		        	Rotate="Esqueleto3";
		        	try {
						bMap=getBitmapFromAssets("columna3.png");
				    } catch (IOException e) {
						e.printStackTrace();
					}
		        	Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
			    	image1.setImageBitmap(bMapScaled);
			    	float scala=zoomX;
					scala=scala/500;
			  		
			    	
			    	txtZoom.setText(scala+"x");
		        }else if(Rotate.equals("Esqueleto3") ){
		        	Rotate="Esqueleto1";
		        	try {
						bMap=getBitmapFromAssets("columna.png");
				    } catch (IOException e) {
						e.printStackTrace();
					}
		        	Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
			    	image1.setImageBitmap(bMapScaled);
			    	float scala=zoomX;
					scala=scala/500;
			  		
			    	
			    	txtZoom.setText(scala+"x");
		        }
		    	
		    	}  
		    
		    
		    //Evento de ocultar descripcion del hueso
		    public void onHide(View botton) {
		    	// isShown is also false when an ancestor view is hidden. GONE, unlike INVISIBLE,
		    	// releases the space the text took in the layout.
		    	if(txtDescripcion.isShown()){
		           txtDescripcion.setVisibility(View.GONE);
		    	}else{
		    		txtDescripcion.setVisibility(View.VISIBLE);
		    	}
		        
		    	} 
		    
		    
		  //Eventos para el Spinners
			public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		    	
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,
						long id) {
		            // Any selection makes the description visible again, even after onHide hid it.
		            txtDescripcion.setVisibility(View.VISIBLE);
		    		// Reads the position from the parent rather than the pos argument and uses it
		    		// directly as the array index.
		    		PosiDescHueso=parent.getSelectedItemPosition();
		    		
		    		 txtDescripcion.setText(""+Descripciones[PosiDescHueso]);	
					
				}

				/**
				 * With no selection the last description simply stays on screen.
				 */
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
		    	
		    }

			@Override
			public void onPause() {
				// The banner is paused before the Activity pauses and resumed after it resumes, so
				// it runs only between those two points.
				adView.pause();
				super.onPause();
				
			}

			@Override
			public void onResume() {
				super.onResume();
				adView.resume();
				
			}
			@Override
			public void onDestroy() {
				// The banner is destroyed before the Activity's own teardown.
				adView.destroy();
				
				super.onDestroy();
			}

}
