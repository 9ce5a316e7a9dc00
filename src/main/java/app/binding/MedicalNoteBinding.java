/*
 * Binds a note screen whose root is a ConstraintLayout. Besides plain views it holds an
 * AnnotationsView, a ScrollViewWithTextView and four included sub-layouts, each wrapped by its own
 * binding class. bind walks the ids in a fixed order. For an include it first finds the included
 * root view and then passes it to that layout's bind, so the nested binding is built before the
 * next id here is looked up. The first lookup that returns null stops the walk, and the method
 * throws naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.presentation.annotations.AnnotationsView;
import com.zenvemex.iycp.presentation.medical_note.ScrollViewWithTextView;

public final class MedicalNoteBinding implements ViewBinding {
    /**
     * A nested binding for an included layout rather than a single view, as are toolbar, section
     * and footerSection; its own fields give access to the views inside it.
     */
    public final AnimatedHeaderBinding header;
    public final AnnotationsView annotations;
    public final ConstraintLayout body;
    public final CardView card;
    public final TextView dateText;
    public final ImageView icon;
    public final AppBarBinding footerSection;
    public final ConstraintLayout footer;
    public final ImageView image;
    public final ScrollViewWithTextView noteScroll;
    public final TextView noteText;
    public final TextView noteTitle;
    public final ImageView action;
    public final ButtonPanelBinding2 section;
    private final ConstraintLayout root;
    public final TextView statusText;
    public final ImageView status;
    public final TextView timeText;
    public final ProgressItemBinding toolbar;

    private MedicalNoteBinding(ConstraintLayout rootView, AnimatedHeaderBinding header, AnnotationsView annotations, ImageView image, ConstraintLayout body, ImageView icon, ConstraintLayout footer, ProgressItemBinding toolbar, CardView card, ScrollViewWithTextView noteScroll, TextView noteTitle, TextView noteText, ButtonPanelBinding2 section, TextView dateText, TextView timeText, ImageView status, TextView statusText, ImageView action, AppBarBinding footerSection) {
        super();
        this.root = rootView;
        this.header = header;
        this.annotations = annotations;
        this.image = image;
        this.body = body;
        this.icon = icon;
        this.footer = footer;
        this.toolbar = toolbar;
        this.card = card;
        this.noteScroll = noteScroll;
        this.noteTitle = noteTitle;
        this.noteText = noteText;
        this.section = section;
        this.dateText = dateText;
        this.timeText = timeText;
        this.status = status;
        this.statusText = statusText;
        this.action = action;
        this.footerSection = footerSection;
    }

    public static MedicalNoteBinding bind(View rootView) {
        // id holds the id of the current lookup so the throw at the end can name the view that was
        // absent.
        int id = 0x7F0A00DC;
        // Leaving this block by break means the view with the current id is missing.
        missing: {
            // Included layouts are looked up as a plain View and null-checked before their binding
            // is created, so a missing include is reported with the include's own id.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if(headerView == null) {
                break missing;
            }

            // The header is bound right away, so any failure inside AnimatedHeaderBinding.bind
            // surfaces before the annotations lookup runs.
            AnimatedHeaderBinding header = AnimatedHeaderBinding.bind(headerView);
            id = 0x7F0A019B;
            AnnotationsView annotations = (AnnotationsView)ViewBindings.findChildViewById(rootView, id);
            if(annotations == null) {
                break missing;
            }

            id = 0x7F0A01FB;
            ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(image == null) {
                break missing;
            }

            id = 0x7F0A0216;
            ConstraintLayout body = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if(body == null) {
                break missing;
            }

            id = 0x7F0A02BA;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(icon == null) {
                break missing;
            }

            id = 0x7F0A0411;
            ConstraintLayout footer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if(footer == null) {
                break missing;
            }

            id = 0x7F0A0478;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if(toolbarView == null) {
                break missing;
            }

            // The toolbar include follows the header's pattern: it is found as a View, then
            // wrapped by ProgressItemBinding.
            ProgressItemBinding toolbar = ProgressItemBinding.bind(toolbarView);
            id = 0x7F0A04D4;
            CardView card = (CardView)ViewBindings.findChildViewById(rootView, id);
            if(card == null) {
                break missing;
            }

            id = 0x7F0A04D5;
            ScrollViewWithTextView noteScroll = (ScrollViewWithTextView)ViewBindings.findChildViewById(rootView, id);
            if(noteScroll == null) {
                break missing;
            }

            id = 0x7F0A04D6;
            TextView noteTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(noteTitle == null) {
                break missing;
            }

            id = 0x7F0A04DC;
            TextView noteText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(noteText == null) {
                break missing;
            }

            id = 0x7F0A05F7;
            View sectionView = ViewBindings.findChildViewById(rootView, id);
            if(sectionView == null) {
                break missing;
            }

            // The section include follows the same pattern and is bound by ButtonPanelBinding2
            // before dateText is looked up.
            ButtonPanelBinding2 section = ButtonPanelBinding2.bind(sectionView);
            id = 0x7F0A063F;
            TextView dateText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(dateText == null) {
                break missing;
            }

            id = 0x7F0A0650;
            TextView timeText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(timeText == null) {
                break missing;
            }

            id = 0x7F0A0654;
            ImageView status = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(status == null) {
                break missing;
            }

            id = 0x7F0A06AB;
            TextView statusText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(statusText == null) {
                break missing;
            }

            id = 0x7F0A081B;
            ImageView action = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(action == null) {
                break missing;
            }

            // This is the last required view. Unlike the other includes, it is only null-checked
            // here and is bound inline in the constructor call below.
            id = 0x7F0A086C;
            View footerSectionView = ViewBindings.findChildViewById(rootView, id);
            if(footerSectionView == null) {
                break missing;
            }

            // Argument order must match the private constructor, which differs from the field
            // declaration order; the root cast requires a ConstraintLayout.
            return new MedicalNoteBinding(((ConstraintLayout)rootView), header, annotations, image, body, icon, footer, toolbar, card, noteScroll, noteTitle, noteText, section, dateText, timeText, status, statusText, action, AppBarBinding.bind(footerSectionView));
        }

        // Only reached through a break, with id still set to the lookup that failed; for example,
        // an absent card reports the id assigned just before the CardView lookup.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static MedicalNoteBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root; attaching, if asked
        // for, happens afterwards by hand and needs a non-null parent.
        View view = layoutInflater.inflate(0x7F0D0037, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return MedicalNoteBinding.bind(view);
    }

    public static MedicalNoteBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and no attach, the root has no parent layout params until it is added
        // somewhere.
        return MedicalNoteBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
