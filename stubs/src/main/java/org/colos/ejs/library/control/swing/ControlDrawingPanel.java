// Small stand-in for the EJS library's ControlDrawingPanel: a view element that is a DrawingPanel2D.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "square": panel.setSquareAspect(toBoolean(value)); break;
      case "background": panel.setBackground(toColor(value)); break;
      case "autoscaleX": case "autoscaleY": break; // the world shown is the one the minima and maxima set
      default: throw new IllegalArgumentException("ControlDrawingPanel has no property " + property);
    }
  }

  protected void updated() { panel.repaint(); }

  protected void addChild(ControlElement child, String position) {
    panel.addDrawable((DrawingPanel2D.Drawable) child.getObject());
  }
}
