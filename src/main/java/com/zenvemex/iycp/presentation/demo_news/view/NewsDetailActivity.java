/*
 * Shows one feed item in full: start packs the item into an Intent extra keyed by an ActivityParam
 * name, and onCreate inflates the layout, sets up the toolbar and reads that same extra back to
 * fill the views. The toolbar's home item is routed to the back dispatcher.
 */
package com.zenvemex.iycp.presentation.demo_news.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import app.binding.ItemHeaderBinding;
import app.events.ResourceProvider;
import com.zenvemex.iycp.R;
import o6.d_2;
import records.FeedItem;
import app.ui3.ToolbarController;
import app.util2.ActivityParam;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

public class NewsDetailActivity extends NewsDetailActivityBase {

	ToolbarController toolbarController;
	ResourceProvider resources;

	private ItemHeaderBinding binding;

	private void setupToolbar() {
		toolbarController.attachToolbar(binding.toolbar.getRoot());
		toolbarController.applyColors(resources.dimenToPx(R.color.color_filter), Color.WHITE, true);
	}

	/**
	 * Uses the Serializable overload of putExtra; bindRecord reads the item back under the same
	 * key.
	 */
	public static void start(Context context, FeedItem item) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), item);
		context.startActivity(intent);
	}

	private void bindRecord(Intent intent) {
		FeedItem item = (FeedItem) intent.getSerializableExtra(ActivityParam.ACTIVITY_PARAM_1.name());
		// Without the extra the screen keeps its inflated layout, with only the toolbar set up.
		if (item == null) return;
		toolbarController.setTitle(item.getSummary());

		d_2.i().e(item.getAuthor(), binding.iconView);

		binding.badgeText.setText(item.getLabel());

		// drop inline images from the HTML before rendering it
		String htmlNoImageTitle = item.getTitle().replaceAll("<img.*?>","");
		// Example: <p>Hi<img src=x>there</p> becomes <p>Hithere</p> before rendering; the
		// reluctant match ends each removal at the first closing bracket.
		binding.subtitleText.setText(Html.fromHtml(htmlNoImageTitle));

		String longDate = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, item.getDate().getTime());

		// Joins the summary and the formatted date with a spaced hyphen between them.
		String composedTitle = String.format("%s - %s", item.getSummary() , longDate);

		binding.titleText.setText(composedTitle);


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ItemHeaderBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupToolbar();

		bindRecord(getIntent());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed;
		// Only the home item is handled here, sent through the back dispatcher so it acts like the
		// system back action; every other item goes to the superclass.
		if(item.getItemId() == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}
}
