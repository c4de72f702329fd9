/*
 * Carries one employee row (id, first and last name, salary, department id) between callers and
 * the DAO. The constructor stores the values as given, and the getters return them unchanged.
 */
package temp.persistence.gettingstarted.dao;

import java.math.BigDecimal;

public class EmployeeData {

    /**
     * The fields are package-private and not final, so code in this package can change them after
     * construction.
     */
    int _empId;
    String _firstName;
    String _lastName;
    BigDecimal _salary;
    int _depId;

    public EmployeeData(int empId, String firstName, String lastName, BigDecimal salary, int depId) {
        this._empId = empId;
        this._firstName = firstName;
        this._lastName = lastName;
        this._salary = salary;
        this._depId = depId;
    }

    public int getDepId() {
        return _depId;
    }

    public int getEmpId() {
        return _empId;
    }
    
    public String getFirstName() {
        return _firstName;
    }
    
    public String getLastName() {
        return _lastName;
    }
        
    public BigDecimal getSalary() {
        return _salary;
    }
    
}
