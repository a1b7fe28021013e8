/*
 * Turns each filter option from the command-line value object into job-script filter objects
 * created on the Filterable element: file and directory patterns, attributes, sizes, and then
 * dates. Every filter gets include or exclude from its own option's filter type through
 * handleIncludeExclude, and time filters get their time attribute through handleDatePatternType.
 * Invalid sizes, size ranges, date ranges or unparsable dates stop processing with a
 * ProcessException, and filters created before that point are not removed here.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.DatePattern;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.FilePattern;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.FilterOption;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.IFilterable;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.SizePattern;
import com.ca.brightstor.arcserve.util.jobscript.constants.AttributeFilterAttr;
import com.ca.brightstor.arcserve.util.jobscript.constants.SizeFilterType;
import com.ca.brightstor.arcserve.util.jobscript.constants.TimeFilterTRAttribute;
import com.ca.brightstor.arcserve.util.jobscript.constants.WithinTimeFilterUnit;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AfterTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AttributeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BeforeTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BetweenTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DirFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.FileFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Filter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Filterable;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SizeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WithinTimeFilter;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/*
 * Handle restore filters: file, directory, attribute, size and time
 */
public class FilterHandler extends CLIHandler
{
    /**
     * Shared by all instances and used only to log date parse failures at debug level.
     */
    private static Logger logger = Logger.getLogger(FilterHandler.class);
    /**
     * jsElement must implement Filterable and vo IFilterable; filters are created in option order
     * and, within one option, grouped by kind in the order of the loops below.
     */
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);

        Filterable jsbFilterable = (Filterable)jsElement;
        IFilterable cliFilterable = (IFilterable)vo;
        
        // An empty filter list creates no filters and the forward is returned unchanged.
        List filters = cliFilterable.getFilterList();
        for(Iterator filterIter  = filters.iterator(); filterIter.hasNext(); )
        {   
            FilterOption filterOption = (FilterOption)filterIter.next();
            List filePatterns = filterOption.getFilterPatterns();
            for(Iterator filePatternIter = filePatterns.iterator(); filePatternIter.hasNext();)
            {
                FilePattern filePattern = (FilePattern)filePatternIter.next();            
                // Types are matched ignoring case; a pattern whose type is neither "file" nor
                // "dir" is skipped without an error.
                if("file".equalsIgnoreCase(filePattern.getType()))
                {                   
                    // The filter is created before the content is checked, so a null content still
                    // leaves a file filter with no filter string set.
                    FileFilter fileFilter = jsbFilterable.createFileFilter();
                    handleIncludeExclude(filterOption, fileFilter);                         
                    if(filePattern.getContent() != null)
                    {
                        fileFilter.setFilterString(filePattern.getContent());
                    }
                }
                else if("dir".equalsIgnoreCase(filePattern.getType()))
                {
                   DirFilter dirFilter = jsbFilterable.createDirFilter();                      
                   handleIncludeExclude(filterOption, dirFilter);   
                   
                   if(filePattern.getContent() != null)
                   {
                       dirFilter.setFilterString(filePattern.getContent());
                   }
                }
            }
            
            List attrs = filterOption.getFilterAttributes();
            for(Iterator attrIter = attrs.iterator(); attrIter.hasNext();)
            {
                String attr = (String)attrIter.next();
                // Each attribute string gets its own filter, and an unrecognised string still
                // produces a filter that carries no attribute but does get include or exclude.
                AttributeFilter attrFilter = jsbFilterable.createAttributeFilter();
                if("archive".equalsIgnoreCase(attr))
                {
                    attrFilter.addAttribute(AttributeFilterAttr.ARCHIVE);
                }
                else if("hidden".equalsIgnoreCase(attr))
                {
                    attrFilter.addAttribute(AttributeFilterAttr.HIDDEN);
                }
                else if("readonly".equalsIgnoreCase(attr))
                {
                    attrFilter.addAttribute(AttributeFilterAttr.READONLY);
                }
                else if("system".equalsIgnoreCase(attr))
                {
                    attrFilter.addAttribute(AttributeFilterAttr.SYSTEM);
                }
                
                handleIncludeExclude(filterOption, attrFilter); 
            }
            
            List sizePatterns = filterOption.getFilterSize();
            for(Iterator iter = sizePatterns.iterator(); iter.hasNext();)
            {
                SizePattern sizePattern = (SizePattern)iter.next();
                // A null size skips its check; for example 2000 with any unit is rejected, while
                // 1024 GBytes passes.
                if((sizePattern.getSize()!=null&& sizePattern.getSize()>1024)||
                   (sizePattern.getSize2()!=null&& sizePattern.getSize2()>1024))
                {
                    // size values above 1024 are rejected in any unit
                    throw new ProcessException(getHandlerContext().getBackupMessages().FilterHandler_INVALID_SIZE);
                }
                SizeFilter sizeFilter = jsbFilterable.createSizeFilter();
                handleIncludeExclude(filterOption, sizeFilter); 
                // The first size is set for every comparison type, and the second unit's multiple
                // type is set even when only the between case uses a second size.
                sizeFilter.setSize(SizePattern.getJSSize(sizePattern.getSize(), sizePattern.getUnit()));
                sizeFilter.setMultipleType(SizePattern.getJSMultipleType(sizePattern.getUnit()));
                sizeFilter.setMultipleType2(SizePattern.getJSMultipleType(sizePattern.getUnit2()));
                // The flags are tested in the order equal, less, greater, between, so the first
                // true one wins; if none is set the pattern is rejected.
                if(sizePattern.isEqual())
                {                                       
                    sizeFilter.setSizeFilterType(SizeFilterType.EQUAL_TO);
                }
                else if(sizePattern.isLess())
                {
                    sizeFilter.setSizeFilterType(SizeFilterType.LESS_THAN);
                }
                else if(sizePattern.isGreater())
                {
                    sizeFilter.setSizeFilterType(SizeFilterType.GREATER_THAN);
                }
                else if(sizePattern.isBetween())
                {
                    // Comparing in bytes lets the two bounds use different units: 1 GBytes against
                    // 500 MBytes gives 1073741824 > 524288000 and is rejected. Both sizes must be
                    // non-null here, since they are unboxed to long.
                    long size1 = sizeToBytes(sizePattern.getSize(), sizePattern.getUnit());
                    long size2 = sizeToBytes(sizePattern.getSize2(), sizePattern.getUnit2());
                   if(size1 > size2)
                   {
                       throw new ProcessException(getHandlerContext().getBackupMessages().PLEASE_ENTER_A_VALID_SIZE_RANGE);
                   }
                    sizeFilter.setSize2(SizePattern.getJSSize(sizePattern.getSize2(), sizePattern.getUnit2()));
                    sizeFilter.setSizeFilterType(SizeFilterType.BETWEEN);
                }
                else
                {
                    throw new ProcessException("Invalid filter size type\n");
                }
            }
            
            List datePatterns = filterOption.getFilterDates();
            for(Iterator datePatternIter = datePatterns.iterator(); datePatternIter.hasNext();)
            {
                DatePattern datePattern = (DatePattern)datePatternIter.next();
                
                // Conditions are matched ignoring case; any other condition creates no filter.
                if("onorafter".equalsIgnoreCase(datePattern.getCondition()))
                {
                    AfterTimeFilter afterTimeFilter = jsbFilterable.createAfterTimeFilter();
                    // A missing start time leaves the filter without a start but still sets its
                    // type and include or exclude.
                    if(datePattern.getTimeafter()!= null)
                    {
                        try
                        {
                            // A ParseException from Util.getDate is logged at debug level and
                            // rethrown as a ProcessException carrying the same message.
                            Date date = Util.getDate(datePattern.getTimeafter(), getHandlerContext());
                            afterTimeFilter.setStartTime(date);
                        }
                        catch(ParseException e)
                        {
                            if(logger.isDebugEnabled())
                            {
                                logger.debug(e.getMessage());
                            }
                            throw new ProcessException(e.getMessage());
                        }
                    }
                    
                    handleDatePatternType(datePattern, afterTimeFilter);
                    handleIncludeExclude(filterOption, afterTimeFilter); 
                }
                else if("onorbefore".equalsIgnoreCase(datePattern.getCondition()))
                {
                    BeforeTimeFilter beforeTimeFilter = jsbFilterable.createBeforeTimeFilter();     
                    if(datePattern.getTimebefore()!= null)
                    {
                        try
                        {
                            Date date = Util.getDate(datePattern.getTimebefore(), getHandlerContext());
                            beforeTimeFilter.setEndTime(date);
                        }
                        catch(ParseException e)
                        {
                            if(logger.isDebugEnabled())
                            {
                                logger.debug(e);
                            }
                            throw new ProcessException(e.getMessage());
                        }
                    }
                    handleDatePatternType(datePattern, beforeTimeFilter);  
                    handleIncludeExclude(filterOption, beforeTimeFilter); 
                }    
                else if("between".equalsIgnoreCase(datePattern.getCondition()))
                {
                    BetweenTimeFilter betweenTimeFilter = jsbFilterable.createBetweenTimeFilter();
                    // Both bounds are needed; if either is missing, neither time is set on the
                    // filter.
                    if(datePattern.getTimeafter()!= null && datePattern.getTimebefore()!= null)
                    {
                        try
                        {
                            Date startDate = Util.getDate(datePattern.getTimeafter(), getHandlerContext());
                            Date endDate = Util.getDate(datePattern.getTimebefore(), getHandlerContext());
                            // Equal dates are accepted; only a start later than the end is
                            // rejected.
                            int result = (startDate.compareTo(endDate));
                            if(result > 0)
                            {
                                throw new ProcessException(getHandlerContext().getBackupMessages().THE_START_DATE_SHOULDNT_GREATER_THAN_THE_END_DATE);
                            }
                            betweenTimeFilter.setStartTime(startDate);
                            betweenTimeFilter.setEndTime(endDate);
                        }
                        catch(ParseException e)
                        {
                            if(logger.isDebugEnabled())
                            {
                                logger.debug(e);
                            }
                            throw new ProcessException(e.getMessage());
                        }
                    }
                    handleDatePatternType(datePattern, betweenTimeFilter);
                    handleIncludeExclude(filterOption, betweenTimeFilter); 
                }
                else if("within".equalsIgnoreCase(datePattern.getCondition()))
                {
                    WithinTimeFilter withinTimeFilter = jsbFilterable.createWithinTimeFilter();
                    // A null count leaves the multiple unset, and a unit other than days, months
                    // or years leaves the time unit unset.
                    if(datePattern.getCount()!= null)
                    {
                        withinTimeFilter.setMultiple(datePattern.getCount());
                    }
                    
                    if("days".equalsIgnoreCase(datePattern.getUnit()))
                    {
                        withinTimeFilter.setTimeUnit(WithinTimeFilterUnit.DAYS);
                    }
                    else if("months".equalsIgnoreCase(datePattern.getUnit()))
                    {
                        withinTimeFilter.setTimeUnit(WithinTimeFilterUnit.MONTHS);
                    }
                    else if("years".equalsIgnoreCase(datePattern.getUnit()))
                    {
                        withinTimeFilter.setTimeUnit(WithinTimeFilterUnit.YEARS);
                    }
                    handleDatePatternType(datePattern, withinTimeFilter);
                    handleIncludeExclude(filterOption, withinTimeFilter); 
                }
            }
        }
        return forward;
    }
    
    /**
     * Units are compared case-sensitively, so "kbytes" or any unknown unit gives 0. For example, 3
     * MBytes is 3 * 1024 * 1024 = 3145728. The arithmetic is done in long, and the 1024 cap
     * checked earlier keeps it at or below 1024 GBytes = 2^40.
     */
    private long sizeToBytes(long value, String unit)
    {
        long size = 0;
        if(unit.equals("Bytes"))
        {
            size = value;
        }
        else if(unit.equals("KBytes"))
        {
            size = value*1024;
        }
        else if(unit.equals("MBytes"))
        {
            size = value*1024*1024;
        }
        else if(unit.equals("GBytes"))
        {
            size = value*1024*1024*1024;
        }
        	
        return size;
    }
    
    /**
     * A null or unrecognised filter type leaves the filter in whatever include or exclude state it
     * was created with.
     */
    private void handleIncludeExclude(FilterOption filterOption, Filter filter)
    {
        if(filterOption.getFiltertype() != null)
        {
            if("include".equalsIgnoreCase(filterOption.getFiltertype()))
            {
                filter.setInclude();
            }
            else if("exclude".equalsIgnoreCase(filterOption.getFiltertype()))
            {
                filter.setExclude();
            }
        }            	                      
    }
    
    /**
     * Maps "access", "create" and "modify", ignoring case, onto the time filter's attribute; a
     * null or other type leaves the attribute unset.
     */
    private void handleDatePatternType(DatePattern datePattern, TimeFilter filter)
    {
        if(datePattern.getType()!= null)
        {
            if("access".equalsIgnoreCase(datePattern.getType()))
            {
                filter.setTRAttribute(TimeFilterTRAttribute.LAST_ACCESS_TIME);
            }
            else if("create".equalsIgnoreCase(datePattern.getType()))
            {
                filter.setTRAttribute(TimeFilterTRAttribute.CREATE_TIME);
            }
            else if("modify".equalsIgnoreCase(datePattern.getType()))
            {
                filter.setTRAttribute(TimeFilterTRAttribute.MODIFY_TIME);
            }
        }    
    }

}
