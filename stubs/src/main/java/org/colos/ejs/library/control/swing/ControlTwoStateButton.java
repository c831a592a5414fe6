// Small stand-in for the EJS library's ControlTwoStateButton: a JButton with two states, bound to a
// boolean variable. In the true state it shows imageOn and a click runs actionOn; else imageOff and
// actionOff. A click turns the state over.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private String imageOn = "", imageOff = "";

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      boolean wasOn = state;
      setState(!wasOn);
      variableChanged("variable", state);
      runAction(wasOn ? "actionOn" : "actionOff");
    });
  }

  public Object getObject() { return button; }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "variable": setState(toBoolean(value)); break;
      case "imageOn": imageOn = value.toString(); setState(state); break;
      case "imageOff": imageOff = value.toString(); setState(state); break;
      default: throw new IllegalArgumentException("ControlTwoStateButton has no property " + property);
    }
  }

  private void setState(boolean on) {
    state = on;
    ControlButton.showImage(button, on ? imageOn : imageOff);
  }
}
