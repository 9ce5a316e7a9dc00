/*
 * Fills the quoted-message panel inside a message row. The constructor looks up the panel's child
 * views, tints its side bar by whether the row belongs to the current user, then writes the quoted
 * message's description plus either its first upload's path or its name. All binding happens in
 * the constructor, so a new instance is made each time a row is bound. The views must be looked up
 * before tinting and content run.
 */
package conversation.adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.events.ResourceProvider;

import app.model3.ConversationMessage;

import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;

public class AttachmentBinder {
    private View colorBar;
    private TextView titleText;
    private TextView fileNameText;
    private ImageView fileIcon;
    private final ResourceProvider resources;

    /**
     * Order matters here: applyTint and bindContent both use the view fields that bindViews
     * assigns.
     */
    public AttachmentBinder(View view, ConversationMessage item, boolean isOwner, ResourceProvider resources) {
        this.resources = resources;
        bindViews(view);
        applyTint(isOwner);
        bindContent(item);
    }

    private void bindViews(View view) {
        this.titleText = view.findViewById(R.id.title);
        this.fileNameText = view.findViewById(R.id.file_name);
        this.fileIcon = view.findViewById(R.id.file_icon);
        this.colorBar = view.findViewById(R.id.bar);
    }

    private void applyTint(boolean isOwner) {
        // Owner rows take the teal colour and every other row takes the darker one. The resolved
        // int is wrapped in a single-colour tint list, so the bar shows that colour in every
        // state.
        int color = isOwner ? this.resources.dimenToPx(R.color.teal_3) : this.resources.dimenToPx(R.color.darken_color);
        this.colorBar.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void bindContent(ConversationMessage item) {
        this.titleText.setText(item.describe());
        // With uploads, the icon is shown, the text is centred and the first upload's path is
        // used. Without uploads, the icon is removed from layout and the message name is
        // start-aligned.
        if (!CollectionUtils.isEmptyList(item.getPages())) {
            this.fileIcon.setVisibility(View.VISIBLE);
            this.fileNameText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            this.fileNameText.setText(((ConversationMessage.Upload) item.getPages().get(0)).getPath());
        } else {
            this.fileIcon.setVisibility(View.GONE);
            this.fileNameText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            this.fileNameText.setText(item.getName());
        }
    }
}
