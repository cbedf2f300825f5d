/*
 * Wraps a RequestBody so that the upload listener hears cumulative byte counts while OkHttp writes
 * the body. writeTo puts a counting ForwardingSink over the transport sink and buffers it. The
 * wrapped body then writes into that buffer, and the final flush pushes the remaining bytes
 * through the counter.
 */
package com.dravator.ydrm.common.okhttp;

import com.dravator.ydrm.common.request.RequestFactory;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {
    protected RequestBody body;
    protected RequestFactory.MultipartBuilder.UploadProgressListener listener;

    public ProgressRequestBody(RequestBody body, RequestFactory.MultipartBuilder.UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return this.body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(this.wrapSink(sink));
        this.body.writeTo(bufferedSink);
        // Without this flush, bytes still held in the local buffer would be neither counted nor
        // passed on before writeTo returns.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long totalLength;
            long bytesWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write, and again on later writes while it is
                // still 0. Example: a 3000-byte body written as 2048 then 952 bytes reports (2048,
                // 3000, false) and then (3000, 3000, true). If the length is -1, done never
                // becomes true.
                if (totalLength == 0L) {
                    totalLength = contentLength();
                }

                bytesWritten += byteCount;
                if (listener != null) {
                    listener.onProgress(bytesWritten, totalLength, bytesWritten == totalLength);
                }

            }
        };
    }
}
