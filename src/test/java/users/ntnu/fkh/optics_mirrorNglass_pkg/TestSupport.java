package users.ntnu.fkh.optics_mirrorNglass_pkg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Starts the model as main does, and runs things on the Swing thread, where the program runs them. */
final class TestSupport {
  private TestSupport() {}

  static optics_mirrorNglass start(String... args) {
    optics_mirrorNglass._common_initialization(args);
    return new optics_mirrorNglass(args);
  }

  static <T> T onEdt(Callable<T> task) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(task.call());
      } catch (Exception exc) {
        throw new RuntimeException(exc);
      }
    });
    return result.get();
  }

  static void onEdt(Runnable task) throws Exception {
    SwingUtilities.invokeAndWait(task);
  }

  /** The first component of that type inside the container, and where text is given, the button with that text. */
  static <T> T find(Container container, Class<T> type, String text) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) return type.cast(child);
      T found = child instanceof Container ? find((Container) child, type, text) : null;
      if (found != null) return found;
    }
    return null;
  }

  /** Presses play, unless playing, and waits until the run pauses itself. */
  static void playToEnd(optics_mirrorNglass model) throws Exception {
    model._simulation.setFPS(1000);
    if (onEdt(() -> model._isPaused())) onEdt(() -> model._view.playPauseButton.doClick());
    long end = System.currentTimeMillis() + 30000;
    while (onEdt(() -> model._isPlaying()) && System.currentTimeMillis() < end) Thread.sleep(20);
    assertTrue(onEdt(() -> model._isPaused()), "the run pauses itself");
  }

  /** Where the backward extension of ray i crosses the axis. */
  static double imageX(optics_mirrorNglass model, int i) {
    return model.x[i] - model.y[i] * (model.x2[i] - model.x[i]) / (model.y2[i] - model.y[i]);
  }

  static void closeWindows() {
    for (Window window : Window.getWindows()) window.dispose();
  }
}
