/*
 * Brings a WireGuard tunnel up and down through the application's tunnel manager, using keys from
 * a real connect reply. connectReply registers a user over a plain HttpURLConnection and posts a
 * connect request with that user's token; config() turns the reply into a WireGuard Config.
 * await() pumps Robolectric's main looper until a state change completes and checks that it
 * completed on the main looper. The before hook makes VPN consent appear already granted, so
 * setState does not stop at a consent screen.
 */
package com.welmetia.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.welmetia.android.AppTestBase;
import com.welmetia.android.Application;
import com.welmetia.android.viewmodel.Interfacelocal;
import com.welmetia.android.viewmodel.Peerlocal;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.BadConfigException;
import com.wireguard.config.Config;
import com.wireguard.config.Peer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowVpnService;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;

public class TunnelManagerTest extends AppTestBase {

    @Before
    public void grantConsent() {
        ShadowVpnService.setPrepareResult(null); // VPN consent granted
    }

    @Test
    public void connectReplyBringsTunnelUpThenDown() throws Exception {
        // The tunnel starts DOWN under the name "Free 1", owned by the tunnel manager that
        // Application holds.
        ObjTunnel tunnel = new ObjTunnel(Application.getTunnelManager(), config(connectReply()), "Free 1", Tunnel.State.DOWN);
        assertEquals(Tunnel.State.UP, await(tunnel.setState(Tunnel.State.UP)));
        // After coming up, the application tracks this exact instance as its current tunnel.
        assertSame(tunnel, Application.getCurrentObjTunnel());
        assertEquals(Tunnel.State.UP, Application.getCurrentObjTunnel().getState());
        assertEquals(Tunnel.State.DOWN, await(tunnel.setState(Tunnel.State.DOWN)));
        assertEquals(Tunnel.State.DOWN, Application.getCurrentObjTunnel().getState());
        // Once the tunnel is down, the backend reports no running tunnels.
        assertTrue(Application.getBackend().getRunningTunnelNames().isEmpty());
    }

    @Test(expected = BadConfigException.class)
    public void replyWithMalformedKeyIsRefused() throws Exception {
        Map<String, Object> reply = connectReply();
        // A value that is not a Base64 key must make config() throw BadConfigException, so no
        // tunnel is created from it.
        reply.put("public_key", "not-a-key");
        config(reply);
    }

    /** The steps of HomeActivity.onSuccessConnect (the node's address before the port) and connectVPN. */
    private static Config config(Map<String, Object> reply) throws Exception {
        Peerlocal peerlocal = new Peerlocal();
        // The local model's setters take text, so the keepalive is passed as the string "15".
        peerlocal.setPersistentKeepalive("15");
        peerlocal.setPublicKey((String) reply.get("public_key"));
        peerlocal.setEndpoint("127.0.0.1:" + reply.get("end_point"));
        peerlocal.setAllowedIps((String) reply.get("allow_ips"));
        Collection<Peer> peers = new ArrayList<>();
        peers.add(peerlocal.resolve());
        Interfacelocal interfacelocal = new Interfacelocal();
        interfacelocal.setPrivateKey((String) reply.get("private_key"));
        interfacelocal.setAddresses((String) reply.get("ip"));
        interfacelocal.setDnsServers((String) reply.get("dns"));
        return new Config.Builder().setInterface(interfacelocal.resolve()).addPeers(peers).build();
    }

    private Map<String, Object> connectReply() throws Exception {
        // Registration returns a token in its data, which the connect request then carries; "ff-1"
        // is the node key requested.
        String token = (String) post("/user/register", "username=tunnel&email=tunnel@example.com&password=secret1&repassword=secret1").get("token");
        return post("/vpn/connect", "token=" + token + "&node=ff-1");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // setDoOutput makes the request a POST with the form as its body.
        connection.setDoOutput(true);
        connection.setRequestProperty("imei", "test-device");
        // The form goes out without URL encoding, so values must not contain '&' or '='.
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Gson reads JSON numbers in an untyped Map as Double, hence the comparison with
            // 200.0; the envelope's toString is the failure message, so a refusal shows the
            // server's whole reply.
            Map<String, Object> envelope = new Gson().fromJson(reader, Map.class);
            assertEquals(envelope.toString(), 200.0, envelope.get("code"));
            return (Map<String, Object>) envelope.get("data");
        }
    }

    /** Idles the main looper until the stage completes, and checks it completed there. */
    private static <T> T await(CompletionStage<T> stage) throws Exception {
        // A one-element array lets the lambda record which looper ran the completion.
        boolean[] onMain = {false};
        CompletableFuture<T> future = stage.whenComplete((value, e) -> onMain[0] = Looper.myLooper() == Looper.getMainLooper()).toCompletableFuture();
        // Up to 500 rounds of 10 ms, about 5000 ms in all, each idling the main looper so that
        // posted work runs.
        for (int i = 0; i < 500 && !future.isDone(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This fails both when the completion ran on another thread and when it never ran.
        assertTrue(onMain[0]);
        // With a timeout of 0 the future must already be done, or get throws TimeoutException; a
        // failed stage surfaces as ExecutionException.
        return future.get(0, TimeUnit.SECONDS);
    }
}
