// Small stand-in for the OSP library's RK4: the classic fourth-order Runge-Kutta method.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] k1, k2, k3, k4, temp;

  public RK4(ODE ode) {
    this.ode = ode;
  }

  public ODE getODE() {
    return ode;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public double getInternalStepSize() {
    return stepSize;
  }

  /** Steps the array ode.getState() in place, for its owner reads the results back from it. */
  public double step() {
    double[] state = ode.getState();
    int n = state.length;
    if (k1 == null || k1.length != n) {
      k1 = new double[n]; k2 = new double[n]; k3 = new double[n]; k4 = new double[n]; temp = new double[n];
    }
    double h = stepSize;
    ode.getRate(state, k1);
    for (int i = 0; i < n; i++) temp[i] = state[i] + h / 2 * k1[i];
    ode.getRate(temp, k2);
    for (int i = 0; i < n; i++) temp[i] = state[i] + h / 2 * k2[i];
    ode.getRate(temp, k3);
    for (int i = 0; i < n; i++) temp[i] = state[i] + h * k3[i];
    ode.getRate(temp, k4);
    for (int i = 0; i < n; i++) state[i] += h / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
    return h;
  }
}
