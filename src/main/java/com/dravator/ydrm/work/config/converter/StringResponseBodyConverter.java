package com.dravator.ydrm.work.config.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import p.h_2;

public class StringResponseBodyConverter implements h_2<ResponseBody, String> {

    @Override
    public String a(ResponseBody responseBody) throws IOException {
        // The whole body is read into memory as one string. The finally block closes the body even
        // when reading throws.
        try {
           return responseBody.string();
        } finally {
            responseBody.close();
        }
    }

}
