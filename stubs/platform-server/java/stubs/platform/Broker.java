// Stand-in for the classroom platform server (not the real one): the MQTT side. An embedded
// moquette broker takes the place of the platform's EMQX broker, and
// emqx-mqtt/api/v1/mqtt/getMQTTConnectConfigInfo hands out its address.
package stubs.platform;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Reply;
import stubs.platform.Store.User;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

final class Broker {
    private final Server server = new Server();
    final String host;
    final int port;
    /** The password handed to clients; the broker accepts any (anonymous allowed). */
    final String clientPwd = UUID.randomUUID().toString().replace("-", "");

    Broker(String host, int port) throws IOException {
        this.host = host;
        this.port = port == 0 ? freePort() : port;
        Properties p = new Properties();
        p.setProperty("host", host);
        p.setProperty("port", String.valueOf(this.port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        server.startServer(new MemoryConfig(p));
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    void publish(String topic, String json) {
        MqttPublishMessage msg = MqttMessageBuilders.publish()
                .topicName(topic)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false)
                .payload(Unpooled.copiedBuffer(json.getBytes(StandardCharsets.UTF_8)))
                .build();
        server.internalPublish(msg, "platform-server");
    }

    void stop() {
        server.stopServer();
    }

    /** emqx-mqtt/api/v1/mqtt/getMQTTConnectConfigInfo ?token&clientId&clientName */
    void register(Map<String, Handler> routes, Store store) {
        routes.put("emqx-mqtt/api/v1/mqtt/getMQTTConnectConfigInfo", r -> {
            User u = store.userForToken(r.token());
            String clientId = r.param("clientId");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("brokerTcp", "tcp://" + host + ":" + port);
            data.put("clientPwd", clientPwd);
            data.put("preTopic", store.preTopic);
            data.put("clientId", clientId == null || clientId.isEmpty() ? u.userId : clientId);
            data.put("clientName", r.param("clientName"));
            data.put("qos", 2);
            return Reply.ok(data);
        });
    }
}
