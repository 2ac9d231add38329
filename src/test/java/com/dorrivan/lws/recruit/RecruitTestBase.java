/*
 * Sets up recruitment tests on top of MainTestBase. Before each test it takes the recruit store
 * from the test backend's state, creates an employer marked real and logs it in, fixes the app's
 * district and current position, and grants location permissions. Tests then seed the store
 * directly with publish and applyFor, skipping the app's own requests, and drive the employer's
 * form through fillRecruitForm. publish has to run before applyFor, because an application looks
 * up its recruitment by number.
 */
package com.dorrivan.lws.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.SearchPOIActivity;
import com.dorrivan.lws.activity.recruit.SendRecruitActivity;
import com.dorrivan.lws.main.MainTestBase;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Before;

import app.util.AppConstants;
import backend.Backend;
import backend.RecruitEndpoints;

/** An employer and a worker on the backend stand-in; the app's session is switched between them. */
public abstract class RecruitTestBase extends MainTestBase {

    protected RecruitEndpoints.Store store;
    protected Backend.User employer;

    @Before
    public void recruitSetUp() {
        // Tests both seed data into this store and read it back to see what the app's requests
        // changed.
        store = (RecruitEndpoints.Store) backend.state.get("recruit");
        employer = backend.newUser("13900000000", "secret2", null);
        employer.isReal = 1;
        backend.login(employer);
        // These are static fields on AppConstants, so they outlast a single test. publish uses the
        // same area id 440305 and the same coordinates, so seeded recruitments fall in the app's
        // current district.
        AppConstants.DISTRICT_CODE = "440305";
        AppConstants.currentLatLng = new LatLng(22.54, 113.93);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Builds an intent for a screen with one string extra, for example a recruit number under
     * recruitNo or recruitNoPublic.
     */
    protected Intent with(Class<?> screen, String key, String value) {
        return new Intent(app, screen).putExtra(key, value);
    }

    /** The employer's recruitment form with job type, gender, age, place and address chosen; pay not yet. */
    protected SendRecruitActivity fillRecruitForm() throws Exception {
        // typeId goes in as an int extra. The screen then loads its order list, which the next
        // wait expects to reach three entries.
        final SendRecruitActivity send = open(SendRecruitActivity.class, new Intent(app, SendRecruitActivity.class).putExtra("typeId", 11));
        waitFor(() -> send.orderList.size() == 3);
        tap(send.findViewById(R.id.lin_first));
        // The job dialog is confirmed only after its list has produced text. The gender and age
        // dialogs are confirmed straight away with whatever they preselect.
        waitFor(() -> send.jobDialog.itemRecycler.getTextStr() != null);
        tap(send.jobDialog.confirmButton);
        tap(send.findViewById(R.id.lin_gender));
        tap(send.genderDialog.sureButton);
        tap(send.findViewById(R.id.lin_age));
        tap(send.ageDialog.sureButton);
        tap(send.tvAddress);
        // Tapping the address starts SearchPOIActivity for a result. Feeding back a name, an
        // address and coordinates picks a place without running that screen.
        Intent poi = started(send, SearchPOIActivity.class);
        shadowOf(send).receiveResult(poi, Activity.RESULT_OK, new Intent().putExtra("name", "科技园")
                .putExtra("address", "南山区科技园").putExtra("latitude", 22.54).putExtra("longitude", 113.93));
        // The detail address is typed last. Pay stays empty, so callers can test its validation or
        // fill it in themselves.
        send.etAddressDetail.setText("1栋101");
        return send;
    }

    /** An open recruitment of the employer's, published through the stand-in. */
    protected String publish(int typeId, int num, double salary) throws Exception {
        RecruitEndpoints.Recruit r = new RecruitEndpoints.Recruit();
        // Numbers follow the store's size. The first recruitment is ru100000 and the second
        // ru100001.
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
        // It goes straight into the store, so no app request is involved and the recruitment
        // exists as soon as this returns.
        store.recruits.put(r.recruitNo, r);
        return r.recruitNo;
    }

    /** The worker's application to it, waiting for the employer's answer. */
    protected RecruitEndpoints.Apply applyFor(String recruitNo, Backend.User worker) {
        RecruitEndpoints.Apply a = new RecruitEndpoints.Apply();
        // The application number is ap followed by the recruitment number. A second application to
        // the same recruitment therefore lands on the same key.
        a.applyNo = "ap" + recruitNo;
        // The recruitment must already be in the store under this number, which publish ensures.
        a.recruit = store.recruits.get(recruitNo);
        a.worker = worker;
        store.applies.put(a.applyNo, a);
        return a;
    }
}
