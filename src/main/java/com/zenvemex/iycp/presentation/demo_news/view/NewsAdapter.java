/*
 * Adapts a list of feed items to RecyclerView rows: onCreateViewHolder inflates a row binding and
 * wraps it in a NewsViewHolder, and onBindViewHolder casts the holder and passes it the item at
 * that position. Binding fills the row's text views, turns the HTML title into trimmed plain text,
 * formats the date, and makes a tap on the row open NewsDetailActivity for that item.
 */
package com.zenvemex.iycp.presentation.demo_news.view;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GuidelineTextBinding;
import o6.d_2;
import records.FeedItem;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter {

	/**
	 * The list is kept by reference and every element is cast to FeedItem; any other element type
	 * throws in bindItem.
	 */
	private final ArrayList items;
	private final d_2 imageLoader;

	NewsAdapter(ArrayList items) {
		this.items = items;
		imageLoader = d_2.i();
	}

	public class NewsViewHolder extends RecyclerView.ViewHolder {

		private final GuidelineTextBinding binding;

		public NewsViewHolder(GuidelineTextBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void bind(FeedItem item) {
			imageLoader.e(item.getAuthor(), binding.numberisLocation);
			binding.unitText.setText(item.getLabel());
			binding.headerText.setText(item.getSummary());
			String cleanedHtmlTitle = htmlToPlainText(item.getTitle());
			binding.numberText.setText(cleanedHtmlTitle.trim());
			// The date is formatted from its millisecond value with the TYPICAL_EUROPEAN_DATE
			// pattern.
			String longDate = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, item.getDate().getTime());
			binding.locationText.setText(longDate);

			// The listener captures this item, so a recycled row opens the record it was most
			// recently bound to.
			binding.getRoot().setOnClickListener(view -> NewsViewHolder.this.openDetail(item, view));
		}

		// strips leftover tags and entities and a leading image placeholder line
		private String htmlToPlainText(String htmlTitle) {
			// Html.fromHtml renders the markup first; the regexes then remove any tags and
			// entities still in the text, and double newlines are collapsed in a single
			// non-overlapping pass, so three newlines in a row become two.
			String cleanHtmlTitle = Html.fromHtml(htmlTitle).toString().replaceAll("<.*?>", " ").replaceAll("&.*?;", "").replaceAll("\n\n", "\n");
			// Only one leading line is cut: for an object-replacement character, a newline, then
			// Headline, only Headline remains.
			if(cleanHtmlTitle.startsWith("\uFFFC\n") || cleanHtmlTitle.startsWith("\n")) {
				cleanHtmlTitle = cleanHtmlTitle.substring(cleanHtmlTitle.indexOf("\n") + 1);
			}
			return cleanHtmlTitle;
		}

		//invoking start() method in NewsDetailActivity
		private void openDetail(FeedItem item, View view) {
			NewsDetailActivity.start(binding.getRoot().getContext(), item);
		}

	}

	public void bindItem(NewsViewHolder holder, int position) {
		holder.bind((FeedItem) items.get(position));
	}

	@Override
	public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
		GuidelineTextBinding binding = GuidelineTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
		return new NewsViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		// Reads the size from the list held by reference each time, so it follows later changes to
		// that list.
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns NewsViewHolder.
		bindItem((NewsViewHolder)holder, position);
	}
}
