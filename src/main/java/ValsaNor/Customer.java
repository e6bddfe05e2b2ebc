package ValsaNor;

/**
 * A user registered by SMS, kept in the controller's list of registered customers.
 */
public class Customer {
    private String name;
    private String phoneNo;

    public Customer(String name, String phoneNo) {
        this.name = name;
        this.phoneNo = phoneNo;
    }

    /**
     * Shown as the name, then the phone number in parentheses, e.g. "Ola (99887766)".
     */
    public String toString() {
        return name + " (" + phoneNo + ")";
    }
}
