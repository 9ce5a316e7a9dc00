/*
 * Callback that receives the loaded episode's item list.
 */
package search.loader;

import app.patient.ActionHandler;

import java.util.List;

/**
 * Receive loader result.
 *
 */
public interface SearchResultListener extends ActionHandler {
    void onResults(List entries);
}
