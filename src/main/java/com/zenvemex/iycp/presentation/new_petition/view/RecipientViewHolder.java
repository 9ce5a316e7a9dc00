/*
 * Holds the number and name views of one recipient row and fills them on bind.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.model3.TreatmentItem;

public class RecipientViewHolder extends RecyclerView.ViewHolder {
    private final TextView numberView;
    private final TextView nameView;

    RecipientViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name_view);
        numberView = (TextView) itemView.findViewById(R.id.number_view);
    }

    public void bind(int position, TreatmentItem item) {
        // The label uses the zero-based adapter position, so the first row shows "0. " before its
        // name.
        numberView.setText(String.valueOf(position));
        numberView.append(". ");
        nameView.setText(item.getName());
    }

    public void setNumberColor(int selectedColor) {
        // Called once when the holder is created, so rebinding keeps the color set then.
        numberView.setTextColor(selectedColor);
    }
}
