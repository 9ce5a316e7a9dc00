package app.appointment;

import di.InstanceFactory;

public abstract class SectionDefaultsFactory implements InstanceFactory {
    /**
     * Each call builds a new instance; its fields still need the injector.
     */
    public static SectionDefaults create() {
        return new SectionDefaults();
    }
}
