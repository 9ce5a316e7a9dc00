/*
 * Lists feed items: onCreate inflates the layout, sets up the toolbar, the floating button and a
 * divider, then starts the injected loader with this activity as its callback. Loaded items are
 * wrapped in a new NewsAdapter, the finished callback makes the floating button visible, and
 * tapping that button opens SignActivity. The toolbar controller, loader and resources are
 * injected fields and must be set before onCreate, which the base class does when the context
 * becomes available.
 */
package com.zenvemex.iycp.presentation.demo_news.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.binding.RecyclerFabBinding;
import app.events.ResourceProvider;
import app.loader2.ListLoader;
import app.ui3.ToolbarController;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.demo_sign.view.SignActivity;

import java.util.ArrayList;

public class NewsActivity extends NewsActivityBase implements ListLoader.Callback {

	ToolbarController toolbarController;
	ListLoader loader;
	ResourceProvider resources;

	private RecyclerFabBinding binding;

	private void bindListeners() {
		binding.floatingButton.setOnClickListener(this::openSignActivity);
	}

	private void setupToolbar() {
		toolbarController.attachToolbar(binding.progressInclude.getRoot());
		toolbarController.applyColors(resources.dimenToPx(R.color.color_filter), Color.WHITE, false);
		toolbarController.setTitle(resources.getString(R.string.toolbar_controller_6));
	}

	private void openSignActivity(View view) {
		Intent intent = new Intent(this, SignActivity.class);
		startActivity(intent);
	}

	/**
	 * Adds a vertical divider between the list items
	 */
	private void setupRecyclerView() {
		DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		binding.recyclerList.addItemDecoration(decoration);
	}

	@Override
	public void onFinished() {
		binding.floatingButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemsLoaded(ArrayList items) {
		NewsAdapter adapter = new NewsAdapter(items);
		binding.recyclerList.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding has to exist before the setup helpers run, since each reads views from it;
		// the loader is started last so its callbacks find the list and button already set up.
		binding = RecyclerFabBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setupToolbar();
		bindListeners();
		setupRecyclerView();

		loader.start(this);
	}

}
