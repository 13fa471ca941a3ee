/*
 * Drives the health-service screens end to end under Robolectric, together with the API backend
 * reached through state() and ApiService. The tests book a doctor's slot through the hospital,
 * office, doctor and time screens, bind a patient from an ID card photo, cancel an appointment and
 * open health record pages. The helpers share the token field: signInWithPatient sets it, and bind
 * and book send it, so those two only work after a sign-in in the same test. Most tests mix UI
 * taps with direct API calls to check outcomes the screens don't show, such as an order's status
 * or a server error code.
 */
package com.zallatix.wmxt.gjjhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.model.BindingHealthCardBean;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.model.RegAppointmentBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.CancelAppointmentBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.adapter.right.AppPayAdapter;
import com.zallatix.wmxt.ui.camera.CameraInterface;
import com.zallatix.wmxt.ui.user.AddPatientActivity;
import com.zallatix.wmxt.ui.user.AppointmentActivity;
import com.zallatix.wmxt.ui.user.AppointmentTimeActivity;
import com.zallatix.wmxt.ui.user.FrequentlyActivity;
import com.zallatix.wmxt.ui.user.FrequentlydetailsActivity;
import com.zallatix.wmxt.ui.user.HealthRecordActivity;
import com.zallatix.wmxt.ui.user.MyAppointmentActivity;
import com.zallatix.wmxt.ui.user.RegisteredActivity;
import com.zallatix.wmxt.utils.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Health: booking, patients and health cards, my appointments, health records. */
public class HealthTest extends DashboardEntry {

    /**
     * ZHAO is used both to bind the patient and as the value the health record pages must show
     * next to the 身份证号 label; ZHAO_PHONE is the number whose SMS codes are read back from state().
     */
    static final String ZHAO = "429004198702141536";
    static final String ZHAO_PHONE = "13972800031";

    /**
     * Set only by signInWithPatient; until then it is null, and bind and book send it as it is.
     */
    private String token;

    /**
     * Fetched from the app's net component on every call, so the direct API calls go through the
     * app's own ApiService.
     */
    private ApiService api() {
        return BaseApplication.get(app).getNetComponent().getApiService();
    }

    /** Signs in and binds a patient through the app's own API, as AddPatientActivity does. */
    private String signInWithPatient(String phone, String name, String idCard, String tel) {
        signIn(phone, "abc123");
        // The token is issued by state() for the signed-in user rather than read from the app, so
        // the API calls below act as that user.
        token = state().issueToken(state().userByPhone(phone));
        return bind(name, idCard, tel);
    }

    /**
     * Asks for an SMS code for tel, reads the code back from state(), binds the card and returns
     * the health id of the last card in the account's list. It relies on the newly bound card
     * being listed last; an empty list would make get(-1) throw.
     */
    private String bind(String name, String idCard, String tel) {
        GetVerycodeRequestModel m = new GetVerycodeRequestModel();
        m.setAppId("001000");
        m.setCodeType(11);
        m.setPhone(tel);
        api().getVerycode("", "", m).toBlocking().first();
        BindingHealthCardBean b = new BindingHealthCardBean();
        b.setBirthday("1987-02-14");
        b.setCardno(idCard);
        b.setCardtype("2");
        b.setSmscode(state().lastSmsCode(tel));
        b.setUsername(name);
        b.setUsersex("1");
        b.setUsertel(tel);
        // A refused binding fails the test here, before the card list is read.
        assertTrue(api().toBindingHealthCard(token, b).toBlocking().first().isOK());
        state().skipTime(61_000); // the next code for the phone may be asked for after 60 s
        List<com.zallatix.wmxt.model.BindingHealthCardListBean.HealthCardInfoListBean> cards =
                api().toBindingHealthCardList(token, "xt_wjw_yygh").toBlocking().first().getData().getHealthCardInfoList();
        // Example: with one card already bound, the second bind returns element 1, which is the
        // card just added.
        return cards.get(cards.size() - 1).getHealthid();
    }

    /**
     * Builds a booking for the fixed doctor, hospital and office codes, registered as 上午. It
     * returns the raw Result so callers can check either isOK() or an error code.
     */
    private Result<?> book(String healthId, String time) {
        RegAppointmentBean b = new RegAppointmentBean();
        b.setDocCode("D1001");
        b.setHospitalCode("42900401");
        b.setOfficeCode("0101");
        b.setHealthId(healthId);
        // The date comes from state()'s clock, not the device's, so it is the backend's today.
        // Locale.ROOT keeps the digits in ASCII whatever the default locale is.
        b.setRegisterDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(state().now())));
        b.setRegisterTime(time);
        b.setRegisterType("上午");
        return api().toFindDoctorPlan(token, b).toBlocking().first();
    }

    private static View tapRow(Activity a, int list, String text) {
        // The row whose text matches is looked up in the given list.
        View row = row((RecyclerView) a.findViewById(list), text);
        // The text is used as the failure message, so a missing row is named in the report.
        assertNotNull(text, row);
        return row;
    }

    @Test
    public void bookAnAppointmentThatStaysUnpaidAndAFullSlotCannotBeBookedAgain() {
        // The account already has one bound patient, so the patient picker below has a row to tap.
        signInWithPatient("13900000011", "赵志强", ZHAO, ZHAO_PHONE);
        tapDashboardItem("预约挂号");
        AppointmentActivity hospitals = (AppointmentActivity) follow();
        tap(hospitals, R.id.right_menu_tv);   // 更多: its entries say what they open
        View menu = shownPopup().getContentView();
        // The popup's texts are compared as one list, so both their order and their count are
        // checked.
        assertEquals("[扫一扫, 我的预约, 就诊人]", texts(menu).toString());
        // chengche_layout is the 我的预约 entry, so MyAppointmentActivity must open next.
        tap(menu.findViewById(R.id.chengche_layout));
        assertTrue(follow() instanceof MyAppointmentActivity);
        tap(tapRow(hospitals, R.id.rv_msg, "仙桃市第一人民医院"));
        Activity offices = follow();
        tap(tapRow(offices, R.id.rv_msg, "心血管内科"));
        Activity doctors = follow();
        tap(tapRow(doctors, R.id.rv_msg, "刘志华"));
        AppointmentTimeActivity time = (AppointmentTimeActivity) follow();

        // The picker finishes itself on a tap and writes the chosen name back into tv_visit_name
        // on the time screen.
        tap(time, R.id.rl_add_name);
        FrequentlyActivity patients = (FrequentlyActivity) follow();
        tap(tapRow(patients, R.id.rv_msg, "赵志强"));
        assertTrue(patients.isFinishing());
        assertEquals("赵志强", ((TextView) time.findViewById(R.id.tv_visit_name)).getText().toString());

        RecyclerView days = time.findViewById(R.id.rl_msg);
        // The days list's row at index 1 holds its own RecyclerView of time slots; the test takes
        // it as today, the same day book() uses later.
        RecyclerView today = rowAt(days, 1).findViewById(R.id.item_recycler);
        tap(row(today, "08:00-09:00"));   // the slot of one patient
        // The confirm button has to be reachable only once a patient and a slot are both chosen.
        assertTrue(reachable(time.findViewById(R.id.tv_determine)));
        tap(time, R.id.tv_determine);
        RegisteredActivity confirm = (RegisteredActivity) follow();
        assertFalse(texts(confirm).contains(((TextView) confirm.findViewById(R.id.tv_register)).getText().toString())); // the fee once, as 挂号费
        tap(confirm, R.id.tv_determine);
        Dialog pay = lastDialog();
        RecyclerView types = pay.findViewById(R.id.rv_paytype);
        ((AppPayAdapter) types.getAdapter()).setCurrentPayType(-1);   // no row ticked: a tap on 微信支付 ticks it
        tap(rowAt(types, 0));
        // Drawables are compared by getConstantState(), so the same resource matches even when it
        // is loaded as a different Drawable instance.
        assertEquals("the tapped row is ticked", app.getDrawable(R.mipmap.recharge_type_select_icon).getConstantState(),
                ((ImageView) rowAt(types, 0).findViewById(R.id.iv_select)).getDrawable().getConstantState());
        tap(pay.findViewById(R.id.tv_payment));
        assertEquals("该应用未安装", lastToast());   // WeChat is not installed: the order stays unpaid

        // The first order on page 1 (page size 10) must still have orderstatus "0" after the
        // failed payment.
        assertEquals("0", api().toOrderInfoPager(token, null, "1", "10").toBlocking().first()
                .getData().getRespList().get(0).getOrderstatus());
        // A second patient with another ID number and phone is bound to the same account. It then
        // books the slot the first patient already holds.
        String other = bind("赵志强", "429004201503010511", "13972800032");
        Result<?> again = book(other, "08:00-09:00");
        // The backend refuses a second patient in the one-patient slot with code 5402 and this
        // text.
        assertEquals(5402, again.getErrcode());
        assertEquals("该时段号源已满，请选择其他时段", again.getErrtext());
    }

    @Test
    public void aRefusedScheduleShowsTheServersReason() {
        signIn("13900000015", "abc123");
        // The time screen is opened directly with an empty doctor bean and the doctor code D0000,
        // which the backend refuses.
        open(AppointmentTimeActivity.class, new Intent().putExtra("ToFindDoctor", new com.zallatix.wmxt.model.ToFindDoctorBean.RespListBean())
                .putExtra("hospitalcode", "42900401").putExtra("officecode", "0101").putExtra("doccode", "D0000"));
        // The toast appears after the schedule request has answered. The assert after it reports
        // the actual toast if the wait ends without a match.
        await(() -> "医生不存在".equals(lastToast()));
        assertEquals("医生不存在", lastToast());
    }

    @Test
    public void bindAPatientByIdCardScanThenShowTheCardAndUnbindIt() throws Exception {
        signIn("13900000012", "abc123");
        FrequentlyActivity patients = open(FrequentlyActivity.class);
        tap(patients, R.id.tv_determine);
        AddPatientActivity add = (AddPatientActivity) follow();
        assertNotNull(((ImageView) add.findViewById(R.id.iv_photo)).getDrawable());   // the ID card photo's place shows a picture
        assertSame(add.findViewById(R.id.edittext_vericode).getParent(), add.findViewById(R.id.tv_getvericode).getParent());
        assertTrue(texts(add).containsAll(java.util.Arrays.asList("姓名", "性别", "出生日期", "身份证号", "手机号")));

        // the camera hands back a photo of the ID card, which the OCR service knows
        Bitmap photo = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 220, 240));
        knownIdCard(photo, "赵志强", "男", ZHAO);
        // Calling the result handler directly with CAMERA granted for request code 1 makes the
        // activity start the camera. nextStarted() then captures that Intent.
        add.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = nextStarted();
        // The target bitmap is set before the result arrives, so the activity reads this photo
        // when it handles RESULT_OK.
        CameraInterface.getInstance().setTargetBitmap(photo);
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("hasResultBack", true));
        // settle() lets the OCR request finish before the filled-in fields are read.
        settle();
        assertEquals("赵志强", ((EditText) add.findViewById(R.id.et_name)).getText().toString());
        assertEquals(ZHAO, ((EditText) add.findViewById(R.id.et_id_card)).getText().toString());

        ((TextView) add.findViewById(R.id.tv_birth)).setText("1987-02-14");   // as the date picker sets it
        ((EditText) add.findViewById(R.id.et_phone_number)).setText(ZHAO_PHONE);
        // Requesting the code puts it into state(), where the next line reads it for ZHAO_PHONE.
        tap(add, R.id.tv_getvericode);
        ((EditText) add.findViewById(R.id.edittext_vericode)).setText(state().lastSmsCode(ZHAO_PHONE));
        assertTrue(reachable(add.findViewById(R.id.tv_determine)));
        tap(add, R.id.tv_determine);
        // A successful bind finishes the add screen.
        assertTrue(add.isFinishing());

        // Calling onResume by reflection re-runs the list load without moving the activity through
        // its lifecycle.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(patients, "onResume");   // back on the list, which reloads
        settle();
        // The row's tv_click_view opens the patient's detail screen; tapping the row itself is not
        // used.
        tap(tapRow(patients, R.id.rv_msg, "赵志强").findViewById(R.id.tv_click_view));
        FrequentlydetailsActivity detail = (FrequentlydetailsActivity) follow();
        assertEquals("赵志强", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("身份证", ((TextView) detail.findViewById(R.id.tv_document_type)).getText().toString());
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("卡号", "证件号码")));   // the two numbers' labels
        // The cast requires the QR image to be a BitmapDrawable. Its width is then checked to be
        // 240 px.
        Bitmap qr = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.QRCode_iv)).getDrawable()).getBitmap();
        assertEquals(240, qr.getWidth());

        assertEquals("解除绑定", ((TextView) detail.findViewById(R.id.tv_determine)).getText().toString());
        tap(detail, R.id.tv_determine);
        assertEquals("解绑成功", lastToast());
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(patients, "onResume");
        settle();
        // After the unbind and the reload, only the empty view is shown.
        assertEquals(View.VISIBLE, patients.findViewById(R.id.ll_empty).getVisibility());
        assertFalse(texts(patients).contains("查看")); // 查看 is a patient's row's
        // No token field was set in this test, so one is issued here for the same user to confirm
        // the server's list is empty.
        assertTrue(api().toBindingHealthCardList(state().issueToken(state().userByPhone("13900000012")), "xt_wjw_yygh")
                .toBlocking().first().getData().getHealthCardInfoList().isEmpty());
    }

    /** Registers the photo, as the app will send it, as an ID card the OCR service reads. */
    private void knownIdCard(Bitmap photo, String name, String sex, String idnumber) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitmapUtil.compressImagePhoto(photo).compress(Bitmap.CompressFormat.JPEG, 100, out);
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lowercase hex digits, so the 32-byte digest gives a 64-character
        // string.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(out.toByteArray())) hex.append(String.format("%02x", b));
        JsonObject card = state().data("card").getAsJsonObject();
        // The array is created on first use, so later calls append to it rather than replace it.
        if (!card.has("ocr")) card.add("ocr", new JsonArray());
        JsonObject entry = new JsonObject();
        entry.addProperty("sha256", hex.toString());
        entry.addProperty("name", name);
        entry.addProperty("sex", sex);
        entry.addProperty("idnumber", idnumber);
        card.getAsJsonArray("ocr").add(entry);
    }

    @Test
    public void cancelAnUnpaidAppointmentOnceOnly() {
        String healthId = signInWithPatient("13900000013", "赵志强", ZHAO, ZHAO_PHONE);
        // The booking is made through the API, so the list opened next already holds one unpaid
        // order.
        assertTrue(book(healthId, "09:00-10:00").isOK());
        // The healthId extra limits the appointment list to this patient.
        MyAppointmentActivity mine = open(MyAppointmentActivity.class, new Intent().putExtra("healthId", healthId));
        // An unpaid order's row is found by its 待缴费 status. After the cancel tap, the same list
        // must show a 已取消 row.
        View row = tapRow(mine, R.id.rv_msg, "待缴费");
        tap(row.findViewById(R.id.tv_cancel));
        assertNotNull(tapRow(mine, R.id.rv_msg, "已取消"));

        // The kid of the patient's first order identifies the appointment just cancelled.
        String kid = api().toOrderInfoPager(token, healthId, "1", "10").toBlocking().first().getData().getRespList().get(0).getKid();
        CancelAppointmentBean again = new CancelAppointmentBean();
        again.setHealthId(healthId);
        again.setKid(kid);
        again.setType(0);
        Result<?> refused = api().toCancelAppointments(token, again).toBlocking().first();
        // Cancelling the same order a second time is refused with 5502 and this text.
        assertEquals(5502, refused.getErrcode());
        assertEquals("该预约已取消", refused.getErrtext());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // measures text as a device does
    public void healthRecordsOfABoundPatient() {
        String healthId = signInWithPatient("13900000014", "赵志强", ZHAO, ZHAO_PHONE);
        // The detail screen is opened directly with the bound patient's healthId.
        FrequentlydetailsActivity detail = open(FrequentlydetailsActivity.class, new Intent().putExtra("healthId", healthId));
        tap(detail, R.id.rl_health_records);
        HealthRecordActivity records = (HealthRecordActivity) follow();
        assertTrue(texts(records).contains("健康体检查询")); // the check-up entry names what it opens
        // The two arrays are parallel: shown[i] is the text expected on the page that entries[i]
        // opens.
        int[] entries = {R.id.rl_information, R.id.rl_tnb, R.id.rl_gxy, R.id.rl_select, R.id.rl_manager};
        String[] shown = {"高血压", "糖尿病患者随访", "高血压患者随访", "2023-11-20", "沙嘴街道社区卫生服务中心"};
        for (int i = 0; i < entries.length; i++) {
            tap(records, entries[i]);
            Activity page = follow();
            // findList returns the first RecyclerView on the page, depth first.
            RecyclerView list = findList(page.getWindow().getDecorView());
            assertNotNull(list);
            row(list, "");   // lays the list out as on a phone
            // Indexes 1 to 3 are the two follow-up pages and the check-up page; only their first
            // row is measured.
            if (i >= 1 && i <= 3) {   // a follow-up or check-up record is one row that fits the screen
                android.util.DisplayMetrics screen = page.getResources().getDisplayMetrics();
                View record = list.getChildAt(0);
                // The width is exact at the screen width. A height spec of 0 is UNSPECIFIED, so
                // the row takes its full natural height, and that height must stay below the
                // screen's.
                record.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), 0);
                assertTrue(shown[i] + " row " + record.getMeasuredHeight(), record.getMeasuredHeight() < screen.heightPixels);
            }
            String all = String.join("|", texts(page));
            assertTrue(shown[i] + " in " + all, all.contains(shown[i]));
            if (i >= 1 && i <= 3) assertTrue("labelled values in " + all, all.contains("身份证号|429004198702141536"));
        }
    }

    /**
     * Checks the view itself first, then its children in order, and returns the first RecyclerView
     * found, or null if the tree has none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
