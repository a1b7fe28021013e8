// Stand-in for the job script library (util.jobscript): base of the classes that serve a job script interface themselves.
package com.ca.brightstor.arcserve.util.jobscript.impl;

import java.lang.reflect.Method;

/** Hands every call of its interface to the same handler the proxies use. */
public abstract class JSObjectBase {
    final JSObjectHandler handler;

    protected JSObjectBase(JSObjectHandler handler) {
        this.handler = handler;
    }

    /** Takes the arguments its parent's createX(...) was called with. */
    void created(Object[] args) {
    }

    protected Object call(String name, Object... args) {
        for (Method m : getClass().getMethods())
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length)
                return handler.call(m, args);
        throw new IllegalStateException(name);
    }
}
