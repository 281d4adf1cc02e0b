/*
 * Declares an empty class with no fields or methods.
 */
package Exceptions;

public class InfoException {
}
