/*
 * Wraps the views of one episode row and fills or hides them on request. The constructor finds the
 * fixed text and icon views once, then cacheViewIds builds a map from view id to view for the
 * call-type sections and a few indicators. selectSection uses each CallType's resource id to hide
 * every section in that map and show one. bindDetails sets the ambulant, hospitalized, priority
 * and badge indicators from an episode. Some setters, such as the note and status icon ones, look
 * their view up again on each call instead of using a cached field.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model3.AdmissionType;
import app.model3.Encounter;
import app.model3.CallType;
import app.model3.RehabilitationPass;
import app.events.ResourceProvider;
import app.util3.ColorUtils;

public class EpisodeItemViews {

    private final View rootView;
    private ImageView iconView;
    private TextView statusView;
    private TextView detailView;
    private TextView subtitleView;
    private TextView titleView;
    private View optionalView;
    /**
     * Keyed by view id. It holds the blood view, the call-type sections, the priority, ambulant
     * and badge views, and the call and videocall views. Values come back untyped and are cast to
     * View where they are used.
     */
    private SparseArray viewsById;

    public EpisodeItemViews(View view) {
        this.rootView = view;
        findViews();
        // Must follow findViews, since the map stores optionalView, which findViews assigns.
        cacheViewIds();
    }

    private void findViews() {
        this.titleView = this.rootView.findViewById(R.id.title);
        this.subtitleView = this.rootView.findViewById(R.id.subtitle);
        this.iconView = this.rootView.findViewById(R.id.icon);
        this.detailView = this.rootView.findViewById(R.id.detail);
        this.statusView = this.rootView.findViewById(R.id.status);
        this.optionalView = this.rootView.findViewById(R.id.blood);
    }

    private void cacheViewIds() {
        View rootView = this.rootView.findViewById(R.id.doctor_urgent_call);
        View rootView2 = this.rootView.findViewById(R.id.arrival);
        View rootView3 = this.rootView.findViewById(R.id.finished);
        View rootView4 = this.rootView.findViewById(R.id.urgent_call);
        View rootView5 = this.rootView.findViewById(R.id.basic);
        View rootView6 = this.rootView.findViewById(R.id.emergency_call);
        View rootView7 = this.rootView.findViewById(R.id.arrival_doctor_prepared);
        View rootView8 = this.rootView.findViewById(R.id.doctor_emergency_call);
        View rootView9 = this.rootView.findViewById(R.id.arrival_through_helpdesk);
        View rootView10 = this.rootView.findViewById(R.id.urgent_investigation_call);
        View rootView11 = this.rootView.findViewById(R.id.continuous_call);
        View rootView12 = this.rootView.findViewById(R.id.arrival_restricted_details);
        View rootView13 = this.rootView.findViewById(R.id.arrived_well_prepared);
        View rootView14 = this.rootView.findViewById(R.id.status_priority);
        View rootView15 = this.rootView.findViewById(R.id.status_ambulant);
        View rootView16 = this.rootView.findViewById(R.id.badge);
        this.viewsById = new SparseArray();
        this.viewsById.put(R.id.blood, this.optionalView);
        this.viewsById.put(R.id.doctor_urgent_call, rootView);
        this.viewsById.put(R.id.arrival, rootView2);
        this.viewsById.put(R.id.finished, rootView3);
        this.viewsById.put(R.id.urgent_call, rootView4);
        this.viewsById.put(R.id.basic, rootView5);
        this.viewsById.put(R.id.emergency_call, rootView6);
        this.viewsById.put(R.id.arrival_doctor_prepared, rootView7);
        this.viewsById.put(R.id.doctor_emergency_call, rootView8);
        this.viewsById.put(R.id.arrival_through_helpdesk, rootView9);
        this.viewsById.put(R.id.urgent_investigation_call, rootView10);
        this.viewsById.put(R.id.continuous_call, rootView11);
        this.viewsById.put(R.id.arrival_restricted_details, rootView12);
        this.viewsById.put(R.id.arrived_well_prepared, rootView13);
        this.viewsById.put(R.id.status_priority, rootView14);
        this.viewsById.put(R.id.status_ambulant, rootView15);
        this.viewsById.put(R.id.badge, rootView16);
        this.viewsById.put(R.id.call, this.rootView.findViewById(R.id.call));
        this.viewsById.put(R.id.videocall, this.rootView.findViewById(R.id.videocall));
    }

    private void updateAmbulantIcon(ResourceProvider resources, RehabilitationPass episode) {
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.status_ambulant);
        if (episode.getKind() == AdmissionType.AMBULANT) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_walk_black_24dp);
            if (episode.isFinished()) {
                // Finished ambulant episodes get a grey tint. The else branch clears the tint so a
                // reused row does not keep the grey.
                imageView.setImageTintList(ColorStateList.valueOf(resources.dimenToPx(R.color.iycp_grey)));
            } else {
                imageView.setImageTintList(null);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void updatePriorityIcon(ResourceProvider resources, RehabilitationPass episode) {
        int colorUrgent;
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.status_priority);
        // Hidden first, so a null confirmed value leaves it hidden. True tints it with
        // status_urgent and false with iycp_red.
        imageView.setVisibility(View.GONE);
        if (episode.getConfirmed() == null) {
            return;
        }
        imageView.setImageResource(R.drawable.ic_flag_black_24dp);
        if (episode.getConfirmed().booleanValue()) {
            colorUrgent = R.color.status_urgent;
        } else {
            colorUrgent = R.color.iycp_red;
        }
        imageView.setImageTintList(ColorStateList.valueOf(resources.dimenToPx(colorUrgent)));
        imageView.setVisibility(View.VISIBLE);
    }

    private void updateHospitalizedIcon(RehabilitationPass episode) {
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.status_hospitalized);
        int visibility;
        if (episode.getKind() == AdmissionType.HOSPITALIZED) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageView.setVisibility(visibility);
    }

    public void setTitle(String value) {
        setTitleWithStyle(value, false);
    }

    public void setTitleWithStyle(String value, boolean isBold) {
        // Only switches to bold; false leaves whatever typeface the view already has.
        if (isBold) {
            this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Null or empty text hides the title instead of showing a blank line.
        if (!TextUtils.isEmpty(value)) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(value);
            return;
        }
        this.titleView.setVisibility(View.GONE);
    }

    void setStatusText(String value, boolean singleLine) {
        int drawableId;
        this.statusView.setText(value);
        this.statusView.setVisibility(View.VISIBLE);
        TextView textView = this.statusView;
        // A drawable id of 0 removes any start icon, so a false flag clears the person icon set by
        // an earlier call.
        if (singleLine) {
            drawableId = R.drawable.ic_person_18dp;
        } else {
            drawableId = 0;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    void setDetailText(String value) {
        this.detailView.setVisibility(View.VISIBLE);
        this.detailView.setText(value);
    }

    void setIcon(int drawableResId, int colorId) {
        this.iconView.setImageResource(drawableResId);
        // -1 means no tint, so the tint list is cleared. Any other value is passed to ColorUtils
        // as the tint color.
        if (colorId != -1) {
            ColorUtils.setImageViewTint(this.iconView, colorId);
        } else {
            ImageViewCompat.setImageTintList(this.iconView, null);
        }
    }

    public void setSubtitle(String value, boolean isBold) {
        // Shown on every call, even when the text is empty, unlike setTitle.
        this.subtitleView.setVisibility(View.VISIBLE);
        if (isBold) {
            this.subtitleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        this.subtitleView.setText(value);
    }

    public void setNoteText(String value) {
        TextView textView = (TextView) this.rootView.findViewById(R.id.note);
        textView.setVisibility(View.VISIBLE);
        textView.setText(value);
    }

    void hideDetail() {
        this.detailView.setVisibility(View.GONE);
    }

    public void hideNote() {
        this.rootView.findViewById(R.id.note).setVisibility(View.GONE);
    }

    /**
     * bindDetails passes a RehabilitationPass here, so that type is usable as an Encounter.
     */
    public void updateBadge(Encounter episode) {
        ((ImageView) this.rootView.findViewById(R.id.badge)).setVisibility(episode.hasBadge() ? View.VISIBLE : View.GONE);
    }

    public void bindDetails(ResourceProvider resources, RehabilitationPass episode) {
        // Each helper sets its view's visibility on both branches, so calling this on a reused row
        // resets all four indicators.
        updateAmbulantIcon(resources, episode);
        updateHospitalizedIcon(episode);
        updatePriorityIcon(resources, episode);
        updateBadge(episode);
    }

    // Hides the views of all call types, then shows and returns the one for the given type.
    public View selectSection(CallType type) {
        // Every CallType except NONE must have its resource id in viewsById. Otherwise get returns
        // null and the setVisibility call throws.
        List<CallType> types = new ArrayList<>(Arrays.asList(CallType.values()));
        int length = types.size();
        for (int i = 0; i < length; i++) {
            CallType type2 = types.get(i);
            if (type2 != CallType.NONE) {
                ((View) this.viewsById.get(type2.getResourceId())).setVisibility(View.GONE);
            }
        }
        // All sections are already hidden at this point, so null or NONE returns null with no
        // section shown.
        if (type == null || type == CallType.NONE) {
            return null;
        }
        View rootView = (View) this.viewsById.get(type.getResourceId());
        rootView.setVisibility(View.VISIBLE);
        return rootView;
    }
}
