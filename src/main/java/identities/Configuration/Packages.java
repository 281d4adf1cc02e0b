package identities.Configuration;

/**
 * A package pattern from the configuration; ExecutionInfo keeps the stack frames whose whole class
 * name matches it.
 */
public class Packages {

    private String name = new String();

    public String getName() {
        return name;
    }
}
