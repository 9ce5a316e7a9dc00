package com.zenvemex.iycp.presentation.conversation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.BackEnd;
import app.android.Launches;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.FilterRepository;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.ProcessResponseMapper;
import com.zenvemex.iycp.presentation.conversation_filter.view.ConversationFilterActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientsConversation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A patient's conversations, opened as the episode detail opens them, with the signed-in doctor's
 *  centers and session stored as the sign-in stores them. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private final Worker doctor = StoredPatients.doctor();
    private final FormField center = StoredPatients.center();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void storeSessionCentersAndDoctor() throws Exception {
        StoredPatients.store();
    }

    private PatientsConversation openConversations(List conversations) {
        ComponentActivity episode = Launches.host();
        PatientsConversation.launchConversations(episode, doctor, center, conversations);
        return Robolectric.buildActivity(PatientsConversation.class, Launches.nextDelivered(episode)).setup().get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        AppObjects.laidOut(list);
        return list;
    }

    /** A message of the answer, with its sender and the message it replies to. */
    private static String message(String id, String text, String senderId, String sender, String repliesTo) {
        return "{\"id\":\"" + id + "\",\"date\":\"02/02/2024\",\"message\":\"" + text + "\",\"type\":\"text\",\"read\":true,"
                + "\"postUser\":{\"id\":\"" + senderId + "\",\"name\":\"" + sender + "\"},\"referencedMessageId\":" + (repliesTo == null ? "null" : "\"" + repliesTo + "\"") + "}";
    }

    /**
     * A chosen conversation shows its answered messages, a reply with the one it quotes; a message
     * typed and sent goes out and the conversation reloads with it; its auto-texts show the answered texts.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theChosenConversationShowsItsMessagesSendsOneAndListsItsAutoTexts() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("allowedExtensions", "[{\"mimeType\":\"image/jpeg\"},{\"mimeType\":\"application/pdf\"}]");
            backEnd.answer("webdialog%2Fb2", "[" + message("m1", "Le duele?", "d7", "Luis", null) + "," + message("m2", "Un poco", "b2", "Ana", "m1") + "]");
            backEnd.answer("webdialog%2Fread", "{}");
            backEnd.answer("webdialog%2Fsend", "{}");
            backEnd.answer("webdialog%2Fprivacy%2Fdefault", "{\"data\":\"Privado\"}");
            backEnd.answer("webdialog%2Fprivacy%2F", "{}");
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            backEnd.answer("autotexts/texts", "{\"texts\":[{\"key\":\"#dolor\",\"value\":\"Valore el dolor de 0 a 10\"},"
                    + "{\"key\":\"#cita\",\"value\":\"Le llamaremos para la cita\"}]}");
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
            RecyclerView messages = conversation.findViewById(R.id.suggestions_list);
            AppObjects.idleUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
            View quoted = laidOut(messages).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.file);
            assertEquals(View.VISIBLE, quoted.getVisibility());
            assertEquals("Le duele?", ((TextView) quoted.findViewById(R.id.file_name)).getText().toString());

            backEnd.answer("webdialog%2Fb2", "[" + message("m1", "Le duele?", "d7", "Luis", null) + "," + message("m2", "Un poco", "b2", "Ana", "m1") + ","
                    + message("m3", "Tome paracetamol", "d7", "Luis", null) + "]");
            ((EditText) conversation.findViewById(R.id.search_input)).setText("Tome paracetamol");
            conversation.findViewById(R.id.thumbnail_image).performClick();
            AppObjects.idleUntil(() -> messages.getAdapter().getItemCount() == 3);
            AppObjects.awaitBackgroundTasks();
            assertEquals(3, messages.getAdapter().getItemCount());
            String sent = backEnd.bodyOf("webdialog%2Fsend");
            assertTrue(sent, sent.contains("\"processId\":\"pr-2\"") && sent.contains("\"message\":\"Tome paracetamol\""));

            conversation.openAutoText(center, "b2");
            AutoTextActivity autoTexts = Robolectric.buildActivity(AutoTextActivity.class, Launches.nextDelivered(conversation)).setup().get();
            RecyclerView texts = autoTexts.findViewById(R.id.progress_items);
            AppObjects.idleUntil(() -> texts.getAdapter() != null);
            assertEquals(2, texts.getAdapter().getItemCount());
            assertEquals("Le llamaremos para la cita",
                    ((TextView) laidOut(texts).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.titleText)).getText().toString());
        }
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
        Callable<Boolean> storedLock = () -> AppObjects.offMain(() -> filters.getOrCreate("ana", "H2").isLocked());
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
