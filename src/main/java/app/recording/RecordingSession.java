/*
 * Holds the shared state of one recording session as a lazily created singleton. It keeps the
 * user, booking, encounter and worker the recording belongs to, the segment folder and its files,
 * the upload queue, the timer with its tick task, and the paused, stopping and finished flags.
 * reset drops the instance, so the next getInstance starts empty, while any caller still holding
 * the old reference keeps it. RecordingPresenter.clearState fetches the instance again after
 * resetting it.
 */
package app.recording;


import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Timer;

public class RecordingSession {

    private static RecordingSession instance;
    /**
     * Created with the session and never replaced, so only reset gives a fresh queue.
     */
    private final UploadQueue queue = new UploadQueue();
    /**
     * minutes and seconds are the display values TickTask derives from sequence.
     */
    int minutes;
    int seconds;
    private Timer timer;
    private RecordingPresenter.TickTask tickTask;
    /**
     * Counts timer ticks, one per second: TickTask raises it, startCapture may set it to -1 and
     * stopRecording sets it to 0.
     */
    private int sequence;
    /**
     * Recorder state copied when the session is saved or finalized; resumeRecording reads it.
     */
    private AudioRecorder.RecordState status;
    /**
     * Whether the recorder panel is OPEN or CLOSED.
     */
    private RecordingPresenter.RecorderState state;
    private boolean paused;
    private boolean finished;
    /**
     * Set once the last segment is known, so isCurrentFile can match that segment by name.
     */
    private boolean stopping;
    private FormField user;
    private Booking storageConfig;
    private Encounter uploadConfig;
    private Worker jobConfig;
    /**
     * Name returned by the first successful upload; null until then and again after resetSession.
     */
    private String episodeName;
    private File folder;
    /**
     * Segments found on disk by reloadFiles and not yet queued; null until first set.
     */
    private File[] files;

    private RecordingSession() {}

    public static RecordingSession getInstance() {
        if (instance == null) {
            instance = new RecordingSession();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setStorageConfig(Booking booking) {
        this.storageConfig = booking;
    }

    public void setUploadConfig(Encounter appointment) {
        this.uploadConfig = appointment;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public void setTickTask(RecordingPresenter.TickTask tickTask) {
        this.tickTask = tickTask;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setJobConfig(Worker jobConfig) {
        this.jobConfig = jobConfig;
    }

    public void setState(RecordingPresenter.RecorderState state) {
        this.state = state;
    }

    public UploadQueue getQueue() {
        return queue;
    }

    public File[] getFiles() {
        return files;
    }

    public File getFolder() {
        return folder;
    }

    public FormField getUser() {
        return user;
    }

    public AudioRecorder.RecordState getStatus() {
        return status;
    }

    public int getMinutes() {
        return minutes;
    }

    public Booking getStorageConfig() {
        return storageConfig;
    }

    public Encounter getUploadConfig() {
        return uploadConfig;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public int getSeconds() {
        return seconds;
    }

    public Timer getTimer() {
        return timer;
    }

    public RecordingPresenter.TickTask getTickTask() {
        return tickTask;
    }

    public int getSequence() {
        return sequence;
    }

    public Worker getJobConfig() {
        return jobConfig;
    }

    public RecordingPresenter.RecorderState getState() {
        return state;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isStopping() {
        return stopping;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Sorts by last modification, so the newest segment is last. Returns null when listFiles does, for
     * example when the folder is missing. The folder must be set first, or this throws a
     * NullPointerException.
     */
    public File[] listSortedFiles() {
        File[] result = getFolder().listFiles();
        if (result != null) {
            Arrays.sort(result, Comparator.comparing(File::lastModified));
        }
        return result;
    }

    public void setFolder(File folder) {
        this.folder = folder;
    }

    public void setUser(FormField user) {
        this.user = user;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setStopping(boolean stopping) {
        this.stopping = stopping;
    }

    public void setStatus(AudioRecorder.RecordState status) {
        this.status = status;
    }
}
