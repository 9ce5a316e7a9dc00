/*
 * Wraps the detail sheet's view tree in an object whose final fields give direct access to each
 * required child view and to four included sub-layouts, each in its own binding type. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up every required ID in a fixed
 * sequence and stops at the first one that is absent, throwing an error that names it. Otherwise
 * bind hands all the found views to the private constructor. Once built, an instance only holds
 * references into that one tree and performs no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.CircledImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so every instance comes through bind and has every field set
 * to a found view.
 */
public final class DetailSheetBinding implements ViewBinding {
    /**
     * Root of the sheet, kept private and returned by getRoot; it is the very view bind received,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBoxFooter;

    @NonNull
    public final CheckBox checkBoxMain;

    @NonNull
    public final CheckBox checkBoxSecondary;

    /**
     * Holds a binding built from the view under R.id.avatarSection rather than the raw view;
     * contactSection, headerSection and switchSection work the same way.
     */
    @NonNull
    public final AvatarSectionBinding avatarSection;

    @NonNull
    public final CircledImageView avatarImage;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView actionLabel;

    @NonNull
    public final TextView actionValue;

    @NonNull
    public final ContactSectionBinding contactSection;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AnimatedHeaderBinding headerSection;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView roleText;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final SwitchSectionBinding switchSection;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView thirdValue;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView secondValue;

    /**
     * Parameters follow the lookup sequence in bind, not the field declaration order, so
     * thirdValue comes after fourthLabel here. Many parameters share the TextView or LinearLayout
     * type, so swapping two arguments still compiles but wires a field to the wrong view.
     */
    private DetailSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBoxMain, @NonNull AnimatedHeaderBinding headerSection,
            @NonNull TextView subtitleText, @NonNull TextView actionLabel,
            @NonNull LinearLayout actionRow, @NonNull LinearLayout firstRow,
            @NonNull TextView firstLabel, @NonNull TextView firstValue,
            @NonNull LinearLayout secondRow, @NonNull TextView secondLabel,
            @NonNull TextView secondValue, @NonNull ContactSectionBinding contactSection,
            @NonNull LinearLayout thirdRow, @NonNull TextView thirdLabel,
            @NonNull CheckBox checkBoxSecondary, @NonNull AvatarSectionBinding avatarSection,
            @NonNull TextView nameText, @NonNull CircledImageView avatarImage,
            @NonNull TextView roleText, @NonNull TextView emailText,
            @NonNull LinearLayout fourthRow, @NonNull TextView fourthLabel,
            @NonNull TextView thirdValue, @NonNull TextView hintText, @NonNull TextView noteText,
            @NonNull SwitchSectionBinding switchSection, @NonNull TextView statusText,
            @NonNull CheckBox checkBoxFooter, @NonNull ScrollView scrollContainer,
            @NonNull TextView footerText, @NonNull TextView actionValue,
            @NonNull LinearLayout bottomRow) {
        this.rootView = rootView;
        this.checkBoxMain = checkBoxMain;
        this.headerSection = headerSection;
        this.subtitleText = subtitleText;
        this.actionLabel = actionLabel;
        this.actionRow = actionRow;
        this.firstRow = firstRow;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondRow = secondRow;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.contactSection = contactSection;
        this.thirdRow = thirdRow;
        this.thirdLabel = thirdLabel;
        this.checkBoxSecondary = checkBoxSecondary;
        this.avatarSection = avatarSection;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.roleText = roleText;
        this.emailText = emailText;
        this.fourthRow = fourthRow;
        this.fourthLabel = fourthLabel;
        this.thirdValue = thirdValue;
        this.hintText = hintText;
        this.noteText = noteText;
        this.switchSection = switchSection;
        this.statusText = statusText;
        this.checkBoxFooter = checkBoxFooter;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
        this.actionValue = actionValue;
        this.bottomRow = bottomRow;
    }

    /**
     * Returns the same object bind received, typed as ConstraintLayout to satisfy the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only so it can build layout params for the root; attachToRoot is
     * always false there. When attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_sheet, parent, false);
        // Attaching by hand keeps the inflated root as the value passed to bind. If the inflater
        // attached, it would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view from any source, not just inflate, provided it is a ConstraintLayout that
     * contains every required ID.
     */
    @NonNull
    public static DetailSheetBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        // Every failed lookup breaks out of this block to the shared error path below. Finishing
        // the block means every lookup succeeded and the method has already returned.
        missingId: {
            // Each step sets id before searching, so when a lookup returns null, id still names
            // that view. Only the first absent ID in this sequence is reported, even if later ones
            // are missing too.
            id = R.id.checkBoxMain;
            // The result is cast to the declared local type, so a view with this ID but of another
            // class fails with ClassCastException instead of the missing-view error.
            CheckBox checkBoxMain = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxMain == null) {
                break missingId;
            }

            id = R.id.headerSection;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The included layout is bound as soon as it is found, before the remaining lookups
            // run, so anything the nested bind throws surfaces ahead of any later missing ID.
            AnimatedHeaderBinding binding_headerSection = AnimatedHeaderBinding.bind(headerSection);

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.actionLabel;
            TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
            if (actionLabel == null) {
                break missingId;
            }

            id = R.id.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.firstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.firstValue;
            TextView firstValue = ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }

            id = R.id.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.secondValue;
            TextView secondValue = ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }

            id = R.id.contactSection;
            View contactSection = ViewBindings.findChildViewById(rootView, id);
            if (contactSection == null) {
                break missingId;
            }
            // Bound immediately, as with headerSection.
            ContactSectionBinding binding_contactSection = ContactSectionBinding.bind(contactSection);

            id = R.id.thirdRow;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.checkBoxSecondary;
            CheckBox checkBoxSecondary = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSecondary == null) {
                break missingId;
            }

            id = R.id.avatarSection;
            View avatarSection = ViewBindings.findChildViewById(rootView, id);
            if (avatarSection == null) {
                break missingId;
            }
            // Bound immediately, before nameText and the lookups after it.
            AvatarSectionBinding binding_avatarSection = AvatarSectionBinding.bind(avatarSection);

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            CircledImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.roleText;
            TextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.fourthRow;
            LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            // Looked up here, well after thirdLabel and fourthLabel; the constructor takes it in
            // this same position.
            id = R.id.thirdValue;
            TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
            if (thirdValue == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.switchSection;
            View switchSection = ViewBindings.findChildViewById(rootView, id);
            if (switchSection == null) {
                break missingId;
            }
            // Bound immediately, as with the other included sections.
            SwitchSectionBinding binding_switchSection = SwitchSectionBinding.bind(switchSection);

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.checkBoxFooter;
            CheckBox checkBoxFooter = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFooter == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.actionValue;
            TextView actionValue = ViewBindings.findChildViewById(rootView, id);
            if (actionValue == null) {
                break missingId;
            }

            id = R.id.bottomRow;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The ConstraintLayout cast here is the only
            // check on the root's own type, so a wrong root type shows up last.
            return new DetailSheetBinding((ConstraintLayout) rootView, checkBoxMain,
                    binding_headerSection, subtitleText, actionLabel, actionRow, firstRow,
                    firstLabel, firstValue, secondRow, secondLabel, secondValue,
                    binding_contactSection, thirdRow, thirdLabel, checkBoxSecondary,
                    binding_avatarSection, nameText, avatarImage, roleText, emailText, fourthRow,
                    fourthLabel, thirdValue, hintText, noteText, binding_switchSection,
                    statusText, checkBoxFooter, scrollContainer, footerText, actionValue,
                    bottomRow);
        }
        // getResourceName turns the int ID into its full package:type/entry name. An ID missing
        // from the resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with that full name, for example one ending in id/checkBoxMain when the
        // very first lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
