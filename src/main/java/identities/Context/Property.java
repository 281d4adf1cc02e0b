/*
 * Declares an empty public class with no fields or methods.
 */
package identities.Context;

public class Property {
}
