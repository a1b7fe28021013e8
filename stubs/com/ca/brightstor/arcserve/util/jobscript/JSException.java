// Stand-in for the job script library (util.jobscript): the errors found in a job or in script text.
package com.ca.brightstor.arcserve.util.jobscript;

import java.util.ArrayList;
import java.util.List;

public class JSException extends Exception {
    private final List<String> errors;

    public JSException(List<String> errors) {
        super(String.join("; ", errors));
        this.errors = new ArrayList<String>(errors);
    }

    public List<String> getErrors() {
        return errors;
    }
}
