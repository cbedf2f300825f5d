/*
 * Reads a whole HTTP response body into one String.
 */
package com.dravator.ydrm.work.config.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody responseBody) throws IOException {
        try {
           return responseBody.string();
        } finally {
            // Closing in finally frees the body's connection even when reading throws.
            responseBody.close();
        }
    }

}
