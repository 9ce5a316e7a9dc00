/*
 * Static setter that puts the DetailPresenter into RehabilitationFragment's package-private field.
 */
package app.ui4;

import app.consultation.DetailPresenter;

public abstract class RehabilitationFieldSetter {

    public static void setPresenter(RehabilitationFragment fragment, DetailPresenter value) {
        fragment.presenter = value;
    }
}
