package app.database;

/**
 * Bind parameters through the inherited methods before calling either execute method.
 */
public interface Statement extends ParamBinder {
    int executeUpdateDelete();
    long executeInsert();
}
