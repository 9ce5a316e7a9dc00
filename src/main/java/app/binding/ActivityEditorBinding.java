/*
 * Gives typed access to the views of the activity_editor layout, so callers can use fields instead
 * of repeated findViewById lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by resource ID in a fixed order, stops at the first
 * one that is absent and throws a NullPointerException naming that ID. Three children are
 * sub-layouts: bind finds their container views and hands them to their own binding classes. Once
 * built, every field is final and points into the tree returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind. bind rejects any tree that lacks one of the views, so every public field is non-null
 * for the life of the object.
 */
public final class ActivityEditorBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot. It is the view bind received, cast to
   * ConstraintLayout, so every other field refers to a view beneath it.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView thumbnailImage;

  public final CardView cardContainer;

  public final TextView titleText;

  public final LinearLayout headerRow;

  public final LinearLayout contentRow;

  /**
   * Holds a nested binding rather than a view. Its own fields were resolved inside the container
   * found under header_section_view.
   */
  public final AnimatedHeaderBinding headerSection;

  public final CheckBox enableCheckBox;

  public final ConstraintLayout panelLayout;

  public final ImageView avatarImage;

  public final EditText inputField;

  public final TextView labelText;

  public final ScrollView scrollContainer;

  public final TextView hintText;

  public final TextView summaryText;

  public final LinearLayout optionsRow;

  public final CheckBox optionalCheckBox;

  public final ConstraintLayout footerLayout;

  /**
   * Nested binding whose views were resolved inside the container found under section_block_view.
   */
  public final ProgressItemBinding sectionBlock;

  public final ImageView iconPreview;

  public final ConstraintLayout actionLayout;

  public final TextView valueText;

  public final AppCompatSpinner categorySpinner;

  public final TextView categoryLabel;

  public final Spinner unitSpinner;

  public final Spinner rateSpinner;

  public final TextView minLabel;

  public final TextView maxLabel;

  public final TextView rangeLabel;

  public final SwitchCompat autoSwitch;

  public final CardView detailCard;

  public final LinearLayout detailRow;

  public final ProgressBar loadingBar;

  public final ProgressBar syncBar;

  public final TextView statusText;

  public final AppCompatSpinner modeSpinner;

  public final TextView modeLabel;

  public final AutoCompleteTextView searchInput;

  public final TextView searchLabel;

  public final AppCompatSpinner sortSpinner;

  public final TextView sortLabel;

  public final TextView countText;

  public final TextView totalText;

  public final SwitchCompat notifySwitch;

  public final AutoCompleteTextView emailInput;

  public final LinearLayout emailRow;

  public final FloatingActionButton saveFab;

  public final AppCompatButton submitButton;

  public final ConstraintLayout bottomLayout;

  /**
   * Nested binding whose views were resolved inside the container found under meta_section_view.
   */
  public final AppBarBinding metaSection;

  public final LinearLayout extraRow;

  public final TextView extraText;

  public final ConstraintLayout trailingLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the parameters must follow
   * the same order as the arguments in bind's final constructor call. Adding a view means adding a
   * field, a parameter, an assignment, a lookup in bind and an argument in that call, all in
   * matching positions.
   */
  private ActivityEditorBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView thumbnailImage,
      @NonNull CardView cardContainer,
      @NonNull TextView titleText,
      @NonNull LinearLayout headerRow,
      @NonNull LinearLayout contentRow,
      @NonNull AnimatedHeaderBinding headerSection,
      @NonNull CheckBox enableCheckBox,
      @NonNull ConstraintLayout panelLayout,
      @NonNull ImageView avatarImage,
      @NonNull EditText inputField,
      @NonNull TextView labelText,
      @NonNull ScrollView scrollContainer,
      @NonNull TextView hintText,
      @NonNull TextView summaryText,
      @NonNull LinearLayout optionsRow,
      @NonNull CheckBox optionalCheckBox,
      @NonNull ConstraintLayout footerLayout,
      @NonNull ProgressItemBinding sectionBlock,
      @NonNull ImageView iconPreview,
      @NonNull ConstraintLayout actionLayout,
      @NonNull TextView valueText,
      @NonNull AppCompatSpinner categorySpinner,
      @NonNull TextView categoryLabel,
      @NonNull Spinner unitSpinner,
      @NonNull Spinner rateSpinner,
      @NonNull TextView minLabel,
      @NonNull TextView maxLabel,
      @NonNull TextView rangeLabel,
      @NonNull SwitchCompat autoSwitch,
      @NonNull CardView detailCard,
      @NonNull LinearLayout detailRow,
      @NonNull ProgressBar loadingBar,
      @NonNull ProgressBar syncBar,
      @NonNull TextView statusText,
      @NonNull AppCompatSpinner modeSpinner,
      @NonNull TextView modeLabel,
      @NonNull AutoCompleteTextView searchInput,
      @NonNull TextView searchLabel,
      @NonNull AppCompatSpinner sortSpinner,
      @NonNull TextView sortLabel,
      @NonNull TextView countText,
      @NonNull TextView totalText,
      @NonNull SwitchCompat notifySwitch,
      @NonNull AutoCompleteTextView emailInput,
      @NonNull LinearLayout emailRow,
      @NonNull FloatingActionButton saveFab,
      @NonNull AppCompatButton submitButton,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull AppBarBinding metaSection,
      @NonNull LinearLayout extraRow,
      @NonNull TextView extraText,
      @NonNull ConstraintLayout trailingLayout) {
    this.rootLayout = rootLayout;
    this.thumbnailImage = thumbnailImage;
    this.cardContainer = cardContainer;
    this.titleText = titleText;
    this.headerRow = headerRow;
    this.contentRow = contentRow;
    this.headerSection = headerSection;
    this.enableCheckBox = enableCheckBox;
    this.panelLayout = panelLayout;
    this.avatarImage = avatarImage;
    this.inputField = inputField;
    this.labelText = labelText;
    this.scrollContainer = scrollContainer;
    this.hintText = hintText;
    this.summaryText = summaryText;
    this.optionsRow = optionsRow;
    this.optionalCheckBox = optionalCheckBox;
    this.footerLayout = footerLayout;
    this.sectionBlock = sectionBlock;
    this.iconPreview = iconPreview;
    this.actionLayout = actionLayout;
    this.valueText = valueText;
    this.categorySpinner = categorySpinner;
    this.categoryLabel = categoryLabel;
    this.unitSpinner = unitSpinner;
    this.rateSpinner = rateSpinner;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.rangeLabel = rangeLabel;
    this.autoSwitch = autoSwitch;
    this.detailCard = detailCard;
    this.detailRow = detailRow;
    this.loadingBar = loadingBar;
    this.syncBar = syncBar;
    this.statusText = statusText;
    this.modeSpinner = modeSpinner;
    this.modeLabel = modeLabel;
    this.searchInput = searchInput;
    this.searchLabel = searchLabel;
    this.sortSpinner = sortSpinner;
    this.sortLabel = sortLabel;
    this.countText = countText;
    this.totalText = totalText;
    this.notifySwitch = notifySwitch;
    this.emailInput = emailInput;
    this.emailRow = emailRow;
    this.saveFab = saveFab;
    this.submitButton = submitButton;
    this.bottomLayout = bottomLayout;
    this.metaSection = metaSection;
    this.extraRow = extraRow;
    this.extraText = extraText;
    this.trailingLayout = trailingLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the fields stay tied to whatever tree
   * the caller displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and leaves the root detached. With a null parent the inflater has no
   * parent from which to build layout parameters for the root.
   */
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout parameters for the new root, and
   * attachToParent decides whether the root is then added to it. parent must be non-null whenever
   * attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself rather than the parent,
    // which is the view bind needs. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      // The root is appended to parent before any lookup runs, so if bind fails afterwards the
      // view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that carries this layout's IDs, not only one made by inflate. The root
   * itself must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityEditorBinding bind(@NonNull View root) {
    // Holds the ID of the lookup in progress. After a break it is the ID that was not found, which
    // is the one the error message reports.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the throw below,
    // and a complete set returns from inside the block. Lookups run in field order, so only the
    // earliest missing view is reported. For example, if both title_text and label_text are
    // absent, the message names title_text.
    missingId: {
      id = R.id.thumbnail_image;
      // ViewBindings.findChildViewById searches the views beneath root rather than root itself,
      // and returns null when none carries the ID.
      ImageView thumbnailImage = ViewBindings.findChildViewById(root, id);
      if (thumbnailImage == null) break missingId;

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(root, id);
      if (cardContainer == null) break missingId;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) break missingId;

      id = R.id.header_row;
      LinearLayout headerRow = ViewBindings.findChildViewById(root, id);
      if (headerRow == null) break missingId;

      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(root, id);
      if (contentRow == null) break missingId;

      // Sub-layouts are found in two steps: first their container by ID, checked only for
      // presence.
      id = R.id.header_section_view;
      View headerSectionView = ViewBindings.findChildViewById(root, id);
      if (headerSectionView == null) break missingId;
      // AnimatedHeaderBinding.bind then resolves the views inside the container. Nothing here
      // catches a failure there, so it propagates unchanged out of this method.
      AnimatedHeaderBinding headerSection = AnimatedHeaderBinding.bind(headerSectionView);

      id = R.id.enable_check_box;
      CheckBox enableCheckBox = ViewBindings.findChildViewById(root, id);
      if (enableCheckBox == null) break missingId;

      id = R.id.panel_layout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(root, id);
      if (panelLayout == null) break missingId;

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) break missingId;

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(root, id);
      if (inputField == null) break missingId;

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(root, id);
      if (labelText == null) break missingId;

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(root, id);
      if (scrollContainer == null) break missingId;

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(root, id);
      if (hintText == null) break missingId;

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(root, id);
      if (summaryText == null) break missingId;

      id = R.id.options_row;
      LinearLayout optionsRow = ViewBindings.findChildViewById(root, id);
      if (optionsRow == null) break missingId;

      id = R.id.optional_check_box;
      CheckBox optionalCheckBox = ViewBindings.findChildViewById(root, id);
      if (optionalCheckBox == null) break missingId;

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(root, id);
      if (footerLayout == null) break missingId;

      id = R.id.section_block_view;
      View sectionBlockView = ViewBindings.findChildViewById(root, id);
      if (sectionBlockView == null) break missingId;
      // Same two-step pattern: the section_block_view container must exist, and
      // ProgressItemBinding.bind resolves what is inside it.
      ProgressItemBinding sectionBlock = ProgressItemBinding.bind(sectionBlockView);

      id = R.id.icon_preview;
      ImageView iconPreview = ViewBindings.findChildViewById(root, id);
      if (iconPreview == null) break missingId;

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(root, id);
      if (actionLayout == null) break missingId;

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(root, id);
      if (valueText == null) break missingId;

      id = R.id.category_spinner;
      AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(root, id);
      if (categorySpinner == null) break missingId;

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(root, id);
      if (categoryLabel == null) break missingId;

      id = R.id.unit_spinner;
      Spinner unitSpinner = ViewBindings.findChildViewById(root, id);
      if (unitSpinner == null) break missingId;

      id = R.id.rate_spinner;
      Spinner rateSpinner = ViewBindings.findChildViewById(root, id);
      if (rateSpinner == null) break missingId;

      id = R.id.min_label;
      TextView minLabel = ViewBindings.findChildViewById(root, id);
      if (minLabel == null) break missingId;

      id = R.id.max_label;
      TextView maxLabel = ViewBindings.findChildViewById(root, id);
      if (maxLabel == null) break missingId;

      id = R.id.range_label;
      TextView rangeLabel = ViewBindings.findChildViewById(root, id);
      if (rangeLabel == null) break missingId;

      id = R.id.auto_switch;
      SwitchCompat autoSwitch = ViewBindings.findChildViewById(root, id);
      if (autoSwitch == null) break missingId;

      id = R.id.detail_card;
      CardView detailCard = ViewBindings.findChildViewById(root, id);
      if (detailCard == null) break missingId;

      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(root, id);
      if (detailRow == null) break missingId;

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(root, id);
      if (loadingBar == null) break missingId;

      id = R.id.sync_bar;
      ProgressBar syncBar = ViewBindings.findChildViewById(root, id);
      if (syncBar == null) break missingId;

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(root, id);
      if (statusText == null) break missingId;

      id = R.id.mode_spinner;
      AppCompatSpinner modeSpinner = ViewBindings.findChildViewById(root, id);
      if (modeSpinner == null) break missingId;

      id = R.id.mode_label;
      TextView modeLabel = ViewBindings.findChildViewById(root, id);
      if (modeLabel == null) break missingId;

      id = R.id.search_input;
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) break missingId;

      id = R.id.search_label;
      TextView searchLabel = ViewBindings.findChildViewById(root, id);
      if (searchLabel == null) break missingId;

      id = R.id.sort_spinner;
      AppCompatSpinner sortSpinner = ViewBindings.findChildViewById(root, id);
      if (sortSpinner == null) break missingId;

      id = R.id.sort_label;
      TextView sortLabel = ViewBindings.findChildViewById(root, id);
      if (sortLabel == null) break missingId;

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(root, id);
      if (countText == null) break missingId;

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(root, id);
      if (totalText == null) break missingId;

      id = R.id.notify_switch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(root, id);
      if (notifySwitch == null) break missingId;

      id = R.id.email_input;
      AutoCompleteTextView emailInput = ViewBindings.findChildViewById(root, id);
      if (emailInput == null) break missingId;

      id = R.id.email_row;
      LinearLayout emailRow = ViewBindings.findChildViewById(root, id);
      if (emailRow == null) break missingId;

      id = R.id.save_fab;
      FloatingActionButton saveFab = ViewBindings.findChildViewById(root, id);
      if (saveFab == null) break missingId;

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(root, id);
      if (submitButton == null) break missingId;

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(root, id);
      if (bottomLayout == null) break missingId;

      id = R.id.meta_section_view;
      View metaSectionView = ViewBindings.findChildViewById(root, id);
      if (metaSectionView == null) break missingId;
      // AppBarBinding.bind resolves the meta_section_view container's contents, and any failure
      // from it escapes this method as it is.
      AppBarBinding metaSection = AppBarBinding.bind(metaSectionView);

      id = R.id.extra_row;
      LinearLayout extraRow = ViewBindings.findChildViewById(root, id);
      if (extraRow == null) break missingId;

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(root, id);
      if (extraText == null) break missingId;

      id = R.id.trailing_layout;
      ConstraintLayout trailingLayout = ViewBindings.findChildViewById(root, id);
      if (trailingLayout == null) break missingId;

      // Reached only when every lookup has returned a view, so no partially filled binding is ever
      // constructed.
      return new ActivityEditorBinding((ConstraintLayout) root, thumbnailImage, cardContainer, titleText, headerRow, contentRow, headerSection, enableCheckBox, panelLayout, avatarImage, inputField, labelText, scrollContainer, hintText, summaryText, optionsRow, optionalCheckBox, footerLayout, sectionBlock, iconPreview, actionLayout, valueText, categorySpinner, categoryLabel, unitSpinner, rateSpinner, minLabel, maxLabel, rangeLabel, autoSwitch, detailCard, detailRow, loadingBar, syncBar, statusText, modeSpinner, modeLabel, searchInput, searchLabel, sortSpinner, sortLabel, countText, totalText, notifySwitch, emailInput, emailRow, saveFab, submitButton, bottomLayout, metaSection, extraRow, extraText, trailingLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view readably rather than as an integer.
    String missingId = root.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
