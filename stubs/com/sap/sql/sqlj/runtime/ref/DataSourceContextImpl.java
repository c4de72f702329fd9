/* Stand-in for the maker's SQLJ runtime class, which no registry serves: the served one does the work. */
package com.sap.sql.sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ref.ConnectionContextImpl;

public abstract class DataSourceContextImpl extends ConnectionContextImpl {

    protected DataSourceContextImpl(ProfileGroup profiles, Connection conn) throws SQLException {
        super(profiles, conn);
    }

    protected DataSourceContextImpl(ProfileGroup profiles, ConnectionContext ctx) throws SQLException {
        super(profiles, ctx);
    }

    protected DataSourceContextImpl(ProfileGroup profiles, String dataSource) throws SQLException {
        super(profiles, dataSource);
    }

    protected DataSourceContextImpl(ProfileGroup profiles, String dataSource, String user, String password)
            throws SQLException {
        super(profiles, dataSource, user, password);
    }
}
