/*
 * Tests FixtureAtlas against fixture files under src/main/assets. One test reads alien_5 and
 * probes the attached fixture with testPoint; the other asks a file for a name it does not hold.
 */
package com.miterix.alienattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxRuntimeException;

import org.junit.Test;

public class FixtureAtlasTest {

	@Test
	public void attachesTheEntrysPolygonScaledToTheSizeWithItsFriction() {
		World world = new World(new Vector2(0, 0), true);
		Body body = world.createBody(new BodyDef());
		// alien_5 is a triangle pointing down: (0.5, 0), (1, 1), (0, 1) in its unit box.
		FixtureAtlas atlas = new FixtureAtlas(new FileHandle("src/main/assets/fixtures/alien_5.bin"));
		atlas.createFixtures(body, "alien_5.png", 2, 4);

		assertEquals(1, body.getFixtureList().size);
		Fixture fixture = body.getFixtureList().first();
		assertEquals(0f, fixture.getFriction(), 0);
		// Scaled by 2 x 4, the triangle becomes (1, 0), (2, 4), (0, 4). (1, 0.1) lies just inside
		// the tip and (1.9, 3.9) lies inside the right corner. At y 0.4 the left edge is at x 0.9,
		// so (0.3, 0.4) is outside. (1, 4.1) is above the base.
		assertTrue(fixture.testPoint(1, 0.1f));
		assertTrue(fixture.testPoint(1.9f, 3.9f));
		assertFalse(fixture.testPoint(0.3f, 0.4f));
		assertFalse(fixture.testPoint(1, 4.1f));
		world.dispose();
	}

	@Test(expected = GdxRuntimeException.class)
	public void anUnknownNameIsRefused() {
		World world = new World(new Vector2(0, 0), true);
		// bullet.bin has no alien_1.png entry, so createFixtures throws.
		new FixtureAtlas(new FileHandle("src/main/assets/fixtures/bullet.bin"))
				.createFixtures(world.createBody(new BodyDef()), "alien_1.png", 1, 1);
	}
}
