// Small stand-in for the OSP library's TraceSet: a set of traces, each a line through the points added
// to it, drawn in one colour.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class TraceSet implements DrawingPanel2D.Drawable {
  /** Each point is {x, y, 1 where it joins the point before, else 0}. */
  private final List<ArrayDeque<double[]>> traces = new ArrayList<>();
  private int maximumPoints = 0;
  private boolean noRepeat = false;
  private Color color = Color.BLACK;

  public synchronized void setNumberOfTraces(int number) {
    while (traces.size() > number) traces.remove(traces.size() - 1);
    while (traces.size() < number) traces.add(new ArrayDeque<>());
  }

  /** The oldest points go beyond this number; 0 keeps them all. */
  public void setMaximumPoints(int maximum) { maximumPoints = maximum; }

  /** A point equal to the last one of its trace is not added. */
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public void setColor(Color color) { this.color = color; }

  /** Adds point i to trace i; where connected is false each trace starts a new segment there. */
  public synchronized void addPoints(double[] x, double[] y, boolean connected) {
    for (int i = 0; i < traces.size() && i < x.length && i < y.length; i++) {
      ArrayDeque<double[]> trace = traces.get(i);
      double[] last = trace.peekLast();
      if (noRepeat && last != null && last[0] == x[i] && last[1] == y[i]) continue;
      trace.addLast(new double[] {x[i], y[i], connected ? 1 : 0});
      if (maximumPoints > 0 && trace.size() > maximumPoints) trace.removeFirst();
    }
  }

  /** The number of points in trace i. */
  public synchronized int getPointCount(int i) { return traces.get(i).size(); }

  public synchronized void clear() {
    for (ArrayDeque<double[]> trace : traces) trace.clear();
  }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    for (ArrayDeque<double[]> trace : traces) {
      double[] previous = null;
      for (double[] point : trace) {
        if (previous != null && point[2] == 1) {
          g.draw(new Line2D.Double(panel.xToPix(previous[0]), panel.yToPix(previous[1]), panel.xToPix(point[0]), panel.yToPix(point[1])));
        }
        previous = point;
      }
    }
  }
}
