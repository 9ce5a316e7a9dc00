/*
 * Maps a zone check to a message resource. fromInZone turns a boolean into IS_IN_ZONE or
 * NOT_IN_ZONE and never yields NONE.
 */
package app.model3;

import app.events.ResourceProvider;
import com.zenvemex.iycp.R;

public enum ZoneStatus {

    NONE(R.string.zone_status_none),

    IS_IN_ZONE(R.string.zone_status_none),

    NOT_IN_ZONE(R.string.not_in_zone);

    private final int messageRes;

    ZoneStatus(int messageRes) {
        this.messageRes = messageRes;
    }

    public String getMessage(ResourceProvider resources) {
        return resources.getString(messageRes);
    }

    public static ZoneStatus fromInZone(boolean isInsideZone) {
        return isInsideZone ? IS_IN_ZONE : NOT_IN_ZONE;
    }
}
