/*
 * Shows one of three asset images (esqueleto.png, esqueleto2.png, esqueleto3.png) that the user
 * can step through, zoom in and out, or reset. Beside it sit a spinner whose entries show matching
 * description text and an ad banner. Rotate, zoomX and zoomY are shared by all the button
 * handlers, and each handler reloads the asset named by Rotate before scaling it to zoomX by
 * zoomY. The zoom label is always worked out as zoomX over 500. onCreate binds the views, the
 * spinner and the description strings that the later callbacks depend on.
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

public class ventanaC extends Activity {

	 private ImageView image1;
	    private Bitmap bMap;
	    /**
	     * Cycles "Esqueleto1" to "Esqueleto2" to "Esqueleto3" and back. It is the only input that
	     * selects which asset file is decoded.
	     */
	    private String Rotate="Esqueleto1";
	    /**
	     * Base size is 500 by 888 pixels. Zoom steps add or subtract 150 and 266 together, keeping
	     * roughly that aspect.
	     */
	    private int zoomX=500;
	    private int zoomY=888;
	    private LinearLayout layout ;
	    private TextView txtZoom;
	    private TextView txtDescripcion;
	    private Spinner spinnerA;
	    /**
	     * Indexed by the spinner's selected position, so ArrayDescrip must have at least as many
	     * items as ArrayOpEsqueleto.
	     */
	    private String[]Descripciones;
	    private int PosiDescHueso=0;
	    /**
	     * Width of the default display, used only to choose the starting zoom.
	     */
	    private int ancho=0; 
	    private AdView adView;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.ventana);
		
			String idAdmob="ca-app-pub-0000000000000000/0000000000";
			
			 // Creates the banner programmatically, inserts it into layoutAds2 and requests an ad.
			 // The pause, resume and destroy overrides below keep it in step with the Activity.
			 adView = new AdView(this); 
			 adView.setAdUnitId(idAdmob);
		     adView.setAdSize(AdSize.BANNER);
		        
		        layout = findViewById(R.id.layoutAds2);
		        layout.addView(adView);
				
				// Iniciar una solicitud genérica.
				AdRequest adRequest = new AdRequest.Builder().build();
				// Cargar adView con la solicitud de anuncio
				 adView.loadAd(adRequest);
					Display display = getWindowManager().getDefaultDisplay(); 
					  
					    ancho = display.getWidth();  // deprecated
					    
			BitmapFactory.Options options = new BitmapFactory.Options();//variables para el tipo de formato de img
				options.inJustDecodeBounds = true;              
				options.inPreferredConfig = Bitmap.Config.RGB_565;// formato de colores
				image1 = findViewById(R.id.imageEsquelto);
				 try {
				    // Rotate starts as Esqueleto1, so the first asset shown is esqueleto.png.
				    bMap=getBitmapFromAssets("esqueleto.png");
		
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	    // Scaled to the base 500 by 888, which the "1x" label reflects.
	    	    Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
	    	    image1.setImageBitmap(bMapScaled);
	    	    txtZoom=findViewById(R.id.textZoom);
	    	    txtDescripcion=findViewById(R.id.textDescripcion);
	    	    
	    	    
	    	    // Lets a long description scroll inside its own TextView.
	    	    txtDescripcion.setMovementMethod(new ScrollingMovementMethod());
	    	    txtZoom.setText("1x");
	    	    
	    	    
	    	    spinnerA=findViewById(R.id.spinnerDefine);
	    	    // Option labels come from ArrayOpEsqueleto; the listener maps each position to the
	    	    // same index in ArrayDescrip.
	    	    ArrayAdapter<CharSequence> adapterA=ArrayAdapter.createFromResource(this, R.array.ArrayOpEsqueleto, android.R.layout.simple_spinner_item);
	    	    adapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	    spinnerA.setAdapter(adapterA);
	    	    spinnerA.setOnItemSelectedListener(new MyOnItemSelectedListener());
	    	    Descripciones=getResources().getStringArray(R.array.ArrayDescrip);
	    	    // pantallas anchas arrancan con un nivel de zoom mas
	    	    if(ancho>=720){
	    	    	// Placed after txtZoom and image1 are bound because zoomMas updates both. On a
	    	    	// display 720 or more pixels wide the first view becomes 650 by 1154 with
	    	    	// "1.3x".
	    	    	zoomMas();
	    	    }
		}
		
		  /**
		   * Decodes one asset file and closes its stream; an undecodable file returns null.
		   */
		  public Bitmap getBitmapFromAssets(String filename) throws IOException{
			   AssetManager assetManager = getAssets();
			    InputStream istr = null;
			
		            
		                // If the file is absent, open throws and nothing is decoded. The calling
		                // handler prints the trace and draws with the previous bMap.
		                istr = assetManager.open(filename);
		            
		           
		            Bitmap bitmap = BitmapFactory.decodeStream(istr);
		            istr.close();
		            
		            return bitmap;
		        }
		    
		    
		    //Evento Zoom  MAs
		    public void onZoomMas(View botton) {
		    	
			   
		    	// Forwards to zoomMas, which onCreate also calls directly.
		    	zoomMas();
		    	
		    	} 
		    /**
		     * Decodes the current Rotate asset again so that scaling always works from full-size
		     * data.
		     */
		    private void zoomMas(){
		    	BitmapFactory.Options options = new BitmapFactory.Options();;
				options.inJustDecodeBounds = true;              
				options.inPreferredConfig = Bitmap.Config.RGB_565;
		    	if(Rotate.toString().equals("Esqueleto1")){
			    	   try {
							bMap=getBitmapFromAssets("esqueleto.png");
			    	   } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto2")){
			    	   try {
							
							bMap=getBitmapFromAssets("esqueleto2.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto3")){
			    	   try {
							
							bMap=getBitmapFromAssets("esqueleto3.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
		    	// Width 500 steps to 650, 800 and 950. Once it is 950 or more, the size stays and
		    	// the image is only redrawn.
		    	if(zoomX<900){
		    	zoomX+=150;
		    	zoomY+=266;
		    	}
				Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
		    	image1.setImageBitmap(bMapScaled);
		    	// Converts to float before dividing so the label shows a fraction: 800 / 500 gives
		    	// "1.6x".
		    	float scala=zoomX;
				scala=scala/500;
		  		
		  		txtZoom.setText(scala+"x");
		    	
		    }
		    
		    //Evento Zoom Menos
		    public void onZoomMenos(View botton) {
		    	 if(Rotate.toString().equals("Esqueleto1")){
			    	   try {
							bMap=getBitmapFromAssets("esqueleto.png");
			    	   } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto2")){
			    	   try {
							
							bMap=getBitmapFromAssets("esqueleto2.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto3")){
			    	   try {
							
							bMap=getBitmapFromAssets("esqueleto3.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
		    	// Width 500 steps down to 350 ("0.7x") and then 200 ("0.4x"), height 356. At 200
		    	// the check fails and the size holds.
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
							bMap=getBitmapFromAssets("esqueleto.png");
			    	   } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto2")){
			    	   try {
							
							bMap=getBitmapFromAssets("esqueleto2.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
			       if(Rotate.toString().equals("Esqueleto3")){
			    	   try {
							
							bMap=getBitmapFromAssets("esqueleto3.png");
					    } catch (IOException e) {
							e.printStackTrace();
						}
			       }
		    	// Resets both dimensions to the base size regardless of the current step.
		    	zoomX=500;
		    	zoomY=888;
		    	Bitmap bMapScaled=Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
		    	image1.setImageBitmap(bMapScaled);
		    	txtZoom.setText(1+"x");
		    	} 
		    
		    //Evento Rotate	
		    public void onRotate(View botton) {
		        // The else-if chain moves Rotate exactly one step per call. Separate ifs would
		        // re-test the new value and advance further. Zoom is not reset, so the new image
		        // appears at the current size and label.
		        if(Rotate.equals("Esqueleto1")){
		        	Rotate="Esqueleto2";
		        	try {
						bMap=getBitmapFromAssets("esqueleto2.png");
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
						bMap=getBitmapFromAssets("esqueleto3.png");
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
						bMap=getBitmapFromAssets("esqueleto.png");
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
		    
		    public void onHide(View botton) {
		    	// Toggles between VISIBLE and GONE. GONE also gives up the TextView's layout
		    	// space.
		    	if(txtDescripcion.isShown()){
		           txtDescripcion.setVisibility(View.GONE);
		    	}else{
		    		txtDescripcion.setVisibility(View.VISIBLE);
		    	}
		        
		    } 
		    
		    
		    
			public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		    	
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,
						long id) {
		            // Choosing an entry always re-shows the description, undoing an earlier
		            // onHide.
		            txtDescripcion.setVisibility(View.VISIBLE);
		    		// The selected position goes straight into Descripciones as the array index.
		    		PosiDescHueso=parent.getSelectedItemPosition();
		    		
		    		 txtDescripcion.setText(""+Descripciones[PosiDescHueso]);	
					
				}

				/**
				 * Leaves the current text and visibility untouched.
				 */
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
		    	
		    }

			@Override
			public void onPause() {
				// Pausing the banner comes before super.onPause, and resuming comes after
				// super.onResume.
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
				// Releases the banner before the Activity is destroyed.
				adView.destroy();
				
				super.onDestroy();
			}

}
