/*
 * Shows or hides one view per PatientFlag inside a row. attach looks up the container, every
 * flag's view, and the confirm and save buttons, and caches them by resource id in a SparseArray.
 * show then makes the requested flags' views visible, hides every other flag's view, and finally
 * reveals the container. attach must run before show, because show reads both the cache and
 * rootView.
 */
package app.form.ui;

import com.zenvemex.iycp.R;

import app.consultation.PatientFlag;

public class ItemVisibilityController {
    private android.util.SparseArray viewsById;
    private android.view.View rootView;

    private void findViews(android.view.View view) {
        rootView = view.findViewById(R.id.generateInEpisodeCardsFromActiveEpisodes);
        // Fall back to the row itself when it has no dedicated container.
        if (rootView == null) {
            rootView = view;
        }
        // A fresh cache per attach, so a recycled row never reads views left over from a previous
        // layout.
        viewsById = new android.util.SparseArray();
        viewsById.put(R.id.generateInEpisodeCardsFromActiveEpisodes, rootView);
        for (PatientFlag flag : PatientFlag.values()) {
            viewsById.put(flag.getResId(), view.findViewById(flag.getResId()));
        }
        viewsById.put(R.id.confirm, view.findViewById(R.id.confirm));
        viewsById.put(R.id.save_episode_button, view.findViewById(R.id.save_episode_button));
    }

    private void applyVisibility(java.util.List<PatientFlag> flags) {
        // Starts from every flag and removes the requested ones. For example, with three flag
        // values and flags holding one of them, reset holds the other two. removeAll drops each
        // match, so duplicates in flags do no harm.
        java.util.List<PatientFlag> reset = new java.util.ArrayList(java.util.Arrays.asList(PatientFlag.values()));
        reset.removeAll(flags);

        for (PatientFlag flag : flags) {
            ((android.view.View) viewsById.get(flag.getResId())).setVisibility(android.view.View.VISIBLE);
        }

        for (PatientFlag flag : reset) {
            ((android.view.View) viewsById.get(flag.getResId())).setVisibility(android.view.View.GONE);
        }
    }

    public ItemVisibilityController attach(android.view.View view) {
        findViews(view);
        return this;
    }

    public void show(java.util.List<PatientFlag> flags) {
        applyVisibility(flags);
        // The container is shown last, after its children already have their final visibility.
        rootView.setVisibility(android.view.View.VISIBLE);
    }
}
