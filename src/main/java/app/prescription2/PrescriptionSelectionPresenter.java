package app.prescription2;

import app.petition.data.ProtocolLoader;

import app.events.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import app.login.AuthFlowController;

import app.model3.Describable;
import app.model3.FormField;
import app.model3.ProtocolItem;
import app.model3.ErrorInfo;

import app.usecase.ResultCallback;

/**
 * Presents a drill-down list whose first history entry is always a header root.
 */
public class PrescriptionSelectionPresenter {
    private final ProtocolLoader loader;
    private final ResourceProvider resources;
    private final AuthFlowController ui;
    private List history;
    private ItemListView view;
    private FormField profile;
    private List results;

    public PrescriptionSelectionPresenter(ProtocolLoader loader, ResourceProvider resources, AuthFlowController ui) {
        this.loader = loader;
        this.resources = resources;
        this.ui = ui;
    }

    private static String getHeaderText(ResourceProvider ctx) {
        return ctx.getString(R.string.rem_list_of);
    }


    private void loadResults(final ProtocolItem selected){
        ui.getView().showProgress();
        loader.fetchAsync(profile, selected, new ResultCallback() {
            public void onLoaded(List result) {
                // Results are stored before being shown, so getResults returns the latest page.
                results = result;
                ui.getView().hideProgress();
                view.showResults(result);
                view.showItems(history);
            }

            @Override
            public void onError(ErrorInfo error) {
                ui.getView().hideProgress();
                ui.getLoginPresenter().showError(error, resources.getString(R.string.rem_prescripction), false);
            }

            @Override
            public void onSuccess(Object datum) {
                onLoaded((List)datum);
            }
        });
    }


    public List getResults() {
        return results;
    }

    /**
     * Truncates history to the chosen entry, inclusive. For example, [root, A, B] with A becomes
     * [root, A]. An entry not in history gives indexOf -1 and an empty list. The copy detaches
     * history from the subList view.
     */
    public void popTo(Describable treeNode)
    {
        int idx = history.indexOf(treeNode);
        history = new ArrayList(history.subList(0, idx + 1));

        if (treeNode instanceof ProtocolItem)
            loadResults((ProtocolItem)treeNode);
        else
            loadResults(null);
    }

    public void addItem(Describable macroGroupComp)
    {
        // Throws ClassCastException for anything other than a ProtocolItem.
        ProtocolItem item = (ProtocolItem)macroGroupComp;

        // Only items reporting isNotPrescription are entered. Others are ignored without loading.
        if (!item.isNotPrescription())
            return;

        history.add(macroGroupComp);
        loadResults(item);
    }

    public void start(FormField profile, ItemListView view) {
        this.view = view;
        this.profile = profile;

        history = new ArrayList();
        // The root entry's description is the rem_list_of text, read when it is displayed.
        history.add(new Describable() {
            @Override
            public String describe(ResourceProvider ctx) {
                return getHeaderText(ctx);
            }
        });

        loadResults(null);
    }

    public interface ItemListView {
        void showResults(List results);
        void showItems(List history);
    }
}
