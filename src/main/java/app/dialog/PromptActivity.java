/*
 * Builds a signature-capture screen entirely in code from the extras of the launching Intent. A
 * bottom-anchored RelativeLayout stacks a caption, a SignatureView and an optional title, with OK
 * and cancel buttons laid over the view's top corners. Extra keys and default texts come from a
 * string table built once in the static initializer. Static accessors let the listener and
 * runnable objects created with this activity read and set its result, signature, cancel flag and
 * timeout task. Subclasses must implement onSignatureReady.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.signengine.Application;
import checks.Checks;


public abstract class PromptActivity extends Activity {

    /**
     * Fixed view ids; the layout rules locate sibling views by these ids, so they must stay
     * distinct.
     */
    private final int layoutId = 10;
    private final int signViewId = 11;
    private final int captionId = 12;
    private final int detailId = 13;
    private final int okButtonId = 14;
    private final int cancelButtonId = 15;
    /**
     * result and signature are set only through the static helpers below.
     */
    private Container result;

    private String title;
    private String message;
    protected ProgressDialog progressDialog = null;
    private byte[] signature;
    private boolean allowCancel = false;

    /**
     * The listener and runnable receive this activity during construction, before onCreate runs.
     */
    protected View.OnClickListener okListener = new ViewerClickListener(this);

    private Runnable timeoutTask = new ViewerRunnable(this);

    private static final String[] strings;
    // Decodes the string table: two packed sources, each a run of length-prefixed chunks
    static {
        // Holds exactly 26 entries, which the two passes below fill in turn.
        String[] obf = new String[26];
        String expr = Application.GBF("");
        int count = 0;
        int top = 19;
        int index = -1;
        // Each chunk starts one past the previous chunk's end, and the char just after a chunk
        // gives the next chunk's length. With a first length of 19, chars 0 to 18 form entry 0 and
        // char 19 gives the length of the chunk starting at 20. Each char is XORed with a constant
        // and a seven-value key repeating by position, and the loop ends once a chunk ends at or
        // past 348.
        while (true) {
            int bottom = index + 1;
            index = bottom + top;
            char[] ct = expr.substring(bottom, index).toCharArray();
            for (int i = 0, l = ct.length; i < l; i++) {
                char c = ct[i];
                int j = i % 7;
                int key = j == 0 ? 13 : j == 1 ? 31 : j == 2 ? 13 : j == 3 ? 66 : j == 4 ? 216 : j == 5 ? 243 : 155;
                ct[i] = (char) (0x56 ^ key ^ c);
            }
            obf[count++] = new String(ct).intern();
            if (index >= 348) {
                break;
            }
            top = expr.charAt(index);
        }

        // Same framing with a first length of 8 and an end at 45; entries continue after the first
        // pass's count, so they take the higher indices.
        expr = Application.GBF("");
        top = 8;
        index = -1;
        while (true) {
            int bottom = index + 1;
            index = bottom + top;
            char[] ct = expr.substring(bottom, index).toCharArray();
            for (int i = 0, l = ct.length; i < l; i++) {
                char c = ct[i];
                int j = i % 7;
                int key = j == 0 ? 13 : j == 1 ? 31 : j == 2 ? 13 : j == 3 ? 66 : j == 4 ? 216 : j == 5 ? 243 : 155;
                ct[i] = (char) (c ^ (0x32 ^ key));
            }
            obf[count++] = new String(ct).intern();
            if (index >= 45) {
                break;
            }
            top = expr.charAt(index);
        }
        strings = obf;
    }

    protected abstract void onSignatureReady(byte[] data, byte[] signature);

    protected void onSignFailed() {
    }

    protected void onSignCancel() {
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // A new dialog is built per call, and its dismissal goes to dismissListener. title and
        // message are set in onCreate, so the dialog must be requested after onCreate has run.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setProgress(0);
        progressDialog.setOnDismissListener(dismissListener);
        return progressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This static flag is inverted at the end of this method when Checks.current() is null, so
        // the next creation reads the opposite value.
        boolean addHorizontalSpace = SignatureView.getFlag();

        Display display = ((WindowManager) getSystemService(strings[1])).getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);

        // Without an Intent every size stays 0 and every text stays empty.
        int screenWidth = point.x, screenHeight = point.y,
                viewWidth = 0,       viewHeight = 0, unused = 0,
                transparentPadding = 0,
                horizontalPadding = 0,
                verticalPadding = 0,
                horizontalButtonPadding = 0,
                verticalButtonPadding = 0,
                buttonTextSize = 0,
                titleBottomPadding = 0,
                titleHeight = 0;
        boolean transparent = false, stylusOnly = false;
        String okBtnStr = "",
            cancelBtnStr = "",
            titleStr = "", captionStr = "";
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra(strings[22]);
            // finish() only marks the activity to close; this method carries on and still builds
            // the whole layout.
            if (type == null || !type.equals(strings[25]))
                finish();
            transparent = intent.getBooleanExtra(strings[19], false);
            stylusOnly = intent.getBooleanExtra(strings[4], false);
            // Sizes left unset fall back to the screen's dimensions.
            viewWidth = intent.getIntExtra(strings[7], screenWidth);
            viewHeight = intent.getIntExtra(strings[18], screenHeight);
            transparentPadding = intent.getIntExtra(strings[2], screenWidth);
            unused = intent.getIntExtra(strings[20], screenHeight);
            verticalPadding = intent.getIntExtra(strings[0], 6);
            horizontalPadding = intent.getIntExtra(strings[15], 4);
            horizontalButtonPadding = intent.getIntExtra(strings[13], 5);
            verticalButtonPadding = intent.getIntExtra(strings[16], 6);
            buttonTextSize = intent.getIntExtra(strings[21], 4);
            titleBottomPadding = intent.getIntExtra(strings[16], 5);
            titleHeight = intent.getIntExtra(strings[6], 16);
            // Missing button labels and a missing dialog title or message fall back to table
            // entries; titleStr and captionStr may stay null.
            okBtnStr = intent.getStringExtra(strings[24]);
            if (okBtnStr == null)
                okBtnStr = strings[10];
            cancelBtnStr = intent.getStringExtra(strings[12]);
            if (cancelBtnStr == null)
                cancelBtnStr = strings[23];
            titleStr = intent.getStringExtra(strings[5]);
            captionStr = intent.getStringExtra(strings[17]);
            allowCancel = intent.getBooleanExtra(strings[14], false);
            title = intent.getStringExtra(strings[8]);
            if (title == null)
                title = strings[3];
            message = intent.getStringExtra(strings[11]);
            if (message == null)
                message = strings[9];
        }
        // Orientation 2 is landscape. There, or when the flag is false, transparentPadding (the
        // common width) and unused (the signature view's height) take viewWidth and viewHeight.
        // For example, landscape with viewWidth 800 makes every full-width child 800 wide.
        if (getResources().getConfiguration().orientation == 2 || !addHorizontalSpace) {
            unused = viewHeight;
            transparentPadding = viewWidth;
        }

        RelativeLayout relativeLayout = new RelativeLayout(this);
        SignatureView signView = new SignatureView(this);
        Button okBtn = new Button(this);
        Button cancelBtn = new Button(this);
        TextView caption = new TextView(this);
        TextView title = new TextView(this);
        // transparentPadding is the width of the root and of each full-width child; the -1 passed
        // to addRule is RelativeLayout.TRUE.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(transparentPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        relativeLayout.setLayoutParams(params);
        relativeLayout.setPadding(0, 0, 0, horizontalButtonPadding);
        relativeLayout.setId(layoutId);

        // The caption only takes space when it has text and the flag is set
        ViewGroup.LayoutParams params1 = captionStr != null && captionStr.length() > 0 && addHorizontalSpace
                ? new RelativeLayout.LayoutParams(transparentPadding, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RelativeLayout.LayoutParams(transparentPadding, 0);
        RelativeLayout.LayoutParams captionParams = (RelativeLayout.LayoutParams) params1;
        captionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        captionParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        caption.setLayoutParams(captionParams);
        caption.setText(captionStr);
        caption.setId(captionId);
        caption.setBackgroundColor(Color.WHITE);
        caption.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        relativeLayout.addView(caption);

        // The signature view is placed above the caption; when the caption's height is 0, the view
        // reaches the root's bottom edge.
        ViewGroup.LayoutParams params2 = new RelativeLayout.LayoutParams(transparentPadding, unused);
        RelativeLayout.LayoutParams signParams = (RelativeLayout.LayoutParams) params2;
        signParams.addRule(RelativeLayout.ABOVE, caption.getId());
        signParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        signView.setLayoutParams(signParams);
        signView.setId(signViewId);
        signView.setBackgroundColor(Color.WHITE);
        signView.setTransparent(transparent);
        signView.setStylusOnly(stylusOnly);
        relativeLayout.addView(signView);

        // The title is added only for non-empty text and sits directly above the signature view.
        if (titleStr != null && titleStr.length() > 0) {
            ViewGroup.LayoutParams params3 = new RelativeLayout.LayoutParams(transparentPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) params3;
            titleParams.addRule(RelativeLayout.ABOVE, signView.getId());
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            // buttonTextSize pads left and right, verticalButtonPadding the top and
            // titleBottomPadding the bottom.
            title.setPadding(buttonTextSize, verticalButtonPadding,
                    buttonTextSize, titleBottomPadding);
            // Size is in scaled pixels, 16 by default.
            title.setTextSize(titleHeight);
            title.setTextColor(Color.BLACK);
            title.setLayoutParams(titleParams);
            title.setText(titleStr);
            title.setId(detailId);
            title.setBackgroundColor(Color.WHITE);
            title.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            relativeLayout.addView(title);
        }

        ViewGroup.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams okBtnParams = (RelativeLayout.LayoutParams) params4;
        // OK is pinned to the signature view's top-right corner, inset by verticalPadding from the
        // top and horizontalPadding from the right, so it overlays the drawing area.
        okBtnParams.addRule(RelativeLayout.ALIGN_TOP, signView.getId());
        okBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, signView.getId());
        okBtnParams.setMargins(0, verticalPadding, horizontalPadding, 0);

        okBtn.setOnClickListener(this.okListener);
        okBtn.setId(okButtonId);
        okBtn.setLayoutParams(okBtnParams);
        okBtn.setVisibility(android.view.View.VISIBLE);
        okBtn.setText(okBtnStr);
        relativeLayout.addView(okBtn);

        ViewGroup.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams cancelParams = (RelativeLayout.LayoutParams) params5;
        // Cancel mirrors OK at the top-left corner with the same insets.
        cancelParams.addRule(RelativeLayout.ALIGN_TOP, signView.getId());
        cancelParams.addRule(RelativeLayout.ALIGN_LEFT, signView.getId());
        cancelParams.setMargins(horizontalPadding, verticalPadding, 0, 0);
        cancelBtn.setOnClickListener(cancelListener);
        cancelBtn.setId(cancelButtonId);
        cancelBtn.setLayoutParams(cancelParams);
        cancelBtn.setVisibility(android.view.View.VISIBLE);
        cancelBtn.setText(cancelBtnStr);
        relativeLayout.addView(cancelBtn);

        setContentView(relativeLayout);

        // The flag is inverted only when Checks.current() returns null; otherwise the next
        // creation sees the same value.
        if (Checks.current() == null)
            SignatureView.setFlag(!addHorizontalSpace);

    }

    /**
     * These static helpers give the listener classes access to private state; each setter returns
     * the value it stored.
     */
    static Container setResult2(PromptActivity activity, Container result)
    {
        activity.result = result;
        return result;
    }

    static boolean isDone(PromptActivity activity)
    {
        // Returns the allowCancel extra, false when absent.
        return activity.allowCancel;
    }

    static byte[] setSignature(PromptActivity activity, byte[] signature)
    {
        activity.signature = signature;
        return signature;
    }

    static Runnable getTimeoutTask(PromptActivity activity)
    {
        return activity.timeoutTask;
    }

    static Container getResult(PromptActivity activity)
    {
        return activity.result;
    }

    static byte[] getSignature(PromptActivity activity)
    {
        return activity.signature;
    }

    /**
     * Like the other field initializers, this runs during construction, so both listeners exist
     * before onCreate and onCreateDialog use them.
     */
    protected View.OnClickListener cancelListener = new ButtonClickListener(this);

    protected DialogInterface.OnDismissListener dismissListener = new DismissListener(this);

}
