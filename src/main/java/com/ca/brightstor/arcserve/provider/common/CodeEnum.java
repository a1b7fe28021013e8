package com.ca.brightstor.arcserve.provider.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base of the enumerated codes (HostPlatform, OS, AgentOS, AgentTypeEnum...).
 * <p>
 * Each subclass declares its values as constants made with
 * {@link #CodeEnum(int, String)}; they are registered per class in the order
 * of declaration. The instance made with the no-argument constructor is the
 * "home" of the class: it stands for an unknown value (code
 * <code>Integer.MIN_VALUE</code>, no name) and answers {@link #iterator()} and
 * <code>valueOf</code> over the registered values of its class.
 */
public abstract class CodeEnum implements ICode, Serializable {
    private static final long serialVersionUID = -2305180290435474651L;

    /** Class of CodeEnum -> List of its registered values */
    private static final Map values = new HashMap();

    private int code = Integer.MIN_VALUE;
    private String name;

    protected CodeEnum() {
    }

    protected CodeEnum(int code, String name) {
        this.code = code;
        this.name = name;
        synchronized (values) {
            List list = (List) values.get(getClass());
            if (list == null) {
                list = new ArrayList();
                values.put(getClass(), list);
            }
            list.add(this);
        }
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the value as HostPlatform prints it, [name=...,code=...]
     */
    public String toString() {
        return "[name=" + name + ",code=" + code + "]";
    }

    /**
     * @return the registered values of this class, in order of declaration
     */
    public Iterator iterator() {
        synchronized (values) {
            List list = (List) values.get(getClass());
            return list == null ? new ArrayList().iterator() : new ArrayList(list).iterator();
        }
    }

    /**
     * @return the first value of this class with the given code, or null
     */
    public CodeEnum valueOf(int code) {
        for (Iterator it = iterator(); it.hasNext();) {
            CodeEnum value = (CodeEnum) it.next();
            if (value.getCode() == code) {
                return value;
            }
        }
        return null;
    }

    /**
     * @return the first value of this class with the given name (in any case), or null
     */
    public CodeEnum valueOf(String name) {
        for (Iterator it = iterator(); it.hasNext();) {
            CodeEnum value = (CodeEnum) it.next();
            if (value.getName().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
