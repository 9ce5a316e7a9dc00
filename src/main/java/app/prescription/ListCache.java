package app.prescription;

import app.model3.TreatmentItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory petition lists of an episode, one per kind; diagnostics are also keyed by date.
 * invalidate drops every list.
 */
public class ListCache {
    private final Map<List, List> lists = new HashMap<>();

    private synchronized List read(Object... key) {
        return lists.get(Arrays.asList(key));
    }

    private synchronized void save(List items, Object... key) {
        lists.put(Arrays.asList(key), items);
    }

    public synchronized void invalidate() {
        lists.clear();
    }

    public List readFavourites(TreatmentItem episode) {
        return read("favourites", episode);
    }

    public void saveFavourites(TreatmentItem episode, List items) {
        save(items, "favourites", episode);
    }

    public List readTemplates(TreatmentItem episode) {
        return read("templates", episode);
    }

    public void saveTemplates(TreatmentItem episode, List items) {
        save(items, "templates", episode);
    }

    public List readPetitions(TreatmentItem episode) {
        return read("petitions", episode);
    }

    public void savePetitions(TreatmentItem episode, List items) {
        save(items, "petitions", episode);
    }

    public List readDiagnostics(TreatmentItem episode, String date) {
        return read("diagnostics", episode, date);
    }

    public void saveDiagnostics(TreatmentItem episode, String date, List items) {
        save(items, "diagnostics", episode, date);
    }
}
