/*
 * Files media and devices under integer group handles and answers lookups by item key. groupKey
 * maps each item key to its handle, and groupCache maps each handle to a GroupEntity holding that
 * group's children. Every lookup goes from key to handle to entity to item. Media and device keys
 * share the one groupKey map.
 */
package com.ca.brightstor.arcserve.provider.device.socketImpl;

import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.provider.device.data.Media;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CacheGroup {
    private static CacheGroup cache = new CacheGroup(); 
	public Map groupKey = new HashMap();
	public Map groupCache = new HashMap();
	
	/**
	 * Holds one group's media and devices in separate maps, keyed by the same item keys that
	 * groupKey records.
	 */
	private class GroupEntity {
		public String name;
		public int handle;
		public Map	mediaChildren = new HashMap();
		public Map 	deviceChildren = new HashMap();

		public void putMedia(String key, Media media) {
		    mediaChildren.put(key, media);
		}

		public void putDevice(String key, Device device) {
		    deviceChildren.put(key, device);
		}

		public Media getMedia(String key) {
			return (Media)mediaChildren.get(key);
		}

		public Device getDevice(String key) {
		    return (Device)deviceChildren.get(key);
		}

		/**
		 * Iterates the map's live values view rather than a copy.
		 */
		public Iterator getAllMedia() {
	        return mediaChildren.values().iterator();
		}

		public Iterator getAllDevice() {
		    return deviceChildren.values().iterator();
		}
	}

	
	private CacheGroup() {
	}
	
	public static CacheGroup getInstance() {
		return cache;
	}
	
	/**
	 * Creates the group on the first use of a handle, then records which group the key belongs to.
	 * The second lookup fetches the entity whether it was just made or already existed.
	 */
	public void putMedia(int groupHandle, String mediaKey, Media media) {
	    GroupEntity ent = null;
	    Integer key = new Integer(groupHandle);
	    if (groupCache == null || !groupCache.containsKey(key)) {
	        ent = new GroupEntity();
	        groupCache.put(key, ent);
	    }
	    groupKey.put(mediaKey, key);
	    
		GroupEntity ent2 = (GroupEntity) groupCache.get(key);
		ent2.putMedia(mediaKey, media);
	}

	public void putDevice(int groupHandle, String deviceKey, Device device) {
        GroupEntity ent = null;
        Integer key = new Integer(groupHandle);
        if (groupCache == null || !groupCache.containsKey(key)) {
            ent = new GroupEntity();
            groupCache.put(key, ent);
        }
        groupKey.put(deviceKey, key);
        
        ent = (GroupEntity) groupCache.get(key);
		ent.putDevice(deviceKey, device);
	}
	
	/**
	 * An unknown key yields a null group. No null key is ever stored in groupCache, so the entity
	 * lookup returns null and so does this method.
	 */
	public Media getMedia(String mediaKey) {
	    Integer group = (Integer) groupKey.get(mediaKey);
		GroupEntity ent = (GroupEntity) groupCache.get(group);
		if (ent == null) return null;
		return ent.getMedia(mediaKey);
	}

	public Device getDevice(String deviceKey) {
        Integer group = (Integer) groupKey.get(deviceKey);
		GroupEntity ent = (GroupEntity) groupCache.get(group);
		if (ent == null) return null;
		return ent.getDevice(deviceKey);
	}
	
	/**
	 * Returns every media in the same group as the given key, not just that one. For example, keys
	 * a and b both put under handle 7 make getAllMedia(a) yield both. An unknown key gives an
	 * empty iterator.
	 */
	public Iterator getAllMedia(String mediaKey) {
        Integer group = (Integer) groupKey.get(mediaKey);
		GroupEntity ent = (GroupEntity) groupCache.get(group);
		if (ent == null) return Collections.EMPTY_LIST.iterator();
	    return ent.getAllMedia(); 
	}
	
	public Iterator getAllDevice(String deviceKey) {
        Integer group = (Integer) groupKey.get(deviceKey);
		GroupEntity ent = (GroupEntity) groupCache.get(group);
		if (ent == null) return Collections.EMPTY_LIST.iterator();
		return ent.getAllDevice();
	}
}
