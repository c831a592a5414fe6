// Small stand-in for the EJS library's LauncherApplet: the base of a simulation's applet.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Component parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** Moves the content of that window of the model's view into the applet; the window stays hidden. */
  public void captureWindow(Model model, String window) {
    setContentPane((Container) model._getView().getComponent(window));
    validate();
  }
}
