// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: the address of a point.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public LatLng location;
        public String address;
        public FormattedAddresses formatted_addresses;
        public AddressComponent address_component;
        public AdInfo ad_info;
        public List<Poi> pois;
    }

    public static class FormattedAddresses {
        public String recommend;
        public String rough;
    }

    public static class AddressComponent {
        public String nation;
        public String province;
        public String city;
        public String district;
        public String street;
        public String street_number;
    }

    public static class AdInfo {
        public String nation;
        public String adcode;
        public String name;
        public String province;
        public String city;
        public String district;
    }

    public static class Poi {
        public String id;
        public String title;
        public String address;
        public String category;
        public LatLng latLng;
        public double _distance;
    }
}
