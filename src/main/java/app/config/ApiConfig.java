package app.config;

/**
 * The same settings as config.ApiConfig, under the name the home and sign-in code use.
 */
public final class ApiConfig extends config.ApiConfig {
}
