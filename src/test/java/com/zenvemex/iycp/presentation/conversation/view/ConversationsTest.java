package com.zenvemex.iycp.presentation.conversation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.Launches;
import app.model3.Case;
import app.model3.Contact;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Worker2;
import app.repository.FilterRepository;
import app.repository.ItemLocalDataSource;
import app.repository.PreferenceSessionStore;
import app.usecase.AppObjects;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.MessageParser;
import com.zenvemex.iycp.data.remote_data_source.ProcessResponseMapper;
import com.zenvemex.iycp.presentation.conversation_filter.view.ConversationFilterActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientsConversation;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A patient's conversations, opened as the episode detail opens them, with the signed-in doctor's
 *  centers and session stored as the sign-in stores them. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Worker2 doctor = new Worker2();
    private final FormField center = center("2", "Hospital Dos", "H2");

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void stopWorker() {
        worker.shutdown();
    }

    private <T> T offMain(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static FormField center(String code, String name, String externalId) {
        FormField center = new FormField();
        center.setCode(code);
        center.setName(name);
        center.setDescription(externalId);
        center.setTypeCode("HCV");
        center.setMode("hce");
        return center;
    }

    @Before
    public void storeSessionCentersAndDoctor() throws Exception {
        AppObjects.storeSession(3600, 0);
        doctor.setId("d7");
        doctor.setUnit("UCI");
        doctor.setFirstName("Luis");
        doctor.setSurname("Vega");
        doctor.setSecondSurname("Gil");
        doctor.setDepartment("Medicina");
        doctor.setRole("MED");
        doctor.setAssignments(Arrays.asList(new Item("p1", "Planta 1", "P1", true, "d7")));
        doctor.setPermissions(Collections.singletonList(new Contact("d7", "s", "c", "cat")));
        Method replaceAll = ItemLocalDataSource.class.getDeclaredMethod("replaceAll", String.class, List.class);
        replaceAll.setAccessible(true);
        offMain(() -> {
            replaceAll.invoke(AppObjects.get("itemLocalDataSource"), "ana", Arrays.asList(center("1", "Hospital Uno", "H1"), center));
            AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(doctor, "H2");
            return null;
        });
    }

    private PatientsConversation openConversations(List conversations) {
        ComponentActivity episode = Launches.host();
        PatientsConversation.launchConversations(episode, doctor, center, conversations);
        return Robolectric.buildActivity(PatientsConversation.class, Launches.nextDelivered(episode)).setup().get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The text of a message dialog (not a progress dialog) once one shows on the given screen. */
    private static String dialogTextOn(Activity screen) throws InterruptedException {
        Dialog[] found = {null};
        AppObjects.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!(dialog instanceof ProgressDialog) && dialog.isShowing() && activityOf(dialog.getContext()) == screen) found[0] = dialog;
            }
            return found[0] != null;
        });
        TextView custom = found[0].findViewById(R.id.dialogTitle);
        return custom != null ? custom.getText().toString() : shadowOf((AlertDialog) found[0]).getMessage().toString();
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /** A chosen conversation opens and ends at its first request; its messages show; its auto-texts end at their request. */
    @Test
    public void theChosenConversationOpensAndEndsAtItsRequests() throws Exception {
        List conversations = new ProcessResponseMapper().mapList(new JsonArrayWrapper("["
                + "{\"id\":\"c1\",\"processId\":\"pr-1\",\"processDescription\":\"Urgencias\",\"nhc\":\"1001\",\"userCreateId\":\"u1\","
                + "\"lastMessageDate\":\"01/02/2024\",\"state\":\"Activa\",\"unreadMessages\":2,"
                + "\"patient\":{\"id\":\"b1\",\"name\":\"Eva\",\"lastName1\":\"Ruiz\",\"lastName2\":\"Gil\",\"gender\":\"Mujer\"}},"
                + "{\"id\":\"c2\",\"processId\":\"pr-2\",\"processDescription\":\"Planta\",\"nhc\":\"1002\",\"userCreateId\":\"u1\","
                + "\"lastMessageDate\":\"02/02/2024\",\"state\":\"Activa\","
                + "\"patient\":{\"id\":\"b2\",\"name\":\"Ana\",\"lastName1\":\"Sanz\",\"lastName2\":\"Rey\",\"gender\":\"Mujer\"}}]"));
        PatientsConversation list = openConversations(conversations);
        RecyclerView rows = laidOut(list.findViewById(R.id.item_list));
        assertEquals(2, rows.getAdapter().getItemCount());
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ana Sanz Rey", ((TextView) second.findViewById(R.id.title_2)).getText().toString());

        second.performClick();
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, Launches.nextDelivered(list)).setup().get();
        assertEquals(conversation.getString(R.string.generic_error_message), dialogTextOn(conversation));

        // The messages, as the presenter hands them on once loaded: a reply shows the one it quotes.
        conversation.setupRecords(doctor, (Case) conversations.get(1), new MessageParser().parseMessages(new JsonArrayWrapper("["
                + "{\"id\":\"m1\",\"date\":\"02/02/2024\",\"message\":\"Le duele?\",\"type\":\"text\",\"read\":true,\"postUser\":{\"id\":\"d7\",\"name\":\"Luis\"},\"referencedMessageId\":null},"
                + "{\"id\":\"m2\",\"date\":\"02/02/2024\",\"message\":\"Un poco\",\"type\":\"text\",\"read\":false,\"postUser\":{\"id\":\"b2\",\"name\":\"Ana\"},"
                + "\"referencedMessageId\":\"m1\"}]")));
        View quoted = laidOut(conversation.findViewById(R.id.suggestions_list)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.file);
        assertEquals(View.VISIBLE, quoted.getVisibility());
        assertEquals("Le duele?", ((TextView) quoted.findViewById(R.id.file_name)).getText().toString());

        conversation.openAutoText(center, "b2");
        AutoTextActivity autoTexts = Robolectric.buildActivity(AutoTextActivity.class, Launches.nextDelivered(conversation)).setup().get();
        assertEquals(conversation.getString(R.string.comm_error_no_connection), dialogTextOn(autoTexts));
    }

    /** With no conversations, the filter opens; a switched state is kept and reported back. */
    @Test
    public void theFilterKeepsTheSwitchedStateAndReportsTheChange() throws Exception {
        PatientsConversation list = openConversations(Collections.emptyList());
        shadowOf(list).clickMenuItem(R.id.action_filter);
        ConversationFilterActivity filter = Robolectric.buildActivity(ConversationFilterActivity.class, Launches.nextDelivered(list)).setup().get();
        RecyclerView settings = filter.findViewById(R.id.main_list);
        AppObjects.idleUntil(() -> settings.getAdapter() != null);
        laidOut(settings);
        assertEquals(2, settings.getAdapter().getItemCount());

        settings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stateSwitch).performClick();
        FilterRepository filters = AppObjects.get("filterRepository");
        Callable<Boolean> storedLock = () -> offMain(() -> filters.getOrCreate("ana", "H2").isLocked());
        AppObjects.idleUntil(() -> {
            try {
                return storedLock.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(storedLock.call());
        // The save's result reaches the screen on the main looper.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        filter.getOnBackPressedDispatcher().onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertTrue(shadowOf(filter).getResultIntent().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_1.name(), false));
    }
}
