/*
 * Tests the housing fund pages: the home page opened from the dashboard, fund login and
 * registration, the property-fee withdrawal and its balance limit, and the switch of owner
 * relation. The last test checks that the server refuses fund requests whose encrypted app key or
 * signature is wrong. Most tests first make the signed-in user certified with certified, whose id
 * card chooses the fund account. They then open a page from the dashboard, or directly with an
 * Intent extra, and follow each activity it starts. The last test skips the pages and calls the
 * API service with requests built by cardRequest.
 */
package com.zallatix.wmxt.gjjhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.gjj.GJJHomeBean;
import com.zallatix.wmxt.model.gjj.GjjInfoToCardBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.gjj.GJJHomeActivity;
import com.zallatix.wmxt.ui.gjj.GjjLoginActivity;
import com.zallatix.wmxt.ui.gjj.GjjRegisActivity;
import com.zallatix.wmxt.ui.gjj.GjjSelectActivity;
import com.zallatix.wmxt.ui.gjj.GjjShowInfoActivity;
import com.zallatix.wmxt.ui.gjj.GjjWuYeUpOneActivity;
import com.zallatix.wmxt.ui.gjj.GjjWuYeUpTwoActivity;
import com.zallatix.wmxt.ui.user.IdCertifyActivity;
import com.zallatix.wmxt.utils.gjj.AesUtil;

import org.junit.Test;

import stubserver.State;

/** Housing fund: the fund page, fund login and registration, property-fee withdrawal. */
public class GjjTest extends DashboardEntry {

    /** Holder of the registered fund account of gjj.json (password 135790). */
    static final String ZHANG = "429004198506120316";
    /** Holder of the fund account of gjj.json not yet registered (reserved phone 13972800002). */
    static final String WANG = "429004199003151510";

    /**
     * Signs in with the shared test password and sets the certification status, id card and name
     * on the returned user; the uncertified test skips this step.
     */
    private State.User certified(String phone, String idCard, String name) {
        State.User u = signIn(phone, "abc123");
        u.idCertifyStatus = 1;
        u.idCard = idCard;
        u.realName = name;
        return u;
    }

    /**
     * Sets the field's text directly, without sending key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void certifiedUserSeesTheFundAccountOfTheirIdCard() {
        certified("13900000001", ZHANG, "张建国");
        tapDashboardItem("公积金");
        GJJHomeActivity page = (GJJHomeActivity) follow();
        assertEquals("张建国", text(page, R.id.tv_gjj_account_name));
        assertEquals("204001852301", text(page, R.id.tv_gjj_account));
        assertEquals("仙桃市第一中学", text(page, R.id.tv_gjj_company_pay));
        assertEquals("正常", text(page, R.id.tv_gjj_account_statu));
        // The balance is shown with two decimals, for example 18650.00.
        assertEquals("18650.00", text(page, R.id.tv_gjj_balance));
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("个人账号", "单位账号", "账户余额"))); // the values' labels
        assertTrue(reachable(page.findViewById(R.id.gjj_tq)));
        assertFalse(texts(page).contains("日期")); // no placeholder where the fund sends no value
        assertTrue(((android.widget.ImageView) page.findViewById(R.id.img_back)).getDrawable() != null); // the back arrow shows
    }

    @Test
    public void uncertifiedUserIsSentToIdVerification() {
        signIn("13900000002", "abc123");
        tapDashboardItem("公积金");
        // The dashboard tap starts the identity verification activity and not the fund page.
        assertEquals(IdCertifyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registerTheFundAccountThenLogIn() {
        certified("13900000003", WANG, "王磊");
        // The home page is opened directly with the id card extra, without going through the
        // dashboard.
        GJJHomeActivity page = open(GJJHomeActivity.class, new Intent().putExtra("idCard", WANG));
        tap(page, R.id.gjj_tq);
        GjjLoginActivity login = (GjjLoginActivity) follow();
        // The login field already holds the id card passed to the home page.
        assertEquals(WANG, text(login, R.id.et_username));
        assertTrue(masked(login, R.id.et_password));
        type(login, R.id.et_password, "246810");
        tap(login, R.id.tv_login);
        assertEquals("该公积金账户尚未注册，请先注册", lastToast());

        tap(login, R.id.tv_regis);
        GjjRegisActivity regis = (GjjRegisActivity) follow();
        assertEquals("王磊", text(regis, R.id.ed_name));
        // The name comes from the certified user, and the phone is the reserved phone of WANG's
        // fund account.
        assertEquals("13972800002", text(regis, R.id.ed_phone));
        assertTrue(texts(regis).containsAll(java.util.Arrays.asList("身份证号", "姓名", "手机号")));
        assertEquals("请输入身份证号", ((EditText) regis.findViewById(R.id.ed_username)).getHint().toString());
        assertEquals("请输入验证码", ((EditText) regis.findViewById(R.id.ed_sure_code)).getHint().toString());
        assertTrue(reachable(regis.findViewById(R.id.tv_regis)));
        assertTrue(masked(regis, R.id.ed_pwd) && masked(regis, R.id.ed_sure_pwd));
        assertSame(regis.findViewById(R.id.ed_sure_code).getParent(), regis.findViewById(R.id.tv_code).getParent()); // the code button beside its field
        // Tapping tv_code requests an SMS code for the reserved phone, and the next line reads
        // that code from state(), so these two steps must stay in this order.
        tap(regis, R.id.tv_code);
        type(regis, R.id.ed_sure_code, state().lastSmsCode("13972800002"));
        type(regis, R.id.ed_pwd, "246810");
        type(regis, R.id.ed_sure_pwd, "246810");
        tap(regis, R.id.tv_regis);
        assertEquals("注册成功", lastToast());
        // The registration page finishes after success; the login page opened earlier is still
        // there, and the same password now logs in.
        assertTrue(regis.isFinishing());

        tap(login, R.id.tv_login);
        assertEquals(GjjSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withdrawForPropertyFeesUpToTheAvailableBalance() {
        certified("13900000004", ZHANG, "张建国");
        GjjLoginActivity login = open(GjjLoginActivity.class, new Intent().putExtra("idcard", ZHANG));
        type(login, R.id.et_password, "135790");
        tap(login, R.id.tv_login);
        GjjSelectActivity select = (GjjSelectActivity) follow();
        RecyclerView types = select.findViewById(R.id.rvlist);
        // The type at position 5 is not available yet and only gives a toast; position 0 is the
        // property-fee type used in the rest of the test.
        tap(rowAt(types, 5));
        tap(select, R.id.tv_sure);
        assertEquals("功能持续开发中...", lastToast());
        tap(rowAt(types, 0));
        android.widget.ImageView tick = rowAt(types, 0).findViewById(R.id.iv_gou);
        // The tick has to be both shown and have an image to count as visible to the user.
        assertTrue(tick.isShown() && tick.getDrawable() != null);   // the chosen type is ticked
        tap(select, R.id.tv_sure);

        GjjShowInfoActivity info = (GjjShowInfoActivity) follow();
        assertEquals("204001852301", text(info, R.id.tv_account));
        assertTrue(reachable(info.findViewById(R.id.tv_submit)));
        tap(info, R.id.tv_submit);
        GjjWuYeUpOneActivity one = (GjjWuYeUpOneActivity) follow();
        assertEquals("李秀兰", text(one, R.id.v_name2));   // the co-owner the fund centre has
        assertEquals("429004198809230424", text(one, R.id.v_num2));

        // a bill above what may be drawn (18650.00 less 1200.00 frozen) is refused
        type(one, R.id.ed_money, "17450.01");
        assertTrue(reachable(one.findViewById(R.id.tv_next)));
        tap(one, R.id.tv_next);
        GjjWuYeUpTwoActivity two = (GjjWuYeUpTwoActivity) follow();
        assertEquals("17450.00元", text(two, R.id.tv_kyje));
        assertTrue(reachable(two.findViewById(R.id.tv_next)));
        // A larger top means lower on the page, so the submit button sits below the account
        // fields.
        assertTrue(top(two, R.id.tv_js) > top(two, R.id.tv_yhzh));   // 提交 after the fields
        tap(two, R.id.tv_js);
        assertEquals("提取金额超过可提取余额17450.00元", lastToast());
        // Finishing page two goes back to page one, where the amount is typed again.
        two.finish();

        type(one, R.id.ed_money, "860.00");
        tap(one, R.id.tv_next);
        two = (GjjWuYeUpTwoActivity) follow();
        tap(two, R.id.tv_js);

        GJJHomeActivity page = open(GJJHomeActivity.class, new Intent().putExtra("idCard", ZHANG));
        // 18650.00 minus the 860.00 drawn gives 17790.00; the frozen 1200.00 is not subtracted
        // from the balance shown.
        assertEquals("17790.00", text(page, R.id.tv_gjj_balance));
    }

    @Test
    public void switchingTheRelationLetsTheOtherOwnerRowBeEdited() {
        certified("13900000006", ZHANG, "张建国");
        GjjLoginActivity login = open(GjjLoginActivity.class, new Intent().putExtra("idcard", ZHANG));
        type(login, R.id.et_password, "135790");
        tap(login, R.id.tv_login);
        // Without choosing a type, confirming on the select page still opens the info page here,
        // and its submit button opens page one.
        tap(follow(), R.id.tv_sure);
        tap(follow(), R.id.tv_submit);
        GjjWuYeUpOneActivity one = (GjjWuYeUpOneActivity) follow();
        // Tapping tv_btn1 and then tv_btn2 switches the relation, after which row 1 can be edited;
        // tapping tv_btn1 again makes row 2 editable.
        tap(one, R.id.tv_btn1);
        tap(one, R.id.tv_btn2);
        assertTrue(one.findViewById(R.id.v_name1).isEnabled() && one.findViewById(R.id.v_num1).isEnabled());
        tap(one, R.id.tv_btn1);
        assertTrue(one.findViewById(R.id.v_name2).isEnabled() && one.findViewById(R.id.v_num2).isEnabled());
    }

    /** A fund request whose encrypted app key or signature is not the app's is refused. */
    @Test
    public void tamperedOrBadlySignedFundRequestIsRefused() {
        certified("13900000005", ZHANG, "张建国");
        ApiService api = BaseApplication.get(app).getNetComponent().getApiService();
        String token = state().issueToken(state().userByPhone("13900000005"));

        // The accepted request encrypts the app key with the same second argument that cardRequest
        // uses for userId and appid, and sends no signature.
        GjjInfoToCardBean request = cardRequest(AesUtil.encrypt("APP_KEY_PLACEHOLDER", "AES_KEY_PLACEHOLDER"), null);
        Result<GJJHomeBean> good = api.toWrap(token, request).toBlocking().first();
        assertEquals("204001852301", good.getData().getAccnum());

        // Only the second encryption argument differs from the accepted request, and the server
        // answers with errcode 5001.
        Result<GJJHomeBean> tampered = api.toWrap(token,
                cardRequest(AesUtil.encrypt("APP_KEY_PLACEHOLDER", "ANOTHER_KEY"), null)).toBlocking().first();
        assertEquals(5001, tampered.getErrcode());
        // A correctly encrypted key sent with a non-null signature also gets 5001, together with
        // the signature-check message.
        Result<GJJHomeBean> signed = api.toWrap(token,
                cardRequest(AesUtil.encrypt("APP_KEY_PLACEHOLDER", "AES_KEY_PLACEHOLDER"), "c2lnbmF0dXJl")).toBlocking().first();
        assertEquals(5001, signed.getErrcode());
        assertEquals("签名校验失败", signed.getErrtext());
    }

    /** The fund card request as GJJHomePresenter builds it, with the given encrypted app key and signature. */
    private static GjjInfoToCardBean cardRequest(String encryptedAppkey, String signature) {
        GjjInfoToCardBean b = new GjjInfoToCardBean();
        // headerParam lists the names of the uploadMessage fields in the order they are filled
        // below, and headerParamMD5 carries the signature, which is null when none is given.
        b.apiUrl = "appapi80615.json";
        b.headerParam = "centerId,userId,usertype,deviceType,deviceToken,currenVersion,channel,appid,appkey,appToken,clientIp,buzType,certinum,flag";
        b.headerParamMD5 = signature;
        GjjInfoToCardBean.UploadBean m = new GjjInfoToCardBean.UploadBean();
        m.centerId = "00072800";
        m.userId = AesUtil.encrypt("USER_ID_PLACEHOLDER", "AES_KEY_PLACEHOLDER");
        m.usertype = "10";
        m.deviceType = "2";
        m.deviceToken = "";
        m.currenVersion = "1.0";
        m.channel = "82";
        m.appid = AesUtil.encrypt("APP_ID_PLACEHOLDER", "AES_KEY_PLACEHOLDER");
        m.appkey = encryptedAppkey;
        m.appToken = "";
        m.clientIp = "11.22.33.44";
        m.buzType = "5432";
        // certinum is always ZHANG's id card, so every request built here asks for the same
        // account.
        m.certinum = ZHANG;
        m.flag = "8";
        b.uploadMessage = m;
        return b;
    }
}
