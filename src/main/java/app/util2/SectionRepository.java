/*
 * Fetches patient groups and requests for a form field through a ListRepository, and picks one
 * patient summary for a section from a list of candidates. Before matching, a section is
 * normalised: any section the department checks do not recognise becomes "Hospitalizacion".
 */
package app.util2;

import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.repository.ListRepository;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class SectionRepository {
    private final ListRepository dataSource;

    public SectionRepository(ListRepository dataSource) {
        this.dataSource = dataSource;
    }

    public static boolean matchesSection(String section, PatientSummary candidate) {
        return nameMatches(section, candidate);
    }

    private static boolean nameMatches(String name, PatientSummary candidate) {
        // Needs an exact surname match and the active flag. A null surname throws
        // NullPointerException.
        return candidate.getSurname().equals(name) && candidate.isActive();
    }

    public List findItems(FormField formField, String fromDate) throws DataSourceException {
        // Delegates to the data source, and its exceptions propagate unchanged.
        return dataSource.fetchGroups(formField, fromDate);
    }

    public List findItemsForDate(FormField formField, String fromDate) throws DataSourceException {
        return dataSource.fetchRequests(formField, fromDate);
    }

    /**
     * Picks the first candidate ValuePredicate accepts for the normalised section. Failing that,
     * it takes the first one ValidPredicate accepts, and if neither finds one it throws
     * DATA_SET_ERROR.
     */
    public PatientSummary findSectionOrDefault(String section, List candidates) throws DataSourceException {
        // Normalising first means an unrecognised section is looked up as hospitalization.
        String normalized = normalizeSection(section);
        PatientSummary interno = (PatientSummary) CollectionUtils.findFirstMatch(candidates, new ValuePredicate(normalized));
        if (interno == null) {
            interno = (PatientSummary) CollectionUtils.findFirstMatch(candidates, new ValidPredicate());
        }
        if (interno == null) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }
        return interno;
    }

    public String normalizeSection(String section) {
        // Recognised sections pass through unchanged. For example, an unknown section becomes
        // Hospitalizacion, while a day hospital section is kept.
        return !Department.isExternalConsultation(section) && !Department.isEmergencyRoom(section) && !Department.isHospitalization(section) && !Department.isDayHospital(section)
                ? "Hospitalizacion" : section;
    }

    public String normalizeSectionStrict(String section) {
        // Differs from normalizeSection only for a section that isDayHospital alone accepts: here
        // it becomes Hospitalizacion.
        return !Department.isExternalConsultation(section) && !Department.isEmergencyRoom(section) && !Department.isHospitalization(section)
                ? "Hospitalizacion" : section;
    }
}
