package app.usecase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.Supplier;
import app.events.AnalyticsTracker;
import app.model3.TimeSlot;
import app.repository.AuthLocalDataSource;
import app.repository.SettingsRepository;
import app.util2.TaskExecutor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

/** The app's own objects, taken from the composition root that the manifest's application builds. */
public final class AppObjects {

    @SuppressWarnings("unchecked")
    public static <T> T get(String name) throws Exception {
        Object root = ((Supplier) RuntimeEnvironment.getApplication()).supply();
        Method method = root.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        return (T) method.invoke(root);
    }

    /** Calls an object's package-private method by name. */
    public static Object invoke(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Runs a store call off the main thread, as the app's task executor does. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get();
        } finally {
            worker.shutdown();
        }
    }

    /** Stores user "ana"'s session as a login does, updated the given minutes ago. */
    public static void storeSession(long expiresInSeconds, long minutesAgo) throws Exception {
        TimeSlot slot = new TimeSlot();
        slot.setTitleText("token");
        slot.setDescription("refresh");
        slot.setStart(expiresInSeconds);
        slot.setEnd(System.currentTimeMillis() - minutesAgo * 60_000L);
        slot.setKey("ana");
        AppObjects.<AuthLocalDataSource>get("authLocalDataSource").saveAuthData(slot);
    }

    /** Marks the device as registered on the white list, as its registration does. */
    public static void registerDevice() throws Exception {
        AppObjects.<AnalyticsTracker>get("whitelistRegistrar").reset();
    }

    /**
     * Runs the main looper, where the task executor posts results, until done, for some twenty
     * seconds at most: a task waits its turn in half-second steps, longer on a slow machine.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The threads that were there when the running test began: what they do is not its work. */
    private static List<Thread> threadsBeforeTheTest = new ArrayList<>();

    /**
     * Waits for the app's background work to end at the end of each test, passed or failed, so
     * that none of it posts its results into the next test, which shares the main looper.
     */
    public static TestRule awaitingBackgroundTasks() {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                threadsBeforeTheTest = new ArrayList<>(Thread.getAllStackTraces().keySet());
                try {
                    test.evaluate();
                } finally {
                    awaitBackgroundTasks();
                }
            }
        };
    }

    /**
     * Waits until the background work the running test started has ended, delivering on the main
     * looper what it posts there: the tasks of the app's task executor (one waiting for its turn
     * counts while the task before it can still end) and any other thread running the app's code,
     * such as the reports of failed requests.
     */
    public static void awaitBackgroundTasks() throws InterruptedException {
        int quietChecks = 0;
        for (int i = 0; i < 400 && quietChecks < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quietChecks = backgroundWorkRunning() ? 0 : quietChecks + 1;
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean backgroundWorkRunning() {
        String runner = TaskExecutor.class.getName() + "$TaskRunner";
        List<Object> registered = new ArrayList<>();
        boolean taskRunning = false;
        try {
            TaskExecutor executor = get("taskExecutor");
            Field threadIds = TaskExecutor.class.getDeclaredField("threadIds");
            Field running = TaskExecutor.class.getDeclaredField("running");
            threadIds.setAccessible(true);
            running.setAccessible(true);
            List<?> ids = (List<?>) threadIds.get(executor);
            synchronized (ids) {
                registered.addAll(ids);
            }
            taskRunning = running.getBoolean(executor);
        } catch (Exception noTaskExecutor) {
            // An application without the composition root: only its threads count.
        }
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            if (thread == Thread.currentThread() || threadsBeforeTheTest.contains(thread)) continue;
            boolean registeredTask = registered.contains(thread.getId());
            if (stack.length > 1 && stack[0].getMethodName().equals("sleep") && stack[1].getClassName().equals(runner)) {
                // Waiting for its turn: it runs once the task before it ends.
                if (registeredTask && !taskRunning) return true;
            } else if (registeredTask || (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED)
                    && Arrays.stream(stack).anyMatch(AppObjects::isAppCode)) {
                return true;
            }
        }
        return false;
    }

    /** A frame of a class the test's sandbox loads (the app's, its libraries'), not of the JDK or the test runner. */
    private static boolean isAppCode(StackTraceElement frame) {
        return frame.getClassLoaderName() == null && frame.getModuleName() == null;
    }

    /** Measures and lays out a view at a phone's size, so a list builds the rows that show. */
    public static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private AppObjects() {
    }

    /**
     * Records a PIN check made a moment ago, as the PIN screen's login records it, so that a PIN
     * request within its validity passes on without showing the screen.
     */
    public static void pinCheckedNow() throws Exception {
        AppObjects.<SettingsRepository>get("settingsRepository").setLastSyncTime(Calendar.getInstance());
    }

    /** The texts a list's rows show in the given view, each row built and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    public static List<String> rowTexts(RecyclerView list, int textView) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(textView)).getText().toString());
        }
        return texts;
    }
}
