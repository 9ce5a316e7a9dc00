/*
 * Declares, without implementing, the abstract operations a concrete subclass must supply:
 * deleting and reading rows relative to a long time value, and finding, inserting, updating and
 * removing rows addressed by several strings.
 */
package app.dao;

import app.model.Entry;

import java.util.List;

public abstract class SessionDaoBase implements EntityDao {
    public abstract void deleteBefore(long time);

    public abstract List getBefore(long time);

    public abstract List getSince(long time);

    public abstract Entry find(String first, String second, String third, String fourth, String fifth);

    public abstract void insert(String first, String second, String third, String fourth, String fifth, Integer number);

    public abstract void update(String first, boolean flag, String second, String third, String fourth, String fifth, String sixth);

    public abstract void remove(String first, String second, String third, String fourth, String fifth, String sixth);
}
