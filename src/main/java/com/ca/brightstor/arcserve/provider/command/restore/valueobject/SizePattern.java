/*
 * Describes a file-size filter for a restore: comparison flags, one or two sizes, and a unit label
 * for each. The two static helpers turn a size and its unit into job-script form: getJSSize scales
 * the count to bytes, and getJSMultipleType maps the unit to a SizeFilterMultipleType. Both go by
 * the unit's first letter, ignoring case.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import com.ca.brightstor.arcserve.util.jobscript.constants.SizeFilterMultipleType;

public class SizePattern {
    
    /**
     * size pattern type  
     */
     public static final String SIZE_PATTERN_TYPE_EQUALTO     = "equalto"; 
     public static final String SIZE_PATTERN_TYPE_GREATERTHAN = "greaterthan";
     public static final String SIZE_PATTERN_TYPE_LESSTHAN    = "lessthan";
     /**
     * size pattern condition
     */
     public static final String SIZE_PATTERN_CONDITION_BETWEEN ="between";
     public static final String SIZE_PATTERN_CONDITION_BYTES   ="Bytes";
     public static final String SIZE_PATTERN_CONDITION_KBYTES  ="KBytes";
     public static final String SIZE_PATTERN_CONDITION_MBYTES  ="MBytes";
     public static final String SIZE_PATTERN_CONDITION_GBYTES  ="GBytes";
     
    /**
     * size pattern value
     */
    
    private boolean isEqual;
    /**
     * Independent flags; nothing here stops more than one being set at once.
     */
    private boolean isGreater;
    private boolean isLess;
    private boolean isBetween;
    /**
     * Boxed, so it stays null until a setter is called.
     */
    private Long size;
    private Long size2;
    private String unit;
    private String unit2;
    
    public Long getSize() {
        return size;
    }
    /**
     * size (number) , if value is 1K, then size value is 1, unit is K;
     * @param size1 : The value of size
     */
    public void setSize(Long size1) {
        this.size = size1;
    }
    public Long getSize2() {
        return size2;
    }
    /**
     * another number , used if type is between value 1 and value 2
     * @param size2 : The second value
     */
    public void setSize2(Long size2) {
        this.size2 = size2;
    }
    public boolean isEqual() {
        return isEqual;
    }
    public void setEqual(boolean isEqual) {
        this.isEqual = isEqual;
    }
    public boolean isGreater() {
        return isGreater;
    }
    public void setGreater(boolean isGreater) {
        this.isGreater = isGreater;
    }
    public boolean isLess() {
        return isLess;
    }
    public void setLess(boolean isLess) {
        this.isLess = isLess;
    }
    public boolean isBetween() {
        return isBetween;
    }
    public void setBetween(boolean isBetween) {
        this.isBetween = isBetween;
    }
    public String getUnit() {
        return unit;
    }
    /**
     * KBytes MBytes GBytes Bytes
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public String getUnit2() {
        return unit2; 
    }
    /**
     * KBytes MBytes GBytes Bytes , Be used only is the type is between
     * @param unit2
     */
    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }
    /**
     * Shifts left by 10, 20 or 30 bits for K, M or G, so 5 with "MBytes" gives 5 << 20 = 5242880.
     * Any other unit, "Bytes" included, leaves the count as is. A null unit throws
     * NullPointerException, and very large counts wrap silently when shifted.
     */
    public static Long getJSSize(long size, String unit){
        String tmpUnit = unit.trim().toUpperCase();
        if(tmpUnit.startsWith("K")){
            size = size<<10;
        }else if(tmpUnit.startsWith("M")){
            size = size<<20;
        }else if(tmpUnit.startsWith("G")){
            size = size<<30;
        }
        return new Long(size);
    }
    /**
     * A null unit gives null, and any unit not starting with K, M or G maps to B, so "kbytes"
     * gives KB and "Bytes" gives B.
     */
    public static SizeFilterMultipleType getJSMultipleType(String paraunit){
        if (paraunit== null){
            return null;
        }
        String tmpUnit = paraunit.trim().toUpperCase();
        if(tmpUnit.startsWith("K")){
            return SizeFilterMultipleType.KB;
        }else if(tmpUnit.startsWith("M")){
            return SizeFilterMultipleType.MB;
        }else if(tmpUnit.startsWith("G")){
            return SizeFilterMultipleType.GB;
        }else {
            return SizeFilterMultipleType.B;
        }
    }
}
