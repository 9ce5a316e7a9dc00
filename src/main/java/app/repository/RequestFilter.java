/*
 * Answers yes-or-no questions used when logging requests. It says whether a path is tracked,
 * whether an error on an endpoint should be reported and whether a parameter key may be sent, and
 * it maps an environment display name to its endpoint name. Each public check builds a new private
 * filter object on every call and asks it. The filters hold fixed lists, so the results depend
 * only on the arguments.
 */
package app.repository;

import app.model3.ErrorCode;
import app.util2.CollectionUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RequestFilter {

    public String resolveEnvironment(String name){
        return EnvironmentName.lookupEndpoint(name);
    }

    /**
     * Exact, case-sensitive match: only the path notifications/Count/ itself is excluded, so
     * notifications/Count/5 is still trackable.
     */
    public boolean isTrackable(String path){
        return (new NotificationPathFilter()).isAllowed(path);
    }

    /**
     * Both checks must pass: UNKNOWN_ERROR is never reported, and an endpoint listed in the error
     * map suppresses the code listed for it. For example pin/verify with AUTH_ERROR_401 gives
     * false, while pin/verify with NOT_FOUNT_404 gives true.
     */
    public boolean shouldReport(String endpoint, ErrorCode code){
        return isReportableError(code) && (new EndpointErrorMap()).isAllowed(endpoint, code);
    }

    public boolean isReportableError(ErrorCode code){
        return (new ErrorCodeFilter()).isAllowed(code);
    }

    public boolean isAllowedKey(String key) {
        return (new SensitiveKeyFilter()).isAllowed(key);
    }

    private static class NotificationPathFilter {

        final String[] excludedPaths = {"notifications/Count/"};

        boolean isAllowed(String path) {
            boolean res = true;
            for(String excludedPath: excludedPaths){
                if(excludedPath.equals(path)){
                    res = false;
                    break;
                }
            }
            return res;
        }
    }

    private static class ErrorCodeFilter {

        final ErrorCode[] ignoredErrors = {
                ErrorCode.UNKNOWN_ERROR
        };

        boolean isAllowed(ErrorCode code) {
            boolean res = true;
            for(ErrorCode error: ignoredErrors){
                if(error == code){
                    res = false;
                    break;
                }
            }
            return res;
        }
    }

    private static class EndpointErrorMap {

        private final HashMap errorMap;

        public EndpointErrorMap(){
            errorMap = new HashMap<>();
            // Keys are matched as whole endpoint strings, and each is paired with the one error
            // code to suppress; the map is rebuilt every time this filter is constructed.
            errorMap.put("webdialog/",Collections.singletonList(ErrorCode.REQUEST_TIMEOUT_408));
            errorMap.put("patients/uniquepatienClinicObjectsByNhc/",Collections.singletonList(ErrorCode.NOT_FOUNT_404));
            errorMap.put("prescription/AlertDietPrescription/",Collections.singletonList(ErrorCode.NOT_FOUNT_404));
            errorMap.put("prescription/UsualTreatment/",Collections.singletonList(ErrorCode.NOT_FOUNT_404));
            errorMap.put("pin/verify",Collections.singletonList(ErrorCode.AUTH_ERROR_401));
            errorMap.put("users/confirmIdentity",Collections.singletonList(ErrorCode.NOT_FOUNT_404));
            errorMap.put("indicator/LastEpisodeValue/",Collections.singletonList(ErrorCode.NOT_FOUNT_404));
        }

        public boolean isAllowed(String endpoint, ErrorCode error) {
            boolean res = true;
            if(!errorMap.isEmpty() && errorMap.containsKey(endpoint)) {
                List list = (List) errorMap.get(endpoint);
                if(!CollectionUtils.isEmptyList(list)){
                    for(Object e: list){
                        // Codes are compared by reference with ==, not with equals.
                        if(e == error){
                            res = false;
                            break;
                        }
                    }
                }
            }
            return res;
        }
    }

    private static class SensitiveKeyFilter {
        final String[]  sensitiveKeys = { "password",
                "refresh_token" };

        /**
         * Matching ignores case, so Password or REFRESH_TOKEN is also rejected; any other key is
         * allowed.
         */
        boolean isAllowed(String key) {
            boolean res = true;
            for (String includedParam : sensitiveKeys) {
                if (includedParam.equalsIgnoreCase(key)) {
                    res = false;
                    break;
                }
            }
            return res;
        }
    }

    private enum EnvironmentName{
        CASIOPEA("Casiopea","Casiopea"),
        CASIOPEA_PRE("Casiopea Pre","Casiopea_pre"),
        CASIOPEA_RC("Casiopea RC","Casiopea_rc"),
        CASIOPEA_DEV("Casiopea dev","Casiopea_dev");

        private final String displayName;
        private final String endpoint;

        EnvironmentName(String displayName, String endpoint){
            this.displayName = displayName;
            this.endpoint = endpoint;
        }

        /**
         * Matches the display name ignoring case and returns the paired endpoint string, so a
         * display name given in lower case still resolves; a name that matches no constant yields
         * an empty string.
         */
        static String lookupEndpoint(String name) {
            String res = "";

            for (EnvironmentName s: values()){
                if(s.displayName.equalsIgnoreCase(name)){
                    res = s.endpoint;
                    break;
                }
            }

            return res;
        }

    }

}
