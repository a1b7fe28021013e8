/*
 * Turns a CLILotus value object into Lotus Notes backup entries on a job-script node. The branch
 * depends on the node type. A Unix node gets an agent-CLI Notes disk with credentials, BID,
 * shared-memory key, a fixed port and a resolved node address. A Windows NT node gets a Notes disk
 * with an instance name, one database item per listed file, and the filters built by
 * handleLotusFilter. That method walks each FilterOption's file and directory patterns, attribute
 * names and date patterns, adding one filter per entry. It applies include/exclude through
 * handleIncludeExclude, and for time filters the timestamp kind through handleDatePatternType.
 * Nodes of any other type get no disk.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLILotus;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.DatePattern;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.FilePattern;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.FilterOption;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.AttributeFilterAttr;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskItemOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.TimeFilterTRAttribute;
import com.ca.brightstor.arcserve.util.jobscript.constants.WithinTimeFilterUnit;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AfterTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AttributeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BeforeTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BetweenTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DirFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.FileFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Filter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Node;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixNotesDiskForAgentCLI;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNotesDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNotesDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WithinTimeFilter;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class LotusHandler extends CLIHandler
{
  /**
   * Used only to record a date parse failure before it is rethrown as a ProcessException.
   */
  private static Logger logger = Logger.getLogger(LotusHandler.class);

  /**
   * The casts require jsElement to be a Node and vo a CLILotus; otherwise a ClassCastException is
   * thrown before any node is changed.
   */
  public ProcessForward execute(JSObject jsElement, Object vo)
  {
    ProcessForward forward = new ProcessForward();
    forward.setAction(1);

    Node node = (Node)jsElement;
    CLILotus lotus = (CLILotus)vo;

    if ((node instanceof UnixNode)) {
      UnixNode unixNode = (UnixNode)node;
      UnixNotesDiskForAgentCLI notesDisk = unixNode.createNotesDiskForAgentCLI();
      unixNode.setOptionON(NodeOption.NOT_ACROSS_FS);
      unixNode.setOptionON(NodeOption.RESET_ACCESS_TIME);
      // Unicode support is fixed at 0 for the disk, and on Windows it is also passed to each item
      // and to get1252String when converting paths.
      Integer unicodeSupport = new Integer(0);
      notesDisk.setUnicodeSupport(unicodeSupport);
      notesDisk.setDatabaseUser(lotus.getDbusername());
      notesDisk.setDatabasePassword(lotus.getDbpassword());
      // The address is resolved for a "unix" host using the node's own name, user and password
      // from the handler context.
      unixNode.setNodeAddress(Util.getHostAddr(getHandlerContext(), "unix", unixNode.getNodeName(), unixNode.getUserName(), unixNode.getUserPassword()));
      notesDisk.setBID(lotus.getLotus_bid());
      notesDisk.setShmemkey(lotus.getLotus_shmemkey());
      // The port is a fixed value and does not come from the value object.
      notesDisk.setPort(new Integer(6051));
    }
    else if ((node instanceof WinNTNode)) {
      WinNTNode winNode = (WinNTNode)node;
      WinNotesDisk notesDisk = winNode.createNotesDisk();
      Integer unicodeSupport = new Integer(0);
      notesDisk.setUnicodeSupport(unicodeSupport);
      notesDisk.setDatabaseUser(lotus.getDbusername());
      notesDisk.setDatabasePassword(lotus.getDbpassword());
      notesDisk.setDBInstanceName(lotus.getLotus_inst());

      // getDbfiles must not be null. An empty list adds no database items, and each path added is
      // marked with the DATABASE option.
      List dbfiles = lotus.getDbfiles();
      Iterator dbfilesIter = dbfiles.iterator();
      while (dbfilesIter.hasNext())
      {
        WinNotesDiskItem diskItem = notesDisk.createDiskItem();
        diskItem.setUnicodeSupport(unicodeSupport);
        String path = (String)dbfilesIter.next();
        diskItem.setPath(Util.get1252String(path, unicodeSupport));
        diskItem.setOptionON(DiskItemOption.DATABASE);
      }

      // Filters are built only on the Windows path; the Unix branch never reads getFilterList.
      handleLotusFilter(notesDisk, lotus.getFilterList());
    }

    return forward;
  }

  /**
   * filterList and every option's pattern, attribute and date lists must be non-null, since
   * iterator() is called on each. Each matching entry creates a new filter on the disk. For
   * example, an option with two "file" patterns and one "hidden" attribute adds two FileFilters
   * and one AttributeFilter, all with the same include/exclude setting.
   */
  private void handleLotusFilter(WinNotesDisk notesDisk, List filterList) {
    Iterator filterIter = filterList.iterator();
    while (filterIter.hasNext()) {
      FilterOption filterOption = (FilterOption)filterIter.next();
      List filePatterns = filterOption.getFilterPatterns();
      Iterator filePatternIter = filePatterns.iterator();
      while (filePatternIter.hasNext()) {
        FilePattern filePattern = (FilePattern)filePatternIter.next();
        // Types are compared ignoring case, and a type other than "file" or "dir" creates no
        // filter. A null content leaves the filter string unset.
        if ("file".equalsIgnoreCase(filePattern.getType()))
        {
          FileFilter fileFilter = notesDisk.createFileFilter();
          handleIncludeExclude(filterOption, fileFilter);
          if (filePattern.getContent() != null)
            fileFilter.setFilterString(filePattern.getContent());
        }
        else if ("dir".equalsIgnoreCase(filePattern.getType()))
        {
          DirFilter dirFilter = notesDisk.createDirFilter();
          handleIncludeExclude(filterOption, dirFilter);
          if (filePattern.getContent() != null) {
            dirFilter.setFilterString(filePattern.getContent());
          }
        }
      }
      List attrs = filterOption.getFilterAttributes();
      Iterator attrIter = attrs.iterator();
      while (attrIter.hasNext())
      {
        String attr = (String)attrIter.next();
        // A new AttributeFilter is created for every attribute string before it is matched, so
        // each filter carries at most one attribute.
        AttributeFilter attrFilter = notesDisk.createAttributeFilter();
        if ("archive".equalsIgnoreCase(attr))
          attrFilter.addAttribute(AttributeFilterAttr.ARCHIVE);
        else if ("hidden".equalsIgnoreCase(attr))
          attrFilter.addAttribute(AttributeFilterAttr.HIDDEN);
        else if ("readonly".equalsIgnoreCase(attr))
          attrFilter.addAttribute(AttributeFilterAttr.READONLY);
        else if ("system".equalsIgnoreCase(attr)) {
          attrFilter.addAttribute(AttributeFilterAttr.SYSTEM);
        }
        handleIncludeExclude(filterOption, attrFilter);
      }

      List datePatterns = filterOption.getFilterDates();
      Iterator datePatternIter = datePatterns.iterator();
      while (datePatternIter.hasNext()) {
        DatePattern datePattern = (DatePattern)datePatternIter.next();

        // Conditions are matched ignoring case; an unrecognised condition creates no time filter.
        if ("onorafter".equalsIgnoreCase(datePattern.getCondition()))
        {
          AfterTimeFilter afterTimeFilter = notesDisk.createAfterTimeFilter();
          // The start time is set only when timeafter is present. A parse failure is logged and
          // rethrown, which stops processing of the remaining filters.
          if (datePattern.getTimeafter() != null) {
            try {
              Date date = Util.getDate(datePattern.getTimeafter(), getHandlerContext());
              afterTimeFilter.setStartTime(date);
            } catch (ParseException e) {
              logger.error(e);
              throw new ProcessException(e.getMessage());
            }
          }
          handleDatePatternType(datePattern, afterTimeFilter);

          handleIncludeExclude(filterOption, afterTimeFilter);
        }
        else if ("onorbefore".equalsIgnoreCase(datePattern.getCondition()))
        {
          BeforeTimeFilter beforeTimeFilter = notesDisk.createBeforeTimeFilter();
          // The end time is set only when timebefore is present, with the same parse-failure
          // handling as the after filter.
          if (datePattern.getTimebefore() != null) {
            try {
              Date date = Util.getDate(datePattern.getTimebefore(), getHandlerContext());
              beforeTimeFilter.setEndTime(date);
            } catch (ParseException e) {
              logger.error(e);
              throw new ProcessException(e.getMessage());
            }
          }
          handleDatePatternType(datePattern, beforeTimeFilter);

          handleIncludeExclude(filterOption, beforeTimeFilter);
        }
        else if ("between".equalsIgnoreCase(datePattern.getCondition()))
        {
          BetweenTimeFilter betweenTimeFilter = notesDisk.createBetweenTimeFilter();
          // Both bounds must be present for either to be set; if one is missing, the filter is
          // added with no start or end time.
          if ((datePattern.getTimeafter() != null) && (datePattern.getTimebefore() != null)) {
            try {
              Date startDate = Util.getDate(datePattern.getTimeafter(), getHandlerContext());
              betweenTimeFilter.setStartTime(startDate);
              Date endDate = Util.getDate(datePattern.getTimebefore(), getHandlerContext());
              betweenTimeFilter.setEndTime(endDate);
            } catch (ParseException e) {
              logger.error(e);
              throw new ProcessException(e.getMessage());
            }
          }
          handleDatePatternType(datePattern, betweenTimeFilter);

          handleIncludeExclude(filterOption, betweenTimeFilter);
        }
        else if ("within".equalsIgnoreCase(datePattern.getCondition()))
        {
          WithinTimeFilter withinTimeFilter = notesDisk.createWithinTimeFilter();
          // For example, count 3 with unit "Months" gives a filter within 3 months. A null count
          // leaves the multiple unset, and an unrecognised unit leaves the time unit unset.
          if (datePattern.getCount() != null)
            withinTimeFilter.setMultiple(datePattern.getCount());
          if ("days".equalsIgnoreCase(datePattern.getUnit()))
            withinTimeFilter.setTimeUnit(WithinTimeFilterUnit.DAYS);
          else if ("months".equalsIgnoreCase(datePattern.getUnit()))
            withinTimeFilter.setTimeUnit(WithinTimeFilterUnit.MONTHS);
          else if ("years".equalsIgnoreCase(datePattern.getUnit())) {
            withinTimeFilter.setTimeUnit(WithinTimeFilterUnit.YEARS);
          }
          handleDatePatternType(datePattern, withinTimeFilter);

          handleIncludeExclude(filterOption, withinTimeFilter);
        }
      }
    }
  }

  /**
   * A null or unrecognised filter type leaves the filter's include/exclude state as created.
   */
  private void handleIncludeExclude(FilterOption filterOption, Filter filter)
  {
    if (filterOption.getFiltertype() != null)
      if ("include".equalsIgnoreCase(filterOption.getFiltertype()))
        filter.setInclude();
      else if ("exclude".equalsIgnoreCase(filterOption.getFiltertype()))
        filter.setExclude();
  }

  /**
   * Chooses which timestamp the filter tests. A null or unrecognised type leaves the attribute as
   * created.
   */
  private void handleDatePatternType(DatePattern datePattern, TimeFilter filter)
  {
    if (datePattern.getType() != null)
      if ("access".equalsIgnoreCase(datePattern.getType()))
        filter.setTRAttribute(TimeFilterTRAttribute.LAST_ACCESS_TIME);
      else if ("create".equalsIgnoreCase(datePattern.getType()))
        filter.setTRAttribute(TimeFilterTRAttribute.CREATE_TIME);
      else if ("modify".equalsIgnoreCase(datePattern.getType()))
        filter.setTRAttribute(TimeFilterTRAttribute.MODIFY_TIME);
  }
}
