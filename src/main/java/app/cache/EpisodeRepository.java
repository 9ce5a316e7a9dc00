/*
 * Stores and reads QisEpisode rows through the user DAO, encrypting on the way in and decrypting
 * on the way out, with a new EpisodeEncryptor per operation over the shared CryptoHelper.
 */
package app.cache;

import app.dao2.RecordQueries;
import app.events.CryptoHelper;

import com.zenvemex.iycp.data.local_data_source.QisDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model.QisEpisode;

import java.util.ArrayList;
import java.util.List;

public class EpisodeRepository {
    private final RecordQueries dao;
    private final CryptoHelper crypto;

    public EpisodeRepository(QisDatabase qisDatabase, CryptoHelper cryptoHelper) {
        this.dao = qisDatabase.getUserDao();
        this.crypto = cryptoHelper;
    }

    public void delete(String str) {
        this.dao.deleteByName(str);
    }

    /**
     * A missing row yields null, since decryptEpisode passes null through.
     */
    public QisEpisode getEpisode(String str) throws DataSourceException {
        QisEpisode episode = this.dao.findByName(str);
        return new EpisodeEncryptor(this.crypto).decryptEpisode(episode);
    }

    /**
     * Stored patient ids (column19) are encrypted, so every row is loaded and decrypted to compare. If nothing
     * matches, the list is empty.
     */
    public List getEpisodesByQis(String str) throws DataSourceException {
        ArrayList arrayList = new ArrayList();
        // A null decrypted id is skipped by the check below rather than compared.
        for (QisEpisode qisEpisode : (List<QisEpisode>) this.dao.getAll()) {
            // Only the id is decrypted first, so rows that do not match skip the full-episode
            // decryption.
            String decrypted = new EpisodeEncryptor(this.crypto).decrypt(qisEpisode.getColumn19());
            if (decrypted != null && decrypted.equals(str)) {
                arrayList.add(new EpisodeEncryptor(this.crypto).decryptEpisode(qisEpisode));
            }
        }
        return arrayList;
    }

    public void saveEpisode(QisEpisode qisEpisode) throws DataSourceException {
        // Only the encrypted copy is inserted; the passed episode is only read.
        this.dao.insert(new EpisodeEncryptor(this.crypto).encryptEpisode(qisEpisode));
    }
}
