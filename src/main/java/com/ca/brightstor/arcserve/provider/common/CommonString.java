package com.ca.brightstor.arcserve.provider.common;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Access to the common message strings.
 */
public class CommonString {
    static Locale currentLocale = null;
    static ResourceBundle commonBundle = null;
    static final String propertyName = "com.ca.brightstor.arcserve.provider.common.MessageBundle";
    
    private static final String STRING_NOT_FOUND = "String Not Found";

    /**
     * Builds the text returned when no string exists for the key.
     * 
     * @param key -
     *            the key that was looked up.
     * @return the "not found" text.
     */
    public static final String stringNotFound(String key) {
    	return (STRING_NOT_FOUND + ", key=" + key);
    }
    
    /**
     * Initialize the common strings based on the input locale.
     * A null locale means the default locale.
     */
    public static void initCommonString(Locale locale) {

        // Init current locale.
        if (locale == null) {
            currentLocale = Locale.getDefault();
        } else {
            currentLocale = locale;
        }

        // Init resource bundle.
        try {
            // The bundle is loaded only while commonBundle is null. Later calls with another
            // locale update currentLocale but keep the first bundle; resetLocale replaces it.
            if (commonBundle == null) {
                commonBundle = ResourceBundle.getBundle(propertyName, currentLocale);
            }
        } catch (MissingResourceException me) {
            // After a failed load the bundle stays null, getString returns the not-found text, and
            // the next call tries again.
            commonBundle = null;
        }
    }

    /**
     * Get the string associated with the key from the commman string resource bundle.
     * 
     * @return the message string.
     * @param String
     *            key- the key of the message.
     */
    public static String getString(String key) {
        // With no bundle, every key yields "String Not Found, key=" plus the key instead of an
        // exception.
        if (commonBundle == null)
            return stringNotFound(key);

        String result = null;
        try
        {
        	result = commonBundle.getString(key);
        }
        catch (MissingResourceException me)
        {
        	//Can't find string
        }
        if(result == null)
        	result = stringNotFound(key);
        
        return result;
    }

    /**
     * Get the string associated with the key from the commman string resource bundle.
     * 
     * @return the message string.
     * @param String
     *            key- the key of the message.
     * @param Object[]
     *            arguments-the list of arguments to replace.
     */
    public static String getString(String key, Object[] args) {
        if (commonBundle == null)
            return stringNotFound(key);

        String result = null;
        try
        {
	        // MessageFormat throws IllegalArgumentException for a malformed template, and that is
	        // not caught here.
	        String template = commonBundle.getString(key);
	        
	        if (template != null)
	        	result = MessageFormat.format(template, args);
	        else
	        	result = stringNotFound(key);
        }
        catch (MissingResourceException me)
        {
        	//Can't find string
        }
        
        if(result == null)
        	result = stringNotFound(key);
        
        return result;
    }

    /**
     * Reset locale
     */
    public static void resetLocale(Locale newLocale) {
        // Locales are compared by identity, so an equal but distinct Locale still reloads the
        // bundle. Unlike initCommonString, a missing bundle throws MissingResourceException to the
        // caller, and null is not replaced by the default.
        if (currentLocale == newLocale)
            return;
        currentLocale = newLocale;
        commonBundle = ResourceBundle.getBundle(propertyName, currentLocale);
    }
}
