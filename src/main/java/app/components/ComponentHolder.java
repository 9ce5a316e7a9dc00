package app.components;

/**
 * Holds the application's component, created on first use by the factory it is given.
 */
public final class ComponentHolder {

    private final ComponentFactory factory;

    private volatile Object component;

    private final Object lock = new Object();

    public ComponentHolder(ComponentFactory factory) {
        this.factory = factory;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = factory.get();
                }
            }
        }
        return component;
    }
}
