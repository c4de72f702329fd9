/*
 * Checks DAOImpl against the H2 database that Example.bind registers, opening a fresh DAOImpl
 * before each test and closing it after. The in-memory database outlives connections, so tests use
 * separate id ranges (10s, 20s, 30s) to keep one test's committed rows out of another's listings.
 */
package temp.persistence.gettingstarted.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sqlj.runtime.profile.ref.RTResultSetJDBC;
import temp.persistence.gettingstarted.Example;

public class DAOImplTest {

    private DAOImpl dao;

    @Before
    public void open() throws Exception {
        Example.bind(Ctx.dataSource);
        dao = new DAOImpl();
    }

    @After
    public void close() throws SQLException {
        dao.close();
    }

    /**
     * Joins each row's fields without separators and ends the row with ';'. An empty array gives
     * "", and employee 101 of department 10 earning 5.50 gives "101AdaLovelace5.5010;".
     */
    private static String rows(EmployeeData[] employees) {
        String rows = "";
        for (EmployeeData e : employees) {
            rows += e.getEmpId() + e.getFirstName() + e.getLastName() + e.getSalary() + e.getDepId() + ";";
        }
        return rows;
    }

    @Test
    public void createsAndListsEmployeesOfADepartment() throws SQLException {
        dao.createDepartment(10, "Research");
        dao.createDepartment(11, "Sales");
        dao.createEmployee(new EmployeeData(102, "Alan", "Turing", null, 10));
        dao.createEmployee(new EmployeeData(101, "Ada", "Lovelace", new BigDecimal("5.50"), 10));
        dao.createEmployee(new EmployeeData(103, "Grace", "Hopper", BigDecimal.TEN, 11));
        // Employee 102 was inserted first, but 101 comes first because of ORDER BY EMPID. The null
        // salary prints as null, and employee 103 of department 11 is left out.
        assertEquals("101AdaLovelace5.5010;102AlanTuringnull10;", rows(dao.getEmployeesFromDepartment(10)));
        assertEquals("", rows(dao.getEmployeesFromDepartment(12)));
    }

    @Test
    public void rollbackDiscardsWhatCommitKeeps() throws SQLException {
        dao.createDepartment(20, "Research");
        dao.createEmployee(new EmployeeData(201, "Ada", "Lovelace", BigDecimal.ONE, 20));
        dao.commit();
        dao.createEmployee(new EmployeeData(202, "Alan", "Turing", BigDecimal.ONE, 20));
        dao.rollback();
        // BigDecimal.ONE comes back as 1.00, and the rolled-back employee 202 is gone.
        String committed = "201AdaLovelace1.0020;";
        assertEquals(committed, rows(dao.getEmployeesFromDepartment(20)));
        // A second DAOImpl sees the same single row, so the commit reached the database.
        DAOImpl other = new DAOImpl();
        assertEquals(committed, rows(other.getEmployeesFromDepartment(20)));
        other.close();
    }

    @Test(expected = SQLException.class)
    public void duplicateEmpIdFails() throws SQLException {
        dao.createDepartment(30, "Research");
        dao.createEmployee(new EmployeeData(301, "Ada", "Lovelace", BigDecimal.ONE, 30));
        // Reusing empId 301 must make the insert throw SQLException.
        dao.createEmployee(new EmployeeData(301, "Alan", "Turing", BigDecimal.ONE, 30));
    }

    @Test(expected = SQLException.class)
    public void closeEndsTheConnection() throws SQLException {
        dao.close();
        dao.commit();
    }

    @Test
    public void iterFindsColumnsByName() throws SQLException {
        // The columns are selected in a different order from DAOImpl's query, so the check shows
        // the iterator finds them by name.
        EmployeeIter iter = new EmployeeIter(new RTResultSetJDBC(new Ctx().getConnection().createStatement()
                .executeQuery("SELECT 2.50 AS SALARY, 'L' AS LAST_NAME, 'F' AS FIRST_NAME, 7 AS EMPID")));
        iter.next();
        assertEquals("7FL2.50", iter.EMPID() + iter.FIRST_NAME() + iter.LAST_NAME() + iter.SALARY());
    }

    @Test
    public void defaultContextIsBuiltOnceABoundConnectionExists() throws Exception {
        assertNull(Ctx.getDefaultContext());
        Example.bind("jdbc/defaultDataSource");
        Ctx first = Ctx.getDefaultContext();
        assertSame(first, Ctx.getDefaultContext());
        // Clearing the default makes the next getDefaultContext build a new Ctx instead of
        // returning the cached one.
        Ctx.setDefaultContext(null);
        assertNotSame(first, Ctx.getDefaultContext());
    }
}
