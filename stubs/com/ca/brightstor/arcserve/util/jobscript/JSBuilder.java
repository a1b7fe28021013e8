// Stand-in for the job script library (util.jobscript): starts jobs and renders them as script text.
package com.ca.brightstor.arcserve.util.jobscript;

import com.ca.brightstor.arcserve.util.jobscript.constants.HostServerOS;
import com.ca.brightstor.arcserve.util.jobscript.impl.JSObjectHandler;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

import java.util.ArrayList;
import java.util.List;

public class JSBuilder {
    private final HostServerOS targetPlatform;
    private final String version;

    JSBuilder(HostServerOS targetPlatform, String version) {
        this.targetPlatform = targetPlatform;
        this.version = version;
    }

    public HostServerOS getTargetPlatform() {
        return targetPlatform;
    }

    public BackupJob newBackupJob() {
        return (BackupJob) JSObjectHandler.newRoot(BackupJob.class);
    }

    public RestoreJob newRestoreJob() {
        return (RestoreJob) JSObjectHandler.newRoot(RestoreJob.class);
    }

    /** The script text of a whole job; a job without source (or, to back up, without destination) is refused. */
    public Object packaging(JSObject job) throws JSException {
        List<String> errors = new ArrayList<String>();
        if (job instanceof BackupJob) {
            if (((BackupJob) job).listSourceNodes().isEmpty())
                errors.add("The backup job has no source node.");
            if (((BackupJob) job).listDestNodes().isEmpty())
                errors.add("The backup job has no destination node.");
        } else if (job instanceof RestoreJob) {
            if (((RestoreJob) job).listSourceNodes().isEmpty())
                errors.add("The restore job has no source node.");
        } else {
            errors.add("Only a backup or restore job can be packaged.");
        }
        if (!errors.isEmpty())
            throw new JSException(errors);
        return "# job script " + version + " for " + targetPlatform + "\n" + JSObjectHandler.render(job);
    }
}
