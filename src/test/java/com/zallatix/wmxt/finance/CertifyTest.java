/*
 * Robolectric tests on enterprise certification for an account entered as UNCERTIFIED. The form's
 * first step takes company details plus an area and a date chosen from wheels; the next step takes
 * the legal person, the contact and two images. Images come back through choosePhoto, which writes
 * a real JPEG and returns its path in the photo picker's result extra. After a successful submit,
 * the test enters the account again, opens the 金融 page and checks that a product's apply button
 * now leads to the application screen. Two smaller tests check that cancelling the picker keeps an
 * earlier image and that a year picked on the date wheel reaches the date field.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.ApplyLoadsActivity;
import com.zallatix.wmxt.ui.user.AttestationActivity;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;

/** An enterprise without a certified company certifies it through its form, and may then apply for products. */
public class CertifyTest extends FinanceTestBase {

    @Test
    public void anEnterpriseCertifiesItsCompanyAndMayThenApply() throws Exception {
        // Storage and camera permissions are granted so the image picker opens without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AttestationActivity form = (AttestationActivity) mine(enter(UNCERTIFIED), "企业认证");
        type(form, R.id.ed_code, "91429004MA4C2H7N3P");
        type(form, R.id.ed_title, "仙桃市汉江农机有限公司");
        pick(form, R.id.ed_dj_state, "存续");
        tap(form, R.id.tv_address);
        // Confirming without turning any wheel keeps each wheel's current value.
        tap(view(form.getWindow().getDecorView(), "确定"));          // the area wheels as they stand
        type(form, R.id.tv_zc_address, "仙桃市沙嘴街道汉江路16号");
        pick(form, R.id.tv_qy_type, "有限责任公司");
        tap(form, R.id.tv_date);
        tap(form, R.id.tv_sure);                                    // the date wheels as they stand
        type(form, R.id.ed_moeny, "500");
        type(form, R.id.ed_jiguan, "仙桃市市场监督管理局");
        pick(form, R.id.tv_fenlei, "制造业");
        type(form, R.id.ed_fanwei, "农业机械制造、销售");
        tap(form, R.id.tv_next);
        // After moving to the next step, the address field shows the area confirmed from the
        // wheels, joined without separators.
        assertEquals("湖北省仙桃市沙嘴街道", ((android.widget.TextView) form.findViewById(R.id.tv_address)).getText().toString());

        type(form, R.id.ed_name, "王建国");
        type(form, R.id.ed_number, "429004198003150011");
        type(form, R.id.ed_lxr_name, "王建国");
        type(form, R.id.ed_lxr_phone, "13971000012");
        tap(form, R.id.tv_submit);
        // Submitting without images is refused, and the licence is asked for first.
        assertEquals("请选择营业执照", lastToast());
        choosePhoto(form, R.id.iv_layout_1, "licence.jpg");
        choosePhoto(form, R.id.iv_layout_2, "authorisation.jpg");
        tap(form, R.id.tv_submit);
        // With both images chosen, the form goes in for review.
        assertEquals("已提交审核，请耐心等待..", lastToast());

        // the product the uncertified enterprise could not apply for now takes its application
        Fragment finance = page(enter(UNCERTIFIED), "金融");
        // The first child fragment of the finance page is the loan product list.
        Fragment loans = finance.getChildFragmentManager().getFragments().get(0);
        tap(row((RecyclerView) loans.getView().findViewById(R.id.rv_list), "纺织流水贷"));
        Activity detail = follow();
        tap(detail, R.id.apply_tv);
        // The apply button opens ApplyLoadsActivity for the now certified enterprise.
        assertTrue(follow() instanceof ApplyLoadsActivity);
    }

    @Test
    public void closingThePhotoPickerWithoutAChoiceKeepsTheChosenPhoto() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AttestationActivity form = (AttestationActivity) mine(enter(UNCERTIFIED), "企业认证");
        type(form, R.id.ed_title, "仙桃市汉江农机有限公司");
        pick(form, R.id.ed_dj_state, "存续");
        tap(form, R.id.tv_address);
        tap(view(form.getWindow().getDecorView(), "确定"));
        type(form, R.id.tv_zc_address, "仙桃市沙嘴街道汉江路16号");
        pick(form, R.id.tv_qy_type, "有限责任公司");
        tap(form, R.id.tv_date);
        tap(form, R.id.tv_sure);
        type(form, R.id.ed_moeny, "500");
        type(form, R.id.ed_jiguan, "仙桃市市场监督管理局");
        pick(form, R.id.tv_fenlei, "制造业");
        type(form, R.id.ed_fanwei, "农业机械制造、销售");
        tap(form, R.id.tv_next);
        type(form, R.id.ed_name, "王建国");
        type(form, R.id.ed_number, "429004198003150011");
        type(form, R.id.ed_lxr_name, "王建国");
        type(form, R.id.ed_lxr_phone, "13971000012");
        choosePhoto(form, R.id.iv_layout_1, "licence.jpg");
        // Tapping the same group's empty cell again opens the picker a second time.
        tap(form.findViewById(R.id.iv_layout_1).findViewById(R.id.iv_blank));
        // The picker returns RESULT_CANCELED with no data, as when the user backs out.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);   // back from the picker
        settle();
        tap(form, R.id.tv_submit);
        assertEquals("请选择企业授权书", lastToast());   // the licence is still there
    }

    @Test
    public void aCompanyFoundedBefore2009GivesItsDate() {
        AttestationActivity form = (AttestationActivity) mine(enter(UNCERTIFIED), "企业认证");
        tap(form, R.id.tv_date);
        // The first NumberPicker found in the window is taken as the year wheel and spun to 2005.
        spin(findFirst(form.getWindow().getDecorView(), NumberPicker.class), 2005);
        tap(form, R.id.tv_sure);
        // The date field begins with the chosen year followed by a dash.
        assertTrue(((TextView) form.findViewById(R.id.tv_date)).getText().toString().startsWith("2005-"));
    }

    /** A tap on the image group's empty cell, and the photo chosen in the picker comes back as the system hands it. */
    private void choosePhoto(AttestationActivity form, int group, String name) throws Exception {
        tap(form.findViewById(group).findViewById(R.id.iv_blank));
        Intent picker = nextStarted();
        // The tap must start the photo picker from the me.iwf.photopicker library.
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The image is written to the app's external files directory, so the path handed back
        // points at a readable file.
        File photo = new File(app.getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 180, 120));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64 by 40 bitmap filled with one colour and saved as JPEG at quality 90 gives the
            // form a real image to load.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries a one-element list under PhotoPicker.KEY_SELECTED_PHOTOS, the key
        // under which the picker returns chosen paths.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        settle();
    }
}
