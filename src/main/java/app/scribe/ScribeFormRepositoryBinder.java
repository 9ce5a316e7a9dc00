/*
 * Sets pairBuilder on a ScribeFormRepository, because its constructor leaves it unset.
 */
package app.scribe;

import app.repository.ListRepository;

public abstract class ScribeFormRepositoryBinder {
    public static void setPairBuilder(ScribeFormRepository fb, ListRepository pairBuilder){
        fb.pairBuilder=pairBuilder;
    }
}
