/*
 * Pairs a symbolic key name with a message code string and exposes a large set of shared
 * instances, each naming one provider message. The constants are built when the class is
 * initialized, all through the two-argument constructor, and each one's key name is spelled
 * exactly like the static field that holds it. The codes come in numeric blocks: PROV_30000 to
 * PROV_30038 for the keys from failedListHost to NO_CMO_LICENSE, then PROV_351xx for the
 * IDS_DB_SESSION_FLAG keys, PROV_352xx for the IDS_DB_SESSION_METHOD keys, PROV_353xx for the
 * IDS_DB_JOB_STATUS keys, and PROV_354xx and PROV_355xx for the IDS_DB_SESSION_TYPE keys. The
 * class holds no lookup from a code back to its key and no equality rule beyond the one inherited
 * from Object.
 */
package com.ca.brightstor.arcserve.provider.common;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two instances with the same name and code are still
 * unequal and act as separate map keys; only the same object matches itself, as each static
 * constant does. A key read back through Java serialization is a new object, so it does not equal
 * the constant it was written from, even when both fields match.
 */
public class ProviderMessageKey implements Serializable {

    /**
     * Fixed stream version for serialization. The serialized form holds only keyName and keyCode,
     * because static fields are not part of an instance's state. Keeping this value lets keys
     * written earlier be read back while the field set stays compatible; changing it makes those
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3778651292136736644L;

    /**
     * Symbolic name of the key. For every constant declared below it equals the field name, for
     * example failedListHost.
     */
    private String keyName;

    /**
     * Message code paired with the name, such as PROV_30000_E. It is stored and returned exactly
     * as given, and its format is never checked.
     */
    private String keyCode;

    /**
     * Leaves both fields null until the setters are called. toString on such an instance gives
     * {[keyName:null][keyCode:null]}, because StringBuffer appends a null String as the text null.
     */
    public ProviderMessageKey() {
    }

    /**
     * Stores both arguments unchanged and accepts null or empty strings. Every static constant in
     * this class is created through this constructor, so the name and code of each constant are
     * fixed here unless a setter changes them later.
     */
    public ProviderMessageKey(String keyName, String keyCode) {
        this.keyName = keyName;
        this.keyCode = keyCode;
    }

    /**
     * Returns the stored code as it is. The result can be null for an instance made with the
     * no-argument constructor when setKeyCode was never called.
     */
    public String getKeyCode() {
        return keyCode;
    }

    /**
     * Replaces the code of this instance in place. Each static constant is a single shared object,
     * so calling this on one of them changes the code seen by every holder of that constant.
     */
    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * Returns the stored name as it is, which is null for a no-argument instance whose setKeyName
     * was never called.
     */
    public String getKeyName() {
        return keyName;
    }

    /**
     * Replaces the name in place, with the same shared effect on a static constant as setKeyCode.
     * After this call the constant's name no longer matches its field name.
     */
    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    /**
     * Builds a bracketed label of both fields, name first and then code. For failedListHost the
     * result is {[keyName:failedListHost][keyCode:PROV_30000_E]}.
     */
    public String toString() {
        // A new StringBuffer is made on each call, so calls share no state. The literal brackets
        // and labels are joined around the two field values in a fixed order, and any change to
        // this order changes every label built from these keys.
        StringBuffer buffer = new StringBuffer("{[").append("keyName:").append(keyName).append("][").append("keyCode:")
                .append(keyCode).append("]}");
        return buffer.toString();
    }

    /**
     * Static keys begin here and are created in declaration order during class initialization.
     * Each constructor call only assigns the two fields, so no constant depends on another. In
     * this first block the codes rise from PROV_30000_E for failedListHost to PROV_30038_E for
     * NO_CMO_LICENSE.
     */
    public static ProviderMessageKey failedListHost = new ProviderMessageKey("failedListHost", "PROV_30000_E");
    public static ProviderMessageKey failedSubmitJob = new ProviderMessageKey("failedSubmitJob", "PROV_30001_E");
    public static ProviderMessageKey failedListJob = new ProviderMessageKey("failedListJob", "PROV_30002_E");
    public static ProviderMessageKey failedReadJobScript = new ProviderMessageKey("failedReadJobScript", "PROV_30003_E");
    public static ProviderMessageKey failedReadJobDetail = new ProviderMessageKey("failedReadJobDetail", "PROV_30004_E");
    public static ProviderMessageKey failedReadJobMonitorInfo = new ProviderMessageKey("failedReadJobMonitorInfo",
            "PROV_30005_E");
    public static ProviderMessageKey failedReadJobLog = new ProviderMessageKey("failedReadJobLog", "PROV_30006_E");
    public static ProviderMessageKey failedReadActivityLog = new ProviderMessageKey("failedReadActivityLog", "PROV_30007_E");
    public static ProviderMessageKey failedReadActivityLogAmount = new ProviderMessageKey("failedReadActivityLogAmount",
            "PROV_30008_E");
    public static ProviderMessageKey failedNotifyQueue = new ProviderMessageKey("failedNotifyQueue", "PROV_30009_E");
    public static ProviderMessageKey failedListVolumes = new ProviderMessageKey("failedListVolumes", "PROV_30010_E");
    public static ProviderMessageKey failedListDirsAndFiles = new ProviderMessageKey("failedListDirsAndFiles", "PROV_30011_E");
    public static ProviderMessageKey failedListDBADatabases = new ProviderMessageKey("failedListDBADatabases", "PROV_30012_E");
    public static ProviderMessageKey failedListDBATables = new ProviderMessageKey("failedListDBATables", "PROV_30013_E");
    public static ProviderMessageKey failedListTapes = new ProviderMessageKey("failedListTapes", "PROV_30014_E");
    public static ProviderMessageKey failedListTapeSessions = new ProviderMessageKey("failedListTapeSessions", "PROV_30015_E");
    public static ProviderMessageKey failedListVersionHistory = new ProviderMessageKey("failedListVersionHistory",
            "PROV_30016_E");
    public static ProviderMessageKey failedGetVersionData = new ProviderMessageKey("failedGetVersionData", "PROV_30017_E");
    public static ProviderMessageKey failedListSQLfiles = new ProviderMessageKey("failedListSQLfiles", "PROV_30018_E");
    public static ProviderMessageKey failedCreateMediaPool = new ProviderMessageKey("failedCreateMediaPool", "PROV_30019_E");
    public static ProviderMessageKey failedRetrieveNodeTypeAndNodeOS = new ProviderMessageKey("failedRetrieveNodeTypeAndNodeOS",
            "PROV_30020_E");
    public static ProviderMessageKey failedRetrieveRestoreInfo = new ProviderMessageKey("failedRetrieveRestoreInfo",
            "PROV_30021_E");
    public static ProviderMessageKey failedRetrieveTapeData = new ProviderMessageKey("failedRetrieveTapeData", "PROV_30022_E");
    public static ProviderMessageKey cantFoundMachine = new ProviderMessageKey("cantFoundMachine", "PROV_30023_E");
    public static ProviderMessageKey incorrectQueryString = new ProviderMessageKey("incorrectQueryString", "PROV_30024_E");
    public static ProviderMessageKey noVersionDataWithSession = new ProviderMessageKey("noVersionDataWithSession",
            "PROV_30025_E");
    public static ProviderMessageKey requestMethodAgentNotSupport = new ProviderMessageKey("requestMethodAgentNotSupport",
            "PROV_30026_E");
    public static ProviderMessageKey deviceProvidernotSupportQuery = new ProviderMessageKey("deviceProvidernotSupportQuery",
            "PROV_30027E");
    public static ProviderMessageKey securityProviderNotSupportSQLQuery = new ProviderMessageKey("securityProviderNotSupportSQLQuery",
            "PROV_30028E");
    public static ProviderMessageKey failedGetPrimaryServer = new ProviderMessageKey("failedGetPrimaryServer", "PROV_30029E");
    public static ProviderMessageKey failedGetDependencySession = new ProviderMessageKey("failedGetDependencySession",
            "PROV_30030_E");
    public static ProviderMessageKey illegalArgument = new ProviderMessageKey("illegalArgument", "PROV_30030_E");
    public static ProviderMessageKey usernameIsNull = new ProviderMessageKey("usernameIsNull", "PROV_30031_E");
    public static ProviderMessageKey cannotFindMedia = new ProviderMessageKey("cannotFindMedia", "PROV_30032_E");
    public static ProviderMessageKey cannotFindMediaSession = new ProviderMessageKey("cannotFindMediaSession",
            "PROV_30033_E");
    public static ProviderMessageKey cannotFindMediaSourcePath = new ProviderMessageKey("cannotFindMediaSourcePath",
            "PROV_30034_E");
    public static ProviderMessageKey methodNotSupport = new ProviderMessageKey("methodNotSupport", "PROV_30035_E");
    public static ProviderMessageKey failedListDirsAndFilesForBABLD = new ProviderMessageKey("failedListDirsAndFilesForBABLD",
            "PROV_30036_E");
    public static ProviderMessageKey failedGetTapeSessionInfo = new ProviderMessageKey("failedGetTapeSessionInfo",
            "PROV_30037_E");
    public static ProviderMessageKey NO_CMO_LICENSE = new ProviderMessageKey("NO_CMO_LICENSE", "PROV_30038_E");

    /**
     * Flag keys take PROV_351, then the two-digit flag number, then _I. IDS_DB_SESSION_FLAG7
     * therefore carries PROV_35107_I and FLAG26 carries PROV_35126_I. Flag numbers 1 through 26
     * are each declared once.
     */
    public static ProviderMessageKey IDS_DB_SESSION_FLAG1 = new ProviderMessageKey("IDS_DB_SESSION_FLAG1", "PROV_35101_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG2 = new ProviderMessageKey("IDS_DB_SESSION_FLAG2", "PROV_35102_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG3 = new ProviderMessageKey("IDS_DB_SESSION_FLAG3", "PROV_35103_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG4 = new ProviderMessageKey("IDS_DB_SESSION_FLAG4", "PROV_35104_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG5 = new ProviderMessageKey("IDS_DB_SESSION_FLAG5", "PROV_35105_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG6 = new ProviderMessageKey("IDS_DB_SESSION_FLAG6", "PROV_35106_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG7 = new ProviderMessageKey("IDS_DB_SESSION_FLAG7", "PROV_35107_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG8 = new ProviderMessageKey("IDS_DB_SESSION_FLAG8", "PROV_35108_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG9 = new ProviderMessageKey("IDS_DB_SESSION_FLAG9", "PROV_35109_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG10 = new ProviderMessageKey("IDS_DB_SESSION_FLAG10", "PROV_35110_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG11 = new ProviderMessageKey("IDS_DB_SESSION_FLAG11", "PROV_35111_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG12 = new ProviderMessageKey("IDS_DB_SESSION_FLAG12", "PROV_35112_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG13 = new ProviderMessageKey("IDS_DB_SESSION_FLAG13", "PROV_35113_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG14 = new ProviderMessageKey("IDS_DB_SESSION_FLAG14", "PROV_35114_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG15 = new ProviderMessageKey("IDS_DB_SESSION_FLAG15", "PROV_35115_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG16 = new ProviderMessageKey("IDS_DB_SESSION_FLAG16", "PROV_35116_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG17 = new ProviderMessageKey("IDS_DB_SESSION_FLAG17", "PROV_35117_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG18 = new ProviderMessageKey("IDS_DB_SESSION_FLAG18", "PROV_35118_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG19 = new ProviderMessageKey("IDS_DB_SESSION_FLAG19", "PROV_35119_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG20 = new ProviderMessageKey("IDS_DB_SESSION_FLAG20", "PROV_35120_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG21 = new ProviderMessageKey("IDS_DB_SESSION_FLAG21", "PROV_35121_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG22 = new ProviderMessageKey("IDS_DB_SESSION_FLAG22", "PROV_35122_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG23 = new ProviderMessageKey("IDS_DB_SESSION_FLAG23", "PROV_35123_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG24 = new ProviderMessageKey("IDS_DB_SESSION_FLAG24", "PROV_35124_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG25 = new ProviderMessageKey("IDS_DB_SESSION_FLAG25", "PROV_35125_I");
    public static ProviderMessageKey IDS_DB_SESSION_FLAG26 = new ProviderMessageKey("IDS_DB_SESSION_FLAG26", "PROV_35126_I");
    /**
     * Method keys use a code of 35200 plus the suffix. METHOD5 gives 35200 + 5 = 35205, which is
     * PROV_35205_I, and METHOD13 gives PROV_35213_I. In this run the declared suffixes are 1 to 8
     * and 10 to 13, so a key can't be formed from just any number.
     */
    public static ProviderMessageKey IDS_DB_SESSION_METHOD1 = new ProviderMessageKey("IDS_DB_SESSION_METHOD1", "PROV_35201_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD2 = new ProviderMessageKey("IDS_DB_SESSION_METHOD2", "PROV_35202_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD3 = new ProviderMessageKey("IDS_DB_SESSION_METHOD3", "PROV_35203_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD4 = new ProviderMessageKey("IDS_DB_SESSION_METHOD4", "PROV_35204_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD5 = new ProviderMessageKey("IDS_DB_SESSION_METHOD5", "PROV_35205_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD6 = new ProviderMessageKey("IDS_DB_SESSION_METHOD6", "PROV_35206_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD7 = new ProviderMessageKey("IDS_DB_SESSION_METHOD7", "PROV_35207_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD8 = new ProviderMessageKey("IDS_DB_SESSION_METHOD8", "PROV_35208_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD10 = new ProviderMessageKey("IDS_DB_SESSION_METHOD10", "PROV_35210_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD11 = new ProviderMessageKey("IDS_DB_SESSION_METHOD11", "PROV_35211_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD12 = new ProviderMessageKey("IDS_DB_SESSION_METHOD12", "PROV_35212_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD13 = new ProviderMessageKey("IDS_DB_SESSION_METHOD13", "PROV_35213_I");
    /**
     * Second method run, with suffixes 31 through 49 under the same rule. METHOD31 maps to
     * PROV_35231_I and METHOD49 to PROV_35249_I.
     */
    public static ProviderMessageKey IDS_DB_SESSION_METHOD31 = new ProviderMessageKey("IDS_DB_SESSION_METHOD31", "PROV_35231_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD32 = new ProviderMessageKey("IDS_DB_SESSION_METHOD32", "PROV_35232_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD33 = new ProviderMessageKey("IDS_DB_SESSION_METHOD33", "PROV_35233_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD34 = new ProviderMessageKey("IDS_DB_SESSION_METHOD34", "PROV_35234_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD35 = new ProviderMessageKey("IDS_DB_SESSION_METHOD35", "PROV_35235_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD36 = new ProviderMessageKey("IDS_DB_SESSION_METHOD36", "PROV_35236_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD37 = new ProviderMessageKey("IDS_DB_SESSION_METHOD37", "PROV_35237_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD38 = new ProviderMessageKey("IDS_DB_SESSION_METHOD38", "PROV_35238_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD39 = new ProviderMessageKey("IDS_DB_SESSION_METHOD39", "PROV_35239_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD40 = new ProviderMessageKey("IDS_DB_SESSION_METHOD40", "PROV_35240_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD41 = new ProviderMessageKey("IDS_DB_SESSION_METHOD41", "PROV_35241_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD42 = new ProviderMessageKey("IDS_DB_SESSION_METHOD42", "PROV_35242_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD43 = new ProviderMessageKey("IDS_DB_SESSION_METHOD43", "PROV_35243_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD44 = new ProviderMessageKey("IDS_DB_SESSION_METHOD44", "PROV_35244_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD45 = new ProviderMessageKey("IDS_DB_SESSION_METHOD45", "PROV_35245_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD46 = new ProviderMessageKey("IDS_DB_SESSION_METHOD46", "PROV_35246_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD47 = new ProviderMessageKey("IDS_DB_SESSION_METHOD47", "PROV_35247_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD48 = new ProviderMessageKey("IDS_DB_SESSION_METHOD48", "PROV_35248_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD49 = new ProviderMessageKey("IDS_DB_SESSION_METHOD49", "PROV_35249_I");

    /**
     * Third method run, with suffixes 58 through 69. METHOD69 gives 35200 + 69 = 35269, which is
     * PROV_35269_I and the highest method code in this class.
     */
    public static ProviderMessageKey IDS_DB_SESSION_METHOD58 = new ProviderMessageKey("IDS_DB_SESSION_METHOD58", "PROV_35258_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD59 = new ProviderMessageKey("IDS_DB_SESSION_METHOD59", "PROV_35259_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD60 = new ProviderMessageKey("IDS_DB_SESSION_METHOD60", "PROV_35260_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD61 = new ProviderMessageKey("IDS_DB_SESSION_METHOD61", "PROV_35261_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD62 = new ProviderMessageKey("IDS_DB_SESSION_METHOD62", "PROV_35262_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD63 = new ProviderMessageKey("IDS_DB_SESSION_METHOD63", "PROV_35263_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD64 = new ProviderMessageKey("IDS_DB_SESSION_METHOD64", "PROV_35264_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD65 = new ProviderMessageKey("IDS_DB_SESSION_METHOD65", "PROV_35265_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD66 = new ProviderMessageKey("IDS_DB_SESSION_METHOD66", "PROV_35266_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD67 = new ProviderMessageKey("IDS_DB_SESSION_METHOD67", "PROV_35267_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD68 = new ProviderMessageKey("IDS_DB_SESSION_METHOD68", "PROV_35268_I");
    public static ProviderMessageKey IDS_DB_SESSION_METHOD69 = new ProviderMessageKey("IDS_DB_SESSION_METHOD69", "PROV_35269_I");

    /**
     * The job status key without a suffix takes the base code PROV_35300_I. Each numbered key adds
     * its suffix to that base, so JOB_STATUS1 is PROV_35301_I and JOB_STATUS7 is PROV_35307_I.
     */
    public static ProviderMessageKey IDS_DB_JOB_STATUS = new ProviderMessageKey("IDS_DB_JOB_STATUS", "PROV_35300_I");
    public static ProviderMessageKey IDS_DB_JOB_STATUS1 = new ProviderMessageKey("IDS_DB_JOB_STATUS1", "PROV_35301_I");
    public static ProviderMessageKey IDS_DB_JOB_STATUS2 = new ProviderMessageKey("IDS_DB_JOB_STATUS2", "PROV_35302_I");
    public static ProviderMessageKey IDS_DB_JOB_STATUS3 = new ProviderMessageKey("IDS_DB_JOB_STATUS3", "PROV_35303_I");
    public static ProviderMessageKey IDS_DB_JOB_STATUS4 = new ProviderMessageKey("IDS_DB_JOB_STATUS4", "PROV_35304_I");
    public static ProviderMessageKey IDS_DB_JOB_STATUS5 = new ProviderMessageKey("IDS_DB_JOB_STATUS5", "PROV_35305_I");
    public static ProviderMessageKey IDS_DB_JOB_STATUS6 = new ProviderMessageKey("IDS_DB_JOB_STATUS6", "PROV_35306_I");
    public static ProviderMessageKey IDS_DB_JOB_STATUS7 = new ProviderMessageKey("IDS_DB_JOB_STATUS7", "PROV_35307_I");

    /**
     * Session type keys use a code of 35400 plus the suffix, so TYPE10 is PROV_35410_I and TYPE18
     * is PROV_35418_I. In this run the declared suffixes are 10 to 13 and 15 to 18.
     */
    public static ProviderMessageKey IDS_DB_SESSION_TYPE10 = new ProviderMessageKey("IDS_DB_SESSION_TYPE10", "PROV_35410_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE11 = new ProviderMessageKey("IDS_DB_SESSION_TYPE11", "PROV_35411_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE12 = new ProviderMessageKey("IDS_DB_SESSION_TYPE12", "PROV_35412_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE13 = new ProviderMessageKey("IDS_DB_SESSION_TYPE13", "PROV_35413_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE15 = new ProviderMessageKey("IDS_DB_SESSION_TYPE15", "PROV_35415_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE16 = new ProviderMessageKey("IDS_DB_SESSION_TYPE16", "PROV_35416_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE17 = new ProviderMessageKey("IDS_DB_SESSION_TYPE17", "PROV_35417_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE18 = new ProviderMessageKey("IDS_DB_SESSION_TYPE18", "PROV_35418_I");
    /**
     * Continues with suffixes 20 through 27 under the same base. TYPE20 gives 35400 + 20 = 35420,
     * which is PROV_35420_I, and TYPE27 gives PROV_35427_I.
     */
    public static ProviderMessageKey IDS_DB_SESSION_TYPE20 = new ProviderMessageKey("IDS_DB_SESSION_TYPE20", "PROV_35420_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE21 = new ProviderMessageKey("IDS_DB_SESSION_TYPE21", "PROV_35421_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE22 = new ProviderMessageKey("IDS_DB_SESSION_TYPE22", "PROV_35422_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE23 = new ProviderMessageKey("IDS_DB_SESSION_TYPE23", "PROV_35423_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE24 = new ProviderMessageKey("IDS_DB_SESSION_TYPE24", "PROV_35424_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE25 = new ProviderMessageKey("IDS_DB_SESSION_TYPE25", "PROV_35425_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE26 = new ProviderMessageKey("IDS_DB_SESSION_TYPE26", "PROV_35426_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE27 = new ProviderMessageKey("IDS_DB_SESSION_TYPE27", "PROV_35427_I");

    /**
     * Suffixes 28 through 78 follow in one unbroken run, each code again 35400 plus the suffix.
     * For example, TYPE50 carries PROV_35450_I and TYPE78 carries PROV_35478_I.
     */
    public static ProviderMessageKey IDS_DB_SESSION_TYPE28 = new ProviderMessageKey("IDS_DB_SESSION_TYPE28", "PROV_35428_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE29 = new ProviderMessageKey("IDS_DB_SESSION_TYPE29", "PROV_35429_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE30 = new ProviderMessageKey("IDS_DB_SESSION_TYPE30", "PROV_35430_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE31 = new ProviderMessageKey("IDS_DB_SESSION_TYPE31", "PROV_35431_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE32 = new ProviderMessageKey("IDS_DB_SESSION_TYPE32", "PROV_35432_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE33 = new ProviderMessageKey("IDS_DB_SESSION_TYPE33", "PROV_35433_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE34 = new ProviderMessageKey("IDS_DB_SESSION_TYPE34", "PROV_35434_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE35 = new ProviderMessageKey("IDS_DB_SESSION_TYPE35", "PROV_35435_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE36 = new ProviderMessageKey("IDS_DB_SESSION_TYPE36", "PROV_35436_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE37 = new ProviderMessageKey("IDS_DB_SESSION_TYPE37", "PROV_35437_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE38 = new ProviderMessageKey("IDS_DB_SESSION_TYPE38", "PROV_35438_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE39 = new ProviderMessageKey("IDS_DB_SESSION_TYPE39", "PROV_35439_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE40 = new ProviderMessageKey("IDS_DB_SESSION_TYPE40", "PROV_35440_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE41 = new ProviderMessageKey("IDS_DB_SESSION_TYPE41", "PROV_35441_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE42 = new ProviderMessageKey("IDS_DB_SESSION_TYPE42", "PROV_35442_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE43 = new ProviderMessageKey("IDS_DB_SESSION_TYPE43", "PROV_35443_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE44 = new ProviderMessageKey("IDS_DB_SESSION_TYPE44", "PROV_35444_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE45 = new ProviderMessageKey("IDS_DB_SESSION_TYPE45", "PROV_35445_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE46 = new ProviderMessageKey("IDS_DB_SESSION_TYPE46", "PROV_35446_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE47 = new ProviderMessageKey("IDS_DB_SESSION_TYPE47", "PROV_35447_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE48 = new ProviderMessageKey("IDS_DB_SESSION_TYPE48", "PROV_35448_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE49 = new ProviderMessageKey("IDS_DB_SESSION_TYPE49", "PROV_35449_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE50 = new ProviderMessageKey("IDS_DB_SESSION_TYPE50", "PROV_35450_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE51 = new ProviderMessageKey("IDS_DB_SESSION_TYPE51", "PROV_35451_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE52 = new ProviderMessageKey("IDS_DB_SESSION_TYPE52", "PROV_35452_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE53 = new ProviderMessageKey("IDS_DB_SESSION_TYPE53", "PROV_35453_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE54 = new ProviderMessageKey("IDS_DB_SESSION_TYPE54", "PROV_35454_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE55 = new ProviderMessageKey("IDS_DB_SESSION_TYPE55", "PROV_35455_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE56 = new ProviderMessageKey("IDS_DB_SESSION_TYPE56", "PROV_35456_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE57 = new ProviderMessageKey("IDS_DB_SESSION_TYPE57", "PROV_35457_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE58 = new ProviderMessageKey("IDS_DB_SESSION_TYPE58", "PROV_35458_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE59 = new ProviderMessageKey("IDS_DB_SESSION_TYPE59", "PROV_35459_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE60 = new ProviderMessageKey("IDS_DB_SESSION_TYPE60", "PROV_35460_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE61 = new ProviderMessageKey("IDS_DB_SESSION_TYPE61", "PROV_35461_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE62 = new ProviderMessageKey("IDS_DB_SESSION_TYPE62", "PROV_35462_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE63 = new ProviderMessageKey("IDS_DB_SESSION_TYPE63", "PROV_35463_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE64 = new ProviderMessageKey("IDS_DB_SESSION_TYPE64", "PROV_35464_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE65 = new ProviderMessageKey("IDS_DB_SESSION_TYPE65", "PROV_35465_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE66 = new ProviderMessageKey("IDS_DB_SESSION_TYPE66", "PROV_35466_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE67 = new ProviderMessageKey("IDS_DB_SESSION_TYPE67", "PROV_35467_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE68 = new ProviderMessageKey("IDS_DB_SESSION_TYPE68", "PROV_35468_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE69 = new ProviderMessageKey("IDS_DB_SESSION_TYPE69", "PROV_35469_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE70 = new ProviderMessageKey("IDS_DB_SESSION_TYPE70", "PROV_35470_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE71 = new ProviderMessageKey("IDS_DB_SESSION_TYPE71", "PROV_35471_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE72 = new ProviderMessageKey("IDS_DB_SESSION_TYPE72", "PROV_35472_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE73 = new ProviderMessageKey("IDS_DB_SESSION_TYPE73", "PROV_35473_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE74 = new ProviderMessageKey("IDS_DB_SESSION_TYPE74", "PROV_35474_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE75 = new ProviderMessageKey("IDS_DB_SESSION_TYPE75", "PROV_35475_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE76 = new ProviderMessageKey("IDS_DB_SESSION_TYPE76", "PROV_35476_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE77 = new ProviderMessageKey("IDS_DB_SESSION_TYPE77", "PROV_35477_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE78 = new ProviderMessageKey("IDS_DB_SESSION_TYPE78", "PROV_35478_I");
    /**
     * The next run covers suffixes 81 through 94, ending with TYPE94 at PROV_35494_I. A single
     * TYPE98 with PROV_35498_I follows it.
     */
    public static ProviderMessageKey IDS_DB_SESSION_TYPE81 = new ProviderMessageKey("IDS_DB_SESSION_TYPE81", "PROV_35481_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE82 = new ProviderMessageKey("IDS_DB_SESSION_TYPE82", "PROV_35482_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE83 = new ProviderMessageKey("IDS_DB_SESSION_TYPE83", "PROV_35483_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE84 = new ProviderMessageKey("IDS_DB_SESSION_TYPE84", "PROV_35484_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE85 = new ProviderMessageKey("IDS_DB_SESSION_TYPE85", "PROV_35485_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE86 = new ProviderMessageKey("IDS_DB_SESSION_TYPE86", "PROV_35486_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE87 = new ProviderMessageKey("IDS_DB_SESSION_TYPE87", "PROV_35487_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE88 = new ProviderMessageKey("IDS_DB_SESSION_TYPE88", "PROV_35488_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE89 = new ProviderMessageKey("IDS_DB_SESSION_TYPE89", "PROV_35489_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE90 = new ProviderMessageKey("IDS_DB_SESSION_TYPE90", "PROV_35490_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE91 = new ProviderMessageKey("IDS_DB_SESSION_TYPE91", "PROV_35491_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE92 = new ProviderMessageKey("IDS_DB_SESSION_TYPE92", "PROV_35492_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE93 = new ProviderMessageKey("IDS_DB_SESSION_TYPE93", "PROV_35493_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE94 = new ProviderMessageKey("IDS_DB_SESSION_TYPE94", "PROV_35494_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE98 = new ProviderMessageKey("IDS_DB_SESSION_TYPE98", "PROV_35498_I");
    /**
     * From suffix 101 the same sum carries the code into the 355xx range: 35400 + 101 = 35501, so
     * TYPE101 is PROV_35501_I and TYPE109 is PROV_35509_I. Matching session type codes only by a
     * PROV_354 prefix would leave out these nine keys.
     */
    public static ProviderMessageKey IDS_DB_SESSION_TYPE101 = new ProviderMessageKey("IDS_DB_SESSION_TYPE101", "PROV_35501_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE102 = new ProviderMessageKey("IDS_DB_SESSION_TYPE102", "PROV_35502_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE103 = new ProviderMessageKey("IDS_DB_SESSION_TYPE103", "PROV_35503_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE104 = new ProviderMessageKey("IDS_DB_SESSION_TYPE104", "PROV_35504_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE105 = new ProviderMessageKey("IDS_DB_SESSION_TYPE105", "PROV_35505_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE106 = new ProviderMessageKey("IDS_DB_SESSION_TYPE106", "PROV_35506_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE107 = new ProviderMessageKey("IDS_DB_SESSION_TYPE107", "PROV_35507_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE108 = new ProviderMessageKey("IDS_DB_SESSION_TYPE108", "PROV_35508_I");
    public static ProviderMessageKey IDS_DB_SESSION_TYPE109 = new ProviderMessageKey("IDS_DB_SESSION_TYPE109", "PROV_35509_I");

}
