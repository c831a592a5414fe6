// Small stand-in for the EJS library's ExternalAppsHandler, which keeps a model's links to outside
// computation programs. This model links none, so there is nothing to do.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) {}

  /** Stand-in: no outside program to reset. */
  public void resetIC() {}
}
