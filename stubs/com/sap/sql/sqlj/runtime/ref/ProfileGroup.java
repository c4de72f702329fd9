/* Stand-in for the maker's SQLJ runtime class, which no registry serves: the served one does the work. */
package com.sap.sql.sqlj.runtime.ref;

public class ProfileGroup extends sqlj.runtime.ref.ProfileGroup {
}
