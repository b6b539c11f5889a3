package com.miterix.alienattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;

/**
*
*
* This class is reponsible for rendering all the game objects on the screen.
* The game mechanics are the defined and updated in this class.
*/ 
public class RenderGame {
	private ActionResolverAndroid resolver;
	private SpaceShip spaceship;
	private AlienShip alien_ship;
	private Bullet bullet;
	private OrthographicCamera camera;
	private SpriteBatch spritebatch;
	private World world;
	private Input input;
	private AlienShipGroup alienshipgroup;
	private Sprite ship_sprite;
	private ArrayList<AlienShip> alien_ships;
	private ArrayList<Bullet> bullets;
	private ArrayList<Sprite> alien_ship_sprites;
	private int no_of_alien_ships;
	private int no_of_bullets;
	private int no_of_lives;
	private Body shipbody;
	private Body alien_body;
	private Body bullet_body;
	private InputHandler inputhandler;
	private Music fire;
	private Sound blast2;
	private Animation<TextureRegion> blast_animation,planet_blast;
	private float statetime_blast,pstatetime_blast;
	private Sprite blast_sprite ,pblast_sprite,background;
	private float blast_x,blast_y,pblast_x,pblast_y;
	private HashMap<Integer,Vector2> size_table;
	private FontClass font;
	private int score,time;
	private Sprite bullet_symbol,ship_symbol;
	private int no_of_alien_ships_speed,no_of_aliens_killed;
	private boolean doblast,doplanet_blast;
	
	/**
	 * Constructor for this class
	 * 
	 * @param ActionResolverAndroid resolver: interface to the platform specific activity.
	 * @param SpaceAgeAssetsLoader assetloader: reference to the game assets loader class.
	 * @param SpriteBatch spritebatch: the rendering engine.
	 * @param OrthographicCamera camera: the camera object
	 */
	public RenderGame(ActionResolverAndroid resolver,
			SpaceAgeAssetsLoader assetloader,SpriteBatch spritebatch,OrthographicCamera camera) {

		//---sound initialization---//
		fire = assetloader.getFireSound();
		blast2= assetloader.getBlast2Sound();

		//---resolver initialization---//
		this.resolver = resolver;

		//---game mechanics variable initialization---//
		no_of_alien_ships = 0;
		// Starting ammo. setNo_of_alien_ships adds another 50 each time the wave counter reaches
		// 30.
		no_of_bullets = 50;
		// ---blast state variables--//
		doblast = false;
		statetime_blast= 0;
		pstatetime_blast = 0;
		// ---a hashmap to store all the approximate size values ---
		size_table = new HashMap<Integer,Vector2>();
		// Must run before the AlienShipGroup is built below, because that group receives this
		// table.
		generatesize_table();
		
		//---input initialization---//
		input = Gdx.input;

		//---world placement ---//
		world = new World(new Vector2(0, 0), true); // initialising world (zero
													// gravity)
		world.setContactListener(new CollisionListener(this)); // setting
																// collision
																// listener

		// -----VIEW INITIALIZATION-----//

		// ---ship sprite initialization---//
		ship_sprite = assetloader.getSpaceShip();
		
		//---camera---//
		this.camera =camera;
		// ---ship initialization---//
		spaceship = new SpaceShip(ship_sprite, world,camera); // creating ship
																// object

		//---spritebatch to render the scene---//
		this.spritebatch = spritebatch;

		// ---first we extract body from ship-- //
		shipbody = spaceship.getShipBody();
		// Takes the ship body, so the SpaceShip has to be created first.
		inputhandler = new InputHandler(this, world, shipbody,assetloader.getBullet());

		// -----ALIEN SHIP INITIALIZATION-----//

		// --alienship sprite initialization--//
		alien_ship_sprites = assetloader.getAlienShipSprites();

		// --- a group for alienships ---//
		alienshipgroup = new AlienShipGroup(this, world, size_table,
				alien_ship_sprites);
		
		// ---blast sprite initialization---- //
		blast_animation = assetloader.getblastAnimation();
		planet_blast = assetloader.getplanetblastAnimation();

		//---background sprite---//
		background = assetloader.getBackground();
		
		// ---font initialization---//
		font = new FontClass(assetloader);
		
		//----symbol Sprites---//
		bullet_symbol = assetloader.getBullet();
		no_of_alien_ships_speed= 0;
		no_of_aliens_killed = 0;
		doplanet_blast = false;
		no_of_lives = 3;
		ship_symbol = assetloader.getSpaceShip();
		// getSpaceShip returns a new Sprite on each call, so halving this one for the lives icon
		// leaves ship_sprite at full size.
		ship_symbol.setSize(ship_symbol.getWidth()/2, ship_symbol.getHeight()/2);
		// ----setting the input----//

		input.setInputProcessor(inputhandler); // setting inputprocessor of the
												// thread
												// to inputhandler
	}
	
	public OrthographicCamera getCamera()
	{
		return camera;
		
	}
	/**
	 * used to change the no of lives remaining
	 * 
	 * @param difference in number of lives
	 */
	public void setNo_of_lives(int n)
	{
		// n is a change, not a new total. Pass -1 to take one life.
		no_of_lives+=n;
	}
	/**
	 * return the no of enemy ships that have been generated till now
	 * @return number of enemy ships generated
	 */
	public int getNo_of_alien_ships()
	{
		return no_of_alien_ships;
	}
	/**
	 * set the no of enemy ships that have been generated till now
	 * @param an integer increment
	 */
	public void setNo_of_alien_ships(int n) {
		no_of_alien_ships += n;
		// The reset only fires when the counter equals 30 exactly. setNo_of_bullets then adds 50
		// to whatever rounds are left rather than setting 50.
		if (getNo_of_alien_ships() == 30) {
			no_of_alien_ships = 0;
			setNo_of_bullets(50);
		}

	}
	/**
	 * updates the no_of_aliens_killed value
	 * @param an integer increment of the no of enemies killed
	 */
	public void setNo_of_aliens_killed(int n)
	{
		no_of_aliens_killed +=n;
	}
	
	/**
	 * controls / updates the speed of the spaceship ,after a fixed number of ships appear on screen
	 * @param an integer increment of the no of alien ships generated
	 */
	public void setNo_of_alien_ships_speed(int n)
	{
		no_of_alien_ships_speed +=n;
		if (getNo_of_alien_ships_speed() == 20) {
			no_of_alien_ships_speed = 0;
			// The speed rises only while the ship's vertical velocity is under 9.5, which caps how
			// fast it gets.
			if(shipbody.getLinearVelocity().y<9.5f){
			inputhandler.increaselinearvelocity();
			}
		}

	}
	/**
	 * return the no of alien ships generated
	 * @return the no of alien ships generated since the last speed update
	 */
	public int getNo_of_alien_ships_speed()
	{
		return no_of_alien_ships_speed;
	}
	/**
	 * return the no of bullets currently available
	 * 
	 * @return the no of bullets
	 */
	public int getNo_of_bullets() {
		return no_of_bullets;
	}

	/**
	 * adds or subtracts the no of bullets available
	 * 
	 * @param integer
	 *            an integer increment
	 */
	public void setNo_of_bullets( int n) {
		no_of_bullets += n;


	}

	/**
	 * update all rendering done here. Also handle the tasks of actual game
	 * mechanics like removing aliens ships on crossing a boundary. Render the
	 * number of bullets remaining. Also check for collisions between bullets
	 * and enemy ships.
	 * 
	 */
	public void render() {

		inputhandler.setAccelerometer(input.getAccelerometerX(),
				input.getAccelerometerY(), input.getAccelerometerZ());
		// This is a fixed 1/60 s step with 10 velocity and 10 position iterations, whatever the
		// real frame time.
		world.step(1 / 60f, 10, 10);

		// ----updating the sprites,textures---///
		spaceship.update();
		// New aliens are requested only while fewer than 6 exist. alien_ships is still null on the
		// first frame.
		if (alien_ships == null || alien_ships.size() < 6) {
			alienshipgroup.update();
		}
		alien_ships = alienshipgroup.getAlienships();
		bullets = inputhandler.getBullets();

		camera.update();
		spritebatch.setProjectionMatrix(camera.combined);

		spritebatch.begin();
		//---background ---//
		background.setPosition(camera.position.x -3, camera.position.y -5);
		// The background is 6 x 10 world units. The offset of -3, -5 centres it on the camera.
		background.draw(spritebatch);
		
		// ---the bullet symbol---//
		bullet_symbol.setPosition(-2.9f,camera.position.y + 3);
		bullet_symbol.draw(spritebatch);
		// ---the number of bullets remaining ---//
		font.draw(spritebatch, "x" + Integer.toString(no_of_bullets),
				-2.7f,camera.position.y + 3, 32);
		// ---the number of ship lives remaining---//
		ship_symbol.setPosition(-1.6f,camera.position.y + 2.6f);
		ship_symbol.draw(spritebatch);
		// ---the number of lives remaining ---//
		font.draw(spritebatch, "x" + Integer.toString(no_of_lives),
				-1.3f,camera.position.y + 3, 32);
		// -----the score ---//
		score = (int) (no_of_aliens_killed*
						(10*shipbody.getLinearVelocity().y));
		// The score is recomputed every frame as kills times ten times the current vertical speed.
		// For example, 4 kills at speed 5 gives 4 * 50 = 200, so the shown score changes with
		// speed.
		font.draw(spritebatch,Integer.toString(score),0.5f, 
							camera.position.y+3, 32);
		// ----remaining time---//
		time = 30 - no_of_alien_ships;
		// The timer is 30 minus the ships spawned this wave. For example, 7 ships gives ":23" and
		// 25 ships gives ":05", zero-padded below 10.
		if(time>=10){
			font.draw(spritebatch, ":" + Integer.toString(time),
					2.1f, camera.position.y + 3, 32);
		}
		else{
			font.draw(spritebatch, ":0" + Integer.toString(time),
								2.1f,camera.position.y + 3, 32);
		}
		// ----render alien ships----//
		for (int i = 0; i < alien_ships.size(); i++) {
			alien_ship = alien_ships.get(i);
			alien_ship.update(); // calling each alien ship update
			alien_body = alien_ship.getBody();// assigning each body
			// The view spans camera.y +/- 5, so an alien below camera.y - 4.5 counts as reaching
			// the planet and costs a life.
			if (alien_body.getPosition().y < camera.position.y -4.5f) { 
				//---a little planet blast into the earth, reduces one life---//
				dopBlast(alien_body.getPosition().x,alien_body.getPosition().y);
				alien_ships.remove(i--);
				world.destroyBody(alien_body);// destroying the body from //world
			} else if (((String) alien_body.getUserData()).equals("destroy")) {
				// Every body's user data must be a String, or the cast above throws.
				alien_ships.remove(i--);
				world.destroyBody(alien_body);// destroying the body
			} else {

				alien_ship.getSprite().draw(spritebatch);// rendering the ones
															// in the region
			}

		}

		// -----render bullets----//

		for (int i = 0; i < bullets.size(); i++) {
			bullet = bullets.get(i);
			bullet.update(); // calling each bullet update
			bullet_body = bullet.getBody();// assigning each body
			// Bullets are dropped once they pass camera.y + 6, which is above the top edge at
			// camera.y + 5.
			if (bullet_body.getPosition().y > camera.position.y + 6) { // ---if upper//out of screen //
							//---limit of the orthographic camera is crossed or collision---//
				bullets.remove(i--);
				world.destroyBody(bullet_body);// destroying the body from //
												// world
			} else if (((String) bullet_body.getUserData())
					.equals("destroy")) {// if user data has destroy
				bullets.remove(i--);// remove the object
				world.destroyBody(bullet_body);// destroying the body
			} else {

				bullet.getSprite().draw(spritebatch);// rendering the ones in
														// the region
			} 

		}

		// -----we do the blasting----///
		if (doblast) {
			//---blast animation---//
			blast_sprite = new Sprite(blast_animation
					.getKeyFrame(statetime_blast, false));
			// Dividing the frame size by 160 converts pixels to world units, so a 160 px frame
			// becomes 1 unit.
			blast_sprite.setSize(blast_sprite.getWidth() / 160f,
					blast_sprite.getHeight() / 160f);
			blast_sprite.setPosition(blast_x, blast_y);
			blast_sprite.draw(spritebatch);
			// State time advances by 0.2 per rendered frame, not by real time. With a frame
			// duration of 1, a new key frame appears every 5 renders.
			statetime_blast += 0.2f;
		}

		//---planet blast animation ---//
		if (doplanet_blast) {
			pblast_sprite = new Sprite(planet_blast
					.getKeyFrame(pstatetime_blast, false));
			pblast_sprite.setSize(pblast_sprite.getWidth() / 80f,
					pblast_sprite.getHeight() / 80f);
			pblast_sprite.setPosition(pblast_x, pblast_y);
			pblast_sprite.draw(spritebatch);
			pstatetime_blast += 0.2f;
		}
		// This reset sits outside the draw block, so after about 45 renders the state is back at 0
		// for the next blast.
		if (pstatetime_blast > 9f) {

			doplanet_blast = false;
			pstatetime_blast = 0;
		}
		if (statetime_blast > 9f) {

			doblast = false;
			statetime_blast = 0;
		}
		ship_sprite.draw(spritebatch);

		spritebatch.end();

	}

	/**
	 * we assign the size approximations of the given group of alienships
	 * beforehand. it has to match the size of given alienships images.
	 */
	private void generatesize_table() {
		// --the width is unbelievably huge---//
		size_table.put(1, new Vector2(2, 0.75f));
		size_table.put(2, new Vector2(5f / 4, 1));
		size_table.put(3, new Vector2(11f / 8, 11f / 8));
		size_table.put(4, new Vector2(11f / 8, 11f / 8));
		size_table.put(5, new Vector2(11f / 8, 11f / 8));
		size_table.put(6, new Vector2(11f / 8, 11f / 8));
	}
	/**
	 * planet blast animation and sound. This happens when an alien ship
	 * crosses the lower boundary of the screen and a life is lost here
	 * 
	 * @param x
	 *            x location of the animation
	 * @param y
	 *            y location of the animation
	 */
	public void dopBlast(float x, float y) {
		blast2.play();
		setNo_of_lives(-1);
		// From 3 lives this fires on the third loss. It passes the score computed on the last
		// render to the result screen.
		if(no_of_lives==0){
			this.dispose();
			resolver.showActivity(score);
		}
		doplanet_blast = true;
		pblast_x = x;
		pblast_y = y;

	}

	/**
	 * blast animation.
	 * 
	 * @param x
	 *            x location of the animation
	 * @param y
	 *            y location of the animation
	 */
	public void doBlast(float x, float y) {


		// Only one blast plays at a time. A new call moves it but keeps the current state time
		// rather than restarting it.
		doblast = true;
		blast_x = x;
		blast_y = y;



	}
	public void dispose()
	{
		if(blast2!=null){
		blast2.dispose();}
		if(fire!=null){
			fire.dispose();
		}
	}
	public void resume()
	{
	}
	/**
	 * plays the bullet firing sound.
	 */
	public void fire()
	{
		// A sound that is still playing is restarted from the beginning, so rapid shots each start
		// audibly.
		if(fire.isPlaying())
		{
			fire.stop();
			fire.play();
		}
		else{
			fire.play();
		}
	}

}
