/*
 * Dropdown form field whose options are the question's dependents, led by a "select an option"
 * placeholder at position 0. bind detaches the old listener and installs a new adapter.
 * selectCurrent preselects the option whose label matches the stored response and sets
 * ignoreNextSelection, then the selection listener is attached. The listener styles the selected
 * text and reports user picks: the placeholder marks the question unfiled, and any other option
 * updates the entry and notifies children with its label. The icon asks the presenter to load a
 * document through the launcher, and onTextChanged2 selects an option by its index.
 */
package app.form.adapter;

import androidx.activity.result.ActivityResultLauncher;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;
import app.model3.SelectOption;

import app.ui.widgets.TextHelper;

import app.util3.ColorUtils;

import app.common.CollectionUtil;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This is to handle a dropdown list.
 */
public class SpinnerFieldViewHolder extends BaseFieldView {
    /**
     * Passed to presenter.loadDocument together with this holder when the icon is tapped.
     */
    private final ActivityResultLauncher itemsListener;

    /**
     * Clickable icon next to the options
     */
    private ImageView iconView;

    /**
     * For the options
     */
    private Spinner spinner;

    /**
     * Set by selectCurrent and consumed by the next onItemSelected, so that selection is styled
     * but not reported. It is set even when no stored response exists, in which case it swallows
     * whichever selection callback comes first.
     */
    private boolean ignoreNextSelection;

    /**
     * Color used to tint the highlighted background of a chosen option.
     */
    private final int tintColor;

    private final SurgeryCheckListView presenter;

    SpinnerFieldViewHolder(AndroidEnvironment resources, SurgeryCheckListView controller, int tintColor, ActivityResultLauncher itemsListener, TextHelper textHelper) {
        super(resources, controller, textHelper);
        this.itemsListener = itemsListener;
        presenter = controller;
        this.tintColor = tintColor;
    }


    /**
     * Works on a copy, so the question's own dependents list keeps its contents. The placeholder
     * shifts each real option by one: dependent k appears at spinner position k+1.
     */
    private List addEmptyOption(List dependents) {
        SelectOption first = new SelectOption("id", resources.getString(R.string.select_an_option));
        List newList = new ArrayList<>(dependents);
        newList.add(0, first);
        return newList;
    }

    private void setupClicks() {
        iconView.setOnClickListener(this::onIconClicked);
    }

    private void onIconClicked(View view) {
        // Hands this holder and the launcher to the presenter, which decides what is loaded.
        presenter.loadDocument(this, itemsListener);
    }

    public void bindViews(Question item, ViewGroup frameView, boolean editable, int selectedIndex) {
        super.initField(item, frameView, editable);
        iconView = frameView.findViewById(R.id.action_icon);
        spinner = frameView.findViewById(R.id.spinner);
        bind(item, editable, selectedIndex);
    }

    @Override
    public void onIndexChanged(int indexValue) {

    }

    @Override
    public void onTextChanged2(String name) {
        // the value is the index of the option in the field
        if (name.equals("-1")) {
            return;
        }
        // A non-numeric value makes parseInt throw, and an index outside the dependents list makes
        // get throw.
        int index = Integer.parseInt(name);
        SelectOption op = (SelectOption) getField().getDependents().get(index);
        if (op != null)
        {
            // Example: "2" finds dependent 2, which is shown at spinner position 3. This selection
            // is not suppressed by ignoreNextSelection, so it is reported to the presenter like a
            // user pick.
            spinner.setSelection(getField().getDependents().indexOf(op) + 1); // offset for empty element.
        }
    }

    @Override
    public void bind(Question item, boolean editable, int selectedIndex) {
        // Detaching first keeps the adapter swap and preselection from reaching a listener that
        // still holds the previous question and options.
        spinner.setOnItemSelectedListener(null);
        List options = addEmptyOption(item.getDependents());
        ArrayAdapter<SelectOption> adapter = new ArrayAdapter<>(spinner.getContext(),
                R.layout.spinner_text, options);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
        // iterate through the options and just pick the one which name
        // is the same as the response.
        selectCurrent(item, spinner, options);
        // A new listener is created on each bind, so its item and options always match the adapter
        // just installed.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(item, options));
    }

    private class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        private Drawable highlightIcon;
        private Drawable defaultIcon;

        // attach possible options and item
        private SpinnerSelectionListener(Question item, List options) {
            this.item = item;
            this.options = options;
        }

        private final Question item;

        private final List options;

        /**
         * Created once per listener and mutated, so later changes to it do not affect other
         * drawables loaded from the same resource.
         */
        private Drawable getDefaultIcon() {
            if (defaultIcon == null) {
                defaultIcon = resources.getDrawable(R.drawable.spinner_placeholder);
                defaultIcon.mutate();
            }
            return defaultIcon;
        }

        /**
         * The tint is applied only when the drawable is first created. Later calls return the
         * cached drawable unchanged.
         */
        private Drawable getHighlightIcon(int tintColor) {
            if (highlightIcon == null) {
                highlightIcon = resources.getDrawable(R.drawable.spinner_placeholder);
                highlightIcon.mutate();
                ColorUtils.tintDrawable(highlightIcon, tintColor);
            }
            return highlightIcon;
        }

        @Override
        public void onItemSelected(AdapterView parent, View view, int selectedOption, long id) {
            if (presenter == null) {
                return;
            }

            Drawable image;
            int color;
            // Position 0 is the placeholder: it gets dark text on the plain background. A real
            // option gets white text on the tinted background.
            if (selectedOption == 0) {
                color = resources.dimenToPx(R.color.iconDark);
                image = getDefaultIcon();
            } else {
                image = getHighlightIcon(tintColor);
                color = 0xFFFFFFFF; // white
            }
            // Styles the spinner's displayed text view, found by the standard text1 id inside the
            // spinner.
            TextView text = (TextView) parent.findViewById(android.R.id.text1);
            text.setTextColor(color);
            text.setBackground(image);

            // The check comes after the styling, so a programmatic preselection still gets the
            // right colors.
            if (ignoreNextSelection) {
                ignoreNextSelection = false;
                return;
            }
            if (selectedOption == 0) {
                presenter.markAsUnfiled(item);
                // Dependents are told the value is now null.
                notifyChildren(item, null);
            } else {
                // options already contains the placeholder, so selectedOption indexes it directly
                // with no offset.
                presenter.updateEntry(item, (SelectOption) options.get(selectedOption));
                // another item is selected
                notifyChildren(item, ((SelectOption) options.get(selectedOption)).getLabel());
            }
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
            if (presenter == null) {
                return;
            }
            // Unlike picking the placeholder, this does not notify dependent fields.
            presenter.markAsUnfiled(item);
        }
    }


    private void selectCurrent(Question item, Spinner spinner, List options) {
        // the listener ignores the next selection event
        ignoreNextSelection = true;
        ActionResponse response = presenter.getFirstItem(item);
        if (response != null) {
            SelectOption match = (SelectOption) CollectionUtil.findFirst(options, option -> matchesText(response, (SelectOption) option));
            // The index comes from the list that contains the placeholder, so it is already a
            // spinner position. With no match, position 0 (the placeholder) is chosen. Example:
            // the response "yes" matches the label "Yes" at index 2.
            int selectedItem = match != null ? options.indexOf(match) : -1;
            spinner.setSelection(selectedItem != -1 ? selectedItem : 0);
            if (response.isSuccessful()) {
                container.setBackgroundColor(resources.dimenToPx(R.color.transparentYellow));
            }
        }
    }

    private static boolean matchesText(ActionResponse response, SelectOption option) {
        // The comparison ignores case, and a null message never matches.
        return option.getLabel().equalsIgnoreCase(response.getMessage());
    }

    @Override
    public void selectOption(CatalogProvider model) {
    }

    @Override
    public ViewGroup createView(Question item, ViewGroup parent, boolean editable, int selectedIndex) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_field, parent, false);
        bindViews(item, root, editable, selectedIndex);
        // Must follow bindViews, which is where iconView is assigned.
        setupClicks();
        return root;
    }

}
