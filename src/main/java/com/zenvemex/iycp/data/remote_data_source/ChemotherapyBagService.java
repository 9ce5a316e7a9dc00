/*
 * Pass-through that forwards each chemotherapy bag send, arguments unchanged, to the
 * ChemotherapyBagRemoteSource given at construction, adding no logic of its own.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;

public class ChemotherapyBagService {
    private final ChemotherapyBagRemoteSource source;

    public ChemotherapyBagService(ChemotherapyBagRemoteSource source) {
        this.source = source;
    }

    public void sendChemotherapyBag(FormField center, String episodeId, String userId,
                                    String bag) {
        source.sendChemotherapyBag(center, episodeId, userId, bag);
    }
}
