/*
 * Turns player input into ship movement and shots. A touch fires a bullet from just ahead of the
 * ship while the game reports ammunition left, and keeps the bullet in a list the game reads back.
 * Accelerometer readings set the ship's sideways speed, stopping at the screen edges, while its
 * upward speed is a value that only grows. All handlers return false, so events are never marked
 * as consumed.
 */
package com.miterix.alienattack;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

public class InputHandler implements InputProcessor {

	private RenderGame renderGame;
	private Body shipBody;
	private World world;
	private ArrayList<Bullet> bullets;
	private Sprite bullet_sprite;
	private Vector2 position;
	/**
	 * Upward ship speed, starting at 4.0 and raised by 0.5 per increaselinearvelocity call, e.g.
	 * 5.0 after two calls.
	 */
	private float linearvelocity;

	public InputHandler(RenderGame renderGame,World world,Body shipbody,Sprite bullet_sprite) {
		this.renderGame = renderGame;
		this.shipBody = shipbody;
		this.world = world;
		bullets = new ArrayList<Bullet>();
		this.bullet_sprite = bullet_sprite;
		linearvelocity = 4.0f;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Any touch fires a bullet while ammunition is left
		if (renderGame.getNo_of_bullets()>0) {
		renderGame.fire();
		// The spawn point is 0.3 units right of and 1.25 units above the ship's body position.
		position = new Vector2(shipBody.getPosition().x+0.3f,
				shipBody.getPosition().y+1.25f);
		Bullet bullet = new Bullet(world, position, new Sprite(bullet_sprite), shipBody);
		bullets.add(bullet);
		// The game is passed -1 after each shot.
		renderGame.setNo_of_bullets(-1);
		}
		return false;
	}
	
	public ArrayList<Bullet> getBullets() {
		return bullets;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	public void setAccelerometer(float x, float y, float z) {
		// Keep the ship within the horizontal bounds
		if (shipBody.getPosition().x < -2.9f && x > 0)
			x = 0;
		else if (shipBody.getPosition().x > 2 && x < 0)
			x = 0;
		shipBody.setLinearVelocity(-x * 3, linearvelocity);
	}
	
	public void increaselinearvelocity() {
		linearvelocity += 0.5f;
	}

}
