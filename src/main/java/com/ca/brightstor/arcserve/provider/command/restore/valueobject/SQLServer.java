/*
 * Holds the options for restoring one SQL Server database: point-in-time log recovery settings,
 * the state the database is left in, consistency-check and repair flags, file group membership,
 * and rules for relocating restored files. Static predicates sort an integer backup method code
 * into full, differential, transaction log, whole-database or file/filegroup categories. FileGroup
 * objects are stored in a shared Hashtable keyed by group name, and MoveRuleInfo objects are
 * appended to a list; both are non-static inner classes made through the outer factory methods.
 * Each rule's transferToMovedPath rewrites one original file path according to its rule type.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.common.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class SQLServer
{
  private String methodOfLogPointInTimeRestore = null;
  private String markName = null;
  private java.util.Date atDatetime = null;
  private boolean isPullAgent = false;
  private boolean isPushAgent = false;
  private String instance = null;
  /**
   * Maps group name to FileGroup; a second setGroupSet with the same name replaces the earlier
   * group.
   */
  private Hashtable groupSet = new Hashtable();
  private String undoFile = null;
  /**
   * Starts equal to DB_OP; setCompleteState accepts any string, so DB_NOOP, DB_READONLY and
   * DB_OFFLINE are conventions, not checked values.
   */
  private String completeState="db_op";
  private boolean dbcc_after_res=false;
  private boolean no_indexes = false;
  private boolean physical_only = false;
  private boolean restrict_access = false;
  private boolean keep_replication = false;
  private boolean force_replace = false;
  private boolean partial_restore = false;
  /**
   * The only flag here that starts true.
   */
  private boolean autoSelecton = true;
  private boolean recover_db = false;
  private boolean use_asdb_as_orgloation = false;
  private boolean lastSesson=false;
  private boolean transactionLog=false;
  /**
   * Raw list of MoveRuleInfo, kept in the order addMoveRule was called.
   */
  private List moveRuleList = new ArrayList();
  private String databaseName = null;
  private boolean restoreASDB = false;
  private boolean dbccBefore = false;
  private boolean autoRepairOnline = false;
  private boolean autoRepairOffline = false;
  /**
   * Values for subsetOption, which as an int field starts at 0, the entire-database option, until
   * setSubsetOption is called.
   */
  public final static int SUBSET_ENTIRE_DATABASE = 0;
  public final static int SUBSET_FILEGROUPS_AND_FILES = 1;
  public final static int SUBSET_PARTIAL_RESTORE = 2;
  public final static int SUBSET_TORNPAGE_RESTORE = 3;
  public static final String DB_OP = "db_op";
  public static final String DB_NOOP = "db_noop";
  public static final String DB_READONLY = "db_readonly";
  public static final String DB_OFFLINE = "db_offline";
  /**
   * Values for methodOfLogPointInTimeRestore; the mark forms go with markName and the time forms
   * with atDatetime.
   */
  public static final String BEFORE_MARK = "BEFORE_MARK";
  public static final String AT_MARK = "AT_MARK";
  public static final String AFTER_DATETIME = "AFTER_DATETIME";
  public static final String AT_TIME = "AT_TIME";
  public static final String MOVE_RULE_DB = "DB";
  public static final String MOVE_RULE_FG = "FG";
  public static final String MOVE_RULE_FILES = "FILES";
  public static final String MOVE_RULE_LOG = "LOG";
  /**
   * Backup method codes that the static is... predicates below compare against.
   */
  public static final int BSM_DBA_LOG_NOREC = 46;
  public static final int BSM_DBA_LOG_STANDBY = 47;
  public static final int BSM_DBA_LOG = 33;
  public static final int BSM_DBA_LOG_TRUNC = 34;
  public static final int BSM_DBA_FILEGRP = 43;
  public static final int BSM_DBA_DATABASE = 31;
  public static final int BSM_DBA_PARTIAL = 68;
  public static final int BSM_DIFFERENTIAL = 13;
  public static final int BSM_DBA_FILE_DIFF = 45;
  public static final int BSM_DBA_PARTIAL_DIFF = 69;
  public static final String MSSQL_VERSION_7 = "MSSQL_VERSION_7";
  private int subsetOption;
  public static final int SUBSET_TORNPAGE_OFFLINE_ONLINE_RESTORE = 5;
  private boolean isForceRestoreNP = false;
  /** checksum check fail whether is continue restore*/
  private Boolean continueAfterCheckSumFailed = null;
  
  /**
   * Boxed so it can stay null, which lets callers tell "never set" apart from an explicit false.
   */
  public Boolean getContinueAfterCheckSumFailed(){
      return continueAfterCheckSumFailed;
  }
  
  public void setContinueAfterCheckSumFailed(Boolean isContinueAfterCheckSumFailed){
      continueAfterCheckSumFailed = isContinueAfterCheckSumFailed;
  }
  
  /**
   * True for codes 31, 43 and 68, the full database, filegroup and partial backups; for example 43
   * gives true while its differential 45 gives false.
   */
  public static boolean isFullBackup(int methodInt) {
    boolean isFull = false;
    if ((methodInt == BSM_DBA_DATABASE) || (methodInt == BSM_DBA_FILEGRP) || 
        (methodInt == SQLServer.BSM_DBA_PARTIAL)) {
      isFull = true;
    }
    return isFull;
  }
  
  /**
   * True for any of the four log codes 33, 34, 46 and 47; every other code gives false.
   */
  public static boolean isTransctionLog(int methodInt) {
    boolean isTLog = false;
    if ((methodInt == BSM_DBA_LOG_TRUNC) || (methodInt == BSM_DBA_LOG) || 
        (methodInt == BSM_DBA_LOG_NOREC) || methodInt == BSM_DBA_LOG_STANDBY) {
      isTLog = true;
    }
    return isTLog;
  }
  
  /**
   * True for 13, 45 and 69, the database, file and partial differentials.
   */
  public static boolean isDifferentialBackup(int methodInt) {
    boolean isDifferential = false;
    if (methodInt == BSM_DIFFERENTIAL
        || methodInt == BSM_DBA_FILE_DIFF
        || methodInt == BSM_DBA_PARTIAL_DIFF) {
      isDifferential = true;
    }
    return isDifferential;
  }
  
  /**
   * Narrower than isDifferentialBackup: only code 13, the whole-database differential, matches.
   */
  public static boolean isDatabaseDifferential(int methodInt) {
    boolean isDifferential = false;
    if (methodInt == BSM_DIFFERENTIAL) {
      isDifferential = true;
    }
    return isDifferential;
  }
  
  /**
   * Matches only 69, so a file differential (45) gives false here.
   */
  public static boolean isPartialDifferential(int methodInt) {
    boolean isDifferential = false;
    if (methodInt == BSM_DBA_PARTIAL_DIFF) {
      isDifferential = true;
    }
    return isDifferential;
  }
  
  public static boolean isDatabaseFullBackup(int methodInt) {
    //full backup database
    boolean isFull = false;
    if (methodInt == BSM_DBA_DATABASE) {
      isFull = true;
    }
    return isFull;
  }
  
  /**
   * Covers 31 and 13 but not the partial codes 68 and 69.
   */
  public static boolean isDatabase(int methodInt) {
    //full or differential backup of the whole database
    boolean isFull = false;
    if (methodInt == BSM_DBA_DATABASE || methodInt == BSM_DIFFERENTIAL) {
      isFull = true;
    }
    return isFull;
  }

  /**
   * Covers 43 (full) and 45 (differential) of files and filegroups.
   */
  public static boolean isFileFileGroup(int methodInt) {
      //full or differential backup of files and filegroups
      boolean isFull = false;
      if (methodInt == BSM_DBA_FILEGRP || methodInt == BSM_DBA_FILE_DIFF) {
        isFull = true;
      }
      return isFull;
    }
  
  /**
   * FileGroup needs an enclosing SQLServer instance; the new group is not stored until the caller
   * passes it to setGroupSet.
   */
  public FileGroup newFileGroup() {
    return new FileGroup();
  }

  /**
   * Pairs a group name with a raw list of file names that addFile appends to.
   */
  public class FileGroup {
    private String fileGroupName = null;
    private List fileSet = new ArrayList();

    public FileGroup() {}

    public void addFile(String file) {
      fileSet.add(file);
    }

    public String getFileGroupName() {
      return fileGroupName;
    }

    public void setFileGroupName(String fileGroupName) {
      this.fileGroupName = fileGroupName;
    }

    public List getFileSet() {
      return fileSet;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getFileSet.
     */
    public void setFileSet(List fileSet) {
      this.fileSet = fileSet;
    }
  }

  public String getCompleteState() 
  {
    return completeState;
  }
  
  public void setCompleteState(String completeState) 
  {
    this.completeState = completeState;
  }
  
  

  public boolean isDbcc_after_res() {
    return dbcc_after_res;
  }

  public void setDbcc_after_res(boolean dbcc_after_res) {
    this.dbcc_after_res = dbcc_after_res;
  }

  public boolean isForce_replace() {
    return force_replace;
  }

  public void setForce_replace(boolean force_replace) {
    this.force_replace = force_replace;
  }

  /**
   * Returns the live table, so changes made by callers affect this object.
   */
  public Hashtable getGroupSet() {
    return groupSet;
  }

  /**
   * Hashtable throws NullPointerException for a null group name or a null group.
   */
  public void setGroupSet(String groupName, FileGroup fileGroup) {
    groupSet.put(groupName, fileGroup);
  }

  public String getInstance() {
    return instance;
  }

  public void setInstance(String instance) {
    this.instance = instance;
  }

  public boolean isKeep_replication() {
    return keep_replication;
  }

  public void setKeep_replication(boolean keep_replication) {
    this.keep_replication = keep_replication;
  }

  public List getMoveRuleList() {
    return moveRuleList;
  }

  public void addMoveRule(MoveRuleInfo moveRuleInfo) {
    moveRuleList.add(moveRuleInfo);
  }

  public boolean isNo_indexes() {
    return no_indexes;
  }

  public void setNo_indexes(boolean no_indexes) {
    this.no_indexes = no_indexes;
  }

  public boolean isPartial_restore() {
    return partial_restore;
  }

  public void setPartial_restore(boolean partial_restore) {
    this.partial_restore = partial_restore;
  }

  public boolean isPhysical_only() {
    return physical_only;
  }

  public void setPhysical_only(boolean physical_only) {
    this.physical_only = physical_only;
  }

  public boolean isRestrict_access() {
    return restrict_access;
  }

  public void setRestrict_access(boolean restrict_access) {
    this.restrict_access = restrict_access;
  }

  public String getUndoFile() {
    return undoFile;
  }

  public void setUndoFile(String undoFile) {
    this.undoFile = undoFile;
  }
  
  public Date getAtDatetime() {
    return atDatetime;
  }

  /**
   * Parses the text with Util.getDateOrTime; on ParseException the field keeps its old value and
   * the message is rethrown as ProcessException, which needs no throws clause here.
   */
  public void setAtDatetime(String atDatetime) {
    
    try {
      this.atDatetime = Util.getDateOrTime(atDatetime,null);
    } catch (ParseException e) {
      throw new ProcessException(e.getMessage());
    }
   
  }

  public String getMarkName() {
    return markName;
  }

  public void setMarkName(String markName) {
    this.markName = markName;
  }
  
  public String getMethodOfLogPointInTimeRestore() {
    return methodOfLogPointInTimeRestore;
  }
  
  public void setMethodOfLogPointInTimeRestore(String methodOfLogPointInTimeRestore) {
    this.methodOfLogPointInTimeRestore = methodOfLogPointInTimeRestore;
  }

  public boolean isAutoSelecton() {
    return autoSelecton;
  }

  public void setAutoSelecton(boolean autoSelecton) {
    this.autoSelecton = autoSelecton;
  }

  /**
   * MoveRuleInfo is an inner class and needs an enclosing instance; the rule is only kept once
   * passed to addMoveRule.
   */
  public MoveRuleInfo newMoveRuleInfo(){
    return new MoveRuleInfo();
  }
  
  /**
   * One relocation rule whose ruleType is DB, FG, FILES or LOG. With targetLocation set, a
   * matching file's whole path is replaced; otherwise driver, targetPath and targetFileName
   * rewrite parts of the original path.
   */
  public class MoveRuleInfo {
    private String ruleType = null;
    private String driver = null;
    private String filegroup = null;
    private String file = null;
    private String targetPath = null;
    private String targetFileName = null;
    private String targetLocation = null;

    public MoveRuleInfo() {}

    public String getDriver() {
      return driver;
    }

    public void setDriver(String driver) {
      this.driver = driver;
    }

    public String getFile() {
      return file;
    }

    public void setFile(String file) {
      this.file = file;
    }

    public String getFilegroup() {
      return filegroup;
    }

    /**
     * A null or blank filegroup forces ruleType to LOG, so the order matters: setRuleType called
     * afterwards overrides this, while setRuleType called before is overwritten.
     */
    public void setFilegroup(String filegroup) {
      if ((filegroup == null) || (filegroup.trim().length() == 0)) {
        ruleType = MOVE_RULE_LOG;
      }
      this.filegroup = filegroup;
    }

    /**
     * ruleType must be set first, as equals is called on it. An FG rule with a blank filegroup is
     * turned into LOG, and that change is stored.
     */
    public String getRuleType() {
        if (ruleType.equals(MOVE_RULE_FG)){
          if(filegroup == null || filegroup.trim().length() == 0){
          ruleType = MOVE_RULE_LOG;
          }
        }
    
      return ruleType;
    }

    public void setRuleType(String ruleType) {
      this.ruleType = ruleType;
    }

    /**
     * Returns a blank or null originalPath unchanged. With targetLocation set, only FILES (file
     * and group both match, ignoring case) and LOG (file matches and the path ends in .ldf)
     * replace the whole path. A DB or FG rule leaves the result empty in that case, so the
     * original path is kept.
     */
    public String transferToMovedPath(String groupName, String fileName,
                                      String originalPath) {
      String returnPath = "";
      if ((originalPath == null) || (originalPath.trim().length() == 0)) {
        return originalPath;
      }
      if ((targetLocation != null) && (targetLocation.trim().length() > 0)) {
          if (getRuleType().equals(MOVE_RULE_FILES)) {
              if ((fileName != null) && (fileName.trim().length() > 0) && 
              fileName.equalsIgnoreCase(file)) {
            if ((groupName != null) && (groupName.trim().length() > 0) && groupName.equalsIgnoreCase(filegroup)) {
              //Indicates full path is there to replace as is.
              returnPath = targetLocation;
            }
          }
        } else if (getRuleType().equals(MOVE_RULE_LOG)) { 
          // Unlike the FILES branch, file is not checked for blank here, and the .ldf suffix test
          // is case-sensitive.
          if ((fileName != null) && (fileName.equalsIgnoreCase(file)) && (originalPath.endsWith(".ldf"))){
            //Indicates full path is there to replace as is.
              returnPath = targetLocation;
          }
        }
      } else {
        // A DB rule rewrites every file of the database, whatever its group or name.
        if (getRuleType().equals(MOVE_RULE_DB)) {
          returnPath = replaceOriginalFileLocation(driver, targetPath,
                                                   targetFileName,
                                                   originalPath);
        } else if (getRuleType().equals(MOVE_RULE_FG)) {
          // Only files in the rule's filegroup move; the group name comparison ignores case.
          if ((groupName != null) && (groupName.trim().length() > 0) && (groupName.equalsIgnoreCase(filegroup))) {
            returnPath = replaceOriginalFileLocation(driver, 
                                                     targetPath,
                                                     targetFileName,
                                                     originalPath);
          } else {
            returnPath = originalPath;
          }
        } else if (getRuleType().equals(MOVE_RULE_FILES)) {
          // Both the file name and its group must match the rule before the path is rewritten.
          if ((fileName != null) && (fileName.trim().length() > 0) && (fileName.equalsIgnoreCase(file)))
          {
            if ((groupName != null) && (groupName.trim().length() > 0) && 
                (groupName.equalsIgnoreCase(filegroup)))
            {
              returnPath = replaceOriginalFileLocation(driver, 
                                                       targetPath,
                                                       targetFileName,
                                                       originalPath);
            } else {
              returnPath = originalPath;
            }
          } else {
            returnPath = originalPath;
          }
        } else if (getRuleType().equals(MOVE_RULE_LOG)) {
          // When a log file name is given, only that file moves; with no name, every path ending
          // in .ldf is rewritten.
          if ((file != null) && (file.trim().length() > 0)) {
            if ((fileName != null) && (fileName.equalsIgnoreCase(file)) && (originalPath.endsWith(".ldf"))) {
              returnPath = replaceOriginalFileLocation(driver, 
                                                       targetPath,
                                                       targetFileName,
                                                       originalPath);
            } else {
              returnPath = originalPath;
            }
          } else if (originalPath.endsWith(".ldf")) {
            returnPath = replaceOriginalFileLocation(driver, targetPath,
                                                     targetFileName,
                                                     originalPath);
          } else {
            returnPath = originalPath;
          }
        } 
      }
      // An empty result means no branch produced a path, so the original path is kept.
      if (returnPath.trim().length() == 0) {
        returnPath = originalPath;
      }
      return returnPath;
    }

    public String getTargetFileName() {
      return targetFileName;
    }

    public void setTargetFileName(String targetFileName) {
      this.targetFileName = targetFileName;
    }

    public String getTargetPath() {
      return targetPath;
    }

    /**
     * Drops one leading and one trailing separator, so "\Data\" is stored as "Data" and a lone "/"
     * or "\" as "". Only one character is removed at each end, so "//x" becomes "/x".
     */
    public void setTargetPath(String targetPath) {
      if (targetPath != null) {
        if ((targetPath.equals("/")) || (targetPath.equals("\\"))) {
          targetPath = "";
        }
        if ((targetPath.startsWith("/")) || (targetPath.startsWith("\\"))) {
          targetPath = targetPath.substring(1);
        }
        if ((targetPath.endsWith("/")) || (targetPath.endsWith("\\"))) {
          targetPath = targetPath.substring(0, targetPath.length() - 1);
        }
      }
      this.targetPath = targetPath;
    }

    /**
     * Forward slash and backslash, the two separators the path helpers recognise.
     */
    private String left = "/";
    private String right = "\\";

    /**
     * The separator is "/" if the path contains one, else "\", and the path must contain it. The
     * first letter of drive replaces the path's first character, targetPath replaces everything
     * between the first and last separator, and targetFile replaces the part after the last one.
     * For example, C:\SQL\Data\db.mdf with drive E, targetPath NewDir and targetFile x.mdf becomes
     * E:\SQL\Data\db.mdf, then E:\NewDir\db.mdf, then E:\NewDir\x.mdf.
     */
    public String replaceOriginalFileLocation(String drive,
                                              String targetPath,
                                              String targetFile,
                                              String originalFileLocation) {
      String destLocation = originalFileLocation;
      String separator = "";
      if (destLocation.indexOf(left) != -1) {
        separator = left;
      } else {
        separator = right;
      }
      if ((drive != null) && (drive.trim().length() > 0)) {
        destLocation = drive.substring(0, 1) + destLocation.substring(1);
      }
      if ((targetPath != null) && (targetPath.trim().length() > 0)) {
        int beginIndex = destLocation.indexOf(separator);
        int endIndex = destLocation.lastIndexOf(separator);
        destLocation = destLocation.substring(0, beginIndex + 1) + 
                       targetPath + 
          destLocation.substring(endIndex);
      }
      if ((targetFile != null) && (targetFile.trim().length() > 0)) {
        int endIndex = destLocation.lastIndexOf(separator);
        destLocation =
            destLocation.substring(0, endIndex + 1) + targetFile;
      }
      return destLocation;
    }

    /**
     * Adds a separator only when the path does not already end with one, picking "/" if the path
     * has any and "\" otherwise; "C:\dir" becomes "C:\dir\".
     */
    public String addSeparatorForPath(String path) {
      String separator = "";
      if (!path.endsWith(left) && !path.endsWith(right)) {

        if (path.indexOf(left) != -1) {
          separator = left;
        } else {
          separator = right;
        }
      }
      return path + separator;
    }

    /**
     * Returns the text after the last separator; a path with no separator is returned whole, since
     * lastIndexOf gives -1 and the substring starts at 0.
     */
    public String getFileNameFromPath(String path) {
      String separator = "";
      if (path.indexOf(left) != -1) {
        separator = left;
      } else {
        separator = right;
      }
      String fileName = path.substring(path.lastIndexOf(separator) + 1);
      return fileName;
    }

    public String getTargetLocation() {
      return targetLocation;
    }

    public void setTargetLocation(String targetLocation) {
      this.targetLocation = targetLocation;
    }
  }

  public boolean isForceRestoreNP() {
    return isForceRestoreNP;
  }

  public void setForceRestoreNP(boolean isForceRestoreNP) {
    this.isForceRestoreNP = isForceRestoreNP;
  }

  public int getSubsetOption() {
    return subsetOption;
  }

  public void setSubsetOption(int subsetOption) {
    this.subsetOption = subsetOption;
  }

  public String getDatabaseName() {
    return databaseName;
  }

  public void setDatabaseName(String databaseName) {
    this.databaseName = databaseName;
  }

  public boolean isPullAgent() {
    return isPullAgent;
  }

  public void setPullAgent(boolean isPullAgent) {
    this.isPullAgent = isPullAgent;
  }

  public boolean isPushAgent() {
    return isPushAgent;
  }

  public void setPushAgent(boolean isPushAgent) {
    this.isPushAgent = isPushAgent;
  }

  public boolean isRecover_db() {
    return recover_db;
  }

  public void setRecover_db(boolean recover_db) {
    this.recover_db = recover_db;
  }

  public boolean isUse_asdb_as_orgloation() {
    return use_asdb_as_orgloation;
  }

  public void setUse_asdb_as_orgloation(boolean use_asdb_as_orgloation) {
    this.use_asdb_as_orgloation = use_asdb_as_orgloation;
  }

  public boolean isRestoreASDB() {
    return restoreASDB;
  }

  public void setRestoreASDB(boolean restoreASDB) {
    this.restoreASDB = restoreASDB;
  }

  public boolean isAutoRepairOffline() {
    return autoRepairOffline;
  }

  public void setAutoRepairOffline(boolean autoRepairOffline) {
    this.autoRepairOffline = autoRepairOffline;
  }

  public boolean isAutoRepairOnline() {
    return autoRepairOnline;
  }

  public void setAutoRepairOnline(boolean autoRepairOnline) {
    this.autoRepairOnline = autoRepairOnline;
  }

  public boolean isDbccBefore() {
    return dbccBefore;
  }

  public void setDbccBefore(boolean dbccBefore) {
    this.dbccBefore = dbccBefore;
  }

  public boolean isLastSesson() {
    return lastSesson;
  }

  public void setLastSesson(boolean lastSesson) {
    this.lastSesson = lastSesson;
  }

public boolean isTransactionLog() {
    return transactionLog;
}

public void setTransactionLog(boolean transactionLog) {
    this.transactionLog = transactionLog;
}

}
