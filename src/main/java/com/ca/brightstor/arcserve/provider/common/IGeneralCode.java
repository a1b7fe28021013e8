package com.ca.brightstor.arcserve.provider.common;

/**
 * Holder of the general codes that are described by name: each
 * <code>public static final int GC_&lt;KEY&gt;</code> field declared here (or in an
 * implementing class) maps its value to the message key &lt;KEY&gt;, as
 * CodeTrans reads them. The code tables themselves are in CodeTrans.
 */
public interface IGeneralCode {
}
