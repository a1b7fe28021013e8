package com.ca.brightstor.arcserve.provider.common;

/**
 * A code: one value of a set of numbered values (a platform, a job status, an
 * agent type...), known to the provider layer by its general code.
 */
public interface ICode {
    /**
     * @return the general code of this value
     */
    int getCode();
}
