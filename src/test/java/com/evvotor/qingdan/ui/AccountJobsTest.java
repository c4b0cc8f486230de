/*
 * Drives the mine tab and the account screens by clicking their views in Robolectric, against a
 * fresh AccountServer per test. start() builds each screen and records its controller for
 * tearDown, and next() follows the intent a screen last started, checking its class. Network
 * replies are awaited with until(), which steps the main looper one task at a time so the
 * assertions see the state right after the reply; idle() only drains what is already queued.
 * Outcomes are read from the latest toast, dialog fragments found by tag, view text and
 * CacheUtils.
 */
package com.evvotor.qingdan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.FragmentMineBinding;
import com.evvotor.qingdan.net.HttpUtils;
import com.evvotor.qingdan.net.InterfaceManager.LoginNet;
import com.evvotor.qingdan.net.CacheUtils;
import com.evvotor.qingdan.net.common.CommonApiService;
import com.evvotor.qingdan.net.common.dto.RegisterUserDto;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.AccountServer;
import util.AppUtils;

/**
 * The mine tab and the account screens, run through their views against the
 * account server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Every controller built by start(), so tearDown can destroy each screen the test opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        HttpUtils.setBaseUrl(server.url());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.destroy();
        server.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through creation up to resumed and visible before the test
        // touches its views.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the screen that the given one started last. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // started screens in order; with none left it returns null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, such as work posted by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper's tasks one at a time until the network reply has been handled (at
     * most 10 s), so that the test sees the state right after it.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Deadline of 10 s of wall time for the reply to arrive.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // With nothing queued, sleeping lets the network thread post its reply; otherwise
            // exactly one task runs, so the loop stops at the first task after which the condition
            // holds.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(20);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Fails the test if the deadline passed without the condition becoming true.
        assertTrue(done.getAsBoolean());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Drains the looper so the click's posted work has run before the caller checks anything.
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // The latest toast stays readable until another one replaces it, so a match only shows
        // that the most recent toast had this text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers the name with password "pw" on the server; true if it was already taken. */
    private boolean taken(String name) {
        // Registering also takes the name when it is free, so callers use this both to check and
        // to create the user "tom".
        return !HttpUtils.getInstance().getService(CommonApiService.class).register(new RegisterUserDto(name, "pw")).success();
    }

    private MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Tab click followed by idle, so the mine fragment is showing before the caller reads its
        // binding.
        click(main, R.id.tab_mine);
        return main;
    }

    @Test
    public void registerRefusesBadInputThenLogsInTheNewUser() throws Exception {
        MainActivity main = mineTab();
        // While logged out, clicking the user name leads to the login screen.
        main.mineFragment.viewBinding.userName.performClick();
        LoginNotifyActivity login = next(main, LoginNotifyActivity.class);
        click(login, R.id.register_button);
        // The last controller in the list is the login screen's, since it was the last one
        // started.
        ActivityController<?> beneath = opened.get(opened.size() - 1);
        // Pausing and stopping it mirrors it being covered by the register screen, so its reply
        // handling runs while it is stopped.
        beneath.pause().stop();
        RegisterNotifyActivity register = next(login, RegisterNotifyActivity.class);

        // The checks run in this order: empty name, empty password, empty confirmation (reported
        // with the password message), then a mismatch.
        click(register, R.id.register_button);
        assertEquals("用户名不能为空", toast());
        type(register, R.id.user_name_edit, "tom");
        click(register, R.id.register_button);
        assertEquals("密码不能为空", toast());
        type(register, R.id.password_edit, "pw");
        click(register, R.id.register_button);
        assertEquals("密码不能为空", toast());
        type(register, R.id.confirm_password_edit, "px");
        click(register, R.id.register_button);
        assertEquals("两次输入的密码不一致", toast());
        type(register, R.id.confirm_password_edit, "pw");
        click(register, R.id.register_button);
        // With every field valid but the agreement not ticked, the "DialogHttp" dialog appears
        // instead of a request.
        assertNotNull(register.getSupportFragmentManager().findFragmentByTag("DialogHttp"));

        // Ticking the agreement lets the next click register for real.
        click(register, R.id.agree_layout);
        click(register, R.id.register_button);
        // The register screen finishes once registration succeeds, and the login that follows then
        // finishes the login screen.
        until(register::isFinishing);
        // the login reply comes while the login screen is still stopped beneath
        until(login::isFinishing);
        // Brought back to resumed before checking the cache and the server.
        beneath.restart().resume();
        assertEquals("tom", CacheUtils.getUserPassword().getUserName());
        assertTrue(taken("tom"));
        // Lets the mine fragment run its refresh so the name view shows the logged-in user.
        idle();
        assertEquals("tom", main.mineFragment.viewBinding.userName.getText().toString());
    }

    @Test
    public void registerShowsTheServerMessageForATakenName() throws Exception {
        // Called for its side effect: it registers "tom" first so the screen's request is refused.
        taken("tom");
        RegisterNotifyActivity register = start(RegisterNotifyActivity.class, new Intent());
        type(register, R.id.user_name_edit, "tom");
        type(register, R.id.password_edit, "pw");
        type(register, R.id.confirm_password_edit, "pw");
        click(register, R.id.agree_layout);
        click(register, R.id.register_button);
        until(() -> "用户名已存在".equals(toast()));
        // On the server's refusal the register screen stays open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginShowsTheServerMessageThenLogsInAndOut() throws Exception {
        taken("tom");
        MainActivity main = mineTab();
        FragmentMineBinding mine = main.mineFragment.viewBinding;
        mine.loginEntry.performClick();
        LoginNotifyActivity login = next(main, LoginNotifyActivity.class);

        click(login, R.id.login_button);
        assertEquals("用户名不能为空", toast());
        type(login, R.id.name_input, "tom");
        click(login, R.id.login_button);
        assertEquals("密码不能为空", toast());
        type(login, R.id.password_input, "bad");
        click(login, R.id.login_button);
        // As on the register screen, logging in without ticking the box shows the "DialogHttp"
        // dialog first.
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("DialogHttp"));
        click(login, R.id.check_box);
        click(login, R.id.login_button);
        until(() -> "用户名或密码错误".equals(toast()));
        // A wrong password leaves the login screen open with the server's message.
        assertFalse(login.isFinishing());

        type(login, R.id.password_input, "pw");
        click(login, R.id.login_button);
        until(login::isFinishing);
        idle();
        assertEquals("tom", mine.userName.getText().toString());
        // The exit item is shown only while a user is logged in, as the logout checks below
        // confirm.
        assertEquals(View.VISIBLE, mine.exitLoginItem.getVisibility());

        mine.exitLoginItem.performClick();
        idle();
        // Logging out asks first through a PublicDialog; only its confirm button clears the user.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PublicDialog");
        dialog.getDialog().findViewById(R.id.button_confirm).performClick();
        idle();
        assertEquals("未登录", mine.userName.getText().toString());
        assertEquals(View.GONE, mine.exitLoginItem.getVisibility());
        // After logout the cached user name is empty.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    /**
     * Registers and logs in through LoginNet directly, waiting for the cache, so the mine tab
     * opens already logged in.
     */
    private MainActivity loggedInMineTab() throws Exception {
        taken("tom");
        LoginNet.login("tom", "pw");
        until(() -> "tom".equals(CacheUtils.getUserPassword().getUserName()));
        return mineTab();
    }

    private DialogFragment dialog(FragmentActivity a, String tag) {
        // Idles first so a pending show has committed its fragment transaction before the tag
        // lookup.
        idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Types the account in DialogCancel and confirms it in PublicDialog 4. */
    private void deleteAccount(MainActivity main, String account) {
        // Flow for deleting: the delete item opens "DialogCancel", its confirm opens
        // "DialogHintLogout", and that dialog's confirm sends the request.
        main.mineFragment.viewBinding.deleteAccountItem.performClick();
        DialogFragment cancel = dialog(main, "DialogCancel");
        ((EditText) cancel.getDialog().findViewById(R.id.edt_content)).setText(account);
        cancel.getDialog().findViewById(R.id.tv_confirm).performClick();
        dialog(main, "DialogHintLogout").getDialog().findViewById(R.id.button_confirm).performClick();
    }

    @Test
    public void deleteAccountRefusesAnEmptyAccountThenRemovesTheUser() throws Exception {
        MainActivity main = loggedInMineTab();
        FragmentMineBinding mine = main.mineFragment.viewBinding;
        mine.deleteAccountItem.performClick();
        // Confirming with an empty account field shows a toast and never opens the second dialog.
        dialog(main, "DialogCancel").getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("账号不能为空", toast());
        assertNull(dialog(main, "DialogHintLogout"));

        // Naming an account other than the logged-in one is refused by the server, and the user
        // stays logged in.
        deleteAccount(main, "jerry");
        until(() -> "用户名或密码错误".equals(toast()));
        assertEquals("tom", mine.userName.getText().toString());

        deleteAccount(main, "tom");
        until(() -> "注销成功".equals(toast()));
        assertEquals("未登录", mine.userName.getText().toString());
        // Register now succeeds for "tom", so the server really removed the user.
        assertFalse(taken("tom"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndCapsTheCounter() throws Exception {
        MainActivity main = mineTab();
        main.mineFragment.viewBinding.feedbackItem.performClick();
        FeekCommitActivity feedback = next(main, FeekCommitActivity.class);
        click(feedback, R.id.submit_layout);
        assertEquals("请输入你的内容", toast());
        assertFalse(feedback.isFinishing());
        StringBuilder text = new StringBuilder();
        // 250 characters are typed; the field keeps 200 and the counter shows the cap, 200/200.
        for (int i = 0; i < 250; i++) text.append('字');
        type(feedback, R.id.content_edit, text.toString());
        assertEquals(200, ((EditText) feedback.findViewById(R.id.content_edit)).length());
        assertEquals("200/200", ((TextView) feedback.findViewById(R.id.submit_button)).getText().toString());
        // With text present, submitting shows the success toast and closes the screen without any
        // request being awaited.
        click(feedback, R.id.submit_layout);
        assertEquals("已成功提交", toast());
        assertTrue(feedback.isFinishing());
    }

    /**
     * Reads the bitmap's QR code with zxing after forcing each pixel to pure white or opaque
     * black.
     */
    private static String qr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Opaque white (-1) and fully transparent pixels become white and every other pixel black,
        // so coloured or see-through areas cannot confuse the binarizer.
        for (int i = 0; i < pixels.length; i++) pixels[i] = pixels[i] == -1 || pixels[i] >>> 24 == 0 ? -1 : 0xff000000;
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /**
     * Native graphics mode gives bitmaps real pixels, which the QR decoding needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareShowsTheDownloadQrAndSendsIt() throws Exception {
        MainActivity main = loggedInMineTab();
        main.mineFragment.viewBinding.shareItem.performClick();
        ShareAppActivity share = next(main, ShareAppActivity.class);
        ImageView icon = share.findViewById(R.id.share_icon);
        // The icon is set only after the download URL arrives from the server configs, so the test
        // waits for a bitmap drawable.
        until(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertEquals("邀请分享", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.url() + "download", qr(((BitmapDrawable) icon.getDrawable()).getBitmap()));

        click(share, R.id.share_text);
        // share_text starts a chooser, and the intent it wraps is read from EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image attached as EXTRA_STREAM is a file whose QR code holds the same download URL.
        assertEquals(server.url() + "download", qr(BitmapFactory.decodeStream(new FileInputStream(stream.getPath()))));
    }

    @Test
    public void shareSendsTextWithoutTheServerConfig() {
        ShareAppActivity share = start(ShareAppActivity.class, new Intent());
        click(share, R.id.share_text);
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppUtils.getDownloadUrl(share)));
        // The back button closes the share screen.
        click(share, R.id.iv_back);
        assertTrue(share.isFinishing());
    }

    @Test
    public void aboutShowsIconQqAndChannel() throws Exception {
        MainActivity main = mineTab();
        main.mineFragment.viewBinding.aboutItem.performClick();
        AboutMeActivity about = next(main, AboutMeActivity.class);
        // The icon loads after the screen opens, so the test waits for it before reading the
        // texts.
        until(() -> ((ImageView) about.findViewById(R.id.iv)).getDrawable() != null);
        assertEquals("客服QQ：10000", ((TextView) about.findViewById(R.id.tv_qq_value)).getText().toString());
        assertEquals("official", ((TextView) about.findViewById(R.id.tv_channel_value)).getText().toString());
    }

    /**
     * Follows the started HttpPrivacy3Activity, checks its title and returns the URL its WebView
     * loaded last.
     */
    private String page(Activity from, String title) {
        HttpPrivacy3Activity page = next(from, HttpPrivacy3Activity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void agreementAndPrivacyPagesLoadTheirUrls() {
        MainActivity main = mineTab();
        FragmentMineBinding mine = main.mineFragment.viewBinding;
        mine.agreementItem.performClick();
        // The agreement comes from a bundled asset file, the privacy policy from a remote page
        // with query parameters.
        assertEquals("file:///android_asset/user_agreement.html", page(main, "用户协议"));
        mine.privacyItem.performClick();
        assertEquals("http://policy-b.example/todolist.html?n=清单&gs=evvotor&qq=10000", page(main, "隐私政策"));

        // The register screen's two links open the same page screen with the same titles.
        RegisterNotifyActivity register = start(RegisterNotifyActivity.class, new Intent());
        click(register, R.id.user_agreement_text);
        page(register, "用户协议");
        click(register, R.id.privacy_policy_text);
        page(register, "隐私政策");
    }
}
