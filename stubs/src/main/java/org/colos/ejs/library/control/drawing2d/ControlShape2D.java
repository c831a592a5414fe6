// Small stand-in for the EJS library's ControlShape2D: a view element that is an ElementShape. With
// enabledPosition ENABLED_ANY the user drags it: its x and y variables change, then dragAction runs;
// on release, releaseAction.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();
  private final ElementShape.Mover mover = new ElementShape.Mover() {
    public void moved(double x, double y) {
      variableChanged("x", x);
      variableChanged("y", y);
      runAction("dragAction");
    }

    public void released() { runAction("releaseAction"); }
  };

  public Object getObject() { return shape; }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "x": shape.setX(toDouble(value)); break;
      case "y": shape.setY(toDouble(value)); break;
      case "sizeX": shape.setSizeX(toDouble(value)); break;
      case "sizeY": shape.setSizeY(toDouble(value)); break;
      case "style": shape.setStyle(value.toString()); break;
      case "elementposition": shape.setPosition(value.toString()); break;
      case "fillColor": shape.setFillColor(toColor(value)); break;
      case "enabledPosition": shape.setMover("ENABLED_ANY".equals(value) ? mover : null); break;
      default: throw new IllegalArgumentException("ControlShape2D has no property " + property);
    }
  }
}
