package app.model3;

import app.events.ResourceProvider;

public enum ZoneStatus {

    /**
     * NONE and IS_IN_ZONE share a message resource, so they show the same text.
     */
    NONE(2131952024),

    IS_IN_ZONE(2131952024),

    NOT_IN_ZONE(2131952566);

    private final int messageRes;

    ZoneStatus(int messageRes) {
        this.messageRes = messageRes;
    }

    public String getMessage(ResourceProvider resources) {
        return resources.getString(messageRes);
    }

    /**
     * Never returns NONE, which has to be chosen explicitly.
     */
    public static ZoneStatus fromInZone(boolean isInsideZone) {
        return isInsideZone ? IS_IN_ZONE : NOT_IN_ZONE;
    }
}
