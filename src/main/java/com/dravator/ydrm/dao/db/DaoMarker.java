/*
 * Empty interface with no members; implementing it adds no methods.
 */
package com.dravator.ydrm.dao.db;

public interface DaoMarker {
}
