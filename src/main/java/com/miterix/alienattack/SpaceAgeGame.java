package com.miterix.alienattack;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
*
*
* This is the central main class for the game AlienAttack. It implements the
* libgdx interface ApplicationListener. The ActionResolverAndroid reference
* is passed on so that the RenderGame class can use certain methods of the
* android platform activity.
*/
public class SpaceAgeGame implements ApplicationListener {
	/**
	 * The camera shows 6 x 10 world units centred on the origin, so x runs from -3 to 3 and y from
	 * -5 to 5.
	 */
	private static final Vector2 WORLD_SIZE = new Vector2(6.0f, 10.0f);
	private SpaceAgeAssetsLoader assetloader;
	private Sprite loading_sprite;
	private OrthographicCamera camera;
	private SpriteBatch spriteBatch;
	private GL20 gl;
	private ActionResolverAndroid resolver;
	private boolean loadgame_assets;
	private RenderGame rendergame;

	/**
	 * Constructor( mainly need to run the showActivity)
	 * 
	 * @param ActionResolverAndroid resolver
	 */

	public SpaceAgeGame(ActionResolverAndroid resolver) {

		super();
		this.resolver = resolver;
	}

	@Override
	public void create() {

		loadgame_assets = true;

		// --- creating a camera with center at origin---//
		gl = Gdx.gl;

		// ---giving the camera a specified viewport---//
		camera = new OrthographicCamera(WORLD_SIZE.x, WORLD_SIZE.y);
		camera.position.set(0, 0, 0);
		camera.update();

		// --- spritebatch to render the scene---//
		spriteBatch = new SpriteBatch();

		// -- loading the loading screen---//
		load_loading();

		// The loading texture is read directly rather than through the manager, so the splash can
		// draw before anything else has loaded.
		assetloader = new SpaceAgeAssetsLoader();

	}

	/**
	 * a method to load a loading screen
	 */
	private void load_loading() {

		Texture loading_texture = new Texture(
				Gdx.files.internal("images/loading.png"));
		loading_sprite = new Sprite(loading_texture);
		loading_sprite.setSize(1.6f, 1.6f);
		loading_sprite.setPosition(-0.8f, -0.8f);
	}

	@Override
	public void dispose() {
		// the game renderer only exists once loading has finished
		if (rendergame != null) {
			rendergame.dispose();
		}
		// the batch is lent to the game renderer, so only its owner disposes it
		spriteBatch.dispose();
		loading_sprite.getTexture().dispose();
		assetloader.dispose();

	}

	@Override
	public void pause() {
		System.out.println("pausing");

	}

	@Override
	public void render() {
		// Clears to white with zero alpha on every frame, before either the splash or the game
		// draws.
		gl.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// ----one time load the resources while loading screen rendered,the
		// game main assets should be loaded----///
		if (assetloader.getProgress() < 1.0f) {
			// Shown while loading. The getProgress call above also advances loading by one step
			// each frame.
			draw_splash_screen();
		} else if (loadgame_assets) {
			
			// Built once, on the first frame where progress is 1. That frame draws nothing but the
			// clear.
			rendergame = new RenderGame(resolver, assetloader, spriteBatch,camera);
			loadgame_assets = false;
		} else if (!loadgame_assets) {

			rendergame.render();
		}
		
		//---no stretching of camera into smaller screen space---//
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {
		System.out.println("resuming");

	}

	/**
	 * renders a loading screen
	 */
	private void draw_splash_screen() {

		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);

		spriteBatch.begin();
		loading_sprite.draw(spriteBatch);
		spriteBatch.end();
	}

}
