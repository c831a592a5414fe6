// Small stand-in for the EJS library's ExternalApp: a link to an outside computation program.
package org.colos.ejs.library.external;

public interface ExternalApp {}
