/*
 * Process-wide lookup of Media and Device objects by string key, reached through one shared
 * instance. Both maps are static, so every caller sees the same entries, and a get on an absent
 * key returns null.
 */
package com.ca.brightstor.arcserve.provider.device.socketImpl;

import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.provider.device.data.Media;

import java.util.HashMap;
import java.util.Map;

public class Cache {
	private static Cache cache = new Cache();
	
	public static Map	mediaCache = new HashMap();
	public static Map	deviceCache = new HashMap();

	private Cache() {
	}
	
	public static Cache getInstance() {
		return cache;
	}
	
	/**
	 * Putting an existing key again replaces the earlier object.
	 */
	public void putMedia(String key, Media media) {
		mediaCache.put(key, media);
	}

	public void putDevice(String key, Device device) {
		deviceCache.put(key, device);
	}

	public Device getDevice(String key) {
		return (Device)deviceCache.get(key);
	}

	public Media getMedia(String key) {
		return (Media)mediaCache.get(key);
	}
	
}
