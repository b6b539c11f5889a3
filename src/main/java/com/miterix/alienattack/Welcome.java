/*
 * Start menu activity that keeps the screen on with a full wake lock and offers two image buttons:
 * one opens the game activity and the other the high-score activity. The lock is taken in onCreate
 * and released in onDestroy.
 */
package com.miterix.alienattack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;

public class Welcome extends Activity 
{

	private ImageView play, score;
	
	private PowerManager.WakeLock wakeLock;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// An EXIT extra of true closes this menu, but finish() does not end onCreate early, so the
		// lock is still acquired and the release in onDestroy stays matched.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
		}
		//initialize wakelock
				// keeps the screen on
				PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);  
				wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"libgdx wakelock");
				wakeLock.acquire();
		
		play = (ImageView)findViewById(R.id.easy);
		play.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent easyIntent = new Intent(Welcome.this,AlienAttackActivity.class);
				startActivity(easyIntent);
			}
		});
		
		score = (ImageView)findViewById(R.id.highscore);
		score.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent scoreIntent = new Intent(Welcome.this,HighScore.class);
				startActivity(scoreIntent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// the lock taken in onCreate keeps the screen on only while this menu exists
		wakeLock.release();
		super.onDestroy();
	}

}
