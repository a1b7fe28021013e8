package com.ca.brightstor.arcserve.provider.command.jjtparser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Check if there are any duplicated options and conflict options.
 * <p/>
 * We have two set of scopes: default level and scoped level.
 * <p/>
 * If we have obey more complex rules, we need to create new scopes.
 */
public class DuplicateOptionChecker {

    private static Logger logger = Logger.getLogger(DuplicateOptionChecker.class);

    /**
     * Default-scope options are stored lower-cased, so every lookup in this class ignores case.
     */
    private Set defaultLevelOptions = new HashSet(71);

    /**
     * Maps each caller-supplied scope object to its own lower-cased option set. Scopes match by
     * the key's equals and hashCode.
     */
    private Map scopedOptions = new HashMap(31);

    /**
     * Check if there are any same options in default scope.
     *
     * @param option input option
     * @return true if duplicate is detected.
     */
    public boolean checkDuplicateAndPush(String option) {
        // A null option throws NullPointerException from toLowerCase.
        if (!defaultLevelOptions.contains(option.toLowerCase())) {
            defaultLevelOptions.add(option.toLowerCase());
            return false;
        }
        return true;
    }

    /**
     * Check if there are any conflict options in default scope, it always invoke checkDuplicateAndPush.
     *
     * @param option          input option
     * @param conflictOptions conflict option list need to be checked.
     * @return null if no conflict is detected. return non-null if conflict is found, the name is the conflict source.
     */
    public String checkConflictAndPush(String option, String[] conflictOptions) {

        // The option is recorded before the conflict scan, and the duplicate result is discarded.
        // A repeated option is therefore not reported by this method.
        checkDuplicateAndPush(option);

        if (conflictOptions == null || conflictOptions.length == 0) {
            return null;
        }

        for (int i = 0; i < conflictOptions.length; i++) {
            // The option itself is skipped, so listing "-a" among the conflicts of "-a" reports
            // nothing.
            if (option.equalsIgnoreCase(conflictOptions[i])) {
                continue;
            }

            String name = (String)conflictOptions[i];
            if (defaultLevelOptions.contains(name.toLowerCase())) {
                return conflictOptions[i];
            }
        }
        return null;
    }

    /**
     * Check if all the options didn't exist in default scope.
     *
     * @param options option list need to be checked.
     * @return true if none of the option in the list is found in level scope.
     */
    public boolean checkAllNotExsit(String[] options) {

        if (options == null || options.length == 0) {
            // A null or empty list returns false, not true.
            return false;
        }

        for (int i = 0; i < options.length; i++) {
            if (defaultLevelOptions.contains(options[i].toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if there are any same options in a nested scope.
     *
     * @param scope  scoped object input by caller.
     * @param option input option.
     * @return true if duplicate is detected.
     */
    public boolean checkDuplicateAndPush(Object scope, String option) {

        Set optionsInScope = (Set)scopedOptions.get(scope);

        if (optionsInScope == null) {
            // The first use of a scope creates its set, so scopes need no separate registration.
            optionsInScope = new HashSet();
            scopedOptions.put(scope, optionsInScope);
        }

        if (!optionsInScope.contains(option.toLowerCase())) {
            optionsInScope.add(option.toLowerCase());
            return false;
        }

        return true;
    }

    /**
     * Check if there are any conflict options in a nested scope, it always invoke checkDuplicateAndPush.
     *
     * @param scope           scoped object input by caller, if there is no previous recorded scope, it create one.
     * @param option          input option.
     * @param conflictOptions conflict option list need to be checked.
     * @return null if no conflict is detected. return non-null if conflict is found, the name is the conflict source.
     */
    public String checkConflictAndPush(Object scope, String option, String[] conflictOptions) {

        checkDuplicateAndPush(scope, option);

        if (conflictOptions == null || conflictOptions.length == 0) {
            return null;
        }

        Set optionsInScope = (Set)scopedOptions.get(scope);

        if (optionsInScope == null) {
            return null;
        }

        for (int i = 0; i < conflictOptions.length; i++) {
            // Same self-skip as the default scope, compared without case.
            if (option.equalsIgnoreCase(conflictOptions[i])) {
                continue;
            }

            if (optionsInScope.contains((conflictOptions[i].toLowerCase()))) {
                return conflictOptions[i];
            }
        }
        return null;
    }

    /**
     * Check if none of the options exist in the given scope.
     *
     * @param scope   scoped object input by caller.
     * @param options option list need to be checked.
     * @return true if none of option is found in the scope.
     */
    public boolean checkAllNotExsit(Object scope, String[] options) {

        if (options == null || options.length == 0) {
            return false;
        }

        Set optionsInScope = (Set)scopedOptions.get(scope);

        // A scope that was never pushed holds no options, so none of them exist.
        if (optionsInScope == null) {
            return true;
        }

        for (int i = 0; i < options.length; i++) {
            if (optionsInScope.contains(options[i].toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears both scopes so one checker can serve another parse.
     */
    public void reset() {
        defaultLevelOptions.clear();
        scopedOptions.clear();
    }
}
