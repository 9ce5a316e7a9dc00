package imputation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.BackEnd;
import app.android.FileImageDecoder;
import app.android.Launches;
import app.binding.ButtonsImageBinding;
import app.binding.CardGridBinding;
import app.binding.CardListBinding;
import app.binding.DualCardFormBinding;
import app.binding.FabMenuBinding;
import app.binding.ListScreenBinding4;
import app.binding.QisOcrSelectedItemBinding;
import app.binding.RecentSearchesBinding;
import app.binding.SearchListBinding;
import app.cache.EpisodeRepository;
import app.cache.EpisodeStore;
import app.episode.EpisodeIntentReader;
import app.model.Article;
import app.model.Item;
import app.model.QisEpisode;
import app.templates.Detail;
import app.templates.Page;
import app.templates.Stat;
import app.templates.Template;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;
import com.zenvemex.iycp.presentation.qis.QisOCRSelectedItem;
import com.zenvemex.iycp.presentation.qis.QisOCRView;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddImageActivity;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsFindItemActivity;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateActivity;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleActivity;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleKitActivity;
import com.zenvemex.iycp.presentation.qis.view.QisEpisodeChargedActivity;
import com.zenvemex.iycp.presentation.qis.view.QisOCRListArticles;

import imputation.ui.ImputationIntentReader;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import keystore.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A surgical episode's material imputation (QIS): the episodes and their lines stored on the device,
 * each screen opened as its caller opens it. The patient header of every screen is refreshed from
 * the server, which is out of reach here; the searches, the provider's articles and lots, the kit's
 * lines and the sending of a line are answered by the stand-in back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoder.class)
public class ImputationNavigatorTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity caller;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** An episode of center C7 whose id is its code, as the episode mapper fills them. */
    private static QisEpisode episode(String code, String patient) {
        QisEpisode episode = new QisEpisode();
        episode.setColumn1(code);
        episode.setColumn2(code);
        episode.setColumn7("Artroscopia");
        episode.setColumn12("010");
        episode.setColumn13("Pendiente");
        episode.setColumn15(patient);
        episode.setColumn19("b2");
        episode.setColumn20("2024-05-02");
        episode.setColumn23("C7");
        return episode;
    }

    private static Item line(String episodeCode, String article, double amount) {
        Item line = new Item();
        line.setEpisodeCode(episodeCode);
        line.setCenterCode("C7");
        line.setArticleName(article);
        line.setArticleCode("A-" + article);
        line.setArticleId(article.hashCode());
        line.setFamilyCode("F1");
        line.setLineDetailStatus("P");
        line.setPrice(2.5);
        line.setConsumedQuantity(amount);
        line.setColumn48(true);
        return line;
    }

    /** Episode QUIR-22 is stored as sent; its lines: two loose ones and a kit of two, plus a line of another episode. */
    @Before
    public void storeEpisodesAndLines() throws Exception {
        StoredPatients.store(StoredPatients.booking("b2", "Eva", "Sanz"));
        QisEpisode sent = episode("QUIR-22", "Eva Sanz");
        sent.setSynced(true);
        Item kit = line("QUIR-22", "Caja fijacion", 1);
        kit.setNewLineId("L3");
        kit.setKitGroup(true);
        Item screw = line("QUIR-22", "Tornillo kit", 4);
        screw.setNewKitParentLineId("L3");
        Item nut = line("QUIR-22", "Tuerca kit", 4);
        nut.setNewKitParentLineId("L3");
        EpisodeRepository episodes = AppObjects.get("episodeRepository");
        EpisodeStore lines = AppObjects.get("episodeStore");
        AppObjects.offMain(() -> {
            episodes.saveEpisode(sent);
            lines.insertEpisodes(Arrays.asList(line("QUIR-22", "Tornillo", 2), line("QUIR-22", "Placa", 1), line("QUIR-9", "Grapa", 1), kit, screw, nut));
            return null;
        });
        caller = Launches.host();
    }

    private static <T> T binding(Activity screen) {
        return ReflectionHelpers.getField(screen, "binding");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper's clock on, for the screens' one-second pauses and the background tasks. */
    private static void idleFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The confirmation the screen shows once its background work is done (up to ten seconds on a busy machine). */
    private static Dialog shownConfirmation() throws InterruptedException {
        for (int i = 0; i < 10 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.dialogTitle) == null); i++) {
            idleFor(1);
        }
        return ShadowDialog.getLatestDialog();
    }

    /** The list's row at a position, as its adapter builds and binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> titles(RecyclerView list, int view) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(view)).getText().toString());
        }
        return titles;
    }

    /** On the number keypad that is open: clears it, presses the key at a position (keys 1-9, ".", 0) and accepts. */
    private static void typeOnKeypad(int key) {
        Dialog keypad = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.items_list) != null).findFirst().get();
        keypad.findViewById(R.id.first_card).performClick();
        row(keypad.findViewById(R.id.items_list), key).performClick();
        ((androidx.appcompat.app.AlertDialog) keypad).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** What the camera leaves in the file it was given: a photo (here a 2x2 PNG). */
    private static void writePhoto(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg=="));
        }
    }

    private QisImputationsActivity openImputations() throws Exception {
        new ImputationIntentReader(new Navigator(caller)).navigateTo(episode("QUIR-22", "Eva Sanz"), "b2", null, "H2", false, null);
        QisImputationsActivity screen = open(QisImputationsActivity.class, Launches.nextDelivered(caller));
        RecyclerView lines = screen.findViewById(R.id.search_results_list);
        AppObjects.idleUntil(() -> lines.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Of the patient's charged episodes, the one already sent opens its imputation. */
    @Test
    public void aChargedEpisodeAlreadySentOpensItsImputation() throws Exception {
        List<QisEpisode> charged = new ArrayList<>(Arrays.asList(episode("QUIR-11", "Eva Sanz"), episode("QUIR-22", "Eva Sanz")));
        new EpisodeIntentReader(new Navigator(caller)).submitSelection(charged, "b2", null, "H2", 0, -1, "nhc-b2", true, "Eva Sanz");
        QisEpisodeChargedActivity screen = open(QisEpisodeChargedActivity.class, Launches.nextDelivered(caller));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("QUIR-11", "QUIR-22"), titles(list, R.id.captionText));

        row(list, 1).performClick();
        AppObjects.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = Launches.nextDelivered(screen);
        assertEquals(QisImputationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("QUIR-22", new ImputationIntentReader(new Navigator(screen)).readEpisode(next).getId());
    }

    /** The episode's lines (a kit shows once, with its parts inside); a deleted line leaves the list. */
    @Test
    public void theImputationListsTheEpisodeLinesAndDropsADeletedOne() throws Exception {
        QisImputationsActivity screen = openImputations();
        FabMenuBinding view = binding(screen);
        assertEquals(Arrays.asList("Tornillo", "Placa", "Caja fijacion"), titles(view.resultsList, R.id.title));

        row(view.resultsList, 0).findViewById(R.id.row_three).performClick();
        AppObjects.idleUntil(() -> view.resultsList.getAdapter().getItemCount() == 2);

        assertEquals(Arrays.asList("Placa", "Caja fijacion"), titles(view.resultsList, R.id.title));
    }

    /** The capture button opens the label scanner with its own Cancel button, which closes it. */
    @Test
    public void theLabelScannerClosesWithItsCancelButton() throws Exception {
        QisImputationsActivity screen = openImputations();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((FabMenuBinding) binding(screen)).fabEdit.performClick();
        androidx.appcompat.app.AlertDialog scanner = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        View cancel = scanner.getButton(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scanner.isShowing());
    }

    /** A line's faulty action lists the reasons the server answers; the picked one is sent with the line. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aLineFaultyActionListsTheAnsweredReasonsAndSendsThePickedOne() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("TipoDefectuoso", "[{\"id\":1,\"nombre\":\"Rota\"},{\"id\":8,\"nombre\":\"Caducado\"}]");
            backEnd.answer("UpsertLineaDetalle", "[" + lineJson(1, "Tornillo") + "]");
            QisImputationsActivity screen = openImputations();
            AppObjects.awaitBackgroundTasks();
            row(FabMenuBinding.class.cast(binding(screen)).resultsList, 0).findViewById(R.id.row_two).performClick();

            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            RecyclerView reasons = dialog.findViewById(R.id.recycler_list);
            assertEquals(Arrays.asList("Rota", "Caducado"), titles(reasons, R.id.primary_text));
            row(reasons, 1).findViewById(R.id.check_box).performClick();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppObjects.idleUntil(() -> backEnd.last("UpsertLineaDetalle") != null);

            JsonObject sent = JsonParser.parseString(backEnd.bodyOf("UpsertLineaDetalle")).getAsJsonObject().getAsJsonArray("lineDetails").get(0).getAsJsonObject();
            assertTrue(sent.get("defectuosa").getAsBoolean());
            assertEquals(8, sent.get("id_defectuoso").getAsInt());
        }
    }

    /** A line's amount, changed on the add-item screen, comes back to the line. */
    @Test
    public void aLineAmountChangedOnTheItemScreenComesBackToTheLine() throws Exception {
        QisImputationsActivity imputations = openImputations();
        FabMenuBinding lines = binding(imputations);
        row(lines.resultsList, 0).findViewById(R.id.actions_start).performClick();
        Intent edit = Launches.nextDelivered(imputations);
        QisImputationsAddItemActivity screen = open(QisImputationsAddItemActivity.class, edit);
        CardGridBinding view = binding(screen);
        assertEquals("2.0", view.labelFifth.getText().toString());

        view.iconFourth.performClick();
        typeOnKeypad(4);
        view.cardFirst.performClick();
        shadowOf(imputations).receiveResult(edit, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idleFor(1);

        assertEquals("5", view.labelFifth.getText().toString());
        assertEquals(Arrays.asList("Tornillo", "Placa", "Caja fijacion"), titles(lines.resultsList, R.id.title));
        assertEquals("5.0", ((TextView) row(lines.resultsList, 0).findViewById(R.id.date)).getText().toString());
    }

    /** An article as the server's searches answer it, with its lot where it has one. */
    private static String articleJson(int id, String name, String lot) {
        return "{\"id_unico\":" + id + ",\"nombre\":\"" + name + "\",\"cod_catalogo\":\"CAT-" + id + "\",\"referencia\":null,"
                + "\"unidadMedida\":null,\"proveedor\":{\"nombre\":\"Synthes\"},\"lote\":" + lot + "}";
    }

    private static String lotJson(int id) {
        return "{\"id_lote\":" + id + ",\"lote\":\"L-" + id + "\",\"serie\":\"S-" + id + "\",\"fechaCaducidad\":\"2027-01-31 00:00:00\"}";
    }

    /** An episode of center C7 as the server answers it, with every key the episode mapper reads. */
    private static String episodeJson(String code) {
        StringBuilder json = new StringBuilder("{\"codigoEpisodio\":\"" + code + "\",\"centro\":\"C7\",\"id_Paciente\":\"b2\",\"nivelValidacion\":1,\"edadPaciente\":40,\"costeEpisodio\":12.5");
        for (String key : ("tipo nhc tipoServicioDesc tipoIntervencionDesc codigoServicio servicioDesc episodioTipo tipoDesc estado estadoDesc cirujano"
                + " nombrePaciente sexoPaciente nif_Paciente fechaProgramada empresa empresaDesc centroDesc quirofano quirofanoDesc codigoBloqueo"
                + " resumenEpisodio imagenes cod_responsable_imputacion").split(" ")) {
            json.append(",\"").append(key).append("\":\"\"");
        }
        return json.append("}").toString();
    }

    /** An episode line as the server answers it. */
    private static String lineJson(int id, String article) {
        return String.format(Locale.ROOT, "{\"id\":%1$d,\"new_id_linea\":\"N%1$d\",\"cod_episodio\":\"QUIR-22\",\"cod_centro\":\"C7\","
                + "\"estado_linea_detalle\":\"P\",\"id_articulo\":%1$d,\"cod_articulo\":\"A-%1$d\",\"id_unico_plantilla\":0,"
                + "\"cantidad_articulo_prevista\":1,\"cantidad_articulo_consumida\":1,\"cantidad_articulo_validada\":0,\"cod_bloqueo\":\"\","
                + "\"cod_unidad_medida\":\"UD\",\"unidad_medida\":\"Unidad\",\"nombre\":\"%2$s\",\"abreviatura\":\"\",\"serie\":\"\","
                + "\"descrip_aux_articulo\":\"\",\"modulo\":\"\",\"lote\":\"\",\"idLote\":\"\",\"precio\":3.5,\"is_kitgroup\":false,"
                + "\"observacion\":\"\",\"id_line_kit_parent\":0,\"new_id_line_kit_parent\":\"\",\"defectuosa\":false,\"id_defectuoso\":\"\","
                + "\"excluir_de_envio\":false,\"reenvio\":false,\"id_referencia\":0,\"referencia\":\"\",\"cod_proveedor\":\"\","
                + "\"nombreArticulo\":\"%2$s\",\"id_unico\":%1$d,\"nombreFamilia\":\"\",\"cod_familia\":\"MSAN01\",\"isProtesis\":false,"
                + "\"borrado\":false,\"id_kit\":0,\"estado_en_pausa\":\"\",\"fecha_caducidad\":\"\",\"id_envio_parcial\":\"\"}", id, article);
    }

    /** The search lists the server's articles with their lots (each with its expiry date and serial); a kit it finds adds the server's kit lines to the imputation. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theSearchListsTheAnsweredArticlesAndAKitAddsItsAnsweredLines() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("BuscaRecursos", "[" + articleJson(11, "Tornillo cortical", lotJson(71)) + "," + articleJson(12, "Tornillo esponjosa", lotJson(72)) + "]");
            backEnd.answer("BuscaKit", "[{\"id\":61,\"nombre\":\"Caja tornillos cadera\",\"isProtesis\":false},{\"id\":62,\"nombre\":\"Caja tornillos rodilla\",\"isProtesis\":false}]");
            backEnd.answer("AddKit", "[" + lineJson(41, "Clavo femoral") + "," + lineJson(42, "Gasa") + "]");
            QisImputationsActivity imputations = openImputations();
            FabMenuBinding lines = binding(imputations);
            lines.fabAdd.performClick();
            Intent search = Launches.nextDelivered(imputations);
            QisImputationsFindItemActivity screen = open(QisImputationsFindItemActivity.class, search);
            CardListBinding view = binding(screen);

            view.cardOne.performClick();
            view.searchInput.setText("tornillo");
            idleFor(2);
            assertEquals(Arrays.asList("Tornillo cortical", "Tornillo esponjosa"), titles(view.itemList, R.id.front_label));
            assertEquals(Arrays.asList("L-71", "L-72"), titles(view.itemList, R.id.back_text));
            assertEquals(Arrays.asList("31-01-2027", "31-01-2027"), titles(view.itemList, R.id.height_text));
            assertEquals(Arrays.asList("S-71", "S-72"), titles(view.itemList, R.id.case_label));
            String searched = backEnd.last("BuscaRecursos").getRequestUrl().pathSegments().toString();
            assertTrue(searched, searched.endsWith("/C7/A/tornillo]"));

            view.cardFour.performClick();
            idleFor(2);
            assertEquals(Arrays.asList("Caja tornillos cadera", "Caja tornillos rodilla"), titles(view.itemList, R.id.front_label));
            row(view.itemList, 1).performClick();
            shadowOf(imputations).receiveResult(search, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
            AppObjects.idleUntil(() -> lines.resultsList.getAdapter().getItemCount() == 5);

            assertEquals(Arrays.asList("Gasa", "Clavo femoral", "Tornillo", "Placa", "Caja fijacion"), titles(lines.resultsList, R.id.title));
            assertEquals("C7", JsonParser.parseString(backEnd.bodyOf("BuscaKit")).getAsJsonObject().get("cod_centro").getAsString());
            JsonObject kit = JsonParser.parseString(backEnd.bodyOf("AddKit")).getAsJsonObject();
            assertEquals(62, kit.get("id_kit").getAsInt());
            assertEquals("QUIR-22", kit.get("cod_episodio").getAsString());
            // the new lines are being sent: their requests end before the back end does
            AppObjects.awaitBackgroundTasks();
        }
    }

    /** A photo taken for the episode, with its caption, is sent to the server: the send fails. */
    @Test
    public void anEpisodePhotoWithItsCaptionEndsAtTheUpload() throws Exception {
        QisImputationsActivity imputations = openImputations();
        FabMenuBinding.class.cast(binding(imputations)).fabShare.performClick();
        QisImputationsAddImageActivity screen = open(QisImputationsAddImageActivity.class, Launches.nextDelivered(imputations));
        DualCardFormBinding view = binding(screen);

        view.firstIcon.performClick();
        Intent camera = Launches.nextDelivered(screen);
        assertEquals(CameraActionsActivity.class.getName(), camera.getComponent().getClassName());
        writePhoto(camera.getStringExtra("param4"));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        view.input.setText("Herida quirurgica");
        view.firstCard.performClick();
        AppObjects.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(View.VISIBLE, view.secondIcon.getVisibility());
        assertEquals(screen.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sending no template asks first; the accepted imputation goes to the server, which fails it. A checked
     * template is applied to the episode's center and code, and the imputation is started again.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void sendingNoTemplateIsConfirmedAndACheckedOneIsAppliedToTheEpisode() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            String noArticles = ",\"isProtesis\":false,\"kitPLantilla\":[],\"articuloPlantilla\":[]}";
            backEnd.answer("PlantillaDeArticulosParaEpisodio", "[{\"id\":31,\"nombre\":\"Cadera\"" + noArticles + ",{\"id\":32,\"nombre\":\"Rodilla\"" + noArticles + "]");
            backEnd.answer("AplicaPlantillas", "[" + lineJson(41, "Clavo femoral") + "," + lineJson(42, "Gasa") + "]");
            QisImputationsActivity imputations = openImputations();
            FabMenuBinding.class.cast(binding(imputations)).fabSort.performClick();
            QisTemplateActivity screen = open(QisTemplateActivity.class, Launches.nextDelivered(imputations));
            RecentSearchesBinding view = binding(screen);
            // the keyboard's Next comes with no key event and leaves the screen as it is
            view.input.onEditorAction(EditorInfo.IME_ACTION_NEXT);

            view.button.performClick();
            Dialog confirm = shownConfirmation();
            assertEquals(screen.getString(R.string.warning), ((TextView) confirm.findViewById(R.id.dialogTitle)).getText().toString());
            confirm.findViewById(R.id.dialogOkBtn).performClick();
            AppObjects.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != confirm);
            assertEquals(screen.getString(R.string.error_dialog_message), message(ShadowAlertDialog.getLatestDialog()));

            backEnd.answer("IniciarImputacion", episodeJson("QUIR-22"));
            AppObjects.idleUntil(() -> view.list.getAdapter().getItemCount() == 2);
            row(view.list, 1).findViewById(R.id.check_box).performClick();
            view.button.performClick();
            // typing in the search while the send waits leaves the send queued
            view.input.setText("Rodilla");
            idleFor(1);
            Intent started = Launches.nextStarted(screen);

            JsonObject applied = JsonParser.parseString(backEnd.bodyOf("AplicaPlantillas")).getAsJsonObject();
            assertEquals("C7", applied.get("centro").getAsString());
            assertEquals("QUIR-22", applied.get("cod_episodio").getAsString());
            assertEquals("[32]", applied.get("idPlantilla").toString());
            // the started episode, answered and stored under its code, opens its imputation
            assertEquals(QisImputationsActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    /** A kit's parts, priced on the kit screen, go back as the kit's new lines; sent, each line takes its own new line id. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aKitPartPricedOnTheKitScreenGoesBackWithTheKit() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("UpsertLineaDetalle", "[" + lineJson(4, "Caja fijacion") + "," + lineJson(5, "Tornillo kit") + "," + lineJson(6, "Tuerca kit") + "]");
            QisImputationsActivity imputations = openImputations();
            FabMenuBinding lines = binding(imputations);
            row(lines.resultsList, 2).findViewById(R.id.icon).performClick();
            Intent parts = Launches.nextDelivered(imputations);
            QisTemplateArticleActivity screen = open(QisTemplateArticleActivity.class, parts);
            ListScreenBinding4 view = binding(screen);
            assertEquals(Arrays.asList("Tornillo kit", "Tuerca kit"), titles(view.recyclerView, R.id.card_label));

            row(view.recyclerView, 1).findViewById(R.id.card_first).performClick();
            typeOnKeypad(2);
            view.retryButton.performClick();

            Intent result = shadowOf(screen).getResultIntent();
            Parcelable[] priced = result.getParcelableArrayExtra("lineDetails");
            assertEquals(2, priced.length);
            assertEquals(Double.valueOf(3), ((parcel2.ProductParcel) priced[1]).getData().getAmount());
            assertEquals("L3", ((parcel2.ProductParcel) result.getParcelableExtra("lineDetailKitParent")).getData().getNewLineId());

            // the kit and its two parts are sent together (stored as lines 4, 5 and 6); each keeps the new line id answered for its own id
            shadowOf(imputations).receiveResult(parts, Activity.RESULT_OK, result);
            AppObjects.idleUntil(() -> backEnd.last("UpsertLineaDetalle") != null);
            AppObjects.awaitBackgroundTasks();
            EpisodeStore store = AppObjects.get("episodeStore");
            List<String> newIds = new ArrayList<>();
            for (Item line : AppObjects.<List<Item>>offMain(() -> (List<Item>) store.findEpisodes("QUIR-22"))) {
                newIds.add(line.getArticleName() + " " + line.getNewLineId());
            }
            assertTrue(newIds.toString(), newIds.containsAll(Arrays.asList("Caja fijacion N4", "Tornillo kit N5", "Tuerca kit N6")));
        }
    }

    /** A template's kit opens the kit screen with the kit's articles. */
    @Test
    public void aTemplateKitListsItsArticles() throws Exception {
        new ImputationNavigator(new Navigator(caller)).openSearch(episode("QUIR-22", "Eva Sanz"), "b2", null, "H2", true);
        QisTemplateActivity templates = open(QisTemplateActivity.class, Launches.nextDelivered(caller));
        Page screw = new Page();
        screw.setId("P1");
        screw.setArticleName("Tornillo cortical");
        screw.setUnits(6);
        Page plate = new Page();
        plate.setId("P2");
        plate.setArticleName("Placa recta");
        plate.setUnits(1);
        Detail kit = new Detail();
        kit.setKitName("Caja fijacion");
        kit.setArticles(Arrays.asList(new parcel2.PageParcel(screw), new parcel2.PageParcel(plate)));
        Stat gauze = new Stat();
        gauze.setId("S1");
        gauze.setName("Gasa");
        Template template = new Template();
        template.setName("Fractura");
        template.setKits(Collections.singletonList(kit));
        template.setItems(Collections.singletonList(gauze));

        templates.onTemplateSelected(template);
        QisTemplateArticleActivity articles = open(QisTemplateArticleActivity.class, Launches.nextDelivered(templates));
        RecyclerView rows = ListScreenBinding4.class.cast(binding(articles)).recyclerView;
        assertEquals(Arrays.asList("Caja fijacion", "Gasa"), titles(rows, R.id.primary_text));
        row(rows, 0).findViewById(R.id.badge).performClick();
        QisTemplateArticleKitActivity screen = open(QisTemplateArticleKitActivity.class, Launches.nextDelivered(articles));

        RecyclerView list = screen.findViewById(R.id.list_3);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The reading of a photographed label starts the camera, and the photo goes to the server to be read. */
    @Test
    public void aPhotographedLabelEndsAtTheServerReading() throws Exception {
        QisImputationsActivity imputations = openImputations();
        FabMenuBinding.class.cast(binding(imputations)).fabDelete.performClick();
        QisOCRView screen = open(QisOCRView.class, Launches.nextDelivered(imputations));
        Intent camera = Launches.nextDelivered(screen);
        assertEquals(CameraActionsActivity.class.getName(), camera.getComponent().getClassName());

        writePhoto(camera.getStringExtra("param4"));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ButtonsImageBinding view = binding(screen);
        view.firstButton.performClick();
        AppObjects.idleUntil(() -> screen.getString(R.string.failed_qis_upload).equals(message(ShadowAlertDialog.getLatestDialog())));

        assertTrue(view.imageView.getDrawable() != null);
    }

    private static Article article(int id, String name, String reference) {
        Article article = new Article();
        article.setId(id);
        article.setName(name);
        article.setCode("CAT-" + id);
        article.setReference(reference);
        article.setKeywords(name.toLowerCase());
        return article;
    }

    /** Several articles read for the episode: the list filters them as the user types, and opens the one picked. */
    @Test
    public void readArticlesAreFilteredAndThePickedOneOpens() throws Exception {
        QisImputationsActivity imputations = openImputations();
        imputations.showItems(Arrays.asList(article(5, "Tornillo cortical", "R-5"), article(6, "Placa recta", "R-6")));
        QisOCRListArticles screen = open(QisOCRListArticles.class, Launches.nextDelivered(imputations));
        SearchListBinding view = binding(screen);
        assertEquals(2, view.resultsList.getAdapter().getItemCount());

        view.searchInput.setText("placa");
        idleFor(2);
        row(view.resultsList, 0).performClick();

        assertEquals(1, view.resultsList.getAdapter().getItemCount());
        Intent picked = Launches.nextDelivered(screen);
        assertEquals(QisOCRSelectedItem.class.getName(), picked.getComponent().getClassName());
        assertEquals("Placa recta", ((parcel2.ContactParcel) picked.getParcelableExtra("ITEMS_RESULT")).getData().getName());
    }

    /** The one article read for the episode is shown, and saving it adds it to the episode as a new line. */
    @Test
    public void aReadArticleIsShownAndBecomesANewLine() throws Exception {
        QisImputationsActivity imputations = openImputations();
        imputations.showItems(Collections.singletonList(article(6, "Placa recta", "R-6")));
        Intent read = Launches.nextDelivered(imputations);
        QisOCRSelectedItem screen = open(QisOCRSelectedItem.class, read);
        QisOcrSelectedItemBinding view = binding(screen);
        assertEquals("Placa recta", view.nameText.getText().toString());
        assertEquals("R-6", view.referenceText.getText().toString());

        view.saveButton.performClick();
        shadowOf(imputations).receiveResult(read, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idleFor(1);

        assertEquals(Arrays.asList("Placa recta", "Tornillo", "Placa", "Caja fijacion"),
                titles(FabMenuBinding.class.cast(binding(imputations)).resultsList, R.id.title));
    }

    /** The options of the choice dialog that shows next (the first line of each), after its answer has come. */
    private static List<String> choices() throws InterruptedException {
        AppObjects.idleUntil(() -> choiceDialog() != null);
        RadioGroup group = choiceDialog().findViewById(R.id.radio_group_3);
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = ((TextView) group.getChildAt(i)).getText().toString();
            choices.add(text.substring(text.indexOf(": ") + 2, text.indexOf("\r\n")));
        }
        return choices;
    }

    private static androidx.appcompat.app.AlertDialog choiceDialog() {
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.radio_group_3) != null).findFirst().orElse(null);
    }

    /** Picks the option at a position in the choice dialog that shows and accepts it. */
    private static void choose(int position) {
        androidx.appcompat.app.AlertDialog dialog = choiceDialog();
        ((RadioGroup) dialog.findViewById(R.id.radio_group_3)).getChildAt(position).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A line's provider and lot are chosen from the server's answers; priced, the line is sent with its lot. Chosen
     * again, the line's reference is preselected, and OK without a new pick sends the line with that reference.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aLineTakesItsProviderAndLotFromTheServerAndIsSentWithThem() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("ArticulosPorProveedor", "[" + articleJson(11, "Tornillo Synthes", "null") + "," + articleJson(12, "Tornillo Stryker", "null") + "]");
            backEnd.answer("GetLotesPorReferencia", "[" + lotJson(71) + "," + lotJson(72) + "]");
            backEnd.answer("UpsertLineaDetalle", "[" + lineJson(1, "Tornillo") + "," + lineJson(2, "Placa") + "]");
            QisImputationsActivity screen = openImputations();
            FabMenuBinding view = binding(screen);

            row(view.resultsList, 0).findViewById(R.id.date).performClick();
            assertEquals(Arrays.asList("Tornillo Synthes", "Tornillo Stryker"), choices());
            choose(1);
            assertEquals(Arrays.asList("L-71", "L-72"), choices());
            choose(0);
            row(view.resultsList, 0).findViewById(R.id.price).performClick();
            typeOnKeypad(4);
            AppObjects.idleUntil(() -> backEnd.last("UpsertLineaDetalle") != null);

            JsonObject sent = JsonParser.parseString(backEnd.bodyOf("UpsertLineaDetalle")).getAsJsonObject().getAsJsonArray("lineDetails").get(0).getAsJsonObject();
            assertEquals("Tornillo", sent.get("nombreArticulo").getAsString());
            assertEquals("L-71", sent.get("lote").getAsString());
            assertEquals(71, sent.get("idLote").getAsInt());
            assertEquals(12, sent.get("id_referencia").getAsInt());
            assertTrue(backEnd.last("GetLotesPorReferencia").getPath().endsWith("12"));

            RecordedRequest first = backEnd.last("UpsertLineaDetalle");
            row(view.resultsList, 0).findViewById(R.id.date).performClick();
            assertEquals(Arrays.asList("Tornillo Synthes", "Tornillo Stryker"), choices());
            RadioGroup offered = choiceDialog().findViewById(R.id.radio_group_3);
            assertEquals(12, offered.getCheckedRadioButtonId());
            choiceDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            choiceDialog().dismiss();
            assertEquals(Arrays.asList("L-71", "L-72"), choices());
            choose(0);
            AppObjects.idleUntil(() -> backEnd.last("UpsertLineaDetalle") != first);
            JsonObject again = JsonParser.parseString(backEnd.bodyOf("UpsertLineaDetalle")).getAsJsonObject().getAsJsonArray("lineDetails").get(0).getAsJsonObject();
            assertEquals(12, again.get("id_referencia").getAsInt());
        }
    }
}
