/*
 * Plain mutable fields: the strings default to null and emailVerified to false.
 */
package model;

/**
 * The signed-in member from a login or verify reply; token is what later requests carry.
 */
public class Member {
    public String id;
    public String email;
    public boolean emailVerified;
    public String token;
}
