/*
 * Shows one zoomable image from the app assets, together with a banner ad, a zoom label and a
 * scrollable description chosen from a spinner. Three image assets form a cycle tracked by the
 * Rotate string. onRotate advances that cycle, and every zoom handler first reloads the asset for
 * the current state into bMap, then scales it to zoomX by zoomY and sets it on image1. The zoom
 * label is zoomX divided by the base width of 500. The spinner selection indexes Descripciones to
 * fill the description text, and the ad view follows the activity through pause, resume and
 * destroy.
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

public class ventana2C extends Activity    {
	private ImageView image1; 
	private Bitmap bMap;
  	
	private TextView txtZoom, txtDescripcion;
  	/**
  	 * Current image state, always one of Esqueleto1, Esqueleto2 or Esqueleto3, each mapped to one
  	 * asset file. Only onRotate changes it.
  	 */
  	private String Rotate="Esqueleto1";
  	
  	/**
  	 * Target bitmap size in pixels. The 1x size is 500 by 888, and each zoom step moves the pair
  	 * by 150 and 266, which keeps roughly the same aspect ratio.
  	 */
  	private int zoomX=500;
  	private int zoomY=888;
  	
  	/**
  	 * Description strings indexed by spinner position, so this array needs an entry for every
  	 * spinner option.
  	 */
  	private String[] Descripciones; 
  	private int PosiDescHueso=0;

  	  	
  	/**
  	 * Display width in pixels, read once in onCreate. At 720 or more the image starts one zoom
  	 * step up.
  	 */
  	private int ancho=0;
  	
  	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);		                
	         
	        // Must come before setContentView, because window features cannot be requested after
	        // the content is set.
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
			
			// Width in pixels of the default display, used only for the zoom decision at the end
			// of onCreate.
			Display display = getWindowManager().getDefaultDisplay();	        
	        ancho = display.getWidth();   	   		
	        
	        BitmapFactory.Options options = new BitmapFactory.Options();      
	        options.inJustDecodeBounds = true;
	        
	        options.inPreferredConfig = Bitmap.Config.RGB_565;
	        
	        // Get a reference to the ImageView.
	        image1 = findViewById(R.id.imageEsquelto);
		        
	        try {
				// Loads the first image of the cycle, matching the initial Rotate value
				// Esqueleto1.
				bMap = getBitmapFromAssets("cara.png");
			} catch (IOException e) {				
				e.printStackTrace();
			}
	          
	       Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
	       
	       image1.setImageBitmap(bMapScaled);       
	       
	       txtZoom = findViewById(R.id.textZoom);
	       txtDescripcion = findViewById(R.id.textDescripcion);
	       // Lets the description scroll inside its TextView when the text is taller than the
	       // view.
	       txtDescripcion.setMovementMethod(new ScrollingMovementMethod());
	       
	       txtZoom.setText("1x");         
	       
	       Spinner spinner = findViewById(R.id.spinnerDefine);
	       
	       // Option labels come from ArrayOpCraneo, and their order must line up with
	       // ArrayDescripCraneo, which supplies the text for each position.
	       ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
	                                            R.array.ArrayOpCraneo, android.R.layout.simple_spinner_item);
	       
	       adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	       
	       spinner.setAdapter(adapter);	           
	       
	       spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
	        
	       Descripciones=getResources().getStringArray(R.array.ArrayDescripCraneo);	        
	        
	       // This must run after image1 and txtZoom are looked up, because zoomMas writes to both.
	       // Example: on a 1080-pixel-wide screen zoomX goes from 500 to 650, zoomY from 888 to
	       // 1154, and the label reads 1.3x.
	       if(ancho>=720)
	    	   zoomMas(); 	        
	}
	
	/**
	 * Opens the named asset, decodes it and closes the stream. An IOException from open reaches
	 * the caller, and BitmapFactory.decodeStream returns null when the data cannot be decoded.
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
	 * Shared by the zoom-in button and onCreate. Reloading the current asset first means each size
	 * is scaled from the decoded original, not from an earlier scaled copy.
	 */
	private void zoomMas(){
		 BitmapFactory.Options options = new BitmapFactory.Options();  
	       options.inJustDecodeBounds = true;
	       
	       options.inPreferredConfig = Bitmap.Config.RGB_565;
	       
	       // At most one of these three checks matches, since Rotate holds a single state. If
	       // loading fails, the stack trace is printed and bMap keeps the image it held before.
	       if(Rotate.toString().equals("Esqueleto1")){
	       
		       try {
					bMap = getBitmapFromAssets("cara.png");
				} catch (IOException e) {					
					e.printStackTrace();
				}
	       
	       }
	        
	       if(Rotate.toString().equals("Esqueleto2")){
		       
		       try {
					bMap = getBitmapFromAssets("cara2.png");
				} catch (IOException e) {					
					e.printStackTrace();
				}
		       
		   }
	       
	       if(Rotate.toString().equals("Esqueleto3")){
		       
		       try {
					bMap = getBitmapFromAssets("cara3.png");
				} catch (IOException e) {					
					e.printStackTrace();
				}
			   
		   }		   
	       
	       // Grows one step while zoomX is below 900, going 500, 650, 800, 950. At 950 further
	       // calls keep the size but still rescale and redraw.
	       if(zoomX<900){
	    	   
	    	   zoomX+=150;    	   
	    	   zoomY+=266;
	       }
	       
	       Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);
	       
	       image1.setImageBitmap(bMapScaled);   
	       
	       // Float division produces the label, for example 800/500f gives 1.6, shown as 1.6x.
	       float scala=zoomX/500f;
	       
	       txtZoom.setText(scala+"x");
	}
	
	   /**
	    * Zoom-out counterpart of zoomMas, with the same per-state asset reload before scaling.
	    */
	   public void onZoomMenos(View botton) { 		
	       
			  if(Rotate.toString().equals("Esqueleto1")){
			       
			       try {
						bMap = getBitmapFromAssets("cara.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
		       
		       }
		        
		       if(Rotate.toString().equals("Esqueleto2")){
			       
			       try {
						bMap = getBitmapFromAssets("cara2.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
			       
			   }
		       
		       if(Rotate.toString().equals("Esqueleto3")){
			       
			       try {
						bMap = getBitmapFromAssets("cara3.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
				   
			   }		
		       
		       // Shrinks while zoomX is above 320, going 500, 350, 200, and stops there. At 200 by
		       // 356 the label reads 0.4x.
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
	    * Resets the current image to the fixed 500 by 888 size and writes the label as 1x
	    * directly. This also drops the extra step that onCreate applies on wide screens.
	    */
	   public void onZoomUno(View botton) { 		
	       
			  if(Rotate.toString().equals("Esqueleto1")){
			       
			       try {
						bMap = getBitmapFromAssets("cara.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
		       
		       }
		        
		       if(Rotate.toString().equals("Esqueleto2")){
			       
			       try {
						bMap = getBitmapFromAssets("cara2.png");
					} catch (IOException e) {					
						e.printStackTrace();
					}
			       
			   }
		       
		       if(Rotate.toString().equals("Esqueleto3")){
			       
			       try {
						bMap = getBitmapFromAssets("cara3.png");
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
		 * Advances the cycle Esqueleto1 to Esqueleto2 to Esqueleto3 and back, loads the matching
		 * asset, and keeps the current zoom size and label. A Rotate value outside the three
		 * matches no branch and changes nothing.
		 */
		public void onRotate(View botton) {
           
		    if (Rotate.equals("Esqueleto1")){
				Rotate="Esqueleto2";
				
				try {
					bMap = getBitmapFromAssets("cara2.png");
				} catch (IOException e) {				
					e.printStackTrace();
		       }		       		       
		       
				Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, zoomX, zoomY, true);	       
		            	       
			    image1.setImageBitmap(bMapScaled);     		 
			    
			    // Converting zoomX to float before dividing keeps the fraction, so 650 becomes 1.3
			    // rather than 1.
			    float scala=zoomX;
			    		    
			    scala=scala/500f;
			       
				txtZoom.setText(scala+"x");     	        		         
				   
			}else if (Rotate.equals("Esqueleto2")){
					Rotate="Esqueleto3";
						   	           
					try {
							bMap = getBitmapFromAssets("cara3.png");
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
								bMap = getBitmapFromAssets("cara.png");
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
         * isShown also returns false when a parent is hidden. GONE removes the text from the
         * layout instead of only making it invisible.
         */
        public void onHide(View botton){
        	
        	if(txtDescripcion.isShown())
        		txtDescripcion.setVisibility(View.GONE);
        	else
        		txtDescripcion.setVisibility(View.VISIBLE);
        }

		/**
		 * Fills the description from the selected spinner position and makes it visible again even
		 * if onHide had hidden it.
		 */
		public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

            @Override
    		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            	txtDescripcion.setVisibility(TextView.VISIBLE);     
        		// The selected index is used directly as an array index, so it must be below the
        		// length of Descripciones.
        		PosiDescHueso = parent.getSelectedItemPosition();     		
             
    		    txtDescripcion.setText(""+Descripciones[PosiDescHueso]);		
    		}

    		@Override
    		public void onNothingSelected(AdapterView<?> parent) {
    		  // Do nothing.
    		}		
        }
    
		/**
		 * The ad is paused before the superclass pause and resumed only after super.onResume, so
		 * it runs only while the activity is active.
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
		 * Destroys the ad view before the activity itself is torn down.
		 */
		@Override
		public void onDestroy() {
		  adView.destroy();	
		  super.onDestroy();
		}			
}
