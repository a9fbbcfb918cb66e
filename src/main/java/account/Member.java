package account;

/**
 * model.Member under the name the login reply handler uses.
 */
public class Member extends model.Member {
}
