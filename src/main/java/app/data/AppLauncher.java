/*
 * Launches other apps through Android intents to serve the DataLoadCallback operations: a maps
 * search for an address, a store page for a package with a web fallback, a plain URL, a document
 * picker, the dialer, and this app's settings screen. When no activity can handle an intent, most
 * methods rethrow the ActivityNotFoundException as a ClassNotFoundException with a message. The
 * picker in loadList launches only after onResult has stored an ActivityResultLauncher. loadAll
 * passes the value of getLocaleTag to loadByKey as the package id.
 */
package app.data;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.util2.DataLoadCallback;

import androidx.activity.result.ActivityResultLauncher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Opens external apps (maps, app store, browser, file picker, dialer, app settings) via intents.
 */
public class AppLauncher implements DataLoadCallback {

    private final Context context;
    private final ResourceProvider packageInfoProvider;
    /**
     * Null until onResult is called, and loadList does nothing while it stays null.
     */
    private ActivityResultLauncher listener;

    public AppLauncher(Context context) {
        this.context = context;
        this.packageInfoProvider = new AndroidEnvironment(this.context);
    }

    @Override
    public void loadByName(String address) throws ClassNotFoundException {
        try {

            // Escapes spaces and reserved characters so the address stays inside the single q
            // parameter, e.g. "1 Main St" becomes "1%20Main%20St".
            String encodedAddress = Uri.encode(address);
            Uri mapIntentUri = Uri.parse("geo:0,0?q=" + encodedAddress);
            Intent mapTargetIntent = new Intent(Intent.ACTION_VIEW, mapIntentUri);
            // Pinning the maps package stops any other map app from handling the intent, so a
            // missing maps app throws ActivityNotFoundException, which is caught below.
            mapTargetIntent.setPackage("com.google.android.apps.maps");

            context.startActivity(mapTargetIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            throw new ClassNotFoundException("App store app you requested is not available");
        }
    }

    @Override
    public void loadAll() throws ClassNotFoundException {
        String appName = packageInfoProvider.getLocaleTag();
        
        loadByKey(appName);
    }

    @Override
    public void remove(String url) {
        // No catch here, so an ActivityNotFoundException for a URL nothing can open propagates to
        // the caller.
        Intent go = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(go);
    }

    @Override
    public void onResult(ActivityResultLauncher listener) {
        this.listener = listener;
    }

    @Override
    public void loadByKey(String packageName) throws ClassNotFoundException {
        try {
            // Build the store URI for the package.
            Uri goStoreUri = Uri.parse("market://details?id=" + packageName);

            // Prepare Intent for Android Store.
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, goStoreUri);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(storeIntent);
            } catch (ActivityNotFoundException e) {
                // Execute backup Intent on web browser.
                String urlStoreIntent = "http://play.google.com/store/apps/details?id=" +
                        packageName;
                Intent storeIntentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStoreIntent));
                context.startActivity(storeIntentWeb);
            }
        } catch (ActivityNotFoundException e) {
            // Reached only when the web fallback also fails, because the inner catch already
            // handles a missing store app.
            e.printStackTrace();
            throw new ClassNotFoundException("App store app you requested is not available");
        }
    }

    @Override
    public void loadList(List mimeTypeList) {
        // EXTRA_MIME_TYPES needs a String[], so every element of the raw list must be a String, or
        // toArray throws ArrayStoreException.
        String[] stockArr = new String[mimeTypeList.size()];
        mimeTypeList.toArray(stockArr);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // The wildcard type lets the picker open, and EXTRA_MIME_TYPES then narrows the selectable
        // files to the listed types.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, stockArr);
        if (listener != null) {
            listener.launch(intent);
        }
    }

    @Override
    public void loadWithFlag(String phoneNumber, boolean blockCallerId) throws ClassNotFoundException {
        try {
            // URLEncoder turns '#' into "%23" so the prefix survives URI parsing, e.g.
            // blockCallerId with "555" gives "tel:%2331%23555".
            Uri uri = Uri.parse("tel:" + URLEncoder.encode((blockCallerId ? "#31#" : "") + phoneNumber, "UTF-8"));
            context.startActivity(new Intent(Intent.ACTION_DIAL, uri));

        } catch (ActivityNotFoundException | UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new ClassNotFoundException("Caller app you requested is not available");
        }
    }

    public void openAppSettings() {
        // Builds the URI "package:<this app's package name>" for the system app-details screen.
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(i);
    }
}
