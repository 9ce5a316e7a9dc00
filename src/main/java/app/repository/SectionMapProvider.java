/*
 * Builds a patient's titled sections for display. loadItems asks the order source for items
 * matching the patient and type filter, while getItems combines cached values with the patient's
 * referrals. Each section is a map entry from a resource-resolved title to its list, and
 * LinkedHashMap keeps entries in insertion order. Empty lists produce no entry, so an empty map
 * means there is nothing to show.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.Department;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionMapProvider implements ScreenContent {
    private final String patientId;
    private final Department.PatientType filter;
    private final ListDataSource orderSource;
    private final ListProvider cacheSource;
    private final ServiceCatalog referralSource;
    private final ResourceProvider resources;
    private final HashMap sectionLabels;

    SectionMapProvider(String patientId, Department.PatientType filter, ListDataSource orderSource, ListProvider cacheSource, ServiceCatalog referralSource, ResourceProvider resources) {
        this.patientId = patientId;
        this.filter = filter;
        this.orderSource = orderSource;
        this.cacheSource = cacheSource;
        this.referralSource = referralSource;
        this.resources = resources;
        // Department name -> string resource of its section title
        HashMap hashMap = new HashMap();
        this.sectionLabels = hashMap;
        hashMap.put("Quirofanos", Integer.valueOf(R.string.section_map_provider_3));
        this.sectionLabels.put("Pase de Rehabilitacion", Integer.valueOf(R.string.section_map_provider_2));
        this.sectionLabels.put("Consultas Externas", Integer.valueOf(R.string.section_map_provider_name));
    }

    @Override
    public Map loadItems() throws DataSourceException {
        AbstractMap sections = new LinkedHashMap();
        List orders = this.orderSource.getItems(this.patientId, this.filter);
        if (!orders.isEmpty()) {
            sections.put(this.resources.getString(R.string.category_sections_2), orders);
        }
        return sections;
    }

    @Override
    public Map getItems() {
        AbstractMap result = new LinkedHashMap();
        // The cached section is put first, so it comes before referrals in iteration order.
        List cached = this.cacheSource.getValues();
        if (!cached.isEmpty()) {
            result.put(this.resources.getString(R.string.section_map_provider), cached);
        }
        // Referrals are added only when sectionLabels has an entry for patientId; with no matching
        // key, the list is dropped even if it is non-empty.
        List referrals = this.referralSource.getItems(this.patientId);
        if (!referrals.isEmpty()) {
            Integer labelRes = (Integer) this.sectionLabels.get(this.patientId);
            if (labelRes != null) {
                result.put(this.resources.getString(labelRes.intValue()), referrals);
            }
        }
        return result;
    }
}
