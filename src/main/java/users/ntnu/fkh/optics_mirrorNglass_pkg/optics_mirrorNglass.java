/*
 * Simulates n light rays that leave the point (xc,yc), enter a slab of refractive index `index`
 * between x=-w and x=0, reflect at x=0, refract back out and run on to xend. After the final exit,
 * a second copy of each position (x2,y2) is pushed the other way. The inner ODE class integrates
 * positions and time with an RK4-based event solver. Its state event finds when a ray reaches its
 * next boundary, and its action changes that ray's velocity and its mode (0 to 4). The framework
 * calls _resetModel, then _initializeModel, then repeated _stepModel and _updateModel; the GUI
 * callbacks at the end re-initialize after drags and slider changes.
 */
package users.ntnu.fkh.optics_mirrorNglass_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

public class optics_mirrorNglass extends Model {
   public static String _getEjsModel() { return "/users/ntnu/fkh/optics_mirrorNglass.ejs"; }
   public static String _getModelDirectory() { return "users/ntnu/fkh/"; }
   public static Dimension _getEjsAppletDimension() { return new Dimension(543,501); }
   public static Set<String> _getEjsResources()
   {
      return new HashSet<String>();
   }
   /**
    * Parses the launch options; "-_lookAndFeel" takes the following argument as its value, and the
    * decorate flags only matter when a look and feel is given. Returns true on every path.
    */
   public static boolean _common_initialization(String[] _args)
   { 
     String _lookAndFeel = null; boolean _decorateWindows=true; if (_args!=null)
     { for (int i=0; i<_args.length;i++) {
       if (_args[i].equals("-_lookAndFeel")) {i++; _lookAndFeel=_args[i];}
       else if (_args[i].equals("-_decorateWindows")) {_decorateWindows=true;}
       else if (_args[i].equals("-_doNotDecorateWindows")) {_decorateWindows=false;}
       }}
     if (_lookAndFeel!=null) {OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);}
   	 ResourceLoader.addSearchPath(_getModelDirectory());
   	 String _pathToLibrary = "D:/EJS_4.3.2/bin/config/"; // from there, look for jars and libraries
   	 boolean _use_ejs = false;
   	 // The library path ends up set whether or not the osp_ejs property exists: here when it does,
   	 // and afterwards when it doesn't or when reading it throws.
   	 try { if (System.getProperty("osp_ejs") != null) {Simulation.setPathToLibrary(_pathToLibrary);_use_ejs = true;} } catch(Exception exc) { _use_ejs = false; }
   	 // A missing or non-numeric screen property makes parseInt throw, which is swallowed so the
   	 // default screen stays in use.
   	 try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) { };
   	 if (!_use_ejs) {Simulation.setPathToLibrary(_pathToLibrary);}
   	 return true;
   }
   public static void main(String[] _args)
   { if (!_common_initialization(_args)) {if (OSPRuntime.isLauncherMode()) return; else System.exit(-1);}
     new optics_mirrorNglass(_args);
   }
   /**
    * Builds a full model with a named window and hands back only its drawingFrame component for
    * embedding, or null if initialization fails.
    */
   public static JComponent getModelPane(String[] _args,JFrame frame)
   { if (!_common_initialization(_args)) return null;
     return (JComponent) new optics_mirrorNglass("drawingFrame",frame,null,null,_args,true)._getView().getComponent("drawingFrame");
   }
   public optics_mirrorNglass() { this(null,null,null,null,null,false); }
   public optics_mirrorNglass(String[] _args) { this(null,null,null,null,_args,true); }
   /**
    * The arguments are stored before the simulation is built, and are applied only after the view
    * has been taken from the simulation.
    */
   public optics_mirrorNglass(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _args, boolean _withControl)
   { __theArguments = _args; __theApplet = _applet; NumberFormat _fmt = NumberFormat.getInstance();
     if(_fmt instanceof DecimalFormat) ((DecimalFormat) _fmt).getDecimalFormatSymbols().setDecimalSeparator('.');
     _simulation = new optics_mirrorNglassSimulation(this,_name,_frame,_codebase,_withControl);
     _view = (optics_mirrorNglassView) _simulation.getView(); _simulation.processArguments(_args);
   }
   public optics_mirrorNglassSimulation _simulation = null;
   public optics_mirrorNglassView _view = null;
   /**
    * Self-reference that lets the inner solver classes reach the model as _model.
    */
   public optics_mirrorNglass _model = this;
   public Set<String> _getClassEjsResources() { return _getEjsResources(); }
   public String _getClassEjsModel() { return _getEjsModel(); }
   public String _getClassModelDirectory() {return _getModelDirectory();}
   public View _getView() { return _view; }
   public Simulation _getSimulation() { return _simulation; }
   static { __translatorUtil = new TranslatorResourceUtil("users.ntnu.fkh.optics_mirrorNglass_pkg.optics_mirrorNglass"); }
   private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
   /**
    * Groups page entries per class name; an entry whose locale name is not recognised is dropped,
    * though the class still gets an empty set.
    */
   static public void _addHtmlPageInfo(String className, String localeName, String pagePath, String pageTitle) { Set<HtmlPageInfo> pagesInfo = __htmlPagesMap.get(className); if(pagesInfo==null) {pagesInfo = new HashSet<HtmlPageInfo>(); __htmlPagesMap.put(className,pagesInfo);} LocaleItem locale = LocaleItem.getLocaleItem(localeName); if(locale!=null) pagesInfo.add(new HtmlPageInfo(locale,pagePath,pageTitle)); }
   /**
    * Returns the entry whose locale equals the requested one; otherwise the last default-locale
    * entry met during iteration, or null if the class has no entries.
    */
   static public HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem locale) { Set<HtmlPageInfo> pagesInfo = __htmlPagesMap.get(className); if(pagesInfo==null) return null; HtmlPageInfo dftInfo = null; for (HtmlPageInfo pageInfo: pagesInfo) { if(pageInfo.getLocaleItem().isDefaultItem()) dftInfo = pageInfo; if(pageInfo.getLocaleItem().equals(locale)) return pageInfo; } return dftInfo; }
   public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem locale) { return optics_mirrorNglass._getHtmlPageClassInfo(className,locale);}
public int _getPreferredStepsPerDisplay() {return 1;}
/**
 * Restores every variable to its start value and re-enables all pages. The arrays must be
 * allocated before the ODE object is created, because its constructor sizes the solver state from
 * x.length and the other array lengths.
 */
public void _resetModel()
   { _isEnabled_initialization1=true;
   _isEnabled_evolution1=true;
   _isEnabled_evolution1_Event1=true;
   _isEnabled_constraints1=true;
   t = 0;
   dt = 0.05;
   range = 30;
   // With range 30 the box spans -15 to 15 on both axes, and size is 0.375.
   xmin = -range/2;
   xmax = range/2;
   ymin = -range/2;
   ymax = range/2;
   size = range/80;
   pi = Math.PI;
   stroke = 2;
   npt = 300;
   w = 3;
   n = 30;
   // The source starts at x=-13, which is 10 units left of the slab face at -w=-3.
   xc = -w-10;
   yc = 0;
   v = xmax/2;
   index = 1.5;
   // d = 30/29 ≈ 1.034, so the n aim points run exactly from ymax down to ymin.
   d = (ymax-ymin)/(n-1);
   mode = new int[n];
   for (int i = 0; i<n; i++) {mode[i] = 0;}
   // xend = -45 is where returning rays stop.
   xend = 3*xmin;
   x = new double[n];
   for (int i = 0; i<n; i++)
   {
   x[i] = xc;
   }
   y = new double[n];
   for (int i = 0; i<n; i++)
   {
   y[i] = yc;
   }
   vx = new double[n];
   vy = new double[n];
   x2 = new double[n];
   y2 = new double[n];
   vx2 = new double[n];
   vy2 = new double[n];
   _ODEi_evolution1 = new _ODE_evolution1();
}
protected Hashtable<String,EJSODE> _privateOdesList= new Hashtable<String,EJSODE>();
public EJSODE _getODE(String _name)
  { try { return _privateOdesList.get(_name);} catch(Exception exc) {return null;} }
public ODEInterpolatorEventSolver _getEventSolver(String _name)
  { try { return _privateOdesList.get(_name).getEventSolver();} catch(Exception exc) {return null;} }
public void _setSolverClass(String _name, Class<?> _class)
  { try { _privateOdesList.get(_name).setSolverClass(_class);} catch(Exception exc) { System.err.println("There is no ODE with this name "+_name);  }}
public void _initializeSolvers() {
   for (EJSODE _ode : _privateOdesList.values()) { _ode.initializeSolver(); }
}
public void _initializeModel()
   { if (_isEnabled_initialization1) _initialization1();
      _initializeSolvers();
   }
/**
 * Only flags a reinitialization, which then happens at the start of the next step.
 */
public void _resetSolvers() { _ODEi_evolution1.resetSolver();
   _external.resetIC(); }
public void _stepModel() { if (_isEnabled_evolution1) _ODEi_evolution1.step(); }
public void _updateModel()
   { if (_isEnabled_constraints1) _constraints1();
   }
/**
 * After this call the model can't step until _resetModel allocates the arrays again.
 */
public void _freeMemory() { mode = null;
   x = null;
   y = null;
   vx = null;
   vy = null;
   x2 = null;
   y2 = null;
   vx2 = null;
   vy2 = null;
   _ODEi_evolution1 = null;
   System.gc(); }
public String _externalInitCommand(String appName) { return null; }
  public void _externalGetValues(boolean first,ExternalApp extApp) {}
  public void _externalSetValues(boolean first,ExternalApp extApp) {}
   private ExternalAppsHandler _external = new ExternalAppsHandler(this);
   public double t = 0;
   public double dt = 0.05;
   public double range = 30;
   public double xmin = -range/2;
   public double xmax = range/2;
   public double ymin = -range/2;
   public double ymax = range/2;
   public double size = range/80;
   public double pi = Math.PI;
   public double stroke = 2;
   public int npt = 300;
   public double w = 3;
   public int n = 30;
   public double xc = -w-10;
   public double yc = 0;
   public double cta;
   public double v = xmax/2;
   public double index = 1.5;
   public double d = (ymax-ymin)/(n-1);
   /**
    * Boundary distance computed by the event; a negative value means the ray has crossed.
    */
   public double chk;
   /**
    * Per-ray phase: 0 heading right to x=-w, 1 inside the slab heading to x=0, 2 heading left back
    * to x=-w, 3 outside heading to xend, 4 stopped.
    */
   public int[] mode;
   public double xend = 3*xmin;
   public double[] x;
   public double[] y;
   public double[] vx;
   public double[] vy;
   /**
    * x2,y2 move with x,y until the ray exits back out (mode 3); from then on their velocity is the
    * negative of the ray's.
    */
   public double[] x2;
   public double[] y2;
   public double[] vx2;
   public double[] vy2;
   public double c1;
   public double c2;
   /**
    * Index of the crossing ray, written by the event's evaluate and read by its action.
    */
   public int id;
   public int count;
// Functions
public void _initialization1() {
   for (int i= 0; i<n; i++)
   {
   x[i] = xc;
   x2[i] = x[i];
   y[i] = yc;
   y2[i] = y[i];
   cta = Math.atan2(ymax-i*d,-w-xc);
   vx[i] = v*Math.cos(cta);
   vx2[i] = vx[i];
   vy[i] = v*Math.sin(cta);
   vy2[i] = vy[i];
   mode[i] = 0;
   }
   t = 0;
   }
//----- EquationSolver -------
private class _ODE_evolution1 implements EJSODE {
   private ODESolverInterpolator __solver = null;
   private ODEInterpolatorEventSolver __eventSolver = null;
   private Class<?> __solverClass = null;
   /**
    * Layout is [x | y | x2 | y2 | t], which is 4n+1 = 121 values for n=30.
    */
   private double[] __state = null;
   /**
    * Scratch copies filled from intermediate states by getRate and evaluate; their lengths also
    * reveal when the model arrays have been resized.
    */
   private double[] _x;
   private double[] _y;
   private double[] _x2;
   private double[] _y2;
   private double __currentTime;
   private boolean __ignoreErrors=false;
   private boolean __mustInitialize = true;
   private boolean __isEnabled = true;
   private boolean __mustReinitialize = true;

   _ODE_evolution1()
   { __solverClass = RK4.class;
     __instantiateSolver();
     _privateOdesList.put("Evol Page",this); }
   public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
   public void setSolverClass(Class<?> _solverClass)  { __solverClass = _solverClass; __instantiateSolver(); }
   private void __instantiateSolver() {
       __state = new double[1+x.length+y.length+x2.length+y2.length];
       _x = new double[x.length];
       _y = new double[y.length];
       _x2 = new double[x2.length];
       _y2 = new double[y2.length];
       __pushState();
       try { __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);  } catch(Exception exc) { exc.printStackTrace(); }
       __eventSolver = new ODEInterpolatorEventSolver(__solver);
       __mustInitialize = true;
   }
   public void setEnabled(boolean _enabled) { __isEnabled = _enabled; }
   public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
   public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
   public boolean isAccelerationIndependentOfVelocity() { return false; }
   public void initializeSolver()
   { 
      // If the arrays were resized, the solver is rebuilt and this method runs again with matching
      // sizes.
      if (__arraysChanged()) { __instantiateSolver(); initializeSolver(); return; } // arrays have changed: reinstantiate
      __pushState();
      // Events are removed before the optional re-add, so toggling the event page leaves at most
      // one event.
      __eventSolver.removeAllEvents();
      __eventSolver.initialize(_model.dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      if (_isEnabled_evolution1_Event1)  __eventSolver.addEvent(new _ODE_evolution1_Event1());
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(0.00001,0.00001);
      __mustReinitialize = true;
      __mustInitialize = false;
   }
   private void __pushState() {
      int _pos = 0;
      // Each section is compared before it is overwritten. Any exact mismatch, such as after a
      // drag or a slider reset, flags a reinitialization so the solver doesn't continue from stale
      // history.
      if (!__mustReinitialize) { int i0 = _pos; for (int _i = 0; _i < x.length; _i++) { if (__state[i0++] != x[_i]) { __mustReinitialize = true; break; } }}
      System.arraycopy(x,0,__state,_pos,x.length); _pos += x.length;
      if (!__mustReinitialize) { int i0 = _pos; for (int _i = 0; _i < y.length; _i++) { if (__state[i0++] != y[_i]) { __mustReinitialize = true; break; } }}
      System.arraycopy(y,0,__state,_pos,y.length); _pos += y.length;
      if (!__mustReinitialize) { int i0 = _pos; for (int _i = 0; _i < x2.length; _i++) { if (__state[i0++] != x2[_i]) { __mustReinitialize = true; break; } }}
      System.arraycopy(x2,0,__state,_pos,x2.length); _pos += x2.length;
      if (!__mustReinitialize) { int i0 = _pos; for (int _i = 0; _i < y2.length; _i++) { if (__state[i0++] != y2[_i]) { __mustReinitialize = true; break; } }}
      System.arraycopy(y2,0,__state,_pos,y2.length); _pos += y2.length;
      // The time slot is index 4n.
      if (__state[_pos] != t) { __mustReinitialize = true; }
      __state[_pos++] = t;
   }
   private boolean __arraysChanged() {
      // Only lengths are compared; new arrays of the same length with different contents are
      // caught by __pushState instead.
      if (x.length != _x.length) { return true; }
      if (y.length != _y.length) { return true; }
      if (x2.length != _x2.length) { return true; }
      if (y2.length != _y2.length) { return true; }
      return false;
   }
   public void resetSolver() {
      __mustReinitialize = true;
   }
   /**
    * Prints the error and asks the user: Yes suppresses later dialogs, Cancel pauses, No just
    * continues. In every case the solver reinitializes on the next step.
    */
   private void __errorAction() { // react to an error
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      String _msg = Simulation.getEjsString("ODEError.Continue");
      String _title = Simulation.getEjsString("Error");
      int _ans = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),_msg,_title,JOptionPane.YES_NO_CANCEL_OPTION);
      if (_ans == JOptionPane.YES_OPTION) { __ignoreErrors = true; } else if (_ans == JOptionPane.CANCEL_OPTION) { _model._pause(); }
      __mustReinitialize = true;
   }
   public double step() { return __privateStep(false); }
   public double solverStep() { return __privateStep(true); }
   /**
    * When disabled it returns 0 and time doesn't move. Step sizes and tolerances are reapplied on
    * each call, so a changed dt takes effect on the next step.
    */
   private double __privateStep(boolean maxStep) { if (!__isEnabled) return 0; // step
      if (__mustInitialize) initializeSolver(); // must initialize if it has been disabled 
      if (__arraysChanged()) { __instantiateSolver(); initializeSolver(); } // arrays have changed: reinstantiate
      __eventSolver.setStepSize(_model.dt);
      __eventSolver.setInternalStepSize(_model.dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(0.00001,0.00001);
      __pushState(); // put values in state
      if (__mustReinitialize) { 
         __eventSolver.reinitialize(); // reinitialize the solver before calling step()
         __mustReinitialize = false;
         if (__eventSolver.getErrorCode() != 0) { __errorAction(); }
      }
      // maxStep advances as far as the solver allows; step advances exactly dt, handling events
      // inside it.
      double ret = maxStep? __eventSolver.maxStep() : __eventSolver.step(); // call the step function that must be used
      int _pos = 0;// and push the values from the state in the internal variables 
      // The solver wrote its results into __state, so they are copied back to the model fields.
      System.arraycopy(__state,_pos,x,0,x.length); _pos += x.length;
      System.arraycopy(__state,_pos,y,0,y.length); _pos += y.length;
      System.arraycopy(__state,_pos,x2,0,x2.length); _pos += x2.length;
      System.arraycopy(__state,_pos,y2,0,y2.length); _pos += y2.length;
      t = __state[_pos++];
      if (__eventSolver.getErrorCode() != 0) { __errorAction(); } // control errors
      return ret;
   }
   public double[] getState() { return __state; }
   /**
    * Positions change at the velocities held in the model fields, which are not part of the state,
    * so rates stay constant between events. The last rate of 1 makes the final slot track time,
    * overwriting the zero set first.
    */
   public void getRate(double[] _state,double[] _rate) { _rate[_rate.length-1] = 0;
      int _pos = 0;
      System.arraycopy(_state,_pos,_x,0,_x.length); _pos += _x.length;
      System.arraycopy(_state,_pos,_y,0,_y.length); _pos += _y.length;
      System.arraycopy(_state,_pos,_x2,0,_x2.length); _pos += _x2.length;
      System.arraycopy(_state,_pos,_y2,0,_y2.length); _pos += _y2.length;
      __currentTime = _state[_pos++];
      int _rate_pos = 0;
      for (int _i = 0; _i < _x.length; _i++) {
         _rate[_rate_pos++] = vx[_i];
      }
      for (int _i = 0; _i < _y.length; _i++) {
         _rate[_rate_pos++] = vy[_i];
      }
      for (int _i = 0; _i < _x2.length; _i++) {
         _rate[_rate_pos++] = vx2[_i];
      }
      for (int _i = 0; _i < _y2.length; _i++) {
         _rate[_rate_pos++] = vy2[_i];
      }
      _rate[_rate_pos++] = 1;
   }
   private class _ODE_evolution1_Event1 implements GeneralStateEvent {
      public int getTypeOfEvent() { return 0; }
      public int getRootFindingMethod()  { return 0; }
      public int getMaxIterations()  { return 100; }
      public String toString() { return "Event"; }
      public double getTolerance()  { return 0.00001; }
      /**
       * Scans the rays in index order, skipping stopped ones, and computes the distance past the
       * boundary that matches each ray's mode and direction. It returns the first negative value
       * and records that ray in id, or returns 1 when none has crossed. Example with w=3: a mode 0
       * ray at x=-2.9 gives chk=-0.1 (crossed), while at x=-3.1 it gives 0.1.
       */
      public double evaluate(double[] _state) {
         int _pos = 0;
         System.arraycopy(_state,_pos,_x,0,_x.length); _pos += _x.length;
         System.arraycopy(_state,_pos,_y,0,_y.length); _pos += _y.length;
         System.arraycopy(_state,_pos,_x2,0,_x2.length); _pos += _x2.length;
         System.arraycopy(_state,_pos,_y2,0,_y2.length); _pos += _y2.length;
         for(int i = 0; i < n; i++)
         
         {
         if (mode[i] == 4) continue;
         if (mode[i] == 0 && vx[i] > 0)
         {
         chk = -w-_x[i];
         }
         else if (mode[i] == 1 && vx[i] > 0)
         {
         // In mode 1, the crossing is x=0.
         chk = -_x[i];
         }
         else if (mode[i] == 2 && vx[i] < 0)
         {
         // In mode 2, the crossing is x=-w on the way back.
         chk = w+_x[i];
         }
         else if (mode[i] == 3 && vx[i] < 0)
         {
         // In mode 3, the crossing is x=xend.
         chk = _x[i]-xend;
         }
         if (chk < 0)
         {
         id = i;
         return chk;
         }
         }
         return 1; }
      /**
       * Copies the solver state into the fields so the user action sees positions at the event,
       * then writes any changes back.
       */
      public boolean action()
      { int _pos = 0;
         System.arraycopy(__state,_pos,x,0,x.length); _pos += x.length;
         System.arraycopy(__state,_pos,y,0,y.length); _pos += y.length;
         System.arraycopy(__state,_pos,x2,0,x2.length); _pos += x2.length;
         System.arraycopy(__state,_pos,y2,0,y2.length); _pos += y2.length;
         t = __state[_pos++];
          boolean goOn = userDefinedAction();
          _pos = 0;// push the values that may have changed, from the internal variables to the state
         System.arraycopy(x,0,__state,_pos,x.length); _pos += x.length;
         System.arraycopy(y,0,__state,_pos,y.length); _pos += y.length;
         System.arraycopy(x2,0,__state,_pos,x2.length); _pos += x2.length;
         System.arraycopy(y2,0,__state,_pos,y2.length); _pos += y2.length;
         __state[_pos++] = t;
         return goOn;
      }
      private boolean userDefinedAction() {
      
      // c1 is the direction angle of the crossing ray's current velocity.
      c1 = Math.atan2(vy[id],vx[id]);
      
      if (mode[id] == 0)
      {
      // Snell's law on entry: sin c2 = sin c1 / index, with speed reduced to v/index. Example: sin
      // 0.983 ≈ 0.832, divided by 1.5 gives 0.555, so c2 ≈ 0.588 rad at speed 5.
      c2 = Math.asin(Math.sin(c1)/index);
      vx[id] = v/index*Math.cos(c2);
      vx2[id] = vx[id];
      vy[id] = v/index*Math.sin(c2);
      vy2[id] = vy[id];
      mode[id] = 1;
      }
      else if (mode[id] == 1)
      {
      // Reflection at x=0 reverses vx; the guard keeps a ray already moving left from being
      // flipped back.
      if (vx[id] > 0)
      {
      vx[id] = -vx[id];
      vx2[id] = vx[id];
      }
      mode[id] = 2;
      }
      else if (mode[id] == 2)
      {
      // On exit, the sine of the outgoing angle is index·sin c1. Example: 0.555·1.5 ≈ 0.832, so
      // the ray leaves at the 0.983 rad it entered with, moving left at full speed v.
      if (Math.abs(Math.sin(c1)*index) < 1)
      {
      c2 = Math.asin(Math.sin(c1)*index);
      vx[id] = -v*Math.cos(c2);
      vy[id] = v*Math.sin(c2);
      mode[id] = 3;
      // The second copy gets the opposite velocity, so it runs rightward from the exit point.
      vx2[id] = -vx[id];
      vy2[id] = -vy[id];
      }
      else
      {
      // Total internal reflection: vx is reversed and the ray heads to x=0 again in mode 1.
      vx[id] = -vx[id];
      vx2[id] = vx[id];
      mode[id] = 1;
      }
      }
      else if (mode[id] == 3)
      {
      // Reaching xend stops both copies of the ray for good.
      vx[id] = 0;
      vy[id] = 0;
      vx2[id] = 0;
      vy2[id] = 0;
      mode[id] = 4;
      }
      
      // Always true, so integration continues after every event.
      return true;
      }
   } // end of Event class
   } // end of ODEEngine class
/**
 * Only while playing, rays outside the vertical range are stopped, and the run pauses once every
 * ray is in mode 4.
 */
public void _constraints1() {
   if (_isPlaying())
   {
   count = 0;
   for (int i = 0; i<n; i++)
   
   {
   if (y [i] > ymax || y [i] < ymin)
   {mode[i] = 4;
   vx2[i] = vx[i] = vy2[i] = vy[i] = 0;}
   if (mode[i] == 4) count = count+1;
   }
   if (count == n) {_pause();}
   }
   }
   private boolean _isEnabled_initialization1 = true;
   private boolean _isEnabled_evolution1 = true;
   private boolean _isEnabled_evolution1_Event1 = true;
   private boolean _isEnabled_constraints1 = true;
   /**
    * The checks are separate ifs, so every name is tested. "Evol Page" flags a solver
    * reinitialization, "Event" reinitializes at once so the event is added or dropped, and an
    * unknown name only prints a warning.
    */
   public void _setPageEnabled(String _page, boolean _enabled) { boolean _ok = false;
   if ("Init Page".equals(_page)) { _ok = true; _isEnabled_initialization1=_enabled; }
   if ("Evol Page".equals(_page)) { _ok = true; _isEnabled_evolution1=_enabled; _resetSolvers();}
   if ("Event".equals(_page)) { _ok = true; _isEnabled_evolution1_Event1=_enabled;  _ODEi_evolution1.initializeSolver();}
   if ("FixRel Page".equals(_page)) { _ok = true; _isEnabled_constraints1=_enabled; }
   if (!_ok) { System.out.println("_setPageEnabled() warning. Page not found: "+_page); }
   }
private _ODE_evolution1 _ODEi_evolution1;
double dv;
/**
 * Rounds to two decimals, half away from zero. Examples: 1.234 gives 123.4+0.5=123.9, truncated to
 * 123, so 1.23; -1.236 gives -124.1, truncated to -124, so -1.24; 0 stays 0.
 */
public double dvalue(double r) {
  if (r>0) dv=0.5;
  else if (r<0) dv=-0.5;
  else dv=0;
  return (int)(r*100+dv)/100.0;
  }
/**
 * With the defaults, this is 30, the full box height.
 */
public double _method_for_shape_sizeY() {
return ymax - ymin;
}
public double _method_for_shapemirrorside_sizeX() {
return xmax*2;
}
/**
 * A trace is active once time has advanced, and connected only after t exceeds one step (0.05 by
 * default).
 */
public boolean _method_for_traceSet2_active() {
return t > 0;
}
public boolean _method_for_traceSet2_connected() {
return t > dt;
}
public boolean _method_for_traceSet_active() {
return t > 0;
}
public boolean _method_for_traceSet_connected() {
return t > dt;
}
public void _method_for_shape2_dragAction() {
// Keeps the source at least size left of the slab face; with w=3 and size=0.375, xc can't exceed
// -3.375, so every ray starts in mode 0 before its boundary.
if (xc > -w-size) {
xc = -w-size;
}
}
public void _method_for_shape2_releaseAction() {
// Reruns the initialization so every ray restarts from the new source position.
_initialize();
}
public double _method_for_text_y() {
// Places the label 2·size = 0.75 above the source.
return yc + 2*size;
}
public double _method_for_textmirror2_x() {
return -w + size;
}
public void _method_for_playPauseButton_actionOn() {
_play();
}
public void _method_for_playPauseButton_actionOff() {
_pause();
}
public void _method_for_resetButton_action() {
_reset();
}
/**
 * The index slider works only while paused, and its action restarts all rays with the new index.
 */
public boolean _method_for_sliderindex_enabled() {
return _isPaused();
}
public void _method_for_sliderindex_action() {
_initialize();
}
public double _method_for_sliderw_maximum() {
// With the defaults, the slab width can go up to 7.5.
return xmax/2;
}
public boolean _method_for_sliderw_enabled() {
return _isPaused();
}
public void _method_for_sliderw_action() {
_initialize();
}
}
