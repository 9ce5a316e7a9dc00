/*
 * Binds the reader_page layout, whose ConstraintLayout root holds an included header and a
 * PDFLayoutView; the header is bound into its own AnimatedHeaderBinding. The inflate overloads
 * create the page and call bind. bind resolves the include first and then the document view,
 * throwing NullPointerException for whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.radaee.reader.PDFLayoutView;

public final class ReaderPageBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AnimatedHeaderBinding includedPage;
    public final PDFLayoutView pdfView;

    private ReaderPageBinding(ConstraintLayout root, AnimatedHeaderBinding includedPage, PDFLayoutView pdfView) {
        this.root = root;
        this.includedPage = includedPage;
        this.pdfView = pdfView;
    }

    public static ReaderPageBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false means the page gets no parent layout params and
        // is never added to a container.
        return inflateAttached(inflater, null, false);
    }

    public static ReaderPageBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // False keeps inflate returning the page root rather than the parent, which bind and the
        // ConstraintLayout cast depend on.
        View root = inflater.inflate(R.layout.reader_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReaderPageBinding bind(View view) {
        // The include is found by its own ID and kept as a plain View, because its children are
        // resolved by the nested binding rather than here.
        View header = ViewBindings.findChildViewById(view, R.id.included_page);
        if (header != null) {
            // The header is bound before pdf_view is looked up, so any failure inside
            // AnimatedHeaderBinding.bind is raised ahead of a missing pdf_view.
            AnimatedHeaderBinding headerBinding = AnimatedHeaderBinding.bind(header);
            PDFLayoutView pdfView = ViewBindings.findChildViewById(view, R.id.pdf_view);
            if (pdfView != null) {
                // The header is stored as a binding object, so its children are reached through
                // includedPage rather than through fields of this class.
                return new ReaderPageBinding((ConstraintLayout) view, headerBinding, pdfView);
            }
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.pdf_view));
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(R.id.included_page));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
