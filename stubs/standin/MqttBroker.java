/*
 * Stand-in for the platform's MQTT broker (a host): the served Moquette broker (io.moquette:
 * moquette-broker) run in this process on 127.0.0.1, TLS only, as MqttManager connects with
 * "ssl://" and Paho's default SSLSocketFactoryFactory. start() makes a self-signed certificate for
 * 127.0.0.1/localhost with the JDK's keytool and names its store as this JVM's trust store
 * (javax.net.ssl.trustStore*), so that factory trusts the broker; the app is pointed at url()
 * through RetrofitServiceHelper's MQTT_URL setting. Any user name and password are accepted and
 * nothing is persisted. publish() sends a message to the subscribed clients, as the platform does.
 */
package standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttFixedHeader;
import io.netty.handler.codec.mqtt.MqttMessageType;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttPublishVariableHeader;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public final class MqttBroker {

    private static Server server;
    private static String url;
    private static File folder;

    private MqttBroker() {
    }

    /**
     * Starts the broker once and returns its URL, "ssl://127.0.0.1:" + port.
     */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return url;
        }
        folder = Files.createTempDirectory("mqtt-standin").toFile();
        folder.deleteOnExit();
        // Robolectric loads this class once per sandbox, while the trust store setting is the JVM's:
        // a broker started from another sandbox serves with the key store made first, so both are trusted.
        String trusted = System.getProperty("javax.net.ssl.trustStore");
        File keyStore;
        String password;
        if (trusted != null && trusted.endsWith("broker.p12")) {
            keyStore = new File(trusted);
            password = System.getProperty("javax.net.ssl.trustStorePassword");
        } else {
            keyStore = new File(folder, "broker.p12");
            keyStore.deleteOnExit();
            password = Long.toHexString(new SecureRandom().nextLong());
            makeCertificate(keyStore, password);
        }

        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "disabled");
        config.setProperty("ssl_port", "0");
        config.setProperty("jks_path", keyStore.getAbsolutePath());
        config.setProperty("key_store_type", "pkcs12");
        config.setProperty("key_store_password", password);
        config.setProperty("key_manager_password", password);
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("data_path", folder.getAbsolutePath());
        Server broker = new Server();
        broker.startServer(new MemoryConfig(config));

        System.setProperty("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        // The listening port is read once the bind completes (Moquette reports 0 before that).
        int port = broker.getSslPort();
        for (long end = System.currentTimeMillis() + 10_000; port == 0 && System.currentTimeMillis() < end; port = broker.getSslPort()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }
        server = broker;
        url = "ssl://127.0.0.1:" + port;
        return url;
    }

    /** The running broker's URL, null when stopped. */
    public static synchronized String url() {
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
            url = null;
        }
    }

    /**
     * Sends payload (UTF-8) on topic to the clients subscribed to it, at QoS 1.
     */
    public static synchronized void publish(String topic, String payload) {
        if (server == null) {
            throw new IllegalStateException("MQTT broker stand-in not started");
        }
        MqttPublishMessage message = new MqttPublishMessage(
                new MqttFixedHeader(MqttMessageType.PUBLISH, false, MqttQoS.AT_LEAST_ONCE, false, 0),
                new MqttPublishVariableHeader(topic, 1),
                Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8));
        server.internalPublish(message, "standin");
    }

    private static void makeCertificate(File keyStore, String password) throws IOException {
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048",
                "-alias", "broker", "-dname", "CN=localhost", "-ext", "san=ip:127.0.0.1,dns:localhost",
                "-validity", "30", "-keystore", keyStore.getAbsolutePath(), "-storetype", "PKCS12",
                "-storepass", password, "-keypass", password)
                .redirectErrorStream(true)
                .start();
        try {
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                process.destroy();
                throw new IOException("keytool could not make the broker's certificate");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
