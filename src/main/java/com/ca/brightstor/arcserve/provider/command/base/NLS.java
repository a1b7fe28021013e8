/*
 * Loads localized message strings into the public String fields of a subclass by reflection, and
 * caches one filled instance per resource bundle and locale. getInstance reads the subclass's
 * BUNDLE_NAME constant and looks it up in a two-level cache. On a miss it creates the subclass
 * with its no-argument constructor and calls initializeMessages, which fills each qualifying field
 * from the bundle entry whose key equals the field name. The cache is static and shared by all
 * subclasses, and only the static synchronized getInstance touches it. The format helpers turn a
 * loaded pattern into final text.
 */
package com.ca.brightstor.arcserve.provider.command.base;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public abstract class NLS
{

	private static final Logger log = Logger.getLogger(NLS.class);

	/**
	 * Outer map from bundle name to an inner map, which goes from locale literal to the filled NLS
	 * instance; the maps are raw types, so the casts in getInstance rely on that being the only
	 * writer.
	 */
	private static HashMap bundles = new HashMap();

	// A mapping from bundle name + locale to a class instance
	public static synchronized NLS getInstance(Locale locale, Class klass)
	{
		try
		{
			// get the bundle name
			Field bundleNameField = klass.getDeclaredField("BUNDLE_NAME");

			// The XOR is zero only when the modifiers are exactly public, static and final. For
			// example, a public static String without final leaves the FINAL bit set, so the class
			// is rejected with null before any instance is made.
			int modifier = bundleNameField.getModifiers();
			if ( (modifier ^ (Modifier.FINAL | Modifier.PUBLIC | Modifier
					.STATIC)) != 0)
				return null;

			bundleNameField.setAccessible(true);

			String bundleName = (String) bundleNameField.get(null);
			// The parts are joined without separators, so Locale("en", "US") yields "enUS" and
			// Locale.ENGLISH yields "en".
			String localeLiteral = locale.getLanguage() + locale.getCountry()
					+ locale.getVariant();

			if (bundleName != null && bundles.containsKey(bundleName))
			{
				HashMap map = (HashMap) bundles.get(bundleName);
				if (map.containsKey(localeLiteral))
				{
					NLS nls = (NLS) map.get(localeLiteral);

					return nls;
				}
				else
				{
					// create a new instance then insert into the map
					NLS nls = (NLS) klass.newInstance();
					// The new instance is passed as both receiver and target, so its own public
					// fields are filled from the bundle for this locale before it is cached.
					nls.initializeMessages(nls, klass, locale);
					map.put(localeLiteral, nls);
					return nls;
				}
			}
			else
			{
				HashMap map = new HashMap();

				// create a new instance then insert into the map
				NLS nls = (NLS) klass.newInstance();
				nls.initializeMessages(nls, klass, locale);

				map.put(localeLiteral, nls);
				bundles.put(bundleName, map);

				return nls;

			}
		}
		catch (SecurityException e)
		{
		    log.error(e.getMessage());
		}
		catch (NoSuchFieldException e)
		{
			log.error(e.getMessage());
		}
		catch (IllegalArgumentException e)
		{
			log.error(e.getMessage());
		}
		catch (IllegalAccessException e)
		{
			log.error(e.getMessage());
		}
		catch (InstantiationException e)
		{
			log.error(e.getMessage());
		}

		// Every reflection failure above is logged only by its message and ends here, so callers
		// must handle a null result.
		return null;
	}

	/**
	 * Fills the fields declared directly on clazz with bundle values keyed by field name;
	 * inherited fields are not visited, since getDeclaredFields is used, and obj must be an
	 * instance of clazz.
	 */
	protected void initializeMessages(Object obj, Class clazz, Locale locale)
	{
		try
		{
			// get the bundle name
			Field bundleNameField = clazz.getDeclaredField("BUNDLE_NAME");

			int modifier = bundleNameField.getModifiers();
			if ( (modifier ^ (Modifier.FINAL | Modifier.PUBLIC | Modifier
					.STATIC)) == 0)
			{
				bundleNameField.setAccessible(true);
				String bundleName = (String) bundleNameField.get(null);

				ResourceBundle bundle = ResourceBundle.getBundle(bundleName,
						locale);

				Field[] fields = clazz.getDeclaredFields();
				for (int i = 0; i < fields.length; i++)
				{

					Field field = fields[i];
					// Only fields whose modifiers are exactly public qualify; a public static or
					// public final field gives a non-zero XOR and is skipped.
					if ( (field.getModifiers() ^ Modifier.PUBLIC) == 0)
					{

						if ("BUNDLE_NAME".equals(field.getName()))
						{
							continue;
						}
						String name = field.getName();
						try
						{
							String value = bundle.getString(name);
							field.set(obj, value);
						}
						catch (MissingResourceException e)
						{
							// A missing key leaves a visible marker, such as !TITLE! for a field
							// named TITLE, instead of null, and filling continues with the next
							// field.
							field.set(obj, "!" + name + "!");
							log.warn(e.getMessage());
						}
					}
				}
			}
			else
			{
				log.error("Missing Resource Bundle Declaration, Use "
						+ "public static final String BUNDLE_NAME to specify the resource bundle");
			}
		}
		catch (SecurityException e)
		{
			log.error(e.getMessage());
		}
		catch (NoSuchFieldException e)
		{
			log.error(e.getMessage());
		}
		catch (IllegalArgumentException e)
		{
			log.error(e.getMessage());
		}
		catch (IllegalAccessException e)
		{
			log.error(e.getMessage());
		}
	}

	/**
	 * Delegates to MessageFormat, so "Cannot reach {0}" with {"hostA"} gives "Cannot reach hostA";
	 * single quotes in the pattern act as quoting characters.
	 */
	public static String format(String pattern, Object[] arguments)
	{
		return MessageFormat.format(pattern, arguments);
	}

	public static String format(String pattern, Object argument)
	{
		return MessageFormat.format(pattern, argument);
	}
}
