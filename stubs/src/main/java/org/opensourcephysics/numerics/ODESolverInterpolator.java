// Small stand-in for the OSP library's ODESolverInterpolator: a fixed-step solver of one ODE.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  /** The ODE whose state array step() advances. */
  ODE getODE();

  /** Sets the size of the steps that step() takes. */
  void setStepSize(double stepSize);

  double getInternalStepSize();

  /** Advances the ODE's own state array by one step and returns the step taken. */
  double step();
}
