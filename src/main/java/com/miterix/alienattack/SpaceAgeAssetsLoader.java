package com.miterix.alienattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import com.badlogic.gdx.utils.Array;

/***
 * This class is responsible for loading and giving all the assets as needed.
 * 
 */
public class SpaceAgeAssetsLoader implements AssetErrorListener {

	private AssetManager loader;
	private ArrayList<Sprite> alien_ship_sprites = new ArrayList<Sprite>();

	public SpaceAgeAssetsLoader() {
		loader = new AssetManager();
		loader.setErrorListener(this);
		// load() only queues the assets. They arrive as getProgress() calls update().
		load(); // One basically needs to make sure each asset is been properly
				// loaded.
	}

	/**
	 * return a value between 1.0 and 0 indicating how much resources have been
	 * loaded. total amount is 1.0f.
	 * 
	 * @return float progress
	 */

	public float getProgress() {
		// Each call advances loading by one step. It must be polled until it reaches 1.0, because
		// until then the getters below return null.
		loader.update();
		return loader.getProgress();

	}

	/**
	 * load all the necessary resources: each image is loaded together with its
	 * corresponding atlas. Add further textures and atlases here to use.
	 */

	private void load() {
		// sprite data and images
		loader.load("images/images.png", Texture.class);
		loader.load("images/images.txt", TextureAtlas.class);
		loader.load("images/blast.png", Texture.class);
		loader.load("images/blast.txt", TextureAtlas.class);
		loader.load("images/background.png", Texture.class);
		loader.load("images/background.txt", TextureAtlas.class);
		loader.load("images/letters.png", Texture.class);
		loader.load("images/letters.txt", TextureAtlas.class);
		loader.load("images/planet_blast.png", Texture.class);
		loader.load("images/planet_blast.txt", TextureAtlas.class);

		// sound or music (should use Sound if possible)
		loader.load("sounds/fire.wav", Sound.class);
		loader.load("sounds/blast.wav", Sound.class);
		loader.load("sounds/blast2.wav", Sound.class);

	}

	/**
	 * Errors are ignored. A failed asset stays not loaded, so its getter returns null.
	 */
	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {

	}

	/**
	 * frees the textures, atlases and sounds that the manager loaded
	 */
	public void dispose() {
		loader.dispose();
	}

	/**
	 * Generate and return a music object
	 * 
	 * @return Music
	 */
	public Music getFireSound() {
		Music fire_sound = null;

		if (loader.isLoaded("sounds/fire.wav")) {
			// Creates a new Music streamed from the file on each call, separate from the managed
			// Sound. The caller owns and disposes it.
			fire_sound = Gdx.audio.newMusic(Gdx.files
					.internal("sounds/fire.wav"));
		}

		return fire_sound;
	}

	/**
	 * Generate and return a sound object
	 * 
	 * @return Sound
	 */
	public Sound getBlast2Sound() {
		Sound blast2_sound = null;

		if (loader.isLoaded("sounds/blast2.wav")) {
			blast2_sound = Gdx.audio.newSound(Gdx.files
					.internal("sounds/blast2.wav"));

		}

		return blast2_sound;
	}

	/**
	 * Generate and return a sound object
	 * 
	 * @return Sound
	 */
	public Sound getBlastSound() {
		Sound blast_sound = null;

		if (loader.isLoaded("sounds/blast.wav")) {
			blast_sound = Gdx.audio.newSound(Gdx.files
					.internal("sounds/blast.wav"));

		}

		return blast_sound;
	}

	/**
	 * Generate and return a sprite of the spaceship This sprite should be ready
	 * to render
	 * 
	 * @return Sprite spaceship
	 */
	public Sprite getSpaceShip() {
		TextureRegion ship_texture;
		Sprite ship_sprite = null;

		if (loader.isLoaded("images/images.txt")) {
			ship_texture = loader.get("images/images.txt",
					TextureAtlas.class).findRegion("spaceship");
			ship_sprite = new Sprite(ship_texture);
			// The size is in world units, 0.9375 x 1.875.
			ship_sprite.setSize(15f / 16, 30f / 16);
		}

		return ship_sprite;

	}

	/**
	 * returns a background sprite . 
	 * 
	 * @return Sprite background
	 */
	public Sprite getBackground() {
		TextureRegion background_texture;
		Sprite background_sprite = null;

		if (loader.isLoaded("images/background.txt")) {
			background_texture = loader.get(
					"images/background.txt", TextureAtlas.class).findRegion(
					"background");
			background_sprite = new Sprite(background_texture);
			// 6 x 10 matches the camera's world size in SpaceAgeGame.
			background_sprite.setSize(6f,10f);
		}

		return background_sprite;

	}
	/**
	 * returns a bullet  sprite . 
	 * 
	 * @return Sprite bullet
	 */
	public Sprite getBullet() {
		TextureRegion bullet_texture;
		Sprite bullet_sprite = null;

		if (loader.isLoaded("images/images.txt")) {
			bullet_texture = loader.get("images/images.txt",
					TextureAtlas.class).findRegion("bullet");
			bullet_sprite = new Sprite(bullet_texture);
			bullet_sprite.setSize(0.2f, 0.5f);

		}

		return bullet_sprite;

	}
	/**
	 * return the AtlasRegion object of a string specified in images/letters.txt returns null if no such data object exists.
	 * @param string
	 * @return AtlasRegion object of the string
	 */
	public TextureAtlas.AtlasRegion getFontSprite(String string) {
		TextureAtlas.AtlasRegion font_texture = null;
		if (loader.isLoaded("images/letters.txt")) {
			// libGDX's atlas format cannot name a region ":", so letters.txt names it "colon".
			font_texture = loader.get("images/letters.txt",
					TextureAtlas.class).findRegion(string.equals(":") ? "colon" : string);

		}

		return font_texture;

	}

	/**
	 * Generates the alien and returns a group of all the alien ships sprites
	 * from the TextureAtlas
	 * 
	 * @return ArrayList<Sprite>
	 */
	public ArrayList<Sprite> getAlienShipSprites() {
		Array<TextureAtlas.AtlasRegion> alien_ship_textures = null;

		if (loader.isLoaded("images/images.txt")) {
			alien_ship_textures = loader.get("images/images.txt",
					TextureAtlas.class).findRegions("alien_");
		}

		for (int i = 0; i < alien_ship_textures.size; i++) {
			Sprite alien_ship_sprite = new Sprite(alien_ship_textures.get(i));
			// Dividing by 80 converts pixels to world units, so an 80 px region becomes 1 unit.
			alien_ship_sprite.setSize(alien_ship_sprite.getWidth() / 80,
					alien_ship_sprite.getHeight() / 80);
			// Appends to the field list, so every call adds another full set to the same list.
			alien_ship_sprites.add(alien_ship_sprite);
		}

		return alien_ship_sprites;
	}

	/**
	 * Generates an animation for blast
	 * 
	 * @return Animation : Blast animation corresponding to the atlas
	 */
	public Animation<TextureRegion> getblastAnimation() {
		TextureRegion blast_texture;
		Animation<TextureRegion> blast = null;
		if (loader.isLoaded("images/blast.txt")) {
			blast_texture = loader.get("images/blast.txt",
					TextureAtlas.class).findRegion("blast");
			// With a frame duration of 1, the key frame is the whole part of the state time. The 4
			// rows x 3 columns give 12 frames in column order.
			blast = new Animation<TextureRegion>(1, generateColumnOrderArray(
					blast_texture, 4, 3));

		}

		return blast;
	}

	/**
	 * Generates an planet_animation for blast
	 * 
	 * @return Animation : Blast animation corresponding to the atlas
	 */
	public Animation<TextureRegion> getplanetblastAnimation() {
		TextureRegion blast_texture;
		Animation<TextureRegion> blast = null;
		if (loader.isLoaded("images/planet_blast.txt")) {
			blast_texture = loader.get(
					"images/planet_blast.txt", TextureAtlas.class).findRegion(
					"blast");
			// The 2 rows x 3 columns give 6 frames in row order. A non-looping key frame then
			// holds the last frame once the state time passes 6.
			blast = new Animation<TextureRegion>(1, generateRowOrderArray(
					blast_texture, 2, 3));

		}

		return blast;
	}

	/**
	 * A helper method to get the array of images from a particular textures
	 * according to the given rows and columns.xy (3 cols,4 rows) is one basic
	 * format. Used in animation. This is Row traversal kind
	 * 
	 * @param TextureRegion
	 *            texture
	 * @param int
	 *            rows :specifies the no of rows in each frame of animation
	 * @param int
	 *            cols :specifies the no of columns in each frame of animation
	 * @return Array<TextureRegion> the animation frames
	 */
	private Array<TextureRegion> generateRowOrderArray(
			TextureRegion texture, int rows, int cols) {

		// Tile size uses integer division. For example, a 300 px width with 3 columns gives 100 px
		// tiles, and any leftover pixels are dropped.
		TextureRegion[][] array = texture
				.split(texture.getRegionWidth() / cols,
						texture.getRegionHeight() / rows);

		Array<TextureRegion> list = new Array<TextureRegion>();
		// Row order: (0,0), (0,1), (0,2), (1,0) and so on.
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				list.add(array[i][j]);
		return list;
	}

	/**
	 * A helper method to get the array of images from a particular textures
	 * according to the given rows and columns.xy (3 cols,4 rows) is one basic
	 * format. Used in animation. This is column traversal kind.
	 * 
	 * @param TextureRegion
	 *            texture
	 * @param int
	 *            rows :specifies the no of rows in each frame of animation
	 * @param int
	 *            cols :specifies the no of columns in each frame of animation
	 * @return Array<TextureRegion> the animation frames
	 */
	private Array<TextureRegion> generateColumnOrderArray(
			TextureRegion texture, int rows, int cols) {
		TextureRegion[][] array = texture
				.split(texture.getRegionWidth() / cols,
						texture.getRegionHeight() / rows);
		Array<TextureRegion> list = new Array<TextureRegion>();
		// Column order, reading down each column first: (0,0), (1,0), (2,0), (3,0), (0,1) and so
		// on.
		for (int i = 0; i < cols; i++)
			for (int j = 0; j < rows; j++)
				list.add(array[j][i]);

		return list;
	}

}
