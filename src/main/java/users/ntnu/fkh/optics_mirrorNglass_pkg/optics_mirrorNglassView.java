package users.ntnu.fkh.optics_mirrorNglass_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * optics_mirrorNglassView provides a view for the simulation.
 */
@SuppressWarnings("all")
class optics_mirrorNglassView extends EjsControl implements View {
	/**
	 * The simulation that owns this view, read for play and pause state and for translated labels.
	 */
	private optics_mirrorNglassSimulation _simulation;
	/**
	 * The model whose fields this view copies to and from by variable name.
	 */
	private optics_mirrorNglass _model;

	// Layout information:
	public Component drawingFrame;
	public DrawingPanel2D drawingPanel;
	public ElementShape shape;
	public ElementShape shapemirrorside;
	public TraceSet traceSet2;
	public TraceSet traceSet;
	public ElementShape shape2;
	public ElementText text;
	public ElementText textmirror;
	public ElementText textmirror2;
	public JPanel panel;
	public JPanel buttonsPanel;
	public JButton playPauseButton;
	public JButton resetButton;
	public JPanel panel2;
	public JSliderDouble sliderindex;
	public JSliderDouble sliderw;

/*
	 * This is the constructor. It takes a simulation, the name of the main frame
	 * and a frame as arguments.
	 * It will create all the elements of the view
	 */
	public optics_mirrorNglassView(optics_mirrorNglassSimulation _simulation, String _mainFrameName, Frame _frame) {
		super(_simulation,_mainFrameName,_frame);
		this._simulation = _simulation; // Get a reference to the simulation
		// This cast assumes the simulation's model is an optics_mirrorNglass; any other type
		// throws ClassCastException here.
		_model = ((optics_mirrorNglass) _simulation.getModel()); // Get a reference to the _model
		// The model gets its back-reference to this view before _resetModel() runs below, so the
		// reset already sees it.
		_model._view = this;
		// These names match the "_model." prefix used in the action and property strings set in
		// createControl.
		addTarget("_simulation", _simulation);
		addTarget("_model",_model);
		_model._resetModel();
		initialize();
		// Simulation updates stay off while the view is built and are switched back on only after
		// the second update() below.
		setUpdateSimulation(false);
		try {
			// With no jnlp.codebase property, getProperty returns null and the URL constructor
			// throws. The empty catch leaves the codebase unset and construction continues.
			this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception _ex) {}
		// This first update() runs before any element exists.
		update();
		// Swing elements are built on the event dispatch thread. This runs createControl directly
		// when already on that thread, and otherwise blocks in invokeAndWait until createControl
		// finishes.
		if (SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try { SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					optics_mirrorNglassView.this.createControl();
				}
			});
			} catch(InvocationTargetException _ite) {_ite.printStackTrace();} 
			catch(InterruptedException _ie) {_ie.printStackTrace();}
		}
		addElementsMenuEntries();
		// The second update() gives the freshly created elements the model's current values.
		update();
		setUpdateSimulation(true);
		// Registers one listener per model variable, each with an action string naming that same
		// variable. The list matches the names handled in read(String) and propagateValues, and it
		// is added only after simulation updates are on again.
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("size","apply(\"size\")");
		addListener("pi","apply(\"pi\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("npt","apply(\"npt\")");
		addListener("w","apply(\"w\")");
		addListener("n","apply(\"n\")");
		addListener("xc","apply(\"xc\")");
		addListener("yc","apply(\"yc\")");
		addListener("cta","apply(\"cta\")");
		addListener("v","apply(\"v\")");
		addListener("index","apply(\"index\")");
		addListener("d","apply(\"d\")");
		addListener("chk","apply(\"chk\")");
		addListener("mode","apply(\"mode\")");
		addListener("xend","apply(\"xend\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("x2","apply(\"x2\")");
		addListener("y2","apply(\"y2\")");
		addListener("vx2","apply(\"vx2\")");
		addListener("vy2","apply(\"vy2\")");
		addListener("c1","apply(\"c1\")");
		addListener("c2","apply(\"c2\")");
		addListener("id","apply(\"id\")");
		addListener("count","apply(\"count\")");
	}

	/**
	 * Does nothing; values are copied one variable at a time by read(String).
	 */
	public void read() {
	}

	/**
	 * Copies the one named view value into the matching model field and sets that variable's flag
	 * again, so propagateValues sends it from then on. Every name is tested in turn; a name
	 * matching none changes nothing. The integer variables npt, n, id and count use getInt, the
	 * rest getDouble.
	 */
	public void read(String _interfaceName) {
		if (("t").equals(_interfaceName)) { // Read variable "t" in _model
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if (("dt").equals(_interfaceName)) { // Read variable "dt" in _model
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if (("range").equals(_interfaceName)) { // Read variable "range" in _model
			_model.range = getDouble("range");
			__range_canBeChanged__ = true;
		}
		if (("xmin").equals(_interfaceName)) { // Read variable "xmin" in _model
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if (("xmax").equals(_interfaceName)) { // Read variable "xmax" in _model
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if (("ymin").equals(_interfaceName)) { // Read variable "ymin" in _model
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if (("ymax").equals(_interfaceName)) { // Read variable "ymax" in _model
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if (("size").equals(_interfaceName)) { // Read variable "size" in _model
			_model.size = getDouble("size");
			__size_canBeChanged__ = true;
		}
		if (("pi").equals(_interfaceName)) { // Read variable "pi" in _model
			_model.pi = getDouble("pi");
			__pi_canBeChanged__ = true;
		}
		if (("stroke").equals(_interfaceName)) { // Read variable "stroke" in _model
			_model.stroke = getDouble("stroke");
			__stroke_canBeChanged__ = true;
		}
		if (("npt").equals(_interfaceName)) { // Read variable "npt" in _model
			_model.npt = getInt("npt");
			__npt_canBeChanged__ = true;
		}
		if (("w").equals(_interfaceName)) { // Read variable "w" in _model
			_model.w = getDouble("w");
			__w_canBeChanged__ = true;
		}
		if (("n").equals(_interfaceName)) { // Read variable "n" in _model
			_model.n = getInt("n");
			__n_canBeChanged__ = true;
		}
		if (("xc").equals(_interfaceName)) { // Read variable "xc" in _model
			_model.xc = getDouble("xc");
			__xc_canBeChanged__ = true;
		}
		if (("yc").equals(_interfaceName)) { // Read variable "yc" in _model
			_model.yc = getDouble("yc");
			__yc_canBeChanged__ = true;
		}
		if (("cta").equals(_interfaceName)) { // Read variable "cta" in _model
			_model.cta = getDouble("cta");
			__cta_canBeChanged__ = true;
		}
		if (("v").equals(_interfaceName)) { // Read variable "v" in _model
			_model.v = getDouble("v");
			__v_canBeChanged__ = true;
		}
		if (("index").equals(_interfaceName)) { // Read variable "index" in _model
			_model.index = getDouble("index");
			__index_canBeChanged__ = true;
		}
		if (("d").equals(_interfaceName)) { // Read variable "d" in _model
			_model.d = getDouble("d");
			__d_canBeChanged__ = true;
		}
		if (("chk").equals(_interfaceName)) { // Read variable "chk" in _model
			_model.chk = getDouble("chk");
			__chk_canBeChanged__ = true;
		}
		// Array values are copied element by element into the model's existing array, so the model
		// keeps the same array object. Only the shorter of the two lengths is copied. An incoming
		// array of 5 into a model array of 3 copies 3 entries, and an incoming array of 2 leaves
		// model entries 2 and up unchanged. The cast assumes the stored value is an int[].
		if (("mode").equals(_interfaceName)) { // Read variable "mode" in _model
			int[] v = (int[]) getValue("mode").getObject();
			int len = v.length;
			if (len>_model.mode.length) len = _model.mode.length;
			for (int i=0;i<len;i++) _model.mode[i] = v[i];
			__mode_canBeChanged__ = true;
		}
		if (("xend").equals(_interfaceName)) { // Read variable "xend" in _model
			_model.xend = getDouble("xend");
			__xend_canBeChanged__ = true;
		}
		if (("x").equals(_interfaceName)) { // Read variable "x" in _model
			// This bounded copy is repeated for x, y, vx, vy, x2, y2, vx2 and vy2; each cast
			// assumes the stored value is a double[].
			double[] v = (double[]) getValue("x").getObject();
			int len = v.length;
			if (len>_model.x.length) len = _model.x.length;
			for (int i=0;i<len;i++) _model.x[i] = v[i];
			__x_canBeChanged__ = true;
		}
		if (("y").equals(_interfaceName)) { // Read variable "y" in _model
			double[] v = (double[]) getValue("y").getObject();
			int len = v.length;
			if (len>_model.y.length) len = _model.y.length;
			for (int i=0;i<len;i++) _model.y[i] = v[i];
			__y_canBeChanged__ = true;
		}
		if (("vx").equals(_interfaceName)) { // Read variable "vx" in _model
			double[] v = (double[]) getValue("vx").getObject();
			int len = v.length;
			if (len>_model.vx.length) len = _model.vx.length;
			for (int i=0;i<len;i++) _model.vx[i] = v[i];
			__vx_canBeChanged__ = true;
		}
		if (("vy").equals(_interfaceName)) { // Read variable "vy" in _model
			double[] v = (double[]) getValue("vy").getObject();
			int len = v.length;
			if (len>_model.vy.length) len = _model.vy.length;
			for (int i=0;i<len;i++) _model.vy[i] = v[i];
			__vy_canBeChanged__ = true;
		}
		if (("x2").equals(_interfaceName)) { // Read variable "x2" in _model
			double[] v = (double[]) getValue("x2").getObject();
			int len = v.length;
			if (len>_model.x2.length) len = _model.x2.length;
			for (int i=0;i<len;i++) _model.x2[i] = v[i];
			__x2_canBeChanged__ = true;
		}
		if (("y2").equals(_interfaceName)) { // Read variable "y2" in _model
			double[] v = (double[]) getValue("y2").getObject();
			int len = v.length;
			if (len>_model.y2.length) len = _model.y2.length;
			for (int i=0;i<len;i++) _model.y2[i] = v[i];
			__y2_canBeChanged__ = true;
		}
		if (("vx2").equals(_interfaceName)) { // Read variable "vx2" in _model
			double[] v = (double[]) getValue("vx2").getObject();
			int len = v.length;
			if (len>_model.vx2.length) len = _model.vx2.length;
			for (int i=0;i<len;i++) _model.vx2[i] = v[i];
			__vx2_canBeChanged__ = true;
		}
		if (("vy2").equals(_interfaceName)) { // Read variable "vy2" in _model
			double[] v = (double[]) getValue("vy2").getObject();
			int len = v.length;
			if (len>_model.vy2.length) len = _model.vy2.length;
			for (int i=0;i<len;i++) _model.vy2[i] = v[i];
			__vy2_canBeChanged__ = true;
		}
		if (("c1").equals(_interfaceName)) { // Read variable "c1" in _model
			_model.c1 = getDouble("c1");
			__c1_canBeChanged__ = true;
		}
		if (("c2").equals(_interfaceName)) { // Read variable "c2" in _model
			_model.c2 = getDouble("c2");
			__c2_canBeChanged__ = true;
		}
		if (("id").equals(_interfaceName)) { // Read variable "id" in _model
			_model.id = getInt("id");
			__id_canBeChanged__ = true;
		}
		if (("count").equals(_interfaceName)) { // Read variable "count" in _model
			_model.count = getInt("count");
			__count_canBeChanged__ = true;
		}
	}

	/**
	 * _isPlaying and _isPaused are pushed every time. Each model variable is pushed only while its
	 * flag is set, so a blocked variable keeps the value the view holds.
	 */
	public void propagateValues() { // Set the values of the variables
		setValue("_isPlaying",_simulation.isPlaying());
		// playPauseButton is bound to "_isPaused", so its state follows this value on every
		// propagation.
		setValue("_isPaused",_simulation.isPaused());
		if (__t_canBeChanged__) setValue("t",_model.t);
		if (__dt_canBeChanged__) setValue("dt",_model.dt);
		if (__range_canBeChanged__) setValue("range",_model.range);
		if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
		if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
		if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
		if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
		if (__size_canBeChanged__) setValue("size",_model.size);
		if (__pi_canBeChanged__) setValue("pi",_model.pi);
		if (__stroke_canBeChanged__) setValue("stroke",_model.stroke);
		if (__npt_canBeChanged__) setValue("npt",_model.npt);
		if (__w_canBeChanged__) setValue("w",_model.w);
		if (__n_canBeChanged__) setValue("n",_model.n);
		if (__xc_canBeChanged__) setValue("xc",_model.xc);
		if (__yc_canBeChanged__) setValue("yc",_model.yc);
		if (__cta_canBeChanged__) setValue("cta",_model.cta);
		if (__v_canBeChanged__) setValue("v",_model.v);
		if (__index_canBeChanged__) setValue("index",_model.index);
		if (__d_canBeChanged__) setValue("d",_model.d);
		if (__chk_canBeChanged__) setValue("chk",_model.chk);
		if (__mode_canBeChanged__) setValue("mode",_model.mode);
		if (__xend_canBeChanged__) setValue("xend",_model.xend);
		if (__x_canBeChanged__) setValue("x",_model.x);
		if (__y_canBeChanged__) setValue("y",_model.y);
		if (__vx_canBeChanged__) setValue("vx",_model.vx);
		if (__vy_canBeChanged__) setValue("vy",_model.vy);
		if (__x2_canBeChanged__) setValue("x2",_model.x2);
		if (__y2_canBeChanged__) setValue("y2",_model.y2);
		if (__vx2_canBeChanged__) setValue("vx2",_model.vx2);
		if (__vy2_canBeChanged__) setValue("vy2",_model.vy2);
		if (__c1_canBeChanged__) setValue("c1",_model.c1);
		if (__c2_canBeChanged__) setValue("c2",_model.c2);
		if (__id_canBeChanged__) setValue("id",_model.id);
		if (__count_canBeChanged__) setValue("count",_model.count);
	}

	/**
	 * Puts back the constant properties createControl gave each element. Properties bound to
	 * variables or model methods, such as the sliderw maximum, are not set here.
	 */
	public void reset() { // Ask to reset all elements in the control
		// Display the elements in the view
		// Set the value of the element drawingFrame = Frame
		getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("visible","true");
		// Set the value of the element drawingPanel
		getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","LIGHTGRAY");
		// Set the value of the element shape = Rectangle
		getElement("shape").setProperty("x","0").setProperty("y","0").setProperty("style","RECTANGLE").setProperty("elementposition","EAST").setProperty("fillColor","128,128,128,128");
		// Set the value of the element shapemirrorside = Rectangle
		getElement("shapemirrorside").setProperty("x","0").setProperty("y","0").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("fillColor","200,220,208,128");
		// Set the value of the element traceSet2
		getElement("traceSet2").setProperty("norepeat","true");
		// Set the value of the element traceSet
		getElement("traceSet").setProperty("norepeat","true").setProperty("color","BLUE");
		// Set the value of the element shape2
		getElement("shape2").setProperty("enabledPosition","ENABLED_ANY");
		// Set the value of the element text = object
		getElement("text").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text.text","\"object\"")).setProperty("font","Monospaced,PLAIN,15").setProperty("elementposition","SOUTH");
		// Set the value of the element textmirror = mirror
		getElement("textmirror").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textmirror.text","\"mirror\"")).setProperty("font","Monospaced,PLAIN,15").setProperty("elementposition","NORTH_WEST");
		// Set the value of the element textmirror2 = glass
		getElement("textmirror2").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textmirror2.text","\"glass\"")).setProperty("font","Monospaced,PLAIN,15").setProperty("elementposition","NORTH_WEST");
		// Set the value of the element panel
		getElement("panel");
		// Set the value of the element buttonsPanel
		getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");
		// Set the value of the element playPauseButton
		getElement("playPauseButton").setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		// Set the value of the element resetButton
		getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		// Set the value of the element panel2
		getElement("panel2");
		// Set the value of the element sliderindex
		getElement("sliderindex").setProperty("minimum","1.0").setProperty("maximum","2.0").setProperty("format",_simulation.translateString("View.sliderindex.format","\"refraction index=0.00\""));
		// Set the value of the element sliderw
		getElement("sliderw").setProperty("minimum","0.0").setProperty("format",_simulation.translateString("View.sliderw.format","\"glass width=0.00\""));
		// Every block is lifted before super.reset(), so after a reset all variables propagate
		// again.
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__w_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__xc_canBeChanged__ = true;
		__yc_canBeChanged__ = true;
		__cta_canBeChanged__ = true;
		__v_canBeChanged__ = true;
		__index_canBeChanged__ = true;
		__d_canBeChanged__ = true;
		__chk_canBeChanged__ = true;
		__mode_canBeChanged__ = true;
		__xend_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__y2_canBeChanged__ = true;
		__vx2_canBeChanged__ = true;
		__vy2_canBeChanged__ = true;
		__c1_canBeChanged__ = true;
		__c2_canBeChanged__ = true;
		__id_canBeChanged__ = true;
		__count_canBeChanged__ = true;
		super.reset(); // Reset all the _elements
	}

	/**
	 * Clears the flag of the named variable, which stays blocked until read(String) is called with
	 * that name or reset() runs. A name matching none is ignored.
	 */
	public void blockVariable(String _interfaceName) { // Keep propagateValues from overwriting the value of a given variable
		if (("t").equals(_interfaceName)) { // Block updates to variable "t"
			__t_canBeChanged__ = false;
		}
		if (("dt").equals(_interfaceName)) { // Block updates to variable "dt"
			__dt_canBeChanged__ = false;
		}
		if (("range").equals(_interfaceName)) { // Block updates to variable "range"
			__range_canBeChanged__ = false;
		}
		if (("xmin").equals(_interfaceName)) { // Block updates to variable "xmin"
			__xmin_canBeChanged__ = false;
		}
		if (("xmax").equals(_interfaceName)) { // Block updates to variable "xmax"
			__xmax_canBeChanged__ = false;
		}
		if (("ymin").equals(_interfaceName)) { // Block updates to variable "ymin"
			__ymin_canBeChanged__ = false;
		}
		if (("ymax").equals(_interfaceName)) { // Block updates to variable "ymax"
			__ymax_canBeChanged__ = false;
		}
		if (("size").equals(_interfaceName)) { // Block updates to variable "size"
			__size_canBeChanged__ = false;
		}
		if (("pi").equals(_interfaceName)) { // Block updates to variable "pi"
			__pi_canBeChanged__ = false;
		}
		if (("stroke").equals(_interfaceName)) { // Block updates to variable "stroke"
			__stroke_canBeChanged__ = false;
		}
		if (("npt").equals(_interfaceName)) { // Block updates to variable "npt"
			__npt_canBeChanged__ = false;
		}
		if (("w").equals(_interfaceName)) { // Block updates to variable "w"
			__w_canBeChanged__ = false;
		}
		if (("n").equals(_interfaceName)) { // Block updates to variable "n"
			__n_canBeChanged__ = false;
		}
		if (("xc").equals(_interfaceName)) { // Block updates to variable "xc"
			__xc_canBeChanged__ = false;
		}
		if (("yc").equals(_interfaceName)) { // Block updates to variable "yc"
			__yc_canBeChanged__ = false;
		}
		if (("cta").equals(_interfaceName)) { // Block updates to variable "cta"
			__cta_canBeChanged__ = false;
		}
		if (("v").equals(_interfaceName)) { // Block updates to variable "v"
			__v_canBeChanged__ = false;
		}
		if (("index").equals(_interfaceName)) { // Block updates to variable "index"
			__index_canBeChanged__ = false;
		}
		if (("d").equals(_interfaceName)) { // Block updates to variable "d"
			__d_canBeChanged__ = false;
		}
		if (("chk").equals(_interfaceName)) { // Block updates to variable "chk"
			__chk_canBeChanged__ = false;
		}
		if (("mode").equals(_interfaceName)) { // Block updates to variable "mode"
			__mode_canBeChanged__ = false;
		}
		if (("xend").equals(_interfaceName)) { // Block updates to variable "xend"
			__xend_canBeChanged__ = false;
		}
		if (("x").equals(_interfaceName)) { // Block updates to variable "x"
			__x_canBeChanged__ = false;
		}
		if (("y").equals(_interfaceName)) { // Block updates to variable "y"
			__y_canBeChanged__ = false;
		}
		if (("vx").equals(_interfaceName)) { // Block updates to variable "vx"
			__vx_canBeChanged__ = false;
		}
		if (("vy").equals(_interfaceName)) { // Block updates to variable "vy"
			__vy_canBeChanged__ = false;
		}
		if (("x2").equals(_interfaceName)) { // Block updates to variable "x2"
			__x2_canBeChanged__ = false;
		}
		if (("y2").equals(_interfaceName)) { // Block updates to variable "y2"
			__y2_canBeChanged__ = false;
		}
		if (("vx2").equals(_interfaceName)) { // Block updates to variable "vx2"
			__vx2_canBeChanged__ = false;
		}
		if (("vy2").equals(_interfaceName)) { // Block updates to variable "vy2"
			__vy2_canBeChanged__ = false;
		}
		if (("c1").equals(_interfaceName)) { // Block updates to variable "c1"
			__c1_canBeChanged__ = false;
		}
		if (("c2").equals(_interfaceName)) { // Block updates to variable "c2"
			__c2_canBeChanged__ = false;
		}
		if (("id").equals(_interfaceName)) { // Block updates to variable "id"
			__id_canBeChanged__ = false;
		}
		if (("count").equals(_interfaceName)) { // Block updates to variable "count"
			__count_canBeChanged__ = false;
		}
	}

	/**
	 * Each element names its parent, and every parent is added earlier in this method, so keep
	 * that order when inserting elements. A bare property value such as "w" or "xmin" names a
	 * model variable, and text between % signs is a model method call. Every element gets
	 * updateAfterModelAction() as its second action.
	 */
	private void createControl() { // Create all the elements in the control
		// This hidden 100x100 frame is created invisible; nothing in this class shows it or gives
		// it children.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// Closing this frame exits and calls _model._onExit(). Its size comes from a translatable
		// string whose default is 543 by 476.
		drawingFrame = ((Component) (addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","33,10").setProperty("size",_simulation.translateString("View.drawingFrame.size","\"543,476\"")).getObject()));
		// With autoscale off, the visible area is fixed by the model's xmin, xmax, ymin and ymax.
		// Square keeps equal units on both axes.
		drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("background","LIGHTGRAY").getObject();
		// shape and shapemirrorside share the point (0,0), and the EAST and WEST anchors place
		// them on opposite sides of it. The width of shape follows w, the same variable sliderw
		// edits.
		shape = (ElementShape) addElement(new ControlShape2D(),"shape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","w").setProperty("sizeY","%_model._method_for_shape_sizeY()%").setProperty("style","RECTANGLE").setProperty("elementposition","EAST").setProperty("fillColor","128,128,128,128").getObject();
		shapemirrorside = (ElementShape) addElement(new ControlShape2D(),"shapemirrorside").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_shapemirrorside_sizeX()%").setProperty("sizeY","range").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("fillColor","200,220,208,128").getObject();
		// Both trace sets take their element count from n and cap each trace at npt points;
		// traceSet2 draws from x2/y2 and traceSet from x/y.
		traceSet2 = ((TraceSet) (addElement(new ControlTraceSet(),"traceSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","n").setProperty("x","x2").setProperty("y","y2").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_traceSet2_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_traceSet2_connected()%").getObject()));
		traceSet = ((TraceSet) (addElement(new ControlTraceSet(),"traceSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_traceSet_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_traceSet_connected()%").setProperty("color","BLUE").getObject()));
		// shape2 can be dragged in any direction. Its position is xc, yc, and the "object" label
		// below uses the same xc.
		shape2 = (ElementShape) addElement(new ControlShape2D(),"shape2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","xc").setProperty("y","yc").setProperty("sizeX","size").setProperty("sizeY","size").setProperty("enabledPosition","ENABLED_ANY").setProperty("dragAction","_model._method_for_shape2_dragAction()").setProperty("releaseAction","_model._method_for_shape2_releaseAction()").getObject();
		text = (ElementText) addElement(new ControlText2D(),"text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","xc").setProperty("y","%_model._method_for_text_y()%").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text.text","\"object\"")).setProperty("font","Monospaced,PLAIN,15").setProperty("elementposition","SOUTH").getObject();
		// Both labels sit at the top edge, at y = ymax.
		textmirror = (ElementText) addElement(new ControlText2D(),"textmirror").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","size").setProperty("y","ymax").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textmirror.text","\"mirror\"")).setProperty("font","Monospaced,PLAIN,15").setProperty("elementposition","NORTH_WEST").getObject();
		textmirror2 = (ElementText) addElement(new ControlText2D(),"textmirror2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_textmirror2_x()%").setProperty("y","ymax").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textmirror2.text","\"glass\"")).setProperty("font","Monospaced,PLAIN,15").setProperty("elementposition","NORTH_WEST").getObject();
		panel = (JPanel) addElement(new ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","border").getObject();
		// GRID:0,1 stacks the buttons in a single column.
		buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","panel").setProperty("layout","GRID:0,1,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","_isPaused").setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
		resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()").getObject();
		panel2 = (JPanel) addElement(new ControlPanel(),"panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("layout","HBOX").getObject();
		// The index slider spans 1.0 to 2.0 and shows two decimals through the 0.00 format. The
		// model decides whether it is enabled.
		sliderindex = (JSliderDouble) addElement(new ControlSlider(),"sliderindex").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","index").setProperty("minimum","1.0").setProperty("maximum","2.0").setProperty("format",_simulation.translateString("View.sliderindex.format","\"refraction index=0.00\"")).setProperty("enabled","%_model._method_for_sliderindex_enabled()%").setProperty("action","_model._method_for_sliderindex_action()").getObject();
		// The width slider starts at 0.0, but its maximum comes from the model, so the allowed
		// width follows model state.
		sliderw = (JSliderDouble) addElement(new ControlSlider(),"sliderw").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","w").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_sliderw_maximum()%").setProperty("format",_simulation.translateString("View.sliderw.format","\"glass width=0.00\"")).setProperty("enabled","%_model._method_for_sliderw_enabled()%").setProperty("action","_model._method_for_sliderw_action()").getObject();
	}

// Additional members to remember "changeness" of the variables

	private boolean __t_canBeChanged__ = true, __dt_canBeChanged__ = true, __range_canBeChanged__ = true;
	/**
	 * One flag per model variable, all true by default, so every variable propagates until
	 * blockVariable clears it.
	 */
	private boolean __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true, __size_canBeChanged__ = true, __pi_canBeChanged__ = true;
	private boolean __stroke_canBeChanged__ = true, __npt_canBeChanged__ = true, __w_canBeChanged__ = true;
	private boolean __n_canBeChanged__ = true, __xc_canBeChanged__ = true, __yc_canBeChanged__ = true;
	private boolean __cta_canBeChanged__ = true, __v_canBeChanged__ = true, __index_canBeChanged__ = true;
	private boolean __d_canBeChanged__ = true, __chk_canBeChanged__ = true, __mode_canBeChanged__ = true;
	private boolean __xend_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true;
	private boolean __vx_canBeChanged__ = true, __vy_canBeChanged__ = true, __x2_canBeChanged__ = true;
	private boolean __y2_canBeChanged__ = true, __vx2_canBeChanged__ = true, __vy2_canBeChanged__ = true;
	private boolean __c1_canBeChanged__ = true, __c2_canBeChanged__ = true, __id_canBeChanged__ = true;
	private boolean __count_canBeChanged__ = true;

}
