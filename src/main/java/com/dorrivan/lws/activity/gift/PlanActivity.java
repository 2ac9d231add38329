/*
 * Screen that collects a name, phone number, SMS code and a province/city pair, then sends them
 * through RegionPresenter as an AgentApplyModel whose type comes from the launching intent's
 * "plan_no" extra. initView creates the presenter, binds both spinners to the shared provinces and
 * cities lists, and requests provinces. Each list keeps a hint row with id 0 at index 0. Picking a
 * province asks the presenter for its cities, and the AreaCityView callbacks refill the lists and
 * refresh the adapters. A 60-second CountDownTimer on the get-code label blocks repeat SMS
 * requests, and touch dispatch hides the keyboard when a press lands outside the focused EditText.
 */
package com.dorrivan.lws.activity.gift;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.AgentApplyModel;
import com.dorrivan.lws.model.AreasCityModel;

import app.common.core.adapter.AreaAdapter;
import app.network.base.HttpResult;
import app.presenter.RegionPresenter;
import app.util.AppUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.view.AreaCityView;

import java.util.ArrayList;
import java.util.List;

public class PlanActivity extends BaseActivity<RegionPresenter> implements AreaCityView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_volicode)
    EditText edtVoliCode;
    @BindView(R.id.sp_province)
    Spinner spProvince;
    @BindView(R.id.sp_city)
    Spinner spCity;
    @BindView(R.id.lin_first)
    LinearLayout linFirst;

    /**
     * Shared by both click branches; each branch re-reads it from etPhone before use.
     */
    String phone;
    AreaAdapter provinceAdapter;
    AreaAdapter cityAdapter;
    /**
     * Stays at 0 until a real province is picked and becomes -1 when the hint row is picked, so
     * submit's "<= 0" check rejects both cases.
     */
    private int provinceId;
    private int cityId;
    int planType;
    boolean isFirst = true;

    /**
     * Each list is the same object its adapter was built with, so it is mutated in place and then
     * refreshed rather than replaced.
     */
    private List<AreasCityModel> provinces;
    private List<AreasCityModel> cities;

    /**
     * Created in initView and cancelled in onDestroy.
     */
    CountDownTimer codeTimer;

    /**
     * Mutates the passed list by putting a placeholder with id 0 at index 0, so real entries start
     * at position 1; a null list is returned untouched.
     */
    private List<AreasCityModel> insertCityHint(List<AreasCityModel> cities){
        if(cities != null){
            AreasCityModel city = new AreasCityModel();
            city.setFistChar("0");
            city.setId(0);
            city.setName("城市");
            cities.add(0,city);
        }
        return cities;
    }

    private List<AreasCityModel> insertProvinceHint(List<AreasCityModel> provinces){
        if(provinces != null){
            AreasCityModel province = new AreasCityModel();
            province.setFistChar("0");
            province.setId(0);
            province.setName("省份");
            provinces.add(0,province);
        }
        return provinces;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this,true,true, Color.WHITE);
        setPresenter(new RegionPresenter(this));
        linBack.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        // 10 gives one title, while 20 and 30 share another; any other value leaves title null.
        // The value is also sent unchanged as the application type.
        planType = extras.getInt("plan_no");
        String title = null;
        switch (planType){
            case 10:
                title = "我要兼职";
                break;
            case 20:
            case 30:
                title = "加入我们";
                break;
        }
        tvTitle.setText(title);

        // Must run before loadProvinces so the lists and adapters exist when results arrive.
        initSpinners();
        initCodeTimer();

        presenter.loadProvinces();
    }

    private void initCodeTimer() {
        // Runs 60 s and ticks every 1 s. The label stays in countdown text until onFinish restores
        // the idle text.
        codeTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left shows 59.
                long second = millisUntilFinished / 1000;
                tvGetCode.setText( second + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
            }
        };
    }

    private void initSpinners() {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();

        // Both adapters start with only their hint row.
        provinceAdapter = new AreaAdapter(this, insertProvinceHint(provinces));
        cityAdapter = new AreaAdapter(this, insertCityHint(cities));

        spProvince.setAdapter(provinceAdapter);
        spCity.setAdapter(cityAdapter);

        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint row: it clears the province and empties the city list
                // down to its own hint.
                if(position == 0){
                    provinceId = -1;
                    cities.clear();
                    cityAdapter.refresh(insertCityHint(cities));
                }
                else {
                    // A new province invalidates any earlier city, so cityId is reset before the
                    // new city list is requested.
                    cityId = -1;
                    provinceId = provinces.get(position).getId();
                    presenter.loadCities(provinceId);
                }
                // Snaps the city spinner back to its hint in both branches so a stale city stays
                // out of view.
                spCity.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The city hint row leaves cityId as it was.
                if(position != 0){
                    cityId = cities.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void showProvinceList(List<AreasCityModel> areas) {
        if(areas != null){
            cities.clear();
            cities.addAll(insertCityHint(areas));
            cityAdapter.refresh(cities);
        }
    }


    /**
     * Returns true only when the view is an EditText and the touch falls strictly outside its
     * window bounds; null or non-EditText views give false. For example, left 40 and width 200
     * give right 240, so x = 100 counts as inside and x = 240 counts as outside.
     */
    public boolean isTouchOutsideEditText(View etView, MotionEvent event) {
        if (etView != null && (etView instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            etView.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + etView.getHeight();
            int right = left + etView.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Only ACTION_DOWN can hide the keyboard. The focused view's token is used, so focus must be
     * on an EditText for the check to pass.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View localView = getCurrentFocus();
            //关闭软键盘
            if (isTouchOutsideEditText(localView, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
            }
            // The press still goes through normal dispatch after the keyboard is hidden, so the
            // tapped view gets it.
            return super.dispatchTouchEvent(ev);
        }
        // Other actions take the window-then-onTouchEvent path directly.
        if (this.getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return this.onTouchEvent(ev);
    }


    @OnClick({R.id.lin_back, R.id.tv_get_code, R.id.tv_submit})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.lin_back:
                finish();
                break;

            case R.id.tv_get_code:
                phone = etPhone.getText().toString().trim();

                // Acts only while the label holds idle text. onFinish's text contains this
                // substring and the countdown text does not, so taps during the 60 s are ignored.
                if(tvGetCode.getText().toString().contains("验证码")){
                    if (!TextUtils.isEmpty(phone)) {
                        if (AppUtils.isPhoneNumber(phone)){
                            presenter.sendSms(phone, 5);
                            // The countdown starts as soon as the request is made, whatever its
                            // outcome.
                            codeTimer.start();
                        }
                        else{
                            ToastUtil.showFreshToast(this, "该手机号码不支持", 1000);
                        }
                    } else {
                        ToastUtil.showFreshToast(this, "请先输入手机号", 1000);
                    }
                }

                break;

            case R.id.tv_submit:

                // Checks run in order and stop at the first failure, with one toast each:
                // province, city, name, Chinese name, phone, phone format, code.
                if(provinceId <= 0){
                    ToastUtil.showToast(this,"请选择省份",1000);
                    return;
                }

                if(cityId <= 0){
                    ToastUtil.showToast(this,"请选择城市",1000);
                    return;
                }

                String name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();

                if(TextUtils.isEmpty(name)){
                    ToastUtil.showToast(this,"请输入您的姓名",1000);
                    return;
                }

                if(!AppUtils.isChineseName(name)){
                    ToastUtil.showToast(this,"请输入您的中文名字",1000);
                    return;
                }

                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showToast(this,"请输入您的手机号",1000);
                    return;
                }

                if (!AppUtils.isPhoneNumber(phone)){
                    ToastUtil.showFreshToast(this, "该手机号码不支持", 1000);
                    return;
                }

                String code = edtVoliCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this,"请输入验证码",1000);
                    return;
                }


                // Only the city id is sent; the province is implied by the city.
                AgentApplyModel agentApply = new AgentApplyModel();
                agentApply.setCityId(cityId);
                agentApply.setName(name);
                agentApply.setPhone(phone);
                agentApply.setType(planType);
                agentApply.setCode(code);

                presenter.applyAgent(agentApply);

                break;
        }
    }


    @Override
    public void showCityList(List<AreasCityModel> areas) {
        if(areas != null){
            provinces.clear();
            provinces.addAll(insertProvinceHint(areas));
            provinceAdapter.refresh(provinces);
        }
    }

    @Override
    public void loadAreas(HttpResult result) {
        ToastUtil.showToast(this,"验证码获取成功",1000);
    }

    @Override
    public void loadCityAreas(HttpResult result) {
        ToastUtil.showToast(this,"申请成功",2000);
    }

    @Override
    public void onDestroy() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

}
