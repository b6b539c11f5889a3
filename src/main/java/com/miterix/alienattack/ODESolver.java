/*
 * Advances an ODE by one classic fourth-order Runge-Kutta step. It samples the right-hand side
 * four times, each sample offset by the previous one, then combines them with weights 1, 2, 2, 1
 * over 6.
 */
package com.miterix.alienattack;

public class ODESolver {

    public static void rungeKutta4(ODE ode,double deltas) {

        int numEqns = ode.getNumEqns();
        double[] k1 = new double[numEqns];
        double[] k2 = new double[numEqns];
        double[] k3 = new double[numEqns];
        double[] k4 = new double[numEqns];
        double s = ode.getS();
        double[] q = ode.getAllQ();
        // With fraction 0.0 the first sample has no offset, so passing q as deltaq has no effect
        // there.
        k1 = ode.getRightHandSide(s, q, q, deltas, 0.0);

        k2 = ode.getRightHandSide(s + .5 * deltas, q, k1, deltas, .5);
        k3 = ode.getRightHandSide(s + .5 * deltas, q, k2, deltas, .5);
        k4 = ode.getRightHandSide(s + deltas, q, k3, deltas, 1.0);

        ode.setS(s + deltas);

        for (int j = 0; j < numEqns; j++) {
            // No multiplication by deltas happens here, so getRightHandSide must return increments
            // already scaled by the step size.
            q[j] += (k1[j] + 2 * k2[j] + 2 * k3[j] + k4[j]) / 6.;

            ode.setQ(q[j], j);
        }

    }

}
