package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ksoap2's SoapObject (not served): a named element holding named properties and
 * attributes, under the member names its callers use.
 */
public class SoapObject {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();
    final List<AttributeInfo> attributes = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property. */
    public SoapObject n(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** Adds a property in the given namespace. */
    public SoapObject o(String namespace, String name, Object value) {
        return n(name, value);
    }

    /** Adds an attribute. */
    public SoapObject h(AttributeInfo attribute) {
        attributes.add(attribute);
        return this;
    }

    /** Adds an attribute by name and value. */
    public SoapObject f(String name, Object value) {
        AttributeInfo attribute = new AttributeInfo();
        attribute.a = name;
        attribute.h(value);
        return h(attribute);
    }

    /** The namespace. */
    public String s() {
        return namespace;
    }

    /** The name. */
    public String r() {
        return name;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public Object getProperty(String name) {
        int i = names.indexOf(name);
        if (i < 0) throw new RuntimeException("illegal property: " + name);
        return values.get(i);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    public String getPropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null ? null : value.toString();
    }

    /** The named property. */
    public Object u(String name) {
        return getProperty(name);
    }

    /** The named property as text. */
    public String t(String name) {
        return getPropertyAsString(name);
    }

    /** The named property as text, or "" when it is missing or empty. */
    public String v(String name) {
        return x(name, "");
    }

    /** The named property as text, or the default when it is missing or empty. */
    public String x(String name, String defaultValue) {
        Object value = hasProperty(name) ? getProperty(name) : null;
        return value == null ? defaultValue : value.toString();
    }

    /** Whether the named property is there. */
    public boolean y(String name) {
        return hasProperty(name);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        return sb.append('}').toString();
    }
}
