package app.dao2;

import app.model2.ArticleRecord;

import java.util.List;

/**
 * DAO for ArticleRecord rows; getById yields null when no row has this id.
 */
public interface ArticleDao {
    void insertAll(List list);

    ArticleRecord getById(int id);

    void deleteAll();
}
