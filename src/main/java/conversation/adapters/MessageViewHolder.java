/*
 * Binds one conversation message row and is shared by all four row layouts. The preview, status
 * icon and expand views are null-checked before use. bind runs each part in turn: selection
 * background, day header, time, name with the first upload's path, status icon, expand panel,
 * preview text and the quoted-message panel. Clicks are routed to the adapter's ItemActionHandler,
 * and the expand button reports to the result callback given at construction.
 */
package conversation.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.appointments.ResultCallback;

import app.events.ResourceProvider;

import app.model3.Case;
import app.model3.ConversationMessage;

import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.Calendar;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    private TextView previewText;
    private TextView nameText;
    private TextView timeText;
    private ImageView statusIcon;
    private TextView dateLabel;
    private ConstraintLayout expandPanel;
    private View actionArea;
    private View attachmentContainer;
    private TextView expandButton;
    private final ResultCallback listener;
    /**
     * Set when the expand panel is shown and kept across rebinds of this holder. While it is set,
     * a bind that asks for expansion hides the panel instead. Only the expand button's click
     * clears it.
     */
    private boolean expanded;
    private final ResourceProvider resources;

    public MessageViewHolder(View view, ResultCallback listener, ResourceProvider resources) {
        super(view);
        this.resources = resources;
        this.listener = listener;

        bindViews(view);
    }

    private void bindViews(View view) {
        this.dateLabel = view.findViewById(R.id.data);
        this.nameText = view.findViewById(R.id.message);
        this.timeText = view.findViewById(R.id.d);
        this.statusIcon = view.findViewById(R.id.waiting);
        this.previewText = view.findViewById(R.id.info);
        this.expandPanel = view.findViewById(R.id.file_wrapper);
        this.actionArea = view.findViewById(R.id.action);
        this.attachmentContainer =  view.findViewById(R.id.file);
        this.expandButton = view.findViewById(R.id.download);
    }

    /**
     * These codes are the RecyclerView view types, and the adapter maps each one to a row layout.
     */
    public enum MessageViewType {
        OWNER(0),
        OTHER(1),
        FILE_OWNER(2),
        FILE_OTHER(3);

        private final int code;

        MessageViewType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    private void bindPreview(Case aCase, ConversationMessage item) {
        if (this.previewText != null) {
            // The preview is shown only when the case reports isNotCreator; otherwise it is
            // removed from layout.
            if (!aCase.isNotCreator()) {
                this.previewText.setVisibility(View.GONE);
            } else {
                this.previewText.setVisibility(View.VISIBLE);
                this.previewText.setText(item.describe());
            }
        }
    }

    private static boolean onActionLongClick(ConversationAdapter.ItemActionHandler handler, View view) {
        handler.toggleItem();
        return true;
    }

    private static void onActionClick(ConversationAdapter.ItemActionHandler handler, View view) {
        handler.onAttachmentClick();
    }

    /**
     * The first upload's path is appended straight after the name with no separator. With no
     * uploads, both listeners are cleared so a recycled holder keeps no stale clicks.
     */
    private void bindName(ConversationMessage item, ConversationAdapter.ItemActionHandler handler) {
        this.nameText.setText(item.getName());
        if (!CollectionUtils.isEmptyList(item.getPages())) {
            this.nameText.append(((ConversationMessage.Upload) item.getPages().get(0)).getPath());
            this.actionArea.setOnClickListener(view -> onActionClick(handler, view));
            this.actionArea.setOnLongClickListener(view -> onActionLongClick(handler, view));
        } else {
            this.actionArea.setOnClickListener(null);
            this.actionArea.setOnLongClickListener(null);
        }
    }

    private void bindTime(ConversationMessage item) {
        this.timeText.setText(CalendarUtils.formatTime(item.getDate().getTime()));
    }

    /**
     * Both branches set a colour, so a recycled holder never carries a previous row's highlight.
     */
    private void bindSelection(boolean selected) {
        if (selected) {
            this.itemView.setBackgroundColor(this.resources.dimenToPx(R.color.teal_2));
        } else {
            this.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private boolean isOwnerType(int type) {
        return type == MessageViewType.OWNER.getCode() ||
                type == MessageViewType.FILE_OWNER.getCode();
    }

    /**
     * A message without a code gets the filler icon. An owner row whose message is mandatory gets
     * the plain green circle, and any other row gets the response variant.
     */
    private void bindStatusIcon(ConversationMessage item, int type) {
        int res;
        if (this.statusIcon != null) {
            if (StringUtils.isEmpty(item.getCode())) {
                res = R.drawable.fillerun_response;
            } else if (isOwnerType(type) && item.isMandatory()) {
                res = R.drawable.custom_green_circle;
            } else {
                res = R.drawable.custom_green_circle_response;
            }
            this.statusIcon.setImageResource(res);
        }
    }

    private static boolean onAttachmentLongClick(ConversationAdapter.ItemActionHandler handler, View view) {
        handler.toggleItem();
        return true;
    }

    /**
     * Clicking the quoted panel calls onItemRemove, which sends the presenter the quoted message's
     * row index.
     */
    private static void onAttachmentClick(ConversationAdapter.ItemActionHandler handler, View view) {
        handler.onItemRemove();
    }

    /**
     * A new AttachmentBinder fills the panel on each bind, tinted for owner rows of either the
     * plain or file type.
     */
    private void bindAttachment(ConversationMessage item, int type, ConversationAdapter.ItemActionHandler handler) {
        if (item.getParent() != null) {
            this.attachmentContainer.setVisibility(View.VISIBLE);
            this.attachmentContainer.setOnClickListener(view -> onAttachmentClick(handler, view));
            this.attachmentContainer.setOnLongClickListener(view -> onAttachmentLongClick(handler, view));
            new AttachmentBinder(this.attachmentContainer, item.getParent(), isOwnerType(type), this.resources);
        } else {
            this.attachmentContainer.setVisibility(View.GONE);
            this.attachmentContainer.setOnClickListener(null);
        }
    }

    /**
     * The day header shows only when this message's formatted day differs from the previous row's.
     * Two messages on the same calendar day format to the same string, so the second one hides its
     * header. The comparison uses formatted strings, so it follows the pattern's granularity.
     */
    private void bindDate(ConversationMessage item, Calendar previousDate) {
        DateFormatPattern pattern = DateFormatPattern.TYPICAL_EUROPEAN_DATE;
        String currentFormatted = CalendarUtils.format2(pattern, item.getDate().getTime());
        boolean shouldShow = previousDate == null ||
                !currentFormatted.equals(CalendarUtils.format2(pattern, previousDate.getTime()));

        if (shouldShow) {
            this.dateLabel.setText(currentFormatted);
            this.dateLabel.setVisibility(View.VISIBLE);
        } else {
            this.dateLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the message to the callback, then clears the flag so a later bind that asks for
     * expansion can show the panel again.
     */
    private void onExpandClick(ConversationMessage item, View view) {
        this.listener.onResult(item);
        this.expanded = false;
    }

    private void bindExpand(ConversationMessage item, boolean shouldExpand) {
        if (this.expandPanel != null && this.expandButton != null) {
            if (shouldExpand && !expanded) {
                this.expanded = true;
                this.expandPanel.setVisibility(View.VISIBLE);
                this.expandButton.setOnClickListener(view -> onExpandClick(item, view));
            } else {
                this.expandPanel.setVisibility(View.GONE);
                this.expandButton.setOnClickListener(null);
            }
        }
    }

    /**
     * shouldExpand is true when the adapter lists this message as hidden.
     */
    public void bind(Case aCase, ConversationMessage item, Calendar previousDate, int type,
                     boolean selected, ConversationAdapter.ItemActionHandler handler, boolean shouldExpand) {
        bindSelection(selected);
        bindDate(item, previousDate);
        bindTime(item);
        bindName(item, handler);
        bindStatusIcon(item, type);
        bindExpand(item, shouldExpand);
        bindPreview(aCase, item);
        bindAttachment(item, type, handler);
    }
}
