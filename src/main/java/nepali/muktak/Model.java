/*
 * Holds one details string, set at construction and only read after that.
 */
package nepali.muktak;

public class Model {
    private String details;

    public Model(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }
}
