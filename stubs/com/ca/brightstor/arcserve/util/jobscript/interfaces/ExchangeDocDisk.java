// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDefaultFolder;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDocBackupOption;

public interface ExchangeDocDisk extends Disk {
    void addExcludeAttachment(String value);
    void addExcludeFolder(String value);
    void addExcludeMailbox(String value);
    AfterDaysTimeFilter createAfterDaysTimeFilter();
    BeforeDaysTimeFilter createBeforeDaysTimeFilter();
    ExchangeDocDiskItem createDiskItem();
    void setAttachmentMaxSize(Integer value);
    void setExcludeON(ExchangeDefaultFolder value);
    void setOptionON(ExchangeDocBackupOption value);
}
