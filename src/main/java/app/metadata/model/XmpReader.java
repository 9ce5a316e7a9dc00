/*
 * Reads XMP metadata by name: simple properties, localized text for a language, array items and
 * structures.
 */
package app.metadata.model;

import com.itextpdf.xmp.XMPException;

import xmp.XmpNamespaceAlias;

public interface XmpReader {
    String getProperty(String name);

    String getLocalizedText(String name, String language) throws XMPException;

    String getArrayItems(String name);

    XmpNamespaceAlias getStructure(String name);
}
