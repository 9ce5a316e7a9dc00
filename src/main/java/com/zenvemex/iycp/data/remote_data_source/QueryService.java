package com.zenvemex.iycp.data.remote_data_source;

import android.graphics.Color;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.ResourceProvider;

import app.model3.ColorEntry;
import app.model3.Department;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a department's entry list from a raw text resource chosen by key, then maps each entry to
 * a ColorEntry.
 */
public class QueryService extends ResponseMapper {
    static class EmergencyResolver
        implements TextResolver
    {

        public int getTextRes(Department.PatientType type)
        {
            return R.raw.patient_type_entry_mapper;
        }

        EmergencyResolver()
        {
        }
    }

    static class SurgeryResolver
        implements TextResolver
    {

        public int getTextRes(Department.PatientType type)
        {
            return R.raw.patient_type_entry_mapper_6;
        }

        SurgeryResolver()
        {
        }
    }

    static class RehabilitationResolver
        implements TextResolver
    {

        public int getTextRes(Department.PatientType type)
        {
            return R.raw.patient_type_entry_mapper_5;
        }

        RehabilitationResolver()
        {
        }
    }

    static class HospitalizationResolver
        implements TextResolver
    {

        public int getTextRes(Department.PatientType type)
        {
            return R.raw.patient_type_entry_mapper_4;
        }

        HospitalizationResolver()
        {
        }
    }

    static class ExternalConsultationResolver
        implements TextResolver
    {

        public int getTextRes(Department.PatientType type)
        {
            // Only external consultations depend on patient type: ON_SITE_PATIENTS picks one
            // resource and every other type picks the other.
            return type != Department.PatientType.ON_SITE_PATIENTS ? R.raw.patient_type_entry_mapper_3 : R.raw.patient_type_entry_mapper_2;
        }

        ExternalConsultationResolver()
        {
        }
    }

    static interface TextResolver
    {

        public abstract int getTextRes(Department.PatientType patienttype);
    }


    private final ResourceProvider resourceProvider;
    private final HashMap resolvers;

    public QueryService(ResourceProvider resProvider)
    {
        resourceProvider = resProvider;
        resolvers = new HashMap();
        // Keys must match the department key exactly, including case and spacing. Two keys share
        // the hospitalization resolver.
        resolvers.put("Hospitalizacion", new HospitalizationResolver());
        resolvers.put("Hospital De Dia", new HospitalizationResolver());
        resolvers.put("Quirofanos", new SurgeryResolver());
        resolvers.put("Urgencias", new EmergencyResolver());
        resolvers.put("Consultas Externas", new ExternalConsultationResolver());
        resolvers.put("Pase de Rehabilitacion", new RehabilitationResolver());
    }

    private String resolveRawText(String key, Department.PatientType patientType)
        throws IOException
    {
        return resourceProvider.readRawText(((TextResolver)resolvers.get(key)).getTextRes(patientType));
    }

    public List query(String key, Department.PatientType patientType)
        throws DataSourceException, IOException
    {
        // An unknown key returns an empty list without reading any resource, so resolveRawText
        // never sees a key without a resolver.
        if(resolvers.containsKey(key))
            return mapList(new JsonArrayWrapper(resolveRawText(key, patientType)));
        else
            return new ArrayList();
    }

    @Override
    protected ColorEntry mapResponse(JsonParams p)
        throws DataSourceException
    {
        String locale = resourceProvider.getUserAgent();
        ColorEntry item = new ColorEntry();
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, and
        // this is not turned into DataSourceException.
        item.setColor(Color.parseColor(p.getRequiredString("status_color")));
        item.setLabel(p.getRequiredString("status"));
        // For "es" the base "status" field is used. Other locales read "status_<locale>", for
        // example "status_en", and get an empty string when it is absent.
        if(!locale.equals("es"))
            item.setHexValue(p.getStringOrEmpty((new StringBuilder()).append("status_").append(locale).toString()));
        else
            item.setHexValue(p.getRequiredString("status"));
        item.setKey(p.getStringOrEmpty("statusBO"));
        return item;
    }
}
