package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a toolbar layout with nine required children; there is no inflate, so the caller supplies
 * an already inflated Toolbar root.
 */
public final class EmptyStateBinding4 implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  private EmptyStateBinding4(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull ImageView searchIcon, @NonNull ImageView filterIcon, @NonNull ImageView sortIcon,
      @NonNull LinearLayout tabsLayout, @NonNull ImageView menuIcon,
      @NonNull LinearLayout footerLayout, @NonNull TextView titleText,
      @NonNull EditText searchInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.sortIcon = sortIcon;
    this.tabsLayout = tabsLayout;
    this.menuIcon = menuIcon;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding4 bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order and the first one not found is reported by name; views found
    // before it are dropped with the exception.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // toolbar is the root cast a second time, so toolbar and getRoot() return the same object.
      Toolbar toolbar = (Toolbar) rootView;

      // A root that is not a Toolbar throws ClassCastException at the cast above, before this
      // constructor runs.
      return new EmptyStateBinding4((Toolbar) rootView, backButton, searchIcon, filterIcon,
          sortIcon, tabsLayout, menuIcon, footerLayout, titleText, searchInput, toolbar);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
