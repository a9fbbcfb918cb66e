/*
 * These are static mutable strings shared by the whole process, so URLs built before host and
 * baseUrl are filled start with no host.
 */
package config;

/**
 * Where the backend is. At start-up, when host is empty, configUrl is fetched and its "host" is
 * stored in host and baseUrl alike; every API path is appended to them.
 */
public class ApiConfig {
    public static String configUrl = "https://config.example/configs.json";
    public static String host = "";
    public static String baseUrl = "";
}
