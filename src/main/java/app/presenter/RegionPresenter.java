/*
 * Loads region lists, sends an SMS code and submits an agent application for an AreaCityView. The
 * list results are unwrapped with getData() before they reach the view, so a null data field
 * reaches the view as null. The two non-list calls pass the whole HttpResult on, and every failure
 * goes to showError.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.AreaCityView;
import com.dorrivan.lws.model.AgentApplyModel;
import com.dorrivan.lws.model.AreasCityModel;
import com.dorrivan.lws.model.SmsBean;

import java.util.List;

public class RegionPresenter extends BasePresenter<AreaCityView> {

    public RegionPresenter(AreaCityView view){
        super(view);
    }

    public void loadCities(int location){
        subscribe(service.fetchCityAreas(location), new BaseObserver<List<AreasCityModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<AreasCityModel>> t) {

                // The results cross over: the city-area list for location goes to
                // showProvinceList, while loadProvinces sends its list to showCityList.
                view.showProvinceList(t.getData());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadProvinces(){
        subscribe(service.getProvince(), new BaseObserver<List<AreasCityModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<AreasCityModel>> t) {

                view.showCityList(t.getData());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void sendSms(String phone, int type){
        // The SmsBean is built from phone and type with no checks here; RegisterPresenter.sendSms
        // builds the same request.
        SmsBean sms = new SmsBean();
        sms.setPhone(phone);
        sms.setType(type);
        subscribe(service.sendSms(sms), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {

                // The SMS result reaches the view through loadAreas.
                view.loadAreas(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void applyAgent(AgentApplyModel agentApplyModel){
        subscribe(service.applyForAgent(agentApplyModel), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {

                // The agent application result reaches the view through loadCityAreas.
                view.loadCityAreas(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
