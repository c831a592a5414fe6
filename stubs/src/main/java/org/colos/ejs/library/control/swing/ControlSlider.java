// Small stand-in for the EJS library's ControlSlider: a view element that is a JSliderDouble. Moving
// it sets its variable, runs the variable's listeners, then its action.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean setting = false;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (setting) return;
      variableChanged("variable", slider.getDoubleValue());
      runAction("action");
    });
  }

  public Object getObject() { return slider; }

  protected void applyProperty(String property, Object value) {
    setting = true;
    try {
      switch (property) {
        case "variable": slider.setDoubleValue(toDouble(value)); break;
        case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
        case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
        case "format": slider.setFormat(new DecimalFormat(value.toString())); break;
        case "enabled": slider.setEnabled(toBoolean(value)); break;
        default: throw new IllegalArgumentException("ControlSlider has no property " + property);
      }
    } finally {
      setting = false;
    }
  }
}
