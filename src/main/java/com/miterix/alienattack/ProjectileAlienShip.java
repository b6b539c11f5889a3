/*
 * An alien ship that flies along a projectile path instead of sitting still. The constructor picks
 * a sideways launch speed from the spawn x: rightward from the left edge, leftward from the right
 * edge, and none in between. Each update advances the projectile by a fixed 0.07 time step and
 * places the sprite relative to the camera. The path is scaled down by 50, shifted by the edge
 * offset, and raised by 5 plus the spawn y. The body field changes only through setBody.
 */
package com.miterix.alienattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;

public class ProjectileAlienShip {

	private Sprite sprite;
	private Body body;
	private Vector2 size;
	private Vector2 position;
	private Vector2 alien_position;
	private float pos;
	private Integer ship_type;
	private World world;
	private OrthographicCamera camera;
	private SimpleProjectile projectile;
	private double timeinc;


	public ProjectileAlienShip(OrthographicCamera camera, World world,
			Vector2 size, Sprite sprite, Vector2 position, Integer ship_type) {
		this.camera = camera;
		this.world = world;
		this.sprite = sprite;
		this.size = size;
		this.position = position;
		this.ship_type = ship_type;
		// Launch direction depends on which side of the screen the ship starts
		if (position.x < -3.0)
		{
			projectile = new SimpleProjectile(0, 0, 0, 30, 0, -30, 0);
			pos = -3;
		}
		else if (position.x > 1.5)
		{
			projectile = new SimpleProjectile(0, 0, 0, -30, 0, -30, 0);
			pos = 3;
		}
		else {
			projectile = new SimpleProjectile(0, 0, 0, 0, 0, -30, 0);
			pos = 0;
		}
		// A fixed step per update call, so the flight speed depends on how often update runs.
		timeinc = .07;
		

	}
	
	public SimpleProjectile getProjectile() {
		return projectile;
		
	}


	/**
	 * Builds a static body tagged "alienship" from the type's fixture file, the same way AlienShip
	 * does.
	 */
	private Body generatebody() {
		FixtureAtlas atlas = new FixtureAtlas(Gdx.files.internal("fixtures/alien_"
				+ Integer.toString(ship_type + 1) + ".bin"));

		// create the body
		BodyDef shipBodyDef = new BodyDef();
		shipBodyDef.type = BodyDef.BodyType.StaticBody;
		shipBodyDef.angle = 0;
		shipBodyDef.position.set(position);
		Body shipBody = world.createBody(shipBodyDef);

		// set the mass and tag the body
		MassData md = new MassData();
		md.mass = 1000;
		shipBody.setMassData(md);
		shipBody.setUserData("alienship");

		// attach the fixtures for this ship type
		atlas.createFixtures(shipBody,
				"alien_" + Integer.toString(ship_type + 1) + ".png", size.x,
				size.y);

		return shipBody;

	}

	public void update() {
			projectile.updateLocationAndVelocity(timeinc);
			// For example, projectile x 15 and z -50 with the middle case place the sprite 0.3
			// units right of the camera and -1 + 5 + position.y units above it.
			sprite.setPosition(camera.position.x + (float) projectile.getX() / 50.0f + pos,
					camera.position.y + (float) projectile.getZ() / 50.0f + 5.0f + position.y);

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

}
