package temp.persistence.gettingstarted.dao;

import java.sql.SQLException;

/**
 * Data access for departments and employees. Commit or rollback ends the transaction that the
 * create calls take part in.
 */
public interface DAO {

    void createDepartment(int depId, String depName) throws SQLException;

    void createEmployee(EmployeeData employee) throws SQLException;

    EmployeeData[] getEmployeesFromDepartment(int depId) throws SQLException;

    /**
     * Commit the transaction.
     * 
     * @throws SQLException
     */
    void commit() throws SQLException;

    /**
     * Roll back the transaction.
     * @throws SQLException
     */
    void rollback() throws SQLException;

    /**
     * Close the connection and free resources.
     * @throws SQLException
     */
    void close() throws SQLException;

}
