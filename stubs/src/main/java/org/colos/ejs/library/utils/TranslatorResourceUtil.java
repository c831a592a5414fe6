// Small stand-in for the EJS library's TranslatorResourceUtil: a model's translations, read from the
// ResourceBundle of the model's class name where one exists.
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String className) {
    bundleName = className;
  }

  /** The translation of key for that locale, or null where there is none. */
  public String getString(String key, Locale locale) {
    try {
      ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale,
          ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
      return bundle.containsKey(key) ? bundle.getString(key) : null;
    } catch (MissingResourceException exc) {
      return null;
    }
  }
}
