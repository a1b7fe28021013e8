package com.ca.brightstor.arcserve.provider.common;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up localized strings from resource bundles, caching the loaded bundles in a shared table,
 * and formats them with MessageFormat when arguments are given. Keys that are not found in the
 * manager's bundle may fall back to CommonString.
 */
public class StringManager
{
  /**
    * The common reource bundle.  A hashtable is for holding all the instances of
    * the resource bundle.
    */
  static Hashtable theBundleTable = new Hashtable();
  /**
   * This is an instance field, so it is false in every new manager, and each constructor puts
   * CommonString.commonBundle into the shared table again.
   */
  boolean commonIsLoaded = false;
  /**
    * The Message used in this manager
    */
  ResourceBundle managerBundle = null;
  /**
    * Communal base name in ResourceBundle.
    */
  String managerName;
  /**
    * The Locale used in this manager.
    */
  Locale currentLocale;
 
  /** locale identification, conventional. */
  public final static String EN = "";
  public final static String DE = "_de";
  public final static String FR = "_fr";
  public final static String IT = "_it";
  public final static String JA_EUC = "_ja_euc";
  public final static String JA_SJIS = "_ja_sjis";
  public final static String JA = "_ja";
  public final static String KO = "_ko";
  public final static String PT = "_pt";
  public final static String SC = "_sc";
  public final static String SP = "_sp";
  public final static String TC = "_tc";

  /**
   * Constructor
   * @param locale the locale
   */
  public StringManager(Locale locale)
  {
    if(locale == null)
    {
      currentLocale = Locale.getDefault();
    }
    else
    {
      currentLocale = locale;
    }
    if (!commonIsLoaded)
    {
      theBundleTable.put("com.ca.brightstor.arcserve.provider.common.MessageBundle", CommonString.commonBundle);
      commonIsLoaded = true;
    }
  }

  /**
   * Constructor
   * @param locale the locale
   * @param propertyName
   */
  public StringManager(Locale locale, String propertyName)
  {
    this(locale);
    addStrConstSet(propertyName);
  }

  /**
   * Add Stringmanager Constant
   * @param propertyName
   */
  public void addStrConstSet(String propertyName)
  {
    if(managerName != null && managerName.equals(propertyName))
    {
      return;
    }
    // The shared table is keyed by base name only, so a bundle cached for one locale is handed to
    // later managers of any locale.
    managerBundle = (ResourceBundle)theBundleTable.get(propertyName);
    if(managerBundle != null)
    {
      managerName = propertyName;
      return;
    }
    // The name is recorded even when loading fails, so managerBundle stays null. A repeat call
    // with this name then returns early without retrying.
    managerName = propertyName;
    try
    {
      managerBundle = ResourceBundle.getBundle(propertyName, currentLocale);
    }
    catch(MissingResourceException me)
    {
    }
    if(managerBundle != null)
    {
      theBundleTable.put(propertyName, managerBundle);
    }
  }

  /**
   * Switches to a new locale, reloading the common bundle and this manager's bundle.
   * @param newLocale
   */
  public void resetLocale(Locale newLocale)
  {
    // Locales are compared by reference, so an equal but distinct Locale still triggers a reload.
    if(currentLocale == newLocale)
    {
      return;
    }
    currentLocale = newLocale;
    System.out.println("StringManager::resetLocale() -> going to reset CommonBundle in HashTable");
    // The common entry is replaced after CommonString reloads it for the new locale.
    theBundleTable.remove("com.ca.brightstor.arcserve.provider.common.MessageBundle");
    CommonString.resetLocale(newLocale);
    theBundleTable.put("com.ca.brightstor.arcserve.provider.common.MessageBundle", CommonString.commonBundle);
    if(managerName != null)
    {
      // The cached bundle is dropped and managerName cleared. addStrConstSet then reloads it for
      // the new locale instead of reusing the cache or returning early.
      theBundleTable.remove(managerName);
      String tmp = new String(managerName);
      managerName = null;
      managerBundle = null;
      addStrConstSet(tmp);
    }
  }

  /**
   * Get the string mapping to the key in the resource bundle.
   * @param key
   */
  public String getString(String key)
  {
    String s = null;
    try
    {
      s = managerBundle.getString(key);
    }
    catch(MissingResourceException me)
    {
      s = null;
    }
    // A key missing from the manager's bundle falls back to CommonString.
    if(s == null)
    {
      s = CommonString.getString(key);
    }
    return s;
  }

  /**
   * Get the format string mapping to the key in the resource bundle.
   * @param key
   * @param args
   */
  public String getString(String key, Object[] args)
  {
    String s = null;
    try
    {
      String template = managerBundle.getString(key);
      if(template != null)
      {
        // MessageFormat treats single quotes in the template as escapes and fills {0}, {1} from
        // args.
        s = MessageFormat.format(template, args);
      }
    }
    catch(MissingResourceException me)
    {
    }
    if(s == null)
    {
      s = CommonString.getString(key, args);
    }
    return s;
  }

  /**
   *  Testing only
   */
  public static void main(String[] args)
  {
    CommonString.initCommonString(Locale.getDefault());
    StringManager sm = new StringManager(Locale.getDefault(), "com.ca.brightstor.arcserve.provider.common.MessageBundle_sc");
    System.out.println(sm.getString("Done"));
  } 
}
