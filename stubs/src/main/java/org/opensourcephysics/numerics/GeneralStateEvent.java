// Small stand-in for the OSP library's GeneralStateEvent: an event found where evaluate turns negative.
package org.opensourcephysics.numerics;

public interface GeneralStateEvent {
  double evaluate(double[] state);

  boolean action();

  double getTolerance();

  int getMaxIterations();
}
