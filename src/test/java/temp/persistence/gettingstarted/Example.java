/*
 * Sets up a memory-backed JNDI context holding an H2 data source, then runs one session through
 * DAOImpl. Two departments and two employees are committed, a third employee is rolled back, and
 * each department's employees are printed. Department 1 lists Ada Lovelace 5200.00 and department
 * 2 lists Grace Hopper null.
 */
package temp.persistence.gettingstarted;

import java.math.BigDecimal;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.h2.jdbcx.JdbcDataSource;

import temp.persistence.gettingstarted.dao.Ctx;
import temp.persistence.gettingstarted.dao.DAO;
import temp.persistence.gettingstarted.dao.DAOImpl;
import temp.persistence.gettingstarted.dao.EmployeeData;

/** Uses DAOImpl as a caller would. H2 and simple-jndi stand in for the database and the naming. */
public class Example {

    /** The application server's part: binds an H2 in-memory data source under jndiName. */
    public static void bind(String jndiName) throws NamingException {
        System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
        // Shared mode lets every new InitialContext see the same bindings, so the Ctx inside
        // DAOImpl finds the data source bound here.
        System.setProperty("org.osjava.sj.jndi.shared", "true");
        JdbcDataSource ds = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // and INIT runs schema.sql on each new connection.
        ds.setURL("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:/schema.sql'");
        // rebind replaces an earlier binding, so calling bind again, as every test does, doesn't
        // fail.
        new InitialContext().rebind(jndiName, ds);
    }

    public static void main(String[] args) throws Exception {
        bind(Ctx.dataSource);
        DAO dao = new DAOImpl();
        try {
            dao.createDepartment(1, "Research");
            dao.createDepartment(2, "Sales");
            dao.createEmployee(new EmployeeData(1, "Ada", "Lovelace", new BigDecimal("5200.00"), 1));
            dao.createEmployee(new EmployeeData(2, "Grace", "Hopper", null, 2));
            dao.commit();
            dao.createEmployee(new EmployeeData(3, "Rolled", "Back", BigDecimal.ONE, 2));
            dao.rollback();
            for (int depId = 1; depId <= 2; depId++) {
                System.out.println("Department " + depId + ":");
                for (EmployeeData e : dao.getEmployeesFromDepartment(depId)) {
                    System.out.println("  " + e.getFirstName() + " " + e.getLastName() + " " + e.getSalary());
                }
            }
        } finally {
            dao.close();
        }
    }
}
