/*
 * Immutable description of a field: a name plus annotations stored under their own annotation
 * type, created bare through of or through a Builder that collects annotations and freezes a copy
 * on build. Equality and hashing combine the name with the whole annotation map, so two
 * descriptors with the same name but different annotations are not equal.
 */
package app.fielddesc;

import java.util.Collections;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

  private final String name;
  /**
   * Keyed by each annotation's annotationType, so at most one annotation per type is held; the map
   * is either the shared empty map or an unmodifiable copy.
   */
  private final Map<Class<? extends Annotation>, Annotation> properties;

  public static Builder builder(String name) {
    return new Builder(name);
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  public String getName() {
    return name;
  }

  // uses unchecked casting
  public <A extends Annotation> A getProperty(Class<A> propName) {
    // Returns null when no annotation of that type was added; the cast matches because addProperty
    // stores each annotation under its own annotationType.
    return (A) properties.get(propName);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof FieldDescriptor)) {
      return false;
    }

    FieldDescriptor that = (FieldDescriptor) other;
    return this.name.equals(that.name)
        && this.properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    return 31 * this.name.hashCode() + this.properties.hashCode();
  }

  @Override
  public String toString() {
    return "FieldDescriptor{" +
        "name=" + name +
        ", properties=" + properties.values() +
        '}';
  }

  private FieldDescriptor(
      String name,
      Map<Class<? extends Annotation>, Annotation> properties) {
    this.name = name;
    this.properties = properties;
  }

  public static final class Builder {

    private final String name;
    /**
     * Left null until the first addProperty, so a builder given no properties builds with the
     * shared empty map instead of allocating one.
     */
    private Map<Class<? extends Annotation>, Annotation> properties = null;

    Builder(String name) {
      this.name = name;
    }

    public FieldDescriptor build() {
      // Copying before wrapping means later addProperty calls on the same builder do not change
      // descriptors already built.
      return new FieldDescriptor(
          name,
          properties == null
              ? Collections.<Class<? extends Annotation>, Annotation>emptyMap()
              : Collections.unmodifiableMap(new HashMap<Class<? extends Annotation>, Annotation>(properties)));
    }

    public Builder addProperty(Annotation property) {
      if (properties == null) {
        properties = new HashMap<>();
      }

      // Adding a second annotation of the same type replaces the first.
      properties.put(property.annotationType(), property);
      return this;
    }
  }
}
