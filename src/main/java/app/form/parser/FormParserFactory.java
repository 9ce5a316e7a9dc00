/*
 * Static factory that reaches FormParser's package-private constructor, returning a new instance
 * on each create call.
 */
package app.form.parser;

import dagger.internal.Factory;

public abstract class FormParserFactory implements Factory<FormParser> {
    public static FormParser create() {
        return new FormParser();
    }
}
