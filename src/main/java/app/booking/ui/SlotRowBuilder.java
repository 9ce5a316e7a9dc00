/*
 * Builds one visit's strip in the booking grid. The constructor inflates the strip and appends it
 * to the container at once, and render then fills it. render stripes and fills a label row,
 * inserts it invisibly at the front of the strip, and adds a time cell and one icon per choice
 * through SlotItemConsumer. Each icon's ConfirmationPolicy, chosen from the choice's name and the
 * first appointment's confirmation, sets its drawable. It also decides whether a tap or long press
 * reports a status change, a confirmation or a cancel request to the BookingActionListener.
 */
package app.booking.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.android.AndroidEnvironment;
import app.binding.LinearRootBinding;
import app.binding.NestedTextBinding;
import app.booking.listeners.BookingActionListener;
import app.model3.Appointment;
import app.model3.FilterCriteria;
import app.model3.NursingTask;
import app.model3.IconHolder;
import app.model3.ItemPosition;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;
import com.zenvemex.iycp.R;

// Renders a single slot row inside BookingPanel: a header strip holding the row label,
// a date cell and one status icon per FilterCriteria.
public class SlotRowBuilder {

	private final AndroidEnvironment resources;
	private final BookingActionListener actions;
	/**
	 * Created in the constructor; render must follow for the strip to get any content.
	 */
	private LinearRootBinding headerBinding;
	private NestedTextBinding rowBinding;
	private final int textColor;

	public SlotRowBuilder(AndroidEnvironment resources,
			BookingActionListener actions,
			LayoutInflater inflater,
			LinearLayout container,
			int textColor) {
		this.resources = resources;
		this.actions = actions;
		this.textColor = textColor;
		inflateRows(inflater,
				container);
	}

	public static void addStatusIconForOwner(SlotRowBuilder owner,
			NursingTask item,
			Integer position,
			FilterCriteria status) {
		owner.addStatusIcon(item,
				position,
				status);
	}

	/**
	 * A missing date leaves the cell empty. A date that falls today shows the time without
	 * seconds, and any other date shows the date without the year.
	 */
	private void addTimeLabel(NursingTask item,
			Integer position) {
		final TextView header = new TextView(headerBinding.getRoot().getContext());
		header.setWidth((int) resources.getDimensionResource(R.dimen.width));
		// Uses the same width dimension as BookingPanel's header cells and the same height_2 as
		// the icons, so the cell lines up with both.
		header.setHeight((int) resources.getDimensionResource(R.dimen.height_2));
		header.setTextSize(12.0f);
		header.setGravity(Gravity.CENTER);
		header.setText(item.getDate() == null ? ""
				: CalendarUtils.format2(CalendarUtils.isToday(item.getDate()) ? DateFormatPattern.TYPICAL_EUROPEAN_TIME_NO_SECONDS
						: DateFormatPattern.TYPICAL_EUROPEAN_DATE_NO_YEAR,
						item.getDate().getTime()));
		applyStripeBackground(header,
				position);
		headerBinding.getRoot().addView(header);
	}

	/**
	 * Even positions get ic_background_4 and odd ones get ic_background_5, the pair that
	 * BookingPanel.rowBackground uses for the visible label row.
	 */
	private void applyRowBackground(Integer position) {
		rowBinding.getRoot().setBackground(resources.getDrawable(position % 2 == 0 ? R.drawable.ic_background_4 : R.drawable.ic_background_5));
	}

	private void inflateRows(LayoutInflater inflater,
			LinearLayout container) {
		// rowBinding is inflated against the strip only for its layout params and is attached
		// later in buildRow, while the strip joins the container right away.
		headerBinding = LinearRootBinding.inflate(inflater,
				container,
				false);
		rowBinding = NestedTextBinding.inflate(inflater,
				headerBinding.getRoot(),
				false);
		container.addView(headerBinding.getRoot());
	}

	private void bindRowText(NursingTask item) {
		rowBinding.text2.setText(item.getName5());
		rowBinding.text1.setTextColor(textColor);
		if (StringUtils.isEmpty(item.getDescription()))
			rowBinding.text1.setText(Html.fromHtml(String.format("<font color=#757575>%s</font> %s %s %s",
					item.getFormat(),
					item.getHint(),
					item.getUnit(),
					item.getGroup())));
		else
			rowBinding.text1.setText(Html.fromHtml(String.format("<font color=#757575>%s</font> %s %s %s <font color=#979797>| %s</font>",
					item.getFormat(),
					item.getHint(),
					item.getUnit(),
					item.getGroup(),
					item.getDescription())));
	}

	private void buildRow(NursingTask item,
			Integer position) {
		// Index 0 puts the label copy ahead of the time cell and the icons added next.
		headerBinding.getRoot().addView(rowBinding.getRoot(),
				0);
		// The panel's fixed label column stands over this copy, which only keeps the row's width.
		rowBinding.getRoot().setVisibility(View.INVISIBLE);
		addTimeLabel(item,
				position);
		// Adds one icon per choice, in the order of the choices.
		item.getChoices().forEach(new SlotItemConsumer(this,
				item,
				position));
	}

	/**
	 * A tap reports a status change when the icon is untagged and its policy either has no icon
	 * (-1) or has a fully opaque drawable (alpha 255). A confirmed entry whose icon has a drawable
	 * and the tag "Multiple-confirmation" asks for a tap confirmation instead. Any other tap does
	 * nothing.
	 */
	private void onIconClick(ConfirmationPolicy policy,
			NursingTask item,
			FilterCriteria status,
			boolean confirmed,
			ImageView icon,
			View clicked) {
		final Drawable drawable = policy != ConfirmationPolicy.NONE ? resources.getDrawable(policy.getIconRes()) : null;
		if ((policy.getIconRes() == -1 || resources.getDrawable(policy.getIconRes()).getAlpha() == 255) && clicked.getTag() == null) {
			actions.onStatusChanged(item,
					status,
					"");
		} else if (drawable != null && confirmed && clicked.getTag() != null && clicked.getTag().equals("Multiple-confirmation")) {
			actions.onTapConfirm(new ItemPosition(item,
					status),
					icon);
		}
	}

	/**
	 * Returning true consumes the long press. With a policy other than NONE and a fully opaque
	 * icon, an unconfirmed entry asks to cancel, and a confirmed, untagged one asks for a
	 * long-press confirmation.
	 */
	private boolean onIconLongClick(ConfirmationPolicy policy,
			boolean confirmed,
			NursingTask item,
			FilterCriteria status,
			ImageView icon,
			View clicked) {
		if (policy != ConfirmationPolicy.NONE) {
			final Drawable drawable = resources.getDrawable(policy.getIconRes());
			if (!confirmed && drawable.getAlpha() == 255)
				actions.onCancelRequested();
			else if (confirmed && drawable.getAlpha() == 255 && clicked.getTag() == null)
				actions.onLongPressConfirm(new ItemPosition(item,
						status),
						icon);
		}
		return true;
	}

	private void addStatusIcon(NursingTask item,
			Integer position,
			FilterCriteria status) {
		final ImageView icon = new ImageView(headerBinding.getRoot().getContext());
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int) resources.getDimensionResource(R.dimen.width),
				(int) resources.getDimensionResource(R.dimen.height_2));
		final IconHolder iconHolder = new IconHolder(icon,
				status);
		// An empty item list counts as unconfirmed; otherwise the first Appointment alone decides.
		boolean isConfirmed = false;
		if (!status.getItems().isEmpty())
			isConfirmed = ((Appointment) status.getItems().get(0)).isConfirmed();
		icon.setLayoutParams(layoutParams);
		ConfirmationPolicy confirm = ConfirmationPolicy.fromCode(status.getName());
		if (confirm != ConfirmationPolicy.NONE) {
			// A confirmed entry takes the ALLOW_DIRECT_CONFIRMATION icon and behaviour unless its
			// policy is IF_NEEDED. A NONE policy leaves the icon without a drawable.
			if (isConfirmed && confirm != ConfirmationPolicy.IF_NEEDED)
				confirm = ConfirmationPolicy.ALLOW_DIRECT_CONFIRMATION;
			final Drawable drawable = resources.getDrawable(confirm.getIconRes());
			iconHolder.setIcon(drawable);
			icon.setImageDrawable(drawable);
		}

		// These final copies exist because the lambdas below can only capture effectively final
		// locals, and confirm and isConfirmed are reassigned above.
		final ConfirmationPolicy resolvedPolicy = confirm;
		actions.registerIcon(iconHolder);
		final boolean resolvedConfirmed = isConfirmed;
		icon.setOnClickListener(v -> onIconClick(resolvedPolicy,
				item,
				status,
				resolvedConfirmed,
				icon,
				v));
		// Cancelled or confirmed entries get no long-press action.
		if (!status.getItems().isEmpty() && !((Appointment) status.getItems().get(0)).getStatus().equalsIgnoreCase("Anulada") && !((Appointment) status.getItems().get(0)).getStatus().equalsIgnoreCase("Confirmada"))
			icon.setOnLongClickListener(v -> onIconLongClick(resolvedPolicy,
					resolvedConfirmed,
					item,
					status,
					icon,
					v));
		// Appended after the time cell and any earlier icons, so the strip's order follows the
		// order of the choices.
		headerBinding.getRoot().addView(icon);
		applyStripeBackground(icon,
				position);
		icon.setPadding(resources.dpToPx(15.0f),
				resources.dpToPx(15.0f),
				resources.dpToPx(15.0f),
				resources.dpToPx(15.0f));
	}

	/**
	 * Even positions use ic_background_2 and odd ones use ic_background_3, so the time cells and
	 * icons stripe with the row.
	 */
	private void applyStripeBackground(View view,
			int position) {
		view.setBackground(resources.getDrawable(R.drawable.ic_background));
		if (position % 2 == 0)
			view.setBackground(resources.getDrawable(R.drawable.ic_background_2));
		else
			view.setBackground(resources.getDrawable(R.drawable.ic_background_3));
	}

	/**
	 * Sets the row background first, then the text, then the strip contents.
	 */
	public void render(NursingTask item,
			Integer position) {
		applyRowBackground(position);
		bindRowText(item);
		buildRow(item,
				position);
	}
}
