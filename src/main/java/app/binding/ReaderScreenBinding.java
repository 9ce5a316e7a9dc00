/*
 * Binds the reader_screen layout: a ConstraintLayout root with text views, two panels, an
 * annotations view, a card, a PDF layout view, a floating action button, an image and a web view.
 * It also holds four included sections, bound through AnimatedHeaderBinding, ProgressItemBinding,
 * ButtonPanelBinding2 and AppBarBinding. bind checks children in a fixed order and binds each
 * included section as soon as its view is found. So sections found earlier are already bound when
 * a later child is reported missing, and both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.radaee.reader.PDFLayoutView;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.AnnotationsView;

public final class ReaderScreenBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView title;
    public final AnimatedHeaderBinding toolbar;
    public final AnnotationsView annotations;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final ProgressItemBinding header;
    public final TextView label;
    public final CardView card;
    public final PDFLayoutView pdfView;
    public final ButtonPanelBinding2 footer;
    public final AppBarBinding loadingState;
    public final FloatingActionButton fab;
    public final ImageView image;
    public final WebView webView;

    private ReaderScreenBinding(ConstraintLayout root, TextView title, AnimatedHeaderBinding toolbar, AnnotationsView annotations, ConstraintLayout leftPanel, ConstraintLayout rightPanel, ProgressItemBinding header, TextView label, CardView card, PDFLayoutView pdfView, ButtonPanelBinding2 footer, AppBarBinding loadingState, FloatingActionButton fab, ImageView image, WebView webView) {
        this.root = root;
        this.title = title;
        this.toolbar = toolbar;
        this.annotations = annotations;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.header = header;
        this.label = label;
        this.card = card;
        this.pdfView = pdfView;
        this.footer = footer;
        this.loadingState = loadingState;
        this.fab = fab;
        this.image = image;
        this.webView = webView;
    }

    public static ReaderScreenBinding bind(View view) {
        // includedView is reused for every included or directly cast child, so it only holds the
        // latest lookup. id likewise names the child to report if a lookup fails.
        int id;
        View includedView;
        PDFLayoutView pdfView;
        CardView card;
        TextView label;
        ProgressItemBinding header;
        ConstraintLayout leftPanel;
        ConstraintLayout rightPanel;
        AnnotationsView annotations;
        TextView title;
        // The title and header section are checked up front with a separate throw. The
        // short-circuit means that if title_8 is missing, header_section_view is never looked up
        // and the message names title_8.
        if ((title = (TextView) ViewBindings.findChildViewById(view, (id = R.id.title_8))) == null || (includedView = ViewBindings.findChildViewById(view, (id = R.id.header_section_view))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        AnimatedHeaderBinding toolbar = AnimatedHeaderBinding.bind(includedView);
        // The && chain stops at the first null and leaves id on that child. For example, with
        // annotations and body found but content_container missing, the final throw names
        // content_container. Note that body becomes leftPanel and content_container becomes
        // rightPanel.
        if ((annotations = (AnnotationsView) ViewBindings.findChildViewById(view, (id = R.id.annotations))) != null && (leftPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, (id = R.id.body))) != null && (rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, (id = R.id.content_container))) != null && (includedView = ViewBindings.findChildViewById(view, (id = R.id.section_block_view))) != null) {
            header = ProgressItemBinding.bind(includedView);
            if ((label = (TextView) ViewBindings.findChildViewById(view, (id = R.id.label_3))) != null && (card = (CardView) ViewBindings.findChildViewById(view, (id = R.id.card))) != null && (pdfView = (PDFLayoutView) ViewBindings.findChildViewById(view, (id = R.id.pdf_view))) != null && (includedView = ViewBindings.findChildViewById(view, (id = R.id.section_view))) != null) {
                ButtonPanelBinding2 footer = ButtonPanelBinding2.bind(includedView);
                // From here each child is checked in its own nested if, in the order include4,
                // included_view, included_view_2 and included_view_3, before the holder is built.
                if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.include4))) != null) {
                    AppBarBinding loadingState = AppBarBinding.bind(includedView);
                    if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.included_view))) != null) {
                        // fab, image and webView are cast straight from includedView, so a view of
                        // another type under that ID throws ClassCastException rather than the
                        // missing-view error.
                        FloatingActionButton fab = (FloatingActionButton) includedView;
                        if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.included_view_2))) != null) {
                            ImageView image = (ImageView) includedView;
                            if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.included_view_3))) != null) {
                                WebView webView = (WebView) includedView;
                                return new ReaderScreenBinding((ConstraintLayout) view, title, toolbar, annotations, leftPanel, rightPanel, header, label, card, pdfView, footer, loadingState, fab, image, webView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup after the header section returns null; the message uses the ID
        // left in id by the failing check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReaderScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * z adds the inflated root to parent afterwards, so parent must be non-null when z is true.
     */
    public static ReaderScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.reader_screen, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
