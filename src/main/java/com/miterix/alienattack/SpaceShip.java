/*
 * Builds the player ship as a dynamic Box2D body at a fixed start point, with a set mass, fixtures
 * read from a binary fixture file, and a name string as user data. The constructor does all this
 * before it stores the camera, so update must only be called once construction has finished. Each
 * update copies the body's position onto the sprite and moves the camera to follow the ship
 * vertically.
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

public class SpaceShip 
{
	private Vector2 ship_position;
	private Sprite ship_sprite;
	private FixtureAtlas atlas;
	
	private BodyDef shipBodyDef;
	private Body shipBody;
	private World world;
	/**
	 * Start point in world units; the body is created here with an angle of zero.
	 */
	private static final Vector2 SHIP_POS = new Vector2(-0.625f, -4.7f);
	private static final Vector2 SHIP_SIZE = new Vector2(0.9375f, 1.875f);  
	private float ship_position_x;
	private float ship_position_y;
	private String shipname;
	private MassData md;
	private OrthographicCamera camera;
	
	public SpaceShip(Sprite ship_sprite, World world, OrthographicCamera camera)
	{
		this.ship_sprite = ship_sprite;
		this.world = world;
		shipname = "spaceship";
		generateSpaceShip();
		this.camera = camera;
	}
	
	public Body getShipBody()
	{
		return shipBody;
	}
	private void generateSpaceShip()
	{
		atlas = new FixtureAtlas(Gdx.files.internal("fixtures/spaceship.bin"));

		shipBodyDef = new BodyDef();
		shipBodyDef.type = BodyDef.BodyType.DynamicBody;
		shipBodyDef.angle = 0;
		shipBodyDef.position.set(SHIP_POS);
		
		 shipBody = world.createBody(shipBodyDef);
		 md = new MassData();
		 
		 md.mass = 1000;
		shipBody.setMassData(md);
		
		shipBody.setUserData(shipname);
		atlas.createFixtures(shipBody, "spaceship.png", SHIP_SIZE.x, SHIP_SIZE.y);
	}
	public void update()
	{
		// move the sprite to the physics body's position and keep the camera above the ship
		ship_position = shipBody.getPosition();
		ship_position_x = ship_position.x;
		ship_position_y = ship_position.y;
		
		// x stays at 0, so the camera follows only vertical motion; with the ship at its start y
		// of -4.7, the camera sits at -0.7.
		camera.position.set(0, (ship_position_y+4), 0);
		ship_sprite.setPosition(ship_position_x, ship_position_y);
	}

}
