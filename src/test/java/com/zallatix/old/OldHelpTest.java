package com.zallatix.old;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zallatix.R;
import com.zallatix.activity.ToHelpDetailAty;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubserver.State;

/** O4: a demand another user released is taken from its detail screen, and only once. */
public class OldHelpTest extends OldTest {

    @Test
    public void aDemandIsAcceptedOnce() throws Exception {
        State.User owner = state().addUser("13900000051", "pw5151", "429004", "求助人");
        String taskId = release(state().issueToken(owner));
        storedAccount("13900000052", "secret1");
        startOld();

        ToHelpDetailAty detail = open(ToHelpDetailAty.class,
                new Intent().putExtra("taskid", taskId).putExtra("beans", "0").putExtra("isReview", "0"));
        tap(detail, R.id.bt_ok);
        tapPopup(shownPopup(), "确定");
        assertEquals("接单成功，消耗文明豆0个！", lastToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.task_phone_btn).getVisibility());

        tap(detail, R.id.bt_ok);
        tapPopup(shownPopup(), "确定");
        assertEquals("该需求已被接单", lastToast());
    }

    /** The owner's release as ForHelpAty sends it. */
    private String release(String token) throws Exception {
        String body = "{\"sceneid\":\"s.clean\",\"remark\":\"厨房保洁两小时\",\"useraddress\":\"仙桃市钱沟路8号\","
                + "\"userphone\":\"13900000051\",\"reward\":20,\"deadline\":0}";
        Request req = new Request.Builder().url("https://www.service.example/NRBService/mobile/demands/requirement/release")
                .header("AccessToken", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("taskid").getAsString();
        }
    }
}
