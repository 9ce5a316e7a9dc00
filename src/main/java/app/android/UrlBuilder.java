/*
 * Builds service URL strings from roots defined in resources. formatInitial picks the root, and
 * formatShortName adds an optional service segment. The remaining formatters append an
 * api/<controller>/ path, with formatDate adding a qis/ prefix, and each appended segment ends
 * with a slash.
 */
package app.android;

import app.model3.TextFormatter;

public class UrlBuilder implements TextFormatter {

    private final AndroidEnvironment environment;

    UrlBuilder(AndroidEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public String formatFullName(String connectionVersion, String controller) {
        // Skips any service segment, so the controller path goes straight onto the root.
        String suffix = String.format("api/%s/", controller);
        return formatInitial(connectionVersion) + suffix;
    }

    @Override
    public String formatShortName(String connectionVersion, String serviceName) {
        String s = formatInitial(connectionVersion);
        // A null or empty service name returns the root unchanged; e.g. root B and "orders" give B
        // + "orders/".
        return serviceName == null || serviceName.isEmpty() ? s : String.format("%s%s/", s, serviceName);
    }

    @Override
    public String formatInitial(String connectionVersion) {
        String url;
        // A null version uses the standalone application URL; otherwise the version and a fixed
        // gateway segment are appended to the base URL.
        if (connectionVersion == null) {
            url = this.environment.getString(R.string.application_url);
        } else {
            url = this.environment.getString(R.string.application_base_url) + connectionVersion + "/Acme.Mobility.Api.Gateway/";
        }
        return url;
    }
    @Override
    public String formatDate(String connectionVersion, String serviceName, String controller) {
        String s = formatShortName(connectionVersion, serviceName);
        // Example: service "orders" and controller "items" give root + "orders/qis/api/items/".
        String suffix = String.format("qis/api/%s/", controller);
        return s + suffix;
    }

    @Override
    public boolean isEnabled() {
        // Reads the is_production boolean resource.
        return this.environment.getBooleanResource(R.bool.is_production);
    }

    @Override
    public String formatAddress(String connectionVersion, String serviceName, String controller) {
        String suffix = String.format("api/%s/", controller);
        return formatShortName(connectionVersion, serviceName) + suffix;
    }
}
