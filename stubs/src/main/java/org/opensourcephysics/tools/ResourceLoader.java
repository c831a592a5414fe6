// Small stand-in for the OSP library's ResourceLoader: finds resources on the class path, then in
// the search folders.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) {
    addSearchPath(path);
  }

  /** The URL of the resource, looked for on the class path and then in each search folder, or null. */
  public static URL getResource(String name) {
    String bare = name.startsWith("/") ? name.substring(1) : name;
    URL url = ResourceLoader.class.getResource("/" + bare);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      String path = searchPaths.get(i) + (searchPaths.get(i).endsWith("/") ? "" : "/") + bare;
      url = ResourceLoader.class.getResource(path.startsWith("/") ? path : "/" + path);
      if (url == null) url = openable(path);
    }
    return url;
  }

  private static URL openable(String path) {
    try {
      URL url = path.contains(":") ? new URL(path) : new File(path).toURI().toURL();
      url.openStream().close();
      return url;
    } catch (Exception exc) {
      return null;
    }
  }
}
