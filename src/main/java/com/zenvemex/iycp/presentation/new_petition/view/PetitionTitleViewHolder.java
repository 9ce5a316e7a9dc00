/*
 * Section title row built on TextRowViewHolder, with a minimum height of 40dp and a light gray
 * background.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.binding.TextBinding;
import app.ui2.TextRowViewHolder;

public class PetitionTitleViewHolder extends TextRowViewHolder {
    private final AndroidEnvironment resources;

    PetitionTitleViewHolder(TextBinding binding, AndroidEnvironment resources) {
        super(binding, resources);
        this.resources = resources;
        itemView.setMinimumHeight(resources.dpToPx(40f));
    }

    @Override
    public void bindLabel(String text, TextRowViewHolder.TextStyle style) {
        super.bindLabel(text, style);
        // Set after the superclass bind, so this color replaces any background that bind applied.
        itemView.setBackgroundColor(resources.dimenToPx(R.color.lighter_gray));
    }
}
