// Small stand-in for the EJS library's ControlText2D: a view element that is an ElementText.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement {
  private final ElementText text = new ElementText();

  public Object getObject() { return text; }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "x": text.setX(toDouble(value)); break;
      case "y": text.setY(toDouble(value)); break;
      case "text": text.setText(value.toString()); break;
      case "font": text.setFont(Font.decode(value.toString().replace(',', '-'))); break;
      case "elementposition": text.setPosition(value.toString()); break;
      case "pixelSize": break; // the text is always sized in pixels
      default: throw new IllegalArgumentException("ControlText2D has no property " + property);
    }
  }
}
