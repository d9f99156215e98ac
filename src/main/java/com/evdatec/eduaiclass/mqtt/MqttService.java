package com.evdatec.eduaiclass.mqtt;

import android.content.Context;

import com.evdatec.library_base.util.MLog;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app's one MQTT connection (a plain singleton, not an Android service). The main screen connects
 * it with the settings the platform hands out; lesson screens subscribe to their lesson topic, and
 * every message that arrives is posted to EventBus as an MqttMsgEvent.
 * <p>
 * All client work runs in order on one background thread, so callers never block. Topics asked for
 * before the connection is up, or while it is down, are remembered and subscribed once it is
 * (re)connected.
 */
public class MqttService {

    private static final String TAG = "MqttService";
    private static final int RETRY_SECONDS = 5;

    private static MqttService instance;

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "mqtt");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Topics to stay subscribed to, with their QoS.
     */
    private final Map<String, Integer> topics = new ConcurrentHashMap<>();
    private volatile String preTopic;
    // Touched only on the worker thread.
    private MqttClient client;
    private int generation;

    private MqttService() {
    }

    public static synchronized MqttService getInstance() {
        if (instance == null) {
            instance = new MqttService();
        }
        return instance;
    }

    /**
     * Connects to brokerTcp (e.g. "tcp://host:1883") as clientId, with clientId as user name and the
     * given password. A previous connection is closed first. A first connect that fails is retried
     * every few seconds until it succeeds or another connect replaces it; a connection lost later is
     * restored by the client itself.
     *
     * @param preTopic prefix of the lesson topics, returned by getPreTopic
     */
    public void connectMqttService(Context context, String brokerTcp, String clientId, String password, String preTopic) {
        this.preTopic = preTopic;
        worker.execute(() -> {
            generation++;
            closeClient();
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(20);
            options.setUserName(clientId);
            if (password != null) {
                options.setPassword(password.toCharArray());
            }
            MqttClient newClient;
            try {
                newClient = new MqttClient(brokerTcp, clientId, new MemoryPersistence());
            } catch (MqttException | IllegalArgumentException e) {
                MLog.e(TAG, "connectMqttService: bad settings " + brokerTcp + ": " + e);
                return;
            }
            newClient.setCallback(new Callback());
            client = newClient;
            connect(generation, newClient, options);
        });
    }

    public String getPreTopic() {
        return preTopic;
    }

    public void subscribeTopic(String topic, int qos) {
        topics.put(topic, qos);
        worker.execute(() -> {
            if (client == null || !client.isConnected()) return;
            try {
                client.subscribe(topic, qos);
                MLog.d(TAG, "subscribed " + topic);
            } catch (MqttException e) {
                MLog.e(TAG, "subscribe " + topic + ": " + e);
            }
        });
    }

    public void unSubsrcibeTopic(String topic) {
        topics.remove(topic);
        worker.execute(() -> {
            if (client == null || !client.isConnected()) return;
            try {
                client.unsubscribe(topic);
            } catch (MqttException e) {
                MLog.e(TAG, "unsubscribe " + topic + ": " + e);
            }
        });
    }

    /**
     * Publishes json (UTF-8) to topic. Dropped, with a log line, while not connected.
     */
    public void publishMessage(String json, String topic) {
        worker.execute(() -> {
            if (client == null || !client.isConnected()) {
                MLog.e(TAG, "publish to " + topic + " dropped: not connected");
                return;
            }
            try {
                MqttMessage message = new MqttMessage(json.getBytes(StandardCharsets.UTF_8));
                message.setQos(1);
                client.publish(topic, message);
            } catch (MqttException e) {
                MLog.e(TAG, "publish to " + topic + ": " + e);
            }
        });
    }

    private void connect(int connectGeneration, MqttClient mqttClient, MqttConnectOptions options) {
        if (connectGeneration != generation) return;
        try {
            mqttClient.connect(options);
            MLog.d(TAG, "connected to " + mqttClient.getServerURI());
            subscribeAll();
        } catch (MqttException e) {
            MLog.e(TAG, "connect to " + mqttClient.getServerURI() + " failed: " + e);
            worker.schedule(() -> connect(connectGeneration, mqttClient, options), RETRY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void subscribeAll() {
        if (client == null || !client.isConnected()) return;
        for (Map.Entry<String, Integer> entry : topics.entrySet()) {
            try {
                client.subscribe(entry.getKey(), entry.getValue());
                MLog.d(TAG, "subscribed " + entry.getKey());
            } catch (MqttException e) {
                MLog.e(TAG, "subscribe " + entry.getKey() + ": " + e);
            }
        }
    }

    private void closeClient() {
        if (client == null) return;
        try {
            if (client.isConnected()) {
                client.disconnect(1000);
            }
        } catch (MqttException e) {
            MLog.e(TAG, "disconnect: " + e);
        }
        try {
            client.close(true);
        } catch (MqttException e) {
            MLog.e(TAG, "close: " + e);
        }
        client = null;
    }

    private class Callback implements MqttCallbackExtended {

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // The session is clean, so subscriptions are renewed after an automatic reconnect. Not
            // done on this callback thread, whose blocking calls would wait on themselves.
            if (reconnect) {
                worker.execute(MqttService.this::subscribeAll);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            MLog.e(TAG, "connection lost: " + cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            EventBus.getDefault().post(new MqttMsgEvent(topic, message));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }
}
