package app.allergies;

import com.zenvemex.iycp.presentation.allergies.AllergiesActivity;

public interface AllergiesInjector {
    void injectAllergiesActivity(AllergiesActivity activity);
}
