package com.ca.brightstor.arcserve.provider.command.common;

import com.ca.brightstor.arcserve.provider.command.base.NLS;

import java.util.Locale;

/**
 * Message holder for the bundle named below: getInstance asks NLS for the instance tied to this
 * class and locale and casts it, and the public String fields carry the message texts.
 */
public class CommonMessages extends NLS{
	public static final String BUNDLE_NAME = "com.ca.brightstor.arcserve.provider.command.common.messages";

	public static CommonMessages getInstance(Locale locale) {
		return (CommonMessages) getInstance(locale, CommonMessages.class);
	}

	public String CAN_NOT_RETRIEVE_VALID_VOLUME_FROM_VOLANDPATH;
	public String UNSUPPORT_NODE_OS;
}
