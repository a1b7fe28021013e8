/*
 * Works out which backup sessions an SQL Server restore must bring along with the session a user
 * picked. getAutoPackage finds the picked session's position in the detail's version history by
 * matching its first restore item field by field. getAutoPackageSessions then scans the history
 * around that position, with DBHelper classifying each session's method, and collects the needed
 * full, differential and transaction log sessions into a Vector. The history is read newest first:
 * indexes above the picked row are older sessions and indexes below are newer. Backend exceptions
 * are printed and the work carries on.
 */
package com.ca.brightstor.arcserve.provider.db.socketImpl;

import cai.arcserve.backend.database.ASDB_Database;
import cai.arcserve.backend.database.ASDB_Detail;
import cai.arcserve.backend.database.ASDB_LWDetail;
import cai.arcserve.backend.database.ASDB_LWNextLevel;
import cai.arcserve.backend.database.ASDB_LWRestoreItem;
import cai.arcserve.backend.database.ASDB_LWVersionHistoryNT;
import cai.arcserve.backend.database.PASDB_LWNextLevelColl;
import cai.arcserve.backend.database.PASDB_LWRestoreItemColl;
import cai.arcserve.backend.database.PASDB_LWVersionHistoryColl;
import cai.arcserve.restore.RestoreConst;
import cai.lang.PInteger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class MSSQLHelper {
    /**
     * Classifies session method codes as database full, database differential, file/filegroup full
     * or differential, or transaction log, and reads the method code of a history entry.
     */
    private DBHelper dbhelper = new DBHelper();
    /**
     * Starts as a fresh ASDB_Database until the second constructor or setDatabase replaces it;
     * every detail lookup and method read takes its objectHandler through getDatabase(), so a
     * later setDatabase changes how later calls resolve entries.
     */
    private ASDB_Database database = new ASDB_Database();

    public MSSQLHelper() {
    }

    public MSSQLHelper(ASDB_Database db) {
        database = db;
    }

    /**
     * Returns an empty Vector when the detail, host or path is null or when no version matches;
     * otherwise it returns the ordered dependency list built by getAutoPackageSessions. filetable
     * holds the file or filegroup names checked under a database differential, and
     * isEntireDBRestore only matters when the picked session is a database full.
     */
    public Vector getAutoPackage(String host, String path,
                                 ASDB_LWDetail theLWDetail, Vector filetable,
                                 boolean isEntireDBRestore) {
        if (theLWDetail == null || host == null || path == null)
            return new Vector(0);

        ASDB_Detail theDetail = null;
        try {
            theDetail = theLWDetail.get_ASDB_Detail(getDatabase().objectHandler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        PASDB_LWVersionHistoryColl theLWVersionHistoryColl =
                new PASDB_LWVersionHistoryColl();
        try {
            // Fills the collection with the versions of this detail; its value vector is the
            // history searched below and handed to getAutoPackageSessions.
            theDetail.enumerate(theLWVersionHistoryColl, new Integer(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ASDB_LWVersionHistoryNT theSelectedRecord = null;
        ASDB_LWVersionHistoryNT theFullRecord = null;
        Vector vecLWVersionHistory = theLWVersionHistoryColl.value;
        //compare value to get the specific item in vecLWVersionHistory.
        PASDB_LWRestoreItemColl itemsVersion = new PASDB_LWRestoreItemColl();
        try {
            // The detail's own restore items; only the first one is compared against each version.
            theDetail.restoreItems(itemsVersion, new Integer(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Stays 0 when nothing matches, but theSelectedRecord is then null and
        // getAutoPackageSessions returns an empty Vector.
        int selectedRow = 0;
        for (int i = 0; i < vecLWVersionHistory.size(); i++) {
            ASDB_LWVersionHistoryNT theLWVersionHistory = (ASDB_LWVersionHistoryNT)
                    vecLWVersionHistory.get(i);
            try {
                ASDB_Detail asdbDetail = theLWVersionHistory.get_ASDB_Detail(
                        getDatabase().objectHandler);
                PASDB_LWRestoreItemColl itemsVersionInd =
                        new PASDB_LWRestoreItemColl();
                asdbDetail.restoreItems(itemsVersionInd, new Integer(0));
                // If a version has no restore items, elementAt(0) throws and the catch below skips
                // that version; if itemsVersion is empty, every version is skipped this way and
                // nothing is selected.
                ASDB_LWRestoreItem itemOne = (ASDB_LWRestoreItem) itemsVersionInd.value.
                        elementAt(0);
                ASDB_LWRestoreItem itemTwo = (ASDB_LWRestoreItem) itemsVersion.value.
                        elementAt(0);
                // A version counts as the picked one only when all eleven fields of its first
                // restore item equal those of the detail's first item; the first such version
                // wins, and the break keeps its index as selectedRow.
                if (itemOne._chunkNo.compareTo(itemTwo._chunkNo) == 0 &&
                    itemOne._ctime.compareTo(itemTwo._ctime) == 0 &&
                    itemOne._fileName.compareTo(itemTwo._fileName) == 0 &&
                    itemOne._hostType.compareTo(itemTwo._hostType) == 0 &&
                    itemOne._objType.compareTo(itemTwo._objType) == 0 &&
                    itemOne._offsetNo.compareTo(itemTwo._offsetNo) == 0 &&
                    itemOne._seqNo.compareTo(itemTwo._seqNo) == 0 &&
                    itemOne._sessNo.compareTo(itemTwo._sessNo) == 0 &&
                    itemOne._tapeID.compareTo(itemTwo._tapeID) == 0 &&
                    itemOne._tapeLevel.compareTo(itemTwo._tapeLevel) == 0 &&
                    itemOne._tapeName.compareTo(itemTwo._tapeName) == 0) {
                    theSelectedRecord = theLWVersionHistory;
                    selectedRow = i;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Vector sessionVec;
        sessionVec = getAutoPackageSessions(theLWDetail,
                                            vecLWVersionHistory,
                                            path,
                                            host,
                                            theSelectedRecord, selectedRow,
                                            filetable, isEntireDBRestore);
        return sessionVec;

    }

    /**
     * Scans the history once to locate the nearest older database full, database differential and
     * file/filegroup full and the nearest newer database full, then picks dependencies by the
     * picked session's method. The list is built oldest base first, then the picked session or its
     * chain, then transaction logs in newer order.
     */
    private Vector getAutoPackageSessions(ASDB_LWDetail theLWDetail,
                                          Vector vecLWVersionHistory,
                                          String path,
                                          String host,
                                          Object theSelectedRecord, int
                                          selectedRow,
                                          Vector filetable,
                                          boolean isEntireDBRestore) {
        ASDB_Database db = getDatabase();
        ASDB_Detail theDetail = null;
        try {
            theDetail = theLWDetail.get_ASDB_Detail(db.objectHandler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        PASDB_LWVersionHistoryColl theLWVersionHistoryColl =
                new PASDB_LWVersionHistoryColl();
        try {
            theDetail.enumerate(theLWVersionHistoryColl, new Integer(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Vector mssqlAutoDependencyVc = new Vector();
        int tmpSelectedSessMethodint = -1;
        // No matched version means no dependencies to compute.
        if (theSelectedRecord == null)
            return mssqlAutoDependencyVc;
        tmpSelectedSessMethodint = ( (ASDB_LWVersionHistoryNT) theSelectedRecord).
                _sessMethodint;

        // An index of -1 means no session of that kind was found.
        int tmpSessMethodint = -1;
        int lastDBFullIndex = -1;
        int lastDBDiffIndex = -1;
        int lastFileFullIndex = -1;
        int nextDBFullIndex = -1;

        for (int i = 0; i < vecLWVersionHistory.size(); i++) {
            tmpSessMethodint = dbhelper.getSessionMethod(vecLWVersionHistory.
                    get(i), getDatabase().objectHandler);

            // Each slot keeps the first hit, which is the older session nearest the picked row;
            // the else-if chain lets one entry fill at most one slot.
            if (i > selectedRow) { // older versions
                if (dbhelper.isDatabaseFullBackup(tmpSessMethodint) &&
                    lastDBFullIndex == -1) {
                    lastDBFullIndex = i;
                } else if (dbhelper.isDatabaseDifferential(tmpSessMethodint) &&
                           lastDBDiffIndex == -1) {
                    lastDBDiffIndex = i;
                } else if (dbhelper.isFileFGFullBackup(tmpSessMethodint) &&
                           lastFileFullIndex == -1) {
                    lastFileFullIndex = i;
                }
            } else if ( (i < selectedRow) && dbhelper.isDatabaseFullBackup(
                    tmpSessMethodint)) { //next database full
                // backup
                nextDBFullIndex = i;
            }
        }
        // With no newer database full, 0 makes the log loops below run down to the newest session.
        if (nextDBFullIndex == -1)
            nextDBFullIndex = 0;

        if (dbhelper.isTransctionLog(tmpSelectedSessMethodint)) { //transaction log
            // The differential must be newer than the full (a smaller index) and older than the
            // picked log. Example: full at 4, differential at 2, logs at 1 and 0, picked row 0
            // gives the list 4, 2, 1, 0.
            if (lastDBDiffIndex != -1 && lastDBFullIndex != -1 &&
                lastDBDiffIndex < lastDBFullIndex &&
                lastDBDiffIndex > selectedRow) {
                mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                        lastDBFullIndex));
                mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                        lastDBDiffIndex));
                // Includes selectedRow itself, so the picked log is appended last.
                for (int j = lastDBDiffIndex - 1; j >= selectedRow; j--) { //add
                    // all T-logs between the last db differential backup
                    // and the selected session
                    tmpSessMethodint = dbhelper.getSessionMethod(
                            vecLWVersionHistory.get(j),
                            getDatabase().objectHandler);
                    if (dbhelper.isTransctionLog(tmpSessMethodint)) {
                        mssqlAutoDependencyVc.add(vecLWVersionHistory.
                                                  elementAt(j));
                    }
                }
            } else { //No Database differential exist

                // With no older database full, index 0, the newest entry, stands in.
                if (lastDBFullIndex == -1)
                    lastDBFullIndex = 0;
                mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                        lastDBFullIndex));
                // Starts at the full itself, which is not a log, and appends every log down to and
                // including the picked one.
                for (int j = lastDBFullIndex; j >= selectedRow; j--) {
                    tmpSessMethodint = dbhelper.getSessionMethod(
                            vecLWVersionHistory.get(j),
                            getDatabase().objectHandler);
                    if (dbhelper.isTransctionLog(tmpSessMethodint)) {
                        mssqlAutoDependencyVc.add(vecLWVersionHistory.
                                                  elementAt(j));
                    }
                }
            }

        } else if (dbhelper.isDatabaseDifferential(
                tmpSelectedSessMethodint)) { //database differential
            // Files or filegroups were checked under a database differential, so an older
            // file/filegroup full may cover them instead of a database full.
            if (filetable != null && filetable.size() != 0) { //file group or file checked
                // at database differential level
                boolean isAllCanBeFound = true;
                // Mixed list of MSSQLFileGroup and MSSQLFile objects taken from the last
                // file/filegroup full; a group is added once, judged by contains, and each file is
                // always added.
                ArrayList lastFileFullList = new ArrayList();
                ASDB_LWNextLevel elementLastFileFull = lastFileFullIndex == -1 ? null : (ASDB_LWNextLevel)
                        vecLWVersionHistory.get(lastFileFullIndex);

                PASDB_LWNextLevelColl theTmpLWNextLevelColl = new
                        PASDB_LWNextLevelColl();
                PInteger ver = new PInteger();
                try {
                    // Without an older file/filegroup full nothing is enumerated from one, and the
                    // collection keeps what it held when created.
                    if (elementLastFileFull != null) {
                        ASDB_Detail fileFullDetail = ((ASDB_LWVersionHistoryNT) (Object) elementLastFileFull).get_ASDB_Detail(
                                getDatabase().objectHandler);
                        // Lists the next-level items of that file/filegroup full session, which
                        // are parsed below into groups and files.
                        int retVal = fileFullDetail.enumerate(theTmpLWNextLevelColl,
                                new Integer(0),
                                RestoreConst.IGNORE, RestoreConst.FALSE).
                                intValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Vector mssqlVc = theTmpLWNextLevelColl.value;
                for (Iterator iter = mssqlVc.iterator(); iter.hasNext(); ) {
                    ASDB_LWDetail elementLWDetail = (ASDB_LWDetail) iter.
                            next();
                    MSSQLFilePatten sqlFileParser =
                            new MSSQLFilePatten(elementLWDetail.
                                                _filePath.split("\\\\", 3)[
                                                2] + elementLWDetail.
                                                _fileName);
                    MSSQLFileGroup fileGroup = new MSSQLFileGroup(
                            sqlFileParser.groupName, sqlFileParser.type);
                    MSSQLFile sqlFile = new MSSQLFile(sqlFileParser.
                            filePart, sqlFileParser.type, fileGroup);

                    if (!lastFileFullList.contains(fileGroup)) {
                        lastFileFullList.add(fileGroup);
                    }
                    lastFileFullList.add(sqlFile);
                }

                // Any checked name that contains does not find clears isAllCanBeFound and ends the
                // scan.
                for (Iterator iter1 = filetable.iterator();
                             iter1.hasNext(); ) {
                    String elementFileAndFileGroup = (String) iter1.next();
                    if (!lastFileFullList.contains(
                            elementFileAndFileGroup)) {
                        isAllCanBeFound = false;
                        break;
                    }
                }
                // Order is the file/filegroup full if found, then the picked differential, then
                // each log from the picked row to the nearest newer database full.
                if (isAllCanBeFound) {
                    if (lastFileFullIndex != -1)
                        mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                                lastFileFullIndex));

                    mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                            selectedRow));
                    // Runs toward newer sessions and includes nextDBFullIndex. Example: full at 4,
                    // picked differential at 3, log at 2, newer full at 1 gives 4, 3, 2.
                    for (int j = selectedRow; j >= nextDBFullIndex; j--) {
                        if (dbhelper.isTransctionLog(dbhelper.
                                getSessionMethod(
                                        vecLWVersionHistory.get(j),
                                        getDatabase().objectHandler))) {
                            mssqlAutoDependencyVc.add(vecLWVersionHistory.
                                    get(j));
                        }
                    }
                    return mssqlAutoDependencyVc;
                } else { //File full can't cover file/file group,
                    // use database full
                    if (lastDBFullIndex != -1) {
                        mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                                lastDBFullIndex));
                    }

                    // Same log collection as above, but based on the older database full because
                    // the file full did not cover every checked name.
                    mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                            selectedRow));
                    for (int j = selectedRow; j >= nextDBFullIndex; j--) {
                        if (dbhelper.isTransctionLog(dbhelper.
                                getSessionMethod(
                                        vecLWVersionHistory.get(j),
                                        getDatabase().objectHandler))) {
                            mssqlAutoDependencyVc.add(vecLWVersionHistory.
                                    get(j));
                        }
                    }
                    return mssqlAutoDependencyVc;
                }

            } else { // No file group or file checked, use database differential
                // A plain database differential needs only its base full and itself; no logs are
                // added in this path.
                if (lastDBFullIndex != -1) {
                    mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                            lastDBFullIndex));
                }
                mssqlAutoDependencyVc.add(vecLWVersionHistory.get(
                        selectedRow));
            }
        } else if (dbhelper.isFileFGDifferentialBackup(tmpSelectedSessMethodint)) { //file/fg
            // differential
            if (lastFileFullIndex != -1)
                mssqlAutoDependencyVc.add(vecLWVersionHistory.get(lastFileFullIndex));

            // A file/filegroup differential needs its older file/filegroup full, if one exists,
            // then itself and the later logs up to the nearest newer database full.
            mssqlAutoDependencyVc.add(vecLWVersionHistory.get(selectedRow));
            for (int j = selectedRow; j >= nextDBFullIndex; j--) {
                if (dbhelper.isTransctionLog(dbhelper.getSessionMethod(
                        vecLWVersionHistory.get(j),
                        getDatabase().objectHandler)))
                    mssqlAutoDependencyVc.add(vecLWVersionHistory.get(j));
            }
        } else if (dbhelper.isFileFGFullBackup(tmpSelectedSessMethodint)) { //file/fg
            // full
            mssqlAutoDependencyVc.add(vecLWVersionHistory.get(selectedRow));
            // A file/filegroup full has no base; only itself and the following logs are collected.
            for (int j = selectedRow; j >= nextDBFullIndex; j--) {
                if (dbhelper.isTransctionLog(dbhelper.getSessionMethod(
                        vecLWVersionHistory.get(j),
                        getDatabase().objectHandler)))
                    mssqlAutoDependencyVc.add(vecLWVersionHistory.get(j));
            }
        } else if (dbhelper.isDatabaseFullBackup(tmpSelectedSessMethodint)) { //database full
            // A whole-database restore from a full needs only that session; otherwise the logs up
            // to the next database full follow it.
            if (isEntireDBRestore) {
                mssqlAutoDependencyVc.add(vecLWVersionHistory.get(selectedRow));
            } else {
                mssqlAutoDependencyVc.add(vecLWVersionHistory.get(selectedRow));
                for (int j = selectedRow; j >= nextDBFullIndex; j--) {
                    if (dbhelper.isTransctionLog(dbhelper.getSessionMethod(
                            vecLWVersionHistory.get(j),
                            getDatabase().objectHandler)))
                        mssqlAutoDependencyVc.add(vecLWVersionHistory.get(j));
                }
            }
        } else {

            // An unrecognised method adds nothing, so the returned Vector is empty.
            System.out.println("Error, find unknown session: " +
                               tmpSelectedSessMethodint);
        }

        return mssqlAutoDependencyVc;
    }

    /**
     * Read on every lookup, so it always reflects the latest setDatabase.
     */
    public ASDB_Database getDatabase() {
        return database;
    }

    /**
     * Takes effect for later calls, since neither helper method caches the handler.
     */
    public void setDatabase(ASDB_Database database) {
        this.database = database;
    }
}
