/*
 * Checks what starting the model sets up and what holds without a run. This covers the main
 * frame's title, bounds and content, the labels of the texts, sliders and buttons, and that the
 * run starts paused. It also covers the look-and-feel options, switching the locale to Spanish,
 * the fallback of HTML page info to the default locale, and dvalue's rounding to two decimals.
 * Every test but the last two starts the model through TestSupport, which runs the common
 * initialization before building the model.
 */
package users.ntnu.fkh.optics_mirrorNglass_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.optics_mirrorNglass_pkg.TestSupport.onEdt;

import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StartTest {
  @AfterEach
  void close() {
    TestSupport.closeWindows();
  }

  @Test
  void startOpensTheWindowWithTheSceneAndTheControls() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    optics_mirrorNglassView view = model._view;
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    // The main frame opens at (33, 10) with size 543 by 476.
    assertEquals(new Rectangle(33, 10, 543, 476), frame.getBounds());
    // The drawing panel's window is that frame, so the view is not captured by any host here.
    assertSame(frame, SwingUtilities.getWindowAncestor(view.drawingPanel));
    assertEquals("object", view.text.getText());
    assertEquals("mirror", view.textmirror.getText());
    assertEquals("glass", view.textmirror2.getText());
    assertEquals("refraction index=1.50", ((TitledBorder) view.sliderindex.getBorder()).getTitle());
    assertEquals("glass width=3.00", ((TitledBorder) view.sliderw.getBorder()).getTitle());
    assertEquals("play", view.playPauseButton.getText());
    assertEquals("reset", view.resetButton.getText());
    assertTrue(model._isPaused());
  }

  @Test
  void lookAndFeelOptionsSetTheLookAndTheDecoration() throws Exception {
    // The look-and-feel name is read case-insensitively ("metal" and "Metal"), and the decoration
    // flags set JFrame's default decoration. Both settings are global to the JVM, so the second
    // start is needed to turn decoration back off.
    TestSupport.start("-_lookAndFeel", "metal", "-_decorateWindows");
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    TestSupport.start("-_lookAndFeel", "Metal", "-_doNotDecorateWindows");
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
  }

  @Test
  void translationsApplyToTheViewAndDefaultsStayOtherwise() throws Exception {
    optics_mirrorNglass model = TestSupport.start();
    optics_mirrorNglassSimulation simulation = model._simulation;
    // In the default locale, the default passed in comes back unchanged.
    assertEquals("\"nothing\"", simulation.translateString("View.text.text", "\"nothing\""));
    // Setting the locale on the Swing thread also relabels the view.
    onEdt(() -> simulation.setLocaleItem(LocaleItem.getLocaleItem("es"), false));
    assertEquals("\"objeto\"", simulation.translateString("View.text.text", "\"object\""));
    assertEquals("\"Marco\"", simulation.translateString("View.drawingFrame.title", "\"Frame\""));
    // A key with no translation returns the default as given.
    assertEquals("kept", simulation.translateString("View.no.such.key", "kept"));
    // The view shows translations without their quotes. textmirror keeps "mirror", and the index
    // slider title becomes "índice=" with two decimals.
    assertEquals("objeto", model._view.text.getText());
    assertEquals("Marco", ((JFrame) model._view.drawingFrame).getTitle());
    assertEquals("mirror", model._view.textmirror.getText());
    assertEquals("índice=1.50", ((TitledBorder) model._view.sliderindex.getBorder()).getTitle());
  }

  @Test
  void pageInfoFallsBackToTheDefaultLocale() {
    String name = "pages.Test";
    // Before any info is added for this class name, the lookup gives null.
    assertNull(optics_mirrorNglass._getHtmlPageClassInfo(name, LocaleItem.getDefaultItem()));
    optics_mirrorNglass._addHtmlPageInfo(name, "_default_", "intro.html", "Intro");
    optics_mirrorNglass._addHtmlPageInfo(name, "es", "intro_es.html", "Introducción");
    // An unknown locale name is accepted without an error.
    optics_mirrorNglass._addHtmlPageInfo(name, "no such locale", "x.html", "X");
    LocaleItem es = LocaleItem.getLocaleItem("es");
    assertEquals(es, optics_mirrorNglass._getHtmlPageClassInfo(name, es).getLocaleItem());
    // A locale with no entry of its own (fr) falls back to the default entry, while an unknown
    // class name still gives null.
    assertTrue(optics_mirrorNglass._getHtmlPageClassInfo(name, LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(optics_mirrorNglass._getHtmlPageClassInfo("pages.Other", es));
  }

  @Test
  void dvalueRoundsToTwoDecimalsHalvesAwayFromZero() {
    // Built with the no-argument constructor, so no window is opened for this check.
    optics_mirrorNglass model = new optics_mirrorNglass();
    assertEquals(1.24, model.dvalue(1.236));
    assertEquals(-2.35, model.dvalue(-2.346));
    // 0.125 is a half and rounds up to 0.13; -2.346 becomes -2.35.
    assertEquals(0.13, model.dvalue(0.125));
    assertEquals(0.0, model.dvalue(0));
  }
}
