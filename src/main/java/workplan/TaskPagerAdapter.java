package workplan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationFragment;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskListFragment;

/**
 * Pages of the work plan confirmation: the date list and then the task's form, or the form alone
 * when formOnly is set.
 */
public class TaskPagerAdapter extends FragmentStateAdapter {

    private final boolean formOnly;

    public TaskPagerAdapter(FragmentActivity activity, boolean formOnly) {
        super(activity);
        this.formOnly = formOnly;
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 && !formOnly ? new WorkPlanTaskListFragment() : new WorkPlanTaskConfirmationFragment();
    }

    @Override
    public int getItemCount() {
        return formOnly ? 1 : 2;
    }
}
