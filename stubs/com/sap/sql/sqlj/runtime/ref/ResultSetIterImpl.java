/* Stand-in for the maker's SQLJ runtime class, which no registry serves: the served one does the work. */
package com.sap.sql.sqlj.runtime.ref;

import sqlj.runtime.profile.RTResultSet;

public class ResultSetIterImpl extends sqlj.runtime.ref.ResultSetIterImpl {

    public ResultSetIterImpl(RTResultSet resultSet) {
        super(resultSet);
    }
}
