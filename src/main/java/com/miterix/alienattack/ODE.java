/*
 * Base state for a system of ordinary differential equations: the independent variable s and
 * numEqns dependent values q. Subclasses supply the right-hand side that ODESolver samples.
 * Indices must lie in 0..numEqns-1.
 */
package com.miterix.alienattack;

abstract public class ODE {
	
	private int numEqns;
	private double s;
	private double[] q;
	
	public ODE(int numEqns) {
		this.numEqns = numEqns;
		this.q = new double[numEqns];
	}
	
	public int getNumEqns() {
		return numEqns;
	}
	
	public double getS() {
		return s;
	}
	
	public double getQ(int index) {
		return q[index];
	}
	
	public double[] getAllQ() {
		// Returns the internal array itself, so writes through it change this ODE's state.
		return q;
	}
	
	public void setS(double s) {
		this.s = s;
	}
	
	public void setQ(double q, int index) {
		this.q[index] = q;
	}
	
	abstract public double[] getRightHandSide(double alpha,double[] q,double[] deltaq,double deltas,double fraction);
}
