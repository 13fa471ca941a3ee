package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zallatix.R;
import com.zallatix.activity.AbleManAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.bean.response.ScanIdResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbhttpbiz.HttpBusiness;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.util.ImageUtil;


import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/** Person certification: the ID card's photo, a self photo from the camera, the area from the area list, then the application. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldCertifyTest extends OldMeTest {

    @Test
    public void applicationWithTheCardsPhotoGoesUnderReview() throws Exception {
        State.User me = storedAccount("13900000351", "secret1");
        XTMainAty main = meTab("13900000351");
        // not yet certified: the application button shows
        await(() -> main.findViewById(R.id.button_ableman).getVisibility() == View.VISIBLE);
        tap(main, R.id.button_ableman);
        AbleManAty form = (AbleManAty) next();

        // the ID card's back, as the scan screen hands it over after its shot (ImageUtil.uploadID,
        // then AbleManAty with the file id); that screen itself does not open in this build
        String[] reply = new String[1];
        ImageUtil.uploadID(GlobalVarible.USER_ID, "身份证1", "UploadIDPhoto", card(), new HttpBusiness.RequestCallBack() {
            @Override
            public void onFailure(int what, int errorNo, String strMsg) {
            }

            @Override
            public void onSuccess(int what, String t) {
                reply[0] = t;
            }
        });
        await(() -> reply[0] != null);
        ScanIdResponseBean scanned = NRBPackageBiz.getGson().fromJson(reply[0], ScanIdResponseBean.class);
        assertEquals("", scanned.data.idnumber);
        form = open(AbleManAty.class, new Intent().putExtra("type", "back").putExtra("hasScanBack", "yes")
                .putExtra("back_fileId", scanned.data.fileid).putExtra("name", "").putExtra("sex", "").putExtra("idnumber", ""));

        // the photo shows no text the stand-in knows: the user types the card's details
        type(form, R.id.edittext_username, "李文明");
        type(form, R.id.edittext_userid, "429004199001011231");
        tap(form, R.id.textview_usersex);
        tap(find(form.findViewById(R.id.wv_sex_select), "男"));
        assertEquals("男", text(form, R.id.textview_usersex));
        // a self photo from the camera app
        tap(form, R.id.imageview_userid_selfphoto);
        shootWithCamera(form, 48, 64);
        settle();
        // the area: province, city, street from the stand-in's area list
        tap(form, R.id.linearlayout_area);
        PopupWindow areas = shownPopup();
        assertNotNull(areas);
        pick(areas, R.id.lv_choice_province, 0);   // 湖北省
        pick(areas, R.id.lv_choice_city, 0);       // 仙桃市
        pick(areas, R.id.lv_choice_district, 0);   // 沙嘴街道
        assertEquals("湖北省仙桃市沙嘴街道", text(form, R.id.edittext_area));

        tap(form, R.id.button_ok);
        assertNotNull(find(shownPopup().getContentView(), "您的实名认证申请已提交，请耐心等待"));
        assertEquals(0, me.idCertifyStatus);
        assertEquals("429004199001011231", me.idCard);
        assertTrue(state().image(me.idPic).contentType.startsWith("image/"));
    }

    private void pick(PopupWindow popup, int list, int position) {
        ListView l = popup.getContentView().findViewById(list);
        await(() -> l.getAdapter() != null && l.getAdapter().getCount() > position);
        l.performItemClick(l.getChildAt(position), position, l.getItemIdAtPosition(position));
        settle();
    }

    private static Bitmap card() {
        Bitmap card = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        card.eraseColor(android.graphics.Color.rgb(200, 220, 240));
        return card;
    }
}
