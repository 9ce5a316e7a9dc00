/*
 * Front for consultation queries. Most methods forward straight to RemoteConsultationSource.
 * fetchConsultationPair chains three steps: a section lookup through a SectionRepository, a choice
 * of bounds, and a remote range fetch. isExternalGroup decides group matching for
 * ExternalConsultationPredicate, using Department.isHospitalization on the group name.
 */
package app.repository;

import android.util.Pair;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.Encounter;
import app.model3.ClinicalRecord;
import app.model3.Department;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.util2.CollectionUtils;
import app.util2.SectionRepository;

public class ListRepository {
    private final RemoteConsultationSource repository;

    public ListRepository(RemoteConsultationSource repository) {
        this.repository = repository;
    }

    /**
     * Public static entry used by ExternalConsultationPredicate; it passes the group's name to
     * Department.isHospitalization.
     */
    public static boolean isExternalGroup(PatientSummary group) {
        return checkExternalGroup(group);
    }

    private static boolean checkExternalGroup(PatientSummary group) {
        return Department.isHospitalization(group.getName());
    }

    public List fetchGroups(FormField formField, String episodeId) throws DataSourceException {
        return repository.fetchGroups(formField, episodeId);
    }

    public List fetchRequests(FormField formField, String idOrden) throws DataSourceException {
        return repository.fetchRequests(formField, idOrden);
    }

    public List fetchRange(
        FormField formField,
        PatientSummary beginPatient,
        PatientSummary endPatient
    ) throws DataSourceException {
        return repository.fetchRange(formField, beginPatient, endPatient);
    }

    public Pair fetchConsultationPair(
        SectionRepository repo,
        FormField formField,
        Encounter episode
    ) throws DataSourceException {
        // Order matters: groups are found by the episode's long name first, because both range
        // bounds are chosen from that same list.
        List groups = repo.findItems(formField, episode.getLongName());
        // The start bound is the group named "Consultas Externas", or the repository's default
        // when that name is absent.
        PatientSummary beginPatient = repo.findSectionOrDefault("Consultas Externas", groups);
        // The end bound is the first group for which ExternalConsultationPredicate.test returns
        // true.
        PatientSummary endPatient = (PatientSummary) CollectionUtils.findFirstMatch(groups, new ExternalConsultationPredicate());
        List items = repository.fetchRange(formField, beginPatient, endPatient);
        // The pair holds the start group first and the fetched list second, so callers get the
        // fetched items together with the group they start at.
        return new Pair(beginPatient, items);
    }

    public List fetchByFilter(
        FormField formField,
        ClinicalRecord patient
    ) throws DataSourceException {
        return repository.fetchByFilter(formField, patient);
    }

    public List fetchBySpecialty(FormField formField, String specialtyId)
        throws DataSourceException {
        return repository.fetchBySpecialty(formField, specialtyId);
    }
}
