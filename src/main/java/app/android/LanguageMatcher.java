/*
 * Predicate that tests whether a Language entry's code equals the stored code; Language.current()
 * uses it to pick the system language.
 */
package app.android;

import java.util.function.Predicate;

public final class LanguageMatcher implements Predicate {
    public final String code;

    public LanguageMatcher(String code) {
        this.code = code;
    }

    @Override
    public final boolean test(Object obj) {
        return AndroidEnvironment.Language.matches(this.code, (AndroidEnvironment.Language) obj);
    }
}
