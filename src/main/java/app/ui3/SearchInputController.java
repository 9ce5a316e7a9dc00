/*
 * Drives a toolbar search bar for an AppCompatActivity. A bind method wraps a view binding in
 * SearchViews, installs the toolbar as the action bar, wires the click, focus, editor and text
 * listeners, and applies a SearchState to button visibility and margins. Typed text, keyboard
 * Done, barcode scan results and speech results go to the registered TextListener through its
 * primary, secondary and tertiary callbacks. Scan and voice launchers are either handed to the
 * navigator or used directly, and legacy scanner results arrive through onActivityResult. A bind
 * method must run before reset, setQueryListener, setHintText or applyColors, since these
 * dereference views.
 */
package app.ui3;

import app.ui2.ActivityRequestCode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenvemex.iycp.presentation.code_scanner.BarcodeScannerActivity;

import app.binding.EmptyStateBinding4;
import app.binding.EmptyViewBinding;

import app.util2.ActivityParam;
import app.util2.StringUtils;

import java.util.ArrayList;

import app.model3.FormField;
import app.model3.ItemParcel;

import app.util3.ColorUtils;
import app.util3.KeyboardUtils;

import app.data.LauncherListener;
import app.android.AndroidEnvironment;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Searchbar controller
 * Handles search, scan, speech to text and tools buttons.
 *
 */
public class SearchInputController {

    /**
     * Obtained by casting the constructor's Context, so that Context must be an AppCompatActivity
     * or construction throws ClassCastException; used for the action bar, keyboard hiding, finish
     * and the legacy startActivityForResult.
     */
    private final AppCompatActivity activity;

    /**
     * Supplies the dp-to-pixel conversion for the container margin and the string lookup for
     * setHintRes.
     */
    private final AndroidEnvironment strings;

    /**
     * Set by each bind method and null until then.
     */
    private SearchViews views;

    /**
     * Set by each bind method; onBackClick, hideSuggestions and updateClearButton read it when
     * events happen.
     */
    private SearchState state;

    /**
     * Stored by the scanner-capable bind methods; onMicClick hands it to the navigator only when
     * context is also set.
     */
    private ActivityResultLauncher scanLauncher;

    /**
     * Handed to the navigator by onMicClick when scanning is not possible; stays null unless
     * setVoiceLauncher is called.
     */
    private ActivityResultLauncher voiceLauncher;

    /**
     * Run by onBackClick when no suggestions are open; when it is null the activity is finished
     * instead.
     */
    private Runnable backAction;

    /**
     * The QueryWatcher most recently attached by addWatcher, kept so removeWatcher can detach it.
     */
    private TextWatcher watcher;

    /**
     * Set only by the scanner-capable bind methods, separately from the constructor Context;
     * onMicClick uses it only as a non-null check.
     */
    private Context context;

    /**
     * Gets Done and speech text as primary, every text change as secondary and scanned text as
     * tertiary; may be null.
     */
    private TextListener listener;

    /**
     * Only bindSearchBarWithPermission sets it; without it camera clicks do nothing.
     */
    private ActivityResultLauncher permissionLauncher;

    private final LauncherListener navigator;


    /**
     * Only stores collaborators; views and state stay null until a bind method runs.
     */
    public SearchInputController(Context context, LauncherListener navigator, AndroidEnvironment strings) {
        this.activity = (AppCompatActivity) context;
        this.navigator = navigator;
        this.strings = strings;
    }

    /** Show suggestions when the input gains focus. */
    private static void showSuggestionsOnFocus(SearchState state, View v, boolean hasFocus) {
        // Suggestions are shown on focus gain only; losing focus does not hide them, which is left
        // to onBackClick.
        if (hasFocus && state.suggestions != null) {
            state.suggestions.setVisibility(View.VISIBLE);
        }
    }

    /** Handle back click or close dropdown. */
    private void onBackClick(View view) {

        // Any visibility other than GONE, INVISIBLE included, counts as open. The first back click
        // then closes suggestions, drops focus and hides the keyboard without leaving, and a later
        // click runs backAction or finishes the activity.
        if (state.suggestions != null && state.suggestions.getVisibility() != View.GONE) {
            hideSuggestions();
            views.getInput().clearFocus();
            KeyboardUtils.hideKeyboard(activity, views.getInput());

        } else if (backAction == null) {
            activity.finish();

        } else {
            backAction.run();
        }
    }

    /** Clear input text. */
    private void onClearClick(View view) {
        // The empty setText fires QueryWatcher, which hides the clear button and sends an empty
        // string to onSecondaryText.
        views.getInput().setText("");
        KeyboardUtils.hideKeyboard(activity, views.getInput());
    }

    /** Hand the scan launcher, or else the voice launcher, to the navigator. */
    private void onMicClick(View view) {
        // setResultHandler declares ClassNotFoundException; it is caught and only its stack trace
        // printed, so the click then has no further effect.
        try {
            // Scanning needs both a scan launcher and a bind-time context; otherwise voiceLauncher
            // is passed, even when it is null.
            if (scanLauncher != null && context != null) {
                navigator.setResultHandler(scanLauncher);

            } else {
                navigator.setResultHandler(voiceLauncher);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Request the camera permission. */
    private void onCameraClick(View view) {
        // Only the permission request is launched; what follows a grant is up to whoever
        // registered this launcher.
        if (permissionLauncher != null) {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /** Trigger search on the keyboard's done action. */
    private boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // Only the Done action with a listener present is consumed. Returning false for other
        // actions, or when there is no listener, leaves the default IME handling in place.
        if (i == EditorInfo.IME_ACTION_DONE && listener != null) {
            listener.onPrimaryText(view.getText().toString());
            KeyboardUtils.hideKeyboard(activity, views.getInput());
            return true;
        }
        return false;
    }

    private void handleScanResult(Intent data) {
        // A RESULT_OK scan may still arrive without an Intent, and then the input and listener are
        // left untouched.
        if (data == null) {
            return;
        }
        String result = data.getStringExtra(ActivityParam.ACTIVITY_PARAM_5.name());
        // The watcher is attached, so this setText first sends the scanned value to
        // onSecondaryText, and onTertiaryText below receives it again. A missing extra gives null,
        // which empties the input.
        views.getInput().setText(result);
        if (listener != null) {
            listener.onTertiaryText(result);
        }
    }

    /** Take the first speech result, without spaces if it is digits only. */
    private String pickDigits(ArrayList<String> results) {

        // A null return makes handleSpeechResult leave the input unchanged.
        if (results == null || results.isEmpty()) {
            return null;
        }

        String text = results.get(0);
        // Only the first candidate is used and only plain spaces are stripped. For example "12 34
        // 56" becomes "123456" and is returned, while "12 ab" becomes "12ab", fails the
        // digits-only match and is returned as spoken.
        String digits = text.replace(" ", "");
        return digits.matches("[0-9]+") ? digits : text;
    }


    private void handleSpeechResult(Intent data) {

        // data is non-null here because onActivityResult checks it before calling.
        ArrayList<String> cases = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        String best = pickDigits(cases);

        if (best != null) {
            // As with scans, this setText reaches onSecondaryText through the watcher before
            // onPrimaryText is called.
            views.getInput().setText(best);
            if (listener != null) {
                listener.onPrimaryText(best);
            }
        }
    }

    /** Clear the input text when it is not empty. */
    private void clearInvalidText() {
        boolean textIsInvalid = !StringUtils.isEmpty(views.getInput().getText().toString());

        if (textIsInvalid) {
            views.getInput().setText("");
        }
    }

    /** Bind search-on-enter behavior. */
    private void bindEditorAction(EditText input) {
        input.setOnEditorActionListener(this::onEditorAction);
    }

    private void applyHintState(SearchState state) {

        // Only the EmptyViewBinding layout has this label, so with the legacy binding showHint has
        // no effect; the label is only made visible here, never hidden.
        TextView hint = views.getHintLabel();

        if (state.showHint && hint != null) {
            hint.setVisibility(View.VISIBLE);
        }
    }

    private void applyBackButtonState(SearchState state) {

        if (state.showBackButton) {
            // The container's layout params must be MarginLayoutParams. With showBackButton the
            // right margin becomes 15dp converted to pixels; otherwise the layout's own margin
            // stays.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) views.getContainer().getLayoutParams();
            params.rightMargin = strings.dpToPx(15.0F);
        }
    }

    private void applyMicVisibility(SearchState state) {
        if (state.showMicButton) {
            // showMicButton controls the view that getBackButton returns (leftIcon or menuIcon),
            // which bindListeners wires to the camera-permission request.
            views.getBackButton().setVisibility(View.VISIBLE);
        } else {
            views.getBackButton().setVisibility(View.GONE);
        }
    }

    private void applyCameraVisibility(SearchState state) {
        if (state.showCameraButton) {
            // showCameraButton controls the view that getMicButton returns (searchIcon), which
            // bindListeners wires to onMicClick.
            views.getMicButton().setVisibility(View.VISIBLE);
        } else {
            views.getMicButton().setVisibility(View.GONE);
        }
    }

    /**
     * Each step touches different view properties, so their order does not change the result.
     */
    private void applyState(SearchState state) {
        applyBackButtonState(state);
        applyMicVisibility(state);
        applyCameraVisibility(state);
        applyMenuState(state);
        applyHintState(state);
    }

    private void setupActionBar() {
        // Use the toolbar as the action bar
        activity.setSupportActionBar(views.getToolbar());
        // Up arrow and title are turned off so the action bar draws neither over the bound
        // layout's views.
        ActionBar ub = activity.getSupportActionBar();

        if (ub != null) {
            ub.setDisplayHomeAsUpEnabled(false);
            ub.setDisplayShowTitleEnabled(false);
        }
    }

    private void bindListeners(SearchViews views, SearchState state) {
        // The input starts unfocused, so suggestions appear only on the next focus gain.
        views.getInput().clearFocus();
        views.getInput().setOnFocusChangeListener((v, h) -> showSuggestionsOnFocus(state, v, h));

        // Camera button listener
        views.getBackButton().setOnClickListener(createCameraListener());

        // Mic button listener
        views.getMicButton().setOnClickListener(createMicListener());

        // Menu button listener (if exists)
        if (views.getMenuButton() != null) {
            // Only the EmptyViewBinding layout has a menu button, and clicking it runs
            // onBackClick.
            views.getMenuButton().setOnClickListener(createBackListener());
        }

        // Clear button listener
        views.getClearButton().setOnClickListener(createClearListener());

        // The watcher is added last; each bind call attaches a new QueryWatcher and replaces the
        // stored reference.
        bindEditorAction(views.getInput());

        // Watch text changes
        addWatcher(views.getInput());
    }

    private View.OnClickListener createBackListener() {
        return this::onBackClick;
    }

    private View.OnClickListener createClearListener() {
        return this::onClearClick;
    }

    private View.OnClickListener createMicListener() {
        return this::onMicClick;
    }

    private View.OnClickListener createCameraListener() {
        return this::onCameraClick;
    }

    /** Hide menu button when requested. */
    private void applyMenuState(SearchState state) {
        // Only hides; when hideMenuButton is false the button keeps its layout visibility.
        if (state.hideMenuButton && views.getMenuButton() != null) {
            views.getMenuButton().setVisibility(View.GONE);
        }
    }

    /**
     * Update clear button visibility based on current text
     */
    private void updateClearButton(String input) {

        // Read-only state keeps the clear button hidden whatever the text; null or empty text also
        // hides it, which is how reset passes null.
        boolean showClear = !state.readOnly && !TextUtils.isEmpty(input);

        if (showClear) {
            views.getClearButton().setVisibility(View.VISIBLE);

        } else {
            views.getClearButton().setVisibility(View.GONE);
        }
    }

    /** Hide suggestions list if present. */
    private void hideSuggestions() {
        if (state.suggestions != null) {
            state.suggestions.setVisibility(View.GONE);
        }
    }

    /** Handle scan or dictation results from activities. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // The two checks are independent and either can mark the result handled; false tells the
        // caller that another request code arrived.
        boolean handled = false;

        // Scan result
        if (requestCode == ActivityRequestCode.DEFAULT_BARCODE_SCAN_CODE.getCode() && resultCode == Activity.RESULT_OK) {
            // Scan results need only RESULT_OK, and a null Intent is dealt with inside
            // handleScanResult.
            handleScanResult(data);
            handled = true;
        }

        // Voice result
        if (requestCode == 1011 && resultCode == Activity.RESULT_OK && data != null) {
            // Request code 1011 is routed to speech handling, which also requires a non-null
            // Intent.
            handleSpeechResult(data);
            handled = true;
        }

        return handled;
    }

    /** Open the barcode scanner. */
    public void openScanner(FormField session, ActivityResultLauncher scanAction, Context context, boolean fieldAllowScanner) {

        // With fieldAllowScanner false nothing is launched.
        if (fieldAllowScanner) {

            // With a launcher and a context the result goes to that launcher's callback. Otherwise
            // the path below starts the scanner with DEFAULT_BARCODE_SCAN_CODE, and its result
            // only reaches handleScanResult if the hosting activity passes it to onActivityResult.
            if (scanAction != null && context != null) {
                Intent intent = new Intent(context, BarcodeScannerActivity.class);
                // The form field travels to the scanner wrapped in an ItemParcel under the
                // ACTIVITY_PARAM_6 key.
                intent.putExtra(ActivityParam.ACTIVITY_PARAM_6.name(), new ItemParcel(session));
                scanAction.launch(intent);
            } else {
                Intent intent = new Intent(activity, BarcodeScannerActivity.class);
                intent.putExtra(ActivityParam.ACTIVITY_PARAM_6.name(), new ItemParcel(session));
                activity.startActivityForResult(intent, ActivityRequestCode.DEFAULT_BARCODE_SCAN_CODE.getCode());
            }
        }
    }

    public void removeWatcher(){

        // watcher is null before any bind, and only the last watcher added is removed.
        if (watcher != null) {
            views.getInput().removeTextChangedListener(watcher);
        }
    }

    public void reset(){
        // The watcher is removed first so clearing the text sends nothing to the listener.
        // updateClearButton(null) then hides the clear button directly, and a fresh watcher is
        // attached at the end.
        removeWatcher();
        clearInvalidText();
        updateClearButton(null);
        KeyboardUtils.hideKeyboard(activity, views.getInput());
        addWatcher(views.getInput());
    }

    public void setBackAction(Runnable backAction) {
        this.backAction = backAction;
    }

    public void setQueryListener(TextListener listener) {

        this.listener = listener;

        if(listener == null) {
            // Keep the container's space while hidden
            views.getContainer().setVisibility(View.INVISIBLE);
            // With no listener the container is hidden but keeps its space, and the hint view
            // shows the hint text in its place; a listener brings the input back.
            views.getHintView().setVisibility(View.VISIBLE);

        } else {
            views.getContainer().setVisibility(View.VISIBLE);
            views.getHintView().setVisibility(View.GONE);
        }
    }

    public void setHintRes(int text) {
        // Resolves the resource id through strings, then sets both places where the hint appears.
        setHintText(strings.getString(text));
    }

    public void setHintText(String hintText) {
        views.getInput().setHint(hintText);
        // The hint view repeats the text as a label for when a null listener hides the container.
        views.getHintView().setText(hintText);
    }

    public void addWatcher(EditText input){
        // Each call attaches a new QueryWatcher and remembers only that one for removeWatcher.
        watcher = new QueryWatcher();
        input.addTextChangedListener(watcher);
    }

    public void setVoiceLauncher(ActivityResultLauncher voiceLauncher) {
        this.voiceLauncher = voiceLauncher;
    }

    /** Apply configurable UI theme colors. */
    public void applyColors(int backgroundColor, int textColor) {

        // The toolbar is the binding root, so the whole bar gets the background.
        views.getToolbar().setBackgroundColor(backgroundColor);


        // Only the EmptyViewBinding layout has a menu button to tint.
        if (views.getMenuButton() != null) {
            ColorUtils.setImageViewTint(views.getMenuButton(), textColor);
        }

        ColorUtils.setImageViewTint(views.getBackButton(), textColor);
        ColorUtils.setImageViewTint(views.getMicButton(), textColor);

        views.getInput().setTextColor(textColor);
        views.getHintView().setTextColor(textColor);
        // Slight alpha hint
        views.getInput().setHintTextColor(ColorUtils.withAlpha(textColor, 200));
        // The status and navigation bars take the same background, matching the toolbar.
        ColorUtils.setStatusAndNavigationBarColor(activity, backgroundColor);
    }


    /** Bind a search bar with scanner support. */
    public void bindSearchBar(EmptyStateBinding4 binding, SearchState state, ActivityResultLauncher scanLauncher, Context context) {
        // The legacy-binding SearchViews has no menu button or hint label. Launchers are stored
        // after the listeners, and clicks read them only when they happen.
        this.views = new SearchViews(binding);
        this.state = state;

        setupActionBar();
        bindListeners(this.views, state);
        applyState(state);

        this.scanLauncher = scanLauncher;
        this.context = context;
    }

    public void bindSearchBarWithPermission(EmptyStateBinding4 binding, SearchState state, ActivityResultLauncher scanLauncher, ActivityResultLauncher permissionLauncher, Context context) {
        // Same as bindSearchBar, plus the permission launcher that camera clicks need.
        this.views = new SearchViews(binding);
        this.state = state;

        setupActionBar();
        bindListeners(this.views, state);
        applyState(state);

        this.scanLauncher = scanLauncher;
        this.permissionLauncher = permissionLauncher;
        this.context = context;
    }

    /** Bind a form bar without launchers. */
    public void bindFormBar(EmptyViewBinding binding, SearchState state) {
        // No launchers are set here, so mic clicks pass voiceLauncher unless an earlier bind
        // stored a scan launcher and a context.
        this.views = new SearchViews(binding);
        this.state = state;

        setupActionBar();
        bindListeners(this.views, state);
        applyState(state);
    }

    /** Bind a form bar with scanner support. */
    public void bindFormBarWithScanner(EmptyViewBinding binding, SearchState state, ActivityResultLauncher scanAction, Context context) {
        // Form-layout variant of bindSearchBar: the scan launcher and the context enable scanning
        // on mic clicks.
        this.views = new SearchViews(binding);
        this.state = state;

        setupActionBar();
        bindListeners(this.views, state);
        applyState(state);

        this.scanLauncher = scanAction;
        this.context = context;
    }

    /**
     * Wraps one of two generated bindings, chosen by the constructor, and maps each role to that
     * binding's view. Menu button and hint label exist only in the EmptyViewBinding layout and are
     * null otherwise.
     */
    private static class SearchViews {
        /**
         * Holds the EmptyViewBinding layout; when it is non-null every getter prefers it over
         * legacyBinding.
         */
        private EmptyViewBinding clearButton;
        private EmptyStateBinding4 legacyBinding;

        public SearchViews(EmptyViewBinding binding) {
            this.clearButton = binding;
        }

        public SearchViews(EmptyStateBinding4 binding) {
            this.legacyBinding = binding;
        }

        ImageView getClearButton() {
            return (clearButton == null) ? legacyBinding.backButton : clearButton.backIcon;
        }

        ImageView getMicButton() {
            return clearButton != null
                    ? clearButton.searchIcon
                    : legacyBinding.searchIcon;
        }

        TextView getHintLabel() {
            return clearButton != null ? clearButton.titleText : null;
        }

        Toolbar getToolbar() {
            return clearButton != null
                    ? clearButton.getRoot()
                    : legacyBinding.getRoot();
        }

        ImageView getBackButton() {
            return clearButton != null
                    ? clearButton.leftIcon
                    : legacyBinding.menuIcon;
        }

        ImageView getMenuButton() {
            return clearButton != null ? clearButton.rightIcon : null;
        }

        LinearLayout getContainer() {
            return clearButton != null ? clearButton.footerLayout : legacyBinding.footerLayout;
        }

        TextView getHintView() {
            return clearButton != null ? clearButton.labelText : legacyBinding.titleText;
        }

        EditText getInput() {
            return clearButton != null ? clearButton.inputText : legacyBinding.searchInput;
        }


    }

    /**
     * Button flags fixed at construction, plus suggestions, readOnly and showHint, which the
     * controller reads when binding and on events.
     */
    public static class SearchState {

        private final boolean showBackButton;

        private final boolean hideMenuButton;

        private final boolean showMicButton;

        private final boolean showCameraButton;

        private View suggestions;

        private boolean readOnly;

        private boolean showHint;

        /**
         * Parameter order is camera before mic, the reverse of the field order.
         */
        public SearchState(boolean showBackButton, boolean hideMenuButton, boolean showCameraButton, boolean showMicButton) {
            this.showBackButton = showBackButton;
            this.hideMenuButton = hideMenuButton;
            this.showMicButton = showMicButton;
            this.showCameraButton = showCameraButton;
        }
        /**
         * This form always sets showCameraButton to true and leaves showHint false.
         */
        public SearchState(boolean showBackButton, boolean hideMenuButton, boolean showMicButton) {
            this.showBackButton = showBackButton;
            this.hideMenuButton = hideMenuButton;
            this.showMicButton = showMicButton;
            this.showCameraButton = true;
        }

        public SearchState(boolean showBackButton, boolean hideMenuButton, boolean showCameraButton, boolean showMicButton, boolean showHint) {
            this(showBackButton, hideMenuButton, showCameraButton, showMicButton);

            this.showHint = showHint;
        }
    }

    /** Watch input changes to update clear button and search updates. */
    private class QueryWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs on every change, including setText from the clear button, scans and speech, so
            // the clear button and listener follow those too.
            updateClearButton(editable.toString());


            // Without a listener only the clear button reacts.
            if(listener == null) {
                return;
            }

            listener.onSecondaryText(editable.toString());
        }
    }

}
