package app.login;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Sends a screen's system back press to the given action. The other methods are the names the
 * screens call the same registration by.
 */
public class ActionRunner {

    public void register(ComponentActivity activity, Runnable action) {
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                action.run();
            }
        });
    }

    public void registerBackHandler(ComponentActivity activity, Runnable action) { register(activity, action); }
    public void registerRetry(ComponentActivity activity, Runnable action) { register(activity, action); }
    public void attach(ComponentActivity activity, Runnable action) { register(activity, action); }
    public void bind(ComponentActivity activity, Runnable action) { register(activity, action); }
    public void run(ComponentActivity activity, Runnable action) { register(activity, action); }
    public void runAction(ComponentActivity activity, Runnable action) { register(activity, action); }
    public void runAfterLogin(ComponentActivity activity, Runnable action) { register(activity, action); }
    public void runWhenReady(ComponentActivity activity, Runnable action) { register(activity, action); }
    public void execute(ComponentActivity activity, Runnable action) { register(activity, action); }
}
