/*
 * One callback, initialize, handed the CasiopeaApplication instance; BaseFragment implements it.
 */
package app.ui;

import com.zenvemex.iycp.presentation.CasiopeaApplication;

public interface ApplicationInitializer {
    void initialize(CasiopeaApplication app);
}
