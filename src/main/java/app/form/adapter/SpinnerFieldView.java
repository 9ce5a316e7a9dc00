/*
 * Drop-down field for single-choice questions. bind fills the Spinner from the question's
 * dependents, puts a placeholder entry at position 0, restores the stored answer and then installs
 * a SelectionListener. When the user picks an entry, the listener writes it to the controller and
 * calls notifyChildren so dependent fields re-check their visibility; picking the placeholder
 * clears the answer instead. The selectionPending flag links selectCurrent to the listener, so the
 * callback caused by restoring the stored selection is not treated as a user choice.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;
import app.checklist.SurgeryCheckListView;
import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;
import app.model3.SelectOption;
import app.ui.widgets.TextHelper;
import app.common.CollectionUtil;
import app.util3.ColorUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

class SpinnerFieldView extends BaseFieldView {

    private final int tintColor;
    private Spinner spinner;
    private final SurgeryCheckListView controller2;
    private final AndroidEnvironment resources2;
    /**
     * Set true by every selectCurrent call and cleared by the first onItemSelected callback after
     * it.
     */
    private boolean selectionPending;

    SpinnerFieldView(AndroidEnvironment resources, int tintColor, SurgeryCheckListView surgeryCheckListView, TextHelper textHelper) {
        super(resources, surgeryCheckListView, textHelper);
        this.resources2 = resources;
        this.controller2 = surgeryCheckListView;
        this.tintColor = tintColor;
    }

    /**
     * initField must run before the Spinner lookup and bind, because selectCurrent uses the
     * container it sets.
     */
    public void bindView(Question question, ViewGroup viewGroup, boolean visible, int index) {
        super.initField(question, viewGroup, visible);
        this.spinner = (Spinner) viewGroup.findViewById(R.id.spinner);
        bind(question, visible, index);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void bind(Question question, boolean visible, int index) {
        // The old listener is removed before the adapter is swapped, so resetting the adapter and
        // selection cannot write answers through it.
        this.spinner.setOnItemSelectedListener(null);
        List withPlaceholder = withPlaceholder(question.getDependents());
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.spinner.getContext(), R.layout.array_adapter, withPlaceholder);
        arrayAdapter.setDropDownViewResource(R.layout.array_adapter_3);
        this.spinner.setAdapter(arrayAdapter);
        selectCurrent(question, this.spinner, withPlaceholder);
        this.spinner.setOnItemSelectedListener(new SelectionListener(question, withPlaceholder));
    }

    @Override
    public void selectOption(CatalogProvider catalogProvider) {
        // Matches labels case-sensitively against the provider message, while selectCurrent
        // ignores case; with no match, the selection is unchanged. Example: dependents [A, B]
        // matching B at index 1 select position 2.
        SelectOption find = (SelectOption) CollectionUtil.findFirst(getField().getDependents(), s -> matchesValue(catalogProvider, (SelectOption) s));
        if (find != null) {
            // position 0 holds the placeholder entry
            this.spinner.setSelection(getField().getDependents().indexOf(find) + 1);
        }
    }

    @Override
    public ViewGroup createView(Question question, ViewGroup viewGroup, boolean visible, int index) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spinner_field_view_layout, viewGroup, false);
        bindView(question, layout, visible, index);
        return layout;
    }


    /**
     * Copies the list so the question's dependents are not changed, then puts the placeholder
     * first; e.g. [Yes, No] becomes [placeholder, Yes, No].
     */
    private List withPlaceholder(List list) {
        SelectOption selectOption = new SelectOption("id", this.resources2.getString(R.string.select_option));
        ArrayList arrayList = new ArrayList(list);
        arrayList.add(0, selectOption);
        return arrayList;
    }

    private static boolean matchesValue(CatalogProvider catalogProvider, SelectOption selectOption) {
        return selectOption.getLabel().equals(catalogProvider.getMessage());
    }

    private static boolean matchesValueIgnoreCase(ActionResponse actionResponse, SelectOption selectOption) {
        return selectOption.getLabel().equalsIgnoreCase(actionResponse.getMessage());
    }

    /**
     * Searches the list that already contains the placeholder, so the found index is used as is.
     * An answer that matches no label falls back to position 0, and with no stored answer the
     * adapter's default selection stays.
     */
    private void selectCurrent(Question question, Spinner target, List list) {
        this.selectionPending = true;
        ActionResponse firstItem = this.controller2.getFirstItem(question);
        if (firstItem != null) {
            SelectOption find = (SelectOption) CollectionUtil.findFirst(list, selectOption -> matchesValueIgnoreCase(firstItem, (SelectOption) selectOption));
            int indexOf = find != null ? list.indexOf(find) : -1;
            if (indexOf != -1) {
                target.setSelection(indexOf);
            } else {
                target.setSelection(0);
            }

            // A successful answer gets the container background from spinner_field_view_container.
            if (firstItem.isSuccessful()) {
                this.container.setBackgroundColor(this.resources2.dimenToPx(R.color.spinner_field_view_container));
            }
        }
    }

    private class SelectionListener implements AdapterView.OnItemSelectedListener {
        private final List options;
        private Drawable tintedDrawable;
        private Drawable baseDrawable;
        private final Question question;

        /**
         * Each drawable is loaded once per listener and mutated, so changing it does not change
         * other users of the same resource.
         */
        private Drawable getBaseDrawable() {
            if (this.baseDrawable == null) {
                this.baseDrawable = resources2.getDrawable(R.drawable.ic_base_drawable);
                this.baseDrawable.mutate();
            }
            return this.baseDrawable;
        }

        private Drawable getTintedDrawable(int color) {
            if (this.tintedDrawable == null) {
                this.tintedDrawable = resources2.getDrawable(R.drawable.ic_base_drawable);
                this.tintedDrawable.mutate();
                // The tint is applied only when the drawable is first created, so later calls with
                // another color return the first tint.
                ColorUtils.tintDrawable(this.tintedDrawable, color);
            }
            return this.tintedDrawable;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            int textColor;
            Drawable drawable;
            if (controller2 == null) {
                return;
            }
            // Position 0 is the placeholder and gets the default text color on the untinted
            // background; any real option gets white text on the tinted background.
            if (position == 0) {
                textColor = resources2.dimenToPx(R.color.text_color);
                drawable = getBaseDrawable();
            } else {
                drawable = getTintedDrawable(tintColor);
                textColor = Color.WHITE;
            }
            // text1 is looked up inside the spinner, where it is the text view of the item
            // currently shown.
            TextView textView = (TextView) adapterView.findViewById(android.R.id.text1);
            textView.setTextColor(textColor);
            textView.setBackground(drawable);
            // the first callback after binding only restores the stored selection
            if (selectionPending) {
                selectionPending = false;
            } else if (position == 0) {
                // Choosing the placeholder unfiles the question and notifies children with a null
                // value, so rules that depend on it stop matching.
                controller2.markAsUnfiled(question);
                notifyChildren(question, null);
            } else {
                // options includes the placeholder, so position maps straight to the chosen
                // SelectOption.
                controller2.updateEntry(this.question, (SelectOption) this.options.get(position));
                notifyChildren(this.question, ((SelectOption) this.options.get(position)).getLabel());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            if (controller2 != null) {
                controller2.markAsUnfiled(this.question);
            }
        }

        private SelectionListener(Question question, List list) {
            this.question = question;
            this.options = list;
        }
    }
}
