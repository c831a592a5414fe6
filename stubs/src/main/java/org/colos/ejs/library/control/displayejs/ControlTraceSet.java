// Small stand-in for the EJS library's ControlTraceSet: a view element that is a TraceSet. At each
// update, while active, trace i takes point i of the x and y arrays.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

public class ControlTraceSet extends ControlElement {
  private final TraceSet traceSet = new TraceSet();
  private double[] x = new double[0], y = new double[0];
  private boolean active = true, connected = true;

  public Object getObject() { return traceSet; }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "elementnumber": traceSet.setNumberOfTraces(toInt(value)); break;
      case "x": x = (double[]) value; break;
      case "y": y = (double[]) value; break;
      case "maxpoints": traceSet.setMaximumPoints(toInt(value)); break;
      case "active": active = toBoolean(value); break;
      case "norepeat": traceSet.setNoRepeat(toBoolean(value)); break;
      case "connected": connected = toBoolean(value); break;
      case "color": traceSet.setColor(toColor(value)); break;
      default: throw new IllegalArgumentException("ControlTraceSet has no property " + property);
    }
  }

  protected void updated() {
    if (active) traceSet.addPoints(x, y, connected);
  }

  public void initialize() { traceSet.clear(); }

  public void reset() { traceSet.clear(); }
}
