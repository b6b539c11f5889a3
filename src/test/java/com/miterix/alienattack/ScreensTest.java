/*
 * Tests the app's Android screens under Robolectric: Welcome's wake lock and buttons, Result's
 * display, score file and buttons, HighScore's list read from that file, and
 * ActionResolverAndroid's dialog, toast and intents. Started screens are read through
 * getNextStartedActivity, which takes intents off a queue in order. Result and HighScore share
 * score.txt, a plain text of "score" followed by each number with nothing between entries.
 */
package com.miterix.alienattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.PowerManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Builds and sets up Result with the given score as its extra, which also appends that score
	 * to score.txt.
	 */
	private static Result result(int score) {
		return Robolectric.buildActivity(Result.class, new Intent(context(), Result.class).putExtra("score", score))
				.setup().get();
	}

	private static String startedClass(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void theMenuKeepsTheScreenOnAndItsButtonsOpenTheGameAndTheHighScores() {
		ActivityController<Welcome> shown = Robolectric.buildActivity(Welcome.class).setup();
		Welcome menu = shown.get();
		// The latest wake lock is the one Welcome took during setup; destroying the activity must
		// release it.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		menu.findViewById(R.id.easy).performClick();
		assertEquals(AlienAttackActivity.class.getName(), startedClass(menu));
		menu.findViewById(R.id.highscore).performClick();
		assertEquals(HighScore.class.getName(), startedClass(menu));
		assertFalse(menu.isFinishing());
		shown.pause().stop().destroy();
		assertFalse(lock.isHeld());

		Welcome exiting = Robolectric.buildActivity(Welcome.class,
				new Intent(context(), Welcome.class).putExtra("EXIT", true)).setup().get();
		assertTrue(exiting.isFinishing());
	}

	@Test
	public void resultShowsAndAppendsTheScoreAndItsButtonsGoBackToTheMenu() throws Exception {
		result(120);
		Result result = result(80);
		assertEquals("80", ((TextView) result.findViewById(R.id.score)).getText().toString());
		// The second Result appends to the file rather than replacing it: 120 then 80.
		assertEquals("score120score80",
				new String(Files.readAllBytes(context().getFileStreamPath("score.txt").toPath())));

		result.findViewById(R.id.tryagain).performClick();
		Intent tryAgain = shadowOf(result).getNextStartedActivity();
		assertEquals(Welcome.class.getName(), tryAgain.getComponent().getClassName());
		// Try again sends a plain Welcome; exit sends Welcome with EXIT and CLEAR_TOP, which makes
		// the menu finish, as the first test shows.
		assertFalse(tryAgain.hasExtra("EXIT"));
		result.findViewById(R.id.exit).performClick();
		Intent exit = shadowOf(result).getNextStartedActivity();
		assertEquals(Welcome.class.getName(), exit.getComponent().getClassName());
		assertTrue(exit.getBooleanExtra("EXIT", false));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Back is ignored on Result.
		result.onBackPressed();
		assertFalse(result.isFinishing());
	}

	@Test
	public void highScoresListTheTopSevenHighestFirstEachWithAWhiteDivider() throws Exception {
		FileOutputStream file = context().openFileOutput("score.txt", Context.MODE_PRIVATE);
		// Nine unsorted scores, including 0. The top seven must come out in numeric order, 400
		// down to 80, not text order, which would put 80 first; 40 and 0 drop out.
		file.write("score40score400score0score120score80score160score200score240score320".getBytes());
		file.close();
		HighScore screen = Robolectric.buildActivity(HighScore.class).setup().get();
		LinearLayout list = screen.findViewById(R.id.scorescreen);
		// A title plus seven rows of a TextView and a divider: 15 children, with row i at 1 + 2i
		// and its divider at 2 + 2i.
		assertEquals(1 + 7 * 2, list.getChildCount());
		assertEquals("High-Scores", ((TextView) list.getChildAt(0)).getText().toString());
		String[] expected = {"400", "320", "240", "200", "160", "120", "80"};
		for (int i = 0; i < 7; i++) {
			assertEquals(expected[i], ((TextView) list.getChildAt(1 + 2 * i)).getText().toString());
			assertEquals(Color.WHITE, ((ColorDrawable) list.getChildAt(2 + 2 * i).getBackground()).getColor());
		}
	}

	@Test
	public void withNoScoreFileHighScoresSendTheUserToTheMenu() {
		// With no score.txt, HighScore sends the user to Welcome.
		HighScore screen = Robolectric.buildActivity(HighScore.class).setup().get();
		assertEquals(Welcome.class.getName(), startedClass(screen));
	}

	@Test
	public void theHooksShowTheDialogAndTheToastAndSendTheirIntents() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActionResolverAndroid resolver = new ActionResolverAndroid(activity);

		resolver.showAlertBox("Title", "Message", "OK");
		resolver.showToast("Hello", Toast.LENGTH_SHORT);
		// The toast appears only after the main looper runs, so the resolver posts it to the UI
		// thread rather than showing it at once.
		assertNull(ShadowToast.getLatestToast());
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());

		resolver.openUri("http://localhost/");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://localhost/"), view.getData());
		resolver.showMyList();
		assertEquals(HighScore.class.getName(), startedClass(activity));
		// showActivity starts Result with the given score as the score extra.
		resolver.showActivity(70);
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		assertEquals(70, result.getIntExtra("score", 0));
	}
}
