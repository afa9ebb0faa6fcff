/*
 * An unchecked exception that has only the default constructor.
 */
package unnamed;

public class TransformException extends RuntimeException{
}
