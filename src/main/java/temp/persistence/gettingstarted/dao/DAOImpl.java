/*
 * Inserts departments and employees and lists a department's employees over the connection of a
 * Ctx that each DAOImpl creates for itself. Both inserts go through update, which binds arguments
 * by position. The query reads its rows through an EmployeeIter. Nothing is kept until the caller
 * calls commit.
 */
package temp.persistence.gettingstarted.dao;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import sqlj.runtime.profile.ref.RTResultSetJDBC;

/**
 * DAO through Ctx's data source. Auto-commit is off, so commit or rollback ends the transaction.
 */
public class DAOImpl implements DAO {

    private final Ctx ctx = new Ctx();

    public DAOImpl() throws SQLException {
        ctx.getConnection().setAutoCommit(false);
    }

    public void createDepartment(int depId, String depName) throws SQLException {
        update("INSERT INTO TMP_DEPARTMENT (DEPID, NAME) VALUES (?, ?)", depId, depName);
    }

    public void createEmployee(EmployeeData employee) throws SQLException {
        update("INSERT INTO TMP_EMPLOYEE (EMPID, FIRST_NAME, LAST_NAME, SALARY, DEPID) VALUES (?, ?, ?, ?, ?)",
                employee._empId, employee._firstName, employee._lastName, employee._salary, employee._depId);
    }

    /**
     * Values bind in order to parameters 1..n, so createDepartment(10, "Research") sets 1 to 10
     * and 2 to "Research". A null, such as a missing salary, is passed on as it is. A failing
     * insert, for example a duplicate key, throws SQLException once the statement is closed, and
     * the transaction stays open.
     */
    private void update(String sql, Object... values) throws SQLException {
        try (PreparedStatement stmt = ctx.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            stmt.executeUpdate();
        }
    }

    /**
     * Rows come sorted by EMPID. DEPID isn't selected, so each EmployeeData gets the depId
     * argument. A department without employees gives an empty array, and rows not yet committed on
     * this connection are included.
     */
    public EmployeeData[] getEmployeesFromDepartment(int depId) throws SQLException {
        List<EmployeeData> employees = new ArrayList<EmployeeData>();
        try (PreparedStatement stmt = ctx.getConnection().prepareStatement(
                "SELECT EMPID, FIRST_NAME, LAST_NAME, SALARY FROM TMP_EMPLOYEE WHERE DEPID = ? ORDER BY EMPID")) {
            stmt.setInt(1, depId);
            EmployeeIter iter = new EmployeeIter(new RTResultSetJDBC(stmt.executeQuery()));
            try {
                while (iter.next()) {
                    employees.add(new EmployeeData(iter.EMPID(), iter.FIRST_NAME(), iter.LAST_NAME(),
                            iter.SALARY(), depId));
                }
            } finally {
                iter.close();
            }
        }
        return employees.toArray(new EmployeeData[0]);
    }

    public void commit() throws SQLException {
        ctx.getConnection().commit();
    }

    public void rollback() throws SQLException {
        ctx.getConnection().rollback();
    }

    public void close() throws SQLException {
        ctx.close();
    }
}
