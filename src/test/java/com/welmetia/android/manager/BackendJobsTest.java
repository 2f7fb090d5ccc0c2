/*
 * Calls BaseManager's request methods directly, with a dynamic-proxy view standing in for a
 * screen, and records every view callback the manager makes as a pair of method name and first
 * argument. reply() notes how many callbacks exist, runs one request, waits for a new entry and
 * returns the first one added, so each test reads a result as the callback name plus the response
 * or RetrofitError. The tests register a user, then log in, read user info, fetch nodes and
 * connect, checking the stored session values and the server's error replies. One test also feeds
 * the connect reply into WireGuard's Config builder to check that the returned keys parse.
 */
package com.welmetia.android.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.lib.base.BaseView;
import com.welmetia.android.AppTestBase;
import com.lib.retrofit.RetrofitError;
import com.welmetia.android.modules.auth.request.CreateAccountRequest;
import com.welmetia.android.modules.auth.request.LoginRequest;
import com.welmetia.android.modules.auth.response.LoginResponse;
import com.welmetia.android.modules.auth.view.LoginMainView;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.request.ConnectRequest;
import com.welmetia.android.modules.main.request.DefaultServiceRequest;
import com.welmetia.android.modules.main.request.GetAllNationalVPNRequest;
import com.welmetia.android.modules.main.request.GetUserInfoRequest;
import com.welmetia.android.modules.main.response.ConnectResponse;
import com.welmetia.android.modules.main.response.DefaultNodeResponse;
import com.welmetia.android.modules.main.response.GetAllNationalVPNResponse;
import com.welmetia.android.modules.main.view.GetAllNationalVPNView;
import com.welmetia.android.viewmodel.Interfacelocal;
import com.welmetia.android.viewmodel.Peerlocal;
import com.wireguard.config.Config;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;


/**
 * The first jobs against the stand-in server, through BaseManager as the auth and home screens call it.
 */
public class BackendJobsTest extends AppTestBase {

    /**
     * The callback log is shared by every request in a test; reply() relies on its insertion order
     * to find the callbacks that came after a given request.
     */
    private final List<Object[]> callbacks = new ArrayList<>();
    private Context context;
    private BaseManager<BaseView> manager;

    @Before
    public void setUp() {
        context = app;
        // The proxy implements both view interfaces, so one manager can serve the login and
        // node-list calls; the cast to BaseView holds only because one of these interfaces is a
        // BaseView.
        BaseView view = (BaseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{LoginMainView.class, GetAllNationalVPNView.class},
                (proxy, method, args) -> {
                    // Object methods are answered here, so the manager can compare, hash or print
                    // the view without those calls entering the log: equals is identity, hashCode
                    // is 0 and toString is "view".
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
                    }
                    // Only the first argument is kept; a callback with no arguments is logged with
                    // null.
                    callbacks.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    return null;
                });
        manager = new BaseManager<>(context, view);
    }

    /** Runs a request and returns the first view callback {name, first argument} it brings. */
    private Object[] reply(Runnable request) throws InterruptedException {
        // The size is taken before the request runs, so callbacks from earlier requests are not
        // mistaken for this reply.
        int before = callbacks.size();
        request.run();
        idleUntil("a reply", () -> callbacks.size() > before);
        // The first new entry, at index before, is returned; any later callbacks stay in the log.
        return callbacks.get(before);
    }

    private void register(String name) throws InterruptedException {
        // The test fails here unless the first callback is onSuccessCreateAccount; the password
        // and repeated password match so the form is accepted.
        assertEquals("onSuccessCreateAccount", reply(() -> manager.register(new CreateAccountRequest.Builder().context(context).username(name)
                .email(name + "@example.com").password("secret1").repassword("secret1").device_name("Pixel").build()))[0]);
    }

    private Object[] login(String name, String password) throws InterruptedException {
        // The raw callback is returned, so a test can check either a success or an error reply.
        return reply(() -> manager.login(new LoginRequest.Builder().context(context).username(name).password(password).device_name("Pixel").build()));
    }

    private Object[] connect(String node) throws InterruptedException {
        // Uses whatever token the manager holds at the time, so register or login has to run
        // first.
        return reply(() -> manager.connectService(new ConnectRequest.Builder().context(context).token(manager.getLoginToken()).node(node)
                .connect_imei("imei-1").build(), false));
    }

    @Test
    public void registerThenLogInStoresTokenAndReadsUserInfo() throws Exception {
        register("alice");
        Object[] login = login("alice", "secret1");
        assertEquals("onSuccessLogin", login[0]);
        assertEquals(((LoginResponse) login[1]).getToken(), manager.getLoginToken());
        // The stored name is blanked first, so the check below proves that getUserInfo wrote it
        // back rather than login leaving it in place.
        manager.setUserName("");
        assertEquals("onSuccessGetUserInfo", reply(() -> manager.getUserInfo(new GetUserInfoRequest.Builder().context(context).token(manager.getLoginToken()).build()))[0]);
        assertEquals("alice", manager.getUserName());
        assertEquals("alice@example.com", manager.getUserEmail());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        register("bob");
        Object[] login = login("bob", "wrong-password");
        assertEquals("onErrorResponse", login[0]);
        // The RetrofitError keeps the request path and the server's message text.
        assertEquals("/user/login", ((RetrofitError) login[1]).getUrl());
        assertEquals("Wrong username or password.", ((RetrofitError) login[1]).getMessage());
    }

    @Test
    public void freeNodeConnectGivesKeysThatWireGuardAccepts() throws Exception {
        register("carol");
        Object[] node = reply(() -> manager.getDefaultService(new DefaultServiceRequest.Builder().context(context).token(manager.getLoginToken()).build()));
        // The second element of the callback is the response, here the default node for a free
        // account.
        NationalChildVPNModel free = ((DefaultNodeResponse) node[1]).getDefaultnode();
        // Nodes are addressed by their nation key in the connect request.
        Object[] connect = connect(free.getNationKey());
        assertEquals("onSuccessConnect", connect[0]);
        ConnectResponse response = (ConnectResponse) connect[1];
        Peerlocal peer = new Peerlocal();
        peer.setPublicKey(response.getPublic_key());
        // The endpoint joins the node's IP address and the port from the reply as "host:port".
        peer.setEndpoint(free.getNationIpAddress() + ":" + response.getEnd_point());
        peer.setAllowedIps("0.0.0.0/0");
        Interfacelocal face = new Interfacelocal();
        face.setPrivateKey(response.getPrivate_key());
        face.setAddresses(response.getIp());
        face.setDnsServers(response.getDns());
        // resolve() turns the local models into WireGuard's Interface and Peer, so building throws
        // if the reply's keys or addresses don't parse.
        Config config = new Config.Builder().setInterface(face.resolve()).addPeer(peer.resolve()).build();
        // Round trip: the peer's key, encoded back to Base64, must equal the string the server
        // sent.
        assertEquals(response.getPublic_key(), config.getPeers().get(0).getPublicKey().toBase64());
        // The interface's public key is derived from the private key in the reply.
        assertNotNull(config.getInterface().getKeyPair().getPublicKey());
    }

    @Test
    public void freeAccountIsRefusedOnAVipNode() throws Exception {
        register("dave");
        GetAllNationalVPNResponse all = (GetAllNationalVPNResponse) reply(() -> manager.getNationalList(new GetAllNationalVPNRequest.Builder()
                .context(context).token(manager.getLoginToken()).build()))[1];
        NationalChildVPNModel vip = null;
        // The loops select the first child node whose vlevel parses to a number above 1; once vip
        // is set, the ternary keeps it for all later nodes. Integer.parseInt throws
        // NumberFormatException on a level that is not a number.
        for (NationalVPNModel nation : all.getNationalVPNModelList()) {
            for (NationalChildVPNModel child : nation.getNationalChildVPNModel()) {
                vip = vip == null && Integer.parseInt(child.getVlevel()) > 1 ? child : vip;
            }
        }
        String node = vip.getNationKey();
        Object[] connect = connect(node);
        assertEquals("onErrorResponse", connect[0]);
        assertEquals("/vpn/connect", ((RetrofitError) connect[1]).getUrl());
        // The status code is compared as a string, "1003".
        assertEquals("1003", ((RetrofitError) connect[1]).getStatusCode());
    }
}
