// Small stand-in for the OSP library's ElementShape: a rectangle or an ellipse in world units, placed
// so that the point named by its position (CENTERED, EAST, NORTH_WEST...) sits at x, y.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

public class ElementShape implements DrawingPanel2D.Drawable {
  /** Told where the user drags the shape to, and when the user lets it go. */
  public interface Mover {
    void moved(double x, double y);

    void released();
  }

  private double x = 0, y = 0, sizeX = 0.1, sizeY = 0.1;
  private boolean rectangle = false;
  private String position = "CENTERED";
  private Color fillColor = Color.BLUE;
  private Mover mover = null;

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  /** RECTANGLE, else an ellipse. */
  public void setStyle(String style) { rectangle = style.equals("RECTANGLE"); }

  public void setPosition(String position) { this.position = position; }

  public void setFillColor(Color color) { fillColor = color; }

  /** With a mover the user may drag the shape; with null, not. */
  public void setMover(Mover mover) { this.mover = mover; }

  /** The horizontal place of the anchor in a box, from 0 (west) to 1 (east). */
  static double anchorX(String position) {
    return position.contains("EAST") ? 1 : position.contains("WEST") ? 0 : 0.5;
  }

  /** The vertical place of the anchor in a box, from 0 (south) to 1 (north). */
  static double anchorY(String position) {
    return position.contains("NORTH") ? 1 : position.contains("SOUTH") ? 0 : 0.5;
  }

  private RectangularShape pixels(DrawingPanel2D panel) {
    double left = x - anchorX(position) * sizeX, top = y + (1 - anchorY(position)) * sizeY;
    double px = panel.xToPix(left), py = panel.yToPix(top);
    double width = panel.xToPix(left + sizeX) - px, height = panel.yToPix(top - sizeY) - py;
    return rectangle ? new Rectangle2D.Double(px, py, width, height) : new Ellipse2D.Double(px, py, width, height);
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(fillColor);
    g.fill(pixels(panel));
  }

  boolean isGrabbedAt(DrawingPanel2D panel, int px, int py) {
    return mover != null && pixels(panel).getBounds2D().intersects(px - 2, py - 2, 4, 4);
  }

  void moveTo(double x, double y) {
    this.x = x;
    this.y = y;
    mover.moved(x, y);
  }

  void release() { mover.released(); }
}
