package com.blizzard.tool.statistics.internal.crashreport;

import android.app.Activity;

/** Stands in for the private crash-report library's report page (served by no registry): a plain activity. */
public class CrashReportDialog extends Activity {
}
