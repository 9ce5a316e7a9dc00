/*
 * Holds typed references to the 36 views of the home layout so callers reach them without their
 * own lookups. inflate builds the view tree and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks each child up by id in a fixed order and wraps
 * four included sub-layouts in their own binding classes. It builds the object only once every
 * lookup has succeeded. A missing view ends the search at the first gap and surfaces as a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvemex.iycp.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alert;

  @NonNull
  public final TextView alertCount;

  @NonNull
  public final TextView deleteBadge;

  @NonNull
  public final TextView deleteCount;

  /**
   * Filled from the view with id R.id.drawer_arrow, not from an id named arrow.
   */
  @NonNull
  public final ImageView arrow;

  /**
   * Filled from the view with id R.id.arrow_icon.
   */
  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Looked up under R.id.card_view_2, while cardView2 comes from R.id.first_card, so the number in
   * a field name does not match the number in its id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView alertDescription;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deleteDescription;

  @NonNull
  public final TextView drawer;

  @NonNull
  public final TextView settings;

  /**
   * Looked up under R.id.text_2.
   */
  @NonNull
  public final TextView text;

  /**
   * Wraps the view with id R.id.section_block_view through ProgressItemBinding.bind, so that
   * sub-layout's views are reached through this object and not as fields here.
   */
  @NonNull
  public final ProgressItemBinding header;

  @NonNull
  public final CardView cardView2;

  /**
   * Looked up under R.id.first_label.
   */
  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView date2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView drawerSubtext;

  @NonNull
  public final TextView dropbox;

  @NonNull
  public final TextView dropboxText;

  /**
   * Looked up under R.id.frame_layout_2.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView cardView4;

  /**
   * Wraps the view with id R.id.include3 through DetailBinding.bind.
   */
  @NonNull
  public final DetailBinding include;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * Wraps the view with id R.id.include4 through HeaderBinding.bind.
   */
  @NonNull
  public final HeaderBinding nav;

  /**
   * Wraps the view with id R.id.navbar through IconGridBinding.bind.
   */
  @NonNull
  public final IconGridBinding navbar;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView subtext2;

  @NonNull
  public final TextView subtext3;

  @NonNull
  public final TextView subtext4;

  @NonNull
  public final TextView subtext5;

  @NonNull
  public final TextView subtext6;

  @NonNull
  public final ScrollView wrapper;

  /**
   * Parameters arrive in the same order in which bind looks the views up. drawerArrow and
   * arrowIcon are stored as arrow and arrow2.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alert,
      @NonNull TextView alertCount, @NonNull TextView deleteBadge, @NonNull TextView deleteCount,
      @NonNull ImageView drawerArrow, @NonNull ImageView arrowIcon,
      @NonNull BottomNavigationView bottomNav, @NonNull CardView cardView,
      @NonNull TextView alertDescription, @NonNull TextView date, @NonNull TextView deleteDescription,
      @NonNull TextView drawer, @NonNull TextView settings, @NonNull TextView text,
      @NonNull ProgressItemBinding header, @NonNull CardView cardView2, @NonNull TextView credit,
      @NonNull TextView date2, @NonNull CardView cardView3, @NonNull TextView drawerSubtext,
      @NonNull TextView dropbox, @NonNull TextView dropboxText, @NonNull FrameLayout frameLayout,
      @NonNull CardView cardView4, @NonNull DetailBinding include, @NonNull View line,
      @NonNull TextView name, @NonNull HeaderBinding nav, @NonNull IconGridBinding navbar,
      @NonNull TextView subtext, @NonNull TextView subtext2, @NonNull TextView subtext3,
      @NonNull TextView subtext4, @NonNull TextView subtext5, @NonNull TextView subtext6,
      @NonNull ScrollView wrapper) {
    this.rootView = rootView;
    this.alert = alert;
    this.alertCount = alertCount;
    this.deleteBadge = deleteBadge;
    this.deleteCount = deleteCount;
    this.arrow = drawerArrow;
    this.arrow2 = arrowIcon;
    this.bottomNav = bottomNav;
    this.cardView = cardView;
    this.alertDescription = alertDescription;
    this.date = date;
    this.deleteDescription = deleteDescription;
    this.drawer = drawer;
    this.settings = settings;
    this.text = text;
    this.header = header;
    this.cardView2 = cardView2;
    this.credit = credit;
    this.date2 = date2;
    this.cardView3 = cardView3;
    this.drawerSubtext = drawerSubtext;
    this.dropbox = dropbox;
    this.dropboxText = dropboxText;
    this.frameLayout = frameLayout;
    this.cardView4 = cardView4;
    this.include = include;
    this.line = line;
    this.name = name;
    this.nav = nav;
    this.navbar = navbar;
    this.subtext = subtext;
    this.subtext2 = subtext2;
    this.subtext3 = subtext3;
    this.subtext4 = subtext4;
    this.subtext5 = subtext5;
    this.subtext6 = subtext6;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only to build layout params for the root. Adding the root to the
    // parent is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so when a break happens id still names the view
      // that was not found. For example, if alert is found but alert_count is not, the break
      // leaves id equal to R.id.alert_count and none of the later ids are searched.
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.alert_count;
      TextView alertCount = ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.delete_badge;
      TextView deleteBadge = ViewBindings.findChildViewById(rootView, id);
      if (deleteBadge == null) {
        break missingId;
      }

      id = R.id.delete_count;
      TextView deleteCount = ViewBindings.findChildViewById(rootView, id);
      if (deleteCount == null) {
        break missingId;
      }

      id = R.id.drawer_arrow;
      ImageView drawerArrow = ViewBindings.findChildViewById(rootView, id);
      if (drawerArrow == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.card_view_2;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.alert_description;
      TextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_description;
      TextView deleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteDescription == null) {
        break missingId;
      }

      id = R.id.drawer;
      TextView drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.section_block_view;
      // Found as a plain View because only the nested binding needs its concrete type.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later ids are checked, so it still runs even when
      // a later view turns out to be missing.
      ProgressItemBinding binding_header = ProgressItemBinding.bind(header);

      id = R.id.first_card;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.drawer_subtext;
      TextView drawerSubtext = ViewBindings.findChildViewById(rootView, id);
      if (drawerSubtext == null) {
        break missingId;
      }

      id = R.id.dropbox;
      TextView dropbox = ViewBindings.findChildViewById(rootView, id);
      if (dropbox == null) {
        break missingId;
      }

      id = R.id.dropbox_text;
      TextView dropboxText = ViewBindings.findChildViewById(rootView, id);
      if (dropboxText == null) {
        break missingId;
      }

      id = R.id.frame_layout_2;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.card_view4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.include3;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      DetailBinding binding_include = DetailBinding.bind(include);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.include4;
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      HeaderBinding binding_nav = HeaderBinding.bind(nav);

      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      IconGridBinding binding_navbar = IconGridBinding.bind(navbar);

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.subtext2;
      TextView subtext2 = ViewBindings.findChildViewById(rootView, id);
      if (subtext2 == null) {
        break missingId;
      }

      id = R.id.subtext3;
      TextView subtext3 = ViewBindings.findChildViewById(rootView, id);
      if (subtext3 == null) {
        break missingId;
      }

      id = R.id.subtext4;
      TextView subtext4 = ViewBindings.findChildViewById(rootView, id);
      if (subtext4 == null) {
        break missingId;
      }

      id = R.id.subtext5;
      TextView subtext5 = ViewBindings.findChildViewById(rootView, id);
      if (subtext5 == null) {
        break missingId;
      }

      id = R.id.subtext6;
      TextView subtext6 = ViewBindings.findChildViewById(rootView, id);
      if (subtext6 == null) {
        break missingId;
      }

      id = R.id.wrapper;
      ScrollView wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. The root is cast here, so a root that
      // is not a ConstraintLayout fails with ClassCastException only after every lookup has
      // passed.
      return new HomeBinding((ConstraintLayout) rootView, alert, alertCount, deleteBadge,
          deleteCount, drawerArrow, arrowIcon, bottomNav, cardView, alertDescription, date,
          deleteDescription, drawer, settings, text, binding_header, cardView2, credit, date2,
          cardView3, drawerSubtext, dropbox, dropboxText, frameLayout, cardView4, binding_include,
          line, name, binding_nav, binding_navbar, subtext, subtext2, subtext3, subtext4, subtext5,
          subtext6, wrapper);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
