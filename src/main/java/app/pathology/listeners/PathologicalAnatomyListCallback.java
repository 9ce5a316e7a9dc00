package app.pathology.listeners;

import com.zenvemex.iycp.presentation.pathological_anatomy.view.PathologicalAnatomyListActivity;

/**
 * Binding interface that receives a {@link PathologicalAnatomyListActivity} instance.
 */
public interface PathologicalAnatomyListCallback {

    /**
     * Binds the given activity instance.
     *
     * @param activity activity hosting the pathological anatomy list UI
     */
    void bindActivity(PathologicalAnatomyListActivity activity);
}
