package signing;

import android.content.Context;

import com.mobile.signengine.comm.helpers.callbacks.GetCompanyContextCallback;
import com.mobile.signengine.comm.helpers.tasks.GetCompanyContextTask;
import com.mobile.signengine.model.SignEngineCredentials;

/**
 * Asks the sign engine for the company context (endpoints and general data) on behalf of the
 * screen it was last initialised with.
 */
public class CompanyContextHolder {

    public static CompanyContextHolder instance;

    private final Context context;

    private CompanyContextHolder(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        instance = new CompanyContextHolder(context);
    }

    public void getCompanyContextAsync(SignEngineCredentials credentials, GetCompanyContextCallback callback, boolean showProgress) {
        new GetCompanyContextTask(context, callback, showProgress).execute(credentials);
    }
}
