/*
 * Copies the optional reportId, content and data strings of a report response into a new
 * ReportResult, with no check on which of them are present.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ReportResult;

public class ReportMapper {

    public ReportResult toReport(JsonParams response) {
        ReportResult report = new ReportResult();
        report.setReportId(response.getOptionalString("reportId"));
        report.setContent(response.getOptionalString("content"));

        String data = response.getOptionalString("data");
        report.setData(data);
        return report;
    }
}
