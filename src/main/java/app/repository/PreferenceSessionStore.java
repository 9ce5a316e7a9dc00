/*
 * Keeps the signed-in worker's session, the selected unit and biometric credentials in a
 * preferences store, with most personal fields encrypted under per-field aliases built from
 * ALIAS_PREFIX. Session and unit values share sharedPreferences1, while biometric values sit in
 * sharedPreferences4. saveSession writes the worker's fields, a password hash and a retry counter,
 * and inserts assignments and permissions into two Room tables keyed by user id plus that hash.
 * getSession reads them back only when the given password hashes to the stored value. The alias
 * passed to SAVE for a field must equal the one LOAD uses for it.
 */
package app.repository;

import app.events.CryptoHelper;
import app.model.PetitionSummary;
import app.model.ScribeDraft;
import app.model3.Contact;
import app.model3.Item;
import app.model3.LabeledCode;
import app.model3.Worker;
import app.prescription.PreferencesStore;
import app.util2.StringUtils;

import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Almacenamiento de la sesión, la unidad seleccionada y las credenciales biométricas.
 */
public class PreferenceSessionStore {

    // Prefix of every key alias that LOAD, SAVE and clearBiometric use in the key store.
    private static final String ALIAS_PREFIX = "com.zenvemex.iyc.casiopea.User";

    /**
     * Written to column10 by saveSession; getSession restores a session only while the stored
     * counter is at least this value.
     */
    public final int maxRetries = 4;

    private final OnePerSessionUpdatableRoomDatabase database;
    private final PreferencesStore store;
    private final CryptoHelper crypto;

    public PreferenceSessionStore(OnePerSessionUpdatableRoomDatabase database, PreferencesStore store, CryptoHelper crypto) {
        this.database = database;
        this.store = store;
        this.crypto = crypto;
    }

    /**
     * Decrypts a stored value with the key under ALIAS_PREFIX plus key, so the key suffix must be
     * the same one SAVE used when the value was written.
     */
    private String LOAD(String key, String value) throws DataSourceException {
        return crypto.decrypt(ALIAS_PREFIX + key, value);
    }

    /**
     * Encrypts a value under the alias ALIAS_PREFIX plus key and returns the form that is then
     * written to preferences.
     */
    private String SAVE(String key, String value) throws DataSourceException {
        return crypto.wrapKey(ALIAS_PREFIX + key, value);
    }

    /**
     * Elimina las credenciales biométricas guardadas y sus claves.
     */
    public void clearBiometric() throws DataSourceException {
        // Removes both stored biometric values and then the two crypto keys. The keys are deleted
        // under the same prefixed alias that SAVE uses.
        store.removeKey("sharedPreferences4", "column55");
        store.removeKey("sharedPreferences4", "column56");
        crypto.deleteKey(ALIAS_PREFIX + "biometricUsername");
        crypto.deleteKey(ALIAS_PREFIX + "biometricPassword");
    }

    /**
     * Limpia las variables de sesión.
     */
    public void clearSession() {
        // Clears the whole file, so the selected unit, the retry counter and the password hash are
        // removed along with the worker fields.
        store.clearFile("sharedPreferences1");
    }

    /**
     * Obtiene el nombre y clave para el acceso biométrico.
     */
    public Map getBiometricCredentials() throws DataSourceException {
        // Both entries are always present, and a missing preference is read as an empty string
        // that is still passed through LOAD.
        Map settings = new HashMap<>();
        settings.put("biometricUsername", LOAD("biometricUsername", store.getString("sharedPreferences4", "column55", "")));
        settings.put("biometricPassword", LOAD("biometricPassword", store.getString("sharedPreferences4", "column56", "")));
        return settings;
    }

    /**
     * Obtiene la sesión para el usuario.
     */
    public Worker getSession(String password) throws DataSourceException {
        String userId = store.getString("sharedPreferences1", "column1");
        String user = store.getString("sharedPreferences1", "column11");

        // With no stored user id there is no session, and the store is left untouched.
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        String passwordHash = crypto.hashString(password);
        // A counter below maxRetries, or a password whose hash differs from the stored one, wipes
        // the session file and yields null. For example, a wrong password discards the saved
        // session rather than only rejecting it.
        if (store.getInt("sharedPreferences1", "column10") < maxRetries || !passwordHash.equals(user)) {
            store.clearFile("sharedPreferences1");
            return null;

        } else {
            Worker user2 = new Worker();
            user2.setId(userId);
            user2.setUnit(LOAD("column2", store.getString("sharedPreferences1", "column2")));
            user2.setFirstName(LOAD("column3", store.getString("sharedPreferences1", "column3")));
            user2.setSurname(LOAD("column4", store.getString("sharedPreferences1", "column4")));
            user2.setSecondSurname(LOAD("column5", store.getString("sharedPreferences1", "column5")));
            // Role and user id are stored in plain form, so they are read without LOAD.
            user2.setRole(store.getString("sharedPreferences1", "column6"));
            user2.setDepartment(LOAD("column8", store.getString("sharedPreferences1", "column8")));
            // Rows were inserted under the user id plus the hash of the password given at save
            // time, so they are found only for that same password.
            List<PetitionSummary> hosp = database.getHospitalDao().findByKeyPair(user2.getId(), passwordHash);
            List<Item> petitions = new ArrayList<>();
            for (PetitionSummary dto : hosp) {
                // The published value is stored as an int, and only 1 counts as true.
                Item petition = new Item(dto.getPetitionId(), dto.getPetitionTitle(), dto.getPetitionCode(), dto.getPublished() == 1, dto.getPetitionOwner());
                petitions.add(petition);
            }
            user2.setAssignments(petitions);
            List<ScribeDraft> hospAttAssStatus = database.getHospAttTaskColorDao().findAllByKeys(user2.getId(), passwordHash);
            List<Contact> devices = new ArrayList<>();
            for (ScribeDraft dto : hospAttAssStatus) {
                Contact device = new Contact(dto.getAuthor(), dto.getSubject(), dto.getCode(), dto.getCategory());
                devices.add(device);
            }
            user2.setPermissions(devices);
            return user2;
        }
    }

    /**
     * Obtiene la unidad seleccionada.
     */
    public LabeledCode getPreferences() {
        LabeledCode unit = new LabeledCode();
        String code = store.getString("sharedPreferences1", "column12");
        String name = store.getString("sharedPreferences1", "column13");
        boolean enabled = store.getBoolean("sharedPreferences1", "column14");
        // An empty code means no unit was saved, and null is returned even if a name or flag
        // exist.
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        unit.setCode(code);
        unit.setLabel(name);
        unit.setEnabled(enabled);
        return unit;
    }

    /**
     * Guarda el nombre y clave para el acceso biométrico.
     */
    public void saveBiometric(String username, String password) throws DataSourceException {
        // Removes the previous values and deletes both keys before the new ones are wrapped under
        // the same aliases.
        clearBiometric();
        store.putString("sharedPreferences4", "column55", SAVE("biometricUsername", username));
        store.putString("sharedPreferences4", "column56", SAVE("biometricPassword", password));
    }

    /**
     * Guarda la unidad seleccionada.
     */
    public void savePreferences(LabeledCode unit) {
        store.putString("sharedPreferences1", "column12", unit.getCode());
        store.putString("sharedPreferences1", "column13", unit.getLabel());
        store.putBoolean("sharedPreferences1", "column14", unit.isEnabled());
    }

    /**
     * Guarda la sesión para el usuario.
     */
    public void saveSession(Worker user, String password) throws DataSourceException {
        // This hash is stored in column11 and also keys both Room tables, tying their rows to this
        // password.
        String passwordHash = crypto.hashString(password);
        store.putString("sharedPreferences1", "column1", user.getId());
        store.putString("sharedPreferences1", "column2", SAVE("column2", user.getUnit()));
        store.putString("sharedPreferences1", "column3", SAVE("column3", user.getFirstName()));
        store.putString("sharedPreferences1", "column4", SAVE("column4", user.getSurname()));
        store.putString("sharedPreferences1", "column5", SAVE("column5", user.getSecondSurname()));
        store.putString("sharedPreferences1", "column6", user.getRole());
        store.putString("sharedPreferences1", "column8", SAVE("column8", user.getDepartment()));
        // Resets the counter to maxRetries so that the next getSession passes the counter check.
        store.putInt("sharedPreferences1", "column10", maxRetries);
        store.putString("sharedPreferences1", "column11", passwordHash);

        // Preferences are written before these inserts, so a failing insertAll leaves the session
        // fields already saved.
        List<PetitionSummary> hosp = new ArrayList<>();
        for (Item hospital : (List<Item>) user.getAssignments()) {
            PetitionSummary dto = new PetitionSummary(user.getId(), passwordHash, hospital);
            hosp.add(dto);
        }
        database.getHospitalDao().insertAll(hosp);
        List<ScribeDraft> hospAttAssStatus = new ArrayList<>();
        for (Contact hospitalAtt : (List<Contact>) user.getPermissions()) {
            ScribeDraft dto = new ScribeDraft(hospitalAtt, user.getId(), passwordHash);
            hospAttAssStatus.add(dto);
        }
        database.getHospAttTaskColorDao().insertAll(hospAttAssStatus);
    }
}
