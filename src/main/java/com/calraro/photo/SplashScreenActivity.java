/*
 * Shows the splash layout and, two seconds later, starts FirstActivity through
 * SplashTimeoutRunnable.
 */
package com.calraro.photo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreenActivity extends Activity {

	/**
	 * Back is ignored, so the splash cannot be left before the delayed runnable fires.
	 */
	@Override
	public void onBackPressed() {
	} 
@Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
 try
 {
      setContentView(R.layout.splashscreenactivity);
      // Handler() binds to the main looper here, because onCreate runs on the UI thread.
      new Handler().postDelayed(new SplashTimeoutRunnable(this),2000);
      
 }catch(Exception e){
	 
 }

   }


}
