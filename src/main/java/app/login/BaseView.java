package app.login;

/**
 * What every screen's view offers its presenter: the colours of the record it shows.
 */
public interface BaseView {

    void applyColors(int color, int secondaryColor);
}
