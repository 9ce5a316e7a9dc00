/*
 * Turns an alert JSON response into a CodedEntry. The label comes from "alert" and the active flag
 * from "blocking". The code is a multi-line message built in a fixed order: headerMsg1, then the
 * msg1 items, then headerMsg2, then the msg2 items.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CodedEntry;
import app.util2.StringUtils;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class AlertMessageBuilder extends ResponseMapper {

    /**
     * Package-private; instances are created through AlertParserFactory.newAlertParser.
     */
    AlertMessageBuilder() {

    }

    @Override
    protected CodedEntry mapResponse(JsonParams jsonParams) throws DataSourceException {

        StringBuilder message = new StringBuilder();

        if (jsonParams.has("headerMsg1")) {
            message.append(jsonParams.getString("headerMsg1"));
        }

        // msg1
        if (jsonParams.has("msg1")) {
            // msg1 may be an array or a single string. If reading it as an array throws, it is
            // read again as a string, which is appended only when non-empty.
            try {
                JsonArrayWrapper msg1Array = jsonParams.getArray("msg1");
                for (int index = 0; index < msg1Array.size(); index++) {
                    // The "\n- " separator is added only after something already in the message.
                    // With no headerMsg1 and msg1 ["a","b"], the text is "a\n- b" and does not
                    // start with a dash.
                    if (!StringUtils.isEmpty(message.toString())) {
                        message.append("\n- ");
                    }
                    message.append(msg1Array.getString(index));
                }
            }
            catch (Exception exception) {
                String msg1 = jsonParams.getString("msg1");
                if (!StringUtils.isEmpty(msg1)) {
                    if (!StringUtils.isEmpty(message.toString())) {
                        message.append("\n- ");
                    }
                    message.append(msg1);
                }
            }
        }

        // headerMsg2
        if (jsonParams.has("headerMsg2")) {
            // headerMsg2 always starts a new line, even when nothing came before it.
            message.append("\n");
            message.append(jsonParams.getString("headerMsg2"));
        }

        // msg2
        if (jsonParams.has("msg2")) {
            try {
                JsonArrayWrapper msg2Array = jsonParams.getArray("msg2");
                for (int index = 0; index < msg2Array.size(); index++) {
                    // Unlike msg1, every msg2 item gets a "\n- " prefix whatever precedes it.
                    message.append("\n- ");
                    message.append(msg2Array.getString(index));
                }
            }
            catch (Exception exception) {
                String msg2 = jsonParams.getString("msg2");
                if (!StringUtils.isEmpty(msg2)) {
                    message.append("\n- ");
                    message.append(msg2);
                }
            }
        }

        boolean active = jsonParams.getBoolean("blocking");

        CodedEntry entry = new CodedEntry();
        entry.setLabel(jsonParams.getString("alert"));
        entry.setCode(message.toString());
        entry.setActive(active);

        return entry;
    }
}
