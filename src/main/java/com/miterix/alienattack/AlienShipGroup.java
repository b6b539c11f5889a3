/*
 * Spawns alien ships one at a time, each above the last, and keeps them in a list for the game to
 * draw and update. Each update call picks a random type, uses it to look up the sprite and size,
 * computes a spawn position from the previous one, and reports the new ship to the game's
 * counters. The camera is taken from the game when the group is built.
 */
package com.miterix.alienattack;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class AlienShipGroup {

	private World world;
	private AlienShip alien_ship;
	private Sprite ship_sprite;
	private ArrayList<AlienShip> alienships;
	private ArrayList<Sprite> alien_ship_sprites;
	private Vector2 last_position;
	private Random rand;
	private Integer ship_type;
	private Vector2 new_position;
	private RenderGame game;
	private Vector2 ship_size;
	private HashMap<Integer, Vector2> size_table;
	private ProjectileAlienShip palien_ship;
	private ArrayList<ProjectileAlienShip> palienships;
	private OrthographicCamera camera;

	public AlienShipGroup(RenderGame renderGame,World world,HashMap<Integer, Vector2> size_table, ArrayList<Sprite> alien_ship_sprites) {

		this.game = renderGame;
		alienships = new ArrayList<AlienShip>();
		palienships = new ArrayList<ProjectileAlienShip>();
		// The starting y of 0 makes the first ship appear between 2 and 6 units up.
		last_position = new Vector2(-0.625f,0);
		rand = new Random();
		this.size_table = size_table;
		this.alien_ship_sprites = alien_ship_sprites;
		this.world = world;
		camera = game.getCamera();

	}

	public void update() {
		// The type is in 0..5; sprites are indexed by it directly, but size_table keys run from 1,
		// hence ship_type + 1.
		ship_type = rand.nextInt(6);
		ship_sprite = alien_ship_sprites.get(ship_type);
		ship_size = size_table.get(ship_type+1);
		// Type 0 is always placed at x = -1.0; other types get x in [-3.0, 1.5). Every type rises
		// 2 to 6 units above the last ship, e.g. last y 10 gives y in [12, 16).
		if (ship_type != 0) {
			new_position = new Vector2((float) (-3.0 + Math.random() * 4.5),
					(float) (last_position.y + 2.0f + Math.random() * 4.0));
		}
		else
			new_position = new Vector2(-1.0f,(float) (last_position.y + 2.0f + Math.random() * 4.0));

			alien_ship = new AlienShip(world,ship_size,ship_sprite, new_position,ship_type);
			alienships.add(alien_ship);
			// Each spawn reports one more ship to both game counters.
			game.setNo_of_alien_ships(1);
			game.setNo_of_alien_ships_speed(1);
		

		last_position = new_position;
	}
	
	public ArrayList<AlienShip> getAlienships() {
		return alienships;
	}
	
	public ArrayList<ProjectileAlienShip> getpAlienships() {
		return palienships;
	}
}
