// Small stand-in for the EJS library's EjsControl: the base of a generated view. It keeps the view's
// variables, its elements and its targets (the objects whose methods actions and expressions call).
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\(\\s*(?:\"([^\"]*)\")?\\s*\\)\\s*;?\\s*");
  static int defaultScreen = -1;
  final String mainFrameName;
  final Frame frame;
  boolean updateSimulation = true;
  private final Map<String, Object> targets = new LinkedHashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();

  /** A variable's value. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String mainFrameName, Frame frame) {
    this.mainFrameName = mainFrameName;
    this.frame = frame;
  }

  /** Frames open on that screen, where it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** Copies the model's variables into the control. */
  public abstract void propagateValues();

  /** Copies one variable of the control into the model. */
  public abstract void read(String variable);

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's Swing component; for a window, its content pane. */
  public Component getComponent(String name) {
    Object object = getElement(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  public void setValue(String name, boolean value) { values.put(name, value); }

  public void setValue(String name, int value) { values.put(name, value); }

  public void setValue(String name, double value) { values.put(name, value); }

  public void setValue(String name, int[] value) { values.put(name, value); }

  public void setValue(String name, double[] value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  boolean isVariable(String name) { return values.containsKey(name); }

  /** Takes the model's values, then every element takes its bound properties anew. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** The action runs whenever an element changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
  }

  /** The action of the variables' listeners: the model takes the variable's value. */
  public void apply(String variable) { read(variable); }

  /** With false, element changes reach no model until it is set true again. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Stand-in: resources are found through ResourceLoader. */
  public void setUserCodebase(URL codebase) {}

  /** Stand-in: the view has no elements menu here. */
  public void addElementsMenuEntries() {}

  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /**
   * Calls "target.method()" on that target, or "method()" or "method(\"text\")" on the control or else
   * on the first target that has it, and returns what it returns. A null action does nothing.
   */
  Object invoke(String action) {
    if (action == null) return null;
    Matcher call = CALL.matcher(action);
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    List<Object> owners = new ArrayList<>();
    if (call.group(1) != null) owners.add(targets.get(call.group(1)));
    else {
      owners.add(this);
      owners.addAll(targets.values());
    }
    boolean withText = call.group(3) != null;
    for (Object owner : owners) {
      try {
        Method method = withText ? owner.getClass().getMethod(call.group(2), String.class) : owner.getClass().getMethod(call.group(2));
        return withText ? method.invoke(owner, call.group(3)) : method.invoke(owner);
      } catch (NoSuchMethodException exc) {
        // try the next owner
      } catch (InvocationTargetException exc) {
        throw exc.getCause() instanceof RuntimeException ? (RuntimeException) exc.getCause() : new RuntimeException(exc.getCause());
      } catch (IllegalAccessException exc) {
        throw new IllegalStateException(exc);
      }
    }
    throw new IllegalArgumentException("No method for the action " + action);
  }
}
