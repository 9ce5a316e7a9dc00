/*
 * Drives a step header over a list of StepLabels. A back view (avatarView) and a next or finish
 * view (coverView) move a position index, and each move refreshes three labels and the button
 * looks. An optional StepListener can refuse moves through canMove and finishing through
 * canFinish, and it hears onPositionChanged and onFinish. The constructor only binds the buttons,
 * so setPosition must be called once before the labels show anything.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import android.view.View;
import android.widget.TextView;

import app.binding.ProfileBinding;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;

import com.zenvemex.iycp.R;

import java.util.Arrays;
import java.util.List;

public class ElementStepper {
	private final ResourceProvider context;
	private final TextHelper buttonsController;
	private final List items;
	private final ProfileBinding binding;
	private int position;
	private StepListener stepListener;
	
	public ElementStepper (final ResourceProvider context, final ProfileBinding binding, final List items) {
		this.context = context;
		this.binding = binding;
		this.items = items;
		buttonsController = new TextHelper(context);
		bindButtons(this.binding, this.items);
	}
	
	private void tryFinish () {
		if (stepListener != null) {
			if (stepListener.canFinish()) {
				stepListener.onFinish();
			}
		}
	}
	
	/**
	 * Without a listener every move is accepted. When canMove returns false, the position, labels
	 * and listener all stay unchanged.
	 */
	private void moveToPosition (int currentPosition, int position) {
		if (stepListener != null) {
			if (!stepListener.canMove(currentPosition, position)) {
				return;
			}
		}
		this.setPosition(position);
		if (stepListener != null) {
			stepListener.onPositionChanged(position);
		}
	}
	
	/**
	 * With three items, next moves 0 to 1 and then 1 to 2. At 2 it calls tryFinish instead, which
	 * finishes only if a listener exists and canFinish returns true.
	 */
	private void onNextClicked (final View view) {
		if (position < items.size() - 1) {
			moveToPosition(position, position + 1);
		} else {
			tryFinish();
		}
	}
	
	private void onPreviousClicked (final View view) {
		moveToPosition(position, position - 1);
	}
	
	/**
	 * Receives the same list the constructor stored, so it behaves like onNextClicked.
	 */
	private void onNextClickedWithList (final List items, final View view) {
		if (position < items.size() - 1) {
			moveToPosition(position, position + 1);
		} else {
			tryFinish();
		}
	}
	
	private void bindButtons (final ProfileBinding binding, final List items) {
		buttonsController.setOnClickListeners(Arrays.asList(new View[]{binding.avatarView, binding.coverView}), Arrays.asList(new View.OnClickListener[]{view -> onPreviousClicked(view), view -> onNextClickedWithList(items, view)}));
	}
	
	/**
	 * Back is hidden on the first step. Next shows a check icon on the last step and a chevron
	 * everywhere else.
	 */
	private void updateButtons (final int position) {
		binding.avatarView.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
		binding.coverView.setImageResource((position == items.size() - 1) ? R.drawable.ic_black_check_circle_48dp : R.drawable.ic_black_chevron_right_48dp);
	}
	
	/**
	 * The third label is 1-based. For example, position 1 of 3 items formats position_of with 2
	 * and 3.
	 */
	private void updateLabels (final StepLabels stepLabels) {
		buttonsController.setTexts(Arrays.asList(new TextView[]{binding.emailText, binding.nameText, binding.bioText}), Arrays.asList(new String[]{context.getString(stepLabels.getSubtitleResId()), context.getString(stepLabels.getTitleResId()), context.getFormattedString(R.string.position_of, position + 1, items.size())}));
	}
	
	/**
	 * The index must be in range and every element of items must be a StepLabels. This call does
	 * not notify the listener.
	 */
	public void setPosition (int position) {
		this.position = position;
		updateLabels((StepLabels) items.get(position));
		updateButtons(position);
	}
	
	public void hide () {
		binding.getRoot().setVisibility(View.GONE);
	}
	
	public void show () {
		binding.getRoot().setVisibility(View.VISIBLE);
	}
	
	/**
	 * Replaces the listener bound in the constructor with one using onNextClicked. setNextListener
	 * below instead installs the caller's listener and skips all stepper logic.
	 */
	public void attachNextListener () {
		binding.coverView.setOnClickListener(view -> onNextClicked(view));
	}
	
	public void setBackgroundColor2 (int color) {
		binding.getRoot().setBackgroundColor(color);
	}
	
	public void setStepListener (StepListener stepListener) {
		this.stepListener = stepListener;
	}
	
	public void setNextListener (View.OnClickListener listener) {
		binding.coverView.setOnClickListener(listener);
	}
	
	public interface StepListener {
		void onPositionChanged(int lockButton);
		
		boolean canFinish();
		
		void onFinish();
		
		boolean canMove(int fromPosition, int toPosition);
	}
	
	public static class StepLabels {
		private final int subtitleResId;
		private final int titleResId;
		
		public StepLabels (final int subtitleResId, final int titleResId) {
			this.subtitleResId = subtitleResId;
			this.titleResId = titleResId;
		}
		
		public int getTitleResId () {
			return titleResId;
		}
		
		public int getSubtitleResId () {
			return subtitleResId;
		}
	}
}
