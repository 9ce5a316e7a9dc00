/*
 * Lists the host's related entries in a RecyclerView. It takes the SearchModel from the
 * DischargeHost activity's getPresenter() and builds a RowAdapter from model.getRelated(), the
 * environment's version code, false and the injected environment.
 */
package app.discharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.AndroidEnvironment;
import app.binding.RecyclerTextBinding;

import javax.inject.Inject;

public class ItemListFragment extends HiltItemListFragmentBase {

    @Inject
    AndroidEnvironment environment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        DischargeHost host = (DischargeHost) requireActivity();
        SearchModel model = host.getPresenter();
        RecyclerTextBinding binding = RecyclerTextBinding.inflate(getLayoutInflater());
        binding.recyclerView.setAdapter(new RowAdapter(model.getRelated(),
                environment.getVersionCode(), false, environment));
        return binding.getRoot();
    }
}
