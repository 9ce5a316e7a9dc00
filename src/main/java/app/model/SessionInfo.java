/*
 * Holds a session's token, user id, title, url, and start and end times. equals is true for a
 * SurgeryCase whose id equals this url, and otherwise falls back to identity. hashCode combines
 * token, userId, title and url and leaves out the two times.
 */
package app.model;

import java.util.Objects;

import app.model3.SurgeryCase;

public class SessionInfo {

    private String token;
    private String userId;
    private String title;
    private String url;
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public boolean equals(Object object) {

        // A SurgeryCase with a null id makes this throw NullPointerException, and a null url
        // compared with a non-null id gives false.
        if (object instanceof SurgeryCase) {
            return ((SurgeryCase) object).getId().equals(url);
        }
        return super.equals(object);
    }

    public String getToken() {
        return token;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int hashCode() {

        // Objects.hash accepts nulls, so unset fields hash without error.
        return Objects.hash(token, userId, title, url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
