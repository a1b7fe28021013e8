/*
 * Lets an implementing object expose its filters as one raw List.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import java.util.List;

public interface IFilterable {

	public abstract List getFilterList();
}
