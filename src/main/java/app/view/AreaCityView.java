/*
 * Callbacks for area data: raw HttpResults for the area and city-area loads, plus ready lists of
 * AreasCityModel for provinces and cities.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.AreasCityModel;

import java.util.List;

public interface AreaCityView extends BaseView {
    void showProvinceList(List<AreasCityModel> list);
    void loadAreas(HttpResult result);
    void loadCityAreas(HttpResult result);

    void showCityList(List<AreasCityModel> list);

}
