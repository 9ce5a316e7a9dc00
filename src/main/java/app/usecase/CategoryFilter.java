/*
 * Filters a list of TreatmentItem objects on a TaskExecutor, keeping those whose name matches a
 * constant of one of three enums, and delivers the result through a ResultCallback. Side.BACK
 * selects TherapyArea, and any other side chooses by sex: BodyLocation for MALE and
 * FemaleBodyLocation otherwise. filter queues a FilterTask, whose getName builds the list and
 * whose getTitle hands it on.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.BodyLocation;
import app.model3.FemaleBodyLocation;
import app.model3.Side;
import app.model3.Sex;
import app.model3.TherapyArea;
import app.model3.TreatmentItem;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilter
{
    private final TaskExecutor executor;

    public CategoryFilter(TaskExecutor executor)
    {
        this.executor = executor;
    }

    public void filter(Sex gender, Side fetchMode, List model, ResultCallback callback)
    {
        executor.execute(new FilterTask(gender, fetchMode, model, callback));
    }

    private static class FilterTask implements TaskExecutor.Task
    {
        private final Sex gender;
        private final Side mode;
        private final List items;
        private final ResultCallback callback;

        /**
         * Filled by getName and read by getTitle, so it is null until getName has run.
         */
        private List result;

        FilterTask(Sex gender, Side mode, List items, ResultCallback callback)
        {
            this.gender = gender;
            this.mode = mode;
            this.items = items;
            this.callback = callback;
        }

        @Override
        public void getTitle()
        {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error)
        {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName()
        {
            result = new ArrayList<>();

            // Constants form the outer loop, so results follow enum declaration order and not
            // input order, and items matching no constant are dropped; for example, items named B,
            // A, X against constants A, B give [A-item, B-item].
            if (mode == Side.BACK)
            {
                for (TherapyArea part : TherapyArea.values())
                {
                    for (TreatmentItem item : (List<TreatmentItem>)items)
                    {
                        // Compares the constant's toString with the item's name by exact,
                        // case-sensitive equality.
                        if (part.toString().equals(item.getName()))
                        {
                            result.add(item);
                        }
                    }
                }
            }
            else
            {
                if (gender == Sex.MALE)
                {
                    for (BodyLocation part : BodyLocation.values())
                    {
                        for (TreatmentItem item : (List<TreatmentItem>)items)
                        {
                            if (part.toString().equals(item.getName()))
                            {
                                result.add(item);
                            }
                        }
                    }
                }
                else
                {
                    // Any sex other than MALE, null included, uses FemaleBodyLocation.
                    for (FemaleBodyLocation part : FemaleBodyLocation.values())
                    {
                        for (TreatmentItem item : (List<TreatmentItem>)items)
                        {
                            if (part.toString().equals(item.getName()))
                            {
                                result.add(item);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
