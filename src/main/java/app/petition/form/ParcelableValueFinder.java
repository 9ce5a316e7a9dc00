package app.petition.form;

import android.os.Parcelable;

import app.model3.KeyValue;

/**
 * Busca el valor asociado a una clave dentro de un array de Parcelable.
 */
public class ParcelableValueFinder {
    /**
     * Every element must be a KeyValue. A null array or no match gives null, and with duplicate
     * keys the last match wins.
     */
    public String findValue(Parcelable[] parcelableArray, String key) {
        String value = null;
        if (parcelableArray != null) {
            for (Parcelable p : parcelableArray) {
                KeyValue keyValue = (KeyValue) p;
                if (keyValue.getKey().equals(key))
                    value = keyValue.getValue();
            }
        }
        return value;
    }
}
