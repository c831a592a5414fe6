// Small stand-in for the EJS library's Simulation: runs a model and keeps its view up to date. The
// run is a Swing Timer, so steps, user actions and view updates all happen on the Swing thread.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false, ticking = false;
  private LocaleItem localeItem = LocaleItem.getDefaultItem();
  private final Timer timer = new Timer(50, event -> tick());

  /** Stand-in: the library's own installation folder is not used here. */
  public static void setPathToLibrary(String path) {}

  /** The library's own English messages. */
  public static String getEjsString(String key) {
    switch (key) {
      case "ODEError.Continue": return "The ODE solver reported an error. Do you want to continue?";
      case "Error": return "Error";
      default: return key;
    }
  }

  /** Stand-in: no editor runs this simulation here. */
  public void setUnderEjs(boolean underEjs) {}

  /** Stand-in: resources are found through ResourceLoader. */
  public void setCodebase(URL codebase) {}

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** One tick of the run; a tick that comes while a dialog of the last one is open is skipped. */
  private void tick() {
    if (ticking) return;
    ticking = true;
    try {
      for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
    } finally {
      ticking = false;
    }
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    view.initialize();
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean editable) {
    localeItem = item;
    setViewLocale();
  }

  /** Nothing of the library's own to relabel: the subclass's override sets the view's texts. */
  protected void setViewLocale() {}

  /** The model's translation of key for the current locale, else the default unchanged. */
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, localeItem.getLocale());
    return text == null ? defaultValue : text;
  }

  /** Stand-in: no arguments of the library's own are read here. */
  public void processArguments(String[] args) {}

  /** Stand-in: no outside learning environment is linked here. */
  public void initEmersion() {}
}
