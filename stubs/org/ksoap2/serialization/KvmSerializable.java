package org.ksoap2.serialization;

import java.util.Hashtable;

/** Stand-in for ksoap2's KvmSerializable (not served): an object written as indexed properties. */
public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

    void setProperty(int index, Object value);
}
