// Plays the part of the applet's host, which Java 17 no longer has: a frame that holds the applet,
// its stub, init() and start(), and stop() then destroy() when the frame closes.
// Run after the build: java -cp target/classes examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.ntnu.fkh.optics_mirrorNglass_pkg.optics_mirrorNglassApplet;

@SuppressWarnings({"deprecation", "removal"})
public class AppletHost {
  public static void main(String[] args) throws Exception {
    URL classes = new File("target/classes/").toURI().toURL();
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame("optics_mirrorNglass applet");
      optics_mirrorNglassApplet applet = new optics_mirrorNglassApplet();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return classes; }
        public URL getCodeBase() { return classes; }
        public String getParameter(String name) { return null; }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { frame.pack(); }
      });
      frame.add(applet);
      frame.setSize(543, 501);
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
          applet.stop();
          applet.destroy();
        }
      });
      applet.init();
      applet.start();
      frame.setVisible(true);
    });
  }
}
