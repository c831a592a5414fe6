// Small stand-in for the OSP library's EJSODE interface: an ODE that owns its event solver.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);

  void initializeSolver();
}
