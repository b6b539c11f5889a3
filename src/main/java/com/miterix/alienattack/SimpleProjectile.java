/*
 * Integrates a drag-free projectile as an ODE. The constructor fills the six state slots and the
 * start time; each updateLocationAndVelocity call advances them one step of dt through
 * ODESolver.rungeKutta4, which evaluates getRightHandSide. getX and getZ read back slots 1 and 5.
 */
package com.miterix.alienattack;

/**
 * A projectile under gravity along z and no drag. The state q holds vx, x, vy, y, vz and z, and s
 * is the time.
 */
public class SimpleProjectile extends ODE {

	private static final double G = -9.81;

	public SimpleProjectile(double x0, double y0, double z0, double vx0, double vy0, double vz0,
			double time) {
		super(6);
		setS(time);
		setQ(vx0, 0);
		setQ(x0, 1);
		setQ(vy0, 2);
		setQ(y0, 3);
		setQ(vz0, 4);
		setQ(z0, 5);
	}

	public double getX() {
		return getQ(1);
	}

	public double getZ() {
		return getQ(5);
	}

	public void updateLocationAndVelocity(double dt) {
		ODESolver.rungeKutta4(this, dt);
	}

	/**
	 * Returns the increments of q over ds, evaluated at q + qScale * deltaQ, already scaled by ds
	 * as ODESolver adds them to q as they are.
	 */
	@Override
	public double[] getRightHandSide(double s, double[] q, double[] deltaQ, double ds,
			double qScale) {
		double[] newQ = new double[6];
		for (int i = 0; i < 6; i++)
			newQ[i] = q[i] + qScale * deltaQ[i];
		double[] dQ = new double[6];
		// Positions grow by their velocities, read at the trial state. dQ[0] and dQ[2] stay 0, so
		// the horizontal velocities never change. Only vz changes: with ds 0.07 it changes by
		// -0.6867 per evaluation.
		dQ[1] = ds * newQ[0];
		dQ[3] = ds * newQ[2];
		dQ[4] = ds * G;
		dQ[5] = ds * newQ[4];
		return dQ;
	}
}
