/*
 * Serves as the menu screen. It hides the title bar, inflates the main layout, applies a font
 * loaded from the app assets to the title text, and provides click handlers that each open another
 * screen. Every handler builds an explicit Intent naming one activity class in this package and
 * starts it, so this activity stays on the back stack below the new screen. Each handler takes a
 * single View, the signature that onClick handlers named in a layout must have.
 */
package com.fentelin.blogspot.bonefree;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class BonezActivity extends Activity    {
	
	 @Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);    		
	        
	        // Window features must be requested before setContentView, so this call has to stay
	        // above the layout inflation.
	        requestWindowFeature( Window.FEATURE_NO_TITLE);
	        
	        setContentView(R.layout.main);
	        
	        TextView Titulo = findViewById(R.id.titulo);
	        // The font file is read from the assets folder on every creation, and
	        // Typeface.createFromAsset throws if that asset is missing.
	        Typeface fuente = Typeface.createFromAsset(getAssets(),"urania.ttf");
	        Titulo.setTypeface(fuente);	        
	    }
	 
 		public void onClick01(View botton){
		
			Intent intent = new Intent();
			// An explicit ComponentName targets the class directly, so no intent filter is
			// involved. Every other handler repeats these three steps with a different class.
			intent.setComponent (new ComponentName(this, ventanaC.class));
			startActivity(intent);
		}
	 
 		public void onClick02(View botton){
		
			Intent intent = new Intent();
			intent.setComponent (new ComponentName(this, ventana2C.class));
			startActivity(intent);
		}
	 
 		public void onClick03(View botton){
		
			Intent intent = new Intent();
			intent.setComponent (new ComponentName(this, ventana3C.class));
			startActivity(intent);
		}		 
	 
 		public void onClick04(View botton){
		
			Intent intent = new Intent();
			intent.setComponent (new ComponentName(this, ventana4C.class));
			startActivity(intent);
		}		 
	 
 		public void onClick05(View botton){
		
			Intent intent = new Intent();
			intent.setComponent (new ComponentName(this, ventana5C.class));
			startActivity(intent);
		}
	 
 		public void onClick06(View botton){
		
			Intent intent = new Intent();
			intent.setComponent (new ComponentName(this, ventana6C.class));
			startActivity(intent);
		}		 
	 
 		public void onClick07(View botton){
		
			Intent intent = new Intent();
			intent.setComponent (new ComponentName(this, ventana7C.class));
			startActivity(intent);
		}	 
	 
 		public void onClickColumna(View botton){
		
			Intent intent = new Intent();
			intent.setComponent (new ComponentName(this, ventana8C.class));
			startActivity(intent);
		}
 		
 		/**
 		 * Starts CaracteristicasFullC and leaves this activity running beneath it, the same way
 		 * the other handlers do.
 		 */
 		public void onSalir(View botton){
		
			Intent intent = new Intent();
			intent.setComponent (new ComponentName(this, CaracteristicasFullC.class));
			startActivity(intent);
		}	
	 
	 @Override
	 protected void onDestroy() {	
		 super.onDestroy();
	 }
	 
	 @Override
	 protected void onResume() {
		super.onResume();
	 }
	
}
