package com.zenvemex.iycp.presentation.home.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesContainerFragment;
import com.zenvemex.iycp.presentation.active_episodes_list.view.EpisodeQueueFragment;

import java.util.List;

import app.binding.MainNavigationBinding;
import app.model3.FormField;
import app.model3.TaskPlan;
import app.ui5.HomePresenter;
import app.util2.ActivityParam;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.Pair;
import presentation.shell.BaseSheetActivity;
import presentation.shell.FragmentHost;
import presentation.shell.HomeActivityInjector;
import welroto.ui.WelrotoFragment;

/**
 * Home screen after login: the active episodes and the interconsultations, picked in the bottom
 * navigation, under a header with the current account. HomeActivityInjector fills homePresenter
 * once a context exists. It holds its component, as the other screens do, so its fragments find it.
 */
public class HomeActivity extends BaseSheetActivity implements HomePresenter.HomeView, FragmentHost,
        EpisodeQueueFragment.ActionHost, GeneratedComponentManager<Object> {

    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

    HomePresenter homePresenter;

    private MainNavigationBinding binding;
    private AlertDialog accountDialog;
    private boolean running;

    public HomeActivity() {
        addOnContextAvailableListener(context -> ((HomeActivityInjector) generatedComponent()).inject(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // main_navigation's toolbar is SnpFormDetailActivity's; home's episodes fragment has its own
        binding.emptyState.getRoot().setVisibility(View.GONE);
        homePresenter.setView(this);
        binding.bottomNavigation.getMenu().add(0, R.string.home_episodes, 0, R.string.home_episodes);
        binding.bottomNavigation.getMenu().add(0, R.string.interconsulta, 1, R.string.interconsulta);
        if (savedInstanceState == null) {
            homePresenter.startSession();
        }
    }

    private boolean onTabSelected(MenuItem item) {
        Fragment fragment = item.getItemId() == R.string.interconsulta
                ? new WelrotoFragment() : new ActiveEpisodesContainerFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>(ActivityParam.ACTIVITY_PARAM_1.name(), getFormField().getDescription())));
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), fragment).commit();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setBusy(true);
        homePresenter.resume();
    }

    @Override
    protected void onPause() {
        setBusy(false);
        super.onPause();
    }

    public FormField getFormField() {
        return homePresenter.getAccount();
    }

    @Override
    public TaskPlan getSession() {
        return homePresenter.getLogin();
    }

    @Override
    public void notifyDone() {
        finish();
    }

    @Override
    public void showOverlay() {
        setActionsVisible(View.GONE);
    }

    /**
     * The header's three images act as the list's primary, secondary and tertiary actions.
     */
    @Override
    public void setActionListener(EpisodeQueueFragment.ActionListener actionListener) {
        binding.headerSection.imageFirst.setOnClickListener(v -> actionListener.onPrimaryAction());
        binding.headerSection.imageSecond.setOnClickListener(v -> actionListener.onSecondaryAction());
        binding.headerSection.imageThird.setOnClickListener(v -> actionListener.onTertiaryAction());
        setActionsVisible(View.VISIBLE);
    }

    private void setActionsVisible(int visibility) {
        binding.headerSection.imageFirst.setVisibility(visibility);
        binding.headerSection.imageSecond.setVisibility(visibility);
        binding.headerSection.imageThird.setVisibility(visibility);
    }

    @Override
    public void showItems(List items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((FormField) items.get(i)).getDescription();
        }
        accountDialog = new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> homePresenter.accept((FormField) items.get(which)))
                .show();
    }

    @Override
    public void hideMenu() {
        if (accountDialog != null) {
            accountDialog.dismiss();
        }
    }

    @Override
    public void dismissLoading() {
        binding.headerSection.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        binding.headerSection.loadingBar.setVisibility(View.GONE);
        binding.headerSection.subtitleText.setText(R.string.home_failed_message);
    }

    @Override
    public void showContent() {
        dismissLoading();
        binding.headerSection.titleText.setText(homePresenter.getAccount().getDescription());
        // The header and the tabs read the session, which the presenter has from here on.
        binding.headerSection.getRoot().setOnClickListener(v -> homePresenter.openSelector());
        binding.bottomNavigation.setOnItemSelectedListener(this::onTabSelected);
        if (binding.bottomNavigation.getSelectedItemId() == R.string.home_episodes) {
            onTabSelected(binding.bottomNavigation.getMenu().getItem(0));
        }
    }

    @Override
    public void setBusy(boolean isRunning) {
        running = isRunning;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void updateProgress(int value) {
        binding.bottomNavigation.getOrCreateBadge(R.string.home_episodes).setNumber(value);
    }

    @Override
    public void updateCount(int count) {
        binding.bottomNavigation.getOrCreateBadge(R.string.interconsulta).setNumber(count);
    }
}
