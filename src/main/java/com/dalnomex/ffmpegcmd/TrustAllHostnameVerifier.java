/*
 * Supplies a hostname verifier whose verify call hands each hostname and session to the platform
 * default HttpsURLConnection verifier and returns its answer.
 */
package com.dalnomex.ffmpegcmd;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // 交由平台默认的主机名校验器进行校验
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
