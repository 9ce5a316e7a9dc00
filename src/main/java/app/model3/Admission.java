/*
 * Holds one admission: place, patient info, worker, reference and an ordered list of episodes
 * whose elements are read as TreatmentItem. The first-episode and last-episode accessors, and
 * their id variants, return null when CollectionUtils.isEmptyList reports the list empty.
 * Otherwise they read index 0 or index size minus one.
 */
package app.model3;

import app.util2.CollectionUtils;

import java.util.List;

public class Admission {

    private FormField place;

    private List episodes;

    private String reference;

    private String code;

    private Sex patientInfo;

    private Worker worker;
    private String date;

    public String getReference() {
        return reference;
    }

    public TreatmentItem getFirstEpisode() {
        // With three episodes this reads index 0. An element there that is not a TreatmentItem
        // throws ClassCastException from the cast.
        return CollectionUtils.isEmptyList(episodes) ? null : (TreatmentItem) episodes.get(0);
    }

    public String getFirstEpisodeId() {
        return CollectionUtils.isEmptyList(episodes) ? null
                : ((TreatmentItem) episodes.get(0)).getId();
    }

    public Sex getPatientInfo() {
        return patientInfo;
    }

    public FormField getPlace() {
        return place;
    }

    public TreatmentItem getLastEpisode() {
        // With three episodes this reads index 2. With a single episode, first and last are the
        // same element.
        return CollectionUtils.isEmptyList(episodes)
                ? null : (TreatmentItem) episodes.get(episodes.size() - 1);
    }

    public String getLastEpisodeId() {
        return CollectionUtils.isEmptyList(episodes)
                ? null : ((TreatmentItem) episodes.get(episodes.size() - 1)).getId();
    }

    public List getEpisodes() {
        return episodes;
    }

    public Worker getWorker() {
        return worker;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPatientInfo(Sex patientInfo) {
        this.patientInfo = patientInfo;
    }

    public void setPlace(FormField place) {
        this.place = place;
    }

    public void setEpisodes(List episodes) {
        this.episodes = episodes;
    }

    public void setWorker(Worker worker) {
        this.worker = worker;
    }

    public String getDate() {
        return date;
    }
}
