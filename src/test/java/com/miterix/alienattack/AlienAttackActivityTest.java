/*
 * Tests the game activity under Robolectric through Device. Before each test the activity is
 * started, the GL surface is created and frames are drawn until the listener's private rendergame
 * field is set. Each test then moves physics bodies, taps and draws frames, and reads private game
 * state through the reflective field helper. Order matters: a tap reaches the game only on the
 * next frame.
 */
package com.miterix.alienattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.physics.box2d.Body;
import com.google.ads.AdView;

import device.Device;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlienAttackActivityTest {

	private ActivityController<AlienAttackActivity> controller;
	private AlienAttackActivity activity;
	private RenderGame game;

	@Before
	public void startTheGame() throws Exception {
		controller = Device.start(AlienAttackActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AlienAttackActivity.class));
		activity = controller.get();
		Device.createSurface();
		// Allows at most 300 frames for loading. If loading is not done by then, game stays null:
		// the first test fails on assertNotNull and the others fail on their first use of game.
		for (int frame = 0; frame < 300 && game == null; frame++) {
			Device.frame();
			game = field(activity.getApplicationListener(), "rendergame");
		}
	}

	/** Reads a field that the game keeps to itself. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own runtime class, so a field declared in a
		// superclass raises NoSuchFieldException. A wrong T shows up as a ClassCastException at
		// the caller's assignment.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	private ArrayList<AlienShip> aliens() throws Exception {
		AlienShipGroup group = field(game, "alienshipgroup");
		return group.getAlienships();
	}

	private Body ship() throws Exception {
		return field(game, "shipbody");
	}

	/** Moves the ship to just above the lowest alien, so that the next frame leaves it below the screen. */
	private AlienShip passTheLowestAlien() throws Exception {
		// Takes the first alien in the list as the lowest. The ship is moved to x 3, one unit
		// above that alien.
		AlienShip lowest = aliens().get(0);
		ship().setTransform(3, lowest.getBody().getPosition().y + 1, 0);
		Device.frame();
		return lowest;
	}

	@Test
	public void loadingReachesTheGameInAFullScreenViewWithTheBannerTopRight() throws Exception {
		assertNotNull(game);
		assertTrue(Gdx.input.getInputProcessor() instanceof InputHandler);
		// Six more frames after loading, the game must list six aliens.
		for (int frame = 0; frame < 6; frame++)
			Device.frame();
		assertEquals(6, aliens().size());

		// The content view's first child is a RelativeLayout, with the libGDX view at index 0 and
		// the banner at index 1.
		RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(((AndroidGraphics) Gdx.graphics).getView(), layout.getChildAt(0));
		assertTrue(layout.getChildAt(1) instanceof AdView);
		int[] rules = ((RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Back is ignored: the activity keeps running.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aTouchFiresABulletAndUsesOne() throws Exception {
		InputHandler input = (InputHandler) Gdx.input.getInputProcessor();
		Device.frame();
		Device.tap(100, 100);
		Device.frame();
		assertEquals(1, input.getBullets().size());
		// One tap uses one of the 50 starting bullets. The bullet leaves at 12 units per second
		// upward.
		assertEquals(49, game.getNo_of_bullets());
		assertEquals(12, input.getBullets().get(0).getBody().getLinearVelocity().y, 0.01);
	}

	@Test
	public void anAlienDiesOnItsThirdHitAndCountsAKill() throws Exception {
		Device.frame();
		AlienShip target = aliens().get(0);
		float centre = target.getBody().getPosition().x + target.getSprite().getWidth() / 2;
		// The ship is put 4 units below the target, 0.4 left of the alien's centre, so that shots
		// go straight into it. Taps at frames 0, 3 and 6 fire three bullets.
		ship().setTransform(centre - 0.4f, target.getBody().getPosition().y - 4, 0);
		for (int frame = 0; frame < 30; frame++) {
			if (frame < 9 && frame % 3 == 0)
				Device.tap(100, 100);
			Device.frame();
			// At frame 12 the target must still be alive, with friction 0.2 on its first fixture;
			// by the end of the 30 frames it must be gone.
			if (frame == 12) {
				assertTrue(aliens().contains(target));
				assertEquals(0.2f, target.getBody().getFixtureList().first().getFriction(), 1e-6);
			}
		}
		assertFalse(aliens().contains(target));
		assertEquals(1, (int) field(game, "no_of_aliens_killed"));
	}

	@Test
	public void anAlienLeftBelowTheScreenCostsALife() throws Exception {
		Device.frame();
		AlienShip passed = passTheLowestAlien();
		// Passing one alien leaves 2 lives and removes it from the list.
		assertEquals(2, (int) field(game, "no_of_lives"));
		assertFalse(aliens().contains(passed));
		// Losing a life that is not the last starts no other activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void theThirdLifeLostSendsResultTheScoreAndTheGameStillEndsCleanly() throws Throwable {
		// With the kills and lives set up this way, passing one more alien loses the last life.
		game.setNo_of_aliens_killed(2);
		game.setNo_of_lives(-2);
		Device.frame();
		passTheLowestAlien();
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		// two kills at speed 4
		assertEquals(80, result.getIntExtra("score", -1));
		// the game draws on until it is left, and is disposed when the activity is destroyed
		Device.frame();
		// Plays a GL thread through finish and destroy, so the game's pause and dispose run;
		// anything they throw fails the test.
		Device.finish(controller);
	}

	@Test
	public void everyThirtyAliensBringFiftyBulletsAndEveryTwentyRaiseTheSpeedBelowNinePointFive() throws Exception {
		// The count is raised one ship per call. After 29 calls the bullets are still 50; the 30th
		// call adds 50, giving 100, and resets the count to 0.
		for (int ship = 0; ship < 29; ship++)
			game.setNo_of_alien_ships(1);
		assertEquals(50, game.getNo_of_bullets());
		game.setNo_of_alien_ships(1);
		assertEquals(100, game.getNo_of_bullets());
		assertEquals(0, game.getNo_of_alien_ships());

		// Twenty calls followed by one frame leave the ship moving up at 4.5.
		for (int ship = 0; ship < 20; ship++)
			game.setNo_of_alien_ships_speed(1);
		Device.frame();
		assertEquals(4.5f, ship().getLinearVelocity().y, 1e-5);

		// Checks the 9.5 bound: with the body already at 9.5, twenty more calls still give 4.5
		// after the frame.
		ship().setLinearVelocity(0, 9.5f);
		for (int ship = 0; ship < 20; ship++)
			game.setNo_of_alien_ships_speed(1);
		Device.frame();
		assertEquals(4.5f, ship().getLinearVelocity().y, 1e-5);
	}
}
