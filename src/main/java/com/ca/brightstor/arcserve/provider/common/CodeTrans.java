/*
 * Translates platform job codes to and from general codes, and turns general codes into localized
 * descriptions. Each CodeType supplies a table of rows {Windows code, Linux code, general code}.
 * getJobCodeMap turns one pair of columns into a HashMap, and getGeneralJobCode (platform to
 * general) and getSpecificJobCode (general to platform) rebuild and query that map on every call,
 * throwing RuntimeException for unknown codes. getJobCodeDescription looks the general code up in
 * code_map, which is built once at class load by reflection from the public static final int GC_*
 * fields that CodeTrans.class.getFields() returns. The name of the matching field, without its
 * prefix, becomes the key passed to a StringManager. main and printOutCodes chain these steps to
 * print every code from -1 to 299 for each table.
 */
package com.ca.brightstor.arcserve.provider.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This class is used to translate the code strict
 */
public class CodeTrans implements IGeneralCode {
    /**
     * Complete interface of code type class
     */
    public interface CodeType {
        /**
         * Rows are {Windows code, Linux code, general code}. NOT_EXISTS in a platform column means
         * that platform has no code for the row, so getJobCodeMap leaves the row out of that
         * platform's maps.
         */
        int[][] getJobCodeMap();

        /**
         * Used in the text of the unknown-code error, e.g. "Unknown job_type code from Linux :
         * 99".
         */
        String getLowerInitialString();

        /**
         * Read only by the debug logging of the lookup methods.
         */
        String getUpperInitialString();

        /**
         * Base of the type's general code range, e.g. job type Windows 5 maps to 65541 = 65536 +
         * 5; some rows fall outside it, such as job type 131059 or device 327672.
         */
        int getDelta();
    }

    /**
     * Marks a missing platform code in a table column. Because it equals Integer.MIN_VALUE, a real
     * code of that value cannot be looked up; the job status table writes Integer.MIN_VALUE
     * directly, which has the same effect.
     */
    private static final int NOT_EXISTS = Integer.MIN_VALUE;

    /**
     * JOB STATUS CODES
     */
    public static final CodeType GC_JOB_STATUS = new _JobStatus();

    /**
     * JOB TYPE CODES
     */
    public static final CodeType GC_JOB_TYPE = new _JobType();

    /**
     * JOB RESULT CODES
     */
    public static final CodeType GC_JOB_RESULT = new _JobResult();

    /**
     * JOB PHASE CODES
     */
    public static final CodeType GC_JOB_PHASE = new _JobPhase();

    /**
     * Like the other CodeType constants, its name starts with GC_, but its type is not int, so
     * isTargetField keeps it out of code_map.
     */
    public static final CodeType GC_DEVICE_OP = new _DeviceOpResult();

    public static final CodeType GC_RESTORE_HOST_TYPE = new _RestoreHostType();

    /*
     * Implementation Start
     */

    private static class _JobStatus implements CodeType {
        /**
         * The first row's Windows column equals NOT_EXISTS, so only Linux -1 reaches general 0;
         * both platforms then map 0..3 to general 1..4.
         */
        private int[][] job_status_map = { { Integer.MIN_VALUE, -1, 0 }, { 0, 0, 1 }, { 1, 1, 2 }, { 2, 2, 3 },
                { 3, 3, 4 } };

        public int[][] getJobCodeMap() {
            return job_status_map;
        }

        public String getLowerInitialString() {
            return "job_status";
        }

        public String getUpperInitialString() {
            return "Job Status";
        }

        public int getDelta() {
            return 0;
        }
    }

    private static class _JobType implements CodeType {
        /**
         * Windows and Linux codes agree up to 46 wherever both exist. Windows 48 and Linux 54
         * share 65572, and Linux 50 to 53, 55 and 56 exist only on Linux. Windows 50 and 51 both
         * give general 0, so in the reverse Windows map general 0 yields 51, the later row.
         */
        private int[][] job_type_map = { { 0, 0, 65536 },
                { 1, 1, 65537 }, { 2, 2, 65538 },
                { 3, 3, 65539 }, { 4, 4, 65540 },
                { 5, 5, 65541 }, { 6, 6, 65542 },
                { 7, 7, 65543 }, { 8, 8, 65544 },
                { 9, 9, 65545 }, { 10, 10, 65546 },
                { 11, 11, 65547 }, { 12, 12, 65548 },
                { 13, 13, 65549 }, { 14, 14, 65550 },
                { 15, 15, 65551 }, { 16, 16, 65552 },
                { 17, 17, 65553 }, { 18, 18, 65554 },
                { 19, 19, 65555 }, { 20, 20, 65556 },
                { 21, 21, 65557 },
                { 22, 22, 65558 }, { 23, NOT_EXISTS, 131059 },
                { 24, NOT_EXISTS, 131060 }, { 25, NOT_EXISTS, 131061 },
                { 26, NOT_EXISTS, 131062 }, { 27, NOT_EXISTS, 131063 },
                { 28, NOT_EXISTS, 131064 }, { 29, NOT_EXISTS, 131065 },
                { 30, 30, 65559 }, { 31, 31, 65560 },
                { 32, NOT_EXISTS, 131066 },
                { 33, NOT_EXISTS, 131067 }, { 34, 34, 65561 },
                { 35, 35, 65562 }, { 36, 36, 126973 },
                { 37, 37, 65563 }, { 38, 38, 126974 },
                { 39, 39, 65564 }, { 40, NOT_EXISTS, 131068 },
                { 41, NOT_EXISTS, 131069 }, { 42, NOT_EXISTS, 131070 },
                {43, 43, 65565}, {44, 44, 65566}, { 45, NOT_EXISTS, 131071 }, 
                { 46, 46, 65571 }, {48, 54, 65572}, {49, 49, 126975},{50, NOT_EXISTS, 0}, {51, NOT_EXISTS, 0},  {NOT_EXISTS,50,65567},  {NOT_EXISTS,51,65570}, {NOT_EXISTS,52,65568} ,  {NOT_EXISTS,53,65569},   {NOT_EXISTS,55,65573}, {NOT_EXISTS,56,65574} 
                            };

        public int[][] getJobCodeMap() {
            return job_type_map;
        }

        public String getLowerInitialString() {
            return "job_type";
        }

        public String getUpperInitialString() {
            return "Job Type";
        }

        public int getDelta() {
            return 65536;
        }
    }

    private static class _JobResult implements CodeType {
        /**
         * Windows 0 gives 131077 while Linux 0 gives 131072, and Windows 5, 6, 7, 8, 101 and 102
         * all give general 0.
         */
        private int[][] job_result_map = { { NOT_EXISTS, 0, 131072 }, // 0
                { 0, 5, 131077 }, // 5
                { 1, 1, 131073 }, // 1
                { 2, 2, 131074 }, // 2
                { 3, 3, 131075 }, // 3
                { 4, 4, 131076 }, // 4
                { 5, NOT_EXISTS, 0 },
                { 6, NOT_EXISTS, 0 }, { 7, NOT_EXISTS, 0 }, { 8, NOT_EXISTS, 0 }, { 101, NOT_EXISTS, 0 }, { 102, NOT_EXISTS, 0 } };

        public int[][] getJobCodeMap() {
            return job_result_map;
        }

        public String getLowerInitialString() {
            return "job_result";
        }

        public String getUpperInitialString() {
            return "Job Result";
        }

        public int getDelta() {
            return 131072;
        }
    }

    private static class _JobPhase implements CodeType {
        /**
         * Codes 1 to 18 agree on both platforms. Windows 29 and Linux 23 share 196629, Linux 19
         * and 20 exist only on Linux, and Windows 19 to 28 and 30 to 40 all give general 0.
         */
        private int[][] job_phase_map = {
                { 1, 1, 196609 },
                { 2, 2, 196610 },
                { 3, 3, 196611 },
                { 4, 4, 196612 },
                { 5, 5, 196613 },
                { 6, 6, 196614 },
                { 7, 7, 196615 },
                { 8, 8, 196616 },
                { 9, 9, 196617 },
                { 10, 10, 196618 },
                { 11, 11, 196619 },
                { 12, 12, 196620 },
                { 13, 13, 196621 },
                { 14, 14, 196622 },
                { 15, 15, 196623 },
                { 16, 16, 196624 },
                { 17, 17, 196625 },
                { 18, 18, 196626 },
                { 19, NOT_EXISTS, 0 },
                { 20, NOT_EXISTS, 0 },
                { 21, NOT_EXISTS, 0 },
                { 22, NOT_EXISTS, 0 },
                { 23, NOT_EXISTS, 0 },
                { 24, NOT_EXISTS, 0 },
                { 25, NOT_EXISTS, 0 },
                { 26, NOT_EXISTS, 0 },
                { 27, NOT_EXISTS, 0 },
                { 28, NOT_EXISTS, 0 },
                {29, 23, 196629}, 
                {30, NOT_EXISTS, 0}, {31, NOT_EXISTS, 0}, {32, NOT_EXISTS, 0},
                {33, NOT_EXISTS, 0}, {34, NOT_EXISTS, 0}, {35, NOT_EXISTS, 0},
                {36, NOT_EXISTS, 0}, {37, NOT_EXISTS, 0}, {38, NOT_EXISTS, 0},
                {39, NOT_EXISTS, 0}, {40, NOT_EXISTS, 0},
                { NOT_EXISTS, 19, 196627 }, { NOT_EXISTS, 20, 196628 }

        };

        public int[][] getJobCodeMap() {
            return job_phase_map;
        }

        public String getLowerInitialString() {
            return "job_phase";
        }

        public String getUpperInitialString() {
            return "Job Phase";
        }

        public int getDelta() {
            return 196608;
        }
    }

    private static class _DeviceOpResult implements CodeType {
        /**
         * The columns drift apart from 164 on, e.g. Windows 165 and Linux 164 both give 262308,
         * and Windows 177 pairs with Linux 205. Windows 242 pairs with Linux 170 for 262314, while
         * Linux 242 is a separate Linux-only row giving 262386.
         */
        private int[][] device_op_result_map = {
                { 0, 0, 262144 }, { 1, NOT_EXISTS, 327672 },
                { 161, 161, 262305 },
                { 162, 162, 262306 },
                { 163, 163, 262307 },
                { 165, 164, 262308 },
                { 166, 165, 262309 },
                { 167, 166, 262310 },
                { 168, 167, 262311 },
                { 169, 168, 262312 },
                { 170, 169, 262313 },
                { 242, 170, 262314 },
                { 171, 171, 262315 },
                { 172, 172, 262316 },
                { 173, 173, 262317 },
                { 174, 174, 262318 },
                { 175, 175, 262319 },
                { 176, 176, 262320 },
                { 177, 205, 262349 },

                { 178, NOT_EXISTS, 327673 },
                { 179, NOT_EXISTS, 327674 },
                { 180, NOT_EXISTS, 327675 },
                { 181, NOT_EXISTS, 327676 },
                { 252, NOT_EXISTS, 327677 },
                { 253, NOT_EXISTS, 327678 },
                { 254, 179, 262323 }, { 257, NOT_EXISTS, 327679 },

                { NOT_EXISTS, 177, 262321 }, { NOT_EXISTS, 178, 262322 }, 
                { NOT_EXISTS, 180, 262324 }, { NOT_EXISTS, 181, 262325 },
                { NOT_EXISTS, 182, 262326 }, { NOT_EXISTS, 183, 262327 },
                { NOT_EXISTS, 184, 262328 }, { NOT_EXISTS, 185, 262329 },
                { NOT_EXISTS, 186, 262330 }, { NOT_EXISTS, 187, 262331 },
                { NOT_EXISTS, 188, 262332 }, { NOT_EXISTS, 189, 262333 },
                { NOT_EXISTS, 190, 262334 }, { NOT_EXISTS, 191, 262335 },
                { NOT_EXISTS, 192, 262336 }, { NOT_EXISTS, 193, 262337 },
                { NOT_EXISTS, 194, 262338 }, { NOT_EXISTS, 195, 262339 },
                { NOT_EXISTS, 196, 262340 }, { NOT_EXISTS, 197, 262341 },
                { NOT_EXISTS, 198, 262342 }, { NOT_EXISTS, 199, 262343 },
                { NOT_EXISTS, 200, 262344 }, { NOT_EXISTS, 201, 262345 },
                { NOT_EXISTS, 202, 262346 }, { NOT_EXISTS, 203, 262347 },
                { NOT_EXISTS, 204, 262348 }, { NOT_EXISTS, 206, 262350 },
                { NOT_EXISTS, 207, 262351 }, { NOT_EXISTS, 208, 262352 },
                { NOT_EXISTS, 209, 262353 }, { NOT_EXISTS, 210, 262354 },
                { NOT_EXISTS, 211, 262355 }, { NOT_EXISTS, 212, 262356 },
                { NOT_EXISTS, 213, 262357 }, { NOT_EXISTS, 214, 262358 },
                { NOT_EXISTS, 215, 262359 }, { NOT_EXISTS, 216, 262360 },
                { NOT_EXISTS, 217, 262361 }, { NOT_EXISTS, 218, 262362 },
                { NOT_EXISTS, 219, 262363 }, { NOT_EXISTS, 220, 262364 },
                { NOT_EXISTS, 221, 262365 }, { NOT_EXISTS, 222, 262366 },
                { NOT_EXISTS, 223, 262367 }, { NOT_EXISTS, 240, 262384 },
                { NOT_EXISTS, 241, 262385 }, { NOT_EXISTS, 242, 262386 },
                { NOT_EXISTS, 256, 262400 }, { NOT_EXISTS, 257, 262401 },
                { NOT_EXISTS, 258, 262402 }, { NOT_EXISTS, 259, 262403 },
                { NOT_EXISTS, 260, 262404 }, { NOT_EXISTS, 261, 262405 },
                { NOT_EXISTS, 262, 262406 },
                { NOT_EXISTS, 263, 262407 },
                { NOT_EXISTS, 264, 262408 },
                { NOT_EXISTS, 265, 262409 },
                { NOT_EXISTS, 266, 262410 },
                { NOT_EXISTS, 267, 262411 },
                { NOT_EXISTS, 268, 262412 }, { NOT_EXISTS, 269, 262413 },
                { NOT_EXISTS, 270, 262414 }, { NOT_EXISTS, 271, 262415 },
                { NOT_EXISTS, 285, 262429 },
                { NOT_EXISTS, 225, 262369 }, { NOT_EXISTS, 272, 262416 },
                { NOT_EXISTS, 273, 262417 }, { NOT_EXISTS, 274, 262418 },
                { NOT_EXISTS, 275, 262419 }, { NOT_EXISTS, 276, 262420 },
                { NOT_EXISTS, 277, 262421 }, { NOT_EXISTS, 278, 262422 },
                { NOT_EXISTS, 279, 262423 },
                { NOT_EXISTS, 280, 262424 },
                { NOT_EXISTS, 281, 262425 },
                { NOT_EXISTS, 288, 262432 }

        };

        public int[][] getJobCodeMap() {
            return device_op_result_map;
        }

        public String getLowerInitialString() {
            return "device_op_result";
        }

        public String getUpperInitialString() {
            return "Device Operation Result";
        }

        /**
         * Device general codes are mostly this base plus the Linux code, e.g. Linux 161 gives
         * 262144 + 161 = 262305.
         */
        public int getDelta() {
            return 262144;
        }
    }

    private static class _RestoreHostType implements CodeType {
        /**
         * Each host type has its own Windows and Linux code, e.g. Windows 22 and Linux 0 both give
         * 327683. The row with NOT_EXISTS in both columns is left out of every map that
         * getJobCodeMap builds.
         */
        private int[][] restore_host_type_map = { { 10, NOT_EXISTS, 327681 }, { NOT_EXISTS, NOT_EXISTS, 327682 }, { 22, 0, 327683 }, { 4, 2, 327684 }, { 3, NOT_EXISTS, 327685 }, { 23, 3, 327686 }, { 50, 7, 327687 }, { 13, 9, 327688 }, { 14, NOT_EXISTS, 327689 }, { 21, 4, 327690 } };

        public int getDelta() {
            return 327680;
        }

        public int[][] getJobCodeMap() {
            return restore_host_type_map;
        }

        public String getLowerInitialString() {
            return "restore_host_type";
        }

        public String getUpperInitialString() {
            return "Restore Hosts Type";
        }
    }

    /*
     * Implementation End
     */

    protected static Map getJobCodeMap(CodeType jc, boolean isWin, boolean convert2general) {
        // Builds a new map on each call. The key column is 0 for Windows and 1 for Linux, rows
        // with NOT_EXISTS in that column are skipped, and convert2general chooses between platform
        // to general and general to platform. HashMap.put lets a later row overwrite an earlier
        // one with the same key, so in the reverse Windows job result map, general 0 maps back to
        // 102, the last of six such rows.
        logger.debug("CodeType = " + jc.getUpperInitialString());
        logger.debug("isWin = " + isWin);

        Map map = new HashMap();
        int[][] origin = jc.getJobCodeMap();
        Integer key;
        for (int i = 0; i < origin.length; i++) {
            key = isWin ? new Integer(origin[i][0]) : new Integer(origin[i][1]);
            if (key.intValue() != NOT_EXISTS) {
                if (convert2general) {
                    map.put(key, new Integer(origin[i][2]));
                } else {
                    map.put(new Integer(origin[i][2]), key);
                }
            }
        }

        logger.debug("JobCode Map returned");

        return map;
    }

    /**
     * Converts a platform code to its general code, e.g. job type from Linux 54 gives 65572. An
     * unknown code is logged and thrown as RuntimeException, which printOutCodes catches to skip
     * gaps in the tables.
     */
    public static int getGeneralJobCode(CodeType jc, int code, boolean isWin) {
        logger.debug("CodeType = " + jc.getUpperInitialString());
        logger.debug("UI Code = " + code);
        logger.debug("isWin = " + isWin);

        Map map = getJobCodeMap(jc, isWin, true);
        Integer res = (Integer) map.get(new Integer(code));
        if (res == null) {
            logger.error(new StringBuffer("Unknown ").append(jc.getLowerInitialString()).append(" code from ")
                    .append(isWin ? "Windows" : "Linux").append(" : ").append(code).toString());
            throw new RuntimeException(new StringBuffer("Unknown ").append(jc.getLowerInitialString())
                    .append(" code from ").append(isWin ? "Windows" : "Linux").append(" : ").append(code).toString());
        }

        logger.debug("General job code " + res.intValue() + " returned");

        return res.intValue();
    }

    /**
     * Reverse of getGeneralJobCode, e.g. job type general 65572 gives 48 for Windows and 54 for
     * Linux. When several rows share a general code, the result is the platform code of the last
     * such row.
     */
    public static int getSpecificJobCode(CodeType jc, int code, boolean isWin) {
        logger.debug("CodeType = " + jc.getUpperInitialString());
        logger.debug("UI Code = " + code);
        logger.debug("isWin = " + isWin);

        Map map = getJobCodeMap(jc, isWin, false);
        Integer res = (Integer) map.get(new Integer(code));
        if (res == null) {
            logger.error(new StringBuffer("Unknown ").append(jc.getLowerInitialString()).append(" code from ")
                    .append(isWin ? "Windows" : "Linux").append(" : ").append(code).toString());
            throw new RuntimeException(new StringBuffer("Unknown ").append(jc.getLowerInitialString())
                    .append(" code from ").append(isWin ? "Windows" : "Linux").append(" : ").append(code).toString());
        }

        logger.debug("General job code " + res.intValue() + " returned");

        return res.intValue();
    }

    /**
     * jc is used only for logging and the error text; the lookup itself goes through code_map, so
     * the result depends only on the general code. locale and message_bundle must not be null,
     * because both are dereferenced for logging before any lookup.
     */
    public static String getJobCodeDescription(CodeType jc, int code, Locale locale, String message_bundle) {
        logger.debug("CodeType = " + jc.getUpperInitialString());
        logger.debug("UI Code = " + code);
        logger.debug("Locale = " + locale.getDisplayName());
        logger.debug("Message Bundle = " + (message_bundle.equalsIgnoreCase("") ? "<en>" : message_bundle));

        CommonString.initCommonString(locale);
        logger.debug("CommString initialized");

        // message_bundle is appended to the base bundle name as a suffix, selecting a variant of
        // the common MessageBundle.
        StringManager sm = new StringManager(locale, "com.ca.brightstor.arcserve.provider.common.MessageBundle"
                + message_bundle);
        logger.debug("StringManager initialized");

        // Keys are GC_ field names without the prefix. A general code that matches no field throws
        // before any string is fetched.
        String key = (String) code_map.get(new Integer(code));
        if (key == null) {
            logger.error(new StringBuffer("Unknown ").append(jc.getLowerInitialString()).append("code from UI : ")
                    .append(code).toString());
            throw new RuntimeException(new StringBuffer("Unknown ").append(jc.getLowerInitialString())
                    .append("code from UI : ").append(code).toString());
        }

        logger.debug("The description [" + sm.getString(key) + "] of general job code [" + code + "] returned");

        return sm.getString(key);
    }

    /**
     * Static initializers run in text order, so this is set after the CodeType constants and
     * before code_map. Neither the CodeType constructors nor buildMap log, so nothing reads it
     * while it is still null.
     */
    private static final Logger logger = Logger.getLogger("CodeTrans");

    /**
     * Selects the fields that feed code_map: public, static and final, of type int, with a name
     * that begins with GC_. The int check is what excludes the CodeType constants, which share the
     * prefix.
     */
    static private boolean isTargetField(Field f) {
        int m = f.getModifiers();
        if (Modifier.isStatic(m) && Modifier.isFinal(m) && Modifier.isPublic(m) && f.getType() == int.class
                && f.getName().indexOf("GC_") == 0) {
            return true;
        }

        return false;
    }

    /**
     * Builds a TreeMap, sorted by value, from each target field's value to its name minus GC_;
     * e.g. a field GC_X holding 7 gives 7 mapped to "X". Two fields with the same value throw
     * RuntimeException while the class initializes, naming the new field and the stored name of
     * the earlier one, so general code values must be unique.
     */
    static private Map buildMap(Class cls) {
        Field[] fields = cls.getFields();
        Field f;
        Map res = new TreeMap();
        Integer res_key;
        for (int i = 0; i < fields.length; i++) {
            f = fields[i];
            if (isTargetField(f)) {
                int value;
                try {
                    // The fields are static, so reflection ignores the object argument passed
                    // here.
                    value = f.getInt(cls);
                    res_key = new Integer(value);
                    if (res.containsKey(res_key)) {
                        throw new RuntimeException("Code Duplicated: " + f.getName() + " & "
                                + res.get(res_key));
                    } else {
                        // remove the prefix in key
                        res.put(res_key, f.getName().substring("GC_".length()));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    throw new RuntimeException("Code retrieving error: " + f.getName(), e);
                }
            }
        }

        return res;
    }

    /**
     * Built once while CodeTrans initializes, after logger. A failure in buildMap stops the class
     * from initializing, instead of failing later at lookup time.
     */
    private static Map code_map = buildMap(CodeTrans.class);

    /**
     * For each platform it tries every code from -1 to 299, a range that includes the Linux job
     * status code -1. Each code is converted to a general code and then to its description. Codes
     * missing from the table or from code_map throw and are skipped without output. The locale
     * parameter is passed as the message bundle suffix, while the Locale used is always the
     * default.
     */
    private static void printOutCodes(CodeType jc, String locale) {
        String s = "";
        //Nixes
        for (int i = -1; i < 300; i++) {
            try {
                s = getJobCodeDescription(jc, getGeneralJobCode(jc, i, false), Locale.getDefault(), locale);
                System.out.println("[NIX] " + i + " : " + s);
            } catch (Exception e) {
                // unknown codes are skipped
            }
        }
        System.out.println();
        //Wins
        for (int i = -1; i < 300; i++) {
            try {
                s = getJobCodeDescription(jc, getGeneralJobCode(jc, i, true), Locale.getDefault(), locale);
                System.out.println("[WIN] " + i + " : " + s);
            } catch (Exception e) {
                // unknown codes are skipped
            }
        }
        System.out.println();

    }

    /**
     * Prints the Linux and then the Windows descriptions for all six CodeType tables in turn,
     * using the same empty bundle suffix for each.
     */
    public static void main(String[] args) {
        String locale = "";
        CodeType jc = GC_JOB_STATUS;
        printOutCodes(jc,locale);
        jc = GC_JOB_TYPE;
        printOutCodes(jc,locale);
        jc = GC_JOB_RESULT;
        printOutCodes(jc,locale);
        jc = GC_JOB_PHASE;
        printOutCodes(jc,locale);
        jc = GC_DEVICE_OP;
        printOutCodes(jc,locale);
        jc = GC_RESTORE_HOST_TYPE;
        printOutCodes(jc,locale);
    }
}
