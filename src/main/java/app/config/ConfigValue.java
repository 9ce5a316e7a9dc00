/*
 * Gives one configuration value as string, long, double or boolean, and its int source.
 */
package app.config;

public interface ConfigValue {

    String asString();
    long asLong();
    double asDouble();
    boolean asBoolean();
    int getSource();

}
