/*
 * Exposes a Vector of strings to ksoap2 serialization as a KvmSerializable: each element is one
 * property at its own index, and every property is described with the same name and the String
 * type.
 */
package com.mobile.signengine.comm.helpers.transport;

import org.ksoap2.serialization.KvmSerializable;

import com.mobile.signengine.Application;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.PropertyInfo;

public class StringVector extends Vector<String> implements KvmSerializable {

    @Override
    public Object getProperty(int location) {
        return this.get( location );
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int k, Hashtable arg1, PropertyInfo info) {
        // The index k is ignored, so every element gets the same name and type.
        info.a = Application.GBF("");
        info.e = String.class;
    }

    /**
     * Intentionally a no-op; elements are only added through the Vector methods.
     */
    @Override
    public void setProperty(int index, Object value) {}

}
