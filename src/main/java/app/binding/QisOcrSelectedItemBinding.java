package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QisOcrSelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final DetailBinding patientRow;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout optionalLayout;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView lotText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button saveButton;

  private QisOcrSelectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding toolbarLayout,
      @NonNull DetailBinding patientRow,
      @NonNull TextView headerView,
      @NonNull ImageView photoImage,
      @NonNull TextView nameText,
      @NonNull TextView referenceText,
      @NonNull TextView descriptionText,
      @NonNull LinearLayout optionalLayout,
      @NonNull TextView companyText,
      @NonNull TextView brandText,
      @NonNull TextView lotText,
      @NonNull TextView dateText,
      @NonNull TextView serialText,
      @NonNull Button closeButton,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.patientRow = patientRow;
    this.headerView = headerView;
    this.photoImage = photoImage;
    this.nameText = nameText;
    this.referenceText = referenceText;
    this.descriptionText = descriptionText;
    this.optionalLayout = optionalLayout;
    this.companyText = companyText;
    this.brandText = brandText;
    this.lotText = lotText;
    this.dateText = dateText;
    this.serialText = serialText;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QisOcrSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QisOcrSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qis_ocr_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QisOcrSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      AppBarBinding binding_toolbarLayout = AppBarBinding.bind(toolbarLayout);

      id = R.id.patient_row;
      View patientRow = ViewBindings.findChildViewById(rootView, id);
      if (patientRow == null) {
        break missingId;
      }
      DetailBinding binding_patientRow = DetailBinding.bind(patientRow);

      id = R.id.header_view;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.optional_layout;
      LinearLayout optionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayout == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.lot_text;
      TextView lotText = ViewBindings.findChildViewById(rootView, id);
      if (lotText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.serial_text;
      TextView serialText = ViewBindings.findChildViewById(rootView, id);
      if (serialText == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new QisOcrSelectedItemBinding((LinearLayout) rootView, binding_toolbarLayout, binding_patientRow, headerView, photoImage, nameText, referenceText, descriptionText, optionalLayout, companyText, brandText, lotText, dateText, serialText, closeButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
