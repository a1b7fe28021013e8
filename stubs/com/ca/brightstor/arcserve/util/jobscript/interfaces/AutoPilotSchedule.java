// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface AutoPilotSchedule extends RotationSchedule {
    Integer getPreserveDaily();
    Integer getPreserveMonthly();
    Integer getPreserveWeekly();
    void setPreserveDaily(Integer value);
    void setPreserveMonthly(Integer value);
    void setPreserveWeekly(Integer value);
    void setUseWormMediaDaily(Boolean value);
    void setUseWormMediaMonthly(Boolean value);
    void setUseWormMediaWeekly(Boolean value);
}
