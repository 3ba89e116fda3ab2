/*
 * A single instance is built when the class loads and getInstance always returns that same object,
 * while the private constructor stops any other from being made; null passes through unchanged.
 */
package app.config;

/**
 * The app's one text store. The bundled database holds plain text, so getDecryptedValue hands each
 * value back as it is.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getDecryptedValue(String value) {
        return value;
    }
}
