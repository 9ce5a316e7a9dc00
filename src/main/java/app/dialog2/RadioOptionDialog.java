/*
 * Single-choice dialog that lists Image2 items as radio buttons whose view ids are the items' ids.
 * The constructor calls bind(), which runs populate() to add one button per item through
 * ItemAddConsumer and attach the checked-change listener, shows the dialog, and then
 * restoreSelection() checks the button that matches the initial item. Whenever a button is
 * checked, the listener looks the id up in the list and stores that item as the selection.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.RadioListBinding;
import app.model.Image2;
import app.model.ItemCallback;


import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

public class RadioOptionDialog extends BaseChoiceDialog {
    private final RadioListBinding binding4;
    private final List<RadioButton> buttons = new ArrayList();
    private final List<Image2> items;

    public RadioOptionDialog(Context context, List<Image2> list, ItemCallback itemCallback, Image2 image2) {
        super(context, itemCallback, image2);
        this.items = list;
        this.binding4 = RadioListBinding.inflate(LayoutInflater.from(context));
        bind(this.binding4);
    }

    private void bindListener() {
        this.binding4.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> onCheckedChanged(radioGroup, i));
    }

    /**
     * Two-line label giving the name and the value after their localized captions, joined with
     * "\r\n".
     */
    private String buildLabel(Image2 image2) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.context.getResources().getString(R.string.radio_option_dialog_2) + ": " + image2.getName());
        arrayList.add(this.context.getResources().getString(R.string.radio_option_dialog) + ": " + image2.getValue());
        return String.join("\r\n", arrayList);
    }

    private boolean isSelected(RadioButton radioButton) {
        Image2 selected = (Image2) getSelected();
        return selected != null && radioButton.getId() == selected.getId();
    }

    private void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An id found in no item, such as -1 when the group is cleared, stores null as the
        // selection.
        setSelected(this.items.stream().filter(new CodeMatchPredicate(i)).findFirst().orElse(null));
    }

    private void addRadio(Image2 image2) {
        RadioButton createRadioButton = createRadioButton(buildLabel(image2), image2.getId());
        this.binding4.radioGroup.addView(createRadioButton);
        createRadioButton.setLayoutParams(createLayoutParams());
        createRadioButton.setPadding(10, 10, 10, 10);
        this.buttons.add(createRadioButton);
    }

    public static boolean matchesId(int i, Image2 image2) {
        return hasId(i, image2);
    }

    private static void checkButton(RadioButton radioButton) {
        radioButton.setChecked(true);
    }

    public static boolean isChecked(RadioOptionDialog radioOptionDialog, RadioButton radioButton) {
        return radioOptionDialog.isSelected(radioButton);
    }

    public static void check(RadioButton radioButton) {
        checkButton(radioButton);
    }

    public static void addItem(RadioOptionDialog radioOptionDialog, Image2 image2) {
        radioOptionDialog.addRadio(image2);
    }

    @Override
    public void populate() {
        List<Image2> items = this.items;
        // A null or empty list adds no buttons and no listener, so the initial selection stays and
        // is what OK passes on.
        if (items != null && !items.isEmpty()) {
            this.items.forEach(new ItemAddConsumer(this));
            bindListener();
        }
    }

    @Override
    public void restoreSelection() {
        // Checking the first button with the selection's id fires the listener, which swaps in the
        // list's item with that id; with no match, nothing is checked.
        this.buttons.stream().filter(new CheckedRadioPredicate(this)).findFirst().ifPresent(new RadioCheckedConsumer());
    }

    private static boolean hasId(int id, Image2 unit) {
        return unit.getId() == id;
    }
}
