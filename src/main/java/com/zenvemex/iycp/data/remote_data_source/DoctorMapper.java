/*
 * Builds a Worker from a doctor profile response. Basic user fields come from the BriefinfoAgg
 * object, and workstation assignments come from the SectionsByDoctoragg array, each element mapped
 * through a new WorkstationMapper. Permissions come from the ServicesByDoctorAgg array, each
 * element turned into a Contact.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Contact;
import app.model3.Worker;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class DoctorMapper {
    public Worker toDoctor(JsonParams json) throws DataSourceException {
        Worker model = new Worker();
        JsonParams user = json.getRequiredObject("BriefinfoAgg");
        model.setId(user.getString("id"));
        model.setUsername(user.getString("username"));
        model.setRole(user.getString("rol"));
        // Identity fields above use getString, while the name parts and email below are optional.
        model.setFirstName(user.getOptionalString("name"));
        model.setSurname(user.getOptionalString("lastName1"));
        model.setSecondSurname(user.getOptionalString("lastName2"));
        model.setEmail(user.getOptionalString("email"));

        List workstations = new ArrayList<>();
        JsonArrayWrapper arr = json.getArray("SectionsByDoctoragg");
        for (int i = 0; i < arr.size(); i++) {
            JsonParams param = arr.getObject(i);
            workstations.add(new WorkstationMapper().mapResponse(param));
        }
        model.setAssignments(workstations);

        List<Contact> permissions = new ArrayList<>();
        JsonArrayWrapper arr2 = json.getArray("ServicesByDoctorAgg");
        for (int i = 0; i < arr2.size(); i++) {
            JsonParams param = arr2.getObject(i);
            // Contact arguments are id, name, abbreviation and external id in this order; all four
            // are read with getString, not getOptionalString.
            permissions.add(new Contact(param.getString("id"),param.getString("name"),param.getString("abbr"),param.getString("externalId")));
        }
        model.setPermissions(permissions);

        return model;
    }
}
