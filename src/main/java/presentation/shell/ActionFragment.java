/*
 * A fragment screen that acts as the view for MainPresenter. It reads a title and an icon resource
 * from its arguments, inflates a settings-item layout, styles the toolbar and switch, and routes
 * clicks and toggle changes to the presenter. Its presenter, toolbar controller and environment
 * fields are filled by the injection that InjectableFragment starts on attach, before onCreateView
 * uses them. Presenter callbacks update the bound views or tell the hosting activity that it is
 * done.
 */
package presentation.shell;

import app.android.AndroidEnvironment;
import app.binding.SettingsItemBinding;
import app.ui3.ToolbarController;
import app.ui5.MainPresenter;
import app.util2.ActivityParam;
import app.util3.ColorUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.zenvemex.iycp.R;

public class ActionFragment extends InjectableFragment implements MainPresenter.MainView {

    /**
     * This is the hosting activity cast at onCreate. An activity that does not implement
     * FragmentHost fails there with a ClassCastException.
     */
    private FragmentHost host;
    private int iconRes;
    private SettingsItemBinding binding;
    /**
     * The title is shown by showProgress, and iconRes supplies that callback's image.
     */
    private String title;

    // Services
    MainPresenter presenter;

    ToolbarController sheetHelper;

    AndroidEnvironment resources;

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        BaseBundle bundle = getArguments();
        // Without arguments, title stays null and iconRes stays 0. showProgress treats 0 as no
        // icon.
        if (bundle != null) {
            title = bundle.getString(ActivityParam.ACTIVITY_PARAM_1.name());
            iconRes = bundle.getInt(ActivityParam.ACTIVITY_PARAM_2.name());
        }
        host = (FragmentHost) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceBundle) {
        // A new binding is created on each view creation and replaces any earlier one.
        binding = SettingsItemBinding.inflateWithParent(inflater, container, false);
        setupViews();
        bindListeners();
        // The presenter is wired last, so its first callbacks find views and listeners in place. A
        // setLoggedIn that flips the switch here also reaches updateSetting through the toggle
        // listener.
        setupPresenter();
        return binding.getRoot();
    }

    private void setupViews() {
        // The toolbar that the controller drives lives inside the footer layout.
        sheetHelper.attachToolbar(binding.footerLayout.toolbar);
        sheetHelper.setTitle(resources.getString(R.string.jw_support));
        sheetHelper.applyColors(resources.getVersionCode(), Color.WHITE, false);

        ColorUtils.setSwitchTint(
                binding.toggleSwitch,
                resources.getVersionCode(),
                resources.getScreenWidth()
        );
    }

    private void bindListeners() {
        binding.badgeText.setOnClickListener(this::onPrimaryClick);
        binding.hintText.setOnClickListener(this::onSecondaryClick);
        binding.titleText.setOnClickListener(this::onTertiaryClick);
        binding.toggleSwitch.setOnCheckedChangeListener(this::onToggleChanged);
    }

    private void setupPresenter() {
        presenter.setView(this);
        presenter.checkAccess();
    }

    private void onPrimaryClick(View v) {
        presenter.logout();

    }

    private void onSecondaryClick(View v) {
        presenter.finishView();
    }

    private void onTertiaryClick(View v) {
        presenter.showErrorMessage();

    }

    /**
     * c is the switch's new checked state, passed straight to the presenter.
     */
    private void onToggleChanged(CompoundButton b, boolean c) {
        presenter.updateSetting(c);
    }

    @Override
    public void close() {
        host.notifyDone();
    }

    @Override
    public void showProgress() {
        binding.hintText.setText(title);
        // An iconRes of 0 maps to a null drawable, which clears the image.
        Drawable d = iconRes != 0 ? resources.getDrawable(iconRes) : null;
        binding.avatarImage.setImageDrawable(d);
    }

    @Override
    public void setLoggedIn(boolean s) {
        binding.toggleSwitch.setChecked(s);
    }
}
