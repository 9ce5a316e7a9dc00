/*
 * Binds the web_reader layout: a ConstraintLayout root with an annotations view, a content
 * container, a progress bar and a web view. It also holds three included sections, bound through
 * AnimatedHeaderBinding, ProgressItemBinding and AppBarBinding. bind checks the header section
 * first with its own throw, then the remaining children in nested order, binding each section as
 * soon as it is found. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.AnnotationsView;

public final class WebReaderBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AnimatedHeaderBinding toolbar;
    public final AnnotationsView annotations;
    public final ConstraintLayout content;
    public final ProgressItemBinding header;
    public final AppBarBinding loadingState;
    public final ProgressBar progressBar;
    public final WebView webView;

    private WebReaderBinding(ConstraintLayout root, AnimatedHeaderBinding toolbar, AnnotationsView annotations, ConstraintLayout content, ProgressItemBinding header, AppBarBinding loadingState, ProgressBar progressBar, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.annotations = annotations;
        this.content = content;
        this.header = header;
        this.loadingState = loadingState;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static WebReaderBinding bind(View view) {
        int id;
        // includedView is reused for every included or directly cast child. id keeps the ID of the
        // latest lookup, so the thrown message names the first child that is missing.
        View includedView;
        ProgressBar progressBar;
        AnnotationsView annotationsView;
        WebView webView;
        // A missing header section is reported before anything else is looked up, and the header
        // binding is built before annotations is checked.
        if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.header_section_view))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        AnimatedHeaderBinding toolbar = AnimatedHeaderBinding.bind(includedView);
        if ((annotationsView = (AnnotationsView) ViewBindings.findChildViewById(view, (id = R.id.annotations))) != null) {
            // content_container is looked up before the condition. If it is null, the condition
            // fails at once and section_block_view is never looked up, leaving id on
            // content_container for the message.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, (id = R.id.content_container));
            if (constraintLayout != null && (includedView = ViewBindings.findChildViewById(view, (id = R.id.section_block_view))) != null) {
                ProgressItemBinding header = ProgressItemBinding.bind(includedView);
                if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.meta_section_view))) != null) {
                    AppBarBinding loadingState = AppBarBinding.bind(includedView);
                    if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.included_view_4))) != null) {
                        // progressBar and webView are cast directly from includedView, so a view
                        // of another type under included_view_4 or included_view_3 throws
                        // ClassCastException.
                        progressBar = (ProgressBar) includedView;
                        if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.included_view_3))) != null) {
                            webView = (WebView) includedView;
                            return new WebReaderBinding((ConstraintLayout) view, toolbar, annotationsView, constraintLayout, header, loadingState, progressBar, webView);
                        }
                    }
                }
            }
        }
        // Reached when annotations or any later child is missing. For example, with the header,
        // annotations and content container present but section_block_view absent, the message
        // names section_block_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WebReaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebReaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.web_reader, parent, false);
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
