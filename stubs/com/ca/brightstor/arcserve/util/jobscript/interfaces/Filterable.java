// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface Filterable extends JSObject {
    AfterTimeFilter createAfterTimeFilter();
    AttributeFilter createAttributeFilter();
    BeforeTimeFilter createBeforeTimeFilter();
    BetweenTimeFilter createBetweenTimeFilter();
    DirFilter createDirFilter();
    FileFilter createFileFilter();
    SizeFilter createSizeFilter();
    WithinTimeFilter createWithinTimeFilter();
}
