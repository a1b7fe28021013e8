package com.ca.brightstor.arcserve.provider.common;

/**
 * Interface used for compare two objects
 */
public interface ObjectKeyed {

    /**
     * Compare two objects
     * 
     * @param obj
     *            the object to compare with
     * @return true if two objects are equal
     */

    boolean equals_key(Object obj);

}
