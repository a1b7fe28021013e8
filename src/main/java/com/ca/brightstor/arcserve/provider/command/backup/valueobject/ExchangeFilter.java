/*
 * Holds one Exchange mailbox filter: a filter type string, raw lists of patterns and default
 * folders, and an attachment size kept as an unparsed string.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;

public class ExchangeFilter {
    // pre condition is this is a filter to select mail box, not to exclude it.
    private String filterType = null;
    /**
     * Both lists start empty, but the setters store whatever reference they get, null included,
     * and the getters return the live list, so adding through a getter changes this object.
     */
    private ArrayList patterns = new ArrayList();
    private ArrayList defaultFolders = new ArrayList();
    private String attachSize = null;
    
    public ExchangeFilter() {
        
    }

    public String getAttachSize() {
        return attachSize;
    }

    public void setAttachSize(String attachSize) {
        this.attachSize = attachSize;
    }

    public ArrayList getDefaultFolders() {
        return defaultFolders;
    }

    public void setDefaultFolders(ArrayList defaultFolders) {
        this.defaultFolders = defaultFolders;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public ArrayList getPatterns() {
        return patterns;
    }

    public void setPatterns(ArrayList patterns) {
        this.patterns = patterns;
    }
    
    
}
