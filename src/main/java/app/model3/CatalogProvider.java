/*
 * Action response that also supplies a catalog, returned as a Question.
 */
package app.model3;

public interface CatalogProvider extends ActionResponse {
    Question getCatalog();
}
