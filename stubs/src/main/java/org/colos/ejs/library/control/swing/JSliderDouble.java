// Small stand-in for the EJS library's JSliderDouble: a JSlider over doubles, whose border shows the
// value in a DecimalFormat pattern.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value = 0;
  private DecimalFormat format = null;

  public JSliderDouble() {
    super(0, STEPS, 0);
    addChangeListener(event -> showValue());
  }

  /** The value set, or where the user moved the knob since, the value at the knob. */
  public double getDoubleValue() {
    return getValue() == position(value) ? value : minimum + (maximum - minimum) * getValue() / STEPS;
  }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue(position(value));
    showValue();
  }

  public void setDoubleMinimum(double minimum) {
    double current = getDoubleValue();
    this.minimum = minimum;
    setDoubleValue(current);
  }

  public void setDoubleMaximum(double maximum) {
    double current = getDoubleValue();
    this.maximum = maximum;
    setDoubleValue(current);
  }

  public void setFormat(DecimalFormat format) {
    this.format = format;
    showValue();
  }

  private int position(double value) {
    return maximum == minimum ? 0 : (int) Math.round((value - minimum) / (maximum - minimum) * STEPS);
  }

  private void showValue() {
    if (format != null) setBorder(BorderFactory.createTitledBorder(format.format(getDoubleValue())));
  }
}
