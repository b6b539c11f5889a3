package com.miterix.alienattack;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AlienAttackActivity extends AndroidApplication {

	private ActionResolverAndroid resolver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	    // The resolver is created inside onCreate, so its Handler attaches to the UI thread.
	    resolver = new ActionResolverAndroid(this);
		
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);        

		// Full screen without a title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features and flags must be set before setContentView is called.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
       
        View gameView;  
        gameView = initializeForView(new SpaceAgeGame(resolver));  
        // Create the AdView
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		
		layout.addView(gameView);
	
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		 // This pins the banner to the top-right corner over the game.
		 adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		 adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView,adParams);
		
		setContentView(layout); 
		
	}
	@Override
    public void onBackPressed() {
        // The back button is ignored so it cannot leave the game screen.
        return;
    }
	
}
