/*
 * Creates an uninjected SectionDefaults; SectionDefaultsInjector must supply its repositories.
 */
package app.appointment;

import dagger.internal.Factory;

public abstract class SectionDefaultsFactory implements Factory {
    public static SectionDefaults create() {
        return new SectionDefaults();
    }
}
