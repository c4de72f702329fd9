/*
 * Supplies the SQLJ connection context that SQL statements run against. It can be bound to a given
 * JDBC connection or to another context, or opened through the JNDI data source name. All
 * instances share one static profile group. A lazily built static default context serves callers
 * that pass no explicit context.
 */
package temp.persistence.gettingstarted.dao;

import com.sap.sql.sqlj.runtime.ref.DataSourceContextImpl;
import com.sap.sql.sqlj.runtime.ref.ProfileGroup;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;

/* === connection context class =========================================== */

/**
 * Connection context class that is used to instantiate
 * the default connection used for SQL statements.
 */
public class Ctx extends DataSourceContextImpl implements ConnectionContext {
    /**
     * The first call builds the default from the runtime's default connection. If that connection
     * is null, nothing is cached and null is returned, so a later call tries again. A SQLException
     * is rethrown as an unchecked IllegalStateException.
     */
    public static Ctx getDefaultContext() {
        if (defaultContext == null) {
            Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
            if (conn != null) {
                try {
                    defaultContext = new Ctx(conn);
                } 
                catch (SQLException e) { throw new IllegalStateException(e); }
            }
        }
        return defaultContext;
    }

    /**
     * Passing null clears the cached default, so the next getDefaultContext call rebuilds it.
     */
    public static void setDefaultContext(Ctx ctx) {
        defaultContext = ctx;
    }
    
    private static Ctx defaultContext = null;
    

     public Ctx(Connection conn) throws SQLException
    {
        super(profiles, conn);
    }

    /**
     * Instantiates a connection context that is created as copy of an existing context
     */
    public Ctx(ConnectionContext ctx) throws SQLException
    {
        super(profiles, ctx);
    }


    // implement getProfileKey() and getProfile() methods
    public static Object getProfileKey(sqlj.runtime.profile.Loader loader,
                     String profileName) throws SQLException 
    { return profiles.getProfileKey(loader, profileName); } 
    /**
     * Every constructor and both static profile methods use this single shared group.
     */
    private static final ProfileGroup profiles = new ProfileGroup();
    /**
     * The no-argument and user/password constructors open connections through this JNDI name.
     */
    public static final String dataSource = "java:comp/env/TMP_PERSISTENCE_EXAMPLE";
    public static sqlj.runtime.profile.Profile getProfile(Object pKey) 
    { return profiles.getProfile(pKey); }

    // implement constructors
    public    Ctx() throws SQLException { super(profiles, dataSource); }
    public    Ctx(String user, String password) throws SQLException
    { super(profiles, dataSource, user, password); }
}
