/*
 * Writes XMP metadata through the iText XMP library. It sets properties, appends array items, and
 * sets struct fields and qualifiers with PropertyOptions. Every write except deleteProperty can
 * throw XMPException, and the interface extends Cloneable.
 */
package app.metadata.model;

import com.itextpdf.xmp.XMPException;
import com.itextpdf.xmp.options.PropertyOptions;

public interface XmpWriter extends Cloneable {
    void setProperty(String namespace, String name, Object value) throws XMPException;

    void appendArrayItem(String namespace, String arrayName, String itemNamespace, String itemName, String value) throws XMPException;

    void setStructField(String namespace, String structName, String fieldNamespace, String fieldName, String value, PropertyOptions options) throws XMPException;

    void setQualifier(String namespace, String arrayName, PropertyOptions arrayOptions, String value, PropertyOptions itemOptions) throws XMPException;

    void deleteProperty(String name);
}
