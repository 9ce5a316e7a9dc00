/*
 * Reads and writes per-user records in the local Room database, with the username hashed by
 * CryptoHelper as the owner key wherever a user is involved. Text-field rows are converted to and
 * from Referral models by DocumentMapper, and petition records to and from Encounter models by
 * EncounterMapper. ListConverter applies the per-item conversion over whole lists and passes each
 * item's position, which the converters ignore. No state is held beyond the injected
 * collaborators.
 */
package app.repository;

import app.events.CryptoHelper;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class LocalEntryRepository {
    private final CryptoHelper cipher;
    private final CasiopeaRoomDatabase database;
    private final app.util2.ListConverter listMapper;
    private final app.mapper.EncounterMapper modelMapper;
    private final app.mapper.DocumentMapper entityMapper;

    LocalEntryRepository(CryptoHelper cipher, CasiopeaRoomDatabase database, app.util2.ListConverter listMapper, app.mapper.EncounterMapper modelMapper,
                         app.mapper.DocumentMapper entityMapper) {
        this.cipher = cipher;
        this.database = database;
        this.listMapper = listMapper;
        this.modelMapper = modelMapper;
        this.entityMapper = entityMapper;
    }

    public java.util.List loadAll(String username) throws DataSourceException {
        String keyHash = cipher.hashString(username);
        java.util.List<app.model.TextFields> fields = database.getTextFieldsDao().getByUser(keyHash);
        return listMapper.mapList(fields, (order, item) -> toRecord(order, (app.model.TextFields) item));
    }

    /**
     * Pages are ten rows wide: page 2 reads ten rows starting at offset 20. The offset is
     * multiplied as a long, so a large page number does not overflow int.
     */
    List loadPage(String username, int page) throws DataSourceException {
        String keyHash = cipher.hashString(username);
        java.util.List<app.model.PetitionRecord> prescriptions = database.getPetitionRecordDao()
                .findRange(keyHash, 10L * page, 10L);
        return listMapper.mapList(prescriptions, (order, item) -> toItem(order, (app.model.PetitionRecord) item));
    }

    public app.model3.Encounter loadOne(String username) throws DataSourceException {
        String keyHash = cipher.hashString(username);
        app.model.PetitionRecord prescription = database.getPetitionRecordDao().findFirst(keyHash);
        return modelMapper.toModel(prescription);
    }

    /**
     * Replaces the user's text-field rows. The converted rows and the list of their codes, both in
     * the same order as items, go to the DAO's replaceAll together with the owner hash.
     */
    public void saveAll(String username, java.util.List<app.model3.Referral> items) throws DataSourceException {
        String keyHash = cipher.hashString(username);
        java.util.List<app.model.TextFields> fields = listMapper.mapList(items,
                (order, item) -> toRow(keyHash, order, (app.model3.Referral) item));
        java.util.List<String> codes = new java.util.ArrayList<>();
        for (app.model3.Referral item : items) {
            codes.add(item.getCode());
        }
        database.getTextFieldsDao().replaceAll(keyHash, codes, fields);
    }

    /**
     * An itemCount of 0 replaces all of the user's petition records with the given ones. Any other
     * count appends them with insertAll, and in that branch the username is neither hashed nor
     * used.
     */
    public void replaceAll(String username, java.util.List<app.model3.Encounter> items, int itemCount) throws DataSourceException {
        if (itemCount == 0) {
            String keyHash = cipher.hashString(username);
            java.util.List<app.model.PetitionRecord> prescriptions = listMapper.mapList(items,
                    (order, item) -> toStoredEntity(order, (app.model3.Encounter) item));
            database.getPetitionRecordDao().replaceAll(keyHash, prescriptions);
        } else {
            java.util.List<app.model.PetitionRecord> prescriptions = listMapper.mapList(items, (order, item) -> toStoredItem(order, (app.model3.Encounter) item));
            database.getPetitionRecordDao().insertAll(prescriptions);
        }
    }

    /**
     * Looks up the folder row by the consultation's center id and item id, overwrites its short
     * name with the waiting text and writes it back. The row must exist, because the found object
     * is used directly.
     */
    public void saveItem(app.model3.ExternalConsultation item) {
        app.model.FolderData folderName = database.getFolderDataDao().find(item.getCenterId(), item.getItemId());
        folderName.setShortName(item.getWaitingText());
        database.getFolderDataDao().update(folderName);
    }

    private app.model3.Referral toRecord(int order, app.model.TextFields fields) {
        return entityMapper.toModel(fields);
    }

    private app.model.TextFields toRow(String keyHash, int order, app.model3.Referral item) {
        // The kind is stored by its enum constant name, so renaming a constant changes what is
        // written.
        return entityMapper.toDto(item.getTitle(), item.getCode(), keyHash, item.getKind().name());
    }

    private app.model3.Encounter toItem(int order, app.model.PetitionRecord prescription)
            throws DataSourceException {
        return modelMapper.toModel(prescription);
    }

    private app.model.PetitionRecord toStoredEntity(int order, app.model3.Encounter item)
            throws DataSourceException {
        return modelMapper.toDto(item);
    }

    private app.model.PetitionRecord toStoredItem(int order, app.model3.Encounter item) throws DataSourceException {
        return modelMapper.toDto(item);
    }
}
