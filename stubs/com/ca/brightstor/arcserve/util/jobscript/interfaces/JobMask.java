// Stand-in for the job script library (util.jobscript): the job units of a rotation schedule.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface JobMask extends JSObject {
    JobUnit createJobUnit();
    JobUnit getJobUnit(int value);
    int sizeJobUnits();
}
