/*
 * Maps a procedure group JSON object into a ProcedureGroup with its code, its name and, when the
 * informedConsents key is present, a list of consent entries. Each entry takes its id and its
 * nested template's description. Every entry starts in SignatureState.PENDING_BOTH_SIGNATURE,
 * whatever the server sent. Without the key, the group's items are never set.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.consent.ConsentEntry;
import app.consent.SignatureState;
import app.model3.ProcedureGroup;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class InformedConsentMapper extends ResponseMapper {

    @Override
    protected ProcedureGroup mapResponse(JsonParams response) throws DataSourceException {
        ProcedureGroup out = new ProcedureGroup();
        out.setCode(response.getString("id"));
        out.setName(response.getString("description"));
        if (response.hasKey("informedConsents")) {
            List<ConsentEntry> informedConsents = new ArrayList<>();
            JsonArrayWrapper items = response.getArray("informedConsents");
            for (int i = 0; i < items.size(); i++) {
                JsonParams item = items.getObject(i);
                ConsentEntry entry = new ConsentEntry(
                        item.getString("id"),
                        item.getObject("template").getString("description"),
                        SignatureState.PENDING_BOTH_SIGNATURE
                );
                informedConsents.add(entry);
            }
            out.setItems(informedConsents);
        }
        return out;
    }

}
