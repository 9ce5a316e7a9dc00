/*
 * Declares the notifications an implementation must handle. Many of them take a Booking and an
 * Encounter first; others take a FormField, Dimensions or plain strings. There are also
 * argument-free hooks and one on/off switch. Every method returns void, so any outcome reaches the
 * caller only through side effects, for example through an ActivityResultLauncher argument, which
 * lets an implementation start an activity and receive its result. Arguments are matched by
 * position, and many methods take several Strings or booleans in a row, so swapping two of them
 * still compiles.
 */
package app.events;

import app.ui2.ActivityDestination;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Choice;
import app.model3.Dimensions;
import app.model3.EditMode;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.MedicalSection;
import app.model3.PatientSummary;
import app.model3.PhotoAction;
import app.model3.PrescriptionOrder;
import app.model3.EpisodeReference;
import app.model3.ServiceCategory;
import app.model3.SurgeryCase;

import app.consent.ConsentEntry;
import app.consent.SignatureState;

import app.usecase.ReportDispatcher;

import androidx.activity.result.ActivityResultLauncher;

public interface SyncCallbacks {
  void onPermissionChanged(String userId, int description, FormField source);

  /**
   * Passes the launcher together with a Context, so an implementation can both start an activity
   * for a result and reach system services.
   */
  void onAuthRequested(ActivityResultLauncher callback, Context context, FormField reference, String authMethod, String scopes);

  /**
   * HashMap is the declared type here and in onItemCreated, so callers must pass a HashMap, not
   * any Map. The two ints are adjacent and easy to swap unnoticed.
   */
  void onTransferStarted(FormField source, Dimensions destination, int operation, int retries, HashMap<String, String> headers, boolean wifi, int timeout, ActivityResultLauncher callback);

  void onDocumentOpened(Booking entryPoint, Encounter metadata, String folderId, ReportDispatcher.ReportMode viewMode);

  void onDocumentClosed(Booking entryPoint, Encounter metadata, String folderId);

  void onDocumentSaved(Booking currentFolder, Encounter activeTool, EntryMode saveMode);

  /**
   * Wherever a method takes both an ActivityDestination and an EntryMode, the ActivityDestination
   * comes first, as here, in onItemsUpdated, onItemMoved, onItemSynced, onPropertiesUpdated and
   * onBatchCompleted.
   */
  void onFileUploaded(Booking activeFolder, Encounter activeTool, SurgeryCase documentId, String documentName, String documentUrl, ActivityDestination fileSize, EntryMode dimensions, ActivityResultLauncher flags);

  void onFileDownloaded(String folderId, String documentName, String downloadUrl, String appName, SurgeryCase env, String viewState, ActivityDestination requestMap, ActivityResultLauncher callback);

  void onPageLoaded(Booking folderId, Encounter destination, String folderName);

  void onPageRemoved(Booking page, Encounter pageState, String pageName);

  void onRefreshStarted(Booking entryPoint, Encounter targetFolder, String revealTool);

  void onRefreshCompleted(Booking entryPoint, Encounter targetPage, String targetType, String isCritical, MedicalSection pageTitle, ActivityDestination metadata);

  /**
   * The string list is declared as ArrayList<String>, as in onBatchCompleted, so a plain List must
   * be copied into an ArrayList before the call.
   */
  void onItemsUpdated(Booking entryPoint, Encounter entryPoint1, Dimensions targetIndex, String canCancel, String nestedState, ActivityDestination targetId, ArrayList<String> state, PatientSummary scope, EntryMode booking);

  void onItemUpdated(Booking entryPoint, Encounter entryPoint1, String targetIndex, String state, boolean canCancel);

  void onItemCreated(FormField task, Dimensions action, int entryPoint, HashMap<String, String> pageState, boolean canCancel, ActivityResultLauncher nestedState);

  void onSettingsChanged(String metadata, Dimensions dimensions, int index, boolean navAnim, boolean ended, boolean cancelled, EpisodeReference page, boolean paused);

  void onItemMoved(Booking id, Encounter table, ActivityDestination notes, EntryMode floor);

  void onConflictDetected(String entryPoint, String entryPoint2, String state, String order, ActivityDestination pageId);

  void onSearchResult(String address, EpisodeReference result, NursingTask resource, int folder, String count, Dimensions query, String params);

  void onSearchCompleted(Booking entryPoint, Encounter metadata, ConsentEntry entry);

  void onProxyStarted(String operation, String tracker, String accessInfo, String chooser);

  void onConnectionFailed(String reason, String state);

  void onBundleReceived(boolean chooser, Bundle callback);

  void onQueueUpdated(ActivityResultLauncher taskId, String targetPage, String selectedIndex);

  void onDeviceRegistered(ActivityResultLauncher id, String encoding, FormField filename);

  void onDeviceUnregistered(String source, String supportedEncodings, String data);

  void onProgressChanged(String service, String accessToken, String refreshToken, String expires, PhotoAction name, ActivityResultLauncher status);

  void onSignInCompleted(ActivityResultLauncher accessToken, String refreshToken, String id, String expiresIn, String profileUrl, String email, String username, boolean metadata, PhotoAction requestMap);

  void onSignInFailed(ActivityResultLauncher response, String error, int code);

  void onSessionRestored(Booking accessToken, String refreshToken, Dimensions expiresIn, String id, String profileUrl, ActivityDestination email, PatientSummary username);

  /**
   * Takes a raw List, so element types are unchecked and an implementation has to cast each
   * element itself.
   */
  void onSessionExpired(Dimensions reason, boolean procedure, String expiresIn, List lifetime, ActivityResultLauncher visible, FormField answers);

  void onUpdateAvailable(String id, String action, String accessToken, String refreshToken, SurgeryCase expiresIn, String profileUrl, boolean email, boolean username, String photoUrl, boolean uri, ActivityDestination avatarUrl);

  void onItemRenamed(String id, String filename, EpisodeReference newFilename, boolean name, String folderId);

  void onItemCopied(String id, String folderId, String name, String url, String parent, String root);

  void onItemDeleted(String id, String folderId, String name, String parent, String root, boolean contentUrl, ActivityDestination result);

  void onItemShared(Booking entryPoint, Encounter entryPoint1, String folderId, boolean selection, ActivityDestination activeTool);

  /**
   * Thirteen parameters, nine of them String or boolean, so the compiler cannot catch a misordered
   * argument among those.
   */
  void onItemSynced(String parentId, String action, String requestCode, String filterId, SurgeryCase paddingTop, boolean paddingBottom, String progress, boolean isWatermark, ActivityDestination entry, EntryMode requestId, boolean cancellationToken, String cb, ActivityResultLauncher id);

  void onPropertiesUpdated(Booking id, Encounter action, SurgeryCase entryPoint, String entryPoint1, String parentId, ActivityDestination volumeId, EntryMode foldersId);

  void onMetadataLoaded(Booking entryPoint, Encounter action, ActivityResultLauncher details);

  void onLinkCreated(Booking entryPoint, Encounter tab, String activeTab, SignatureState title, String value);

  void onPreviewReady(Booking entryPoint, Encounter activeTab, PrescriptionOrder requestMap);

  void onThumbnailReady(Booking entryPoint, Encounter action, SurgeryCase targetResource, ActivityDestination start);

  void onBatchCompleted(String callback, String type, String count, String statusCode, String source, String quantity, Dimensions destination, ArrayList<String> target, EditMode amount, ActivityDestination batchId, PatientSummary jobId, EntryMode message);

  void onErrorOccurred(String source, String callback, String status, String paddingLeft, FormField metadata);

  void onStatusChanged(String source, String callback, ServiceCategory scheduledAt, FormField status);

  /**
   * The only setter in the interface; every other method is named on-something.
   */
  void setEnabled(boolean enabled);

  /**
   * This method and the next two share a leading source string. This one carries both an
   * EpisodeReference and Dimensions, while onReferenceEvent and onDimensionsEvent each carry one
   * of them.
   */
  void onReferenceWithDimensions(String source, String target, EpisodeReference reference, Dimensions dimensions);

  void onReferenceEvent(String source, String target, EpisodeReference reference);

  void onDimensionsEvent(String source, Dimensions dimensions);

  /**
   * These argument-free hooks, along with onClosed, onCleared, onCancel, onStart and onStop,
   * receive no context, so an implementation must keep any state they act on itself.
   */
  void onOpened();

  void onClosed();

  void onCleared();

  void onItemsSelected(Dimensions dimensions, List items, Map values, ActivityResultLauncher callback, FormField field);

  void onConsentUpdated(Booking booking, Encounter appointment, ConsentEntry entry);

  void onPageShown(Booking booking, Encounter appointment, String pageName);

  void onAutoSyncChanged(boolean showSessionRevalidationMessage);

  void onCancel();

  void onStart();

  void onStop();

  void onFolderOpened(Booking booking, Encounter appointment, String url);

  void onFolderClosed(Booking booking, Encounter appointment, ConsentEntry consentEntry);

  void onAccountCreated(String accountName, String message, EpisodeReference reference, Dimensions dimensions);

  void onAccountUpdated(String itemKey, String message, EpisodeReference reference);

  /**
   * Typed counterpart to onItemsSelected: the list holds Choice elements and the map pairs each
   * Choice with a Choice.Dosage, whereas onItemsSelected takes a raw List and Map.
   */
  void onListLoaded(Dimensions dimensions, List<Choice> list, Map<Choice, Choice.Dosage> bundle, ActivityResultLauncher actionCallback, FormField formField);

  void onNotificationShown(String parentKey, String episodeName, String itemKey, String itemName);
}
