package location;

import android.app.Activity;

/** Stand-in for Play services' LocationServices (not served): gives the location client. */
public class MedicalDischargeFormPresenter {
    public static BaseScreenActivity getLocationClient(Activity activity) {
        return new BaseScreenActivity(activity);
    }
}
