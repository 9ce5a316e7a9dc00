/*
 * Wraps an inflated reminder_form layout whose root is a ConstraintLayout, keeping each required
 * child view in a final public field, along with three nested bindings (HeaderBinding,
 * ProgressItemBinding, ButtonPanelBinding2) built from sub-views. Both inflate overloads inflate
 * the layout and hand it to bind. bind finds each view by id in one fixed order, builds each
 * nested binding as soon as its view is found, and throws a NullPointerException naming the first
 * missing id. A binding is returned only when every lookup has succeeded, and it holds no state
 * beyond the references it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zenvemex.iycp.R;

/**
 * Construction is private; every instance comes from bind, either directly or through one of the
 * inflate overloads.
 */
public final class ReminderFormBinding implements ViewBinding {
  /**
   * Fields are declared in an order unlike the constructor's parameters, which follow the lookup
   * order in bind; only the positional match between that parameter list and the call in bind
   * matters.
   */
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final FloatingActionButton saveButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final AppCompatImageView calendarIcon;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final AppCompatSpinner repeatSpinner;

  @NonNull
  public final TextView repeatLabel;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final AppCompatSpinner reminderSpinner;

  @NonNull
  public final TextView reminderLabel;

  /**
   * The view behind this binding is looked up under R.id.section_block_view, so the field name and
   * the id name do not match.
   */
  @NonNull
  public final ProgressItemBinding reminderBinding;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView alertLabel;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView priorityText;

  @NonNull
  public final TextView priorityLabel;

  @NonNull
  public final EditText priorityInput;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final ImageView colorIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ImageView starIcon;

  /**
   * Only the binding built by ButtonPanelBinding2.bind is kept here; the view found under
   * attachment_binding is not stored as its own field.
   */
  @NonNull
  public final ButtonPanelBinding2 attachmentBinding;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final TextView attachmentText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView summaryValue;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView rowFirstLabel;

  @NonNull
  public final TextView rowSecondLabel;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Built by HeaderBinding.bind during lookup, so if that call throws, bind stops before any later
   * view is checked.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout colorRow;

  @NonNull
  public final TextView starLabel;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final LinearLayoutCompat rowFirst;

  @NonNull
  public final LinearLayoutCompat rowSecond;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final LinearLayoutCompat noteRow;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView unitValue;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The view passed to bind, cast to ConstraintLayout; it is the only private field, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Many parameters share a type (TextView, EditText, AppCompatSpinner), so two of the same type
   * passed in swapped positions would compile yet fill the wrong fields; for example, exchanging
   * titleText and subtitleText in the call in bind would still type-check.
   */
  private ReminderFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull TextView titleText,
      @NonNull EditText firstInput, @NonNull EditText secondInput,
      @NonNull TextView subtitleText, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelOne,
      @NonNull HeaderBinding headerBinding, @NonNull TextView amountLabel,
      @NonNull EditText amountInput, @NonNull TextView rowFirstLabel,
      @NonNull LinearLayoutCompat rowFirst, @NonNull LinearLayoutCompat rowSecond,
      @NonNull TextView rowSecondLabel, @NonNull TextView footerLabel,
      @NonNull AppCompatSpinner categorySpinner, @NonNull TextView categoryLabel,
      @NonNull EditText noteInput, @NonNull LinearLayoutCompat noteRow, @NonNull TextView noteLabel,
      @NonNull ConstraintLayout dateLayout, @NonNull TextView dateText, @NonNull TextView dateLabel,
      @NonNull TextView timeText, @NonNull AppCompatImageView calendarIcon,
      @NonNull ConstraintLayout timeLayout, @NonNull TextView timeLabel,
      @NonNull TextView repeatText, @NonNull AppCompatSpinner repeatSpinner,
      @NonNull TextView repeatLabel, @NonNull AppCompatSpinner reminderSpinner,
      @NonNull TextView reminderLabel, @NonNull ProgressItemBinding reminderBinding,
      @NonNull TextView alertText, @NonNull TextView alertLabel,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView priorityText,
      @NonNull TextView priorityLabel, @NonNull EditText priorityInput,
      @NonNull TextView colorText, @NonNull TextView colorLabel, @NonNull ImageView colorIcon,
      @NonNull LinearLayout colorRow, @NonNull ImageView pinIcon, @NonNull ImageView starIcon,
      @NonNull TextView starLabel, @NonNull ButtonPanelBinding2 attachmentBinding,
      @NonNull TextView attachmentLabel, @NonNull TextView attachmentText,
      @NonNull FloatingActionButton saveButton, @NonNull TextView summaryText,
      @NonNull TextView summaryLabel, @NonNull TextView unitLabel, @NonNull Spinner unitSpinner,
      @NonNull TextView summaryValue, @NonNull TextView unitValue,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatSpinner typeSpinner,
      @NonNull TextView typeLabel, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
    // Each assignment is by name, so the order of these statements has no bearing on which view
    // ends up in which field.
    this.rootView = rootView;
    this.backImage = backImage;
    this.saveButton = saveButton;
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.categorySpinner = categorySpinner;
    this.categoryLabel = categoryLabel;
    this.calendarIcon = calendarIcon;
    this.dateLayout = dateLayout;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.timeLayout = timeLayout;
    this.timeLabel = timeLabel;
    this.repeatSpinner = repeatSpinner;
    this.repeatLabel = repeatLabel;
    this.repeatText = repeatText;
    this.reminderSpinner = reminderSpinner;
    this.reminderLabel = reminderLabel;
    this.reminderBinding = reminderBinding;
    this.alertLayout = alertLayout;
    this.alertText = alertText;
    this.alertLabel = alertLabel;
    this.noteInput = noteInput;
    this.noteLabel = noteLabel;
    this.priorityText = priorityText;
    this.priorityLabel = priorityLabel;
    this.priorityInput = priorityInput;
    this.colorText = colorText;
    this.colorLabel = colorLabel;
    this.colorIcon = colorIcon;
    this.pinIcon = pinIcon;
    this.starIcon = starIcon;
    this.attachmentBinding = attachmentBinding;
    this.attachmentLabel = attachmentLabel;
    this.attachmentText = attachmentText;
    this.summaryText = summaryText;
    this.summaryLabel = summaryLabel;
    this.summaryValue = summaryValue;
    this.infoIcon = infoIcon;
    this.typeSpinner = typeSpinner;
    this.typeLabel = typeLabel;
    this.rowFirstLabel = rowFirstLabel;
    this.rowSecondLabel = rowSecondLabel;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.colorRow = colorRow;
    this.starLabel = starLabel;
    this.unitSpinner = unitSpinner;
    this.unitLabel = unitLabel;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.labelOne = labelOne;
    this.noteRow = noteRow;
    this.footerLabel = footerLabel;
    this.unitValue = unitValue;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.tabs = tabs;
    this.pager = pager;
  }

  /**
   * Returns the ConstraintLayout stored at construction, which is the same object bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; with a null parent, LayoutInflater generates no
   * layout params for the root, so the root's layout_ attributes from the XML are ignored.
   */
  @NonNull
  public static ReminderFormBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent has to stay false here, since the three-argument overload would otherwise
    // call addView on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Any attach happens before bind runs, so by the time the lookups run, the root may already be
   * part of parent's hierarchy.
   */
  @NonNull
  public static ReminderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false produces layout params matched to parent
    // while leaving the actual add to the branch below.
    View root = inflater.inflate(R.layout.reminder_form, parent, false);
    // parent must be non-null on this path, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view; lookups go through ViewBindings.findChildViewById, and the final cast
   * requires rootView to be a ConstraintLayout, or a ClassCastException is thrown after every
   * lookup has already succeeded.
   */
  @NonNull
  public static ReminderFormBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can read the id of whichever lookup
    // broke out; each break follows an assignment to id, which satisfies definite assignment.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups proceed in this order to the end; the order decides which id is reported when
      // several views are missing, not which fields get set.
      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.title_text_10;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_input;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.subtitle_text_6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image_3;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // content_layout is found as a descendant of the root ConstraintLayout, and both are kept:
      // the root in rootView and this view in contentLayout.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.label_one_2;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // Found as a plain View because only the binding built from it is stored; the nested bind
      // below does the typed lookups inside it.
      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }

      // Runs at once, before amount_label is checked; if this call throws, the exception leaves
      // bind directly and never reaches the missing-id message below, even though id still holds
      // R.id.header_binding.
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.row_first_label;
      TextView rowFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowFirstLabel == null) {
        break missingId;
      }

      id = R.id.row_first;
      LinearLayoutCompat rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.row_second;
      LinearLayoutCompat rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.row_second_label;
      TextView rowSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowSecondLabel == null) {
        break missingId;
      }

      id = R.id.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.category_spinner_2;
      AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.category_label_2;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.note_input;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.note_row;
      LinearLayoutCompat noteRow = ViewBindings.findChildViewById(rootView, id);
      if (noteRow == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      // Ids with numeric suffixes, such as date_text_2, map to fields without the suffix, so
      // search by the id rather than the field name when matching code to the layout.
      id = R.id.date_text_2;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.time_text_2;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      AppCompatImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.time_layout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.repeat_text;
      TextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.repeat_spinner;
      AppCompatSpinner repeatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (repeatSpinner == null) {
        break missingId;
      }

      id = R.id.repeat_label;
      TextView repeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatLabel == null) {
        break missingId;
      }

      id = R.id.reminder_spinner;
      AppCompatSpinner reminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reminderSpinner == null) {
        break missingId;
      }

      id = R.id.reminder_label;
      TextView reminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderLabel == null) {
        break missingId;
      }

      // Checked between reminder_label and alert_text, so a missing section_block_view is reported
      // ahead of any missing alert view.
      id = R.id.section_block_view;
      View reminderBinding = ViewBindings.findChildViewById(rootView, id);
      if (reminderBinding == null) {
        break missingId;
      }

      // Follows the header's pattern: the nested binding is built as soon as its view is found,
      // and later lookups wait until it returns.
      ProgressItemBinding binding_reminderBinding = ProgressItemBinding.bind(reminderBinding);

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.alert_label;
      TextView alertLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertLabel == null) {
        break missingId;
      }

      id = R.id.alert_layout;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.priority_text;
      TextView priorityText = ViewBindings.findChildViewById(rootView, id);
      if (priorityText == null) {
        break missingId;
      }

      id = R.id.priority_label;
      TextView priorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (priorityLabel == null) {
        break missingId;
      }

      id = R.id.priority_input;
      EditText priorityInput = ViewBindings.findChildViewById(rootView, id);
      if (priorityInput == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.color_label;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.color_icon;
      ImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.color_row;
      LinearLayout colorRow = ViewBindings.findChildViewById(rootView, id);
      if (colorRow == null) {
        break missingId;
      }

      id = R.id.pin_icon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.star_label;
      TextView starLabel = ViewBindings.findChildViewById(rootView, id);
      if (starLabel == null) {
        break missingId;
      }

      // If attachment_binding and save_button were both absent, id would hold
      // R.id.attachment_binding at the break, so that is the name reported.
      id = R.id.attachment_binding;
      View attachmentBinding = ViewBindings.findChildViewById(rootView, id);
      if (attachmentBinding == null) {
        break missingId;
      }

      // The constructor receives this nested binding; the View local it was built from is not
      // passed on.
      ButtonPanelBinding2 binding_attachmentBinding = ButtonPanelBinding2.bind(attachmentBinding);

      id = R.id.attachment_label;
      TextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = R.id.attachment_text;
      TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      // The generic return of findChildViewById is cast to the declared type on assignment, so a
      // view of another class under save_button would fail here with ClassCastException rather
      // than with the missing-view message.
      id = R.id.save_button;
      FloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.summary_text_2;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.summary_label;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.unit_label;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      // Declared as the framework Spinner, unlike the AppCompatSpinner lookups around it; the
      // layout's widget under unit_spinner_2 must be a Spinner for this assignment to succeed.
      id = R.id.unit_spinner_2;
      Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.summary_value;
      TextView summaryValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryValue == null) {
        break missingId;
      }

      id = R.id.unit_value;
      TextView unitValue = ViewBindings.findChildViewById(rootView, id);
      if (unitValue == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // tabs and pager are the last two lookups, so they are checked only after every other view
      // and nested binding has resolved.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The view under the pager id must be a ViewPager2 from the androidx viewpager2 library for
      // this assignment's cast to succeed.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list exactly; the three nested bindings go
      // where the constructor expects them, not the raw Views they were built from.
      return new ReminderFormBinding((ConstraintLayout) rootView, backImage, titleText,
          firstInput, secondInput, subtitleText, iconImage, contentLayout, labelOne,
          binding_headerBinding, amountLabel, amountInput, rowFirstLabel, rowFirst, rowSecond,
          rowSecondLabel, footerLabel, categorySpinner, categoryLabel, noteInput, noteRow,
          noteLabel, dateLayout, dateText, dateLabel, timeText, calendarIcon, timeLayout,
          timeLabel, repeatText, repeatSpinner, repeatLabel, reminderSpinner, reminderLabel,
          binding_reminderBinding, alertText, alertLabel, alertLayout, priorityText, priorityLabel,
          priorityInput, colorText, colorLabel, colorIcon, colorRow, pinIcon, starIcon, starLabel,
          binding_attachmentBinding, attachmentLabel, attachmentText, saveButton, summaryText,
          summaryLabel, unitLabel, unitSpinner, summaryValue, unitValue, infoIcon, typeSpinner,
          typeLabel, tabs, pager);
    }
    // Turns the numeric id into its resource name, so the message identifies the view. For
    // example, if backImage is found but titleText is missing, id still holds R.id.title_text_10
    // when the block exits, and that is the id named here.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; a failing nested bind call throws on its own and never gets
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
