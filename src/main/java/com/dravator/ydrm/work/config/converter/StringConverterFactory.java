package com.dravator.ydrm.work.config.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import p.h_2;
import p.u;

/**
 * Build instances through create(), because the constructor is private.
 */
public class StringConverterFactory extends h_2.a {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    private StringConverterFactory() {
    }

    /**
     * Returns null for every type and annotation set.
     */
    @Override
    public h_2<?, RequestBody> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, u retrofit) {
        return null;
    }

    @Override
    public h_2<ResponseBody, ?> a(Type type, Annotation[] annotations, u retrofit) {
        // Only an exact String target gets the string converter. Any other type, such as
        // CharSequence or Object, yields null.
        if (String.class.equals(type)) {
            return new StringResponseBodyConverter();
        }
        return null;
    }
}
