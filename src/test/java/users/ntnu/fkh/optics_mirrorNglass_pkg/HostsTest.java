/*
 * Checks the model in two hosts other than its own window. In the first, it runs as an applet
 * inside a JFrame whose stub is a dynamic proxy. In the second, it runs as the pane getModelPane
 * returns, which the caller puts in its own frame. In both, the view must sit inside the host with
 * only that one window showing, and a run must work there. The applet's stop must also pause the
 * run and null the model's arrays.
 */
package users.ntnu.fkh.optics_mirrorNglass_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.find;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.onEdt;

import java.applet.AppletStub;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

@SuppressWarnings({"deprecation", "removal"})
class HostsTest {
  @AfterEach
  void close() {
    TestSupport.closeWindows();
  }

  /** The applet, with its model in reach. */
  static class Applet extends optics_mirrorNglassApplet {
    /**
     * Exposes the protected _model of the applet base so the test can read the model's state.
     */
    optics_mirrorNglass model() { return (optics_mirrorNglass) _model; }
  }

  // Counts every showing window, to prove the view's own frame stays hidden when a host holds it.
  private static long showingWindows() {
    return Arrays.stream(Window.getWindows()).filter(Window::isShowing).count();
  }

  // Paints the panel into an offscreen RGB image on the Swing thread and counts pixels that are
  // exactly opaque pure blue, the colour of the ray traces.
  private static int bluePixels(DrawingPanel2D panel) throws Exception {
    return onEdt(() -> {
      BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      panel.paint(image.getGraphics());
      int count = 0;
      for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) if (image.getRGB(x, y) == 0xff0000ff) count++;
      return count;
    });
  }

  @Test
  void appletShowsTheViewInItsHostAndStopEndsTheRun() throws Exception {
    URL classes = new File("target/classes/").toURI().toURL();
    Applet applet = new Applet();
    JFrame host = onEdt(() -> {
      JFrame frame = new JFrame("host");
      // The stub returns the classes folder for getDocumentBase and getCodeBase, returns true for
      // isActive, and returns null for any other method, so no parameters are given and there is
      // no applet context.
      applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AppletStub.class},
          (proxy, method, args) -> method.getName().endsWith("Base") ? classes : method.getName().equals("isActive") ? true : null));
      frame.add(applet);
      frame.setSize(543, 501);
      // Calls init then start before the frame is shown, as a browser host would.
      applet.init();
      applet.start();
      frame.setVisible(true);
      return frame;
    });
    optics_mirrorNglass model = applet.model();
    // The drawing panel must be inside the applet, the view's own frame must stay hidden, and only
    // the host window may show.
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
    assertFalse(model._view.drawingFrame.isShowing());
    assertEquals(1, showingWindows());
    onEdt(() -> model._view.playPauseButton.doClick());
    Thread.sleep(300);
    assertTrue(model._isPlaying() && model.t > 0);
    // The applet's stop is expected to pause the run and free the model's memory, leaving x null.
    onEdt(() -> applet.stop());
    assertTrue(model._isPaused());
    assertNull(model.x);
    host.dispose();
  }

  @Test
  void modelPaneRunsInTheCallersFrame() throws Exception {
    JFrame frame = new JFrame("caller");
    // Empty arguments, with the caller's frame given as the one to hold the main window.
    JComponent pane = optics_mirrorNglass.getModelPane(new String[0], frame);
    onEdt(() -> {
      frame.setContentPane(pane);
      frame.setSize(543, 476);
      frame.setVisible(true);
    });
    assertEquals(1, showingWindows());
    // A null text makes find return the first DrawingPanel2D in the pane.
    DrawingPanel2D panel = find(pane, DrawingPanel2D.class, null);
    int before = bluePixels(panel);
    onEdt(() -> find(pane, JButton.class, "play").doClick());
    Thread.sleep(500);
    // After half a second of play, at least 100 more blue pixels than before must be painted.
    assertTrue(bluePixels(panel) > before + 100, "the blue traces of the rays are drawn");
  }
}
