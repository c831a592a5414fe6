// Small stand-in for the EJS library's ControlPanel: a view element that is a JPanel.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * In this stub the panel takes only layout and borderType, throwing on any other property, and
 * knows just the border, HBOX and GRID layouts.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(layoutFor(panel, value.toString())); break;
      // This stub ignores the value and always gives a lowered etched border, whereas EJS's
      // ControlPanel sets the border the value names.
      case "borderType": panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)); break; // LOWERED_ETCHED
      default: throw new IllegalArgumentException("ControlPanel has no property " + property);
    }
  }

  protected void addChild(ControlElement child, String position) { place(panel, child, position); }

  /** A layout "border", "HBOX" or "GRID:rows,cols,hgap,vgap". */
  static LayoutManager layoutFor(Container container, String layout) {
    if (layout.equalsIgnoreCase("border")) return new BorderLayout();
    if (layout.equalsIgnoreCase("HBOX")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (layout.startsWith("GRID:")) {
      int[] grid = toInts(layout.substring(5));
      return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
    }
    throw new IllegalArgumentException("Unknown layout " + layout);
  }

  /** Adds the child's component at a position such as center, south or east. */
  static void place(Container container, ControlElement child, String position) {
    container.add((Component) child.getObject(), position.substring(0, 1).toUpperCase() + position.substring(1).toLowerCase());
    container.revalidate();
  }
}
