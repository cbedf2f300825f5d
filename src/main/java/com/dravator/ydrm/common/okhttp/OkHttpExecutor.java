/*
 * Builds the one OkHttpClient used by the request layer. It then registers a ProviderFactory
 * provider around that client for each pair of request-builder class and response type. The
 * constructor calls initClient. initClient rebuilds the client with timeouts, a persistent cookie
 * jar, a TLS socket factory over the platform default trust store, and Stetho and header-level
 * logging interceptors. Only then does it call HttpExecutor.initialize, so registerProviders runs
 * after the final client exists. getClient hands out that same client.
 */
package com.dravator.ydrm.common.okhttp;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dravator.ydrm.common.cookie.PersistentCookieJar;
import com.dravator.ydrm.common.request.HttpExecutor;
import com.dravator.ydrm.common.request.RequestFactory;
import com.dravator.ydrm.common.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class OkHttpExecutor extends HttpExecutor {
    /**
     * The default client here is only a builder template. initClient replaces it, and each
     * provider keeps whichever instance this field holds when registerProviders runs.
     */
    private OkHttpClient client = new OkHttpClient();

    public OkHttpExecutor(Context context) {
        // Client setup and provider registration both happen during construction, so the executor
        // can run requests as soon as the constructor returns.
        this.initClient(context);
    }

    /**
     * Takes the first X509TrustManager from the default TrustManagerFactory and builds a TLS
     * SSLContext on it. The context's socket factory is wrapped in TlsSocketFactory. The trust
     * manager is returned with the factory because OkHttp's sslSocketFactory overload needs both.
     */
    public static OkHttpExecutor.SslConfig createTrustConfig() {
        OkHttpExecutor.SslConfig config = new OkHttpExecutor.SslConfig();

        try {
            // system default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            // AssertionError is an Error, not an Exception, so a missing X509 manager or algorithm
            // escapes catch (Exception) blocks and makes construction of the executor fail.
            if (trustManager == null) {
                throw new AssertionError("no X509TrustManager found");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // uses the provider's default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            config.socketFactory = new OkHttpExecutor.TlsSocketFactory(sslContext.getSocketFactory());
            config.trustManager = trustManager;
            return config;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    public void initClient(Context context) {
        OkHttpClient.Builder builder = this.client.newBuilder();
        // The limits are 5 s to connect, 15 s between writes and 30 s between reads.
        builder.connectTimeout(5L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        // The Context is used only here, to build the cookie jar.
        builder.cookieJar(new PersistentCookieJar(context));
        OkHttpExecutor.SslConfig config = createTrustConfig();
        builder.sslSocketFactory(config.socketFactory, config.trustManager);
        // Network interceptors see each request actually sent on the wire, redirects included.
        // Stetho comes first, then the logging interceptor at HEADERS level, which logs request
        // and response lines and headers but no bodies, through LogUtils.debug.
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addNetworkInterceptor((new HttpLoggingInterceptor((message) -> {
            LogUtils.debug(message);
        })).setLevel(HttpLoggingInterceptor.Level.HEADERS));

        // The field must be assigned before super.initialize(), because registerProviders reads
        // this.client. In the reverse order the providers would be bound to the unconfigured
        // default client.
        this.client = builder.build();
        super.initialize();
    }

    /**
     * 统一使用 okHttp 实现
     */
    @Override
    protected void registerProviders() {
        // Each registration is keyed by the exact builder class and the exact response class.
        // Asking execute for a pair not listed here, such as a JSONObject from a MultipartBuilder,
        // throws IllegalStateException.
        this.registerProvider(RequestFactory.SimpleBuilder.class, InputStream.class, ProviderFactory.simpleStream(this.client));
        this.registerProvider(RequestFactory.SimpleBuilder.class, String.class, ProviderFactory.simpleString(this.client));
        this.registerProvider(RequestFactory.SimpleBuilder.class, JSONObject.class, ProviderFactory.simpleJsonObject(this.client));
        this.registerProvider(RequestFactory.SimpleBuilder.class, JSONArray.class, ProviderFactory.simpleJsonArray(this.client));
        this.registerProvider(RequestFactory.UrlBuilder.class, String.class, ProviderFactory.urlString(this.client));
        this.registerProvider(RequestFactory.UrlBuilder.class, JSONObject.class, ProviderFactory.urlJsonObject(this.client));
        this.registerProvider(RequestFactory.UrlBuilder.class, JSONArray.class, ProviderFactory.urlJsonArray(this.client));
        this.registerProvider(RequestFactory.GetBuilder.class, InputStream.class, ProviderFactory.getStream(this.client));
        this.registerProvider(RequestFactory.GetBuilder.class, String.class, ProviderFactory.getString(this.client));
        this.registerProvider(RequestFactory.GetBuilder.class, JSONObject.class, ProviderFactory.getJsonObject(this.client));
        this.registerProvider(RequestFactory.GetBuilder.class, JSONArray.class, ProviderFactory.getJsonArray(this.client));
        this.registerProvider(RequestFactory.TextBuilder.class, String.class, ProviderFactory.textString(this.client));
        this.registerProvider(RequestFactory.TextBuilder.class, JSONObject.class, ProviderFactory.textJsonObject(this.client));
        this.registerProvider(RequestFactory.TextBuilder.class, JSONArray.class, ProviderFactory.textJsonArray(this.client));
        this.registerProvider(RequestFactory.UploadBuilder.class, InputStream.class, ProviderFactory.uploadStream(this.client));
        this.registerProvider(RequestFactory.UploadBuilder.class, String.class, ProviderFactory.uploadString(this.client));
        this.registerProvider(RequestFactory.UploadBuilder.class, JSONObject.class, ProviderFactory.uploadJsonObject(this.client));
        this.registerProvider(RequestFactory.UploadBuilder.class, JSONArray.class, ProviderFactory.uploadJsonArray(this.client));
        // MultipartBuilder only has a String provider, and DownloadBuilder only a File provider.
        this.registerProvider(RequestFactory.MultipartBuilder.class, String.class, ProviderFactory.multipartString(this.client));
        this.registerProvider(RequestFactory.DownloadBuilder.class, File.class, ProviderFactory.download(this.client));
    }

    @Override
    public Object getClient() {
        // The client is returned typed as Object, so callers must cast it to OkHttpClient.
        return this.client;
    }

    /**
     * Carries the socket factory and its matching trust manager from createTrustConfig to the
     * client builder.
     */
    private static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Forwards every call to the wrapped factory. On each socket it creates, it limits the enabled
     * protocols to the listed TLS versions.
     */
    private static class TlsSocketFactory extends SSLSocketFactory {
        /**
         * Only these two versions stay enabled on each socket. Any version not in this array,
         * newer or older, is turned off.
         */
        private static final String[] TLS_PROTOCOLS = new String[]{"TLSv1.1", "TLSv1.2"};
        final SSLSocketFactory delegate;

        private TlsSocketFactory(SSLSocketFactory delegate) {
            this.delegate = delegate;
        }

        private Socket enableTls(Socket socket) {
            // Sockets that are not SSLSockets pass through unchanged.
            if (socket instanceof SSLSocket) {
                ((SSLSocket)socket).setEnabledProtocols(TLS_PROTOCOLS);
            }

            return socket;
        }

        /**
         * This overload layers TLS over an existing connected socket, which is the form OkHttp
         * uses for its connections.
         */
        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return this.enableTls(this.delegate.createSocket(s, host, port, autoClose));
        }

        /**
         * Cipher suites come unchanged from the delegate; the wrapper changes only protocol
         * versions.
         */
        @Override
        public String[] getDefaultCipherSuites() {
            return this.delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return this.delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return this.enableTls(this.delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return this.enableTls(this.delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return this.enableTls(this.delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return this.enableTls(this.delegate.createSocket(address, port, localAddress, localPort));
        }
    }
}
