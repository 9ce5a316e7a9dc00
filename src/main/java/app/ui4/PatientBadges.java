/*
 * Shows or hides each indicator icon of a ScrollCardsBinding according to the state of one
 * RehabilitationPass. updateAll runs every update once, and each update reads the pass's current
 * values, so calling it again after the pass changes refreshes the icons. Most updates set VISIBLE
 * or GONE either way. updateStatusIcon and updateAmbulantIcon only ever make their icon visible
 * and never hide it, and updateRiskIcon always shows its icon.
 */
package app.ui4;

import android.view.View;
import android.widget.ImageView;

import app.binding.ScrollCardsBinding;

import app.model3.AdmissionType;
import app.model3.RehabilitationPass;

import app.util2.StringUtils;
import com.zenvemex.iycp.R;

public class PatientBadges {

    private final ScrollCardsBinding views;
    private final RehabilitationPass patient;

    public PatientBadges(RehabilitationPass patient, ScrollCardsBinding views) {
        this.patient = patient;
        this.views = views;
    }

    /**
     * Sets visibility and image together for the updates that choose an icon.
     */
    private void showIcon(ImageView iconView, int resId) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(resId);
    }

    private void updateAmbulantIcon() {
        // Only ambulant admissions get an icon, picked by whether the pass is finished; 0 means
        // iconStart is left as it is.
        int iconRes = patient.getKind() == AdmissionType.AMBULANT ?
                patient.isFinished() ? R.drawable.ic_is_finished_2 : R.drawable.ic_is_finished :
                0;

        if (iconRes != 0) showIcon(views.iconStart, iconRes);
    }

    private void updateStatusIcon() {
        // getConfirmed is a nullable Boolean: null leaves iconEnd as it is, while true and false
        // pick different icons.
        int iconRes = patient.getConfirmed() == null ?
                0 :
                patient.getConfirmed() ? R.drawable.ic_confirmed : R.drawable.ic_confirmed_2;

        if (iconRes != 0) showIcon(views.iconEnd, iconRes);
    }

    private void updateDischargeVisibility() {
        views.iconTop.setVisibility(
                patient.getDeadline() != null ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateNoteVisibility() {
        views.iconBottom.setVisibility(
                !StringUtils.isEmpty(patient.getPlace()) ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateTypeVisibility() {
        // The literal is on the calling side of equals, so a null dosage hides the icon instead of
        // throwing; the same holds for the other string checks below.
        views.iconLeft.setVisibility(
                "Alta".equals(patient.getDosage()) ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateHospitalVisibility() {
        views.iconRight.setVisibility(
                patient.isCompleted() ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateInpatientVisibility() {
        views.badgeIcon.setVisibility(
                patient.getKind() == AdmissionType.HOSPITALIZED ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateAlertVisibility() {
        views.actionIcon.setVisibility(
                patient.hasAlert() ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateRevisionVisibility() {
        views.thumbnail.setVisibility(
                "Revision".equals(patient.getDetails()) ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateCountVisibility() {
        // Shown for any positive order and hidden for zero or a negative value.
        views.logoImage.setVisibility(
                patient.getOrder() > 0 ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateActiveVisibility() {
        views.arrowIcon.setVisibility(
                "Activo".equals(patient.getReference()) ?
                        View.VISIBLE :
                        View.GONE
        );
    }

    private void updateRiskIcon() {
        int riskRes;

        // Three tiers by total sessions: below 1, 1 to 3, and 4 or more; 2 sessions gives the
        // middle icon.
        if (patient.getTotalSessions() < 1) {
            riskRes = R.drawable.ic_risk_2;
        } else if (patient.getTotalSessions() < 4) {
            riskRes = R.drawable.ic_risk;
        } else {
            riskRes = R.drawable.ic_risk_3;
        }

        showIcon(views.statusIcon, riskRes);
    }

    private void updateLocationVisibility() {
        views.infoIcon.setVisibility(patient.isActive() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each of the thirteen updates touches a different view, so their order does not change the
     * result.
     */
    public void updateAll() {
        updateStatusIcon();
        updateNoteVisibility();
        updateRiskIcon();
        updateAmbulantIcon();
        updateRevisionVisibility();

        updateHospitalVisibility();
        updateCountVisibility();
        updateInpatientVisibility();

        updateAlertVisibility();
        updateActiveVisibility();
        updateLocationVisibility();
        updateTypeVisibility();
        updateDischargeVisibility();
    }
}
