/*
 * Checks ApiClient's request signing and its HTTP calls against the AuctionServer. The signing
 * test calls filterParams, buildQueryString and signParams directly. The call tests send through
 * ApiClient and record, in one StringCallback, what came back and on which Looper, so they can
 * check that answers and errors both reach the main thread.
 */
package com.android.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.base.TestApp;
import com.android.base.api.ApiUrls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Set by the callback and polled by await; null until an answer arrives.
     */
    String answer;
    Exception error;
    Looper answeredOn;

    final StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
            answeredOn = Looper.myLooper();
        }

        @Override
        public void onResponse(String response, int id) {
            answer = response;
            answeredOn = Looper.myLooper();
        }
    };

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void signsTheSortedNonEmptyFieldsWithTheKey() {
        Map<String, String> params = new HashMap<String, String>();
        // The map mixes kept and dropped entries: empty and null values and the sign and SIGN_TYPE
        // keys are dropped, while the empty key with value 7 is kept.
        params.put("page", "2");
        params.put("", "7");
        params.put("empty", "");
        params.put("none", null);
        params.put("sign", "old");
        params.put("SIGN_TYPE", "MD5");
        params.put("limitNum", "20");

        // The kept keys sort as "", limitNum, page, so the empty key comes first and yields "=7".
        assertEquals("=7&limitNum=20&page=2", ApiClient.buildQueryString(ApiClient.filterParams(params)));
        // MD5 of "=7&limitNum=20&page=2&key=k"
        assertEquals("355B93BD72063B4B760AB16947D740C6", ApiClient.signParams(params, "k"));
    }

    @Test
    public void postsSignedFormToServerAndAnswersOnMainThread() {
        // k_system_time holds an offset of one day (86400000 ms); commit writes it before the
        // request reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("k_system_time", 86400000L).commit();
        // The sent requestTime must include that offset, so it is at least now plus one day.
        long before = System.currentTimeMillis() + 86400000L;
        // commitBid posts price 15 for good id g9.
        ApiClient.commitBid(RuntimeEnvironment.getApplication(), 15, "g9", callback);
        TestApp.await(() -> answer != null || error != null);

        assertSame(Looper.getMainLooper(), answeredOn);
        // The server echoes the form it received under "received".
        JsonObject received = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("received");
        assertEquals("15", received.get("price").getAsString());
        assertEquals("g9", received.get("good_id").getAsString());
        // With no token stored, the form carries no token field.
        assertFalse(received.has("token"));
        assertTrue(received.get("requestTime").getAsLong() >= before);
    }

    @Test
    public void serverDownReachesOnError() {
        String url = ApiUrls.getAppVersionUrl;
        // Keeps the path but uses an address the test expects to fail.
        ApiUrls.getAppVersionUrl = "http://127.0.0.1:9/auction_bid_portal/appInterface/common/getAppVersion.jhtml";
        try {
            ApiClient.getAppVersion(RuntimeEnvironment.getApplication(), callback);
            TestApp.await(() -> error != null || answer != null);
        } finally {
            ApiUrls.getAppVersionUrl = url;
        }
        assertNotNull(error);
        // A failure is also delivered on the main looper.
        assertSame(Looper.getMainLooper(), answeredOn);
    }
}
