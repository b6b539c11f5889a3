/*
 * Handles bullet-against-alien contacts reported by Box2D. The bullet is always tagged "destroy".
 * The alien's fixture friction serves as a hit counter: below the threshold it is raised by 0.1,
 * at it the kill is counted, a blast is shown and the alien is tagged too. Bodies are only
 * retagged, not destroyed, because Box2D does not allow destroying bodies during a contact
 * callback.
 */
package com.miterix.alienattack;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

public class CollisionListener implements ContactListener {
	/**
	 * These fields hold only the most recent contact and are overwritten on every call.
	 */
	private Fixture body_A_fixture;
	private Fixture body_B_fixture;
	private RenderGame game;
	private Body body_A;
	private Body body_B;
	private String body_A_name;
	private String body_B_name;

	public CollisionListener(RenderGame game) {
		this.game = game;

	}

	@Override
	public void beginContact(Contact contact) {
			body_A_fixture = contact.getFixtureA();
			body_B_fixture = contact.getFixtureB();
			body_A = body_A_fixture.getBody();
			body_B = body_B_fixture.getBody();

			// Every body in the world needs user data here; a body without any would make toString
			// throw.
			body_A_name = body_A.getUserData().toString();
			body_B_name = body_B.getUserData().toString();
			// Friction on the alien fixture counts the hits it has taken
			if (body_A_name.equals("bullet") && body_B_name.equals("alienship")) {
				body_A.setUserData("destroy");
				// The check uses only the touched fixture, so on a ship with several fixtures each
				// one keeps its own count. A fixture already at 0.2 dies on its first hit.
				if (body_B_fixture.getFriction() != 0.2f) {
					body_B_fixture.setFriction(body_B_fixture.getFriction() + 0.1f);
				} else {
					game.setNo_of_aliens_killed(1);
					game.doBlast(body_B.getPosition().x, body_B.getPosition().y);
					body_B.setUserData("destroy");
				}

			} else if (body_A_name.equals("alienship") && body_B_name.equals("bullet")) {

				// Mirror of the branch above for when Box2D reports the alien as fixture A.
				body_B.setUserData("destroy");
				if (body_A_fixture.getFriction() != 0.2f) {
					body_A_fixture.setFriction(body_A_fixture.getFriction() + 0.1f);
				} else {
					game.setNo_of_aliens_killed(1);
					game.doBlast(body_A.getPosition().x, body_A.getPosition().y);
					body_A.setUserData("destroy");
				}
			}
			
	}

	@Override
	public void endContact(Contact contact) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

}
