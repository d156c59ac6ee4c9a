package com.blizzard.tool.statistics.internal.crashreport;

/** Stands in for the private crash-report library's interaction modes (served by no registry). */
public enum ReportingInteractionMode {
    SILENT, TOAST, NOTIFICATION
}
