// Small stand-in for the OSP library's ODEInterpolatorEventSolver: steps a fixed-step solver and
// finds the state events that occur inside each step by bisection.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final List<GeneralStateEvent> events = new ArrayList<>();
  private double stepSize = 0.1, internalStepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private int errorCode = 0;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = this.internalStepSize = stepSize;
    reinitialize();
  }

  /** Takes the state as it now is, and clears the error. */
  public void reinitialize() {
    errorCode = 0;
    errorMessage = null;
  }

  public void addEvent(GeneralStateEvent event) { events.add(event); }

  public void removeAllEvents() { events.clear(); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  // Tolerances, first-step estimates, exceptions and interpolation have no use with a fixed step
  // and exact bisection: the event's own tolerance governs.
  public void setTolerances(double absTol, double relTol) {}

  public void setEstimateFirstStep(boolean estimate) {}

  public void setEnableExceptions(boolean enable) {}

  public void setBestInterpolation(boolean best) {}

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public int getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }

  /** Advances the state by the step size and returns the time advanced. */
  public double step() { return advance(stepSize); }

  /** Advances the state by one internal step at most. */
  public double maxStep() { return advance(Math.min(internalStepSize, stepSize)); }

  private double advance(double amount) {
    double[] state = solver.getODE().getState();
    double done = 0;
    int steps = 0;
    while (errorCode == 0 && amount - done > 1e-12 * amount) {
      if (++steps > maximumInternalSteps) {
        fail(2, "More than " + maximumInternalSteps + " internal steps were needed");
        return done;
      }
      double h = Math.min(internalStepSize, amount - done);
      double[] saved = state.clone();
      solver.setStepSize(h);
      solver.step();
      GeneralStateEvent event = null;
      for (GeneralStateEvent e : events) {
        if (e.evaluate(state) < -e.getTolerance()) { event = e; break; }
      }
      if (event == null) { done += h; continue; }
      done += locate(event, saved, state, h);
      if (errorCode != 0) return done;
      int repeats = 0;
      do {
        if (++repeats > event.getMaxIterations()) {
          fail(3, "The event " + event + " keeps happening at t = " + getIndependentVariableValue());
          return done;
        }
        event.action();
      } while (event.evaluate(state) < 0);
    }
    return done;
  }

  /**
   * Bisects the step from the saved state until -tolerance <= evaluate(state) < 0, leaving the state
   * there with evaluate called last on it, and returns the time advanced.
   */
  private double locate(GeneralStateEvent event, double[] saved, double[] state, double h) {
    double lo = 0, hi = h;
    for (int i = 0; i < event.getMaxIterations(); i++) {
      double mid = (lo + hi) / 2;
      System.arraycopy(saved, 0, state, 0, state.length);
      solver.setStepSize(mid);
      solver.step();
      double value = event.evaluate(state);
      if (value >= 0) lo = mid;
      else if (value < -event.getTolerance()) hi = mid;
      else return mid;
    }
    fail(1, "The event " + event + " was not found within " + event.getMaxIterations() + " iterations");
    return 0;
  }

  private void fail(int code, String message) {
    errorCode = code;
    errorMessage = message;
  }
}
