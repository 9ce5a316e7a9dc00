/*
 * Minimal holder that shows one string in the row's time_text view.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TextViewHolder extends RecyclerView.ViewHolder {
    private final TextView label;

    public TextViewHolder(View itemView) {
        super(itemView);
        // The view is looked up once here, so bind only has to set the text.
        label = itemView.findViewById(R.id.time_text);
    }

    public void bind(String string) {
        label.setText(string);
    }
}
