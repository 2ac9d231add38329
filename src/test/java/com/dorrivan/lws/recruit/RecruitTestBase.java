package com.dorrivan.lws.recruit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivan.lws.R;
import com.dorrivan.lws.main.MainTestBase;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConstants;
import app.util.SpUtils;
import app.util.ToastUtil;
import backend.Backend;
import backend.RecruitEndpoints;

/** An employer and a worker on the backend stand-in; the app's session is switched between them. */
public abstract class RecruitTestBase extends MainTestBase {

    protected RecruitEndpoints.Store store;
    protected Backend.User employer;

    @Before
    public void recruitSetUp() {
        store = (RecruitEndpoints.Store) backend.state.get("recruit");
        ToastUtil.toast = null;
        employer = backend.newUser("13900000000", "secret2", null);
        employer.isReal = 1;
        backend.login(employer);
        AppConstants.DISTRICT_CODE = "440305";
        AppConstants.currentLatLng = new LatLng(22.54, 113.93);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The app's session becomes this user's (the same phone used by the other side). */
    protected void as(Backend.User u) {
        SpUtils.putString(app, "token", u.token);
        SpUtils.putString(app, "userId", String.valueOf(u.id));
        SpUtils.putInt(app, "isReal", u.isReal);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected Intent with(Class<?> screen, String key, String value) {
        return new Intent(app, screen).putExtra(key, value);
    }

    /** The screen the activity started last, checked to be the expected one. */
    protected Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** An open recruitment of the employer's, published through the stand-in. */
    protected String publish(int typeId, int num, double salary) throws Exception {
        RecruitEndpoints.Recruit r = new RecruitEndpoints.Recruit();
        r.recruitNo = "ru" + (100000 + store.recruits.size());
        r.employer = employer;
        r.typeId = typeId;
        r.typeName = "搬运工";
        r.num = num;
        r.salary = salary;
        r.gender = 2;
        r.lat = "22.54";
        r.lon = "113.93";
        r.addr = "科技园1栋";
        r.areaId = 440305;
        store.recruits.put(r.recruitNo, r);
        return r.recruitNo;
    }

    /** The worker's application to it, waiting for the employer's answer. */
    protected RecruitEndpoints.Apply applyFor(String recruitNo, Backend.User worker) {
        RecruitEndpoints.Apply a = new RecruitEndpoints.Apply();
        a.applyNo = "ap" + recruitNo;
        a.recruit = store.recruits.get(recruitNo);
        a.worker = worker;
        store.applies.put(a.applyNo, a);
        return a;
    }

    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.common_toast_tv)).getText().toString();
    }
}
