/*
 * Plain mutable fields; both stay null until something sets them.
 */
package model;

/**
 * The e-mail code just sent: ref is shown beside the code field and sent with it, accessToken asks
 * for another code.
 */
public class EmailCodeInfo {
    public String ref;
    public String accessToken;
}
