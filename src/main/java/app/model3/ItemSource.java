package app.model3;

import java.util.Calendar;

public class ItemSource {
    private Calendar date;
    private int duration;
    private String observations;
    private String name;
    private String treatment;
    private String doctor;
    private boolean notCreator;
    private boolean closed;
    private String code;

    public String getCode() {
        return code;
    }

    public Calendar getDate() {
        return date;
    }

    public String getDoctor() {
        return doctor;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getTreatment() {
        return treatment;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isNotCreator() {
        return notCreator;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }
}
