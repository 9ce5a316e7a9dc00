/*
 * Fragment hosted by CreatePetitionActivity that shows a list of items, sex toggle buttons, an
 * image chosen by sex and side, and a horizontal trail of items already chosen. onCreateView binds
 * views and reads the chosen list from its arguments. It then initializes the injected
 * RequestPresenter with data pulled from the host activity, passing itself as the view. The
 * presenter calls back through the RequestView methods to draw the list, the trail, the image and
 * the button tints. Taps on the sex buttons go both to the activity and to the presenter.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

import app.android.AndroidEnvironment;
import app.cart.RequestPresenter;
import app.cart.RequestView;
import app.model3.Side;
import app.model3.Sex;
import app.ui2.BreadcrumbAdapter;
import app.ui2.RecyclerViewHelper;
import app.util2.ActivityParam;
import app.util2.CollectionUtils;
import app.util3.ColorUtils;

public class PetitionRecipientFragment extends HiltPetitionRecipientFragment implements RequestView {
	private CreatePetitionActivity activity;

	/**
	 * Package-visible so PetitionRecipientFragmentInjector can assign them. onCreateView calls
	 * requestPresenter, so it must be set before then.
	 */
	RequestPresenter requestPresenter;
	AndroidEnvironment environment;

	private List selectedItems;
	private ImageView iconView;
	private RecyclerView recyclerView;
	private RecyclerView itemsRecyclerView;
	private ImageView nextButton;
	private ImageView femaleButton;
	private ImageView maleButton;

	public PetitionRecipientFragment() {
	}
	
	private void bindViews(ViewGroup rootView) {
		iconView = (ImageView) rootView.findViewById(R.id.icon);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		// This view belongs to the host activity, not to this layout. activity must therefore be
		// assigned before bindViews runs, and showList changes a view outside the fragment.
		itemsRecyclerView = activity.getRecyclerView();
		nextButton = (ImageView) rootView.findViewById(R.id.next_button);
		femaleButton = (ImageView) rootView.findViewById(R.id.female_button);
		maleButton = (ImageView) rootView.findViewById(R.id.male_button);
	}

	public static PetitionRecipientFragment newInstance(ArrayList selectedTemplates) {
		PetitionRecipientFragment fragment = new PetitionRecipientFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList(ActivityParam.ACTIVITY_PARAM_1.name(), selectedTemplates);
		fragment.setArguments(args);

		return fragment;
	}
	
	private ViewGroup inflateRoot(LayoutInflater inflater, ViewGroup container) { 
		return (ViewGroup) inflater.inflate(R.layout.fragment_choose_recipient, container, false);
	}
	
	private void onNextClick(View v) {
		requestPresenter.toggleSort();
	}

	private void onMaleClick(View view) {
		activity.setSelectionCriteria(Sex.MALE);
		requestPresenter.setGender(Sex.MALE);
		showMaleView();
	}

	private void onFemaleClick(View view) {
		activity.setSelectionCriteria(Sex.FEMALE);
		requestPresenter.setGender(Sex.FEMALE);
		showFemaleView();
	}

	@Override
	public void showSortOptions(Sex sex, Side position) {
		int icon;
		// Any sex other than MALE, including null, falls to the female images, and any side other
		// than BACK gives the front image. For example, FEMALE with FRONT selects
		// body_female_front.
		if (sex == Sex.MALE) {
			icon = position == Side.BACK  ?  R.drawable.body_male_back : R.drawable.body_male_front;
		} else {
			icon = position == Side.BACK  ?  R.drawable.body_female_back : R.drawable.body_female_front;
		}
		iconView.setImageResource(icon);
	}

	@Override
	public void showItems(List items) {
		RecipientAdapter adapter = new RecipientAdapter(activity, items, selectedItems, environment);
		// The int from activity.getStep() replaces the adapter's default number color before any
		// row exists, which matters because the color is applied only when view holders are
		// created.
		adapter.setSelectedColor(activity.getStep());
		RecyclerViewHelper helper = new RecyclerViewHelper(activity, recyclerView);
		helper.setVerticalLayout();
		helper.setAdapter(adapter);
		if (activity.getSupportActionBar() != null) {
			activity.getSupportActionBar().setSubtitle(null);
		}
	}

	@Override
	public void showMaleView() {
		ColorUtils.setImageViewTint(maleButton, activity.getStep());
		ColorUtils.setImageViewTint(femaleButton, environment.dimenToPx(R.color.darkBackground));
	}

	@Override
	public void showList(List selectedItems) {
		if (activity.getSupportActionBar() != null) {
			activity.getSupportActionBar().invalidateOptionsMenu();
		}
		if (CollectionUtils.isEmptyList(selectedItems)) {
			itemsRecyclerView.setVisibility(View.GONE);
		} else {
			itemsRecyclerView.setVisibility(View.VISIBLE);
			BreadcrumbAdapter adapter = new BreadcrumbAdapter(environment, selectedItems);
			adapter.setItemClickListener(requestPresenter);
			RecyclerViewHelper helper = new RecyclerViewHelper(activity, itemsRecyclerView);
			helper.setHorizontalLayout();
			helper.setAdapter(adapter);
			// Scrolls to the last entry; with three chosen items this is position 2.
			itemsRecyclerView.smoothScrollToPosition(selectedItems.size() - 1);
		}
	}

	@Override
	public void showFemaleView() {
		ColorUtils.setImageViewTint(femaleButton, activity.getStep());
		ColorUtils.setImageViewTint(maleButton, environment.dimenToPx(R.color.darkBackground));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		activity = (CreatePetitionActivity) requireActivity();

		ViewGroup rootView = inflateRoot(inflater, parent);
		bindViews(rootView);

		// Read before initialize because the same list goes to the presenter and later to each
		// RecipientAdapter built in showItems.
		selectedItems = getArguments().getParcelableArrayList(ActivityParam.ACTIVITY_PARAM_1.name());
		requestPresenter.initialize(
				activity.getPolicy(),
				activity.presenter.getRole(),
				activity.getPetitionOptions(),
				activity.getSettings(),
				selectedItems,
				activity.getAccount(),
				activity.getPresenter(),
				this
		);
		if (getArguments() != null) {
			// A bundle built by newInstance has no ACTIVITY_PARAM_2 key, so for such a fragment
			// this passes false.
			requestPresenter.setLoading(getArguments().getBoolean(ActivityParam.ACTIVITY_PARAM_2.name(), false));
		}
		itemsRecyclerView.setBackgroundColor(ColorUtils.darkenColor(activity.getStep()));

		// Listeners are attached only after initialize, so taps cannot reach the presenter before
		// it has its data.
		nextButton.setOnClickListener(this::onNextClick);
		maleButton.setOnClickListener(this::onMaleClick);
		femaleButton.setOnClickListener(this::onFemaleClick);
		if (activity.getSupportActionBar() != null) {
			activity.getSupportActionBar().setTitle(R.string.Oggetto);
		}

		return rootView;
	}

	@Override
	public void showFilteredList(List items) {
		// The list must be an ArrayList at runtime; any other List type makes this cast throw
		// ClassCastException.
		activity.applyFilter((ArrayList) items);
	}

}
