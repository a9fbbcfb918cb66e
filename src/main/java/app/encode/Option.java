/*
 * Names a typed option by a non-empty key, with a default value and an updater that writes the
 * option's value into a MessageDigest. Equality and hashing use the key alone, so two options with
 * the same key but different defaults act as the same map key in Options. keyBytes starts null,
 * and Options fills it in on the first digest.
 */
package app.encode;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final String key;
    public volatile byte[] keyBytes;
    public final CacheKeyUpdater<T> updater;
    public final T value;

    public interface CacheKeyUpdater<T> {
        void update(byte[] bytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = defaultValue;
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * The value comes first and the key second, the reverse of the constructor. The empty updater
     * writes nothing, so options made this way never change a cache key.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option<>(key, defaultValue, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        sb.append(this.key);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
