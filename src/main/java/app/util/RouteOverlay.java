/*
 * Plans a driving or walking route between two points through TencentSearch. It draws the route as
 * an arrowed polyline and puts a marker at the start point showing distance and estimated arrival
 * time. planDrivingRoute and planWalkingRoute store a fresh copy of the endpoints and send an
 * asynchronous request. Each response is ignored if that endpoints array has since been replaced;
 * otherwise it fills routePoints and calls drawRoute, which draws, optionally fits the camera, and
 * refreshes the marker through showEtaMarker. The summed distance and duration then go to the
 * DataChangeListener, with an error flag on failure. Endpoints, routePoints, totals and markers
 * are shared by all these steps.
 */
package app.util;

import android.content.Context;

import app.listener.DataChangeListener;

import com.dorrivan.lws.R;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    public Marker endMarker;
    public Marker startMarker;
    /**
     * Holds [start, end]. Each accepted plan replaces it with a clone, so its identity marks the
     * latest request.
     */
    public LatLng[] endpoints = new LatLng[2];
    public TencentMap map;
    public Polyline overlay;
    public String durationText = "";
    public String distanceText;
    /**
     * Rebuilt by showEtaMarker along with durationText and distanceText.
     */
    public String infoText = "";
    public Context context;
    /**
     * The route distance summed from the last response, compared against calculateDistance when
     * choosing what to display.
     */
    public double totalDistance = 0;
    public long totalDuration = 0;
    public List<LatLng> routePoints = new ArrayList<>();
    /**
     * The straight-line distance given by the caller, kept so asynchronous callbacks can use it.
     */
    public double calculateDistance = 0;

    public RouteOverlay(Context context, TencentMap map) {
        this.context = context;
        this.map = map;
    }

    private void fitRouteInView() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Bounds cover every polyline point plus both endpoints, with 150 pixels of padding; the
        // list is non-empty here because drawRoute checks that first.
        LatLngBounds bounds = builder.include(routePoints).build();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
    }

    /**
     * Handles both the short-distance case (baseObject null) and real walking responses, and
     * reports the totals to the listener.
     */
    private void applyWalkingRoute(double distance, WalkingResultObject baseObject, DataChangeListener listener, boolean drawRoute, boolean checkIfChanged) {
        float totalRouteDistance = 0;
        long totalRouteDuration = 0;

        // With no route, the polyline is removed and the marker falls back to the straight-line
        // distance.
        if (baseObject == null || baseObject.result == null || baseObject.result.routes == null || baseObject.result.routes.size() <= 0) {
            if (overlay != null) {
                overlay.remove();
            }
            // The previous plan's totals are not used, so the marker shows the straight-line
            // estimate.
            showEtaMarker(distance, endpoints[0], 0, 0);
        } else {

            // Distances of all routes are summed, but each iteration replaces routePoints and
            // redraws. With routes of 800 and 900, the first draw shows 800 and the second shows
            // 1700 over the second route's line. A route with no polyline ends the loop after its
            // distance is counted.
            for (int i = 0; i < baseObject.result.routes.size(); i++) {
                WalkingResultObject.Route route = baseObject.result.routes.get(i);
                totalRouteDistance = totalRouteDistance + route.distance;
                totalRouteDuration = (long) (totalRouteDuration + route.duration);

                if (route.polyline == null || route.polyline.size() == 0) {
                    break;
                }

                routePoints.clear();
                routePoints.addAll(route.polyline);

                if (routePoints.size() > 0) {
                    // Adding the exact endpoints makes the drawn line join the requested start and
                    // end.
                    routePoints.add(0, endpoints[0]);
                    routePoints.add(endpoints[1]);
                }
                // totalDistance/totalDuration are updated before drawing, so the ETA marker
                // drawn here shows this plan's totals.
                totalDistance = totalRouteDistance;
                totalDuration = totalRouteDuration;
                drawRoute(drawRoute, checkIfChanged);
            }
        }

        // Set again after the loop so totals hold even after a break or with no routes; with no
        // routes they become 0.
        totalDistance = totalRouteDistance;
        totalDuration = totalRouteDuration;

        if (listener != null) {
            // Reported with error false even when no route was found.
            listener.onValueChanged(totalDistance, totalDuration, false);
        }
    }

    public void planDrivingRoute(double distance, final LatLng[] points, final DataChangeListener listener, final boolean drawRoute, final boolean checkIfChanged) {
        // A missing point returns without notifying the listener.
        if (points[0] == null || points[1] == null) {
            return;
        }

        //比较两个点的经纬度是否有变化
        if (!checkIfChanged) {

            // When checkIfChanged is false, a request goes out only if earlier endpoints exist and
            // at least one coordinate differs. The first call with checkIfChanged false therefore
            // never plans; && binds tighter than ||, so the equality checks form one group.
            if (endpoints[0] == null
                    || endpoints[1] == null
                    || endpoints[0].latitude == points[0].latitude
                    && endpoints[1].latitude == points[1].latitude
                    && endpoints[0].longitude == points[0].longitude
                    && endpoints[1].longitude == points[1].longitude) {
                return;
            }
        }

        // The clone keeps later changes to the caller's array from leaking in, and gives this
        // request a new identity for the stale-response check.
        endpoints = points.clone();
        calculateDistance = distance;
        final LatLng[] requestedEndpoints = endpoints;

        DrivingParam param = new DrivingParam(points[0], points[1]);
        param.roadType(DrivingParam.RoadType.ON_MAIN_ROAD_BELOW_BRIDGE);

        final TencentSearch tencentSearch = new TencentSearch(context);
        tencentSearch.getRoutePlan(param, new HttpResponseListener<DrivingResultObject>() {
            @Override
            public void onSuccess(int statusCode, DrivingResultObject baseObject) {

                // A null body is reported as an error with zero totals.
                if (baseObject == null) {
                    if (listener != null) {
                        listener.onValueChanged(0, 0, true);
                    }
                    return;
                }

                // A response for a plan that a newer one has replaced is not drawn.
                if (endpoints != requestedEndpoints) {
                    return;
                }

                float totalRouteDistance = 0;
                long totalRouteDuration = 0;

                if (baseObject.result == null || baseObject.result.routes == null || baseObject.result.routes.size() <= 0) {
                    if (overlay != null) {
                        overlay.remove();
                    }
                    // The marker goes at the start point, using the stored straight-line distance.
                    showEtaMarker(calculateDistance, points[0], 0, 0);
                } else {

                    for (int i = 0; i < baseObject.result.routes.size(); i++) {

                        DrivingResultObject.Route route = baseObject.result.routes.get(i);

                        totalRouteDistance = totalRouteDistance + route.distance;
                        totalRouteDuration = (long) (totalRouteDuration + route.duration);

                        if (route.polyline == null || route.polyline.size() == 0) {
                            break;
                        }

                        getRoutePoints().clear();

                        getRoutePoints().addAll(route.polyline);

                        if (getRoutePoints().size() > 0) {
                            getRoutePoints().add(0, points[0]);
                            getRoutePoints().add(points[1]);
                        }

                        totalDistance = totalRouteDistance;
                        totalDuration = totalRouteDuration;
                        drawRoute(drawRoute, checkIfChanged);
                    }
                }

                totalDistance = totalRouteDistance;
                totalDuration = totalRouteDuration;

                if (listener != null) {
                    // Reports this response's local totals, the same values just stored in the
                    // fields.
                    listener.onValueChanged(totalRouteDistance, totalRouteDuration, false);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // On failure the existing polyline and marker are left as they are.
                if (listener != null) {
                    listener.onValueChanged(0, 0, true);
                }
            }
        });
    }

    /**
     * 规划路线
     */
    public void planWalkingRoute(double distance, final LatLng[] points, final DataChangeListener listener, final boolean drawRoute, final boolean checkIfChanged) {

        if (points[0] == null || points[1] == null) {
            return;
        }

        //比较两个点的经纬度是否有变化
        if (!checkIfChanged) {

            if (endpoints[0] == null
                    || endpoints[1] == null
                    || endpoints[0].latitude == points[0].latitude
                    && endpoints[1].latitude == points[1].latitude
                    && endpoints[0].longitude == points[0].longitude
                    && endpoints[1].longitude == points[1].longitude) {
                return;
            }
        }

        endpoints = points.clone();
        calculateDistance = distance;
        final LatLng[] requestedEndpoints = endpoints;

        // Under 100 m no request is sent: the marker shows the straight-line distance and the
        // listener receives 0, 0.
        if (distance < 100) {
            applyWalkingRoute(distance, null, listener, drawRoute, checkIfChanged);
            return;
        }

        RoutePlanningParam param = new WalkingParam();
        param.from(points[0]);
        param.to(points[1]);

        final TencentSearch tencentSearch = new TencentSearch(context);

        // Logs whether the SDK accepts the walking parameters.
        Logger.logInfo("TAG", "checkParams:" + param.checkParams());


        tencentSearch.getRoutePlan(param, new HttpResponseListener<WalkingResultObject>() {
            @Override
            public void onSuccess(int statusCode, WalkingResultObject baseObject) {

                if (baseObject == null) {
                    Logger.logInfo("TAG", "baseObject为空");
                    if (listener != null) {
                        listener.onValueChanged(0, 0, true);
                    }
                    return;
                }

                // A response for a plan that a newer one has replaced is not drawn.
                if (endpoints != requestedEndpoints) {
                    return;
                }

                // calculateDistance still belongs to this request, because any newer plan or
                // setEndpoints would have replaced endpoints and failed the check above.
                applyWalkingRoute(calculateDistance, baseObject, listener, drawRoute, checkIfChanged);
                Logger.logInfo("TAG", "message:" + baseObject.message);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Logger.logInfo("TAG:", statusCode + "  " + responseString);

                if (listener != null) {
                    listener.onValueChanged(0, 0, true);
                }
            }
        });
    }

    /**
     * 清除覆盖物
     */
    public void clearMarkers() {
        // Removes the end marker and polyline but keeps the start marker; the references
        // themselves are not cleared.
        if (endMarker != null) {
            endMarker.remove();
        }

        if (overlay != null) {
            overlay.remove();
        }
    }

    public void setEndpoints(LatLng[] endpoints) {
        // Cloning gives endpoints a new identity, so any pending plan response is then ignored.
        this.endpoints = endpoints.clone();
    }

    private List<LatLng> getRoutePoints() {
        return routePoints;
    }

    /**
     * Returns false and draws nothing when there are no route points. Otherwise it replaces the
     * polyline if drawRoute is set, fits the camera if checkIsChanged is set, and always refreshes
     * the ETA marker at endpoints[0] using the totals callers store beforehand.
     */
    public boolean drawRoute(boolean drawRoute, boolean checkIsChanged) {

        if (routePoints == null || routePoints.size() == 0) {
            return false;
        }

        if (drawRoute) {
            if (overlay != null) {
                overlay.remove();
            }
             // The arrows come from an asset texture spaced 200 apart, in the colorBlueLight
             // resource colour.
             overlay= map.addPolyline(new PolylineOptions()
                    .addAll(routePoints)
                    .lineCap(true)
                    .color(context.getResources().getColor(R.color.colorBlueLight))
                    .arrow(true)
                    .arrowSpacing(200)
                    .arrowTexture(BitmapDescriptorFactory.fromAsset("color_arrow_texture.png")));
        }

        if (checkIsChanged) {
            fitRouteInView();
        }

        showEtaMarker(calculateDistance, endpoints[0], totalDistance, totalDuration);
        return true;
    }

    /**
     * 显示覆盖物
     */
    public void showStartMarker(LatLng point) {

        // The centred icon sits at z 2, below the ETA marker at z 3, and ignores clicks.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(MapUtils.getStartMarkerBitmap(context));

        MarkerOptions opt = new MarkerOptions();
        opt.icon(icon);
        opt.anchor(0.5f, 0.5f);
        opt.position(point);

        if (startMarker != null) {
            startMarker.remove();
        }

        startMarker = map.addMarker(opt);
        startMarker.setZIndex(2);
        startMarker.setClickable(false);
    }

    /**
     * 显示距离与预计到达时间的覆盖物
     */
    public void showEtaMarker(double calculateDistance, LatLng point, double totalDistance, double totalDuration) {

        double distance = 0;

        if (totalDistance == 0 || totalDistance < calculateDistance) {

            distance = calculateDistance;
        } else {
            distance = totalDistance;
        }

        // A zero duration is estimated from the distance by AppUtils.formatDuration. Other values
        // count as minutes: 45 gives "45分钟" and 90 gives 90/60, shown as "1.5小时".
        if (totalDuration == 0) {
            durationText = AppUtils.formatDuration(distance, 1);
        } else if (totalDuration < 60) {
            durationText = totalDuration + "分钟";
        } else {
            durationText = String.format("%.1f小时", totalDuration / 60);
        }


        // Under 50 m only an arrival text is shown and distanceText keeps its old value. 850 shows
        // "850米" and 2345 shows "2.3公里".
        if (distance < 50) {
            infoText = "到达工作地附近";
        } else if (distance < 1000) {
            distanceText = String.format("%.0f米", distance);
            infoText = "距离:" + distanceText + "，预计" + durationText + "到达";
        } else {
            distanceText = String.format("%.1f", distance / 1000) + "公里";
            infoText = "距离:" + distanceText + "，预计" + durationText + "到达";
        }

        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(MapUtils.createInfoMarkerBitmap(context, infoText));

        MarkerOptions opt = new MarkerOptions();
        opt.icon(icon);
        opt.anchor(0.5f, 0.5f);
        opt.position(point);

        if (endMarker != null) {
            endMarker.remove();
        }

        endMarker = map.addMarker(opt);
        // The previous ETA marker was removed above, so at most one is kept and it sits above the
        // start marker.
        endMarker.setZIndex(3);
    }
}
