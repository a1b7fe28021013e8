// Stand-in for the job script library (util.jobscript): a data or log file of a SQL Server session to restore.
package com.ca.brightstor.arcserve.util.jobscript.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Kind ("Data" or "Log"), then the arguments it was added with ([group,] name, size, path), then the move target. */
public class SQLPullFile {
    private final List<Object> values;

    public SQLPullFile(String kind, Object[] args) {
        values = new ArrayList<Object>();
        values.add(kind);
        values.addAll(Arrays.asList(args));
        if (values.size() == (kind.equals("Data") ? 5 : 4))
            values.add(null);
    }

    public List<Object> values() {
        return values;
    }

    public void setTarget(String target) {
        values.set(values.size() - 1, target);
    }
}
