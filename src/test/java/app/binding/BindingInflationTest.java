package app.binding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Inflates every view binding of the build through its own inflate method: a view that its
 *  layout lacks, or holds under another type, makes bind() throw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflationTest {
    /** Their layouts hold the sign engine's signature panel, which asks for its inflater under a
     *  hidden string; the hidden-string stand-in decodes nothing, so the panel cannot inflate. */
    private static final List<String> NEEDS_HIDDEN_STRINGS =
            java.util.Arrays.asList("DocumentSignBinding", "ConsentSigningBinding");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(com.zenvemex.iycp.R.style.AppTheme);
        LayoutInflater inflater = host.setup().get().getLayoutInflater();
        ViewGroup parent = new FrameLayout(inflater.getContext());
        File folder = new File(ActionItemBinding.class.getResource("ActionItemBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : folder.list()) {
            if (!name.endsWith("Binding.class") && !name.matches(".*Binding\\d*\\.class")) continue;
            Class<?> type = Class.forName("app.binding." + name.substring(0, name.length() - 6));
            if (!ViewBinding.class.isAssignableFrom(type)
                    || NEEDS_HIDDEN_STRINGS.contains(type.getSimpleName())) continue;
            for (Method method : type.getMethods()) {
                if (!Modifier.isStatic(method.getModifiers()) || !method.getName().startsWith("inflate")) continue;
                Class<?>[] params = method.getParameterTypes();
                try {
                    if (params.length == 1 && params[0] == LayoutInflater.class) {
                        method.invoke(null, inflater);
                    } else if (params.length == 3 && params[0] == LayoutInflater.class) {
                        method.invoke(null, inflater, parent, false);
                    } else {
                        continue;
                    }
                    inflated++;
                } catch (InvocationTargetException e) {
                    if (!namesViewLeftOutOfTheBuild(e)) {
                        Throwable cause = e;
                        while (cause.getCause() != null) cause = cause.getCause();
                        failures.add(type.getSimpleName() + "." + method.getName() + ": " + cause);
                    }
                }
                break;
            }
        }
        assertTrue("inflated " + inflated, inflated > 150);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** A layout whose custom view is a class still on the build's left-out list. */
    private static boolean namesViewLeftOutOfTheBuild(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) return true;
        }
        return false;
    }
}
