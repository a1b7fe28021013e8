/*
 * Translates the filter options of a backup request into job-script filter elements created under
 * a parent node. execute walks each FilterOption of the IFilterable value and, for each one,
 * creates file and directory filters from its patterns, one attribute filter per attribute name,
 * size filters and time filters. Every filter it creates goes through handleIncludeExclude, so it
 * takes the include or exclude type of the option it came from. Sizes and date ranges are checked
 * as they are met, and a bad value stops the walk with a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.DatePattern;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.FilePattern;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.FilterOption;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.IFilterable;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.SizePattern;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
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

public class FilterHandler extends CLIHandler {

	/**
	 * Used only to log date parse failures at debug level before they are rethrown.
	 */
	private static Logger logger = Logger.getLogger(FilterHandler.class);

	/**
	 * Convert the filter options to job script filters and add them to the
	 * job script tree.
	 * 
	 * @see CLIHandler
	 * @param element
	 *            JSObject element in Job script, which is the parent element of
	 *            filter.
	 * @param vo
	 *            IFilterable object.
	 * @return a ProcessForward object
	 */
	public ProcessForward execute(JSObject element, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		// element must be a Filterable and vo an IFilterable; any other type fails here with a
		// ClassCastException.
		Filterable jsparent = (Filterable) element;
		IFilterable filterable = (IFilterable) vo;
		List filterList = filterable.getFilterList();
		// Each option is handled in four passes in fixed order: patterns, attributes, sizes,
		// dates. Each list is iterated directly, so it must be non-null even when it is empty.
		for (Iterator iterator = filterList.iterator(); iterator.hasNext();) {
			FilterOption filterOption = (FilterOption) iterator.next();
			List filePatterns = filterOption.getFilterPatterns();
			for (Iterator iterator2 = filePatterns.iterator(); iterator2
					.hasNext();) {
				FilePattern pattern = (FilePattern) iterator2.next();
				// The pattern type is matched case-insensitively; a type other than file or dir
				// creates no filter.
				if ("file".equalsIgnoreCase(pattern.getType())) {
					FileFilter fileFilter = jsparent.createFileFilter();
					handleIncludeExclude(filterOption, fileFilter);
					// A null content leaves the filter string unset, but the filter is still
					// created and given its include or exclude type.
					if (pattern.getContent() != null)
						fileFilter.setFilterString(pattern.getContent());
				} else if ("dir".equalsIgnoreCase(pattern.getType())) {
					DirFilter dirFilter = jsparent.createDirFilter();
					handleIncludeExclude(filterOption, dirFilter);
					if (pattern.getContent() != null) {
						dirFilter.setFilterString(pattern.getContent());
					}
				}
			}

			List filterAttributes = filterOption.getFilterAttributes();
			for (Iterator iterator2 = filterAttributes.iterator(); iterator2
					.hasNext();) {
				String attribute = (String) iterator2.next();
				// Each attribute name gets its own AttributeFilter, so archive and hidden yield
				// two filters rather than one filter with two attributes. Only the four names
				// below add an attribute.
				AttributeFilter attributeFilterSchema = jsparent
						.createAttributeFilter();

				if ("archive".equalsIgnoreCase(attribute)) {

					attributeFilterSchema
							.addAttribute(AttributeFilterAttr.ARCHIVE);
				} else if ("hidden".equalsIgnoreCase(attribute)) {
					attributeFilterSchema
							.addAttribute(AttributeFilterAttr.HIDDEN);
				} else if ("readonly".equalsIgnoreCase(attribute)) {
					attributeFilterSchema
							.addAttribute(AttributeFilterAttr.READONLY);
				} else if ("system".equalsIgnoreCase(attribute)) {
					attributeFilterSchema
							.addAttribute(AttributeFilterAttr.SYSTEM);
				}
				handleIncludeExclude(filterOption, attributeFilterSchema);

			}
			List sizePatterns = filterOption.getFilterSize();
			for (Iterator iter = sizePatterns.iterator(); iter.hasNext();) {
				SizePattern sizePattern = (SizePattern) iter.next();
				// Each size is capped at 1024 in its own unit, so 2000 KBytes is rejected and has
				// to be written in a larger unit. A null size skips its check.
				if ((sizePattern.getSize() != null && sizePattern.getSize() > 1024)
						|| (sizePattern.getSize2() != null && sizePattern
								.getSize2() > 1024))
					throw new ProcessException(getHandlerContext()
							.getBackupMessages().FilterHandler_INVALID_SIZE);
				SizeFilter sizeFilterSchema = jsparent.createSizeFilter();
				handleIncludeExclude(filterOption, sizeFilterSchema);// handle
																		// include
																		// or
																		// exclude
				sizeFilterSchema.setSize(SizePattern.getJSSize(sizePattern
						.getSize(), sizePattern.getUnit()));
				// Both unit multipliers are set for every comparison type, but a second size is
				// only set in the between case.
				sizeFilterSchema.setMultipleType(SizePattern.getJSMultipleType(sizePattern.getUnit()));
				sizeFilterSchema.setMultipleType2(SizePattern.getJSMultipleType(sizePattern.getUnit2()));
				// The flags are tested in this order, so if several are true, equal wins over
				// less, greater and between. If none is true, the pattern is rejected.
				if (sizePattern.isEqual()) {
					sizeFilterSchema.setSizeFilterType(SizeFilterType.EQUAL_TO);
				} else if (sizePattern.isLess()) {
					sizeFilterSchema.setSizeFilterType(SizeFilterType.LESS_THAN);
				} else if (sizePattern.isGreater()) {
					sizeFilterSchema
							.setSizeFilterType(SizeFilterType.GREATER_THAN);
				} else if (sizePattern.isBetween()) {
					// Both ends are converted to bytes so that mixed units compare correctly. For
					// example, 1 MBytes to 512 KBytes gives 1048576 against 524288, so the range
					// is rejected; equal ends are accepted.
					long size = sizeToBytes(sizePattern.getSize(), sizePattern.getUnit());
					long size2 = sizeToBytes(sizePattern.getSize2(), sizePattern.getUnit2());
					if (size > size2)
						throw new ProcessException(getHandlerContext().getBackupMessages().PLEASE_ENTER_A_VALID_SIZE_RANGE);
					sizeFilterSchema.setSize2(SizePattern.getJSSize(sizePattern
						.getSize2(), sizePattern.getUnit2()));
					sizeFilterSchema
							.setSizeFilterType(SizeFilterType.BETWEEN);
				} else {
					throw new ProcessException("Invalid filter size type\n");
				}
			}

			List datePatterns = filterOption.getFilterDates();
			for (Iterator iter2 = datePatterns.iterator(); iter2.hasNext();) {
				DatePattern datePattern = (DatePattern) iter2.next();
				// The condition selects the kind of time filter; an unrecognized condition creates
				// nothing for that pattern.
				if ("onorafter".equalsIgnoreCase(datePattern
						.getCondition())) {
					AfterTimeFilter afterTimeFilterSchema = jsparent
							.createAfterTimeFilter();
					// A missing date still creates the filter, only without a start time. A
					// ParseException from Util.getDate becomes a ProcessException carrying its
					// message.
					if (datePattern.getTimeafter() != null) {
						try {
							Date afterDate = Util.getDate(datePattern
									.getTimeafter(), getHandlerContext());
							afterTimeFilterSchema.setStartTime(afterDate);
						} catch (ParseException e) {
							logger.debug(e);
							throw new ProcessException(e.getMessage());
						}
					}
					// The time attribute and the include or exclude type are applied after the
					// date.
					handleDatePatternType(datePattern, afterTimeFilterSchema);
					handleIncludeExclude(filterOption, afterTimeFilterSchema);
				} else if ("onorbefore"
						.equalsIgnoreCase(datePattern.getCondition())) {
					BeforeTimeFilter beforeTimeFilterSchema = jsparent
							.createBeforeTimeFilter();
					if (datePattern.getTimebefore() != null) {
						try {
							Date beforeDate = Util.getDate(datePattern
									.getTimebefore(), getHandlerContext());
							beforeTimeFilterSchema.setEndTime(beforeDate);
						} catch (ParseException e) {
							logger.debug(e);
							throw new ProcessException(e.getMessage());
						}
					}

					handleDatePatternType(datePattern, beforeTimeFilterSchema);
					handleIncludeExclude(filterOption, beforeTimeFilterSchema);
				} else if ("between".equalsIgnoreCase(datePattern
						.getCondition())) {
					BetweenTimeFilter betweenTimeFilterSchema = jsparent
							.createBetweenTimeFilter();
					// Both ends must be present for either to be set; if one is missing, the
					// filter gets neither time.
					if (datePattern.getTimeafter() != null
							&& datePattern.getTimebefore() != null) {
						try {
							Date afterDate = Util.getDate(datePattern
									.getTimeafter(), getHandlerContext());
							Date beforeDate = Util.getDate(datePattern
									.getTimebefore(), getHandlerContext());
							int compareRes = afterDate.compareTo(beforeDate);
							// compareTo is positive only when the start is later than the end, so
							// a range starting and ending on the same date passes. This
							// ProcessException is not a ParseException, so it passes through the
							// catch below.
							if (compareRes > 0)
								throw new ProcessException(getHandlerContext().getBackupMessages().THE_START_DATE_SHOULDNT_GREATER_THAN_THE_END_DATE);
							betweenTimeFilterSchema.setStartTime(afterDate);
							betweenTimeFilterSchema.setEndTime(beforeDate);
						} catch (ParseException e) {
							logger.debug(e);
							throw new ProcessException(e.getMessage());
						}
					}
					handleDatePatternType(datePattern, betweenTimeFilterSchema);
					handleIncludeExclude(filterOption, betweenTimeFilterSchema);
				} else if ("within".equalsIgnoreCase(datePattern
						.getCondition())) {
					WithinTimeFilter withinTimeFilterSchema = jsparent
							.createWithinTimeFilter();
					// handle count
					if (datePattern.getCount() != null) {
						// Count and unit are each optional; a unit other than days, months or
						// years leaves the time unit unset.
						withinTimeFilterSchema.setMultiple(datePattern
								.getCount());
					}
					// handle unit of time
					if ("days".equalsIgnoreCase(datePattern.getUnit()))
						withinTimeFilterSchema
								.setTimeUnit(WithinTimeFilterUnit.DAYS);
					else if ("months".equalsIgnoreCase(datePattern
							.getUnit()))
						withinTimeFilterSchema
								.setTimeUnit(WithinTimeFilterUnit.MONTHS);
					else if ("years".equalsIgnoreCase(datePattern
							.getUnit()))
						withinTimeFilterSchema
								.setTimeUnit(WithinTimeFilterUnit.YEARS);
					handleDatePatternType(datePattern, withinTimeFilterSchema);

					handleIncludeExclude(filterOption, withinTimeFilterSchema);
				}
			}
		}

		return forward;
	}

	/**
	 * Converts a size to bytes by powers of 1024. For example, 3 GBytes is 3*1024*1024*1024 =
	 * 3221225472, computed in long arithmetic because value is long. Units are matched
	 * case-sensitively, and an unrecognized unit yields 0.
	 */
	private long sizeToBytes(long value, String unit) {
		long size = 0;
		if (unit.equals("Bytes")) {
			size = value;
		}
		else if (unit.equals("KBytes")) {
			size = value * 1024;
		}
		else if (unit.equals("MBytes")) {
			size = value * 1024 * 1024;
		}
		else if (unit.equals("GBytes")) {
			size = value * 1024 * 1024 * 1024;
		}

		return size;
    }

	/**
	 * Handle include exclude.
	 * 
	 * @param filterOption
	 *            FilterOption object.
	 * @param filter
	 *            Filter object.
	 */
	private static void handleIncludeExclude(FilterOption filterOption,
			Filter filter) {
		// A null or unrecognized filter type leaves the filter as it was created.
		if (filterOption.getFiltertype() != null) {
			if ("include".equalsIgnoreCase(filterOption.getFiltertype()))
				filter.setInclude();
			else if ("exclude".equalsIgnoreCase(filterOption.getFiltertype()))
				filter.setExclude();
		}
	}

	/**
	 * Handle DatePattern type.
	 * 
	 * @param datePattern
	 *            DatePattern object.
	 * @param filter
	 *            TimeFilter object.
	 */
	private static void handleDatePatternType(DatePattern datePattern,
			TimeFilter filter) {
		// The type is matched case-insensitively against access, create and modify; a null or
		// unrecognized type leaves the time attribute unset.
		if (datePattern.getType() != null) {
			if ("access".equalsIgnoreCase(datePattern.getType()))
				filter.setTRAttribute(TimeFilterTRAttribute.LAST_ACCESS_TIME);
			else if ("create".equalsIgnoreCase(datePattern.getType()))
				filter.setTRAttribute(TimeFilterTRAttribute.CREATE_TIME);
			else if ("modify".equalsIgnoreCase(datePattern.getType()))
				filter.setTRAttribute(TimeFilterTRAttribute.MODIFY_TIME);
		}
	}
}
