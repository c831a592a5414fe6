/*
 * Simulation for the mirror-and-glass model. The constructor links the model and its generated
 * view, captures the drawing window when running as an applet, sets the frame rate and steps per
 * display, and resets with autoplay off. Only one window, "drawingFrame", is reported, and it is
 * also the main window. On each locale change, setViewLocale reapplies translated titles, labels,
 * button images and slider formats.
 */
package users.ntnu.fkh.optics_mirrorNglass_pkg;

import java.util.ArrayList;
import java.util.List;

class optics_mirrorNglassSimulation extends org.colos.ejs.library.Simulation
 {
   public optics_mirrorNglassSimulation(
            optics_mirrorNglass _model,
            String _viewTheme,
            java.awt.Frame _frame,
            java.net.URL _codeBase,
            boolean _isStandalone) {
    super();
    videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
          try{
      // If reading the system property throws, such as under applet security, the code falls back
      // to not running under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) { setUnderEjs(false); }
    setCodebase(_codeBase);
    setModel(_model);
     // The back-reference is stored on the model before the view is built. The same expression
     // that builds the view also assigns it to the model's _view.
     _model._simulation = this;
    setView(_model._view = new optics_mirrorNglassView(this,_viewTheme,_frame));
     if (_model._isApplet()) {
       _model._getApplet().captureWindow(_model, "drawingFrame");
     }
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset and turn autoplay off. Only the order differs: standalone turns off
    // autoplay before reset, and the other case does so after.
    if(_isStandalone) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    // The current locale item is reapplied once the view exists.
    setLocaleItem(getLocaleItem(),false);
  }

  public List<String> getWindowsList() {
    ArrayList<String> _head = new ArrayList<String>();
     // This single entry must match the name that getMainWindow returns.
     _head.add("drawingFrame");
    return _head;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  protected void setViewLocale() {
     // Each translateString call takes a resource key and a default. For example, the frame size
     // falls back to 543 by 476 when no translation exists.
     getView().getElement("drawingFrame")
       .setProperty("title",translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("size",translateString("View.drawingFrame.size","\"543,476\""));
     getView().getElement("drawingPanel");
     getView().getElement("shape");
     getView().getElement("shapemirrorside");
     getView().getElement("traceSet2");
     getView().getElement("traceSet");
     getView().getElement("shape2");
     getView().getElement("text")
      .setProperty("text",translateString("View.text.text","\"object\""));
     getView().getElement("textmirror")
      .setProperty("text",translateString("View.textmirror.text","\"mirror\""));
     getView().getElement("textmirror2")
      .setProperty("text",translateString("View.textmirror2.text","\"glass\""));
     getView().getElement("panel");
     getView().getElement("buttonsPanel");
     getView().getElement("playPauseButton")
      .setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
     getView().getElement("resetButton")
      .setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
     getView().getElement("panel2");
     getView().getElement("sliderindex")
      .setProperty("format",translateString("View.sliderindex.format","\"refraction index=0.00\""));
     getView().getElement("sliderw")
      .setProperty("format",translateString("View.sliderw.format","\"glass width=0.00\""));
    // The superclass runs last, after every element-specific property has been set.
    super.setViewLocale();
  }

 }
