// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: answers come from the local DistrictTable and are delivered later on the main thread, as the
// real SDK's network answers are. A route is the straight line between its two ends, with its
// great-circle length and the time at a typical speed (driving 30 km/h, walking 4.5 km/h).
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Nothing here touches the network and the context is not used; failures reach onFailure with code
 * -1 and a text, and successes reach onSuccess with code 200 and the message "query ok".
 */
public class TencentSearch {
    private static final double DRIVING_METRES_PER_MINUTE = 30000 / 60.0;
    private static final double WALKING_METRES_PER_MINUTE = 4500 / 60.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    private <T> void deliver(final HttpResponseListener<T> listener, final BaseObject answer, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (error != null) {
                    listener.onFailure(-1, error, null);
                } else {
                    answer.message = "query ok";
                    listener.onSuccess(200, (T) answer);
                }
            }
        });
    }

    public <T> void getRoutePlan(RoutePlanningParam param, HttpResponseListener<T> listener) {
        if (param == null || !param.checkParams()) {
            deliver(listener, null, "from and to are required");
            return;
        }
        List<LatLng> line = new ArrayList<>(Arrays.asList(param.getFrom(), param.getTo()));
        float distance = (float) DistrictTable.distance(param.getFrom(), param.getTo());
        if (param instanceof DrivingParam) {
            DrivingResultObject answer = new DrivingResultObject();
            DrivingResultObject.Route route = new DrivingResultObject.Route();
            route.distance = distance;
            // For 3 km between the ends, driving gives 3000 / 500 = 6 minutes and walking 3000 /
            // 75 = 40 minutes, each rounded up.
            route.duration = (float) Math.ceil(distance / DRIVING_METRES_PER_MINUTE);
            route.polyline = line;
            answer.result = new DrivingResultObject.Result();
            answer.result.routes = new ArrayList<>(Arrays.asList(route));
            deliver(listener, answer, null);
        } else {
            WalkingResultObject answer = new WalkingResultObject();
            WalkingResultObject.Route route = new WalkingResultObject.Route();
            route.distance = distance;
            route.duration = (float) Math.ceil(distance / WALKING_METRES_PER_MINUTE);
            route.polyline = line;
            answer.result = new WalkingResultObject.Result();
            answer.result.routes = new ArrayList<>(Arrays.asList(route));
            deliver(listener, answer, null);
        }
    }

    public <T> void geo2address(Geo2AddressParam param, HttpResponseListener<T> listener) {
        LatLng location = param == null ? null : param.getLocation();
        if (location == null) {
            deliver(listener, null, "location is required");
            return;
        }
        DistrictTable.District d = DistrictTable.nearest(location);
        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        Geo2AddressResultObject.ReverseAddressResult r = new Geo2AddressResultObject.ReverseAddressResult();
        r.location = location;
        r.address = d.address();
        r.formatted_addresses = new Geo2AddressResultObject.FormattedAddresses();
        r.formatted_addresses.recommend = d.district;
        r.formatted_addresses.rough = d.city + d.district;
        r.address_component = new Geo2AddressResultObject.AddressComponent();
        r.address_component.nation = "中国";
        r.address_component.province = d.province;
        r.address_component.city = d.city;
        r.address_component.district = d.district;
        // Street and number are always empty, as the table holds no streets.
        r.address_component.street = "";
        r.address_component.street_number = "";
        r.ad_info = new Geo2AddressResultObject.AdInfo();
        r.ad_info.nation = "中国";
        r.ad_info.adcode = d.adcode;
        r.ad_info.name = "中国," + d.province + "," + d.city + "," + d.district;
        r.ad_info.province = d.province;
        r.ad_info.city = d.city;
        r.ad_info.district = d.district;
        r.pois = new ArrayList<>();
        if (param.isGetPoi()) {
            for (DistrictTable.District near : DistrictTable.byDistance(location)) {
                double metres = DistrictTable.distance(location, near.center);
                // The POIs are districts, not places; because the list is sorted nearest first,
                // the first district beyond the radius ends the loop.
                if (metres > param.getPoiRadius()) break;
                Geo2AddressResultObject.Poi poi = new Geo2AddressResultObject.Poi();
                poi.id = near.adcode;
                poi.title = near.district;
                poi.address = near.address();
                poi.category = "行政区划";
                poi.latLng = near.center;
                poi._distance = metres;
                r.pois.add(poi);
            }
        }
        answer.result = r;
        deliver(listener, answer, null);
    }

    public <T> void suggestion(SuggestionParam param, HttpResponseListener<T> listener) {
        if (param == null || param.getKeyword() == null || param.getKeyword().trim().isEmpty()) {
            deliver(listener, null, "keyword is required");
            return;
        }
        SuggestionResultObject answer = new SuggestionResultObject();
        answer.data = new ArrayList<>();
        for (DistrictTable.District d : DistrictTable.search(param.getKeyword(), param.getRegion(), false, param.getLocation())) {
            SuggestionResultObject.SuggestionData item = new SuggestionResultObject.SuggestionData();
            item.id = d.adcode;
            item.title = d.city + d.district;
            item.address = d.address();
            item.province = d.province;
            item.city = d.city;
            item.district = d.district;
            item.adcode = d.adcode;
            item.category = "行政区划";
            item.latLng = d.center;
            answer.data.add(item);
        }
        answer.count = answer.data.size();
        deliver(listener, answer, null);
    }

    public <T> void search(SearchParam param, HttpResponseListener<T> listener) {
        if (param == null || param.getKeyword() == null || param.getBoundary() == null) {
            deliver(listener, null, "keyword and boundary are required");
            return;
        }
        List<DistrictTable.District> found = new ArrayList<>();
        LatLng center = null;
        if (param.getBoundary() instanceof SearchParam.Nearby) {
            SearchParam.Nearby nearby = (SearchParam.Nearby) param.getBoundary();
            center = nearby.point;
            for (DistrictTable.District d : DistrictTable.search(param.getKeyword(), null, false, center)) {
                // With autoExtend every match is kept whatever its distance; otherwise only those
                // within r metres of the point are kept.
                if (nearby.autoExtend || DistrictTable.distance(center, d.center) <= nearby.r) found.add(d);
            }
        } else {
            // Region searches keep only matches inside the named city, and their _distance stays
            // 0.
            found = DistrictTable.search(param.getKeyword(), ((SearchParam.Region) param.getBoundary()).city, true, null);
        }
        SearchResultObject answer = new SearchResultObject();
        answer.data = new ArrayList<>();
        for (DistrictTable.District d : found) {
            SearchResultObject.SearchResultData item = new SearchResultObject.SearchResultData();
            item.id = d.adcode;
            item.title = d.city + d.district;
            item.address = d.address();
            item.category = "行政区划";
            item.latLng = d.center;
            item._distance = center == null ? 0 : DistrictTable.distance(center, d.center);
            answer.data.add(item);
        }
        answer.count = answer.data.size();
        deliver(listener, answer, null);
    }
}
