/*
 * Builds a list of form items from the host activity's shared SearchModel, so the host activity
 * must implement DischargeHost or the cast fails. The injected environment resolves one accent
 * color from the model's filter set and form, and every row uses that color. The layout is
 * inflated with the fragment's own inflater, not the one passed in, and FormItemAdapter binds the
 * rows.
 */
package app.discharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.AndroidEnvironment;
import app.binding.ListBinding4;
import app.ui.LabelResolver;

public class EvaluationListFragment extends HiltEvaluationListFragmentBase {
   /**
    * Set through EvaluationFragmentFieldInjector before onCreateView, which passes it to both
    * LabelResolver and the adapter.
    */
   AndroidEnvironment presenter; // 注释：Inject

   public View onCreateView(LayoutInflater inflateEvaluationInflater, ViewGroup inflateEvaluationContainer, Bundle inflateEvaluationState) {
      super.onCreateView(inflateEvaluationInflater, inflateEvaluationContainer, inflateEvaluationState);
      SearchModel evaluatePresenter = ((DischargeHost)this.requireActivity()).getPresenter();
      ListBinding4 evaluateBinding = ListBinding4.inflate(this.getLayoutInflater());
      LabelResolver evaluateFormatter = new LabelResolver(presenter);
      int evaluateColor = evaluateFormatter.resolveLabel(evaluatePresenter.getFilterSet(), evaluatePresenter.getForm());
      evaluateBinding.recyclerView.setAdapter(new FormItemAdapter(evaluatePresenter.getForm(), evaluatePresenter.getAssignment(), evaluatePresenter.getBookmarks(), evaluateColor, presenter));
      return evaluateBinding.getRoot();
   }
}
