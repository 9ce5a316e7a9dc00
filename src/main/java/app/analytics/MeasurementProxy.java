/*
 * Holds one measurement object given to the constructor and forwards every public call to exactly
 * one of its methods. Arguments pass through unchanged and any result is returned as is. The proxy
 * keeps no other state and does no checking of its own.
 */
package app.analytics;

import events.OnEventListener;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d1_2;

import java.util.List;
import java.util.Map;

public class MeasurementProxy{
    
    private final d1_2 measurement;
    
    public MeasurementProxy(d1_2 mm){
        measurement = mm;
    }
    
    public void logEvent(String eventName,String key,Bundle value){
        measurement.s(eventName,key, value);
    }
    
    
    public void registerListener(MeasurementListener listener){
        measurement.j(listener);
    }
    
    public void setDefaultEventParameters(Bundle bundle){
        measurement.l(bundle);
    }
    
    public void setUserProperty(String name,String key,Object value){
        // The fourth argument is always true here, so callers of this method cannot choose it.
        measurement.u(name,key,value,true);
    }
    
    
    public int getMaxUserProperties(String name){
        return measurement.a(name);
    }
    
    public List getConditionalUserProperties(String name,String key){
        return measurement.g(name,key);
    }
    
    public Map getUserProperties(String name,String key,boolean include){
        return measurement.h(name,key,include);
    }
    
    public void setConditionalUserProperty(String key, String key2, Bundle bundle){
        measurement.z(key,key2,bundle);
    }
    
    
    /**
     * Adds no members of its own; it lets callers supply listeners under a type named by this
     * proxy.
     */
    public interface MeasurementListener extends OnEventListener{
    
    }
}
