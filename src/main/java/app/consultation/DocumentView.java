package app.consultation;

/**
 * Filled by DocumentItemPresenter.bindDocument. showFirst and showSecond are alternatives, and
 * exactly one is called per bind.
 */
public interface DocumentView {
    void setDateText(String text);

    void setTitle(String title);

    void showFirst();

    void showSecond();

    void setSubtitle(String subtitle);

    void setCounts(int count, int index);

    void setStatus(String status);
}
