/*
 * A shared get/set contract for a rollforward string on option holders.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

public interface IRollforward {

	public abstract String getRollforward();

	public abstract void setRollforward(String rollforward);

}
