package com.ca.brightstor.arcserve.provider.common;

/**
 * Constants for JNI calls.
 */
public interface JNIConstants {
    /**
     * JNI call succeed.
     */
    int JNICALL_OK = 0;

    /**
     * JNI call failed.
     */
    int JNICALL_FAIL = -1;

    /**
     * JNI call succeed but no data change.
     */
    int JNICALL_NO_CHANGE = -1000;

    /**
     * Message type, information.
     */
    int MSG_TYPE_INF = 0;

    /**
     * Message type, error.
     */
    int MSG_TYPE_ERR = 1;

    /**
     * Message type, warning.
     */
    int MSG_TYPE_WNG = 2;

    /**
     * Native library name.
     */
    String LIBRARY_NAME = "mgmt";

    /**
     * Agent using the ANSI code set.
     */
    int ANSI_AGENT = 0;

    /**
     * Agent using the Unicode code set.
     */
    int UNICODE_AGENT = 1;

    /**
     * JNI supported code page (symbolic).
     */
    String CHARSET_1252 = "windows-1252";
}
