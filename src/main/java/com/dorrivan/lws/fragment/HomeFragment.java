/*
 * Builds the home screen: a looping image banner with a matching background layer, a vertical
 * ticker of completed deals, a recruit marquee, a two-column grid of pending orders, and a pager
 * of skill categories with a sliding dot indicator. ButterKnife binds the views in onCreateView,
 * then onActivityCreated runs initViews, which creates the presenter, the empty lists and the
 * indicator strip. loadCachedData then asks the presenter only for sections that are still empty.
 * The presenter answers through the WorkOrderListView callbacks, which fill the lists in place,
 * refresh the views and wrap the lists in static soft caches. A broadcast receiver reruns
 * loadCachedData when connectivity returns after a loss.
 */
package com.dorrivan.lws.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.gift.GiftBagActivity;
import com.dorrivan.lws.activity.recruit.JobCategoryActivity;
import com.dorrivan.lws.activity.recruit.JobDetailsActivity;
import com.dorrivan.lws.activity.skill.SkillManageActivity;
import com.dorrivan.lws.adapter.RecruitCategoryAdapter;
import com.dorrivan.lws.adapter.ViewPageAdapter;
import com.dorrivan.lws.adapter.WorkCategoryItemAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.model.SkillBean;
import com.dorrivan.lws.model.WoCaItemModel;
import com.dorrivan.lws.model.WoCaSubItemModel;
import com.dorrivan.lws.widget.MarqueeTextView;
import com.dorrivan.lws.widget.scrollview.CustomScrollView;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;
import com.dorrivan.lws.widget.scrollview.VerticalMarqueeView;
import com.dorrivan.lws.widget.scrollview.VerticalScrollTextView;
import com.wikikii.bannerlib.banner.LoopLayout;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

import com.wikikii.bannerlib.banner.IndicatorLocation;
import com.wikikii.bannerlib.banner.LoopStyle;
import com.wikikii.bannerlib.banner.OnDefaultImageViewLoader;
import com.wikikii.bannerlib.banner.bean.BannerInfo;
import com.bumptech.glide.Glide;
import app.network.base.HttpResult;
import app.presenter.WorkOrderListPresenter;
import app.ui.dialog.AddSkillDialog;
import app.util.AppUtils;
import app.util.LoginHelper;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.WorkOrderListView;
import app.common.widget.scroll.listener.ScrollChangeListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页主界面，展示轮播图、成交公告、招工信息和技能分类。
 * 监听网络变化，在网络恢复时重新加载数据。
 * 点击邀请按钮时，已登录则跳转到礼包页面（@GiftBagActivity），否则弹出登录。
 */
public class HomeFragment extends BaseFragment<WorkOrderListPresenter> implements WorkOrderListView {

    // 轮播背景容器
    @BindView(R.id.banner_bg_container)
    public BannerBgContainer bannerBgContainer;
    // 轮播容器（通常用于里面的图片等内容的滚动）
    @BindView(R.id.loop_layout)
    public LoopLayout loopLayout;
    // 订单交易信息区域
    @BindView(R.id.lin_order_deal)
    public LinearLayout linOrderDeal;
    // 交易信息显示（垂直滚动显示）
    @BindView(R.id.tv_order_deal)
    public VerticalScrollTextView tvOrderDeal;
    // 招工信息显示
    @BindView(R.id.lin_recruit)
    public LinearLayout linRecruit;
    /**
     * Receives recruitList itself through setTextList, so a clicked marquee position indexes
     * recruitList directly.
     */
    @BindView(R.id.view_recruit)
    public VerticalMarqueeView viewRecruit;
    // 招工列表和分类列表
    @BindView(R.id.rcy_recruit_order)
    public RecyclerView rcyRecruitOrder;
    /**
     * Bound but not configured here; skill categories are shown through the viewPagerContain pages
     * instead.
     */
    @BindView(R.id.rcy_skill_category)
    public RecyclerView rcySkillCategory;
    // 位置
    @BindView(R.id.tv_locate)
    public MarqueeTextView tvLocation;
    // 整个页面可滚动的容器控件
    @BindView(R.id.custom_scroll_view)
    public CustomScrollView customScrollView;
    // 页面顶部背景视图
    @BindView(R.id.view_top_bg)
    public View viewTopBg;
    // 页面展示（左右滑动等）
    @BindView(R.id.view_page_skill)
    public NoScrollViewPager viewPagerContain;
    /**
     * Hosts the skill pager and, once setupPageIndicator runs, the 20dp dot strip along its
     * bottom; it is hidden when there are no skill items.
     */
    @BindView(R.id.rl_page_skill)
    public RelativeLayout rlPageSkill;

    // 招工标题
    @BindView(R.id.tv_recruit_title)
    public TextView tvRecruitTitle;

    /**
     * The inflated layout returned by onCreateView, used as the ButterKnife binding source.
     */
    public ViewGroup rootView;


    // 缓存轮播图片
    public static SoftReference<List<String>> cachedBannerImages;
    // 缓存轮播背景
    public static SoftReference<List<String>> cachedBannerBgs;
    // 缓存待接单列表
    public static SoftReference<List<GeneralOrderModel>> cachedOrders;

    // 缓存技能列表
    public static SoftReference<List<WoCaItemModel>> cachedSkills;

    /** 专门用来标识显示出当前第几页*/
    public LinearLayout dotLayout;
    /**
     * Overlay holding only selectedDot; it shares a FrameLayout with dotLayout and starts at the
     * left edge, so translating selectedDot slides it over the unselected dots.
     */
    public LinearLayout selectorLayout;
    public ImageView selectedDot;
    /**
     * One unselected dot per skill page, rebuilt by buildPageDots whenever showSkillPages runs.
     */
    public ImageView[] dotViews;

    /**
     * Width, height and gap of every dot in pixels, derived from 8dp in initViews.
     */
    public int dotSize;
    /**
     * Pixel offset from the first dot to the last: each step is one dot plus one gap, 2 * dotSize,
     * so three pages give 4 * dotSize.
     */
    public int dotTravelDistance;


    public WorkCategoryItemAdapter workCategoryAdapter;
    /**
     * Grid adapter built in initViews over generalOrders; showPendingOrders refills that same list
     * and notifies this adapter.
     */
    public RecruitCategoryAdapter recruitCategoryAdapter;

    // 当前是否有网络
    public boolean networkAvailable = true;
    /**
     * Parallel lists: index i of each belongs to the same slide, and showBanner reads both at
     * every index of bannerImageUrls.
     */
    public List<String> bannerImageUrls, bannerBgUrls;
    // 待接单
    public List<GeneralOrderModel> generalOrders;
    /**
     * Flat list of first-level work categories, split ten per page by showSkillPages.
     */
    public List<WoCaItemModel> skillItems;
    /**
     * Ticker lines built by showOrderHistory; unlike banners, orders and skills it has no static
     * cache, so a new fragment always requests it again.
     */
    public List<String> orderDealTexts;
    /**
     * Has no static cache either; filled in place by showJobRecruits.
     */
    public List<JobRecruitModel> recruitList;

    /**
     * Last location accepted by setLocation; a repeated equal value is ignored there.
     */
    public String currentLocation = "";
    /**
     * Read only by setupPageIndicator: Left or Right add a parent-edge rule, any other value keeps
     * the strip centred.
     */
    public IndicatorLocation indicatorLocation = IndicatorLocation.Center;
    /**
     * Handed to every SkillFragment page, so it has to be set through setSkillSelectListener
     * before showSkillPages runs for pages to receive it.
     */
    public SkillSelectListener skillSelectListener;
    public SkillFragment currentSkillFragment;
    /**
     * Recreated on each loadWoCaSubItems call.
     */
    public AddSkillDialog skillDialog;
    /**
     * Pager pages; their count drives the number of dots and the maths in moveDotIndicator, so the
     * list is cleared and rebuilt in showSkillPages.
     */
    public ArrayList<Fragment> pageFragments;


    /**
     * Registered on the activity in initViews and unregistered in onDestroyView.
     */
    public NetReceiver netReceiver;


    /**
     * 加载缓存数据
     */
    private void loadCachedData() {
        // For each section the list still held by the static soft cache is preferred; if it was
        // collected, cachedOr keeps the current field. Only empty sections trigger a presenter
        // request, so running this again on refresh or reconnect does not reload data already
        // shown.
        if (cachedBannerImages != null) {
            bannerImageUrls = cachedOr(cachedBannerImages, bannerImageUrls);
        }
        if (cachedBannerBgs != null) {
            bannerBgUrls = cachedOr(cachedBannerBgs, bannerBgUrls);
        }
        // Banners are shown only when both image and background lists are non-empty; otherwise
        // both are fetched together and showOrderList later calls showBanner.
        if (bannerImageUrls == null || bannerBgUrls == null || bannerImageUrls.size() == 0 || bannerBgUrls.size() == 0) {
            // 请求轮播图  bannerImageUrls、bannerBgUrls
            presenter.loadBanners();
        } else {
            // 显示轮播图 轮播背景
            showBanner();
        }
        // Deal texts and recruits have no static cache, so this check depends only on the current
        // field contents.
        if (orderDealTexts == null || orderDealTexts.size() == 0) {
            // 请求交易信息  orderDealTexts
            presenter.loadDealRecords();
        }
        if (recruitList == null || recruitList.size() == 0) {
            presenter.loadJobRecruits();
        }
        if (cachedOrders != null) {
            generalOrders = cachedOr(cachedOrders, generalOrders);
        }
        if (generalOrders == null || generalOrders.size() == 0) {
            // 请求待接单 generalOrders
            presenter.loadPendingOrders();
        }
        if (cachedSkills != null) {
            skillItems = cachedOr(cachedSkills, skillItems);
        }
        // The result comes back through loadWoCaItems, which shows the pages.
        if (skillItems == null || skillItems.size() == 0) {
           presenter.loadWorkCategories(2);
        } else {
            // 显示技能
            showSkillPages();
        }
    }

    /**
     * Returns the soft reference's target while it is still reachable, else the fallback; a null
     * reference also yields the fallback, so a cache collected under memory pressure leaves the
     * field unchanged.
     */
    private static <T> T cachedOr(SoftReference<T> ref, T fallback) {
        T value = ref != null ? ref.get() : null;
        return value != null ? value : fallback;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List getGeneralOrders(HomeFragment homeFragment) {
        return homeFragment.generalOrders;
    }

    /**
     * 显示轮播图
     * 实现 onLoadImageView 显示轮播数据，并启动自动轮播
     */
    private void showBanner() {
        // Clears earlier slides so a repeated call rebuilds the banner instead of appending to it.
        loopLayout.removeAllViews();
        // Slides change every 5000 ms with a 500 ms transition.
        loopLayout.setLoop_ms(5000);
        loopLayout.setLoop_duration(500);
        loopLayout.setScaleAnimation(true);
        loopLayout.setLoop_style(LoopStyle.Empty);
        loopLayout.setIndicatorLocation(IndicatorLocation.Center);
        loopLayout.initializeData(getActivity());

        ArrayList<BannerInfo> imageList = new ArrayList<>();
        List<Object> bgList = new ArrayList<>();

        // Precondition: bannerBgUrls holds at least as many entries as bannerImageUrls;
        // showOrderList fills both from the same orders, so their lengths match.
        for (int i = 0; i < bannerImageUrls.size(); i++) {
            // Each slide is labelled with a fixed prefix plus its index, e.g. index 2 gets the
            // prefix followed by "2".
            BannerInfo viewModel = new BannerInfo(bannerImageUrls.get(i), "广告" + i);
            imageList.add(viewModel);
            bgList.add(bannerBgUrls.get(i));
        }

        // Glide loads whatever object the slide carries, here the image URL string, into the
        // slide's view.
        loopLayout.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
            @Override
            public void onLoadImageView(ImageView imageView, Object o) {
                Glide.with(imageView.getContext()).load(o).into(imageView);
            }
        });

        loopLayout.setLoopData(imageList);

        // Backgrounds are passed in slide order so the container can follow the current slide.
        bannerBgContainer.setBannerBackBg(getActivity(), bgList);
        loopLayout.setBannerBgContainer(bannerBgContainer);

        // setRefreshing restarts the loop and onStop stops it.
        loopLayout.startLoop();
    }

    /**
     * 根据技能分类数量创建对应数量的指示点
     */
    private void buildPageDots() {
        // Rebuilt from scratch so the dot count always equals pageFragments.size().
        dotLayout.removeAllViews();

        dotViews = new ImageView[pageFragments.size()];

        // Example: with 3 pages the selected dot travels 2 * 2 * dotSize = 4 * dotSize from the
        // first dot to the last.
        dotTravelDistance = dotSize * 2 * (dotViews.length - 1);

        for (int i = 0; i < dotViews.length; i++) {

            dotViews[i] = new ImageView(getContext());
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            // A gap follows every dot except the last, so n dots span n * dotSize + (n - 1) *
            // dotSize.
            if (i != dotViews.length - 1) {
                layoutParams.setMargins(0, 0, dotSize, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            dotViews[i].setLayoutParams(layoutParams);
            dotViews[i].setImageResource(R.drawable.page_unselected);
            dotLayout.addView(dotViews[i]);
        }
    }

    /**
     * 显示选中的指示点
     */
    private void buildSelectedDot() {
        selectorLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        // Sized like the unselected dots, so at translation 0 it covers the first one exactly;
        // moveDotIndicator shifts it by translation only.
        selectedDot = new ImageView(getContext());
        selectedDot.setImageResource(R.drawable.shape_dote_select2);
        selectorLayout.addView(selectedDot, params);
    }

    /**
     * 显示技能列表
     */
    private void showSkillPages() {
        // With no skills the pager area is hidden and the existing pages are left as they are.
        if (skillItems == null || skillItems.size() == 0) {
            rlPageSkill.setVisibility(View.GONE);
            return;
        }
        rlPageSkill.setVisibility(View.VISIBLE);
        pageFragments.clear();

        viewPagerContain.removeAllViews();
        List<WoCaItemModel> skillGroup = new ArrayList<>();
        int i = 0;
        // 每页最多 10 个技能
        for (; i < skillItems.size(); i++) {
            skillGroup.add(skillItems.get(i));
            if (skillGroup.size() == 10) {
                // The page index is i / 10 at the moment a page fills: the 10th item has i = 9,
                // giving page 0, and the 20th has i = 19, giving page 1.
                currentSkillFragment = new SkillFragment(i / 10, skillGroup);
                currentSkillFragment.setCategoryListener(skillSelectListener);
                pageFragments.add(currentSkillFragment);
                skillGroup = new ArrayList<>();
            }
        }

        // Leftover group after the loop, where i equals skillItems.size(): 23 items leave 3 for
        // page 23 / 10 = 2, while exactly 20 items leave none and add no page.
        if (skillGroup.size() > 0) {
            currentSkillFragment = new SkillFragment(i / 10, skillGroup);
            currentSkillFragment.setCategoryListener(skillSelectListener);
            pageFragments.add(currentSkillFragment);
        }
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPagerContain.setAdapter(new ViewPageAdapter(getChildFragmentManager(), pageFragments));
        viewPagerContain.setScrollable(true);
        // Keeps one page on each side of the current one alive.
        viewPagerContain.setOffscreenPageLimit(1);
        viewPagerContain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                moveDotIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Dots are built only after pageFragments is complete, because their count and travel
        // distance come from its size.
        buildPageDots();

        buildSelectedDot();
    }

    /**
     * 初始化视图层的元素，包括轮播图区域、接单公告列表、技能分类列表，设置所需的 Adapter
     */
    private void initViews() {
        // The presenter has to exist before loadCachedData, which calls it.
        setPresenter(new WorkOrderListPresenter(this));

        dotSize = AppUtils.dpToPx(getActivity(), 8);
        tvRecruitTitle.setText("我要接工作");
        // Empty lists are created here so the callbacks and loadCachedData can clear and fill
        // them; loadCachedData may then replace some of them with cached instances.
        bannerImageUrls = new ArrayList<>();
        bannerBgUrls = new ArrayList<>();
        generalOrders = new ArrayList<>();
        skillItems = new ArrayList<>();
        orderDealTexts = new ArrayList<>();
        recruitList = new ArrayList();
        pageFragments = new ArrayList<>();

        // Each ticker line stays for 5000 ms and animates in over 500 ms; the recruit marquee
        // below uses the same timing.
        tvOrderDeal.setTextStyle(14, 5, Color.WHITE);
        tvOrderDeal.setTextStillTime(5000);
        tvOrderDeal.setAnimTime(500);

        viewRecruit.setTextStyle(16, 1, Color.BLACK);
        viewRecruit.setTextStillTime(5000);
        viewRecruit.setAnimTime(500);

        // The indicator layouts have to exist before loadCachedData, which may call showSkillPages
        // and add dots to them.
        setupPageIndicator();

        loadCachedData();

        // Two-column grid that never scrolls on its own; with nested scrolling off, the outer
        // CustomScrollView handles all scrolling.
        GridLayoutManager recruitLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 待接单
        recruitCategoryAdapter = new RecruitCategoryAdapter(R.layout.layout_category_recruit, generalOrders, getContext());
        rcyRecruitOrder.setNestedScrollingEnabled(false);
        rcyRecruitOrder.setLayoutManager(recruitLayoutManager);
        rcyRecruitOrder.setAdapter(recruitCategoryAdapter);

        // 点击监听器：处理接单事件等
        setupListeners();

        registerNetReceiver();
    }

    /**
     * 设置页面指示点的布局和显示
     */
    private void setupPageIndicator() {
        // Screen density converts dp to pixels: the strip is 20dp tall with 10dp side margins.
        float scale = getResources().getDisplayMetrics().density;

        FrameLayout layout = new FrameLayout(getContext());
        RelativeLayout.LayoutParams llParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20 * scale));
        llParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Center, the default, matches neither case and keeps only the centre rule added above.
        switch (indicatorLocation) {
            case Left:
                llParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case Right:
                llParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        int margin = (int) (scale * 10);
        llParam.setMargins(margin, 0, margin, 0);
        rlPageSkill.addView(layout, llParam);

        // Holds the unselected dots; its width wraps its content and the frame places it at its
        // top-left corner, so it starts at the same x as selectorLayout.
        dotLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams paramLeft = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        dotLayout.setGravity(Gravity.CENTER);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(dotLayout, paramLeft);

        // Full-size overlay added after dotLayout, so it is drawn above the unselected dots.
        selectorLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams paramsMove = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        selectorLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        selectorLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(selectorLayout, paramsMove);
    }

    // 当前是否有网络
    public static boolean isNetworkAvailable(HomeFragment homeFragment) {
        return homeFragment.networkAvailable;

    }

    /**
     * 监听网络状态变化，无网时记录状态，网络恢复时重新加载数据
     */
    public class NetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // APP当前是否有网
            if (!AppUtils.isNetworkConnected(context)) {
                // Any broadcast received without connectivity marks the page offline; nothing is
                // reloaded here.
                setNetworkAvailable(HomeFragment.this, false);
                return;
            }
            String action = intent.getAction();

            // Only CONNECTIVITY_ACTION can bring the page back online; the Wi-Fi actions in the
            // filter reach just the offline branch above.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // 判断是否连接网络
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                        networkInfo.getType();
                    }
                    // networkAvailable starts true, so a connected broadcast reloads only after an
                    // earlier offline one, and the reload requests only the empty sections.
                    if (!isNetworkAvailable(HomeFragment.this)) {
                        // 之前无网，现在有网了，重新请求数据
                        setNetworkAvailable(HomeFragment.this, true);
                        reloadCachedData(HomeFragment.this);
                    }
                }

            }

        }


    }

    public static void reloadCachedData(HomeFragment homeFragment) {
        homeFragment.loadCachedData();

    }

    /**
     * Stores the flag and returns the same value.
     */
    public static boolean setNetworkAvailable(HomeFragment homeFragment, boolean b) {
        homeFragment.networkAvailable = b;
        return b;
    }

    /**
     * 注册网络变化的广播
     */
    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // WiFi自带 状态改变的广播
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity, so the matching unregister in onDestroyView also goes
        // through getActivity().
        getActivity().registerReceiver(netReceiver, intentFilter);
    }

    /**
     * 设置招工信息、待接单分类列表和页面滚动的监听器
     */
    private void setupListeners() {
        viewRecruit.setOnItemClickListener(new VerticalMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rapid repeat taps are ignored.
                if (ThrottleUtils.isDoubleClick()) {
                    return;
                }
                // The marquee position indexes recruitList, the same list the marquee shows; the
                // recruit number goes in under "recruitNoPublic".
                String recruitNo = recruitList.get(position).getRecruitNo();
                Bundle bundle = new Bundle();
                bundle.putString("recruitNoPublic", recruitNo);
                ((BaseActivity) getActivity()).navigateToWithBundle(JobDetailsActivity.class, bundle);
            }
        });

        recruitCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ThrottleUtils.isDoubleClick()) {
                    return;
                }
                // Opening a pending order requires login; otherwise the login flow starts and
                // nothing else opens.
                if (!AppUtils.isLoggedIn(getActivity())) {
                    LoginHelper.getInstance().startLogin(getActivity());
                    return;
                }

                Intent intent = new Intent(getActivity(), JobCategoryActivity.class);
                // The tapped order's id is passed as "typeId"; position indexes generalOrders, the
                // list the adapter shows.
                intent.putExtra("typeId", generalOrders.get(position).getId());
                startActivity(intent);
            }
        });
        customScrollView.setOnScrollChangeListener(new ScrollChangeListener() {

            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The top background fades in with scrolling: scrollY 100 gives alpha 0.5 and 150
                // gives 0.75. Past 150 it holds 0.75 so there is no jump, and negative overscroll
                // makes it transparent.
                if (scrollY >= 0 && scrollY <= 150) {
                    viewTopBg.setAlpha((float) scrollY / 200);
                } else if (scrollY >= 0) {
                    viewTopBg.setAlpha(0.75f);
                } else if (scrollY < 0) {
                    viewTopBg.setAlpha(0);
                }
            }
        });
    }

    public static List getRecruitList(HomeFragment homeFragment) {
        return homeFragment.recruitList;
    }

    /**
     * 切换刷新状态，刷新时重新加载缓存数据，并控制轮播图的播放和暂停
     */
    @Override
    public void setRefreshing(boolean value) {
        // true re-requests empty sections and resumes the banner; false only pauses it.
        if (value) {
            // 重新加载缓存数据
            if (presenter != null) {
                // The presenter is null until initViews has run, so nothing is requested before
                // then.
                loadCachedData();
            }
            // 恢复轮播图的滚动（如果有轮播图数据）
            if (loopLayout != null && bannerBgUrls.size() > 0) {
                // The loop only runs when there are slides, judged by the background list.
                loopLayout.startLoop();
            }
        } else {
            // 暂停轮播图的滚动
            if (loopLayout != null && bannerBgUrls.size() > 0) {
                loopLayout.stopLoop();
            }
        }
    }

    /**
     * 展示轮播图数据并缓存
     */
    @Override
    public void showOrderList(List<GeneralOrderModel> orderList) {
        // Banner data callback: a null or empty response leaves the current slides unchanged.
        if (orderList != null && orderList.size() != 0) {
            bannerImageUrls.clear();
            bannerBgUrls.clear();
            for (int i = 0; i < orderList.size(); i++) {
                bannerImageUrls.add(orderList.get(i).getImage());
                bannerBgUrls.add(orderList.get(i).getBg());
            }
            // Clearing the old SoftReference only drops its link to the list; the field list
            // itself is kept, refilled and wrapped again below.
            if (cachedBannerImages != null) {
                cachedBannerImages.clear();
            }
            cachedBannerImages = new SoftReference<>(bannerImageUrls);
            if (cachedBannerBgs != null) {
                cachedBannerBgs.clear();
            }
            cachedBannerBgs = new SoftReference<>(bannerBgUrls);

            // 展示轮播图
            showBanner();
        }
    }

    /**
     * 移动指示点 根据滑动位置移动指示点
     */
    public void moveDotIndicator(int position) {
        // Example: with 3 pages and position 2, destX = 4 * dotSize * 2 / 2 = 4 * dotSize, the
        // left edge of the third dot.
        position = position % pageFragments.size();
        float destX = (float) this.dotTravelDistance * position / (pageFragments.size() - 1);
        selectedDot.setTranslationX(destX);
    }

    public void setSkillSelectListener(SkillSelectListener skillSelectListener) {
        this.skillSelectListener = skillSelectListener;
    }

    /**
     * 展示订单历史记录  处理订单记录显示
     */
    @Override
    public void showOrderHistory(List<GeneralOrderModel> orderList) {
        // A null or empty response leaves the previous ticker running.
        if (orderList != null && orderList.size() > 0) {
            orderDealTexts.clear();
            for (int i = 0; i < orderList.size(); i++) {
                // Each order becomes its nickname followed by a fixed suffix.
                orderDealTexts.add(orderList.get(i).getNickName() + "成交了一单");
            }

            // 如果订单历史记录存在，则显示订单成交列表
            if (orderDealTexts != null && orderDealTexts.size() != 0) {
                linOrderDeal.setVisibility(View.VISIBLE);
                tvOrderDeal.setTextList(orderDealTexts);
                tvOrderDeal.startScroll();
            } else {
                linOrderDeal.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setLocation(String location) {
        // Null and unchanged locations are ignored, so the label is set only on a real change.
        if (location != null && !currentLocation.equals(location)) {
            currentLocation = location;
            tvLocation.setText(location);
            // The recruit marquee is per city, so it loads once the first location is known.
            if (presenter != null && recruitList.size() == 0) {
                presenter.loadJobRecruits();
            }
        }
    }

    /**
     * 显示二级工种选择对话框，选中后添加技能
     */
    @Override
    public void loadWoCaSubItems(HttpResult<List<WoCaSubItemModel>> response) {
        // The dialog lists the second-level categories carried in the response.
        skillDialog = new AddSkillDialog(getActivity(), response.getData());
        skillDialog.setCanceledOnTouchOutside(true);
        skillDialog.setSkillSelectListener(
                new AddSkillDialog.SkillSelectListener() {
                    @Override
                    public void onSkillSelected(String id) {

                        // 添加所选技能
                        SkillBean addSkill = new SkillBean();
                        // The chosen id is wrapped in a one-element list, the form setWorkId
                        // takes.
                        List<String> selectedItems = new ArrayList<>();
                        selectedItems.add(id);
                        addSkill.setWorkId(selectedItems);
                        presenter.addSkill(addSkill);
                    }
                }
        );

        skillDialog.show(); // 显示对话框
    }

    /**
     * 展示招工信息
     */
    @Override
    public void showJobRecruits(List<JobRecruitModel> response) {
        // An empty response hides the section; otherwise recruitList is refilled in place, so the
        // marquee and its click handler keep sharing one list.
        if (response.size() > 0) {
            linRecruit.setVisibility(View.VISIBLE);
            recruitList.clear();
            recruitList.addAll(response);
            viewRecruit.setTextList(recruitList);
            viewRecruit.startScroll();

        } else {
            linRecruit.setVisibility(View.GONE);
        }
    }

    /**
     * 展示待接单
     */
    @Override
    public void showPendingOrders(List<GeneralOrderModel> orderList) {
        // A null or empty response keeps the current grid.
        if (orderList != null && orderList.size() > 0) {
            generalOrders.clear();
            generalOrders.addAll(orderList);
            recruitCategoryAdapter.notifyDataSetChanged();

            if (cachedOrders != null) {
                cachedOrders.clear();

            }
            // Wraps the live list, so a later fragment instance can pick it up through
            // loadCachedData.
            cachedOrders = new SoftReference<>(generalOrders);

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView has bound every view that initViews touches.
        initViews(); // 初始化视图控件
    }

    /**
     * 点击邀请，已登录则跳转到礼包页面，否则弹出登录
     */
    @OnClick({R.id.iv_invate})
    public void onClickView(View view) {
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        if (!AppUtils.isLoggedIn(getActivity())) {
            LoginHelper.getInstance().startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getContext(), GiftBagActivity.class);
        startActivity(intent);
    }

    /**
     * 视图创建
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home, container, false);
        // Fills every @BindView field and wires the invite click; those fields are null before
        // this call.
        ButterKnife.bind(this, rootView);
        return rootView; // 返回创建的视图
    }

    /**
     * 注销网络广播
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver exists only once initViews has run.
        if (netReceiver != null) {
            getActivity().unregisterReceiver(netReceiver);
        }
    }

    /**
     * 停止轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner only when there are slides, matching the guard in setRefreshing.
        if (loopLayout != null && bannerBgUrls.size() > 0) {
            loopLayout.stopLoop();
        }
    }

    /**
     * 加载并显示一级工种信息
     */
    @Override
    public void loadWoCaItems(HttpResult<List<WoCaItemModel>> response) {
        // Null data is ignored; non-null data replaces the list even when it is empty, and
        // showSkillPages then hides the pager.
        if (response.getData() != null) {
            skillItems.clear();
            skillItems.addAll(response.getData());
            if (cachedSkills != null) {
                cachedSkills.clear();
            }
            cachedSkills = new SoftReference<>(skillItems);

            // 展示服务列表到界面
            showSkillPages();
        }
    }

    /**
     * Implemented outside this class and passed on to every skill page.
     */
    public interface SkillSelectListener {
        void onSkillSelected(int primId, String category, String second);
    }


    /**
     * 添加技能成功后提示，并跳转到技能管理页面
     */
    @Override
    public void refreshOrders(HttpResult response) {
        // The toast is followed by opening SkillManageActivity.
        ToastUtil.showToast(getContext(), "添加成功", 1000);

        Intent intent = new Intent(getActivity(), SkillManageActivity.class);
        startActivity(intent);

    }
}
