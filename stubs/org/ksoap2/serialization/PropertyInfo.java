package org.ksoap2.serialization;

/** Stand-in for ksoap2's PropertyInfo (not served): the name (a) and type (e) of a property. */
public class PropertyInfo {
    public String a;
    public Object e;
}
