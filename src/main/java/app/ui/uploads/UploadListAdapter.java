/*
 * Lists the queue's items of one FormField type, taken once by collectItems into an id-to-Booking
 * map plus an id list that fixes the row order. A full bind draws a row from its Booking and the
 * state the queue has stored for it. The notify, move and remove methods send partial updates as
 * string payloads: the label prefix picks a handler and the rest of the string carries the data.
 * ItemViewHolder owns the four row states (started, progress, finished, error), and its controls
 * call back into the queue. The map and the list must change together, which is why moveItem and
 * removeItem edit both.
 */
package app.ui.uploads;

import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageItemBinding;
import app.events.ResourceProvider;
import app.gallery.upload.MediaUploadQueue;
import app.login.BindingFactory;
import app.model3.Booking;
import app.model3.FormField;
import app.util2.CollectionUtils;
import app.util2.DefaultValueMap;
import app.util3.ColorUtils;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the progress of the uploads of one type held by a {@link MediaUploadQueue}.
 */
public class UploadListAdapter extends RecyclerView.Adapter {
    // ids of the shown items, in display order
    private final List ids;
    /**
     * Maps each PayloadType to the handler that applies that partial update; ERROR has no entry
     * and falls to the default built in bindPayloads.
     */
    private final Map payloadHandlers;
    private final int tintColor;
    private final FormField type;
    private final ResourceProvider strings;
    private final MediaUploadQueue uploads;
    private final HashMap uploadsById;

    public UploadListAdapter(ResourceProvider strings, int tintColor, MediaUploadQueue uploads, FormField type) {
        // This is a one-time snapshot; later rows only change through moveItem and removeItem.
        this.uploadsById = uploads.collectItems(type);
        this.strings = strings;
        this.tintColor = tintColor;
        this.uploads = uploads;
        this.type = type;
        Long[] keys = new Long[this.uploadsById.size()];
        // Row order is the key set's iteration order at this moment; copying it into an ArrayList
        // makes it modifiable for moveItem and removeItem.
        this.ids = new ArrayList(Arrays.asList((Long[]) this.uploadsById.keySet().toArray(keys)));
        this.payloadHandlers = new HashMap();
        this.payloadHandlers.put(PayloadType.START, new StartHandler());
        this.payloadHandlers.put(PayloadType.END, new EndHandler());
        this.payloadHandlers.put(PayloadType.UPDATE, new ProgressHandler());
    }

    @Override
    public int getItemCount() {
        return this.ids.size();
    }

    public void bindItem( ItemViewHolder holder, int position) {
        // ids is kept in step with uploadsById, so the id at a position always has its Booking in
        // the map.
        long id = (Long) this.ids.get(position);
        Booking item = (Booking) this.uploadsById.get(Long.valueOf(id)) ;
        // When no Booking is found, the recycled holder keeps whatever it showed before.
        if (item != null) {
            // The queue supplies the row's media type, and bind then applies the stored state on
            // top.
            holder.bind(this.uploads.mediaTypeOfItem(this.type, id), id, item);
        }
    }

    public void bindPayloads( ItemViewHolder holder, int position, List list) {
        // With no payloads, the row gets a full rebind.
        if (CollectionUtils.isEmptyList(list) || list.isEmpty()) {
            bindItem(holder, position);
        } else if (list.get(0) instanceof String) {
            String payload = (String) list.get(0);
            PayloadType pt = PayloadType.fromPayload(payload);
            // A string with no known label prefix is dropped.
            if (pt != null) {
                // payload types without a handler in the map show the error state
                PayloadHandler handler = (PayloadHandler) new DefaultValueMap(this.payloadHandlers).getOrDefaultValue(pt, new ErrorHandler(this.uploads, this.ids, position)) ;
                // ErrorHandler ignores the payload text and reads the message for this position
                // from the queue.
                handler.handlePayload(holder, payload, pt);
            }
        }
    }

    private enum PayloadType {
        START("Start"),
        END("End"),
        UPDATE("Update"),
        ERROR("Error");

        private final String label;

        PayloadType(String label) {
            this.label = label;
        }

        /**
         * Matches by prefix in declaration order, so "Update42" gives UPDATE and "Start12,3" gives
         * START; the result is null when no prefix fits.
         */
        public static PayloadType fromPayload(String payload) {
            for (PayloadType payloadType : values()) {
                if (payload.startsWith(payloadType.getLabel())) {
                    return payloadType;
                }
            }
            return null;
        }

        public String getLabel() {
            return this.label;
        }
    }

    private static class StartHandler implements PayloadHandler {
        private StartHandler() {
        }

        @Override
        public void handlePayload(ItemViewHolder itemViewHolder, String payload, PayloadType payloadType) {
            try {
                // Removing the label turns "Start12,3" into "12,3", which splits into ["12", "3"]:
                // the first part is the id and the second the MediaType2 ordinal.
                String[] split = payload.replace(payloadType.getLabel(), "").split(",");
                // A parse or index failure is caught and printed, and the row is left unchanged.
                itemViewHolder.showStarted(MediaUploadQueue.MediaType2.values()[Integer.parseInt(split[1])], Integer.parseInt(split[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class EndHandler implements PayloadHandler {
        private EndHandler() {
        }

        @Override
        public void handlePayload(ItemViewHolder itemViewHolder, String payload, PayloadType payloadType) {
            // The rest of the payload is the MediaType2 ordinal, so "End1" picks values()[1].
            MediaUploadQueue.MediaType2 mediaType = MediaUploadQueue.MediaType2.values()[Integer.parseInt(payload.replace(payloadType.getLabel(), ""))];
            itemViewHolder.showFinishing(mediaType);
        }
    }

    private static class ProgressHandler implements PayloadHandler {
        private ProgressHandler() {
        }

        @Override
        public void handlePayload(ItemViewHolder itemViewHolder, String payload, PayloadType payloadType) {
            try {
                // "Update42" shows 42, although showProgress ignores it while the row shows the
                // error state.
                itemViewHolder.showProgress(Integer.parseInt(payload.replace(payloadType.getLabel(), "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class ErrorHandler implements PayloadHandler {
        private final MediaUploadQueue uploads;
        private final List ids;
        private final int position;

        ErrorHandler(MediaUploadQueue mediaUploadQueue, List imagesDataList, int index) {
            this.uploads = mediaUploadQueue;
            this.ids = imagesDataList;
            this.position = index;
        }

        @Override
        public void handlePayload(ItemViewHolder itemViewHolder, String payload, PayloadType payloadType) {
            // The position is the one being bound when the payload arrived, so the message belongs
            // to that row's current id.
            itemViewHolder.showError(this.uploads.getErrorMessage((Long) this.ids.get(this.position)));
        }
    }

    private interface PayloadHandler {
        void handlePayload(ItemViewHolder itemViewHolder, String payload, PayloadType payloadType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        bindItem((ItemViewHolder) viewholder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position, List payloads) {
        bindPayloads((ItemViewHolder) viewholder, position, payloads);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached to the parent here, because RecyclerView adds item views
        // itself.
        PageItemBinding updatedView = PageItemBinding.inflate(BindingFactory.from(parent), parent, false);
        return new ItemViewHolder(this.strings, this.tintColor, this.uploads, updatedView, this.type);
    }

    /**
     * Updates the progress shown for the item with the given id.
     */
    public void notifyProgress(long id, int progress) {
        // The payload is "Update" followed by the progress, so 42 becomes "Update42" and only the
        // progress fields are refreshed instead of the whole row.
        notifyItemChanged(this.ids.indexOf(id), PayloadType.UPDATE.getLabel() + progress);
    }

    public void removeItem(long id) {
        // The id must be in the list. indexOf gives an int, so ids.remove takes the index
        // overload, while uploadsById.remove boxes the long into a Long key.
        int indexOf = this.ids.indexOf(id);
        this.uploadsById.remove(id);
        this.ids.remove(indexOf);
        // Both collections are updated before the notification, so getItemCount already matches
        // the removal.
        notifyItemRemoved(indexOf);
    }

    public void notifyFailed(long id) {
        // The bare label carries no data, since ErrorHandler fetches the message from the queue.
        notifyItemChanged(this.ids.indexOf(id), PayloadType.ERROR.getLabel());
    }

    public void notifyStateChanged(MediaUploadQueue.MediaType2 mediaType, long id) {
        // Sends "End" followed by the ordinal, so ordinal 1 becomes "End1".
        notifyItemChanged(this.ids.indexOf(id), PayloadType.END.getLabel() + mediaType.ordinal());
    }

    // puts newId in place of oldId and restarts the item's progress
    public void moveItem(MediaUploadQueue.MediaType2 mediaType, long newId, long oldId) {
        // If newId already has a row, only the restart is sent.
        int i = this.ids.indexOf(newId);
        if (i == -1) {
            // Otherwise oldId must have a row. Its Booking moves to the new key and the id is
            // swapped in place, so ids [7, 9] with old id 9 and new id 12 become [7, 12].
            i = this.ids.indexOf(oldId);
            Booking uploadItem = (Booking) this.uploadsById.get(oldId);
            this.uploadsById.remove(Long.valueOf(oldId));
            this.uploadsById.put(newId, uploadItem);
            this.ids.remove(i);
            this.ids.add(i, Long.valueOf(newId));
        }
        // Sends, for example, "Start12,1", which resets the row to zero progress under the new id.
        notifyItemChanged(i, PayloadType.START.getLabel() + newId + "," + mediaType.ordinal());
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final int tintColor;
        private final PageItemBinding binding;
        private final FormField type;
        private final ResourceProvider strings;
        private final MediaUploadQueue uploads;

        public ItemViewHolder(ResourceProvider strings, int tintColor, MediaUploadQueue uploads, PageItemBinding binding, FormField type) {
            super(binding.getRoot());
            this.strings = strings;
            this.tintColor = tintColor;
            this.uploads = uploads;
            this.binding = binding;
            this.type = type;
            binding.progressBar.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.withAlpha(tintColor, 100)));
        }

        public void bind(MediaUploadQueue.MediaType2 mediaType, long id, Booking b) {
            // The title shows the full name in bold, followed by the display key in parentheses.
            this.binding.title.setText(Html.fromHtml("<b>" + b.getFullName() + "</b> (" + b.getDisplayKey() + ")"));
            // Resets the row and rewires its buttons before the stored state is applied on top.
            showStarted(mediaType, id);
            // -1: failed, -2: finished, otherwise the progress
            int state = this.uploads.findItemState(this.type, id);
            if (state == -1) {
                showError(this.uploads.getErrorMessage(id));
            } else if (state == -2) {
                showFinishing(mediaType);
            } else {
                showProgress(state);
            }
        }

        public void showFinishing(MediaUploadQueue.MediaType2 mediaType) {
            // The finished state fills the bar and shows 100, with the uploaded label chosen by
            // whether the type is PHOTO.
            this.binding.badge.setText(mediaType == MediaUploadQueue.MediaType2.PHOTO ? R.string.badge_uploaded : R.string.badge_uploaded_video);
            this.binding.progressBar.setProgress(100);
            this.binding.subtitle.setText(String.format(this.strings.getString(R.string.card_label_progress), 100));
        }

        public void showProgress(Integer num) {
            // Once the error label is shown, progress updates are ignored until showStarted resets
            // the subtitle to "0%".
            if (this.binding.subtitle.getText().equals(this.strings.getString(R.string.card_label_error))) {
                return;
            }
            this.binding.progressBar.setProgress(num.intValue());
            this.binding.subtitle.setText(String.format(this.strings.getString(R.string.card_label_progress), num));
        }

        private void onCancelClicked(long id, View view) {
            // A click on icon asks the queue to retry this item.
            this.uploads.retryItem(this.type, id);
        }

        private void onRetryClicked(long id, View view) {
            // A click on thumbnail asks the queue to cancel this item, passing true.
            this.uploads.cancelItem(this.type, id, true);
        }

        public void showError(String message) {
            TextView textView = this.binding.badge;
            if (message == null) {
                // A null message falls back to the retry label.
                message = this.strings.getString(R.string.card_label_retry);
            }
            textView.setText(message);
            // The bar is filled to 100, and it is recolored below together with the subtitle.
            this.binding.progressBar.setProgress(100);
            this.binding.subtitle.setText(this.strings.getString(R.string.card_label_error));
            this.binding.subtitle.setTextColor(ColorUtils.darkenColor(this.strings.dimenToPx(R.dimen.card_radius)));
            this.binding.progressBar.setProgressTintList(ColorStateList.valueOf(ColorUtils.darkenColor(this.strings.dimenToPx(R.dimen.card_radius))));
            // Shows the two error controls that showStarted hides.
            this.binding.icon.setVisibility(View.VISIBLE);
            this.binding.thumbnail.setVisibility(View.VISIBLE);
        }

        public void showStarted(MediaUploadQueue.MediaType2 mediaType, long id) {
            // The badge text is chosen by whether the media type is PHOTO.
            this.binding.badge.setText(mediaType == MediaUploadQueue.MediaType2.PHOTO ? R.string.badge_uploading_photo : R.string.badge_uploading_video);
            this.binding.progressBar.setProgressTintList(ColorStateList.valueOf(this.tintColor));
            this.binding.progressBar.setProgress(0);
            this.binding.subtitle.setTextColor(ColorStateList.valueOf(this.tintColor));
            this.binding.subtitle.setText("0%");
            // Both controls stay hidden until showError makes them visible.
            this.binding.icon.setVisibility(View.GONE);
            this.binding.thumbnail.setVisibility(View.GONE);
            // The listeners capture this id, so the restart sent by moveItem rewires them to the
            // new id.
            this.binding.icon.setOnClickListener(cl -> onCancelClicked(id, cl));
            this.binding.thumbnail.setOnClickListener(cl -> onRetryClicked(id, cl));
        }
    }
}
