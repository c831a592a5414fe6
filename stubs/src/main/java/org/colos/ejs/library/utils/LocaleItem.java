// Small stand-in for the EJS library's LocaleItem: a locale a simulation can be shown in.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(Locale.ROOT);
  private final Locale locale;

  private LocaleItem(Locale locale) {
    this.locale = locale;
  }

  /** The item for a name such as "es" or "en_US", the default for "_default_", else null. */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT;
    Locale locale = Locale.forLanguageTag(name.replace('_', '-'));
    if (!Arrays.asList(Locale.getAvailableLocales()).contains(locale) || locale.equals(Locale.ROOT)) return null;
    return new LocaleItem(locale);
  }

  public static LocaleItem getDefaultItem() { return DEFAULT; }

  public boolean isDefaultItem() { return locale.equals(Locale.ROOT); }

  public Locale getLocale() { return locale; }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale);
  }

  public int hashCode() { return locale.hashCode(); }
}
