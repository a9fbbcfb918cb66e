/*
 * One static, mutable string for the whole process; it starts empty.
 */
package config;

/**
 * The app's short name, set by the launcher activity.
 */
public final class AppConfig {
    public static String appName = "";
}
