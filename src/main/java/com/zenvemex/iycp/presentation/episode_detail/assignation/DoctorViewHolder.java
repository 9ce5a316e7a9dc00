/*
 * Row holder that shows a doctor's name with its first letter as a tinted badge and reports taps
 * to the listener. The colors are applied once per holder, and the click target is rebound on
 * every bind.
 */
package com.zenvemex.iycp.presentation.episode_detail.assignation;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchTextBinding;

import app.model3.Dimensions;
import app.model3.GroupedItem;

import androidx.core.widget.TextViewCompat;

public class DoctorViewHolder extends RecyclerView.ViewHolder
{
    private final SwitchTextBinding binding;
    private final OnDoctorClickListener listener;

    public DoctorViewHolder(SwitchTextBinding binding, Dimensions colors, OnDoctorClickListener listener)
    {
        super(binding.getRoot());

        this.binding = binding;
        this.listener = listener;

        // These rows reuse a switch layout but never show its toggle.
        binding.toggle.setVisibility(View.GONE);

        // Height becomes the text color and width the drawable tint, the same
        // foreground/background order the presenter uses for applyColors.
        binding.titleText.setTextColor(colors.getHeight());

        TextViewCompat.setCompoundDrawableTintList(binding.titleText, ColorStateList.valueOf(colors.getWidth()));
    }

    public void bind(GroupedItem doctor)
    {
        binding.subtitleText.setText(doctor.getName());
        // The badge is the name's first character, so an empty name makes substring throw.
        binding.titleText.setText(doctor.getName().substring(0, 1));

        // Holders are recycled, so the click listener is reset on each bind to capture the doctor
        // now shown. With a null listener, rows stay unclickable.
        if (listener != null)
            binding.getRoot().setOnClickListener((View v) -> onItemClicked(doctor, v));
    }

    private void onItemClicked(GroupedItem doctor, View v)
    {
        listener.onDoctorClick(doctor);
    }

    public interface OnDoctorClickListener
    {
        void onDoctorClick(GroupedItem doctor);
    }
}
