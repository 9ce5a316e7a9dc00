package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.model3.Department;
import app.model3.FormField;
import app.model3.TaskPlan;
import app.model3.ErrorInfo;
import app.prescription.PreferencesStore;
import app.repository.ResourceTextProviderFactory;

import java.util.Arrays;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The department choice for a task plan, built by the activity component's recipe. */
@RunWith(RobolectricTestRunner.class)
public class ItemSelectorTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    private static Department department(String id) {
        Department department = new Department();
        department.setId(id);
        return department;
    }

    /** With no department remembered, the plan's default is chosen and remembered for later runs. */
    @Test
    public void withoutASavedDepartmentTheDefaultIsChosenAndRemembered() throws Exception {
        PreferencesStore preferences = AppObjects.get("preferencesStore");
        ItemSelector selector = SelectModuleFactory.create(ResourceTextProviderFactory.create(AppObjects.get("androidEnvironment")),
                AppObjects.get("sectionServiceLoader"), AppObjects.get("taskExecutor"), AppObjects.get("androidEnvironment"),
                preferences, AppObjects.get("descriptorService"), AppObjects.get("localStore"),
                AppObjects.get("cachedRepository"), AppObjects.get("settingsRepository"));
        Department fallback = department("D2");
        TaskPlan plan = new TaskPlan();
        plan.setBuilder(new TaskPlan.Builder());
        plan.getBuilder().setItems(Arrays.asList(department("D1"), fallback));
        plan.getBuilder().setDepartment(fallback);
        FormField field = new FormField();
        field.setDescription("ana");
        plan.getBuilder().setField(field);
        Object[] answer = new Object[2];
        selector.select(plan, new ItemSelector.SelectCallback() {
            public void onItemSelected(app.model3.Dimensions user, Department item) { answer[0] = user; answer[1] = item; }
            public void onError(ErrorInfo error) { answer[0] = error.getType(); }
        });
        AppObjects.idleUntil(() -> answer[0] != null);
        assertSame(fallback, answer[1]);
        assertNotNull(answer[0]);
        assertEquals("D2", preferences.getString("sharedPreferences1", "column9"));
    }
}
