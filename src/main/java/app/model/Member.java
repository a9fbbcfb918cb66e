package app.model;

/**
 * model.Member under the name the device-login reply handler uses.
 */
public class Member extends model.Member {
}
