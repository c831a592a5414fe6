// Small stand-in for the EJS library's ControlElement: one element of a view, whose properties hold
// literals, model variables (bound both ways), %expressions% re-evaluated at each update, or actions.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
  private static final Set<String> ACTIONS =
      Set.of("action", "actionOn", "actionOff", "dragAction", "releaseAction", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  String name;
  private final Map<String, String> actions = new HashMap<>();
  private final Map<String, String> variables = new LinkedHashMap<>();
  private final Map<String, String> expressions = new LinkedHashMap<>();
  private String parent, position = "center";

  /** The Swing or drawing object this element shows. */
  public abstract Object getObject();

  /** Gives the object a property's value: a String literal, or a variable's or expression's value. */
  protected abstract void applyProperty(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    variables.remove(property);
    expressions.remove(property);
    if (property.equals("parent") || property.equals("position")) {
      if (property.equals("parent")) parent = value; else position = value;
      if (parent != null) control.getElement(parent).addChild(this, position);
    } else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      applyProperty(property, value.substring(1, value.length() - 1));
    } else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      expressions.put(property, value.substring(1, value.length() - 1));
      applyProperty(property, control.invoke(expressions.get(property)));
    } else if (control.isVariable(value)) {
      variables.put(property, value);
      applyProperty(property, control.getValue(value).getObject());
    } else {
      applyProperty(property, value);
    }
    return this;
  }

  /** Takes the bound properties anew. */
  void update() {
    variables.forEach((property, variable) -> applyProperty(property, control.getValue(variable).getObject()));
    expressions.forEach((property, expression) -> applyProperty(property, control.invoke(expression)));
    updated();
  }

  /** Called after each update has given the bound properties their values. */
  protected void updated() {}

  public void initialize() {}

  public void reset() {}

  /** Places a child element in this one; only containers take children. */
  protected void addChild(ControlElement child, String position) {
    throw new IllegalArgumentException(name + " holds no elements");
  }

  /** The user changed the property: the variable bound to it takes the value, and its listeners run. */
  protected void variableChanged(String property, Object value) {
    String variable = variables.get(property);
    if (variable != null && control.updateSimulation) control.variableChanged(variable, value);
  }

  /** Runs the action held by that property, then the element's second action. */
  protected void runAction(String property) {
    if (!control.updateSimulation) return;
    control.invoke(actions.get(property));
    control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** Runs the action held by that property alone. */
  protected void runOwnAction(String property) {
    control.invoke(actions.get(property));
  }

  /** Whether this is the main window and the frame given to the control holds it instead. */
  protected boolean isHeldElsewhere() {
    return name.equals(control.mainFrameName) && control.frame != null;
  }

  /** The bounds of the screen windows open on, or null to use the default one. */
  protected static Rectangle defaultScreenBounds() {
    try {
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      int screen = EjsControl.defaultScreen;
      return screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration().getBounds() : null;
    } catch (Exception exc) {
      return null;
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static int toInt(Object value) {
    return (int) Math.round(toDouble(value));
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  /** Whole numbers separated by commas, such as "543,476". */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A colour name such as LIGHTGRAY, BLUE or green, or "r,g,b[,a]". */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (Character.isDigit(text.charAt(0))) {
      int[] c = toInts(text);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text.replace("_", ""))) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exc) {
          break;
        }
      }
    }
    throw new IllegalArgumentException("Unknown colour " + text);
  }
}
