/*
 * Exercises the run of the model: play and pause, the ray physics up to where the run stops,
 * reset, turning pages of the model off, changing the solver, and the dialog shown on a solver
 * error. Some tests let the simulation's timer run, through playToEnd at 1000 frames per second.
 * Others step the model by hand with steps, inside one Swing task. Mode 4 marks a ray that has
 * stopped. Rays 14 and 15 are a mirrored pair.
 */
package users.ntnu.fkh.optics_mirrorNglass_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.find;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.imageX;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.onEdt;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.playToEnd;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.RK4;

class RunTest {
  @AfterEach
  void close() {
    TestSupport.closeWindows();
  }

  /** Runs n steps as a tick of the run does, on the Swing thread. */
  private static void steps(optics_mirrorNglass model, int n) throws Exception {
    onEdt(() -> {
      for (int i = 0; i < n; i++) {
        model._stepModel();
        model._updateModel();
      }
      model._view.update();
    });
  }

  @Test
  void playPauseButtonStartsAndStopsTheRun() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    onEdt(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPlaying());
    assertEquals("pause", model._view.playPauseButton.getText());
    Thread.sleep(300);
    onEdt(() -> model._view.playPauseButton.doClick());
    assertTrue(model._isPaused());
    assertEquals("play", model._view.playPauseButton.getText());
    assertTrue(model.t > 0);
  }

  @Test
  void raysRefractReflectAndTheirExtensionsMeetAtTheImage() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    playToEnd(model);
    // Once the run pauses itself, every ray is in mode 4.
    for (int i = 0; i < model.n; i++) assertEquals(4, model.mode[i], "ray " + i + " stopped");
    // With the default index 1.5 and width 3, the backward extensions of both rays of the pair
    // cross the axis at 11.
    assertEquals(11, imageX(model, 14), 0.2);
    assertEquals(11, imageX(model, 15), 0.2);
    assertEquals(model.xend, model.x[14], 1e-4);
    // Ray 15 is the mirror image of ray 14 about the axis.
    assertEquals(-model.y[14], model.y[15], 1e-9);
    assertTrue(model._view.traceSet.getPointCount(14) > 100);
    assertTrue(model._view.traceSet2.getPointCount(14) > 100);
    // Sets the index directly and then calls _initialize, not reset, because reset would restore
    // the default index.
    onEdt(() -> model.index = 2.0);
    onEdt(() -> model._initialize());
    playToEnd(model);
    assertEquals(10, imageX(model, 14), 0.2);
  }

  @Test
  void resetBringsBackTheDefaultsAndClearsTheTraces() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    // Non-default values and a running timer let the test show that reset undoes all of them.
    onEdt(() -> {
      model.index = 1.8;
      model.w = 5;
      model.xc = -9;
      model._play();
    });
    Thread.sleep(300);
    onEdt(() -> model._view.resetButton.doClick());
    assertTrue(model._isPaused());
    assertEquals(1.5, model.index);
    assertEquals(3, model.w);
    assertEquals(-13, model.xc);
    assertEquals(0, model.t);
    // All 30 y values are back to zero.
    assertArrayEquals(new double[30], model.y);
    assertEquals(0, model._view.traceSet.getPointCount(0));
    assertEquals("refraction index=1.50", ((javax.swing.border.TitledBorder) model._view.sliderindex.getBorder()).getTitle());
  }

  @Test
  void pagesTurnTheirPartOfTheModelOff() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    // With Evol Page off, stepping leaves ray 14 at its start x of -13.
    onEdt(() -> model._setPageEnabled("Evol Page", false));
    steps(model, 10);
    assertEquals(-13, model.x[14]);
    onEdt(() -> {
      // With Event off, ray 14 never changes mode and passes the glass and the mirror unbent.
      model._setPageEnabled("Evol Page", true);
      model._setPageEnabled("Event", false);
    });
    steps(model, 40);
    assertEquals(0, model.mode[14]);
    assertTrue(model.x[14] > 0, "ray 14 passes the glass and the mirror unbent");
    onEdt(() -> {
      model._setPageEnabled("Event", true);
      // With FixRel Page off, the test expects steep rays to pass y = 15 without stopping. It also
      // expects all rays to stop within 400 more steps while the timer keeps playing.
      model._setPageEnabled("FixRel Page", false);
      model._initialize();
      model._play();
    });
    steps(model, 60);
    assertTrue(model.y[0] > 15 && model.mode[0] != 4, "steep rays are not stopped");
    steps(model, 400);
    for (int i = 0; i < model.n; i++) assertEquals(4, model.mode[i]);
    assertTrue(model._isPlaying(), "the run does not pause itself");
    onEdt(() -> model._pause());
    // An unknown page name is accepted without an error.
    model._setPageEnabled("No Page", true);
  }

  @Test
  void solverClassCanBeChangedAndTheRaysStillRun() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    assertNotNull(model._getODE("Evol Page"));
    assertNotNull(model._getEventSolver("Evol Page"));
    onEdt(() -> model._setSolverClass("Evol Page", RK4.class));
    // An unknown ODE name is accepted without an error, even off the Swing thread.
    model._setSolverClass("No ODE", RK4.class);
    playToEnd(model);
    assertEquals(11, imageX(model, 15), 0.2);
  }

  /** Waits for the error dialog and presses the button with that text. */
  private static void answer(String button) throws Exception {
    // Polls every 20 ms, up to 500 times, about 10 seconds.
    for (int i = 0; i < 500 && dialog() == null; i++) Thread.sleep(20);
    JDialog dialog = dialog();
    assertNotNull(dialog, "the error dialog shows");
    onEdt(() -> find(dialog, AbstractButton.class, button).doClick());
  }

  private static JDialog dialog() {
    // Returns the first showing JDialog among all windows, or null when none shows.
    for (Window window : Window.getWindows()) if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
    return null;
  }

  @Test
  void solverErrorAsksWhetherToGoOn() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    onEdt(() -> {
      model.dt = 1e30; // no crossing is found within the event's 100 halvings of such a step
      model._play();
    });
    // Cancel pauses the run; the loop waits up to about 2 seconds for that.
    answer("Cancel");
    for (int i = 0; i < 100 && model._isPlaying(); i++) Thread.sleep(20);
    assertTrue(model._isPaused());
    onEdt(() -> model._play());
    // Yes lets the run go on, and no further dialog may appear in the next half second.
    answer("Yes");
    Thread.sleep(500);
    assertNull(dialog(), "no more dialogs");
    onEdt(() -> model._pause());
  }
}
