package com.ca.brightstor.arcserve.provider.common;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Encapsulates an internationalizable (i18n-enabled) string key that will lookup the
 * actual message string based on a locale.
 *
 */
public class ProviderMessage 
    implements Serializable
{
    /**
     * Keep this value fixed so serialized instances stay readable after compatible class changes.
     */
    private static final long 	serialVersionUID = 5636293358208266510L;

    public static final String 	className 	 	 = "ProviderMessage";
    private static final String packageName = "com.ca.brightstor.arcserve.provider.common.";
    private static final String propertyBaseName = packageName + "ProviderMessage";
    /**
     * Loaded with the default locale when the class initializes. A missing properties file makes
     * class initialization fail.
     */
    private static ResourceBundle messageBundle  = ResourceBundle.getBundle(propertyBaseName);

    private ProviderMessageKey messageKey;
    /**
     * Stays non-null unless setLocale(null) is called. The constructors ignore a null locale.
     */
    private Locale locale = Locale.getDefault();

    /**
     * Creates a ProviderMessage object with the default system locale.
     */
    public ProviderMessage()
    {
    }

    /**
     * Creates a ProviderMessage object with the locale that is internationalizable.
     *
     * @param locale The Locale to lookup a ResourceBundle.
     */
    public ProviderMessage(Locale locale)
    {
    	if(null!=locale)
    	{
    		this.locale = locale;
    	}
    }
    
    /**
     * Creates a ProviderMessage object from message key. It can be localized
     * with default system locale.
     *
     * @param messageKey The message key used to retrieve the actual message from
     *                   the properties file.
     */
    public ProviderMessage(ProviderMessageKey messageKey)
    {
        this.messageKey = messageKey;
    }

    /**
     * Creates a ProviderMessage object from the given message key and locale.
     *
     * @param messageKey The message key used to retrieve the actual message from
     *                   the properties file.
     * @param locale The Locale to lookup a ResourceBundle.
     */
    public ProviderMessage(ProviderMessageKey messageKey,Locale locale)
    {
    	if(null!=locale)
        {
        	this.locale = locale;
        }
        this.messageKey = messageKey;
    }

    /**
     * Retrieves the message associated with this key based on the
     * given key in this class's resources (properties file).
     *
     * @param key The String key used to retrieve the message. NOTE: No checks are
     *            made to see if this key exists or not.
     *
     * @return The message for this key.
     */
    public String getMessage(String key)
    {
       // A key absent from the bundle makes getString throw MissingResourceException, which
       // reaches the caller.
       String value = getBundle().getString(key);
       if(null!=value){
       	return value;
       } else{
       	return key;
       }
       
    }

    /**
     * Retrieves the message for this key from this class's resource bundle
     * using the specified key.
     *
     * @param key The key to the message.
     * @return The message for this key.
     */
  
    public String getMessage(ProviderMessageKey key)
    {
    	// key must be non-null.
    	String keyName = key.getKeyName();
    	String value = getBundle().getString(keyName);
        if(null!=value){
        	return value;
        } else{
        	return keyName;
        }
    }

    /**
     * @return The message for this key.
     */
    public String getMessage()
    {
        // With no key set, returns "" without any bundle lookup.
        if(messageKey != null)
        {
            return getMessage(messageKey);
        }
        else
        {
            return "";
        }
    }

    /**
     * Retrieves the Message Key based on the
     * given key in this class's resources (properties file).
     *
     * @return The Message Key.
     */
    public ProviderMessageKey getMessageKey()
    {
        return messageKey;
    }

    /**
     * Sets the message Key.
     *
     * @param messageKey The Key to this message for this class.
     */
    public void setMessageKey(ProviderMessageKey messageKey)
    {
        this.messageKey = messageKey;
    }

    /**
     * Retrieves the locale of this message in this class's resources (properties file).
     *
     * @return The locale of this message.
     */
    public Locale getLocale()
    {
        return locale;
    }

    /**
     * Sets the locale.
     *
     * @param locale The locale to get this message in.
     */
    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    /**
     * Returns a string representation of this provider message.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("{");
        append("locale", "" + locale, buffer);
        append("messageKey", "" + messageKey, buffer);
        // This performs a lookup, so toString throws the same way getMessage does when the bundle
        // lacks the key.
        append("message", getMessage(), buffer);
        buffer.append("}");
        return buffer.toString();
    }

    private ResourceBundle getBundle()
    {
        // messageBundle, fixed to the default locale at load, is used only when locale is null.
        // Otherwise the bundle is fetched on each call, and ResourceBundle caches it.
        return (null != locale) ? ResourceBundle.getBundle(propertyBaseName, locale) : messageBundle;
    }

    private void append(String name, String value, StringBuffer buffer)
    {
        buffer.append("[")
           .append(name)
           .append(":")
           .append(value)
           .append("]");
    }
}
