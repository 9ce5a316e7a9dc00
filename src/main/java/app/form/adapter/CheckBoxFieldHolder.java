/*
 * Renders a multi-choice question as one checkbox per option inside the row's dynamic check
 * container, and keeps each box's checked state in step with the presenter. createView inflates
 * the row and calls bindRow, which runs the base initField, looks up the check container and then
 * calls bind. bind creates the boxes on the first pass and reuses them on later passes, so the
 * checkBoxes list and the container's children stay in option order. Each box carries its own
 * listener, which reports toggles to the presenter and then to dependent fields through
 * notifyChildren.
 */
package app.form.adapter;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;
import app.model3.SelectOption;

import app.ui.widgets.TextHelper;

import app.util3.ColorUtils;

class CheckBoxFieldHolder extends BaseFieldView {

    /**
     * Looked up in bindRow; bind creates boxes in it, so bindRow must run before bind.
     */
    private LinearLayout container3;
    private final AndroidEnvironment resources5;
    private final SurgeryCheckListView presenter;
    /**
     * Boxes in option order. The list grows only while its size differs from the option count,
     * which lets a later bind find box i at index i.
     */
    private final List checkBoxes;

    CheckBoxFieldHolder(AndroidEnvironment resources5, SurgeryCheckListView preCheck, TextHelper bridge) {
        super(resources5, preCheck, bridge);
        this.resources5 = resources5;
        this.presenter = preCheck;
        this.checkBoxes = new ArrayList();
    }

    public void bindRow(Question field4, ViewGroup container3, boolean visible4, int color5) {

        super.initField(field4, container3, visible4);
        this.container3 = container3.findViewById(R.id.dynamicCheckContainer);

        bind(field4, visible4, color5);

    }

    @Override
    public void onIndexChanged(int color6) {
        // Only boxes already created by bind are retinted; before the first bind the list is empty
        // and nothing changes.
        for (CheckBox checkBox5 : (List<CheckBox>) checkBoxes) {
            ColorUtils.setCompoundButtonTint(checkBox5, color6, resources5.getScreenWidth());
        }

    }

    @Override
    public void bind(Question field5, boolean visible5, int color5) {
        List options = field5.getOptions();

        // Example: with three options and an empty list, the sizes differ on every pass, so three
        // new boxes are created and added. A second bind finds 3 equal to 3 and reuses boxes 0 to
        // 2.
        for (int i = 0; i < options.size(); i++) {
            SelectOption option = (SelectOption) options.get(i);
            CheckBox checkBox6;

            // Reuse the existing boxes once all options have been added
            if (checkBoxes.size() == field5.getOptions().size()) {
                checkBox6 = (CheckBox) checkBoxes.get(i);
            } else {
                checkBox6 = new CheckBox(container3.getContext());
            }

            checkBox6.setText(option.getLabel());
            // The old listener is removed before setChecked, so restoring the stored state does
            // not fire onCheckedChanged and write back to the presenter. A new listener for this
            // question and option is attached afterwards.
            checkBox6.setOnCheckedChangeListener(null);
            checkBox6.setChecked(presenter.isEntryValid(field5, option));
            checkBox6.setOnCheckedChangeListener(new CheckBoxChangeListener(field5, option));

            if (checkBoxes.size() != field5.getOptions().size()) {
                checkBoxes.add(checkBox6);
                container3.addView(checkBox6);
            }

            // Checked once per option inside the loop. A successful first item paints the base row
            // container green, and no path resets that color.
            ActionResponse firstInfo5 = presenter.getFirstItem(field5);
            if (firstInfo5 != null && firstInfo5.isSuccessful()) {
                container.setBackgroundColor(resources5.dimenToPx(R.color.md_green_900));
            }
        }
    }

    @Override
    public void selectOption(CatalogProvider sync4) {
        // Rebinds with the field, container and visibility kept by initField and a color of -1;
        // bindRow looks up the check container inside that row again.
        bindRow(field, container, visible, -1);
    }

    @Override
    public ViewGroup createView(Question field4, ViewGroup container4, boolean visible2, int color2) {
        // Obtener el objeto inflater
        LayoutInflater inflater3 = LayoutInflater.from(container4.getContext());

        // Inflar el XML de la fila
        ViewGroup row7 = (ViewGroup) inflater3.inflate(R.layout.item_form_check, container4, false);

        bindRow(field4, row7, visible2, color2);

        return row7;
    }

    private class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {

        private final Question section6;
        private final SelectOption option;

        @Override
        public void onCheckedChanged(CompoundButton view6, boolean checked2) {

            // With no presenter, a toggle does nothing at all, not even notifyChildren.
            if (CheckBoxFieldHolder.this.presenter == null) {
                return;
            }

            // A checked box calls updateEntry and an unchecked one calls addEntry, both with this
            // listener's question and option. The new state is then passed on as the string "true"
            // or "false".
            if (checked2) {
                CheckBoxFieldHolder.this.presenter.updateEntry(section6, option);
            } else {
                CheckBoxFieldHolder.this.presenter.addEntry(section6, option);
            }
            notifyChildren(section6, String.valueOf(checked2));
        }

        private CheckBoxChangeListener(Question section6, SelectOption option) {
            this.section6 = section6;
            this.option = option;
        }
    }
}
