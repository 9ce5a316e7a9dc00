/*
 * Drives a search toolbar with two states: collapsed, with the hint label shown and the input and
 * voice button gone, and expanded, where the reverse holds. bind must run first, since every other
 * method reads the binding and voice button it stores. Typed text flows through QueryTextWatcher
 * to the SearchListener and is mirrored into the label. Speech results come back through
 * handleSpeechResult and are written into the input, which fires the same watcher. The back arrow
 * collapses an expanded bar and asks the listener to close only once the bar is already collapsed.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.ToolbarSearchBinding;

import app.android.AndroidEnvironment;

import androidx.activity.result.ActivityResultLauncher;

import app.data.LauncherListener;

import app.util2.StringUtils;

import app.util3.KeyboardUtils;

import com.zenvemex.iycp.R;
import java.util.List;

public class SearchBarController {
    private final AppCompatActivity activity;
    private ToolbarSearchBinding binding;
    /**
     * String resource id that the label shows again whenever the query becomes empty; set by
     * setHint.
     */
    private int hintResId;
    private SearchListener listener;
    private final LauncherListener navigator;
    private final AndroidEnvironment resources;
    private View voiceButton;
    /**
     * May be null; onVoiceClick then falls back to navigator.openAppStore.
     */
    private ActivityResultLauncher voiceHandler;

    public SearchBarController(Context context, AndroidEnvironment androidEnvironment, LauncherListener launcherListener) {
        this.activity = (AppCompatActivity) context;
        this.resources = androidEnvironment;
        this.navigator = launcherListener;
    }

    private class QueryTextWatcher implements TextWatcher {
        private QueryTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptied text restores the hint and never reaches onQueryChanged. setListener must
            // have run before the first non-empty text arrives, because the listener is called
            // without a check.
            if (StringUtils.isEmpty(editable.toString())) {
                SearchBarController.this.showHint();
            } else {
                SearchBarController.this.binding.queryHint.setText(editable.toString());
                // -1 is 0xFFFFFFFF, opaque white, so the mirrored query does not keep the hint
                // colour.
                SearchBarController.this.binding.queryHint.setTextColor(-1);
                SearchBarController.this.listener.onQueryChanged(editable.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    private class BackClickListener implements View.OnClickListener {
        private BackClickListener() {
        }

        @Override
        public void onClick(View view) {
            SearchBarController.this.handleBack();
        }
    }

    public void setListener(SearchListener searchListener) {
        this.listener = searchListener;
    }

    private void bindListeners() {
        this.binding.navIcon.setOnClickListener(new BackClickListener());
        // The clear icon is wired to onVoiceClick, so tapping it starts the voice path rather than
        // clearing the field.
        this.binding.clearIcon.setOnClickListener(createClearListener());
        this.binding.queryHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchBarController.this.onLabelClick(view);
            }
        });
        this.binding.queryInput.addTextChangedListener(new QueryTextWatcher());
    }

    private View.OnClickListener createClearListener() {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchBarController.this.onVoiceClick(view);
            }
        };
    }

    /**
     * Collapses: hides the field and voice button. Focus is cleared and the keyboard hidden.
     */
    private void showLabel() {
        this.binding.queryInput.setVisibility(View.GONE);
        this.binding.queryHint.setVisibility(View.VISIBLE);
        this.voiceButton.setVisibility(View.GONE);
        this.binding.queryInput.clearFocus();
        KeyboardUtils.hideKeyboard(this.activity, this.binding.queryInput);
    }

    private void onLabelClick(View view) {
        toggleEditor();
    }

    private void onVoiceClick(View view) {
        try {
            // A non-null launcher is handed to the navigator; without one the navigator opens the
            // app store instead. A ClassNotFoundException from either call is printed and
            // swallowed.
            ActivityResultLauncher actionCallback = this.voiceHandler;
            if (actionCallback != null) {
                this.navigator.setResultHandler(actionCallback);
            } else {
                this.navigator.openAppStore();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showHint() {
        this.binding.queryHint.setText(this.hintResId);
        this.binding.queryHint.setTextColor(this.resources.dimenToPx(R.color.query_hint));
    }

    private void setupToolbar() {
        // The bound root becomes the support action bar, and its own up arrow and title are turned
        // off, leaving the nav icon from the binding.
        this.activity.setSupportActionBar(this.binding.getRoot());
        ActionBar supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Expands. Focus is requested before the keyboard is shown.
     */
    private void showEditor() {
        this.binding.queryHint.setVisibility(View.GONE);
        this.binding.queryInput.setVisibility(View.VISIBLE);
        this.voiceButton.setVisibility(View.VISIBLE);
        this.binding.queryInput.requestFocus();
        KeyboardUtils.focusAndShowKeyboard(this.activity, this.binding.queryInput);
    }

    private void ensureEditorVisible() {
        // Unlike toggleEditor this never collapses; it expands whenever the label is not GONE,
        // INVISIBLE included.
        if (this.binding.queryHint.getVisibility() != View.GONE) {
            showEditor();
        }
    }

    private void toggleEditor() {
        // Only a VISIBLE label counts as collapsed, so an INVISIBLE one is treated as expanded and
        // gets collapsed.
        if (this.binding.queryHint.getVisibility() == View.VISIBLE) {
            showEditor();
        } else {
            showLabel();
        }
    }

    public void setBackground(int i) {
        this.binding.getRoot().setBackgroundColor(i);
    }

    /**
     * i is the input's hint colour and i2 its text colour.
     */
    public void setInputColors(int i, int i2) {
        this.binding.queryInput.setHintTextColor(i);
        this.binding.queryInput.setTextColor(i2);
    }

    /**
     * Public entry to the same toggle that a click on the label triggers.
     */
    public void toggleSearch() {
        toggleEditor();
    }

    public void bind(ToolbarSearchBinding toolbarSearchBinding, View view, ActivityResultLauncher actionCallback) {
        this.binding = toolbarSearchBinding;
        this.voiceButton = view;
        this.voiceHandler = actionCallback;
        setupToolbar();
        bindListeners();
    }

    /**
     * Handles only request code 1011. Returns true for an OK result with data, even when the
     * list is empty. The first phrase expands the editor and fills the field, which fires the
     * watcher.
     */
    public boolean handleSpeechResult(int i, int i2, Intent intent) {
        if (i != 1011) {
            return false;
        }
        if (i2 == Activity.RESULT_OK && intent != null) {
            List<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                String str = stringArrayListExtra.get(0);
                if (str != null) {
                    ensureEditorVisible();
                    this.binding.queryInput.setText(str);
                }
            }
            return true;
        }
        return false;
    }

    public void handleBack() {
        // Without a listener, back does nothing, even when the bar is expanded.
        if (this.listener == null) {
            return;
        }
        if (this.binding.queryHint.getVisibility() == View.VISIBLE) {
            this.listener.onCloseRequested();
        } else {
            // Clearing first fires the watcher with empty text, which puts the hint back into the
            // label before toggleEditor collapses the bar.
            this.binding.queryInput.setText("");
            toggleEditor();
        }
    }

    public void setHint(int i) {
        // Stored so the watcher can restore this hint when the query empties. bind must have run
        // first, as both views are updated here.
        this.hintResId = i;
        this.binding.queryInput.setHint(i);
        this.binding.queryHint.setText(i);
    }
}
