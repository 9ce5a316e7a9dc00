/*
 * Stores a position fix with accuracy, coordinates and time, copied from an Android Location by
 * the secondary constructor.
 */
package com.mobile.signengine.model

import android.location.Location
import com.mobile.signengine.Application
import java.util.Date

data class GpsLocation(
    var precision: Double? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var utcDateTime: Date? = null
) {
    /**
     * Location.accuracy is a Float in metres, widened here to Double, and Location.time is epoch
     * milliseconds wrapped in a Date.
     */
    constructor(location: Location) : this(location.accuracy.toDouble(), location.latitude, location.longitude, Date(location.time))

    /**
     * Only null counts as missing here, since no field is a string that could be empty.
     */
    fun isNull(): Boolean
            = precision == null && latitude == null && longitude == null && utcDateTime == null

    override fun toString(): String {
        return Application.GBF("") + precision +
                Application.GBF("") + latitude +
                Application.GBF("") + longitude +
                Application.GBF("") + utcDateTime + ""
    }
}
