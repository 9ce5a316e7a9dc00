/*
 * Describes a session with a name, a provider, an optional location and optional details, and a
 * type fixed at construction.
 */
package app.session2;

public class Session {

    public enum SessionType {
        CHAT,
        VIDEO_CALL,

        MEDICAL_OBJECT,
        SEPSIS;

        /**
         * Non-null details give CHAT; otherwise a non-null location gives MEDICAL_OBJECT;
         * otherwise "sepsis" in any letter case gives SEPSIS; anything else gives VIDEO_CALL. A
         * null type string ends as VIDEO_CALL, since equalsIgnoreCase(null) is false.
         */
        public static SessionType resolve(String type, Session session) {
            SessionType result = SessionType.VIDEO_CALL;
            if ("sepsis".equalsIgnoreCase(type)) {
                result = SessionType.SEPSIS;
            }

            if (session.getDetails() != null) {
                result = SessionType.CHAT;
            } else if (session.getLocation() != null) {
                result = SessionType.MEDICAL_OBJECT;
            }

            return result;
        }
    }


    private String name;

    private final SessionProvider provider;

    private final SectionReference location;

    private final NamedValue details;

    private final SessionType type;

    public Session(String type, String name, SessionProvider provider, SectionReference location, NamedValue details) {
        this.name = name;
        this.provider = provider;
        this.location = location;
        this.details = details;
        // Must come after the field assignments, because resolve reads details and location from
        // this object.
        this.type = SessionType.resolve(type, this);
    }

    public NamedValue getDetails() {
        return details;
    }

    public SectionReference getLocation() {
        return location;
    }

    public SessionProvider getProvider() {
        return provider;
    }

    public SessionType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNotificationType() {
        // Returns the constant's name, for example "VIDEO_CALL".
        return type.toString();
    }
}
