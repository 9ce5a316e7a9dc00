/*
 * Builds a shift report for an episode reference inside a task. It resolves the form field from
 * the reference key's code, fetches a plan entry and a list of episodes, groups the episodes into
 * schedules by day and time slot, and gathers the distinct measurement codes. All three results
 * are held in the task and handed to BuildCallback.onBuilt together. Grouping walks the episodes
 * in list order and compares each one only with the last schedule, so the order of the fetched
 * list decides which episodes share a schedule.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.ResultTake;
import app.model3.FormField;
import app.model3.ResultValue;
import app.model3.PlanEntry;
import app.model3.EpisodeReference;
import app.model3.Schedule;
import app.model3.Schedule.TimeSlot;
import app.repository.CachedListRepository;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ShiftReportBuilder {

    private final ItemResolver shiftRepository;
    private final CachedListRepository recordRepository;
    private final TaskExecutor taskRunner;
    private final DataFetcher sessionProvider;

    ShiftReportBuilder(ItemResolver shiftRepository, CachedListRepository recordRepository, TaskExecutor taskRunner, DataFetcher sessionProvider) {
        this.shiftRepository = shiftRepository;
        this.recordRepository = recordRepository;
        this.taskRunner = taskRunner;
        this.sessionProvider = sessionProvider;
    }

    public void build(EpisodeReference reference, BuildCallback callback) {
        taskRunner.execute(new BuildTask(reference, callback));
    }

    private class BuildTask implements TaskExecutor.Task {
        private final EpisodeReference reference;
        private final BuildCallback callback;
        /**
         * Raw lists: schedules holds the Schedule objects from groupEpisodes, and names holds the
         * measurement codes from collectNames.
         */
        private List schedules;
        private List names;
        private PlanEntry plan;

        private BuildTask(EpisodeReference reference, BuildCallback callback) {
            this.reference = reference;
            this.callback = callback;
        }

        /**
         * Starts a new schedule that holds only this episode, with its calendar set to the
         * episode's timestamp.
         */
        private Schedule createSchedule(ResultTake episode2) {
            var schedule2 = new Schedule();

            schedule2.setCalendar(toCalendar(episode2));
            var episodes = new ArrayList<ResultTake>();
            episodes.add(episode2);
            schedule2.setEpisodes(episodes);
            return schedule2;
        }

        /**
         * Calendar.getInstance uses the default time zone and locale, so the day and hour checks
         * below depend on those settings.
         */
        private Calendar toCalendar(ResultTake episode2) {
            var calendar = Calendar.getInstance();
            calendar.setTimeInMillis(episode2.getTimestamp());
            return calendar;
        }

        /**
         * Keeps codes in first-seen order and drops repeats through contains, which compares by
         * equals and scans the whole list on each check.
         */
        private List collectNames(List list) {
            var items = new ArrayList<>();
            for (Object item : list) {
                var episode2 = (ResultTake)item;
                for (ResultValue measurement : episode2.getMeasurements()) {
                    var code = measurement.getCode();
                    if (!items.contains(code)) {
                        items.add(code);
                    }
                }
            }
            return items;
        }

        // Episodes join the last schedule when they share its day and slot,
        // or when a late-evening episode continues the previous day's slot.
        private List groupEpisodes(List list) {
            var results = new ArrayList<Schedule>();
            for (Object item : list) {
                var episode2 = (ResultTake)item;
                // The first episode always opens a schedule, because there is no last schedule to
                // compare it with.
                if (CollectionUtils.isEmptyList(results)) {
                    results.add(createSchedule(episode2));
                    continue;
                }

                Calendar calendar = toCalendar(episode2);
                var last = results.get(results.size()-1);
                // Both tests compare the last schedule's slot with TimeSlot.forHour of the
                // episode's hour. An episode at 22:30 can join through either test. One at 21:30
                // can join only through the same-day test, because the hour check fails.
                if (isSameDaySameSlot(calendar, last) 
                        || (calendar.get(Calendar.HOUR_OF_DAY) >= 22 
                                && isNextDaySameSlot(calendar, last))) {
                    last.addEpisode(episode2);
                } else {
                    results.add(createSchedule(episode2));
                }
            }
            // Runs after all grouping is done, so it only re-dates schedules and never splits or
            // merges them.
            moveNightSchedules(results);
            return results;
        }

        private boolean isNextDaySameSlot(Calendar calendar, Schedule last) {
            return CalendarUtils.isNextDay(calendar, last.getCalendar()) && last.getSlot() == TimeSlot.forHour(calendar.get(Calendar.HOUR_OF_DAY));
        }

        private boolean isSameDaySameSlot(Calendar calendar, Schedule last) {
            return CalendarUtils.isSameCalendarDay(calendar, last.getCalendar()) && last.getSlot() == TimeSlot.forHour(calendar.get(Calendar.HOUR_OF_DAY));
        }

        /**
         * The hour tested is the schedule's own calendar, which was set from its first episode. A
         * NIGHT schedule whose hour is below 8, for example 03:00, is moved to the previous day by
         * moveToPreviousDay.
         */
        private void moveNightSchedules(List list) {
            for (Object item: list) {
                var schedule = (Schedule)item;
                if (schedule.getSlot() == TimeSlot.NIGHT) {
                    Calendar cal = schedule.getCalendar();
                    if (cal.get(Calendar.HOUR_OF_DAY) < 8) {
                        schedule.moveToPreviousDay();
                    }
                }
            }
        }

        @Override
        public void getName() throws DataSourceException {
            // The field resolved here from the reference key's code is used for both repository
            // calls below.
            FormField field = sessionProvider.fetchByCode(reference.getKey().getCode());
            this.plan = shiftRepository.resolveRequest(field, reference, false);

            List episodes = recordRepository.syncList(field, reference.getValue());
            schedules = groupEpisodes(episodes);

            // collectNames reads the fetched list as it came, so codes appear in the order of the
            // fetched episodes, not in schedule order.
            names = collectNames(episodes);
        }

        @Override
        public void getTitle() {
            // Passes the plan, names and schedules as getName left them; any of them is still null
            // if getName did not reach its assignment.
            callback.onBuilt(plan, names, schedules);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface BuildCallback extends ErrorListener {
        void onBuilt(PlanEntry plan, List names, List schedules);
    }
}
