/*
 * Starts the wrapped report only when the stored last-send date does not fall on today's calendar
 * day. When it does start the report, it records the current time as the new last-send date.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import com.fenlerix.android.mobile.services.DeviceInfoService;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

class CheckIfCanSendReportRequest implements ReportPartnerRequest {

    private final ReportPartnerRequest delegate;
    private final DeviceInfoService deviceInfoService;


    CheckIfCanSendReportRequest(ReportPartnerRequest delegate,
                                DeviceInfoService deviceInfoService) {
        this.delegate = delegate;
        this.deviceInfoService = deviceInfoService;
    }

    @Override
    public void start() {
        Date lastReportDate = deviceInfoService.getStoredDate();
        boolean shouldSendReport = true;
        // With no stored date the report is sent, which covers the first run.
        if (lastReportDate != null) {
            // Truncating both dates to midnight compares days only. A last send at 08:00 and a
            // check at 23:00 the same day give equal times, so nothing is sent. A last send at
            // 23:59 yesterday and a check at 00:01 today differ, so the report is sent.
            final Date lastReportDateTruncatedToDay = DateUtils.truncate(lastReportDate, Calendar.DATE);
            final Date todayTruncatedToDay = DateUtils.truncate(new Date(), Calendar.DATE);
            shouldSendReport = lastReportDateTruncatedToDay.getTime() != todayTruncatedToDay.getTime();
        }

        if (shouldSendReport) {
            delegate.start();
            // start() returns no outcome, so a send that fails without throwing still marks the
            // day as done.
            deviceInfoService.setStoredDate(new Date());
        }
    }
}
