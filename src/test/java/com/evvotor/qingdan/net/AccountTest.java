/*
 * Runs the account client calls against a fresh AccountServer per test, with HttpUtils pointed at
 * its URL before any request. Registration goes straight through CommonApiService and answers
 * synchronously, while login and deletion answer later through the default EventBus. The test
 * subscribes itself, queues every AutoLoginEvent and DeleteUserEvent in arrival order, and next()
 * takes them one at a time. Each outcome is then checked both in the event and in what CacheUtils
 * holds afterwards.
 */
package com.evvotor.qingdan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvotor.qingdan.net.InterfaceManager.LoginNet;
import com.evvotor.qingdan.net.common.CommonApiService;
import com.evvotor.qingdan.net.common.dto.RegisterUserDto;
import com.evvotor.qingdan.net.constants.FeatureEnum;
import com.evvotor.qingdan.net.event.AutoLoginEvent;
import com.evvotor.qingdan.net.event.DeleteUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import account.AccountServer;

/** Register, login, configs and account deletion against the stand-in account server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Filled by the subscriber methods, which may run on another thread, so a blocking queue is
     * used and next() can wait on it.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        // Must run before any call builds a request, or requests would not reach this test's
        // server.
        HttpUtils.setBaseUrl(server.url());
        // From here on onLogin and onDelete receive events, so this must come before any login or
        // delete call.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered before the server stops, so the bus stops delivering to this finished
        // instance.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onLogin(AutoLoginEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onDelete(DeleteUserEvent event) {
        events.add(event);
    }

    /**
     * poll yields null after 10 s and cast passes null through, so a missing event fails at the
     * caller's getter rather than hanging; an event of another type arriving first throws
     * ClassCastException.
     */
    private <T> T next(Class<T> type) throws InterruptedException {
        return type.cast(events.poll(10, TimeUnit.SECONDS));
    }

    /** The call HttpManager.register makes. */
    private ApiResponse register(String name, String password) {
        return HttpUtils.getInstance().getService(CommonApiService.class).register(new RegisterUserDto(name, password));
    }

    @Test
    public void registerTakesANameOnce() {
        assertTrue(register("tom", "pw").success());
        ApiResponse again = register("tom", "other");
        // The same name is refused on the second try even with a different password.
        assertFalse(again.success());
        assertEquals("用户名已存在", again.getMessage());
    }

    @Test
    public void loginChecksPasswordAndStoresUser() throws Exception {
        register("tom", "pw");
        LoginNet.login("tom", "bad");
        AutoLoginEvent failed = next(AutoLoginEvent.class);
        assertFalse(failed.isSuccess());
        assertEquals("用户名或密码错误", failed.getMsg());
        // A failed login leaves the cached user name empty.
        assertEquals("", CacheUtils.getUserPassword().getUserName());

        // NetManager.login is a second entry point that reports through the same AutoLoginEvent.
        NetManager.login("tom", "pw");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertEquals("tom", CacheUtils.getUserPassword().getUserName());
        assertEquals("pw", CacheUtils.getUserPassword().getPassword());
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    @Test
    public void loadConfigsFillsConfig() throws Exception {
        // loadConfigs posts no event, so the loop polls the cached config every 20 ms for at most
        // 10 s.
        LoginNet.loadConfigs();
        long end = System.currentTimeMillis() + 10000;
        while (CacheUtils.getLoginData().getConfig("app_download_url", null) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(server.url() + "download", CacheUtils.getLoginData().getConfig("app_download_url", null));
        assertEquals("1", CacheUtils.getLoginData().getConfig("is_need_pay", null));
    }

    @Test
    public void deleteAccountDeletesUser() throws Exception {
        register("tom", "pw");
        LoginNet.login("tom", "pw");
        assertTrue(next(AutoLoginEvent.class).isSuccess());

        LoginNet.deleteAccount("tom");
        assertTrue(next(DeleteUserEvent.class).isSuccess());
        // Deletion clears the cached user, and the name can be registered again.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertTrue(register("tom", "pw").success());
    }
}
