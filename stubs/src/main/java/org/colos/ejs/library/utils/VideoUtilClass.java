// Small stand-in for the EJS library's VideoUtilClass, the video capture; nothing to do here.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
