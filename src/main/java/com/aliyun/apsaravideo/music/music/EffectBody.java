/*
 * Wraps one list entry with two flags that the music adapters read when binding rows and flip
 * during downloads. Equality and hash look only at the wrapped data, so a wrapper built fresh
 * around the same item finds the stored one in indexOf, contains and removeAll.
 */
package com.aliyun.apsaravideo.music.music;

import java.util.Objects;

/**
 * A list entry: the data, whether its file is on the device, and whether it is downloading.
 */
public class EffectBody<T> {
    private final T data;
    private boolean local, loading;

    public EffectBody(T data, boolean local) {
        this.data = data;
        this.local = local;
    }

    public T getData() { return data; }
    public boolean isLocal() { return local; }
    public void setLocal(boolean local) { this.local = local; }
    public boolean isLoading() { return loading; }
    public void setLoading(boolean loading) { this.loading = loading; }

    @Override
    public boolean equals(Object o) {
        // The flags are ignored, so a loading entry still matches a new non-local wrapper of the
        // same data; two wrappers of null data are equal.
        return this == o || o instanceof EffectBody && Objects.equals(data, ((EffectBody<?>) o).data);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(data);
    }
}
