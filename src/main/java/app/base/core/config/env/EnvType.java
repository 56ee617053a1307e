package app.base.core.config.env;

/**
 * Server environment. {@code value} is what the env switch stores (AppUtils.getEnv reads it back)
 * and equals the ordinal, which BaseApplication.initBaseUrls uses to pick the host. {@code prefix}
 * starts the keys of data kept per environment, such as the saved login.
 */
public enum EnvType {
    PROD(0, ""),
    DEV(1, "dev_"),
    TEST(2, "test_"),
    PRE(3, "pre_");

    public final int value;
    public final String prefix;

    EnvType(int value, String prefix) {
        this.value = value;
        this.prefix = prefix;
    }
}
