/*
 * Lets a type hand out its filters as one raw List.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.List;

public interface IFilterable {
    public List getFilterList();
}
