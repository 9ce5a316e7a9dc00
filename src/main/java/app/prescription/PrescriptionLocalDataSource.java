/*
 * Caches prescription tasks for a doctor in the local database, page by page, together with the
 * patient records they point to. savePrescriptions flattens each Task into a ProfileInfo row
 * through PrescriptionEntityMapper and stores each attached Booking through PersonMapper, and
 * loadPrescriptions reads a page of rows back and rejoins each with its patient by the stored key.
 * The nested mapper defines which row column holds which task field, so both directions must
 * change together.
 */
package app.prescription;

import app.events.CryptoHelper;
import app.mapper.PersonMapper;
import app.model.ProfileInfo;
import app.model3.ActivityStatus;
import app.model3.Booking;
import app.model3.Task;
import app.util2.ListConverter;
import app.util2.StringUtils;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrescriptionLocalDataSource {
    private final CasiopeaRoomDatabase database;
    private final CryptoHelper storage;

    public PrescriptionLocalDataSource(CasiopeaRoomDatabase database, CryptoHelper storage) {
        this.database = database;
        this.storage = storage;
    }

    public List<Task> loadPrescriptions(String doctorId, int functionId) throws DataSourceException {
        // functionId is multiplied by 10 and passed with 10 to the paged query, the same
        // 10-per-page scale toRow uses for its position, so page 2 starts at 20.
        List<ProfileInfo> persistentDirectExamManagements = database.prescriptionDao().findByColumn1Paged(doctorId, functionId *10L, 10L);
        List<Task> managedExamObjects = new ArrayList<>();

        for (ProfileInfo t : persistentDirectExamManagements) {
            Booking booking = null;
            // Rows with an empty stored patient key get no patient lookup and keep a null Booking.
            if(!StringUtils.isEmpty(t.getZipCode())) {
                booking = new PersonMapper(storage).toModel(database.personDao().findByKeys(doctorId, t.getZipCode()));
            }

            Task treatmentInfo = new PrescriptionEntityMapper().toModel(t, booking);
            managedExamObjects.add(treatmentInfo);
        }
        return managedExamObjects;
    }


    public void savePrescriptions(String doctorId, int functionId, List<Task> data) throws DataSourceException {
        // Saving page 0 first clears the doctor's rows through deleteByColumn1, so a fresh first
        // page replaces the cache while later pages are appended.
        if(functionId == 0) {
            database.prescriptionDao().deleteByColumn1(doctorId);
        }

        database.prescriptionDao().insertAll(new PrescriptionEntityMapper().toRows(doctorId, functionId, data));
        for(Task task: data) {
            // Patients are stored separately from the rows; tasks without one save no patient
            // record.
            if(task.getPriority() != null) {
                database.personDao().insert(new PersonMapper(storage).toDto(task.getPriority()));
            }
        }
    }

    public static class PrescriptionEntityMapper {
        private ProfileInfo convert(String userId, int page, int index, Task prescription) {
            return toRow(userId, page, index, prescription);
        }

        public ProfileInfo toRow(String userId, int page, int index, Task prescription) {
            ProfileInfo data = new ProfileInfo();
            data.setNickname(userId);
            data.setAvatarUrl(prescription.getCode());
            data.setFirstName(prescription.getDescription());
            data.setLastName(prescription.getTitle());
            data.setEmail(prescription.getCategory().getName());
            data.setPhone(prescription.getStatus());
            data.setVerified(prescription.isCompleted());
            data.setCountry(prescription.getAssignee());
            data.setCity(prescription.getOwner());
            if(prescription.getDate() != null) {
                data.setCreatedAt(prescription.getDate().getTimeInMillis());
            }
            if(prescription.getPriority() != null) {
                data.setZipCode(prescription.getPriority().getId());
            }
            data.setAge(prescription.getCount());
            // absolute position, each page holds 10 rows
            data.setLevel(page *10 + index);
            return data;
        }


        /**
         * ListConverter supplies each item's index within this page, so on page 1 the item at
         * index 2 gets level 12.
         */
        public List<ProfileInfo> toRows(String userId, int page, List<Task> prescriptions) throws DataSourceException {
            return new ListConverter().<Task, ProfileInfo>mapList(prescriptions, (index, t) -> convert(userId, page, index, (Task) t));
        }



        /**
         * Reverses toRow: the category is rebuilt from its stored name through
         * ActivityStatus.fromLabel, and the patient comes from the caller rather than the row.
         */
        public Task toModel(ProfileInfo data, Booking patientInfo) {
            Task prescription = new Task();
            prescription.setCode(data.getAvatarUrl());
            prescription.setDescription(data.getFirstName());
            prescription.setTitle(data.getLastName());
            prescription.setCategory(ActivityStatus.fromLabel(data.getEmail()));
            prescription.setStatus(data.getPhone());
            prescription.setCompleted(data.isVerified());
            prescription.setOwner(data.getCity());
            prescription.setAssignee(data.getCountry());
            prescription.setPriority(patientInfo);
            prescription.setCount(data.getAge());
            // A stored creation time of -1 leaves the task date null.
            if(data.getCreatedAt() != -1) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(data.getCreatedAt());
                prescription.setDate(cal);
            }
            return prescription;
        }
    }
}
