/*
 * Shows up to seven highest saved scores. It reads score.txt from the app's private storage,
 * splits the text into integer entries, sorts them in descending order, and adds a title followed
 * by one text row and a one-pixel white divider per score. If the file cannot be read, it starts
 * the Welcome screen and builds no list.
 */
package com.miterix.alienattack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class HighScore extends Activity {
	
	private String[] numbers;
	private LinearLayout layout;
	private Typeface tf;
	private TextView textview;
	private View v;
	private int size;
	private StringBuilder sb;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);
        
		layout = (LinearLayout) findViewById(R.id.scorescreen);   
		layout.setOrientation(LinearLayout.VERTICAL);
       
         
		FileInputStream fis;
		InputStreamReader inputStreamReader;
		BufferedReader bufferedReader;
		try {
			fis = openFileInput("score.txt");
			inputStreamReader = new InputStreamReader(fis);
	        bufferedReader = new BufferedReader(inputStreamReader);
	          String line = "";
	         sb = new StringBuilder();
	          while ((line = bufferedReader.readLine()) != null) {
	            // Lines are joined with no separator, so each entry must start with "score" to
	            // stay distinct.
	            sb.append(line);
	          }
	          fis.close();
		} catch (IOException e) {
			// A missing file raises FileNotFoundException, an IOException, so a first run with no
			// saved scores lands here.
			Intent i = new Intent(this,Welcome.class);
				startActivity(i);
						
						
			e.printStackTrace();
			return;
		}
	          
		// Scores are stored as "score<value>" entries
		numbers = sb.toString().split("score");
		Integer[] intValues = new Integer[numbers.length-1];
		for(int i = 1;  i<numbers.length;i++) {
			intValues[i-1] = Integer.parseInt(numbers[i]);
		}
		Comparator<Integer> comparator = Collections.reverseOrder();
		// Arrays.asList is backed by intValues, so this sorts the array itself into descending
		// order.
		Collections.sort(Arrays.asList(intValues), comparator);
		tf = Typeface.createFromAsset(getAssets(),
                "fonts/huxtable.ttf");
		
		textview = new TextView(this);
		textview.setTypeface(tf);
		textview.setText("High-Scores");
		textview.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		textview.setTextSize(40);
		layout.addView(textview);
		
		// Shows at most seven rows; fewer scores show only as many as exist.
		if(intValues.length<7)
			size = intValues.length;
		else
			size = 7;
		for(int i = 0;i<size;i++) {
			
			textview = new TextView(this);
			textview.setTypeface(tf);
			textview.setText(Integer.toString(intValues[i]));
			textview.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			textview.setTextSize(40);
			layout.addView(textview);
			
			v = new View(this);
			// Full width and one pixel high, so each view acts as a divider line under a score.
			v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			v.setBackgroundColor(Color.rgb(255, 255, 255));
			layout.addView(v);
			
		}
	}

}
