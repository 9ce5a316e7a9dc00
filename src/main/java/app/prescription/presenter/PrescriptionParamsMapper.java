package app.prescription.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.model3.CodedEntry;

/**
 * Row of ItemListAdapter: shows one CodedEntry's label and code.
 */
public class PrescriptionParamsMapper extends RecyclerView.ViewHolder {
    private final TextView label;
    private final TextView value;

    PrescriptionParamsMapper(View itemView) {
        super(itemView);
        this.label = itemView.findViewById(R.id.label);
        this.value = itemView.findViewById(R.id.value);
    }

    void bind(CodedEntry entry) {
        label.setText(entry.getLabel());
        value.setText(entry.getCode());
    }
}
