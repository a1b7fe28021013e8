package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import com.ca.brightstor.arcserve.util.jobscript.constants.SizeFilterMultipleType;

/**
 * Valueobject for size filtering patterns. ex. > 0 B, < 1 MB, = 2 GB, 1 MB - 3 GB
 */
public class SizePattern {
    
	public static final String SIZE_PATTERN_TYPE_EQUALTO = "equalto";
	public static final String SIZE_PATTERN_TYPE_GREATERTHAN = "greaterthan";
	public static final String SIZE_PATTERN_TYPE_LESSTHAN = "lessthan";
	
	public static final String SIZE_PATTERN_CONDITION_BETWEEN = "between";
	
	public static final String SIZE_PATTERN_CONDITION_BYTES = "Bytes";
	public static final String SIZE_PATTERN_CONDITION_KBYTES = "KBytes";
	public static final String SIZE_PATTERN_CONDITION_MBYTES = "MBytes";
	public static final String SIZE_PATTERN_CONDITION_GBYTES = "GBytes";
	
    /**
     * The four flags are independent booleans, all false by default, and setting one never clears
     * another. size2 and unit2 hold the second bound of a range such as 1 MB - 3 GB.
     */
    private boolean isEqual;
    private boolean isGreater;
    private boolean isLess;
    private boolean isBetween;
    private Long size;
    private Long size2;
    private String unit;
    private String unit2;
    

    public SizePattern() {
    }
    
	/**
	 * @return the size
	 */
	public Long getSize() {
		return size;
	}
	/**
	 * @param size the size to set
	 */
	public void setSize(Long size) {
		this.size = size;
	}
	/**
	 * @return the size2
	 */
	public Long getSize2() {
		return size2;
	}
	/**
	 * @param size2 the size2 to set
	 */
	public void setSize2(Long size2) {
		this.size2 = size2;
	}
	/**
	 * @return the isEqual
	 */
	public boolean isEqual() {
		return isEqual;
	}
	/**
	 * @param isEqual the isEqual to set
	 */
	public void setEqual(boolean isEqual) {
		this.isEqual = isEqual;
	}
	/**
	 * @return the isGreater
	 */
	public boolean isGreater() {
		return isGreater;
	}
	/**
	 * @param isGreater the isGreater to set
	 */
	public void setGreater(boolean isGreater) {
		this.isGreater = isGreater;
	}
	/**
	 * @return the isLess
	 */
	public boolean isLess() {
		return isLess;
	}
	/**
	 * @param isLess the isLess to set
	 */
	public void setLess(boolean isLess) {
		this.isLess = isLess;
	}
	/**
	 * @return the isBetween
	 */
	public boolean isBetween() {
		return isBetween;
	}
	/**
	 * @param isBetween the isBetween to set
	 */
	public void setBetween(boolean isBetween) {
		this.isBetween = isBetween;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getUnit2() {
		return unit2;
	}
	public void setUnit2(String unit2) {
		this.unit2 = unit2;
	}
	
	 /**
	  * Converts a count in the given unit to bytes by shifting. After trimming and upper-casing, K
	  * shifts by 10, M by 20 and G by 30, matched on the first letter only. Example: (3, "MBytes")
	  * gives 3 << 20 = 3145728. Any other unit, including "Bytes", returns size unchanged. unit
	  * must not be null. The shifts are unchecked, so a G size must stay below 2^33 to fit in a
	  * long.
	  */
	 public static Long getJSSize(long size, String unit){
		 String tmpUnit = unit.trim().toUpperCase();
		 if(tmpUnit.startsWith("K"))
			 size = size << 10;
		 else if(tmpUnit.startsWith("M"))
			 size = size << 20;
		 else if(tmpUnit.startsWith("G"))
			 size = size << 30;
		 
		 return new Long(size);
	 }
	 
	 /**
	  * This uses the same first-letter matching as getJSSize, so a size and its multiple type
	  * agree. Null returns null, and any unmatched unit falls back to B.
	  */
	 public static SizeFilterMultipleType getJSMultipleType(String paraunit){
		 if(paraunit == null)
			 return null;
		 
		 String tmpUnit = paraunit.trim().toUpperCase();
		 if(tmpUnit.startsWith("K"))
			 return SizeFilterMultipleType.KB;
		 else if(tmpUnit.startsWith("M"))
			 return SizeFilterMultipleType.MB;			 
		 else if(tmpUnit.startsWith("G"))
			 return SizeFilterMultipleType.GB;			 
		 
		//default
		return SizeFilterMultipleType.B;
		 
	 }
}
