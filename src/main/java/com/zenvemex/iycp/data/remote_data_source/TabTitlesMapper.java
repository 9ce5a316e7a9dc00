/*
 * Parses an array of tab records into a ChecklistProgress, mapping each record's title and
 * optional subtitle to a checklist page and its "stateTab" label to a fill state. A record with an
 * empty title or an unknown title pair aborts the whole parse with a PARSE_ERROR naming the fields
 * involved; an empty array yields an empty progress.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ChecklistProgress;
import app.model3.ErrorCode;
import app.util2.StringUtils;

public class TabTitlesMapper {
    TabTitlesMapper() {
    }

    public ChecklistProgress parseTitles(JsonArrayWrapper jsonArrayWrapper) throws DataSourceException {
        ChecklistProgress checklistProgress = new ChecklistProgress();
        for (int i = 0; i < jsonArrayWrapper.size(); i++) {
            JsonParams item = jsonArrayWrapper.getObject(i);
            String title = item.getString("title");
            if (!StringUtils.isEmpty(title)) {
                ChecklistProgress.ChecklistPage fromTitles = ChecklistProgress.ChecklistPage.fromTitles(title, item.getStringOrNull("titleSubTab"));
                if (fromTitles != null) {
                    checklistProgress.put(fromTitles, ChecklistProgress.FillState.fromLabel(item.getString("stateTab")));
                } else {
                    throw new DataSourceException(ErrorCode.PARSE_ERROR, "title/titleSubTab");
                }
            } else {
                throw new DataSourceException(ErrorCode.PARSE_ERROR, "title");
            }
        }
        return checklistProgress;
    }
}
