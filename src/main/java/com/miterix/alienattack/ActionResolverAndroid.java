/*
 * Android implementation of the game's platform actions. Dialogs and toasts are posted to a
 * Handler so they run on the thread that built this object, which is the activity's onCreate
 * thread. Links, the high-score list and the result screen are started as activities straight from
 * the calling thread through the stored Context.
 */
package com.miterix.alienattack;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

public class ActionResolverAndroid implements ActionResolver {

	Handler uiThread;
	Context appContext;
	public ActionResolverAndroid(Context appContext) 
	{
		// The no-argument Handler binds to the current thread's Looper, so this object must be
		// constructed on the UI thread for posted dialogs and toasts to work.
		uiThread = new Handler();
		this.appContext=appContext;
	}
	@Override
	public void showAlertBox(final String alertBoxTitle,
			final String alertBoxMessage, final String alertBoxButtonText) {
		
    	
			uiThread.post(new Runnable() {
	   		    public void run() {
	   		        new AlertDialog.Builder(appContext)
	   		            .setTitle(alertBoxTitle)
	   		            .setMessage(alertBoxMessage)
	   		            .setNeutralButton(alertBoxButtonText, new DialogInterface.OnClickListener() {
	   		                // Empty listener: the neutral button only dismisses the dialog, which
	   		                // the builder does by default.
	   		                public void onClick(DialogInterface dialog, int whichButton) {
	   		                }
	   		            })
	   		            .create()
	   		            .show();
	   		    }
	   		});
	}
	@Override
	public void openUri(String uri) {
		// Any string is accepted here; an ACTION_VIEW intent lets the system pick the app that
		// handles the parsed URI.
		Uri myUri = Uri.parse(uri);
		Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
		appContext.startActivity(intent);
	}
	@Override
	public void showToast(final CharSequence toastMessage, final int toastDuration) {
		// Toasts, like dialogs, are shown from the UI thread.
		uiThread.post(new Runnable() {
			public void run() {
				Toast.makeText(appContext, toastMessage, toastDuration).show();
			}
		});
	}
	@Override
	public void showMyList() {
		// The app's one list is the high-score screen.
		appContext.startActivity(new Intent(appContext, HighScore.class));
	}
	@Override
	public void showActivity(int score) {
		Intent intent = new Intent();
		intent.setClass(appContext, Result.class);
    	// The score is passed to the Result activity as an int extra under the key "score".
    	intent.putExtra("score", score);
    	appContext.startActivity(intent);
		
	}
	

}
