/*
 * Holds a file filter: whether it includes or excludes, plus separate raw lists of name patterns,
 * attributes, dates and sizes. The constants name the two filter types and the four file
 * attributes, but the setters accept any value.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

/**
 * Define the classes for Filter Options
 */
public class FilterOption {
    // store the filtertype
    public final static String FILTER_TYPE_INCLUDE = "include";
    public final static String FILTER_TYPE_EXCLUDE = "exclude";
    
    public static final String FILTER_ATTRIBUTE_HIDDEN = "hidden";
    public static final String FILTER_ATTRIBUTE_READONLY = "readonly";
    public static final String FILTER_ATTRIBUTE_SYSTEM = "system";
    public static final String FILTER_ATTRIBUTE_ARCHIVE = "archive";
    /**
     * Null until set; the setter takes any string, not only the two type constants.
     */
    private String filtertype = null;
    // store the filter records
    // add different type filter record
    private List filterPatterns = new ArrayList();
    
    /**
     * Each list starts empty and the getters return the live list, so adding through a getter
     * changes this object.
     */
    private List filterAttributes = new ArrayList();
    
    private List filterDates = new ArrayList();
    
    private List filterSize = new ArrayList();
    
    public FilterOption() {
    }

    public List getFilterAttributes() {
        return filterAttributes;
    }

    public void setFilterAttributes(List filterAttributes) {
        this.filterAttributes = filterAttributes;
    }

    public List getFilterDates() {
        return filterDates;
    }

    public void setFilterDates(List filterDates) {
        this.filterDates = filterDates;
    }

    public List getFilterPatterns() {
        return filterPatterns;
    }

    public void setFilterPatterns(List filterPatterns) {
        this.filterPatterns = filterPatterns;
    }

    public String getFiltertype() {
        return filtertype;
    }

    public void setFiltertype(String filtertype) {
        this.filtertype = filtertype;
    }

	/**
	 * @return the filterSize
	 */
	public List getFilterSize() {
		return filterSize;
	}

	/**
	 * @param filterSize the filterSize to set
	 */
	public void setFilterSize(List filterSize) {
		// Passing null here makes getFilterSize return null instead of an empty list.
		this.filterSize = filterSize;
	}
}
