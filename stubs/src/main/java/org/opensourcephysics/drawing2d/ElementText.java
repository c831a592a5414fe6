// Small stand-in for the OSP library's ElementText: a text in pixels, placed so that the point named by
// its position (CENTERED, SOUTH, NORTH_WEST...) sits at the world point x, y.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText implements DrawingPanel2D.Drawable {
  private double x = 0, y = 0;
  private String text = "", position = "CENTERED";
  private Font font = null;

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setText(String text) { this.text = text; }

  public String getText() { return text; }

  public void setFont(Font font) { this.font = font; }

  public void setPosition(String position) { this.position = position; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (font != null) g.setFont(font);
    FontMetrics metrics = g.getFontMetrics();
    double width = metrics.stringWidth(text), height = metrics.getHeight();
    double left = panel.xToPix(x) - ElementShape.anchorX(position) * width;
    double top = panel.yToPix(y) - (1 - ElementShape.anchorY(position)) * height;
    g.setColor(Color.BLACK);
    g.drawString(text, (float) left, (float) (top + metrics.getAscent()));
  }
}
