// Small stand-in for the EJS library's ControlButton: a view element that is a JButton.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> runAction("action"));
  }

  public Object getObject() { return button; }

  protected void applyProperty(String property, Object value) {
    if (!property.equals("image")) throw new IllegalArgumentException("ControlButton has no property " + property);
    showImage(button, value.toString());
  }

  /** Shows the image at that resource path, or where there is none the file's base name. */
  static void showImage(JButton button, String path) {
    URL url = ResourceLoader.getResource(path);
    String name = path.substring(path.lastIndexOf('/') + 1);
    button.setIcon(url == null ? null : new ImageIcon(url));
    button.setText(url == null ? name.replaceFirst("\\.[^.]*$", "") : null);
  }
}
