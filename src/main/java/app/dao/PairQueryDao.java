/*
 * Adds one lookup to the EntityDao contract, findByKeyPair, which takes two string keys.
 */
package app.dao;

import java.util.List;

public interface PairQueryDao extends EntityDao {
    List findByKeyPair(final String keyOne,
        final String keyTwo);
}
