/*
 * Applet entry point for the mirror-and-glass optics model: it turns off optional OSP tools,
 * registers resource search paths, builds the model, stores its simulation and view, then starts
 * the simulation. Reset, initialize and stop all delegate to the model.
 */
package users.ntnu.fkh.optics_mirrorNglass_pkg;

public class optics_mirrorNglassApplet extends org.colos.ejs.library.LauncherApplet {
  static {
    // These runtime flags are cleared once, at class load and before any applet instance exists,
    // for the translator, data, Fourier and export tools.
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
    org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
    org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  @Override
  public void init() {
    super.init();
    // Resources are searched under an absolute applet path, then under the code base, then under a
    // relative path.
    org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // With a parent frame, the model gets the window name and that frame; without one, it gets
    // nulls in those two places.
    if (getParentFrame()!=null) {
      _model = new optics_mirrorNglass("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new optics_mirrorNglass(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Both branches have set the model, simulation and view before this call.
    _simulation.initEmersion();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }

  /**
   * Stopping the applet runs the model's exit handling.
   */
  public void stop() { _model._onExit(); }

}
