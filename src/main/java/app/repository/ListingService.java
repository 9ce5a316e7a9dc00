package app.repository;

import app.events.ResourceProvider;
import app.model3.Department;
import app.model3.FormField;
import app.model3.Worker;
import app.prescription.ExpiryTracker;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves the area list from the local store until it expires, and otherwise rebuilds it from
 * remote data plus fixed role entries.
 */
public class ListingService {
    private final RoomLocalDataSource localRepository;
    private final RemoteListLoader remoteRepository;
    private final ExpiryTracker sessionManager;
    private final ResourceProvider resources;

    ListingService(RoomLocalDataSource localRepository,
                   RemoteListLoader remoteRepository,
                   ExpiryTracker sessionManager,
                   ResourceProvider provider) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        this.sessionManager = sessionManager;
        this.resources = provider;
    }

    /**
     * Appends a "Celador" (attendant) Department entry to the list.
     */
    private void addCeladorEntry(String personLevel, List layers) {
        Department unit = new Department();
        unit.setCategory(this.resources.getString(R.string.area_supply_subtitle));
        unit.setId("Celador");
        unit.setShortName("Celador");
        unit.setAlias(personLevel);
        this.appendEntry(layers, unit);
    }

    /**
     * Appends the operating-room ("Quirofanos") Department entry to the list
     * of specialist areas.
     *
     * @param personLevel the value stored as the entry's alias
     * @param layers      the mutable list to append into
     */
    private void addOperatingRoomEntry(String personLevel, List layers) {
        Department unit = new Department();
        unit.setCategory(this.resources.getString(R.string.areas_operating_rooms_subtitle));
        unit.setId("Quirofanos");
        unit.setShortName("Quirofanos");
        unit.setAlias(personLevel);
        this.appendEntry(layers, unit);
    }

    /**
     * Loads specialist areas from the remote repository (unless the worker has the
     * attendant role), adds the role-specific entries, stores the list in the
     * local repository and returns it.
     */
    private List buildEntries(Worker worker, FormField field) throws DataSourceException {
        List result;
        // Attendants never query the remote list, so they see only the fixed entries added below.
        if (worker.hasAttendantRole()) {
            result = new ArrayList();
        } else {
            result = this.remoteRepository.loadList(worker.getUnit(), field);
        }
        // Both checks can pass. The operating-room entry is then appended before the "Celador"
        // entry.
        if (worker.isNotTherapist()) this.addOperatingRoomEntry(field.getDescription(), result);
        if (worker.isAttendant()) this.addCeladorEntry(field.getDescription(), result);
        // The refresh time is marked only after the save succeeds. A failed save leaves the list
        // expired, so the next call rebuilds it.
        this.localRepository.saveOrClear(field.getDescription(), result);
        this.sessionManager.markAreasNow();
        return result;
    }

    /**
     * Adds a Department entry to the list, first copying onto it the description
     * of the first hospitalization entry unless that description is the
     * placeholder id.
     */
    private void appendEntry(List layers, Department unit) {
        // Only the first hospitalization entry is consulted. Without one, the new entry keeps its
        // own description.
        Iterator iter = layers.iterator();
        while (iter.hasNext()) {
            Department d = (Department) iter.next();
            if (Department.isHospitalization(d.getId())) {
                String id = d.getDescription();
                // The comparison ignores case. The description must be non-null, since it is
                // dereferenced here.
                if (!id.equalsIgnoreCase("cde5a9e2-3976-c283-fe64-08cff36866ac")) {
                    unit.setDescription(id);
                }
                break;
            }
        }
        layers.add(unit);
    }

    /**
     * Returns the list of specialist areas for the given worker role, from the
     * local repository while it has not expired and is not empty.
     */
    public List getEntries(Worker x, FormField y) throws DataSourceException {
        // An empty cached list triggers a rebuild even before expiry.
        if (!this.sessionManager.isAreasExpired()) {
            List r = this.localRepository.getList(y.getDescription());
            if (!CollectionUtils.isEmptyList(r)) return r;
        }
        return this.buildEntries(x, y);
    }

    /**
     * Looks up an area by id in the local repository.
     */
    public Department loadFirst(String loginLevel, String targetId) throws DataSourceException {
        return this.localRepository.getById(loginLevel, targetId);
    }

    /**
     * Looks up an area by key in the local repository.
     */
    public Department loadSecond(String loginLevel, String targetId) throws DataSourceException {
        return this.localRepository.getByKey(loginLevel, targetId);
    }
}
