// Small stand-in for the EJS library's View: the elements a simulation shows and updates.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);

  Component getComponent(String name);

  void update();

  void initialize();

  void reset();
}
