/*
 * Fills a CachedListLoader's five package-private dependency fields by direct assignment, with no
 * null checks. Each must be set before load or cancel runs, since those methods and the loader's
 * task dereference them.
 */
package app.appointment;

import app.form.FormDataCache;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

public abstract class CachedListInjector {

    public static void setSecondaryStore(CachedListLoader s, SectionRepository r) {
        s.secondaryStore = r;
    }

    public static void setPolicy(CachedListLoader s, FormDataCache setting) {
        s.policy = setting;
    }

    public static void setRepository(CachedListLoader s, PetitionListRepository r) {
        s.repository = r;
    }

    public static void setPrimaryStore(CachedListLoader s, ScribeDataRepository r) {
        s.primaryStore = r;
    }

    public static void setExecutor(CachedListLoader s, TaskExecutor e) {
        s.executor = e;
    }
}
