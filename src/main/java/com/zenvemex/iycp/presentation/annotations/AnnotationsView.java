/*
 * A bottom sheet of editable annotations that slides over a covered view. It positions itself with
 * translationY at closed, third and opened stops, which SheetPositions computes from the covered
 * view's geometry, and it resizes its list for each state. Touches on the sheet go to a
 * GestureDetector for drags and taps, and a release the detector does not consume snaps the sheet
 * to the nearer stop. A global-layout listener on a watched view infers the keyboard from the
 * height gap and recomputes positions. setPresenter and setViewToCover must be called before
 * attachment, because setupSheet, posted from onAttachedToWindow, reads both.
 */
package com.zenvemex.iycp.presentation.annotations;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.list.adapter.EditableItemAdapter;
import app.model3.ClipboardItem;
import app.util3.KeyboardUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.analitics_detail.AnalyticsDetailActivity;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;

import java.util.List;

public class AnnotationsView extends ConstraintLayout implements ItemListPresenter.ItemListView {

    private ConstraintLayout bottomSheet;
    private RecyclerView annotationList;
    private View menuButton;
    /**
     * Set by watchLayout; its height gap from the root view drives keyboard handling, and
     * onDetachedFromWindow removes the listener from it.
     */
    private View watchedView;
    private View keyboardView; // may be null
    private View footerView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ResourceProvider dimensions;
    private View coveredView;
    private ItemListPresenter presenter;
    private AnnotationsView.SheetPositions metrics;
    /**
     * Passed through to presenter.init on each addAnnotation call.
     */
    private boolean ignoreConfig;
    /**
     * The footer visibility last seen; a change noticed during layout triggers a metrics
     * recalculation instead of keyboard handling.
     */
    private int footerVisibility;
    /**
     * displayState is the stop the sheet was last sent to, while sheetState records how the list
     * height was last sized; the two change separately.
     */
    private SheetState displayState;

    private GestureDetector gestureDetector;
    private SheetState sheetState;

    public AnnotationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void showMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        MenuBuilder builder = new MenuBuilder(getContext());
        // Items are built through MenuBuilder and MenuPopupHelper so icons can be forced visible;
        // the PopupMenu only supplies its MenuInflater.
        builder.setCallback(new AnnotationMenuItemListener());
        inflater.inflate(R.menu.menu_notes, builder);
        MenuPopupHelper menuHelper = new MenuPopupHelper(getContext(), builder, view);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }
    private void initLayout(Context context) {
        inflate(context, R.layout.annotations_view, this);
        setElevation(dimensions.dpToPx(7));
        setBackgroundColor(Color.WHITE);
    }
    private void init(Context context) {
        dimensions = new AndroidEnvironment(context);
        initLayout(context);
        bindViews();
        // Both states start CLOSED; the actual closed translation is applied only in setupSheet,
        // once metrics exist.
        sheetState = displayState = SheetState.CLOSED;
        gestureDetector = new GestureDetector(context, new SheetGestureListener());
    }
    private boolean onTouchBottom(View v, MotionEvent event) {
        return handleTouch(event);
    }
    private void bindViews() {
        bottomSheet = findViewById(R.id.bottom_sheet);
        annotationList = findViewById(R.id.bottom_sheet_list);
        menuButton = findViewById(R.id.bottom_sheet_opts);
    }
    private void copyAnnotationsToClipboard() {
        if (annotationList.getAdapter() != null) {
            // Each item adds a newline, its label, another newline and its value, so items A=1 and
            // B=2 give "\nA\n1\nB\n2".
            List<ClipboardItem> items = ((EditableItemAdapter) annotationList.getAdapter()).getItems();
            StringBuilder tmp = new StringBuilder();
            for (ClipboardItem item : items) {
                tmp.append("\n").append(item.getLabel()).append("\n").append(item.getValue());
            }
            ClipboardManager clipboard = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("clipboard text", tmp);
            clipboard.setPrimaryClip(clip);
        }
    }
    private void clearAnnotations() {
        // Clearing is skipped when no adapter is set, but the presenter reload runs in either
        // case.
        if (annotationList.getAdapter() != null) {
            ((EditableItemAdapter) annotationList.getAdapter()).clearItems();
        }
        presenter.reloadItems();
    }
    private void ensureOpened() {
        if (!sheetState.isOpen()) {
            expandToOpened();
        }
    }
    private void expandToOpened() {
        // The opened list height is the covered height minus 55 dp. For example, 1200 px at
        // density 2 gives 1200 - 110 = 1090 px.
        annotationList.getLayoutParams().height = metrics.getHeight2() - dimensions.dpToPx(55);
        annotationList.requestLayout();
        sheetState = SheetState.OPENED;
    }
    private void setThirdHeight() {
        if (sheetState != SheetState.THIRD) {
            // The third list height is a third of the covered height plus 10 dp. For example, 1200
            // px at density 2 gives 400 + 20 = 420 px.
            annotationList.getLayoutParams().height = metrics.getHeight2() / 3 + dimensions.dpToPx(10);
            annotationList.requestLayout();
            sheetState = SheetState.THIRD;
        }
    }
    private void setKeyboardOpenedHeight(boolean expanded) {
        // Without a keyboard view, 50 dp are reserved, and expanded takes 200 dp more. For
        // example, at 1200 px and density 2, no keyboard view and expanded, the height is 1200 -
        // 500 = 700 px.
        int extra = keyboardView == null ? 50 : 0   ;
        annotationList.getLayoutParams().height = metrics.getHeight2() - dimensions.dpToPx(expanded ? extra + 200 : extra);
        annotationList.requestLayout();
        sheetState = SheetState.KEYBOARD_OPENED;
    }
    private void hideKeyboardOnTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = findFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the focused view is an EditText the input method is
            // serving and the list has its keyboard-opened size.
            if (v instanceof EditText && imm.isActive(v) && sheetState.isKeyboardOpened()) {
                KeyboardUtils.hideKeyboard(getContext(), v);
                v.clearFocus();
            }
        }
    }
    private void collapse() {
        // Closing also sets the covered view's bottom padding to the 45 dp peek.
        displayState = SheetState.CLOSED;
        animateToY(metrics.getClosedY());
        setBottomPadding(metrics.getBottomPadding());
    }
    private void setBottomPadding(int bottomPadding) {
        // Padding is adjusted only when the host is CreateMedicalFormActivity.
        if (getContext() instanceof CreateMedicalFormActivity)
            coveredView.setPadding(0, 0, 0, bottomPadding);
    }

    private void expand() {
        displayState = SheetState.OPENED;
        animateToY(metrics.getOpenedY());
    }
    private void expandAndEnsure() {
        expand();
        // Moves the sheet first, then grows the list to the opened height if it is not already
        // opened.
        ensureOpened();
    }
    private void animateToY(float y) {
        // All animated moves take 250 ms.
        animateTranslation(y, 250);
    }
    private void moveToThird() {
        displayState = SheetState.THIRD;
        animateToY(metrics.getThirdY());
        setThirdHeight();
        // The padding is half the third stop plus the 45 dp peek plus 10 dp. For example, thirdY
        // 800 at density 2 gives 400 + 90 + 20 = 510 px.
        setBottomPadding(metrics.getThirdY() / 2 + metrics.getBottomPadding() + dimensions.dpToPx(10));
    }
    private void showKeyboardThird() {
        displayState = SheetState.KEYBOARD_THIRD;
        // keyboardY is the covered view's top plus 200 dp; the padding here adds 20 dp where
        // moveToThird adds 10 dp.
        animateToY(metrics.keyboardY);
        setBottomPadding(metrics.getThirdY() / 2 + metrics.getBottomPadding() + dimensions.dpToPx(20));
    }
    private void setupSheet() {
        // Inside AnalyticsDetailActivity nothing below runs: no positioning, touch, menu or
        // presenter wiring, and metrics stays unset.
        if (getContext() instanceof AnalyticsDetailActivity)
            return;
        metrics = new AnnotationsView.SheetPositions(dimensions, coveredView);
        setSheetTranslation(metrics.getClosedY());
        applyLayoutHeight();
        bottomSheet.setOnTouchListener(this::onTouchBottom);
        menuButton.setOnClickListener(this::showMenu);
        // Registers this view with the presenter so it can receive showItems and showRefreshed.
        presenter.setView(this);
    }
    private void settleAfterDragDown(MotionEvent event) {
        // Below the third stop, the sheet settles at whichever of third or closed is nearer. For
        // example, with thirdY 800 and closedY 1110, a release at 900 is 210 from closed and 100
        // from third, so the sheet goes to third.
        if (metrics.isCloserToThirdThanClosed(event.getRawY())) {
            moveToThird();
        } else {
            collapse();
        }
    }
    private void settleAfterDragUp(MotionEvent event) {
        // Above the third stop the comparison is strict, so an equal distance chooses opened.
        if (metrics.isCloserToThirdThanOpened(event.getRawY())) {
            moveToThird();
        } else {
            expandAndEnsure();
        }
    }
    private boolean handleTouch(MotionEvent event) {
        // Every touch first forces the list to the opened height, then an ACTION_DOWN may dismiss
        // the keyboard from a focused EditText.
        ensureOpened();
        boolean result;
        hideKeyboardOnTouch(event);
        result = gestureDetector.onTouchEvent(event);
        // An ACTION_UP the detector did not consume snaps the sheet, and isAboveThird picks
        // between the upward and downward rules.
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            if (metrics.isAboveThird(event.getRawY())) {
                settleAfterDragUp(event);
            } else {
                settleAfterDragDown(event);
            }
            result = true;
        }
        return result;
    }
    private void setSheetTranslation(float y) {
        // A zero duration makes the move immediate; drags and recalculations use it.
        animateTranslation(y, 0);
    }
    private void animateTranslation(float y, int duration) {
        animate().translationY(y).setDuration(duration).start();
    }
    private void applyLayoutHeight() {
        // Gives the sheet the covered view's full height so it can slide over it.
        setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, metrics.getHeight2()));
    }

    public void attachKeyboardViews(View watchedView,
                                    View keyboardView,
                                    View footeview) {
        this.footerView = footeview;
        // The footer must be non-null here; its current visibility becomes the baseline for change
        // detection.
        this.footerVisibility = footeview.getVisibility();
        watchLayout(watchedView, keyboardView);
    }

    public void restoreBottomPadding() {
        // Only changes padding when the sheet is closed and visible; restore applies the 45 dp
        // peek padding.
        if (this.displayState == SheetState.CLOSED && getVisibility() == View.VISIBLE)
            this.coveredView.setPadding(0,0,0, this.metrics.bottomPadding);
    }

    public void clearBottomPadding() {
        if (this.displayState == SheetState.CLOSED && getVisibility() == View.VISIBLE)
            this.coveredView.setPadding(0,0,0, 0);
    }

    @Override
    public void showItems(List toList) {
        // Each call installs a new adapter that holds the presenter for item edits.
        annotationList.setAdapter(new EditableItemAdapter(presenter, toList));
    }
    public void recalculateMetrics() {
        metrics = new AnnotationsView.SheetPositions(dimensions, coveredView);
        // A closed sheet jumps to the new closed stop without animation; other states keep their
        // translation until the next move.
        if (displayState == SheetState.CLOSED)
            setSheetTranslation(metrics.getClosedY());
    }
    public void onKeyboardShown() {
        // Called when the layout gap is at most 100 dp. It acts only if the list was sized for the
        // keyboard, rebuilding metrics so the closed stop is raised by the footer height when a
        // keyboard view exists.
        if (sheetState.isKeyboardOpened()) {
            metrics = new AnnotationsView.SheetPositions(dimensions, coveredView, footerView, keyboardView != null );
            if (displayState == SheetState.KEYBOARD_THIRD)
                moveToThird();
            else
                expandToOpened();
        }
    }
    public void onKeyboardHidden() {
        // Called when the gap exceeds 100 dp. It acts only when the list is sized opened or third:
        // a sheet parked at third moves to keyboardY, and the list shrinks by a further 200 dp
        // when it was at third.
        if (sheetState.isAtLeastThird()) {
            metrics = new AnnotationsView.SheetPositions(dimensions, coveredView);
            if (displayState == SheetState.THIRD)
                showKeyboardThird();
            setKeyboardOpenedHeight(sheetState == SheetState.THIRD);
        }
    }
    @Override
    public void showRefreshed() {
        setVisibility(View.VISIBLE);
        // metrics must already exist, so this relies on setupSheet having run.
        coveredView.setPadding(0,0,0,metrics.getBottomPadding());
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so setup runs on a later pass of the message loop instead of inside the attach
        // callback.
        post(this::setupSheet);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener that watchLayout added, so it stops firing once this view is
        // detached.
        if (watchedView != null)
            watchedView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void moveToThirdIfVisible() {
        if (getVisibility() == View.VISIBLE)
            moveToThird();
    }

    public void setIgnoreConfig(boolean ignoreConfig) {
        this.ignoreConfig = ignoreConfig;
    }

    public void setPresenter(ItemListPresenter presenter) {
        this.presenter = presenter;
    }

    public void setViewToCover(View coveredView) {
        this.coveredView = coveredView;
    }

    public void addAnnotation(String heading, String body) {
        // Heading and body go to the presenter together with the ignoreConfig flag.
        presenter.init(heading,body,ignoreConfig);
    }

    private void onGlobalLayout(View watchedView, View keyboardView) {
        // The gap is the root height minus the watched view's height. A gap over 100 dp, for
        // example 600 px against a 200 px threshold at density 2, takes the hide branch.
        int keypadHeight = watchedView.getRootView().getHeight() - watchedView.getHeight();
        // A footer visibility change takes priority over keyboard handling in the same layout
        // pass.
        Runnable r = footerView != null && footerView.getVisibility() != footerVisibility ?
                this::restoreFooterState :
                keypadHeight > this.dimensions.dpToPx(100) ?
                        () -> hideCoveredView(keyboardView) :
                        () -> showCoveredView(keyboardView);
        // The chosen action is posted, so it runs after the current layout callback returns.
        watchedView.post(r);
    }

    private void showCoveredView(View keyboardView) {
        if (keyboardView != null)
            keyboardView.setVisibility(View.VISIBLE);
        onKeyboardShown();
    }

    private void hideCoveredView(View keyboardView) {
        if (keyboardView != null)
            keyboardView.setVisibility(View.GONE);
        onKeyboardHidden();
    }

    private void restoreFooterState() {
        this.footerVisibility = footerView.getVisibility();
        recalculateMetrics();
    }

    public void watchLayout(View watchedView, View keyboardView) {
        this.watchedView = watchedView;
        this.keyboardView = keyboardView;
        // layout changes of the watched view tell when the keyboard shows or hides
        this.layoutListener = () -> onGlobalLayout(watchedView, keyboardView);
        watchedView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    /**
     * Stop points taken from the covered view's top, bottom and height when constructed; a size
     * change needs a new instance.
     */
    public static class SheetPositions {

        public final int bottomPadding;
        public final int openedY;
        public final int closedY;
        public final int height;
        public final int thirdY;
        public final int keyboardY;

        public SheetPositions(ResourceProvider dimensions, View coveredView) {
            this(dimensions, coveredView, null, false);
        }

        public SheetPositions(ResourceProvider dimensions, View coveredView, View footerView, boolean keyboardOpened) {
            this.height = coveredView.getHeight();
            this.bottomPadding = dimensions.dpToPx(45);
            this.openedY = coveredView.getTop();
            int footerHeight = footerView == null ? 0: ( keyboardOpened ? footerView.getHeight() : 0);
            // The closed stop leaves a 45 dp strip above the bottom, raised by the footer height
            // only when a footer is given and keyboardOpened is true. For example, bottom 1300 at
            // density 2 gives 1210.
            this.closedY = coveredView.getBottom() - bottomPadding - footerHeight;
            // thirdY lies two thirds of the height down, for example 1200 gives 800; it is derived
            // from the height alone, without the top offset.
            this.thirdY = (int) (height / 3f * 2f);
            this.keyboardY = openedY + dimensions.dpToPx(200);
        }

        private boolean isCloserToThirdThanClosed(float y) {
            return isCloserToThirdThan(y, closedY);
        }

        private boolean isCloserToThirdThanOpened(float y) {
            return isCloserToThirdThan(y, openedY);
        }

        private boolean isCloserToThirdThan(float y, int open) {
            // Third is nearer when the other stop is farther away; equal distances return false.
            return Math.abs(y - open) > Math.abs(y - thirdY);
        }

        private boolean isAboveThird(float y) {
            return y < thirdY;
        }
        private boolean isInDragRange(float rawY) {
            // Inclusive bounds; a scroll outside them leaves the sheet where it is.
            return (rawY >= openedY && rawY <= closedY);
        }
        public int getClosedY() {
            return closedY;
        }
        public int getBottomPadding() {
            return bottomPadding;
        }
        public int getHeight2() {
            return height;
        }
        public int getOpenedY() {
            return openedY;
        }
        public int getThirdY() {
            return thirdY;
        }
    }

    /**
     * isOpen counts KEYBOARD_OPENED as open, while isAtLeastThird excludes both keyboard states.
     */
    private enum SheetState {
        CLOSED,
        THIRD,
        OPENED,
        KEYBOARD_THIRD,
        KEYBOARD_OPENED;

        public boolean isKeyboardOpened() {
            return this == KEYBOARD_OPENED;
        }
        public boolean isOpen() {
            return this == OPENED || this == KEYBOARD_OPENED;
        }
        public boolean isAtLeastThird() {
            return this == OPENED || this == THIRD;
        }
    }
    private class SheetGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean isClosedOrThird() {
            return displayState == SheetState.CLOSED || displayState == SheetState.THIRD;
        }
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean result = false;
            // While in range, the sheet's translation follows the finger's raw Y directly.
            if (metrics.isInDragRange(e2.getRawY())) {
                setSheetTranslation(e2.getRawY());
                result = true;
            }
            return result;
        }
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming every down keeps the touch listener receiving the rest of the gesture.
            return true;
        }
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            boolean result = false;
            // A tap opens the sheet from closed or third and closes it from opened; in keyboard
            // states it does nothing and returns false.
            if (isClosedOrThird()) {
                expandAndEnsure();
                result = true;
            } else if (displayState == SheetState.OPENED) {
                collapse();
                result = true;
            }
            return result;
        }
    }

    private class AnnotationMenuItemListener implements MenuBuilder.Callback {
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Both ids are checked separately; the result is true if either one matched.
            boolean result = false;
            if (item.getItemId() == R.id.copy_opt) {
                copyAnnotationsToClipboard();
                result = true;
            }
            if (item.getItemId() == R.id.clear_opt) {
                clearAnnotations();
                result = true;
            }
            return result;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }

}
