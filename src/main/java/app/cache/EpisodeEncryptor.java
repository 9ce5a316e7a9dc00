package app.cache;

import app.events.CryptoHelper;
import app.prescription.ClearableKey;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model.QisEpisode;

import java.security.Key;

/**
 * Encrypts and decrypts selected string fields of a QisEpisode with one key kept per instance.
 */
public class EpisodeEncryptor {
    private Key key;
    private final CryptoHelper cipher;

    public EpisodeEncryptor(CryptoHelper cryptoHelper) {
        this.cipher = cryptoHelper;
    }

    public String decrypt(String str) throws DataSourceException {
        // Input that StringUtils.isEmpty reports as empty comes back as it is, and no key is
        // generated for it.
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        // The key is created on first use for the requested mode.
        if (this.key == null) {
            this.key = this.cipher.generateKey(ClearableKey.EPISODE_QIS.toString(), 2);
        }
        return this.cipher.decryptWithKey(this.key, str);
    }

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
     * Returns a new episode and leaves the argument as it is; null gives null.
     */
    public QisEpisode decryptEpisode(QisEpisode qisEpisode) throws DataSourceException {
        if (qisEpisode == null) {
            return null;
        }
        QisEpisode copy = new QisEpisode();
        copy.L(qisEpisode.c());
        copy.O(qisEpisode.f());
        copy.l0(qisEpisode.C());
        // Only the p, z, s, w, q and l fields are decrypted; all others are copied as stored.
        copy.Y(decrypt(qisEpisode.p()));
        copy.q0(qisEpisode.G());
        copy.p0(qisEpisode.F());
        copy.o0(qisEpisode.E());
        copy.d0(qisEpisode.u());
        copy.e0(qisEpisode.v());
        copy.T(qisEpisode.k());
        copy.m0(qisEpisode.D());
        copy.g0(qisEpisode.x());
        copy.h0(qisEpisode.y());
        copy.i0(decrypt(qisEpisode.z()));
        copy.b0(decrypt(qisEpisode.s()));
        copy.a0(qisEpisode.r());
        copy.f0(decrypt(qisEpisode.w()));
        copy.Z(decrypt(qisEpisode.q()));
        copy.U(decrypt(qisEpisode.l()));
        copy.c0(qisEpisode.t());
        copy.P(qisEpisode.g());
        copy.Q(qisEpisode.h());
        copy.J(qisEpisode.a());
        copy.K(qisEpisode.b());
        copy.j0(qisEpisode.A());
        copy.k0(qisEpisode.B());
        copy.R(qisEpisode.i());
        copy.X(qisEpisode.o());
        copy.S(qisEpisode.j());
        copy.W(qisEpisode.n());
        copy.N(qisEpisode.e());
        copy.V(qisEpisode.m());
        copy.I(qisEpisode.H());
        return copy;
    }

    /**
     * This must cover the same fields as decryptEpisode, or a stored episode cannot be read back.
     * Null gives null.
     */
    public QisEpisode encryptEpisode(QisEpisode qisEpisode) throws DataSourceException {
        if (qisEpisode == null) {
            return null;
        }
        QisEpisode copy = new QisEpisode();
        copy.L(qisEpisode.c());
        copy.O(qisEpisode.f());
        copy.l0(qisEpisode.C());
        // The fields encrypted here must match the ones decrypted in decryptEpisode.
        copy.Y(encrypt(qisEpisode.p()));
        copy.q0(qisEpisode.G());
        copy.p0(qisEpisode.F());
        copy.o0(qisEpisode.E());
        copy.d0(qisEpisode.u());
        copy.e0(qisEpisode.v());
        copy.T(qisEpisode.k());
        copy.m0(qisEpisode.D());
        copy.g0(qisEpisode.x());
        copy.h0(qisEpisode.y());
        copy.i0(encrypt(qisEpisode.z()));
        copy.b0(encrypt(qisEpisode.s()));
        copy.a0(qisEpisode.r());
        copy.f0(encrypt(qisEpisode.w()));
        copy.Z(encrypt(qisEpisode.q()));
        copy.U(encrypt(qisEpisode.l()));
        copy.c0(qisEpisode.t());
        copy.P(qisEpisode.g());
        copy.Q(qisEpisode.h());
        copy.J(qisEpisode.a());
        copy.K(qisEpisode.b());
        copy.j0(qisEpisode.A());
        copy.k0(qisEpisode.B());
        copy.R(qisEpisode.i());
        copy.X(qisEpisode.o());
        copy.S(qisEpisode.j());
        copy.W(qisEpisode.n());
        copy.N(qisEpisode.e());
        copy.V(qisEpisode.m());
        copy.I(qisEpisode.H());
        return copy;
    }
}
