/*
 * Single-choice dialog that lists PersonInfo items as radio buttons whose view ids are the items'
 * ids. The constructor calls bind(), which runs populate() to add one button per item through
 * ItemSelectConsumer and attach the checked-change listener, shows the dialog, and then
 * restoreSelection() checks the button that matches the initial item. Whenever a button is
 * checked, by the user or by restoreSelection, the listener looks the id up in the list and stores
 * that item as the selection.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.RadioListBinding;
import app.model.ItemCallback;
import app.model.PersonInfo;
import app.util3.ValueUtils;


import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

public class RadioItemDialog extends BaseChoiceDialog {
    private final RadioListBinding binding3;
    /**
     * Kept alongside the RadioGroup so restoreSelection can search the buttons created here.
     */
    private final List<RadioButton> buttons;
    private final List<PersonInfo> items;

    public RadioItemDialog(Context context, List<PersonInfo> list, ItemCallback itemCallback, PersonInfo personInfo) {
        super(context, itemCallback, personInfo);
        this.items = list;
        this.binding3 = RadioListBinding.inflate(LayoutInflater.from(context));
        this.buttons = new ArrayList();
        bind(this.binding3);
    }

    private void bindListener() {
        this.binding3.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> onCheckedChanged(radioGroup, i));
    }

    /**
     * Builds a four-line label joined with "\r\n": name, email, note and a "yyyy-MM-dd" date, each
     * after its localized caption; a missing email, note or date shows as an empty value.
     */
    private String buildLabel(PersonInfo personInfo) {
        String str;
        String str2;
        String str3 = TextUtils.isEmpty(personInfo.getNote()) ? "" : personInfo.getNote();
        if (personInfo.getDate() == null) {
            str = "";
        } else {
            str = ValueUtils.formatDate(personInfo.getDate(), "yyyy-MM-dd");
        }
        if (!TextUtils.isEmpty(personInfo.getEmail())) {
            str2 = personInfo.getEmail();
        } else {
            str2 = "";
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.context.getResources().getString(R.string.radio_item_dialog_3) + ": " + personInfo.getName());
        arrayList.add(this.context.getResources().getString(R.string.radio_item_dialog) + ": " + str2);
        arrayList.add(this.context.getResources().getString(R.string.radio_item_dialog_4) + ": " + str3);
        arrayList.add(this.context.getResources().getString(R.string.radio_item_dialog_2) + ": " + str);
        return String.join("\r\n", arrayList);
    }

    private boolean isSelected(RadioButton radioButton) {
        PersonInfo selected = (PersonInfo) getSelected();
        // Ids are ints compared with ==; a null selection matches no button.
        return selected != null && radioButton.getId() == selected.getId();
    }

    private void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An id found in no item, such as -1 when the group is cleared, stores null as the
        // selection.
        setSelected(this.items.stream().filter(new IdMatchPredicate(i)).findFirst().orElse(null));
    }

    private void addRadio(PersonInfo personInfo) {
        RadioButton createRadioButton = createRadioButton(buildLabel(personInfo), personInfo.getId());
        // addView runs first, so the params the group assigns are then replaced by the ones with
        // 5-pixel margins.
        this.binding3.radioGroup.addView(createRadioButton);
        createRadioButton.setLayoutParams(createLayoutParams());
        createRadioButton.setPadding(10, 10, 10, 10);
        this.buttons.add(createRadioButton);
    }

    public static boolean matchesId(int i, PersonInfo personInfo) {
        return hasId(i, personInfo);
    }

    private static void checkButton(RadioButton radioButton) {
        radioButton.setChecked(true);
    }

    public static boolean isChecked(RadioItemDialog radioItemDialog, RadioButton radioButton) {
        return radioItemDialog.isSelected(radioButton);
    }

    public static void check(RadioButton radioButton) {
        checkButton(radioButton);
    }

    public static void addItem(RadioItemDialog radioItemDialog, PersonInfo personInfo) {
        radioItemDialog.addRadio(personInfo);
    }

    @Override
    public void populate() {
        List<PersonInfo> items = this.items;
        // A null or empty list adds no buttons and no listener, so the initial selection stays and
        // is what OK passes on.
        if (items != null && !items.isEmpty()) {
            this.items.forEach(new ItemSelectConsumer(this));
            // The listener is in place before restoreSelection runs, so its check replaces the
            // initial object with the list's item of the same id.
            bindListener();
        }
    }

    @Override
    public void restoreSelection() {
        // Only the first button whose id matches is checked; if none matches, nothing is checked
        // and the selection keeps the initial object.
        this.buttons.stream().filter(new CheckedRadioMatcher(this)).findFirst().ifPresent(new RadioCheckConsumer());
    }

    private static boolean hasId(int id, PersonInfo item) {
        return item.getId() == id;
    }
}
