/*
 * Shows one rehabilitation pass as text spread across cards. onCreateView inflates the layout,
 * then attaches the fragment to the DetailPresenter and calls refresh. The presenter then pushes
 * each value through the view setters, and showRecord hands the whole pass to PatientBadges.
 * currentDetail reads the encounter from the host, which must be a RehabilitationPatientActivity,
 * and onDestroyView unsubscribes the presenter.
 */
package app.ui4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvemex.iycp.presentation.episode_detail.view.RehabilitationPatientActivity;

import app.binding.ScrollCardsBinding;
import app.consultation.DetailPresenter;
import app.model3.Encounter;
import app.model3.RehabilitationPass;

public class RehabilitationFragment extends HiltRehabilitationFragmentBase
        implements DetailPresenter.DetailView2 {

    DetailPresenter presenter;
    private ScrollCardsBinding binding;

    /**
     * Runs after binding is set, because the presenter's callbacks write into binding views.
     */
    private void setupPresenter() {
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public void setStatus(int status) {
        // Shown as decimal text, so 3 becomes "3"; passing the int straight to setText would be
        // read as a string resource id.
        binding.priceText.setText(String.valueOf(status));
    }

    @Override
    public void setName(String name) {
        binding.extraText.setText(name);
    }

    @Override
    public void showRecord(RehabilitationPass record) {
        new PatientBadges(record, binding)
                .updateAll();
    }

    @Override
    public void setPhone(String phone) {
        binding.noteText.setText(phone);
    }

    @Override
    public void setAddress(String address) {
        binding.captionText.setText(address);
    }

    @Override
    public Encounter currentDetail() {
        // Throws ClassCastException if the host is any other activity.
        return ((RehabilitationPatientActivity) requireActivity())
                .getCheckListData();
    }

    @Override
    public void setNote(String note) {
        binding.subtitleText.setText(note);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = ScrollCardsBinding.inflate(
                inflater, container, false);
        setupPresenter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView and ends the presenter's work for this view.
        presenter.unsubscribe();
    }

    @Override
    public void setDuration(int duration) {
        binding.titleText.setText(String.valueOf(duration));
    }

    @Override
    public void setStart(String start) {
        binding.labelText.setText(start);
    }

    @Override
    public void setEnd(String end) {
        binding.nameText.setText(end);
    }

    @Override
    public void setDate(String date) {
        binding.valueText.setText(date);
    }
}
