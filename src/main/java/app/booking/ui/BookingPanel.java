/*
 * Builds a booking grid from two coordinated parts: chipGroup and bottomGroup hold header cells
 * and row labels, and contentLayout holds a header row of patient cells followed by one slot strip
 * per visit. bind stores the ResultLists and runs bindModel. bindModel rewires the scroll links,
 * empties every container, writes the header text and rebuilds the header and slot rows. setHeader
 * must be called before the first bind, because bindHeader reads the stored ShiftReport. Each slot
 * row is built in two halves: SlotRowBuilder makes the strip and createRowView makes the label
 * row, both with the same index, so their alternating backgrounds match.
 */
package app.booking.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.android.AndroidEnvironment;
import app.binding.LinearContainerBinding;
import app.binding.NestedTextBinding;
import app.binding.ScrollContentBinding2;
import app.binding.SimpleLinearBinding;
import app.booking.listeners.BookingActionListener;
import app.model3.NursingTask;
import app.model3.KeyValuePair;
import app.model3.ResultLists;
import app.model3.ShiftReport;
import app.model3.Worker;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import java.util.List;

// Booking panel made of header cells and slot rows. The two horizontal scrollers are
// kept in sync with each other, and so are the two vertical scrollers.
public class BookingPanel {

	private final AndroidEnvironment resources;
	private final ScrollContentBinding2 binding;
	private final LayoutInflater inflater;
	private final BookingActionListener actions;
	/**
	 * Inflated once here and reused on every bind. clearRows empties it and detaches it from
	 * contentLayout, so buildHeaderRows can add it again without the view already having a parent.
	 */
	private final LinearContainerBinding container;

	/**
	 * Set by bind before bindModel runs; buildHeaderRows reads the patient labels from it.
	 */
	private ResultLists model;
	/**
	 * Null until setHeader is called, and bindHeader dereferences it.
	 */
	private ShiftReport header;

	public BookingPanel(AndroidEnvironment resources,
			ScrollContentBinding2 binding,
			LayoutInflater inflater,
			BookingActionListener actions) {
		this.resources = resources;
		this.binding = binding;
		this.inflater = inflater;
		this.actions = actions;
		container = LinearContainerBinding.inflate(inflater,
				binding.contentLayout,
				false);
	}

	// Stores the results and rebuilds all rows.
	public void bind(Worker worker,
			ResultLists results,
			int textColor) {
		model = results;
		bindModel(worker,
				results,
				textColor);
	}

	// Stores the header whose title is shown on the next bind call.
	public void setHeader(ShiftReport header) {
		this.header = header;
	}

	private void bindRowClick(Worker presenter,
			NestedTextBinding binding,
			NursingTask page) {
		// Each row gets its own BaseFragment over its iconGrid. The click handler captures that
		// fragment, so the selected options are read from it when the row is tapped.
		final BaseFragment fragment = new BaseFragment(binding.iconGrid);
		fragment.bindPanel(presenter,
				page);
		binding.getRoot().setOnClickListener(v -> onSlotClick(page,
				fragment,
				v));
	}

	public static boolean isNotActive(KeyValuePair status) {
		return isNotActiveTask(status);
	}

	public static void addSlotRowForConsumer(BookingPanel panel,
			int textColor,
			Worker presenter,
			Integer index,
			NursingTask page) {
		panel.addSlotRow(textColor,
				presenter,
				index,
				page);
	}

	public static void addTextRow(BookingPanel panel,
			LinearLayout layout,
			String patient) {
		panel.addCellPair(layout,
				patient);
	}

	/**
	 * Lays out the header. chipGroup gets a title row and bottomGroup gets an empty row. A new
	 * layout then gets an inner row, a default cell and one cell per patient, and chipGroup
	 * receives a matching copy of each cell. For example, patients ["A","B"] give chipGroup the
	 * title row plus three cells (default, A, B) and give the layout its inner row plus the same
	 * three cells.
	 */
	private void buildHeaderRows(List pages) {
		final SimpleLinearBinding titleRow = SimpleLinearBinding.inflate(inflater,
				binding.getRoot(),
				false);
		final SimpleLinearBinding headerRow = SimpleLinearBinding.inflate(inflater,
				binding.getRoot(),
				false);
		final SimpleLinearBinding outer = SimpleLinearBinding.inflate(inflater,
				binding.getRoot(),
				false);
		binding.chipGroup.addView(titleRow.getRoot());
		binding.bottomGroup.addView(headerRow.getRoot());
		final LinearLayout layout = new LinearLayout(container.getRoot().getContext());
		layout.setBackground(resources.getDrawable(R.drawable.ic_layout));
		layout.addView(outer.getRoot());
		// The same default cell is also added to chipGroup, so both sides keep the same cell
		// count.
		layout.addView(createTextCell(null));
		binding.chipGroup.addView(createTextCell(null));
		pages.forEach(new LayoutRowConsumer(this, layout));
		// bindModel calls this before any slot row exists, so container becomes the first child of
		// contentLayout, ahead of every strip.
		container.getRoot().addView(layout);
		binding.contentLayout.addView(container.getRoot());
	}

	private void resetScrollListeners() {
		binding.emptyText.setOnClickListener(this::onInfoClick);
		binding.chipScroll.setOnScrollChangeListener(null);
		binding.tabScroll.setOnScrollChangeListener(null);
		binding.rightScroll.setOnScrollChangeListener(null);
		binding.leftScroll.setOnScrollChangeListener(null);
		// Each pair is linked in both directions, so scrolling either partner moves the other.
		linkHorizontalScroll(binding.chipScroll,
				binding.tabScroll);
		linkHorizontalScroll(binding.tabScroll,
				binding.chipScroll);
		linkVerticalScroll(binding.rightScroll,
				binding.leftScroll);
		linkVerticalScroll(binding.leftScroll,
				binding.rightScroll);
		// Resetting chipScroll and rightScroll to the origin also carries tabScroll and leftScroll
		// there, through the links just installed.
		binding.chipScroll.scrollTo(0,
				0);
		binding.rightScroll.scrollTo(0,
				0);
	}

	private void bindModel(Worker presenter,
			ResultLists model,
			int textColor) {
		// Order matters: listeners and rows are reset first, and the header must be built before
		// the slot rows so that it stays first in contentLayout.
		resetScrollListeners();
		clearRows();
		final List pages = model.getVisits();
		bindHeader(header);
		// Reads the patients through the field, which bind has just set to the same ResultLists as
		// the model parameter.
		buildHeaderRows(this.model.getPatients());
		// With no visits, all three backgrounds are removed, chipGroup's included, and the panel
		// keeps only the header cells.
		if (!CollectionUtils.isEmptyList(pages)) {
			binding.contentLayout.setBackground(resources.getDrawable(R.drawable.ic_layout));
			binding.bottomGroup.setBackground(resources.getDrawable(R.drawable.ic_layout));
			CollectionUtils.forEachIndexed(model.getVisits(),
					new FormView(this,
							textColor,
							presenter));
		} else {
			binding.contentLayout.setBackground(null);
			binding.bottomGroup.setBackground(null);
			binding.chipGroup.setBackground(null);
		}
	}

	private void bindHeader(ShiftReport model) {
		binding.emptyText.setText(model.buildText(resources));
	}

	private int rowBackground(NursingTask page,
			int rowIndex) {
		// Any option accepted by ItemSource overrides the stripe with ic_booking_panel. Otherwise
		// rows alternate: index 0 gets ic_background_4 and index 1 gets ic_background_5, the same
		// pair SlotRowBuilder.applyRowBackground uses.
		if (page.getOptions().stream().anyMatch(new ItemSource()))
			return R.drawable.ic_booking_panel;
		if (rowIndex % 2 == 0)
			return R.drawable.ic_background_4;
		else
			return R.drawable.ic_background_5;
	}

	private NestedTextBinding createRowView(NursingTask page,
			int index,
			int textColor) {
		final NestedTextBinding rowBinding = NestedTextBinding.inflate(inflater,
				binding.chipGroup,
				false);
		rowBinding.text2.setText(page.getName5());
		// The format is shown in grey ahead of hint, unit and group, and a non-empty description
		// is appended after a bar in a lighter grey.
		if (StringUtils.isEmpty(page.getDescription()))
			rowBinding.text1.setText(Html.fromHtml(String.format("<font color=#757575>%s</font> %s %s %s",
					page.getFormat(),
					page.getHint(),
					page.getUnit(),
					page.getGroup())));
		else
			rowBinding.text1.setText(Html.fromHtml(String.format("<font color=#757575>%s</font> %s %s %s <font color=#979797>| %s</font>",
					page.getFormat(),
					page.getHint(),
					page.getUnit(),
					page.getGroup(),
					page.getDescription())));
		// textColor applies only to the parts not wrapped in font tags.
		rowBinding.text1.setTextColor(textColor);
		final int drawable = rowBackground(page,
				index);
		rowBinding.getRoot().setBackground(resources.getDrawable(drawable));
		return rowBinding;
	}

	/**
	 * Every cell uses the same width and height dimensions, stays on one line and ends in an
	 * ellipsis when the label is longer. A null label shows the booking_panel_cell string.
	 */
	private TextView createTextCell(String patient) {
		final TextView cell = new TextView(binding.getRoot().getContext());
		cell.setGravity(Gravity.CENTER);
		cell.setSingleLine(true);
		cell.setEllipsize(TextUtils.TruncateAt.END);
		cell.setWidth((int) resources.getDimensionResource(R.dimen.width));
		cell.setHeight((int) resources.getDimensionResource(R.dimen.height));
		cell.setBackground(resources.getDrawable(R.drawable.ic_cell));
		cell.setText(patient == null ? resources.getString(R.string.booking_panel_cell) : patient);
		return cell;
	}

	/**
	 * Adding one cell to each side keeps the header layout and chipGroup at the same number of
	 * cells.
	 */
	private void addCellPair(LinearLayout layout,
			String patient) {
		layout.addView(createTextCell(patient));
		binding.chipGroup.addView(createTextCell(patient));
	}

	private void onInfoClick(View v) {
		actions.onInfoRequested();
	}

	/**
	 * Builds both halves of a slot row with the same index. SlotRowBuilder appends its strip to
	 * contentLayout in its constructor, and the label row goes to bottomGroup, so the nth strip
	 * and the nth label belong to the same visit.
	 */
	private void addSlotRow(int textColor,
			Worker presenter,
			Integer index,
			NursingTask page) {
		new SlotRowBuilder(resources,
				actions,
				inflater,
				binding.contentLayout,
				textColor).render(page,
				index);
		final NestedTextBinding rowBinding = createRowView(page,
				index,
				textColor);
		binding.bottomGroup.addView(rowBinding.getRoot());
		bindRowClick(presenter,
				rowBinding,
				page);
	}

	/**
	 * Compares the pair's key with the NOT_ACTIVE_TASK code, ignoring case.
	 */
	private static boolean isNotActiveTask(KeyValuePair status) {
		return status.getKey().equalsIgnoreCase(BaseFragment.TaskState.NOT_ACTIVE_TASK.getCode());
	}

	/**
	 * Copies the source's x onto the target and pins y at 0. The target's listener is cleared
	 * first so that scrollTo does not fire it and push the position back to the source; the link
	 * is restored afterwards. For example, chipScroll moving to x=120 scrolls tabScroll to (120,
	 * 0) without tabScroll echoing back.
	 */
	private void syncHorizontalScroll(HorizontalScrollView target,
			HorizontalScrollView source,
			View v,
			int newX,
			int newY,
			int oldX,
			int oldY) {
		target.setOnScrollChangeListener(null);
		target.scrollTo(newX,
				0);
		linkHorizontalScroll(target,
				source);
	}

	/**
	 * Works like syncHorizontalScroll for the vertical pair: x is pinned at 0 and only newY is
	 * copied.
	 */
	private void syncVerticalScroll(ScrollView target,
			ScrollView source,
			View v,
			int newX,
			int newY,
			int oldX,
			int oldY) {
		target.setOnScrollChangeListener(null);
		target.scrollTo(0,
				newY);
		linkVerticalScroll(target,
				source);
	}

	/**
	 * Forwards the row's fields, with hint, unit and group joined by single spaces, plus the
	 * options that the row's fragment reports as selected.
	 */
	private void onSlotClick(NursingTask page,
			BaseFragment fragment,
			View v) {
		actions.onSlotSelected(page.getName5(),
				page.getFormat(),
				page.getHint() + " " + page.getUnit() + " " + page.getGroup(),
				page.getDescription(),
				page.getOptions(),
				fragment.selectedOptions(page.getOptions()));
	}

	/**
	 * contentLayout.removeAllViews also detaches container, which is then emptied for reuse.
	 */
	private void clearRows() {
		binding.contentLayout.removeAllViews();
		binding.bottomGroup.removeAllViews();
		binding.chipGroup.removeAllViews();
		container.getRoot().removeAllViews();
	}

	/**
	 * The listener installed here makes other follow scroller.
	 */
	private void linkHorizontalScroll(HorizontalScrollView scroller,
			HorizontalScrollView other) {
		scroller.setOnScrollChangeListener((v,
				x,
				y,
				oldX,
				oldY) -> syncHorizontalScroll(other,
				scroller,
				v,
				x,
				y,
				oldX,
				oldY));
	}

	private void linkVerticalScroll(ScrollView scroller,
			ScrollView other) {
		scroller.setOnScrollChangeListener((v,
				x,
				y,
				oldX,
				oldY) -> syncVerticalScroll(other,
				scroller,
				v,
				x,
				y,
				oldX,
				oldY));
	}
}
