/*
 * Chooses which search fields to show for a service. The constructor maps each known service name
 * to a strategy, and columnsFor looks up that strategy by name and returns the list it builds from
 * the worker's rights, the form field and the patient type. Each call builds a new list in display
 * order. An unknown service name fails with a DATA_NOT_FOUND error instead of returning an empty
 * list.
 */
package app.mapper2;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.Department.PatientType;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SearchField;
import app.model3.Worker;

public class ColumnRegistry{
    
    /**
     * Keys are the exact service names, matched case-sensitively and including spaces. Each name
     * has one strategy instance, shared across calls, and none of the strategies keeps state.
     */
    private final Map providers = new HashMap();
    
    public ColumnRegistry(){
        providers.put("Hospitalizacion",new HospitalizationColumns());
        providers.put("Quirofanos",new SurgeryColumns());
        providers.put("Urgencias",new UrgenciesColumns());
        providers.put("Interconsultas",new InterconsultasColumns());
        providers.put("Consultas Externas",new OutpatientColumns());
        providers.put("Pase de Rehabilitacion",new RehabilitationColumns());
        providers.put("Celador",new PorterColumns());
    }
    
    /**
     * Checks containsKey first, so a missing name throws a DataSourceException instead of a
     * NullPointerException on the looked-up value. The service name is passed on because some
     * strategies test the worker's edit rights against it.
     */
    public List columnsFor(Worker worker,FormField field,String serviceName,PatientType patientType) throws DataSourceException{
        if(!providers.containsKey(serviceName)){
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }
        return ((ColumnStrategy)providers.get(serviceName)).columnsFor(worker,field,serviceName,patientType);
    }
    
    /**
     * Each implementation returns a new list with fields in the order it adds them. Parameters an
     * implementation does not need are ignored.
     */
    interface ColumnStrategy{
        
        
        List columnsFor(Worker worker,FormField field,String serviceName,
                        PatientType patientType);
    }
    
    /**
     * One assignment field comes first, chosen by whether the worker can edit with this service
     * name. Service, nurse unit and others follow, so the list always has four entries.
     */
    static class HospitalizationColumns implements ColumnStrategy{
        
        @Override
        public List columnsFor(Worker worker,FormField field,String serviceName,
                               PatientType patientType){
            List cols = new ArrayList();
            if(worker.canEditWithCode(serviceName)){
                cols.add(SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR);
            }
            else{
                cols.add(SearchField.ASSIGNED_TO_ME_WITH_DOCTORS);
            }
            
            cols.add(SearchField.SERVICE);
            cols.add(SearchField.NURSE_UNIT);
            cols.add(SearchField.OTHERS);
            return cols;
        }
    }
    
    /**
     * Workers with the attendant role get three fields: room, service and date. Others get five,
     * starting with the assignment field and ending with anesthesia risk.
     */
    static class SurgeryColumns implements ColumnStrategy{
        
        @Override
        public List columnsFor(Worker worker,FormField field,String serviceName,
                               PatientType patientType){
            List cols = new ArrayList();
            if(worker.hasAttendantRole()){
                cols.add(SearchField.SURGERY_ROOM);
                cols.add(SearchField.SERVICE);
                cols.add(SearchField.DATE);
            }
            else{
                cols.add(SearchField.ASSIGNED_TO_ME);
                cols.add(SearchField.SURGERY_ROOM);
                cols.add(SearchField.SERVICE);
                cols.add(SearchField.DATE);
                cols.add(SearchField.ANESTHESIA_RISK);
            }
            return cols;
        }
    }
    
    /**
     * Uses the same assignment choice as hospitalization. Section, circuit element, service and
     * others follow, giving five entries.
     */
    static class UrgenciesColumns implements ColumnStrategy{
        
        @Override
        public List columnsFor(Worker worker,FormField field,String serviceName,
                               PatientType patientType){
            List cols = new ArrayList();
            if(worker.canEditWithCode(serviceName)){
                cols.add(SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR);
            }
            else{
                cols.add(SearchField.ASSIGNED_TO_ME_WITH_DOCTORS);
            }
            
            cols.add(SearchField.SECTION);
            cols.add(SearchField.CIRCUIT_ELEMENT);
            cols.add(SearchField.SERVICE);
            cols.add(SearchField.OTHERS);
            return cols;
        }
    }
    
    /**
     * Returns the service field alone, whatever the worker, field or patient type.
     */
    static class InterconsultasColumns implements ColumnStrategy{
        
        @Override
        public List columnsFor(Worker worker,FormField field,String serviceName,
                               PatientType patientType){
            List cols = new ArrayList();
            cols.add(SearchField.SERVICE);
            return cols;
        }
    }
    
    /**
     * Always starts with assignment and service. On-site patients get five more fields, and the
     * petitions entry depends on the form field: PETITIONS when its mode is supported, otherwise
     * PETITIONS_NO_SNP. Any other patient type, null included, adds only VALORATED.
     */
    static class OutpatientColumns implements ColumnStrategy{
        
        @Override
        public List columnsFor(Worker worker,FormField field,String serviceName,
                               PatientType patientType){
            List cols = new ArrayList();
            cols.add(SearchField.ASSIGNED_TO_ME_WITH_DOCTORS);
            cols.add(SearchField.SERVICE);
            if(patientType== PatientType.ON_SITE_PATIENTS){
                cols.add(SearchField.EPISODE_STATE);
                cols.add(SearchField.DATE);
                cols.add(field.isModeSupported()?
                                 SearchField.PETITIONS:SearchField.PETITIONS_NO_SNP);
                cols.add(SearchField.CEX_ROOMS);
                cols.add(SearchField.CEX_DIARY_NAMES);
            }
            else{
                cols.add(SearchField.VALORATED);
            }
            
            return cols;
        }
    }
    
    /**
     * Gives a fixed two-field list; the worker, field and patient type are ignored.
     */
    static class RehabilitationColumns implements ColumnStrategy{
        
        @Override
        public List columnsFor(Worker worker,FormField field,String serviceName,
                               PatientType patientType){
            List cols = new ArrayList();
            cols.add(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS);
            cols.add(SearchField.TREATMENTS);
            return cols;
        }
    }
    
    /**
     * Gives a fixed two-field list that does not depend on any input.
     */
    static class PorterColumns implements ColumnStrategy{
        
        @Override
        public List columnsFor(Worker worker,FormField field,String serviceName,
                               PatientType patientType){
            List cols = new ArrayList();
            cols.add(SearchField.HOSP_ATT_AREA);
            cols.add(SearchField.HOSP_ATT_STATE);
            return cols;
        }
    }
    
}
