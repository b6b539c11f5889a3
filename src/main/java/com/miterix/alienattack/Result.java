/*
 * Shows the final score, taken from the "score" int extra of the launching intent, in a custom
 * asset font, and appends that score to the app-private file score.txt. Two image buttons both
 * start Welcome; exit also sets CLEAR_TOP and an "EXIT" extra. Back presses are ignored, so the
 * buttons are the only way to leave.
 */
package com.miterix.alienattack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Result activity shows the score
 * 
 */
public class Result extends Activity {
	
	private Typeface tf;
	private TextView score;
	private ImageView tryagain,exit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//---xml resource sources---//
		setContentView(R.layout.result);
		
		//---get font tf ---//
		tf = Typeface.createFromAsset(getAssets(), "fonts/huxtable.ttf");

		//----score field text view ---//
		score = (TextView)findViewById(R.id.score);
		score.setTypeface(tf);
		score.setText(Integer.toString(getIntent().getExtras().getInt("score")));
			
	// MODE_APPEND keeps earlier content and adds each entry with no separator, so games scoring
	// 120 and then 40 leave "score120score40".
	try{FileOutputStream fos = openFileOutput("score.txt",
                Context.MODE_APPEND);
	fos.write(("score" +Integer.toString(getIntent().getExtras().getInt("score"))
            ).getBytes());
    fos.close();}
	catch(IOException e){
	e.printStackTrace();}

		//---try another ooption---//
		tryagain = (ImageView)findViewById(R.id.tryagain);
		tryagain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent tryagainIntent = new Intent(Result.this, Welcome.class);
				Result.this.startActivity(tryagainIntent);
			}
		});
		//---exit option---//
		exit = (ImageView)findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Intent i=new Intent(getApplicationContext(),Welcome.class);
				// If Welcome is already in the task, the activities above it are closed rather
				// than a new Welcome being stacked on top.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("EXIT", true);				     
				startActivity(i);
			}
		});
		

	}

	@Override
	 public void onBackPressed(){
		  // back button is disabled on this screen
		 }
}
