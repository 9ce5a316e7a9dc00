/*
 * Converts QisEpisode rows between plain and stored form by copying them field by field into a new
 * object and passing six of the columns through CryptoHelper. Episodes read from the database go
 * through decryptEpisode, and episodes about to be saved go through encryptEpisode; both return
 * null for a null episode. The single Key held by an instance is created from CryptoHelper on the
 * first non-empty string and then reused by later calls on that instance.
 */
package app.cache;

import app.events.CryptoHelper;
import app.prescription.ClearableKey;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model.QisEpisode;

import java.security.Key;

public class EpisodeEncryptor {
    /**
     * Null until the first encrypt or decrypt call with a non-empty string creates it.
     */
    private Key key;
    private final CryptoHelper cipher;

    public EpisodeEncryptor(CryptoHelper cryptoHelper) {
        this.cipher = cryptoHelper;
    }

    /**
     * Null and empty strings, as judged by StringUtils.isEmpty, come back as given without
     * creating a key, so blank columns stay blank in both forms; failures inside the helper
     * surface as DataSourceException per the signature.
     */
    public String decrypt(String str) throws DataSourceException {
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        // The key is created on first use for the requested mode.
        if (this.key == null) {
            this.key = this.cipher.generateKey(ClearableKey.EPISODE_QIS.toString(), 2);
        }
        return this.cipher.decryptWithKey(this.key, str);
    }

    /**
     * Mirrors decrypt: blank input is returned untouched; otherwise the key is made if absent and
     * the helper encrypts the string.
     */
    public String encrypt(String str) throws DataSourceException {
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        if (this.key == null) {
            this.key = this.cipher.generateKey(ClearableKey.EPISODE_QIS.toString(), 1);
        }
        return this.cipher.encrypt(this.key, str);
    }

    /**
     * Builds a fresh QisEpisode rather than editing the argument, so a row object read from the
     * DAO keeps its stored values; columns 4, 15, 17, 18, 19 and 29 are decrypted and the other
     * columns set here are copied as they are.
     */
    public QisEpisode decryptEpisode(QisEpisode qisEpisode) throws DataSourceException {
        if (qisEpisode == null) {
            return null;
        }
        QisEpisode copy = new QisEpisode();
        // Only the patient's columns (nhc, name, sex, NIF, id) and the summary are stored encrypted.
        copy.setColumn1(qisEpisode.getColumn1());
        copy.setColumn2(qisEpisode.getColumn2());
        copy.setColumn3(qisEpisode.getColumn3());
        // A DataSourceException from any decrypt call aborts the copy, and no episode is returned.
        copy.setColumn4(decrypt(qisEpisode.getColumn4()));
        copy.setColumn5(qisEpisode.getColumn5());
        copy.setColumn6(qisEpisode.getColumn6());
        copy.setColumn7(qisEpisode.getColumn7());
        copy.setColumn8(qisEpisode.getColumn8());
        copy.setColumn9(qisEpisode.getColumn9());
        copy.setColumn10(qisEpisode.getColumn10());
        copy.setColumn11(qisEpisode.getColumn11());
        copy.setColumn12(qisEpisode.getColumn12());
        copy.setColumn13(qisEpisode.getColumn13());
        copy.setColumn14(qisEpisode.getColumn14());
        copy.setColumn15(decrypt(qisEpisode.getColumn15()));
        copy.setColumn16(qisEpisode.getColumn16());
        copy.setColumn17(decrypt(qisEpisode.getColumn17()));
        copy.setColumn18(decrypt(qisEpisode.getColumn18()));
        copy.setColumn19(decrypt(qisEpisode.getColumn19()));
        copy.setColumn20(qisEpisode.getColumn20());
        copy.setColumn21(qisEpisode.getColumn21());
        copy.setColumn22(qisEpisode.getColumn22());
        copy.setColumn23(qisEpisode.getColumn23());
        copy.setColumn24(qisEpisode.getColumn24());
        copy.setColumn25(qisEpisode.getColumn25());
        copy.setColumn26(qisEpisode.getColumn26());
        copy.setColumn27(qisEpisode.getColumn27());
        copy.setColumn28(qisEpisode.getColumn28());
        copy.setColumn29(decrypt(qisEpisode.getColumn29()));
        copy.setColumn30(qisEpisode.getColumn30());
        copy.setColumn31(qisEpisode.getColumn31());
        copy.setColumn32(qisEpisode.getColumn32());
        copy.setColumn33(qisEpisode.getColumn33());
        copy.setColumn58(qisEpisode.getColumn58());
        return copy;
    }

    /**
     * Counterpart of decryptEpisode used before an insert: the same six columns (4, 15, 17, 18,
     * 19, 29) are encrypted and the rest are copied, so a column added to one method must be added
     * to the other to keep rows readable.
     */
    public QisEpisode encryptEpisode(QisEpisode qisEpisode) throws DataSourceException {
        if (qisEpisode == null) {
            return null;
        }
        QisEpisode copy = new QisEpisode();
        copy.setColumn1(qisEpisode.getColumn1());
        copy.setColumn2(qisEpisode.getColumn2());
        copy.setColumn3(qisEpisode.getColumn3());
        copy.setColumn4(encrypt(qisEpisode.getColumn4()));
        copy.setColumn5(qisEpisode.getColumn5());
        copy.setColumn6(qisEpisode.getColumn6());
        copy.setColumn7(qisEpisode.getColumn7());
        copy.setColumn8(qisEpisode.getColumn8());
        copy.setColumn9(qisEpisode.getColumn9());
        copy.setColumn10(qisEpisode.getColumn10());
        copy.setColumn11(qisEpisode.getColumn11());
        copy.setColumn12(qisEpisode.getColumn12());
        copy.setColumn13(qisEpisode.getColumn13());
        copy.setColumn14(qisEpisode.getColumn14());
        copy.setColumn15(encrypt(qisEpisode.getColumn15()));
        copy.setColumn16(qisEpisode.getColumn16());
        copy.setColumn17(encrypt(qisEpisode.getColumn17()));
        copy.setColumn18(encrypt(qisEpisode.getColumn18()));
        copy.setColumn19(encrypt(qisEpisode.getColumn19()));
        copy.setColumn20(qisEpisode.getColumn20());
        copy.setColumn21(qisEpisode.getColumn21());
        copy.setColumn22(qisEpisode.getColumn22());
        copy.setColumn23(qisEpisode.getColumn23());
        copy.setColumn24(qisEpisode.getColumn24());
        copy.setColumn25(qisEpisode.getColumn25());
        copy.setColumn26(qisEpisode.getColumn26());
        copy.setColumn27(qisEpisode.getColumn27());
        copy.setColumn28(qisEpisode.getColumn28());
        copy.setColumn29(encrypt(qisEpisode.getColumn29()));
        copy.setColumn30(qisEpisode.getColumn30());
        copy.setColumn31(qisEpisode.getColumn31());
        copy.setColumn32(qisEpisode.getColumn32());
        copy.setColumn33(qisEpisode.getColumn33());
        copy.setColumn58(qisEpisode.getColumn58());
        return copy;
    }
}
