/*
 * Keeps the list of items for one code and date, fills it once from ItemRepository and pushes it
 * out through ItemLoader after edits. init must run first, on a thread with a Looper, because it
 * builds the Handler there. setView must be called before a load finishes, because the load
 * callback draws straight into the view. Edits to single items are batched by a one-second
 * debounce before the whole list is sent.
 */
package com.zenvemex.iycp.presentation.annotations;

import android.os.Handler;

import app.model3.ClipboardItem;
import app.model3.ErrorInfo;
import app.usecase.ResultCallback;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;
import java.util.List;

import app.repository.ItemLoader;
import app.repository.ItemRepository;

public class ItemListPresenter {

	private final ItemRepository repository;
	private String searchDate;
	private String searchCode;
	private ItemListView view;
	private final ItemLoader callback;
	private Handler handler;
	private Runnable refreshTask;
	private List items;

	public ItemListPresenter(ItemRepository repository, ItemLoader callback) {
		this.repository = repository;
		this.callback = callback;
	}

	/**
	 * One Runnable is created lazily and reused because Handler.removeCallbacks only drops posts
	 * of that same instance; a fresh Runnable per call would let every earlier post still fire.
	 */
	private Runnable getRefreshTask() {
		if (refreshTask == null) {
			refreshTask = new Runnable() {
				@Override
				public void run() {
					fetchItems();
				}
			};
		}
		return refreshTask;
	}

	public void init(String codeObrislja, String datumKrpanja, boolean hasItems) {
		handler = new Handler();
		this.searchCode = codeObrislja;
		this.searchDate = datumKrpanja;
		if (!hasItems) {
			repository.loadItems(codeObrislja, datumKrpanja, new ItemRepository.ItemsCallback() {
				@Override
				public void onItemsLoaded(boolean success, List items) {
					if (!success) {
						return;
					}
					ItemListPresenter.this.items = items;
					view.showRefreshed();
					view.showItems(items);
				}

				@Override
				public void onError(ErrorInfo error) {
				}
			});
		}
	}

	public void loadItem(int position, String value) {
		((ClipboardItem) items.get(position)).setValue(value);
		// Debounce: the items are sent one second after the last change
		handler.removeCallbacks(getRefreshTask());
		// Example: edits at 0 ms and 600 ms first post, then cancel and repost, so a single
		// fetchItems runs at about 1600 ms.
		handler.postDelayed(getRefreshTask(), 1000);
	}

	public void reloadItems() {
		items.clear();
		fetchItems();
		String currentDate = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, Calendar.getInstance().getTime());
		items.add(new ClipboardItem(currentDate, null));
		view.showItems(items);
	}

	public void setView(ItemListView view) {
		this.view = view;
	}

	public void fetchItems() {
		callback.loadItems(searchCode, searchDate, items, new ResultCallback() {
			public void onSuccessVoid(Void empty) {

			}

			@Override
			public void onError(ErrorInfo error) {

			}

			@Override
			public void onSuccess(Object result) {
				onSuccessVoid((Void) result);
			}
		});
	}

	public interface ItemListView {

		void showItems(List items);

		void showRefreshed();
	}
}
