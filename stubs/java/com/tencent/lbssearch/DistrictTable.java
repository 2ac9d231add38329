// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: the small local table of districts (name, city, province, district code and centre) that
// reverse geocoding, city names, suggestions and searches answer from.
package com.tencent.lbssearch;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds only 32 districts in fixed code, where Tencent's server answers from its own full data;
 * distances come from TencentLocationUtils, and every call that orders by distance sorts the whole
 * table again.
 */
public final class DistrictTable {
    public static final class District {
        public final String district;
        public final String city;
        public final String province;
        public final String adcode;
        public final LatLng center;

        District(String district, String city, String province, String adcode, double lat, double lng) {
            this.district = district;
            this.city = city;
            this.province = province;
            this.adcode = adcode;
            this.center = new LatLng(lat, lng);
        }

        public String address() {
            return province.equals(city) ? city + district : province + city + district;
        }
    }

    private static final List<District> DISTRICTS = new ArrayList<>();

    private static void add(String district, String city, String province, String adcode, double lat, double lng) {
        DISTRICTS.add(new District(district, city, province, adcode, lat, lng));
    }

    static {
        add("东城区", "北京市", "北京市", "110101", 39.928353, 116.416357);
        add("西城区", "北京市", "北京市", "110102", 39.912289, 116.365868);
        add("朝阳区", "北京市", "北京市", "110105", 39.921506, 116.443108);
        add("丰台区", "北京市", "北京市", "110106", 39.858427, 116.286968);
        add("海淀区", "北京市", "北京市", "110108", 39.959912, 116.298056);
        add("和平区", "天津市", "天津市", "120101", 39.117196, 117.215269);
        add("黄浦区", "上海市", "上海市", "310101", 31.231763, 121.484443);
        add("徐汇区", "上海市", "上海市", "310104", 31.188523, 121.436525);
        add("静安区", "上海市", "上海市", "310106", 31.229003, 121.448006);
        add("浦东新区", "上海市", "上海市", "310115", 31.221517, 121.544379);
        add("渝中区", "重庆市", "重庆市", "500103", 29.552750, 106.568896);
        add("越秀区", "广州市", "广东省", "440104", 23.129162, 113.266831);
        add("海珠区", "广州市", "广东省", "440105", 23.083953, 113.317388);
        add("天河区", "广州市", "广东省", "440106", 23.124680, 113.361200);
        add("罗湖区", "深圳市", "广东省", "440303", 22.548309, 114.131764);
        add("福田区", "深圳市", "广东省", "440304", 22.521541, 114.055036);
        add("南山区", "深圳市", "广东省", "440305", 22.533013, 113.930476);
        add("上城区", "杭州市", "浙江省", "330102", 30.242404, 120.169394);
        add("西湖区", "杭州市", "浙江省", "330106", 30.259463, 120.130029);
        add("玄武区", "南京市", "江苏省", "320102", 32.048498, 118.797861);
        add("鼓楼区", "南京市", "江苏省", "320106", 32.066230, 118.769822);
        add("锦江区", "成都市", "四川省", "510104", 30.657689, 104.083347);
        add("武侯区", "成都市", "四川省", "510107", 30.642100, 104.043235);
        add("江汉区", "武汉市", "湖北省", "420103", 30.601430, 114.270867);
        add("武昌区", "武汉市", "湖北省", "420106", 30.553611, 114.316221);
        add("碑林区", "西安市", "陕西省", "610103", 34.256783, 108.934235);
        add("雁塔区", "西安市", "陕西省", "610113", 34.213389, 108.947754);
        add("芙蓉区", "长沙市", "湖南省", "430102", 28.193106, 113.032539);
        add("岳麓区", "长沙市", "湖南省", "430104", 28.235193, 112.931383);
        add("金水区", "郑州市", "河南省", "410105", 34.800156, 113.660555);
        add("历下区", "济南市", "山东省", "370102", 36.666282, 117.076441);
        add("蜀山区", "合肥市", "安徽省", "340104", 31.851158, 117.260536);
    }

    private DistrictTable() {
    }

    public static double distance(LatLng a, LatLng b) {
        return TencentLocationUtils.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    /** All districts, nearest to the point first. */
    public static List<District> byDistance(final LatLng point) {
        List<District> sorted = new ArrayList<>(DISTRICTS);
        Collections.sort(sorted, new Comparator<District>() {
            @Override
            public int compare(District a, District b) {
                return Double.compare(distance(point, a.center), distance(point, b.center));
            }
        });
        return sorted;
    }

    /**
     * The table is never empty, so even a point far outside China gets one of these districts here
     * rather than none.
     */
    public static District nearest(LatLng point) {
        return byDistance(point).get(0);
    }

    private static String shortName(String name) {
        return name.length() > 2 && (name.endsWith("市") || name.endsWith("省") || name.endsWith("区"))
                ? name.substring(0, name.length() - 1) : name;
    }

    /** Whether the district lies in the named city or province ("北京" and "北京市" both match). */
    public static boolean inRegion(District d, String region) {
        if (region == null || region.isEmpty()) return true;
        String r = shortName(region);
        return d.city.startsWith(r) || d.province.startsWith(r);
    }

    /** Whether the keyword names the district, its city or its province, or is part of its address. */
    public static boolean matches(District d, String keyword) {
        if (keyword == null || keyword.isEmpty()) return false;
        String k = keyword.trim();
        // A keyword matches by place name only: "朝阳公园" contains the short name "朝阳" and so matches
        // 朝阳区, while a street or shop name such as "长安街" matches nothing.
        return d.address().contains(k) || k.contains(shortName(d.district)) || k.contains(shortName(d.city));
    }

    /** The districts that match the keyword, those in the region first; nearest first when a point is given. */
    public static List<District> search(String keyword, String region, boolean regionOnly, LatLng near) {
        List<District> all = near != null ? byDistance(near) : new ArrayList<>(DISTRICTS);
        List<District> inside = new ArrayList<>();
        List<District> outside = new ArrayList<>();
        for (District d : all) {
            if (!matches(d, keyword)) continue;
            (inRegion(d, region) ? inside : outside).add(d);
        }
        if (!regionOnly) inside.addAll(outside);
        return inside;
    }
}
