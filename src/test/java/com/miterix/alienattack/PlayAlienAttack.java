/*
 * Drives the whole app under Robolectric. Each screen is built from the intent that the previous
 * screen started, taken through next. Frames are drawn while the asset loader's progress is
 * printed. A steering loop then plays until the game starts Result, and the Result and menu
 * buttons lead on to the high-score list. The only assertion is that the score shown is positive.
 */
package com.miterix.alienattack;

import static com.miterix.alienattack.AlienAttackActivityTest.field;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.physics.box2d.Body;

import device.Device;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: plays it as a player would, from the menu through a game to the result and
 * the high-score list, and prints what each step shows. Run with mvn -q test -Dtest=PlayAlienAttack
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAlienAttack {

	/**
	 * getNextStartedActivity removes the intent it returns, so each call gives the next started
	 * intent, or null if none is left.
	 */
	private static Intent next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		System.out.println("  sends " + intent);
		return intent;
	}

	@Test
	public void play() throws Exception {
		System.out.println("Menu (Welcome): tap Play");
		Welcome menu = Robolectric.buildActivity(Welcome.class).setup().get();
		menu.findViewById(R.id.easy).performClick();
		AlienAttackActivity activity = Device.start(AlienAttackActivity.class, next(menu)).get();
		Device.createSurface();

		SpaceAgeGame listener = (SpaceAgeGame) activity.getApplicationListener();
		RenderGame game = null;
		// There is no frame limit here: the loop runs until rendergame is set.
		for (int frame = 0; game == null; frame++) {
			// The AssetManager is reached through two private fields: assetloader on the listener,
			// then loader on that object.
			AssetManager assets = field(field(listener, "assetloader"), "loader");
			System.out.printf("Loading: frame %d, progress %.2f%n", frame, assets.getProgress());
			Device.frame();
			game = field(listener, "rendergame");
		}
		Body ship = field(game, "shipbody");
		ArrayList<AlienShip> aliens = ((AlienShipGroup) field(game, "alienshipgroup")).getAlienships();
		Intent result = null;
		// Plays at most 3600 frames, one minute at 60 frames per second. If the game never ends,
		// result stays null and the print after the loop throws a NullPointerException.
		for (int frame = 0; result == null && frame < 3600; frame++) {
			// The player steers under the lowest alien ahead and keeps tapping; with no bullets
			// left, the ship weaves from side to side.
			float target = 2.5f * (float) Math.sin(frame / 40.0) - 0.5f;
			for (int i = 0; i < aliens.size() && game.getNo_of_bullets() > 0; i++) {
				AlienShip alien = aliens.get(i);
				// Picks the first listed alien above the ship, aimed at with the same 0.4 offset
				// as the unit tests. The search is skipped when no bullets are left.
				if (alien.getBody().getPosition().y > ship.getPosition().y) {
					target = alien.getBody().getPosition().x + alien.getSprite().getWidth() / 2 - 0.4f;
					break;
				}
			}
			// The sideways tilt is the ship's x minus the target, clamped to ±1.5. For example,
			// ship at 1 and target at -0.5 gives 1.5. A z of 9.8 reads as the phone lying flat.
			Device.tilt(Math.max(-1.5f, Math.min(1.5f, ship.getPosition().x - target)), 0, 9.8f);
			// Taps every 8 frames, at the centre of the 480 x 800 view that Device sizes.
			if (frame % 8 == 0)
				Device.tap(240, 400);
			Device.frame();
			if (frame % 60 == 0)
				System.out.printf("Game: frame %d, bullets left %d, aliens alive %d, spawned this wave %d,"
						+ " ship at height %.2f, lives %d, kills %d%n", frame, game.getNo_of_bullets(), aliens.size(),
						game.getNo_of_alien_ships(), ship.getPosition().y, (int) field(game, "no_of_lives"),
						(int) field(game, "no_of_aliens_killed"));
			// Polled every frame; the game ending is seen as Result being started.
			result = shadowOf(activity).getNextStartedActivity();
		}
		System.out.println("Game over: " + result + " score " + result.getIntExtra("score", -1));

		Result screen = Robolectric.buildActivity(Result.class, result).setup().get();
		String score = ((TextView) screen.findViewById(R.id.score)).getText().toString();
		System.out.println("Result shows the score " + score + "; tap Try again");
		screen.findViewById(R.id.tryagain).performClick();
		Welcome again = Robolectric.buildActivity(Welcome.class, next(screen)).setup().get();
		System.out.println("Menu (Welcome): tap High-score");
		again.findViewById(R.id.highscore).performClick();
		HighScore scores = Robolectric.buildActivity(HighScore.class, next(again)).setup().get();
		LinearLayout list = scores.findViewById(R.id.scorescreen);
		for (int i = 0; i < list.getChildCount(); i++)
			if (list.getChildAt(i) instanceof TextView)
				System.out.println("High-score list: " + ((TextView) list.getChildAt(i)).getText());
		assertTrue(Integer.parseInt(score) > 0);
	}
}
