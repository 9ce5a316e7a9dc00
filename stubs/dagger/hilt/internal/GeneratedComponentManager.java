// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager (Hilt is not served).
package dagger.hilt.internal;

public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
