/*
 * Row holder whose switch mirrors whether one option is in an InterconsultationModel's selected
 * collection. bindItem checks the switch when the selected list holds an Option with the same
 * value and label. Toggling it adds or removes an Option built from the value and the switch's
 * current text.
 */
package app.petition;

import app.common.CollectionUtil;
import app.common.Matcher;

import app.cart.InterconsultationModel;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ResourceProvider;

import app.model3.Option;

import app.util3.ColorUtils;
import com.zenvemex.iycp.R;

public class SwitchViewHolder extends RecyclerView.ViewHolder {
  private SwitchCompat switchView;
  private ResourceProvider resources;

  public SwitchViewHolder(View view, ResourceProvider resources) {
    super(view);
    this.resources = resources;
    bindViews(view);
  }

  private void bindViews(View view) {
    switchView = (SwitchCompat) view.findViewById(R.id.switch_view);
  }

  private void onSwitchToggled(String value, InterconsultationModel interconsultationModel, CompoundButton buttonView, boolean isChecked) {
    Option option = new Option();
    option.setValue(value);
    // The label is taken from the switch text that bindItem set, so it equals the label
    // ItemMatcher compared against.
    option.setLabel(switchView.getText().toString());
    if (isChecked) {
      interconsultationModel.addSelected(option);
    } else {
      interconsultationModel.removeSelected(option);
    }

  }

  public void bindItem(String text, InterconsultationModel interconsultationModel, String value) {
    // The old listener is cleared first so that setChecked on a recycled holder does not fire the
    // previous item's callback and change its model.
    switchView.setOnCheckedChangeListener(null);
    int colorRes = resources.dimenToPx(R.color.prescription_presenter_indicator);
    ColorUtils.setSwitchTint(switchView, colorRes, resources.dimenToPx(R.color.color_utils_2));
    switchView.setText(text);
    // Checked only when find returns a match, and a match needs both value and label to be equal.
    switchView.setChecked(CollectionUtil.find(interconsultationModel.getSelected(), new SwitchViewHolder.ItemMatcher(value, text)) != null);
    // Attached after setChecked, so the initial state does not add or remove anything.
    switchView.setOnCheckedChangeListener((compoundButton, isChecked) -> onSwitchToggled(value, interconsultationModel, compoundButton, isChecked));
  }

  private static class ItemMatcher implements Matcher {
    final Option target;

    public boolean matches(Object item) {
      return matchesItem((Option) item);
    }

    public boolean matchesItem(Option item) {
      // Throws NullPointerException if a selected option has a null value or label.
      return item.getValue().equals(target.getValue()) && item.getLabel().equals(target.getLabel());
    }

    private ItemMatcher(String value, String text) {
      target = new Option();
      target.setLabel(text);
      target.setValue(value);
    }
  }
}
