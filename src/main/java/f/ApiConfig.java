package f;

/**
 * The same settings as config.ApiConfig, under the name the start-up code uses.
 */
public final class ApiConfig extends config.ApiConfig {
}
