/*
 * Drives the model's controls as a user would, always on the Swing thread: synthetic mouse events
 * drag the source on the drawing panel, and slider values and play/pause clicks change the glass's
 * refraction index and width. Each test starts the model the way main does and disposes every
 * window afterwards. The tests check the model variables bound to each control and the slider
 * titles. They also check that a change or a release sets t back to 0 and clears the traces. Then
 * they play to the end and read where the image lands with imageX.
 */
package users.ntnu.fkh.optics_mirrorNglass_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.imageX;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.onEdt;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.playToEnd;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class ControlsTest {
  @AfterEach
  void close() {
    TestSupport.closeWindows();
  }

  /**
   * Converts world coordinates to pixels with the panel's own xToPix and yToPix, rounded to the
   * nearest pixel, and dispatches a button-1 event of the given id. Because of that rounding, the
   * drag asserts allow 0.2.
   */
  private static void mouse(DrawingPanel2D panel, int id, double x, double y) throws Exception {
    onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1)));
  }

  @Test
  void draggingTheSourceStopsShortOfTheGlassAndRestartsTheRays() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    // A short run makes t positive, so the release can be shown to set it back to 0.
    onEdt(() -> model._play());
    Thread.sleep(300);
    onEdt(() -> model._pause());
    DrawingPanel2D panel = model._view.drawingPanel;
    // The press lands on the source at its starting point (-13, 0), so the drag moves the source.
    mouse(panel, MouseEvent.MOUSE_PRESSED, -13, 0);
    mouse(panel, MouseEvent.MOUSE_DRAGGED, -8, 4);
    assertEquals(-8, model.xc, 0.2);
    assertEquals(4, model.yc, 0.2);
    // Dragging to x = -1 does not put the source there: xc is held at -3.375, short of the glass.
    mouse(panel, MouseEvent.MOUSE_DRAGGED, -1, 4);
    assertEquals(-3.375, model.xc);
    // While dragging, the run is not restarted; only the release below does that.
    assertTrue(model.t > 0);
    mouse(panel, MouseEvent.MOUSE_RELEASED, -1, 4);
    // The release restarts every ray from the new source position: t is 0, trace 3 is empty, each
    // x equals -3.375 and ray 0 starts at yc.
    assertEquals(0, model.t);
    assertEquals(0, model._view.traceSet.getPointCount(3));
    for (int i = 0; i < model.n; i++) assertEquals(-3.375, model.x[i]);
    assertEquals(model.yc, model.y[0]);
  }

  @Test
  void indexSliderWorksWhilePausedAndRestartsTheRays() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    JSliderDouble slider = model._view.sliderindex;
    // While playing, the slider is disabled; pausing enables it again, and t keeps the time
    // reached.
    onEdt(() -> model._view.playPauseButton.doClick());
    assertFalse(slider.isEnabled());
    Thread.sleep(200);
    onEdt(() -> model._view.playPauseButton.doClick());
    assertTrue(slider.isEnabled());
    assertTrue(model.t > 0);
    // The slider's maximum gives index 2.0, resets t and updates the title with two decimals.
    onEdt(() -> slider.setValue(slider.getMaximum()));
    assertEquals(2.0, model.index);
    assertEquals(0, model.t);
    assertEquals("refraction index=2.00", ((TitledBorder) slider.getBorder()).getTitle());
    playToEnd(model);
    // With index 2.0 the image is at 10, against 11 for the default 1.5.
    assertEquals(10, imageX(model, 14), 0.2);
  }

  @Test
  void widthSliderChangesTheGlassAndRestartsTheRays() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    JSliderDouble slider = model._view.sliderw;
    // The width ranges over 0 to 7.5 from the slider's minimum to its maximum.
    onEdt(() -> slider.setValue(slider.getMaximum()));
    assertEquals(7.5, model.w);
    onEdt(() -> slider.setValue(slider.getMinimum()));
    assertEquals(0, model.w);
    assertEquals("glass width=0.00", ((TitledBorder) slider.getBorder()).getTitle());
    onEdt(() -> model._view.playPauseButton.doClick());
    assertFalse(slider.isEnabled());
    playToEnd(model);
    // With no glass (width 0) the image lands at 13.
    assertEquals(13, imageX(model, 14), 0.2);
  }
}
