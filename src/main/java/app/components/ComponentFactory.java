package app.components;

/**
 * Creates the application's component; ComponentHolder calls it once.
 */
public interface ComponentFactory {
    Object get();
}
