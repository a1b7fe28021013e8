// Stand-in for the job script library (util.jobscript): a constants class.
package com.ca.brightstor.arcserve.util.jobscript.constants;

public enum ExchangeDefaultFolder {
    CALENDAR, CONTACTS, DELETED_ITEMS, DRAFTS, IN_BOXS, JOURNAL, NOTES, OUT_BOXS, SENT_ITEMS, TASKS
}
