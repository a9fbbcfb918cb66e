package account;

/**
 * model.EmailCodeInfo under the name the sign-up and login reply handlers use.
 */
public class EmailCodeInfo extends model.EmailCodeInfo {
}
