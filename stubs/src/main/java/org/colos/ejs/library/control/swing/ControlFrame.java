// Small stand-in for the EJS library's ControlFrame: a view element that is a JFrame.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/**
 * In this stub the frame takes only the properties listed in applyProperty and throws
 * IllegalArgumentException on any other name, so a view that sets further ControlFrame properties
 * fails here.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, waitForReset, exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        frame.setVisible(false);
        runOwnAction("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(ControlPanel.layoutFor(frame.getContentPane(), value.toString())); break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "size": frame.setSize(toInts(value)[0], toInts(value)[1]); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "location":
        Rectangle screen = defaultScreenBounds();
        frame.setLocation(toInts(value)[0] + (screen == null ? 0 : screen.x), toInts(value)[1] + (screen == null ? 0 : screen.y));
        break;
      case "visible":
        visible = toBoolean(value);
        if (!waitForReset) show();
        break;
      default: throw new IllegalArgumentException("ControlFrame has no property " + property);
    }
  }

  /** A frame waiting for reset becomes visible now. */
  public void reset() { show(); }

  /** The main window held by the control's frame, or whose content an applet captured, never shows. */
  private void show() {
    boolean ownContent = frame.getContentPane().getParent() == frame.getLayeredPane();
    frame.setVisible(visible && ownContent && !isHeldElsewhere());
  }

  protected void addChild(ControlElement child, String position) {
    ControlPanel.place(frame.getContentPane(), child, position);
  }
}
