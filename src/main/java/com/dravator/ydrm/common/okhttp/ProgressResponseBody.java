/*
 * Wraps a ResponseBody so that reads from its source report cumulative bytes to a
 * DownloadProgressListener. source() builds the counting, buffered source once and caches it.
 */
package com.dravator.ydrm.common.okhttp;

import com.dravator.ydrm.common.request.RequestFactory;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody body;
    public final RequestFactory.DownloadBuilder.DownloadProgressListener listener;
    private BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody body, RequestFactory.DownloadBuilder.DownloadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return this.body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public BufferedSource source() {
        if (this.cachedSource == null) {
            // Caching keeps one buffer and one running total. Wrapping again on each call would
            // start a fresh counter at zero.
            this.cachedSource = Okio.buffer(this.source(this.body.source()));
        }

        return this.cachedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalRead;
            long lastRead;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                this.lastRead = super.read(sink, byteCount);
                // A read of -1 at end of stream adds nothing, so the last call reports the same
                // total again. done is always passed as false, and total is whatever
                // contentLength() returns, which is -1 when the length is unknown.
                this.totalRead += this.lastRead == -1L ? 0L : this.lastRead;
                if (listener != null) {
                    listener.onProgress(this.totalRead, body.contentLength(), false);
                }

                return this.lastRead;
            }
        };
    }
}
