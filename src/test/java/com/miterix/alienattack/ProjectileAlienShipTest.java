/*
 * Checks ProjectileAlienShip's sprite placement after ten updates, for three starting vectors,
 * against the closed-form projectile path. The camera is 6 wide and 10 high, centred at height 20,
 * so its top is at 25 and its sides are at x ±3.
 */
package com.miterix.alienattack;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;

public class ProjectileAlienShipTest {

	private static final Vector2 SIZE = new Vector2(1, 1);

	@Test
	public void spriteFallsFromTheTopAlongTheProjectilePathRelativeToTheCamera() {
		GdxNativesLoader.load();
		OrthographicCamera camera = new OrthographicCamera(6, 10);
		camera.position.set(0, 20, 0);
		Sprite straight = new Sprite(), fromLeft = new Sprite(), fromRight = new Sprite();
		// From the assertions: the ship with vector (0, 1) stays at x 0, while (-4, 0) and (2, 0)
		// start at the left and right edges and move inward.
		ProjectileAlienShip middle = new ProjectileAlienShip(camera, null, SIZE, straight, new Vector2(0, 1), 0);
		ProjectileAlienShip left = new ProjectileAlienShip(camera, null, SIZE, fromLeft, new Vector2(-4, 0), 0);
		ProjectileAlienShip right = new ProjectileAlienShip(camera, null, SIZE, fromRight, new Vector2(2, 0), 0);
		for (int frame = 0; frame < 10; frame++) {
			middle.update();
			left.update();
			right.update();
		}
		// After 10 steps of 0.07: z = -30 t - 9.81 t^2 / 2, drawn at 1/50 scale from 5 above the camera.
		double t = 0.7, z = -30 * t - 9.81 * t * t / 2;
		assertEquals(0, straight.getX(), 1e-4);
		assertEquals(20 + z / 50 + 5 + 1, straight.getY(), 1e-4);
		assertEquals(-3 + 30 * t / 50, fromLeft.getX(), 1e-4);
		assertEquals(3 - 30 * t / 50, fromRight.getX(), 1e-4);
		assertEquals(20 + z / 50 + 5, fromRight.getY(), 1e-4);
	}
}
