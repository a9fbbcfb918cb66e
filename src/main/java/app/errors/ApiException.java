package app.errors;

/**
 * A failed exchange with the backend.
 */
public class ApiException extends Exception {
}
