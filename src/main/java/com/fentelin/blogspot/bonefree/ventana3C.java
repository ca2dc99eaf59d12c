/*
 * Shows one zoomable image from the app assets, with a banner ad, a zoom label and a
 * spinner-driven description text. The Rotate string selects one of three image assets, and
 * onRotate steps through them in a cycle. Every zoom handler reloads the asset for the current
 * state into bMap, scales it to zoomX by zoomY, and shows it in image1. The label shows zoomX over
 * the base width of 500. Spinner selections index Descripciones, and the ad view is paused,
 * resumed and destroyed together with the activity.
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

public class ventana3C extends Activity    {
	private ImageView image1; 
	private Bitmap bMap;
  	
	private TextView txtZoom, txtDescripcion;
  	/**
  	 * Image state. Only onRotate assigns it, and always to Esqueleto1, Esqueleto2 or Esqueleto3,
  	 * each tied to one asset.
  	 */
  	private String Rotate="Esqueleto1";
  	
  	/**
  	 * Scaled size in pixels, with 500 by 888 as the 1x baseline. Zoom steps add or subtract 150
  	 * and 266 together so the proportions stay close to that baseline.
  	 */
  	private int zoomX=500;
  	private int zoomY=888;
  	
  	/**
  	 * Text for each spinner option, looked up by position, so it needs at least one entry per
  	 * option.
  	 */
  	private String[] Descripciones; 
  	private int PosiDescHueso=0;

  	  	
  	/**
  	 * Screen width in pixels. A value of 720 or more triggers one zoom-in step during onCreate.
  	 */
  	private int ancho=0;
  	
  	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);		                
	         
	        // Window features have to be requested before setContentView, so this order cannot be
	        // swapped.
	        requestWindowFeature( Window.FEATURE_NO_TITLE);
	        
	        setContentView(R.layout.ventana);
	        
	        String idAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
			adView = new AdView(this);
			
			adView.setAdUnitId(idAdmob);
			adView.setAdSize(AdSize.BANNER);
			
			LinearLayout layout = findViewById(R.id.layoutAds2);
			layout.addView(adView);	
			
			AdRequest adRequest = new AdRequest.Builder().build();
				
			adView.loadAd(adRequest);
			
			// Reads the default display's width in pixels, which is used only for the wide-screen
			// zoom check below.
			Display display = getWindowManager().getDefaultDisplay();	        
	        ancho = display.getWidth();   	   		
	        
	        BitmapFactory.Options options = new BitmapFactory.Options();      
	        options.inJustDecodeBounds = true;
	        
	        options.inPreferredConfig = Bitmap.Config.RGB_565;
	        
	        // Get a reference to the ImageView.
	        image1 = findViewById(R.id.imageEsquelto);
		        
	        try {
				// Loads the image matching the initial state Esqueleto1.
				bMap = getBitmapFromAssets("caja.png");
			} catch (IOException e) {				
				e.printStackTrace();
			}
	          
	       Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
	       
	       image1.setImageBitmap(bMapScaled);       
	       
	       txtZoom = findViewById(R.id.textZoom);
	       txtDescripcion = findViewById(R.id.textDescripcion);
	       // Allows the description to scroll within the TextView when it does not fit.
	       txtDescripcion.setMovementMethod(new ScrollingMovementMethod());
	       
	       txtZoom.setText("1x");         
	       
	       Spinner spinner = findViewById(R.id.spinnerDefine);
	       
	       // Labels come from ArrayOpCaja, and position N must correspond to entry N of
	       // ArrayDescripCaja.
	       ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
	                                            R.array.ArrayOpCaja, android.R.layout.simple_spinner_item);
	       
	       adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	       
	       spinner.setAdapter(adapter);	           
	       
	       spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
	        
	       Descripciones=getResources().getStringArray(R.array.ArrayDescripCaja);	        
	        
	       // Placed last because zoomMas uses image1 and txtZoom, which must already be found.
	       // Example: a 720-pixel-wide screen passes, so the image opens at 650 by 1154 labelled
	       // 1.3x.
	       if(ancho>=720)
	    	   zoomMas(); 	        
	}
	
	/**
	 * Decodes one asset file into a bitmap and closes the stream afterwards. An IOException from
	 * opening goes to the caller, and a decode failure yields null.
	 */
	public Bitmap getBitmapFromAssets(String filename) throws IOException {
		 
	    AssetManager assetManager = getAssets();
	 
	    InputStream istr = assetManager.open(filename);
	    Bitmap bitmap = BitmapFactory.decodeStream(istr);
	    istr.close();
	 
	    return bitmap;
	}
	
	public void onZoomMas(View botton) {
       
		zoomMas();
		
	}
	
	
	/**
	 * Called by the zoom-in button and once from onCreate. The current asset is reloaded so each
	 * scale starts from the decoded original.
	 */
	private void zoomMas(){
		BitmapFactory.Options options = new BitmapFactory.Options();  
	       options.inJustDecodeBounds = true;
	       
	       options.inPreferredConfig = Bitmap.Config.RGB_565;
	       
	       // Exactly one state check matches. If loading throws, the stack trace is printed and
	       // bMap still holds the earlier image.
	       if(Rotate.toString().equals("Esqueleto1")){
	       
		       try {
					bMap = getBitmapFromAssets("caja.png");
				} catch (IOException e) {					
					e.printStackTrace();
				}
	       
	       }
	        
	       if(Rotate.toString().equals("Esqueleto2")){
		       
		       try {
					bMap = getBitmapFromAssets("caja2.png");
				} catch (IOException e) {					
					e.printStackTrace();
				}
		       
		   }
	       
	       if(Rotate.toString().equals("Esqueleto3")){
		       
		       try {
					bMap = getBitmapFromAssets("caja3.png");
				} catch (IOException e) {					
					e.printStackTrace();
				}
			   
		   }		   
	       
	       // Steps up only while zoomX is under 900, going 500, 650, 800, 950, after which the
	       // size stays fixed.
	       if(zoomX<900){
	    	   
	    	   zoomX+=150;    	   
	    	   zoomY+=266;
	       }
	       
	       Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
	       
	       image1.setImageBitmap(bMapScaled);   
	       
	       // For example 950/500f is 1.9, so the label shows 1.9x.
	       float scala=zoomX/500f;
	       
	       txtZoom.setText(scala+"x");
	}
	
	   /**
	    * Zoom-out handler that reloads the current state's asset the same way zoomMas does.
	    */
	   public void onZoomMenos(View botton) { 		
	       
			  if(Rotate.toString().equals("Esqueleto1")){
			       
			       try {
						bMap = getBitmapFromAssets("caja.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
		       
		       }
		        
		       if(Rotate.toString().equals("Esqueleto2")){
			       
			       try {
						bMap = getBitmapFromAssets("caja2.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
			       
			   }
		       
		       if(Rotate.toString().equals("Esqueleto3")){
			       
			       try {
						bMap = getBitmapFromAssets("caja3.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
				   
			   }		
		       
		       // Steps down only while zoomX is above 320, going 500, 350, 200. At 200 the label
		       // reads 0.4x and further presses redraw at that size.
		       if(zoomX>320){
		    	   
		    	   zoomX-=150;    	   
		    	   zoomY-=266;
		       }
		               
	     	  Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);	       
		            
		      image1.setImageBitmap(bMapScaled);  
		      
		      float scala=zoomX/500f;
		       
		      txtZoom.setText(scala+"x");

		      	        
			
		}
	   
	   /**
	    * Restores the 500 by 888 baseline regardless of the current step or the wide-screen start,
	    * and sets the label to 1x without dividing.
	    */
	   public void onZoomUno(View botton) { 		
	       
			  if(Rotate.toString().equals("Esqueleto1")){
			       
			       try {
						bMap = getBitmapFromAssets("caja.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
		       
		       }
		        
		       if(Rotate.toString().equals("Esqueleto2")){
			       
			       try {
						bMap = getBitmapFromAssets("caja2.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
			       
			   }
		       
		       if(Rotate.toString().equals("Esqueleto3")){
			       
			       try {
						bMap = getBitmapFromAssets("caja3.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
				   
			   }		       
		    	   
		       zoomX=500;    	   
		       zoomY=888;
		       
	     	  Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);	       
		            
		      image1.setImageBitmap(bMapScaled);         
		      
		      txtZoom.setText("1x"); 	        
			
		}
		
		/**
		 * Cycles Esqueleto1, Esqueleto2, Esqueleto3 and back to Esqueleto1, swapping in the
		 * matching asset at the unchanged zoom size. Any other Rotate value falls through every
		 * branch.
		 */
		public void onRotate(View botton) {
           
		    if (Rotate.equals("Esqueleto1")){
				Rotate="Esqueleto2";
				
				try {
					bMap = getBitmapFromAssets("caja2.png");
				} catch (IOException e) {				
					e.printStackTrace();
		       }		       		       
		       
				Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);	       
		            	       
			    image1.setImageBitmap(bMapScaled);     			    
			       
			    // zoomX is widened to float first, so the division keeps decimals, for example 350
			    // gives 0.7.
			    float scala=zoomX;
			       
			    scala=scala/500f;
			    	       
				txtZoom.setText(scala+"x");     	        		         
				   
			}else if (Rotate.equals("Esqueleto2")){
					Rotate="Esqueleto3";
						   	           
					try {
							bMap = getBitmapFromAssets("caja3.png");
					} catch (IOException e) {				
						e.printStackTrace();
					}	       			   
					   
					Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);	       
					     	       
					image1.setImageBitmap(bMapScaled);			
					
					float scala=zoomX;
				    		    
				    scala=scala/500f;
				       
					txtZoom.setText(scala+"x");     	        		         
										    
			}else if (Rotate.equals("Esqueleto3")){
						Rotate="Esqueleto1";
						   	           
						   try {
								bMap = getBitmapFromAssets("caja.png");
							} catch (IOException e) {				
								e.printStackTrace();
						   }
						   
						Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);	       
						     		       
						image1.setImageBitmap(bMapScaled);	
						
						float scala=zoomX;
					    		    
					    scala=scala/500f;
					       
						txtZoom.setText(scala+"x");     	        		         
							    
				}
	        	        
	    } 

        /**
         * Toggles the description. isShown is false if the view or a parent is hidden, and GONE
         * frees the layout space the text used.
         */
        public void onHide(View botton){
        	
        	if(txtDescripcion.isShown())
        		txtDescripcion.setVisibility(View.GONE);
        	else
        		txtDescripcion.setVisibility(View.VISIBLE);
        }

		/**
		 * Shows the description for the chosen option and forces it visible again after onHide.
		 */
		public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

            @Override
    		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            	txtDescripcion.setVisibility(TextView.VISIBLE);     
        		// This index goes straight into Descripciones, so it must stay below that array's
        		// length.
        		PosiDescHueso = parent.getSelectedItemPosition();     		
             
    		    txtDescripcion.setText(""+Descripciones[PosiDescHueso]);		
    		}

    		@Override
    		public void onNothingSelected(AdapterView<?> parent) {
    		  // Do nothing.
    		}		
        }
    
		/**
		 * Pausing the ad before super.onPause and resuming it after super.onResume keeps ad
		 * activity inside the activity's active period.
		 */
		@Override
		public void onPause() {			
			adView.pause();
			super.onPause();
		}				

		@Override
		public void onResume() {				
			super.onResume();
			adView.resume();
		}		 	
		
		/**
		 * The ad view is destroyed first, before the activity finishes its own teardown.
		 */
		@Override
		public void onDestroy() {
		  adView.destroy();	
		  super.onDestroy();
		}			
}
