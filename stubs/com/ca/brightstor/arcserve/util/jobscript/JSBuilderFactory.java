// Stand-in for the job script library (util.jobscript): gives the builder for a backup server's platform.
package com.ca.brightstor.arcserve.util.jobscript;

import com.ca.brightstor.arcserve.util.jobscript.constants.HostServerOS;

public class JSBuilderFactory {
    public static JSBuilder createJSBuilder(HostServerOS targetPlatform, String version) {
        return new JSBuilder(targetPlatform, version);
    }
}
