/*
 * Classifies department name strings and holds the bean for a single department. The static
 * predicates compare a name case-insensitively against fixed Spanish names, and a null input makes
 * each of them return false. A Department instance uses its id as the name that gets classified,
 * localized and returned as its key. DefaultName maps stored names to string resources through a
 * ResourceProvider, and names it doesn't know pass through unchanged. PatientType carries the
 * on-site or remote mode that some predicates take as a second input.
 */
package app.model3;

import app.events.ResourceProvider;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Department implements LabeledNode {
    /**
     * A public, mutable, raw list filled once at class load. isKnownDepartment checks membership
     * with a case-sensitive contains, unlike the case-insensitive predicates below. "Hospital De
     * Dia" and "Interconsultas" are not in it.
     */
    public static final List DEPARTMENTS = new ArrayList();

    static {
        DEPARTMENTS.add("Hospitalizacion");
        DEPARTMENTS.add("Urgencias");
        DEPARTMENTS.add("Consultas Externas");
        DEPARTMENTS.add("Pase de Rehabilitacion");
        DEPARTMENTS.add("Quirofanos");
        DEPARTMENTS.add("Celador");
    }

    /**
     * The key, getId and getName all return the same id field.
     */
    @Override
    public String getKey() {
        return id;
    }

    /**
     * Each constant pairs the exact stored text with the string resource used to display it.
     * localize matches on text only.
     */
    enum DefaultName {

        DEFAULT_NAME_EXTERNAL_CONSULTATIONS("Consultas Externas", R.string.consultas_externas),
        DEFAULT_NAME_REHABILITATION("Pase de Rehabilitacion", R.string.pase_de_rehab),
        DEFAULT_NAME_HOSP_ATTENDANT("Tareas", R.string.tasks),
        DEFAULT_NAME_TASK("Quirofanos", R.string.quirofanos),
        DEFAULT_EMERGENCY_ROOM("Urgencias", R.string.department_emergency),
        DEFAULT_HOSPITALIZATION("Hospitalizacion", R.string.hospital_string),
        DEFAULT_INTERCONSULTATION("Interconsultas", R.string.interconsulta);

        private final String text;
        private final Integer labelRes;

        DefaultName(String text, Integer labelRes) {
            this.text = text;
            this.labelRes = labelRes;
        }

        /**
         * Scans the constants in order with an exact, case-sensitive equals and stops at the first
         * match. For example, "Urgencias" resolves to
         * resources.getString(R.string.department_emergency), but "urgencias" finds no match and
         * comes back unchanged. Because text.equals is called on the argument, a null text throws
         * instead of returning null.
         */
        static String localize(String text, ResourceProvider resources) {
            int i = 0;
            while (i < DefaultName.values().length && !text.equals(DefaultName.values()[i].text))
                i++;
            // If i reached the length, the scan found no match, so the original text is returned.
            if (i != DefaultName.values().length) {
                return resources.getString(DefaultName.values()[i].labelRes);
            }
            return text;
        }
    }

    /**
     * True for "Hospitalizacion" or "Hospital De Dia", in any letter case.
     */
    public static boolean isHospitalized(String department) {
        return isHospitalization(department) || isDayHospital(department);
    }

    /**
     * isEmergency, isUrgencias and isEmergencyRoom all perform the same case-insensitive
     * "Urgencias" test.
     */
    public static boolean isEmergency(String department) {
        return isEmergencyRoom(department);
    }

    public static boolean isUrgencias(String detail) {
        return "Urgencias".equalsIgnoreCase(detail);
    }

    public static boolean isEmergencyOrSurgery(String department) {
        return "Urgencias".equalsIgnoreCase(department) || "Quirofanos".equalsIgnoreCase(department);
    }

    /**
     * && binds tighter than ||, so surgery returns true in either mode, while external
     * consultation returns true only when the mode is not REMOTE_PATIENTS. For example,
     * ("Quirofanos", REMOTE_PATIENTS) gives true, ("Consultas Externas", REMOTE_PATIENTS) gives
     * false, and ("Consultas Externas", null) gives true.
     */
    public static boolean requiresOnSitePresence(String department, PatientType selectedMode) {
        return isSurgery(department) || isExternalConsultation(department) && selectedMode != PatientType.REMOTE_PATIENTS;
    }

    public static boolean isDayHospital(String s) {
        return "Hospital De Dia".equalsIgnoreCase(s);
    }

    public static boolean isEmergencyRoom(String department) {
        return "Urgencias".equalsIgnoreCase(department);
    }

    public static boolean isExternalConsultation(String department) {
        return "Consultas Externas".equalsIgnoreCase(department);
    }

    /**
     * Short-circuit evaluation means field is read only when the department is external
     * consultation. In that case it must be non-null.
     */
    public static boolean isExternalConsultationBlocked(String department, FormField field) {
        return isExternalConsultation(department) && !field.isVisible();
    }

    public static boolean isAttendant(String s) {
        return "Celador".equalsIgnoreCase(s);
    }

    public static boolean isNotSurgery(String department) {
        return !isSurgery(department);
    }

    public static boolean isHospitalization(String department) {
        return "Hospitalizacion".equalsIgnoreCase(department);
    }

    public static boolean isRehabilitation(String detail) {
        return "Pase de Rehabilitacion".equalsIgnoreCase(detail);
    }

    /**
     * equals is called on the constant, so a null type yields false rather than throwing.
     */
    public static boolean isRemoteExternal(String department, Department.PatientType type) {
        return isExternalConsultation(department) && Department.PatientType.REMOTE_PATIENTS.equals(type);
    }

    public static boolean isSurgery(String department) {
        return "Quirofanos".equalsIgnoreCase(department);
    }

    public static boolean isInternalConsultation(String department) {
        return "Interconsultas".equalsIgnoreCase(department);
    }

    public static boolean isExternalConsultationType(String department) {
        return isExternalConsultation(department);
    }

    /**
     * A null appointment returns false. A null detail also yields false, because equalsIgnoreCase
     * accepts null.
     */
    public static boolean hasEmergencyOrHospitalization(Encounter appointment) {
        if (appointment == null)
            return false;
        return isEmergencyRoom(appointment.getDetail()) || isHospitalization(appointment.getDetail());
    }

    /**
     * Returns a boxed 13 only for surgery and null for anything else, so callers that unbox must
     * check for null first.
     */
    public static Integer getSurgeryCode(String department) {
        if (isSurgery(department)) {
            return 13;
        }
        return null;
    }

    /**
     * Delegates to DefaultName.localize, so the argument must exactly match a stored default text
     * to be translated. Any other string, including an already translated one, is returned as is.
     */
    public static String translateName(String localizedText, ResourceProvider resources) {
        return DefaultName.localize(localizedText, resources);
    }

    /**
     * True for "Hospitalizacion", "Quirofanos" or "Consultas Externas", in any letter case.
     */
    public static boolean isInpatientArea(String department) {
        return "Hospitalizacion".equalsIgnoreCase(department) || "Quirofanos".equalsIgnoreCase(department) || "Consultas Externas".equalsIgnoreCase(department);
    }

    /**
     * Each mode carries a name and a string resource. getName is matched by fromName, and
     * resolveText shows the display label.
     */
    public enum PatientType {
        ON_SITE_PATIENTS("presential", R.string.presential),
        REMOTE_PATIENTS("non_presential", R.string.no_presential);

        private final String value;
        private final int labelRes;

        PatientType(String value, int labelRes) {
            this.value = value;
            this.labelRes = labelRes;
        }

        public String getName() {
            return value;
        }

        public String resolveText(ResourceProvider resources) {
            return resources.getString(labelRes);
        }

        public PatientType opposite() {
            return this == ON_SITE_PATIENTS ? REMOTE_PATIENTS : ON_SITE_PATIENTS;
        }

        /**
         * Both an empty or null name and an unrecognised name fall back to ON_SITE_PATIENTS, so
         * this method never returns null. Matching is case-sensitive. "non_presential" gives
         * REMOTE_PATIENTS, but "NON_PRESENTIAL" gives ON_SITE_PATIENTS.
         */
        public static PatientType fromName(String name) {
            if (StringUtils.isEmpty(name))
                return ON_SITE_PATIENTS;
            PatientType result = ON_SITE_PATIENTS;
            for (PatientType type : values()) {
                if (type.getName().equals(name)) {
                    result = type;
                    break;
                }
            }
            return result;
        }

        /**
         * Comparing from the constant side makes a null value return false.
         */
        public static boolean isRemote(Department.PatientType value) {
            return REMOTE_PATIENTS.equals(value);
        }
    }

    private String id;
    private String alias;
    private String category;
    private String shortName;
    private String description;
    private String extra;
    private boolean visible;

    public Department() {
    }

    public String getDescription() {
        return description;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCategory() {
        return category;
    }

    /**
     * ArrayList.contains uses equals, so the check is exact and case-sensitive. A null id simply
     * returns false.
     */
    public boolean isKnownDepartment() {
        return DEPARTMENTS.contains(id);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * True when the id names either rehabilitation or external consultation. Like the static tests
     * it relies on, the comparison is case-insensitive.
     */
    public boolean isRehabOrExternal() {
        return isRehabilitationDepartment() || isExternal();
    }

    public boolean isRehabilitationCheck() {
        return isRehabilitationDepartment();
    }

    public boolean isExternal() {
        return isExternalConsultation(id);
    }

    public boolean isRehabilitationDepartment() {
        return isRehabilitation(id);
    }

    public String getId() {
        return id;
    }

    public void setAlias(String intValue) {
        this.alias = intValue;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setVisible(boolean flag) {
        this.visible = flag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Passes the id through DefaultName, so a known default name gets its localized label. A null
     * id throws inside localize.
     */
    @Override
    public String getLocalizedText(ResourceProvider resources) {
        return DefaultName.localize(getId(), resources);
    }

    public String getAlias() {
        return alias;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Ignores resources and returns the raw category, which may be null.
     */
    @Override
    public String describe(ResourceProvider resources) {
        return category;
    }

    public String getName() {
        return id;
    }
}
