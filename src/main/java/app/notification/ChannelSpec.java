package app.notification;

/**
 * The string resources that name a notification channel: its id, title and description.
 */
public class ChannelSpec {

    private final int idRes;
    private final int titleRes;
    private final int descriptionRes;

    public ChannelSpec(int idRes, int titleRes, int descriptionRes) {
        this.idRes = idRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public int getIdRes() {
        return idRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }
}
