package app.usecase;

import fa.d_2;

public abstract class FormFactory implements d_2 {
    /**
     * Returns an instance with every field null, and FormInjector has to fill them before use.
     */
    public static SettingsLoader create(){
        return new SettingsLoader();
    }
}
