/*
 * Wraps an SQLJ result set as a named iterator over employee rows and reads columns by name, not
 * by fixed position. The constructor resolves each column's index once. The accessors then read
 * the current row through those cached indexes.
 */
package temp.persistence.gettingstarted.dao;

import com.sap.sql.sqlj.runtime.ref.ResultSetIterImpl;

import java.math.BigDecimal;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;

class EmployeeIter extends ResultSetIterImpl implements NamedIterator {
    private int EMPIDNdx;

    private int FIRST_NAMENdx;

    private int LAST_NAMENdx;

    private int SALARYNdx;

    // implement the constructors to initialize the runtime part of the
    // iterator:
    public EmployeeIter(RTResultSet resultSet) throws SQLException {
        // The column indexes can only be looked up after super(...) because findColumn works on
        // the result set held by the superclass.
        super(resultSet);
        // initialize the column position fields
        EMPIDNdx = findColumn("EMPID");
        FIRST_NAMENdx = findColumn("FIRST_NAME");
        LAST_NAMENdx = findColumn("LAST_NAME");
        SALARYNdx = findColumn("SALARY");
    }

    // define accessor methods
    public int EMPID() throws SQLException {
        // EMPID is returned as a primitive int, so it uses the no-null getter. The other accessors
        // return objects.
        return super.resultSet.getIntNoNull(EMPIDNdx);
    }

    public String FIRST_NAME() throws SQLException {
        return super.resultSet.getString(FIRST_NAMENdx);
    }

    public String LAST_NAME() throws SQLException {
        return super.resultSet.getString(LAST_NAMENdx);
    }

    public BigDecimal SALARY() throws SQLException {
        return super.resultSet.getBigDecimal(SALARYNdx);
    }
}
