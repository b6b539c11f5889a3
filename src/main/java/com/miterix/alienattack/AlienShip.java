/*
 * A stationary alien ship: a Box2D static body built from the fixture file for its type, plus a
 * sprite drawn at that body's position. The constructor builds the body at once, so the world must
 * be ready when a ship is created. update copies the body position onto the sprite each frame, and
 * a hit counter accumulates through its setter.
 */
package com.miterix.alienattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;

public class AlienShip {

	private World world;
	private Sprite sprite;
	private Body body;
	private Vector2 size;
	private Vector2 position;
	private Vector2 alien_position;
	private float alien_position_x;
	private float alien_position_y;
	/**
	 * Zero-based type; the fixture file and the region name both use ship_type + 1, so type 0
	 * loads alien_1.bin and alien_1.png.
	 */
	private int ship_type;
	/**
	 * Hits taken so far; it starts at 0 and only ever grows through setTimes_got_hit.
	 */
	private int times_got_hit;

	AlienShip(World world,Vector2 size, Sprite sprite,Vector2 position, int ship_type) {
		this.world = world;
		this.sprite = sprite;
		this.size = size;
		this.position = position;
		this.ship_type = ship_type;
		this.body = generatebody();
		
	}

	private Body generatebody() {
		FixtureAtlas atlas = new FixtureAtlas(Gdx.files.internal("fixtures/alien_"+Integer.toString(ship_type+1)+".bin"));

		// create the body
		BodyDef shipBodyDef = new BodyDef();
		// A static body is not moved by the simulation, so update only keeps the sprite aligned
		// with the fixed spawn point.
		shipBodyDef.type = BodyDef.BodyType.StaticBody;
		shipBodyDef.angle = 0;
		shipBodyDef.position.set(position);
		Body shipBody = world.createBody(shipBodyDef);

		// set the mass and tag the body
		MassData md = new MassData();
		md.mass = 1000;
		shipBody.setMassData(md);
		// The "alienship" tag is the string CollisionListener compares against when a bullet
		// touches this body.
		shipBody.setUserData("alienship");

		// attach the fixtures for this ship type
		atlas.createFixtures(shipBody, "alien_"+Integer.toString(ship_type+1)+".png", size.x, size.y);
		return shipBody;

	}

	public void update() {
		alien_position = body.getPosition();
		alien_position_x = alien_position.x;
		alien_position_y = alien_position.y;
		sprite.setPosition(alien_position_x, alien_position_y);

	}

	public Sprite getSprite() {
		return sprite;
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}


	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public int getTimes_got_hit() {
		return times_got_hit;
	}

	public void setTimes_got_hit(int times_got_hit) {
		// Adds rather than replaces: calling with 1 twice yields 2.
		this.times_got_hit += times_got_hit;
	}


}
