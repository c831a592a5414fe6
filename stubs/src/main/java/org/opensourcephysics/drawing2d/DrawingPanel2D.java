// Small stand-in for the OSP library's DrawingPanel2D: a JPanel that shows a fixed world region and
// draws its elements in it. A shape that may be dragged follows the mouse.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * This stub only maps its fixed world region to pixels and lets the topmost grabbable ElementShape
 * be dragged. It has none of the autoscaling that OSP's drawing panels offer, so the limits given
 * are always the region shown.
 */
public class DrawingPanel2D extends JPanel {
  /** What the panel draws. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  private final List<Drawable> drawables = new CopyOnWriteArrayList<>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square = false;
  private ElementShape dragged = null;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        for (int i = drawables.size() - 1; i >= 0 && dragged == null; i--) {
          Drawable drawable = drawables.get(i);
          if (drawable instanceof ElementShape && ((ElementShape) drawable).isGrabbedAt(DrawingPanel2D.this, event.getX(), event.getY())) {
            dragged = (ElementShape) drawable;
          }
        }
      }

      public void mouseDragged(MouseEvent event) {
        if (dragged != null) dragged.moveTo(pixToX(event.getX()), pixToY(event.getY()));
      }

      public void mouseReleased(MouseEvent event) {
        if (dragged != null) dragged.release();
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void setMinimumX(double value) { minimumX = value; }

  public void setMaximumX(double value) { maximumX = value; }

  public void setMinimumY(double value) { minimumY = value; }

  public void setMaximumY(double value) { maximumY = value; }

  /** One scale for both axes. */
  public void setSquareAspect(boolean square) { this.square = square; }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    repaint();
  }

  private double scaleX() {
    double scale = getWidth() / (maximumX - minimumX);
    return square ? Math.min(scale, getHeight() / (maximumY - minimumY)) : scale;
  }

  private double scaleY() {
    double scale = getHeight() / (maximumY - minimumY);
    return square ? Math.min(scale, getWidth() / (maximumX - minimumX)) : scale;
  }

  public double xToPix(double x) { return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * scaleX(); }

  public double yToPix(double y) { return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * scaleY(); }

  public double pixToX(double pixel) { return (minimumX + maximumX) / 2 + (pixel - getWidth() / 2.0) / scaleX(); }

  public double pixToY(double pixel) { return (minimumY + maximumY) / 2 - (pixel - getHeight() / 2.0) / scaleY(); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
