/*
 * A player bullet: a dynamic Box2D body, tagged so collisions can recognise it, with a sprite that
 * follows it. The body is created and launched in the constructor using the firing ship's current
 * vertical speed. update copies the body's position to the sprite and must run each frame for the
 * sprite to track the physics.
 */
package com.miterix.alienattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;

public class Bullet {

	private Sprite sprite;
	private Body body;
	private Vector2 size;
	private Vector2 position;
	private World world;
	private Vector2 bullet_position;
	private float bullet_position_x;
	private float bullet_position_y;
	/**
	 * Read only while the body is built, to take the ship's speed at the moment of firing.
	 */
	private Body shipbody;
	
	public Bullet(World world, Vector2 position, Sprite sprite, Body shipbody) {
		// Fixed hitbox size of 0.2 by 0.5 world units, passed to the fixture atlas.
		this.size = new Vector2(0.2f,0.5f);
		this.sprite = sprite;
		this.position = position;
		this.world = world;
		this.shipbody = shipbody;
		this.body = generatebody();
		
	}

	private Body generatebody() {
		FixtureAtlas atlas = new FixtureAtlas(Gdx.files.internal("fixtures/bullet.bin"));

		// create the body
		BodyDef bulletBodyDef = new BodyDef();
		bulletBodyDef.type = BodyDef.BodyType.DynamicBody;
		bulletBodyDef.angle = 0;
		bulletBodyDef.position.set(position);
		Body bulletBody = world.createBody(bulletBodyDef);

		// set the mass and tag the body
		MassData md = new MassData();
		md.mass = 1000;
		bulletBody.setMassData(md);
		// CollisionListener looks for the "bullet" tag and later replaces it with "destroy".
		bulletBody.setUserData("bullet");

		// attach the bullet fixtures and fire it ahead of the ship
		atlas.createFixtures(bulletBody, "bullet.png", size.x, size.y);
		// Straight upward launch faster than the ship: a ship moving up at 4 gives a bullet speed
		// of 12, with no sideways speed.
		bulletBody.setLinearVelocity(0, shipbody.getLinearVelocity().y + 8);
		return bulletBody;

	}
	
	
	public Sprite getSprite() {
		return sprite;
	}

	public Body getBody() {
		return body;
	}
	
	public void update() {
		bullet_position = body.getPosition();
		bullet_position_x = bullet_position.x;
		bullet_position_y = bullet_position.y;
		sprite.setPosition(bullet_position_x, bullet_position_y);

	}
	
	
}
