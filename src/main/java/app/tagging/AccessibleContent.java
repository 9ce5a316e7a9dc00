package app.tagging;

import com.itextpdf.text.AccessibleElementId;
import com.itextpdf.text.pdf.Z_2;
import com.itextpdf.text.pdf.c0_2;

import java.util.HashMap;

/**
 * Object with accessibility information
 */
public interface AccessibleContent {

    /**
     * Raw tag getter; the interface itself places no rule on a null return.
     */
    Z_2 getParentTag();

    void attachChild(Z_2 parentTag, c0_2 child);

    /**
     * Raw HashMap, so callers cast keys and values themselves.
     */
    HashMap getAttributes();

    /**
     * Gets the id of this element
     */
    AccessibleElementId getId();

    /**
     * Returns true if inline
     */
    boolean isInline();

    void removeChild(Z_2 tag);

    c0_2 getChild(Z_2 tag);
}
