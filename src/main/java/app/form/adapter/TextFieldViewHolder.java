/*
 * Builds and binds a text field for a form Question, copying each edit into the session and to the
 * field's child views, and hosting a CheckListPresenter that the clear button drives. createView
 * inflates the layout, then finds views, then loads the saved answer with the text watcher
 * detached, and only then attaches the focus listener. For special-code questions whose text is
 * taller than the screen, up and down buttons appear that scroll the nearest RecyclerView
 * ancestor. The presenter talks back through the CheckListNavigator methods: showFiled,
 * showNotFiled and onIndexChanged.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.CheckListPresenter;
import app.checklist.SurgeryCheckListView;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Department;
import app.model3.Question;

import app.util3.ColorUtils;
import app.util3.KeyboardUtils;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import ui.dialog.DialogFactory;

import app.ui.widgets.TextHelper;

import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

class TextFieldViewHolder extends BaseFieldView implements CheckListPresenter.CheckListNavigator {

    private final SurgeryCheckListView session;
    private final CheckListPresenter presenter;
    private EditText editText;
    private TextChangeWatcher textWatcher;
    private final DialogFactory callbacks;
    private RecyclerView recycler;
    private ImageView clearButton;
    /**
     * Position of this field in the enclosing list; a bind with -1 keeps the previous value.
     */
    private int position;
    /**
     * Must be set before createView, because the focus listener is attached only there.
     */
    private boolean listenFocus = false;
    private Dialog dialog;
    private ImageView upButton;
    private ImageView downButton;

    TextFieldViewHolder(AndroidEnvironment dimens, SurgeryCheckListView session,
                        FlagSetter binder, FlagLoader viewFactory, 
                        DialogFactory callbacks, TextHelper tracker) {
        super(dimens, session, tracker);
        this.session = session;
        // Each holder gets its own presenter; bind points it at this holder.
        this.presenter = new CheckListPresenter(binder, viewFactory);
        this.callbacks = callbacks;
    }

    /**
     * bindFocusListener runs after inflateCard because it needs the edit text that findViews sets.
     */
    @Override
    public ViewGroup createView(Question field, ViewGroup parent, 
    boolean enabled, int position) {
        ViewGroup container = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edittext, parent, false);
        inflateCard(field, container, enabled, position);
        bindFocusListener(enabled);
        return container;
    }

    /**
     * initField must run before bind, which reads the field and container the base class sets;
     * findViews must also run before bind.
     */
    public void inflateCard(Question question, ViewGroup container,
                            boolean enabled, int itemPosition) {
        initField(question, container, enabled);
        findViews(container);
        bind(question, enabled, itemPosition);
    }

    private void bindButtons() {
        bindUpButton();
        bindDownButton();
    }

    private void bindUpButton() {
        TextFieldViewHolder owner = this;
        upButton.setOnClickListener(view -> owner.onUpClicked(view));
    }

    private void bindDownButton() {
        TextFieldViewHolder owner = this;
        downButton.setOnClickListener(view -> owner.onDownClicked(view));
    }

    /**
     * Compares the edit text's measured height to the screen height. Before the first layout the
     * height is zero, so the buttons stay hidden until scheduleUpdate checks again after a text
     * change. Each time the buttons are shown their click listeners are set again.
     */
    private void updateButtonsVisibility() {
        if (field.isSpecialCode() && 
            editText.getHeight() > resources.getScreenSize().y) {
            setButtonsVisible(true);
            bindButtons();
        } else setButtonsVisible(false);
    }

    private void setButtonsVisible(boolean visible) {
        upButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        downButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void findViews(ViewGroup container) {
        this.editText = container.findViewById(R.id.edt_text);
        this.clearButton = container.findViewById(R.id.clear_edit_text);
        this.upButton = container.findViewById(R.id.up_button);
        this.downButton = container.findViewById(R.id.down_button);
    }

    /**
     * Returns the nearest RecyclerView ancestor; findRecyclerParent moves one level up per call.
     */
    private RecyclerView findRecycler(View itemView) {
        return itemView.getParent() instanceof RecyclerView ?
                (RecyclerView) itemView.getParent() :
                findRecyclerParent(itemView.getParent());
    }

    private void ensureRecycler() {
        if (this.recycler == null)
            this.recycler = findRecycler(editText);
    }

    @Override
    public void bind(Question field, boolean enabled, int position) {
        if (position != -1) this.position = position;
        this.presenter.setView(this);
        bindModel(field);
        bindClear();
        this.updateButtonsVisibility();
    }

    /**
     * The scroll runs 400 ms after focusing and asking for the keyboard.
     */
    private void onUpClicked(View view) {
        this.editText.requestFocus();
        KeyboardUtils.focusAndShowKeyboard(editText.getContext(), editText);
        TextFieldViewHolder owner = this;
        this.editText.postDelayed(() -> {
            owner.scrollUp();
        }, 400);
    }

    private void onDownClicked(View view) {
        this.editText.requestFocus();
        KeyboardUtils.focusAndShowKeyboard(editText.getContext(), editText);
        TextFieldViewHolder owner = this;
        this.editText.postDelayed(() -> {
            owner.scrollDown();
        }, 400);
    }

    /**
     * On gaining focus in an emergency or hospitalization form, non-empty text not already ending
     * in a blank line gets "\n\n" appended. For example "abc" becomes "abc\n\n" while "abc\n\n" is
     * unchanged. The append fires the text watcher, so the session is updated too. Special-code
     * fields then scroll after 400 ms; others move the cursor to the end on the next frame.
     */
    private void onFocusChanged(View v1, boolean hasFocus) {
        if (hasFocus) {
            v1.requestFocus();
            final String text = this.editText.getText().toString();
            if (!StringUtils.isEmpty(text) && canAppendNewline(text)
                    && Department.hasEmergencyOrHospitalization(
                    session.getFormConfig())) {
                this.editText.append("\n\n");
            }
            if (this.field.isSpecialCode()) {
                TextFieldViewHolder owner = this;
                this.editText.postDelayed(() -> {
                    owner.scrollUp();
                }, 400);
            }
            else {
                TextFieldViewHolder owner = this;
                this.editText.post(() -> {
                    owner.moveCursorToEnd();
                });
            }
        }
    }

    /**
     * Only emergency or hospitalization forms get the cursor moved to the end.
     */
    private void moveCursorToEnd() {
        if (Department.hasEmergencyOrHospitalization(session.getFormConfig()))
            this.editText.setSelection(this.editText.getText().length());
    }

    /**
     * Text shorter than two characters always qualifies, so "a" becomes "a\n\n".
     */
    private boolean canAppendNewline(String text) {
        return text.length() < 2 || !text.endsWith("\n\n");
    }

    public void setListenFocus(boolean listen) {
        this.listenFocus = listen;
    }

    private void bindClear() {
        this.clearButton.setOnClickListener(new ClearClickListener());
    }

    /**
     * The old watcher is removed before setText, so loading a saved answer does not write it back
     * to the session or to the children. A successful saved item also tints the container
     * background.
     */
    private void bindModel(Question field) {
        this.editText.removeTextChangedListener(textWatcher);
        ActionResponse item = session.getFirstItem(field);
        if (item != null) {
            editText.setText(item.getMessage());
            if (item.isSuccessful())
                container.setBackgroundColor(resources.dimenToPx(R.color.colorPrimaryLight8));
        } else editText.setText("");
        this.textWatcher = new TextChangeWatcher(field);
        this.editText.addTextChangedListener(textWatcher);
        this.editText.setTag(NumberFormatUtil.randomInt(400));
    }

    @Override
    public void showFiled() {
        // The dialog is built and shown only when the session's dismissDialog returns true. A
        // toggle saves the checklist with the toggle value, and confirming resets it. The dialog
        // is kept so clearForm can dismiss it later.
        if (session.dismissDialog(dialog)) {
            this.dialog = this.callbacks.createToggleDialog(
                    new DialogFactory.ToggleConfirmListener() {
                        @Override
                        public void onToggle(boolean checked) {
                            presenter.saveChecklist(checked);
                        }

                        @Override
                        public void onConfirm() {
                            presenter.resetChecklist();
                        }
                    }
            );
            dialog.show();
        }
    }

    @Override
    public void showNotFiled() {
        KeyboardUtils.focusAndShowKeyboard(editText.getContext(), editText);
    }

    @Override
    public void onIndexChanged(int index) {
        ColorUtils.setEditTextTint(editText, index);
    }

    /**
     * Setting the text fires the watcher, so the chosen catalog message is saved and passed to
     * children like typed input.
     */
    @Override
    public void selectOption(CatalogProvider catalog) {
        editText.setText(catalog.getMessage());
    }

    @Override
    public void clearForm() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Posting defers the height check until the view has been laid out with the new text.
     */
    private void scheduleUpdate() {
        TextFieldViewHolder owner = this;
        this.editText.post(() -> owner.updateButtonsVisibility());
    }

    /**
     * Scrolls the list to the next position and then 100 dp further, so the bottom of this tall
     * field comes into view, then moves the cursor to the end.
     */
    private void scrollUp() {
        this.ensureRecycler();
        this.recycler.scrollToPosition(this.position + 1);
        this.recycler.smoothScrollBy(0, resources.dpToPx(100));
        moveCursorToEnd();
    }

    /**
     * Scrolls back to this field's own position and puts the cursor at the start.
     */
    private void scrollDown() {
        this.ensureRecycler();
        findRecycler(editText).scrollToPosition(this.position);
        this.editText.setSelection(0);
    }

    private RecyclerView findRecyclerParent(ViewParent parent) {
        return parent.getParent() instanceof RecyclerView ?
                (RecyclerView) parent.getParent() : findRecyclerParent(parent.getParent());
    }

    private void bindFocusListener(boolean enabled) {
        if (enabled && this.listenFocus) {
            TextFieldViewHolder owner = this;
            this.editText.setOnFocusChangeListener((v, hasFocus) -> {
                owner.onFocusChanged(v, hasFocus);
            });
        }
    }

    private class TextChangeWatcher implements TextWatcher {
        private final Question question;

        private TextChangeWatcher(Question question) {
            this.question = question;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Each edit is written to the session as the question's section title, sent to child
         * views, and followed by a new check of the scroll buttons.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (session == null) return;
            session.setSectionTitle(question, s.toString());
            notifyChildren(question, s.toString());
            scheduleUpdate();
        }
    }

    /**
     * Does not clear the text directly; it hands the decision to the presenter's checkFiledStatus.
     */
    private class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.checkFiledStatus();
        }
    }
}
