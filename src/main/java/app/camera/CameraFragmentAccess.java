/*
 * Static setters that put the presenter and resource provider into CameraFragment's
 * package-private fields from outside the fragment.
 */
package app.camera;

import app.events.ResourceProvider;

public abstract class CameraFragmentAccess {
    public CameraFragmentAccess() {
    }

    public static void setPresenter(CameraFragment fragment, CameraPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setResources(CameraFragment fragment, ResourceProvider resources) {
        fragment.resources = resources;
    }
}
