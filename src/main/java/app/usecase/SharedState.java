/*
 * Mutable holder that exposes a FormField and a file list as public fields.
 */
package app.usecase;

import app.model3.FormField;

import java.util.List;

public final class SharedState {
    public FormField context;
    public List files;
}
