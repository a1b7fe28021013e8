package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;

public class CLIExchangeDB extends CLIDatabase {
    private String instanceName = null;

    /**
     * The StrorageGroup constructor appends storage groups here. After setStorageGroupList
     * replaces the list, later groups go only to the new list.
     */
    private ArrayList storageGroupList = new ArrayList(5);

    /**
     * @return Returns the storageGroupList.
     */
    public ArrayList getStorageGroupList() {
        return storageGroupList;
    }

    /**
     * @param storageGroupList
     *          The storageGroupList to set.
     */
    public void setStorageGroupList(ArrayList storageGroupList) {
        this.storageGroupList = storageGroupList;
    }

    /**
     * inner class to store each storageGroup info
     */
    public class StrorageGroup {
        String path = null;

        String backupMethod = null;

        String groupName = null;

        /**
         * Each construction registers one more entry in the enclosing object's list. An instance
         * can only be made through an outer instance.
         */
        public StrorageGroup() {
            storageGroupList.add(this);
        }

        /**
         * @return Returns the backupMethod.
         */
        public String getBackupMethod() {
            return backupMethod;
        }

        /**
         * @param backupMethod
         *          The backupMethod to set.
         */
        public void setBackupMethod(String backupMethod) {
            this.backupMethod = backupMethod;
        }

        /**
         * @return Returns the path.
         */
        public String getPath() {
            return path;
        }

        /**
         * @param path
         *          The path to set.
         */
        public void setPath(String path) {
            this.path = path;
        }

        /**
         * Takes the second path segment, splitting on / or \, and caches it, so a later setPath
         * does not change the name. Example: "SRV\SG1\DB" gives "SG1", and "\SG1" also gives "SG1"
         * because the first segment is empty. A path without a separator leaves the name null and
         * uncached.
         */
        public String getGroupName() {
            if (groupName != null) {
                return groupName;
            }

            if (path != null) {
                String[] splitedPath = path.split("[/\\\\]");

                if (splitedPath.length > 1) {
                    groupName = splitedPath[1];
                }
            }

            return groupName;
        }
    }

    /**
     * @return Returns the instanceName.
     */
    public String getInstanceName() {
        return instanceName;
    }

    /**
     * @param instanceName
     *          The instanceName to set.
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
}
