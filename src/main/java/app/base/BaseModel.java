package app.base;

/**
 * Base of keyed, labelled models: subclasses read and write key and label directly.
 */
public abstract class BaseModel {

    protected String key;
    protected String label;
}
