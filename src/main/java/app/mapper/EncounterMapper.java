package app.mapper;

import android.text.TextUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.CryptoHelper;
import app.model.PetitionRecord;
import app.model3.Encounter;
import app.model3.Episode;
import app.model3.ExternalConsultation;
import app.model3.SurgeryEpisode;
import app.prescription.ClearableKey;
import app.util2.StringUtils;

public class EncounterMapper {

    private final CryptoHelper cryptoService;

    public EncounterMapper(final CryptoHelper cryptoService) {
        this.cryptoService = cryptoService;
    }

    /**
     * Decrypts through the helper under the EPISODE key name. A field toDto left unset (null or
     * empty) reads back as it is.
     */
    private String decryptEpisodeField(final String text) throws DataSourceException {
        if (TextUtils.isEmpty(text))
            return text;
        return cryptoService.decrypt(ClearableKey.EPISODE.toString(), text);
    }

    /**
     * Returns null for a null record. The owner string picks the subtype by exact, case-sensitive
     * match, and any other owner, null included, becomes an Episode.
     */
    public Encounter toModel(final PetitionRecord record) throws DataSourceException {
        if (record == null)
            return null;
        final Encounter entry;
        switch (record.getOwner() == null ? "" : record.getOwner()) {
            case "Consultas Externas":
                entry = new ExternalConsultation();
                ((ExternalConsultation) entry).setSubState(record.getReference());
                ((ExternalConsultation) entry).setPosition(record.getRank());
                ((ExternalConsultation) entry).setDoctorName(decryptEpisodeField(record.getCode()));
                // The record's kind feeds birthDate here and kindCode further down.
                entry.setBirthDate(record.getKind());
                ((ExternalConsultation) entry).setIssuer(record.getIssuer());
                ((ExternalConsultation) entry).setNote(record.getDescription());
                ((ExternalConsultation) entry).setLanguage(record.getLanguage());
                ((ExternalConsultation) entry).setExtra(record.getExtra());
                break;
            case "Quirofanos":
                entry = new SurgeryEpisode();
                ((SurgeryEpisode) entry).setPrimaryRoom(decryptEpisodeField(record.getTitle()));
                break;
            default:
                entry = new Episode(record.getOwner());
                ((Episode) entry).setNote(record.getOwner());
                ((Episode) entry).setLocation(record.getIssuer());
                ((Episode) entry).setDescription(record.getDescription());
        }
        // Fields common to every subtype. The code decrypts into mobile here, and for external
        // consultations also into doctor name above.
        entry.setWardName(record.getLink());
        entry.setLastName(decryptEpisodeField(record.getTitle()));
        entry.setMobile(decryptEpisodeField(record.getCode()));
        entry.setFirstName(record.getCity());
        entry.setItemCount(record.getCount());
        entry.setKindCode(record.getKind());
        // "NOTUSED" is a placeholder value and is not copied.
        final String status = record.getStatus();
        // A null status is not copied. The comparison ignores letter case.
        if (status != null && !status.equalsIgnoreCase("NOTUSED")) {
            entry.setSecondName(status);
        }
        entry.setModifiedTime(record.getTimestamp());
        // The label keeps the diagnosis (getDocumentNo of a listed episode); a surgery episode's
        // setDocumentNo would write it over the episode id read from the title.
        entry.setDiagnostic(decryptEpisodeField(record.getLabel()));
        entry.setEmail(decryptEpisodeField(record.getSummary()));
        entry.setAddress(decryptEpisodeField(record.getRegion()));

        entry.setVisible(record.isSigned());
        entry.setComments(record.getUrl());

        return entry;
    }

    /**
     * Encrypts through wrapKey under the EPISODE key name.
     */
    private String encryptEpisodeField(final String text) throws DataSourceException {
        return cryptoService.wrapKey(ClearableKey.EPISODE.toString(), text);
    }

    /**
     * Returns the helper's hash of the text. It is stored next to the encrypted copy.
     */
    private String decryptValue(final String text) throws DataSourceException {
        return cryptoService.hashString(text);
    }

    /**
     * Null or empty strings leave the record field unset. Last name and address are each stored
     * twice, once encrypted and once hashed.
     */
    public PetitionRecord toDto(final Encounter entry) throws DataSourceException {
        final PetitionRecord record = new PetitionRecord();
        if (!TextUtils.isEmpty(entry.getLastName())) {
            record.setTitle(encryptEpisodeField(entry.getLastName()));
            record.setState(decryptValue(entry.getLastName()));
        }
        if (!TextUtils.isEmpty(entry.getAddress())) {
            record.setRegion(encryptEpisodeField(entry.getAddress()));
            record.setRemark(decryptValue(entry.getAddress()));
        }
        if (!TextUtils.isEmpty(entry.getFirstName()))
            record.setCity(entry.getFirstName());
        record.setPriority(entry.getGender());
        if (!TextUtils.isEmpty(entry.getKindCode()))
            record.setKind(entry.getKindCode());
        if (!TextUtils.isEmpty(entry.getSecondName()))
            record.setStatus(entry.getSecondName());
        record.setTimestamp(entry.getModifiedTime());
        // The owner is the name toModel picks the subtype by.
        if (!TextUtils.isEmpty(entry.getName()))
            record.setOwner(entry.getName());
        if (!StringUtils.isEmpty(entry.getMobile()))
            record.setCode(encryptEpisodeField(entry.getMobile()));
        if (!StringUtils.isEmpty(entry.getDocumentNo()))
            record.setLabel(encryptEpisodeField(entry.getDocumentNo()));
        if (!StringUtils.isEmpty(entry.getPostalCode()))
            record.setSummary(encryptEpisodeField(entry.getPostalCode()));
        record.setSigned(entry.isVisible());
        record.setUrl(entry.getComments());

        // These extra fields are written only for external consultations.
        if (entry instanceof ExternalConsultation) {
            record.setReference(((ExternalConsultation) entry).getSubState());
            record.setRank(((ExternalConsultation) entry).getPosition());
            record.setExtra(((ExternalConsultation) entry).getTypeName());
            record.setLanguage(((ExternalConsultation) entry).getStageName());
        }
        // Issuer and description are written only when both assistant and hint are non-empty.
        if (!StringUtils.isEmpty(entry.getAssistant()) && !StringUtils.isEmpty(entry.getHint())) {
            record.setIssuer(entry.getAssistant());
            record.setDescription(entry.getHint());
        }
        record.setLink(entry.getStateName());

        return record;
    }

}
